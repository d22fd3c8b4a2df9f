/*
 * A centred dialog that shows a taxpayer's number, name, amount due and a payment QR code. Each
 * value is written twice: once into the visible fields and once into a separate save layout, which
 * also carries the time the dialog was built. Each setter fills both copies. The host gets the
 * save layout, the three payment-method rows and the close icon through getters and attaches its
 * own handlers, because the dialog wires none.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.cyvazo.ddsw.R;

public class MixturePayInfoDialog extends BaseDialog {
    View mView;
    private TextView mTvTaxpayerID;
    private TextView mTvTaxpayerName;
    private TextView mTvAmount;
    private ImageView mIvCancel;
    private ImageView mIvQrcode;
    private Bitmap mQrBitmap;
    private LinearLayout mLlSaveQrcode;

    public MixturePayInfoDialog(Context context) {
        super(context, R.style.DialogTheme);

        mView = getLayoutInflater().inflate(R.layout.mixture_pay_info_dialog, null);
        mLlSaveQrcode = (LinearLayout) mView.findViewById(R.id.save_info_layout);
        setContentView(mView);
        mTvTaxpayerID = (TextView) mView.findViewById(R.id.tv_taxpayer_num);
        mTvTaxpayerName = (TextView) mView.findViewById(R.id.tv_taxpayer_name);
        mTvAmount = (TextView) mView.findViewById(R.id.tv_amount);
        mIvCancel = (ImageView) mView.findViewById(R.id.iv_cancel);
        mIvQrcode = (ImageView) mView.findViewById(R.id.iv_qr_code);
        llAlipay = (LinearLayout) mView.findViewById(R.id.ll_alipay);
        llWechapay = (LinearLayout) mView.findViewById(R.id.ll_wechatpay);
        llYsfpay = (LinearLayout) mView.findViewById(R.id.ll_ysfpay);
        TextView tvTime = (TextView) mLlSaveQrcode.findViewById(R.id.tv_time_save);
        // The timestamp, labelled as the handling time, is taken once at construction, so a dialog
        // built early and shown later still shows its creation time.
        tvTime.setText("办理时间 " + TimeUtils.getNowString());

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        // Outside touches do not dismiss the dialog; closing depends on whatever the host attaches
        // to the close icon.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void show() {
        super.show();
    }

    public void setTaxpayerID(String taxpayerID) {
        mTvTaxpayerID.setText(taxpayerID);
        // The save-layout copy is looked up on each call instead of being cached as a field.
        TextView tvTaxpayerIdSave = (TextView) mLlSaveQrcode.findViewById(R.id.tv_taxpayer_num_save);
        tvTaxpayerIdSave.setText(taxpayerID);
    }

    public void setTaxpayerName(String taxpayerNameStr) {
        mTvTaxpayerName.setText(taxpayerNameStr);
        TextView tvTaxpayerNameSave = (TextView) mLlSaveQrcode.findViewById(R.id.tv_taxpayer_name_save);
        tvTaxpayerNameSave.setText(taxpayerNameStr);

    }

    public void setAmount(String taxAmountStr) {
        mTvAmount.setText(taxAmountStr);
        TextView tvTaxAmountSave = (TextView) mLlSaveQrcode.findViewById(R.id.tv_amount_save);
        // The save copy gets a label meaning "amount due" before the value, while the visible
        // field gets the raw string.
        tvTaxAmountSave.setText("待缴金额 " + taxAmountStr);
    }

    public void setQrcode(Context context, Bitmap qrcode) {
        mIvQrcode.setImageBitmap(qrcode);
        ImageView ivQrCodeSave = (ImageView) mLlSaveQrcode.findViewById(R.id.iv_qr_code_save);
        // The same Bitmap object is set on both image views, the visible one and the one in the
        // save layout.
        ivQrCodeSave.setImageBitmap(qrcode);
    }

    /**
     * The payment-method rows have no listeners from this class; they respond only after the host
     * sets them through the getters.
     */
    private LinearLayout llAlipay, llWechapay, llYsfpay;

    public LinearLayout getLlAlipay() {
        return llAlipay;
    }

    public LinearLayout getLlWechapay() {
        return llWechapay;
    }

    public LinearLayout getLlYsfpay() {
        return llYsfpay;
    }

    /**
     * Returned as a plain View; the host must set the listener that dismisses the dialog.
     */
    public View getCancelBtn() {
        return mIvCancel;
    }

    /**
     * Gives the host the save layout, which holds copies of the ID, name, amount, QR image and
     * time.
     */
    public View getQrCodeLayout() {
        return mLlSaveQrcode;
    }
}
