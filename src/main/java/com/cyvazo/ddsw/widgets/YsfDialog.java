/*
 * Shows a centered QR payment dialog together with a save layout that repeats the taxpayer number,
 * name, amount, QR image and a time stamp. Each setter writes into the save layout, and the amount
 * and QR setters also write into the main view. The pay and back controls get no listeners here;
 * callers wire them through the getters.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.cyvazo.ddsw.R;

public class YsfDialog extends BaseDialog {

    View mView;
    private LinearLayout mLlSaveQrcode;
    private ImageView mIvQrcode;
    private Button mBtnPay;
    private ImageView mIvBack;
    private Bitmap mQrBitmap;

    public YsfDialog(final Context context) {
        super(context, R.style.DialogTheme);
        mView = getLayoutInflater().inflate(R.layout.ysf_qrcode_dialog, null);
        // These views are found on the inflated mView, so the lookups work even before
        // setContentView.
        mLlSaveQrcode = (LinearLayout) mView.findViewById(R.id.save_info_layout) ;
        mIvQrcode = (ImageView) mView.findViewById(R.id.iv_qr_code);
        this.setContentView(mView);

        mBtnPay = (Button) mView.findViewById(R.id.btn_confirm);
        mIvBack = (ImageView) mView.findViewById(R.id.iv_back);


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        TextView tvTime = (TextView)mLlSaveQrcode.findViewById(R.id.tv_time_save);
        // The time is taken once, when the dialog is constructed, not when show is called.
        tvTime.setText("办理时间 " + TimeUtils.getNowString());

        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setTaxpayerID(String id) {
        // The view is looked up on each call instead of being cached.
        TextView tv = (TextView) mLlSaveQrcode.findViewById(R.id.tv_taxpayer_num_save);
        tv.setText(id);
    }

    public void setTaxpayerName(String name) {
        TextView tv = (TextView) mLlSaveQrcode.findViewById(R.id.tv_taxpayer_name_save);
        tv.setText(name);
    }

    public void setAmount(String amount) {
        TextView tv = (TextView) mLlSaveQrcode.findViewById(R.id.tv_amount_save);
        // Both texts get the same fixed label prefix, so callers should pass the bare amount.
        tv.setText("待缴金额 " + amount);

        TextView tvTotal = (TextView) mView.findViewById(R.id.tv_amount);
        tvTotal.setText("待缴金额 " + amount);
    }

    public void setQrcode(Context context, Bitmap bitmap) {
        // The same bitmap goes into both image views.
        mIvQrcode.setImageBitmap(bitmap);
        ImageView iv = (ImageView) mLlSaveQrcode.findViewById(R.id.iv_qr_code_save) ;
        iv.setImageBitmap(bitmap);
    }

    public Button getPayBtn() {
        return mBtnPay;
    }

    public View getBack() {
        return mIvBack;
    }

    /**
     * Returns the save layout that holds the duplicated details.
     */
    public View getQrCodeLayout() {
        return mLlSaveQrcode;
    }

}
