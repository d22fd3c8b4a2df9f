/*
 * Non-cancelable progress dialog for a file transfer. It fills its title, hint and description
 * texts and hands out its hint section, progress section and two buttons, so the caller can toggle
 * visibility and attach listeners.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvazo.ddsw.R;

/**
 * File transfer dialog: a hint part (request or result) and a progress part; the caller
 * switches between them and wires both buttons.
 */
public class DownloadFilePrgressDialog extends BaseDialog {

    private TextView mTvTitle;
    private TextView mTvHint;
    private TextView mTvDes;

    public DownloadFilePrgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.download_file_progress_dialog);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mTvDes = (TextView) findViewById(R.id.tv_des);
        // 只能通过按钮关闭，取消时调用方会回复坐席
        setCancelable(false);
    }

    /**
     * Overridden so the text goes into the layout's own title view instead of the dialog window's
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setHint(String hint) {
        mTvHint.setText(hint);
    }

    public void setDes(String des) {
        mTvDes.setText(des);
    }

    /**
     * Looked up on each call rather than cached; this works once the constructor has set the
     * content view.
     */
    public View getHintLayout() {
        return findViewById(R.id.ll_hint);
    }

    public View getProgressLayout() {
        return findViewById(R.id.ll_progress);
    }

    public View getCancelBtn() {
        return findViewById(R.id.btn_cancel);
    }

    public View getConfirmView() {
        return findViewById(R.id.btn_confirm);
    }
}
