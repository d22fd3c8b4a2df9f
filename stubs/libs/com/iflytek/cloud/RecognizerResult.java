/** Stand-in for iFlytek's RecognizerResult (com.iflytek.cloud): the recogniser's JSON text. */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String mResultString;

    public RecognizerResult(String resultString) {
        mResultString = resultString;
    }

    public String getResultString() {
        return mResultString;
    }
}
