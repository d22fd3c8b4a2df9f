package com.cyvazo.ddsw.widgets;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs; subclasses pass their theme and set their own content view.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
