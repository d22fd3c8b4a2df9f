/*
 * Binds the fra_hhss_home_list layout: a root LinearLayout, a TextView and an ImageView that both
 * forward clicks to HhssHomeListFragment.goMore, and the rcy_news RecyclerView passed to the base
 * class. Storing a fragment through setHandlers or setVariable sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then gives both views the same
 * listener, or null when no fragment is set. The listener object is created once and retargeted on
 * each pass.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class FraHhssHomeListBindingImpl extends FraHhssHomeListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rcy_news is slot 3; slots 0 to 2 are the tagged root, text and image views, so
        // mapBindings gets four slots.
        sViewsWithIds.put(R.id.rcy_news, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mHandlersGoMoreAndroidViewViewOnClickListener;

    public FraHhssHomeListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FraHhssHomeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        // Each held view's locating tag is cleared after the view is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit, distinct from the handlers bit 0x1 that setHandlers
                // ORs in.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.fragments.hhss.HhssHomeListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.fragments.hhss.HhssHomeListFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit; for example 0x2 becomes 0x3 and the next
            // pass still sees both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlersGoMoreAndroidViewViewOnClickListener = null;
        com.cyvazo.ddsw.fragments.hhss.HhssHomeListFragment handlers = mHandlers;

        // Mask 0x3 covers both the handlers bit and the full-rebind bit, so either triggers this;
        // both checks use the same mask, so the listener is always recomputed and applied
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (handlers != null) {
                    // read handlers::goMore
                    handlersGoMoreAndroidViewViewOnClickListener = (((mHandlersGoMoreAndroidViewViewOnClickListener == null) ? (mHandlersGoMoreAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersGoMoreAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves both views, so retargeting it by setValue changes where
            // both views' clicks go.
            this.mboundView1.setOnClickListener(handlersGoMoreAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersGoMoreAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.fragments.hhss.HhssHomeListFragment value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.fragments.hhss.HhssHomeListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Within this binding the listener is attached only after setValue with a non-null
            // fragment, so value is set when clicks arrive.
            this.value.goMore(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
