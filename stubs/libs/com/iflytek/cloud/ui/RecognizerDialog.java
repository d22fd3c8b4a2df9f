/** Stand-in for iFlytek's RecognizerDialog (com.iflytek.cloud.ui): the words to recognise are typed. */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The words to recognise are typed into its text field (android.R.id.edit); its button (android.R.id.button1)
 * returns them as the recogniser's final JSON result {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}, or error
 * 10118 when nothing was typed.
 */
public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener mListener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        setTitle("请说话");
        final EditText words = new EditText(context);
        words.setId(android.R.id.edit);
        words.setHint("输入要识别的话");
        Button done = new Button(context);
        done.setId(android.R.id.button1);
        done.setText("说完了");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = words.getText().toString();
                words.setText("");
                dismiss();
                if (mListener == null) {
                    return;
                }
                if (text.isEmpty()) {
                    mListener.onError(new SpeechError(10118, "您好像没有说话哦"));
                } else {
                    // A single onResult with isLast true is sent per tap; the library's dialog can
                    // deliver one recognition over several onResult calls, only the last with
                    // isLast true.
                    mListener.onResult(new RecognizerResult(toJson(text)), true);
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(words);
        layout.addView(done);
        setContentView(layout);
        // InitListener always gets 0 in this stub, whereas the library's dialog reports a nonzero
        // code when its engine fails to start.
        initListener.onInit(0);
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }

    private static String toJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
