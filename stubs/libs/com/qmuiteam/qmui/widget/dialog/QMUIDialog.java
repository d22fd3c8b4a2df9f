/** Stand-in for the QMUI library (com.qmuiteam.qmui): its dialog. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a title, a message and a row of actions, built by MessageDialogBuilder. Tapping an action calls its
 * listener with the dialog and the action's index.
 */
public class QMUIDialog extends Dialog {

    QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class MessageDialogBuilder {
        private final Context mContext;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();
        private String mTitle;
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(String text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, 0, listener);
        }

        public MessageDialogBuilder addAction(int iconRes, String text, int prop, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(iconRes, text, prop, listener));
            return this;
        }

        public QMUIDialog create(int style) {
            final QMUIDialog dialog = new QMUIDialog(mContext, style);
            float density = mContext.getResources().getDisplayMetrics().density;
            int padding = (int) (20 * density);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setMinimumWidth((int) (280 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(8 * density);
            root.setBackground(background);
            if (!TextUtils.isEmpty(mTitle)) {
                root.addView(text(mTitle, 18, Color.BLACK, padding, padding, padding, 0));
            }
            if (!TextUtils.isEmpty(mMessage)) {
                root.addView(text(mMessage, 15, Color.DKGRAY, padding, padding / 2, padding, padding / 2));
            }
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            actions.setPadding(padding / 2, 0, padding / 2, padding / 4);
            for (int i = 0; i < mActions.size(); i++) {
                final QMUIDialogAction action = mActions.get(i);
                final int index = i;
                TextView button = text(action.mText, 15,
                        action.mProp == QMUIDialogAction.ACTION_PROP_NEGATIVE ? Color.RED : Color.parseColor("#1BA1EF"),
                        padding / 2, padding / 2, padding / 2, padding / 2);
                button.setCompoundDrawablesWithIntrinsicBounds(action.mIconRes, 0, 0, 0);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action.mListener != null) {
                            action.mListener.onClick(dialog, index);
                        }
                    }
                });
                actions.addView(button);
            }
            root.addView(actions);
            dialog.setContentView(root);
            return dialog;
        }

        private TextView text(CharSequence text, int sp, int color, int left, int top, int right, int bottom) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setPadding(left, top, right, bottom);
            return view;
        }
    }
}
