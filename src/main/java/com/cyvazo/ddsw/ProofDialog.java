/*
 * Dialog with one ImageView, which setProof fills from a URL through Glide; the cancel icon
 * dismisses it.
 */
package com.cyvazo.ddsw;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvazo.ddsw.widgets.BaseDialog;

/**
 * Shows the certificate image that the seat sends (by URL).
 */
public class ProofDialog extends BaseDialog {

    private ImageView mIvProof;

    public ProofDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.proof_dialog);
        mIvProof = (ImageView) findViewById(R.id.iv_proof);
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setProof(String url) {
        // Glide loads asynchronously, so the image can appear after the dialog is already shown.
        Glide.with(getContext()).load(url).into(mIvProof);
    }
}
