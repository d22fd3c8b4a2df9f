/*
 * Two-button confirmation dialog built from a given title and text.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvazo.ddsw.R;

/**
 * Confirmation before a call: title and text as given, cancel closes it, the caller wires confirm.
 */
public class StartCallDialog extends BaseDialog {

    /**
     * Kept so callers can attach a listener; it has none by default, so the dialog stays open on
     * confirm unless that listener dismisses it.
     */
    private View mBtnConfirm;

    public StartCallDialog(Context context, String title, String content) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.start_call_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; nothing is reported back to the caller.
                dismiss();
            }
        });
    }

    public View getConfirmBtn() {
        return mBtnConfirm;
    }
}
