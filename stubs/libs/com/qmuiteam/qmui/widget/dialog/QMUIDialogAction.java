/** Stand-in for the QMUI library (com.qmuiteam.qmui): a button of a QMUIDialog. */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    /** Prop of an action that destroys something: its text is red. */
    static final int ACTION_PROP_NEGATIVE = 2;
    final int mIconRes;
    final String mText;
    final int mProp;
    final ActionListener mListener;

    QMUIDialogAction(int iconRes, String text, int prop, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
