/*
 * Concrete binding for the pager title layout that only locates views. It maps three slots from
 * the inflated tree, passes the ImageView and TextView at slots 1 and 2 to the base class, and
 * keeps the root LinearLayout. With no variables or expressions, each bind pass just takes and
 * clears the dirty flag under the lock, so hasPendingBindings turns false once a pass has run.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class SimplePagerTitleLayoutBindingImpl extends SimplePagerTitleLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_img, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SimplePagerTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimplePagerTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass, which has nothing to bind but clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there is nothing else to mark dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock is all this pass does, and it ends the pending
            // state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
