/*
 * Shows a three-option rating dialog that reports the chosen option's fixed text to a listener.
 * Each option row stores its string in msg and swaps the three indicator images so that only the
 * tapped one shows the chosen drawable. Confirm dismisses the dialog and hands msg to back, while
 * the close icon dismisses it and calls dis. The dialog cannot be cancelled any other way, so
 * every exit goes through one of these two callbacks.
 */
package com.cyvazo.ddsw.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvazo.ddsw.R;

public class PingJIaDialog extends Dialog {

    View mView;
    /**
     * Starts equal to the first option's text, so confirming without any tap reports that option.
     */
    String msg="完美解答";
    private DialogOnBackListen onBackListen;

    /**
     * back receives the selected text after confirm. dis is called after the close icon and
     * carries no selection.
     */
    public interface DialogOnBackListen{
        public void back(String msg);
        public void dis();
    };



    public PingJIaDialog(Context context,final DialogOnBackListen onBackListen) {
        super(context, R.style.DialogTheme);
        this.onBackListen = onBackListen;
        mView = getLayoutInflater().inflate(R.layout.dialog_pingjia_kefu, null);
        PingJIaDialog.this.setContentView(mView);
        // Blocks the back key and outside touches, which leaves the close icon and the confirm
        // button as the only ways out.
        this.setCancelable(false);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called without a null check, so the one passed to the
                // constructor must be non-null.
                onBackListen.dis();
            }
        });

        final LinearLayout layoutGood = (LinearLayout)findViewById( R.id.dialog_type_good );
        final LinearLayout layoutNom = (LinearLayout)findViewById( R.id.dialog_type_nom );
        final LinearLayout layoutBad = (LinearLayout)findViewById( R.id.dialog_type_bad );

        // The starting indicator images come from the layout; they change only when a row is
        // tapped.
        final ImageView img_dialog_type_good = (ImageView) findViewById( R.id.img_dialog_type_good );
        final ImageView img_dialog_type_nom = (ImageView) findViewById( R.id.img_dialog_type_nom );
        final ImageView img_dialog_type_bad = (ImageView) findViewById( R.id.img_dialog_type_bad );

        layoutGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg="完美解答";
                img_dialog_type_good.setImageResource(R.drawable.img_choose);
                img_dialog_type_nom.setImageResource(R.drawable.img_notchoose);
                img_dialog_type_bad.setImageResource(R.drawable.img_notchoose);
            }
        });
        layoutNom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg="基本解答";
                img_dialog_type_good.setImageResource(R.drawable.img_notchoose);
                img_dialog_type_nom.setImageResource(R.drawable.img_choose);
                img_dialog_type_bad.setImageResource(R.drawable.img_notchoose);
            }
        });
        layoutBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg="答非所问";
                img_dialog_type_good.setImageResource(R.drawable.img_notchoose);
                img_dialog_type_nom.setImageResource(R.drawable.img_notchoose);
                img_dialog_type_bad.setImageResource(R.drawable.img_choose);
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports msg, which holds the text of the last tapped
                // option.
                dismiss();
                onBackListen.back(msg);
            }
        });


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(lp);
    }


}
