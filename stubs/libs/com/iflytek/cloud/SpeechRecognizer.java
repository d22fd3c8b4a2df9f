/** Stand-in for iFlytek's SpeechRecognizer (com.iflytek.cloud): no cloud recogniser. */
package com.iflytek.cloud;

import android.content.Context;

/**
 * There is no cloud recogniser here, so listening to an audio stream starts and ends without a result. Typed
 * recognition is ui.RecognizerDialog.
 */
public class SpeechRecognizer {
    private RecognizerListener mListener;

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        listener.onInit(0);
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        mListener = listener;
        listener.onBeginOfSpeech();
        return 0;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        return 0;
    }

    public void stopListening() {
        if (mListener != null) {
            mListener.onEndOfSpeech();
            mListener = null;
        }
    }

    public void cancel() {
        mListener = null;
    }
}
