/*
 * Binds the fra_hhss_home layout: the root LinearLayout, a clickable search row, a title text
 * view, a MagicIndicator and a ViewPager, with the search row's click forwarded to
 * HhssHomeFragment.goSearch. setHandlers or setVariable store the fragment, set a dirty bit and
 * request a rebind. executeBindings later reads and clears the bits under the lock and then
 * installs or removes the click listener. A single OnClickListenerImpl is created on first use and
 * retargeted on later passes.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class FraHhssHomeBindingImpl extends FraHhssHomeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1, the root and the search row, are not listed by id; mapBindings places
        // them by their binding tags, so the array passed to mapBindings needs five slots.
        sViewsWithIds.put(R.id.edt_title_search, 2);
        sViewsWithIds.put(R.id.magic_indicator1, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersGoSearchAndroidViewViewOnClickListener;

    public FraHhssHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FraHhssHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        // The binding tag used to locate the row is cleared once the view is held.
        this.llSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full rebind; executeBindings treats it like a handlers change
                // because its mask 0x3 covers both bits.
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
        // Id 1 is the handlers variable, the same id setHandlers announces; a value of another
        // type throws ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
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
        com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment handlers = mHandlers;
        android.view.View.OnClickListener handlersGoSearchAndroidViewViewOnClickListener = null;

        // Example: after setHandlers only, the flags are 0x1 and 0x1 & 0x3 is 1, so the listener
        // is rebuilt; with null handlers it stays null and the row's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (handlers != null) {
                    // read handlers::goSearch
                    handlersGoSearchAndroidViewViewOnClickListener = (((mHandlersGoSearchAndroidViewViewOnClickListener == null) ? (mHandlersGoSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersGoSearchAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.llSearch.setOnClickListener(handlersGoSearchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller clear the row's listener instead
            // of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.goSearch(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
