package android.viewbinding;

import android.view.View;

/** Stand-in for the view binding interface (com.android.databinding:viewbinding, not served). */
public interface ViewBinding {
    View getRoot();
}
