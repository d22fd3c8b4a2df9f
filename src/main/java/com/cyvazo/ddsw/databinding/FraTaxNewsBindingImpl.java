/*
 * Binds this layout's views and routes clicks on llSearch to the handlers fragment's goSearch
 * method. The constructor maps the inflated tree into a five-slot array, hands four views to the
 * superclass and keeps the root LinearLayout itself, then marks everything dirty so a first bind
 * pass runs. setHandlers stores the fragment and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings, scheduled through requestRebind, takes and clears those bits under the
 * lock and, if either is set, attaches or clears the click listener. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class FraTaxNewsBindingImpl extends FraTaxNewsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_search_title, 2);
        sViewsWithIds.put(R.id.edt_title_search, 3);
        sViewsWithIds.put(R.id.rcv_news, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mHandlersGoSearchOnClickListener;

    public FraTaxNewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array that mapBindings fills from the root, with one slot per view
        // this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FraTaxNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[4]
        );
        // The lookup tags on the mapped views are cleared once the slots are filled, which leaves
        // setTag free on these views afterwards.
        this.llSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bits so the first executeBindings pass sets llSearch's click state even
        // before any handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x2 alone is enough because executeBindings tests both
            // bits with mask 0x3, so a pending 0x1 is covered anyway.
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
            setHandlers((com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment) variable);
        } else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable handlers property (id 1) are told at once, but the click
        // listener itself only changes later, in executeBindings.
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
            // The flags are cleared inside the same lock as the read, so a setHandlers call that
            // lands after this snapshot keeps its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment handlers = mHandlers;
        android.view.View.OnClickListener handlersGoSearchOnClickListener = null;

        // Example: after setHandlers alone the flags are 0x1, and 0x1 & 0x3 = 1, so the block
        // runs. A pass with no change sees 0 and leaves the listener as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // When handlers is null no listener is built, so the null passed below removes any
            // earlier click handler from llSearch.
            if (handlers != null) {
                // read handlers::goSearch
                if (mHandlersGoSearchOnClickListener == null) {
                    // A single listener instance is created once and kept, then retargeted through
                    // setValue on every later pass.
                    mHandlersGoSearchOnClickListener = new OnClickListenerImpl();
                }
                handlersGoSearchOnClickListener = mHandlersGoSearchOnClickListener.setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.llSearch.setOnClickListener(handlersGoSearchOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller hand the result straight to
            // setOnClickListener to clear the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings attaches this listener only after
            // setValue has received a non-null fragment.
            this.value.goSearch(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
