/*
 * Shows a centered payment dialog with a taxpayer ID, name, amount and QR image, plus two rows
 * that pick a payment type. The pay button starts unclickable. Tapping either row enables it,
 * relabels it, and checks that row's radio button while unchecking the other. getPayType then
 * turns the radio state into 1, 2 or 0. The pay and cancel controls get no listeners here, so
 * callers wire them through getPayBtn and getCancelBtn.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvazo.ddsw.R;

public class PayInfoDialog extends BaseDialog {

    View mView;
    private RadioButton mRbYsf;
    private RadioButton mRbYl;
    private TextView mTvTaxpayerID;
    private TextView mTvTaxpayerName;
    private TextView mTvAmount;
    private ImageView mIvQrcode;
    private Button mBtnPay;
    private ImageView mIvCancel;
    private Bitmap mQrBitmap;
    private LinearLayout mLlYl;
    private LinearLayout mLlYsf;

    public PayInfoDialog(final Context context) {
        super(context, R.style.DialogTheme);
        mView = getLayoutInflater().inflate(R.layout.pay_info_dialog, null);
        this.setContentView(mView);

        mTvTaxpayerID = (TextView) mView.findViewById(R.id.tv_taxpayer_num);
        mTvTaxpayerName = (TextView) mView.findViewById(R.id.tv_taxpayer_name);
        mTvAmount = (TextView) mView.findViewById(R.id.tv_amount);
        mBtnPay = (Button) mView.findViewById(R.id.btn_confirm);
        mIvCancel = (ImageView) mView.findViewById(R.id.iv_cancel);
        mIvQrcode = (ImageView) mView.findViewById(R.id.iv_qr_code);

        mLlYl = (LinearLayout) mView.findViewById(R.id.ll_yl);
        mLlYsf = (LinearLayout) mView.findViewById(R.id.ll_ysf);
        mRbYsf = (RadioButton) mView.findViewById(R.id.type1);
        mRbYl = (RadioButton) mView.findViewById(R.id.type2);


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Stays unclickable until a row is tapped. A listener added later through getPayBtn makes
        // it clickable again, because View.setOnClickListener marks the view clickable.
        mBtnPay.setClickable(false);

        mLlYsf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnPay.setBackground((context.getResources().getDrawable(R.drawable.blue_btn_bg)));
                mBtnPay.setClickable(true);
                mBtnPay.setText("云闪付支付");
                // Each row sets both radios explicitly, so after any row tap exactly one of them
                // is checked.
                mRbYsf.setChecked(true);
                mRbYl.setChecked(false);
            }
        });

        mLlYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnPay.setBackground((context.getResources().getDrawable(R.drawable.blue_btn_bg)));
                mBtnPay.setClickable(true);
                mBtnPay.setText("银联支付");
                mRbYl.setChecked(true);
                mRbYsf.setChecked(false);
            }
        });

        // Outside touches no longer close the dialog, but the back key still can, since only
        // outside cancel is turned off.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Ysf is tested first. After a Ysf row tap this returns 1, after a Yl row tap it returns 2,
     * and it returns 0 if neither radio is checked.
     */
    public int getPayType(){
        if (mRbYsf.isChecked()){
            return 1;//云闪付
        }else if (mRbYl.isChecked()){
            return 2;
        }
        return 0;
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * These setters only write text into the inflated views, so they work before or after show.
     */
    public void setTaxpayerID(String id) {
        mTvTaxpayerID.setText(id);
    }

    public void setTaxpayerName(String name) {
        mTvTaxpayerName.setText(name);
    }

    public void setAmount(String amount) {
        mTvAmount.setText(amount);
    }

    public void setQrcode(Context context, Bitmap bitmap) {
        mIvQrcode.setImageBitmap(bitmap);
    }

    public Button getPayBtn() {
        return mBtnPay;
    }

    public View getCancelBtn() {
        return mIvCancel;
    }


}
