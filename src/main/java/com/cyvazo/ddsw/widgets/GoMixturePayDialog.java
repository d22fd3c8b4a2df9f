/*
 * A centred dialog that tells the user to open a chosen payment app and pick the saved QR image
 * from its album, with a button that launches that app. The constructor inflates the layout, wires
 * the close icon and blocks dismissal by outside touches. Callers use show(int) so that the
 * instruction text and the button's listener are set for the chosen app before the dialog appears;
 * plain show() would leave them as the layout or a previous call set them.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.video.VideoActivity;

public class GoMixturePayDialog extends BaseDialog{
    View mView;

    private ImageView mIvCancel;
    private ImageView mIvQrcode;
    private LinearLayout mLlSaveQrcode;
    private TextView mTv1;
    private Button mBtnPay;
    /**
     * Typed as VideoActivity because the button handlers use it to build the launch intent and to
     * start the target app.
     */
    private VideoActivity mBaseActivity;

    public GoMixturePayDialog(VideoActivity baseActivity) {
        super(baseActivity, R.style.DialogTheme);
        mBaseActivity = baseActivity;
        mView = getLayoutInflater().inflate(R.layout.go_minture_pay_dialog, null);
        setContentView(mView);
        mBtnPay = (Button) mView.findViewById(R.id.btn_confirm);
        mIvCancel = (ImageView) mView.findViewById(R.id.iv_cancel);
        mTv1 = (TextView) mView.findViewById(R.id.tv1);


        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoMixturePayDialog.this.dismiss();
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        // Touches outside the dialog do not dismiss it, so it closes through the close icon or the
        // pay button.
        setCanceledOnTouchOutside(false);
    }

    // type: 1 = Alipay, 2 = WeChat, 3 = UnionPay QuickPass
    public void show(int type) {
        // Each case replaces the button's listener, so reusing the dialog with another type
        // rebinds it; a type other than 1 to 3 keeps the previous text and listener and still
        // shows the dialog.
        switch (type) {
            case 1:
                // The instruction asks the user to tap the album icon on that app's scan page, and
                // the button label reads "open" followed by the app name.
                mTv1.setText("在支付宝扫码页面点击相册图标");
                mBtnPay.setText("打开支付宝");
                mBtnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The launch intent comes from VideoActivity's helper using this package
                        // name; the app is started and the dialog then dismissed.
                        Intent intent = VideoActivity.getAppOpenIntentByPackageName(mBaseActivity, "com.eg.android.AlipayGphone");
                        mBaseActivity.startActivity(intent);
                        GoMixturePayDialog.this.dismiss();
                    }
                });
                break;
            case 2:
                mTv1.setText("在微信扫码页面点击相册图标");
                mBtnPay.setText("打开微信");
                mBtnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = VideoActivity.getAppOpenIntentByPackageName(mBaseActivity, "com.tencent.mm");
                        mBaseActivity.startActivity(intent);
                        GoMixturePayDialog.this.dismiss();
                    }
                });
                break;
            case 3:
                mTv1.setText("在云闪付扫码页面点击相册图标");
                mBtnPay.setText("打开云闪付");
                mBtnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = VideoActivity.getAppOpenIntentByPackageName(mBaseActivity, "com.unionpay");
                        mBaseActivity.startActivity(intent);
                        GoMixturePayDialog.this.dismiss();
                    }
                });
                break;
        }
        super.show();

    }
}
