/** Stand-in for Agora RTM's ErrorInfo (io.agora.rtm). */
package io.agora.rtm;

public class ErrorInfo {
    private final int mErrorCode;
    private final String mErrorDescription;

    ErrorInfo(int errorCode, String errorDescription) {
        mErrorCode = errorCode;
        mErrorDescription = errorDescription;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }
}
