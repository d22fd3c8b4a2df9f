/*
 * Shows a centered dialog with a confirm button and two cancel controls. Both cancel controls
 * dismiss it and then call the supplied callback with a null message. Confirm has no listener
 * here; callers reach it through getConfirmBtn.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyvazo.ddsw.R;

public class SavePhotoDialog extends BaseDialog {

    View mView;
    private Button mBtnConfirm;


    public SavePhotoDialog(final Context context, final Handler.Callback _callback) {
        super(context, R.style.DialogTheme);
        mView = getLayoutInflater().inflate(R.layout.save_photo_dialog, null);
        this.setContentView(mView);


        mBtnConfirm = (Button) mView.findViewById(R.id.btn_confirm);



        mView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Because the message is null, the callback cannot tell which cancel control was
                // tapped and must accept null.
                _callback.handleMessage(null);
            }
        });

        mView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                _callback.handleMessage(null);
            }
        });

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Outside touches are ignored, but a back-key dismiss still closes the dialog without
        // calling the callback.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }


    public View getConfirmBtn() {
        return mBtnConfirm;
    }
}
