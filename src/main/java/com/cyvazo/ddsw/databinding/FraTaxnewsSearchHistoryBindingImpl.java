/*
 * Concrete binding for the search-history layout that wires clicks on an ImageView to the handlers
 * fragment's deleteHistory method. It maps three views from the inflated tree, passes the
 * RecyclerView at slot 2 up to the base class, and keeps the root LinearLayout and the ImageView
 * itself. setHandlers and invalidateAll mark dirty bits 0x1 and 0x2. executeBindings, run after
 * requestRebind, takes and clears those bits under the lock before attaching or clearing the
 * listener.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class FraTaxnewsSearchHistoryBindingImpl extends FraTaxnewsSearchHistoryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only rcv_history is found by id, at slot 2. Slots 0 and 1, the root and the image, are
        // found by their binding tags.
        sViewsWithIds.put(R.id.rcv_history, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private OnClickListenerImpl mHandlersDeleteHistoryOnClickListener;

    public FraTaxnewsSearchHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the slot array: root, image and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FraTaxnewsSearchHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Both lookup tags are cleared once the views are mapped, leaving setTag free for other
        // uses.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs a first bind pass with the 0x2 bit set, so the image's click state is set even if
        // setHandlers is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. executeBindings tests it together with the handlers bit
            // through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "handlers" variable
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment) variable);
        } else {
            // Other ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 1 hear of the change at once, while the view itself is only
        // updated on the scheduled pass.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens under the same lock as the read, so a concurrent setHandlers
            // either lands in this snapshot or keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlersDeleteHistoryOnClickListener = null;
        com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment handlers = mHandlers;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setting handlers to null gives flags 0x1 and the mask test passes, but this
            // branch is skipped. The listener stays null, so the image's click handler is removed.
            if (handlers != null) {
                // read handlers::deleteHistory
                if (mHandlersDeleteHistoryOnClickListener == null) {
                    // Built lazily and then kept, so repeated passes retarget the same listener
                    // object instead of allocating a new one.
                    mHandlersDeleteHistoryOnClickListener = new OnClickListenerImpl();
                }
                handlersDeleteHistoryOnClickListener = mHandlersDeleteHistoryOnClickListener.setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlersDeleteHistoryOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment value) {
            this.value = value;
            // A null fragment yields a null listener, which setOnClickListener treats as removing
            // the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, here the ImageView, on to deleteHistory.
            this.value.deleteHistory(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
