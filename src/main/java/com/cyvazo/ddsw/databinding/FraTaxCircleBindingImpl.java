/*
 * Binds the fra_tax_circle layout, exposes the recycler view and sends clicks on the image view to
 * CircleFragment.publish. The constructor collects three views, clears the tags on the two it
 * keeps privately and schedules a first bind. setHandlers sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then sets or removes the
 * reusable listener.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class FraTaxCircleBindingImpl extends FraTaxCircleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view has an id entry, at slot 2; slots 0 and 1 hold the root and the
        // image view, which stay private to this class.
        sViewsWithIds.put(R.id.rcv_circle, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mHandlersPublishAndroidViewViewOnClickListener;

    public FraTaxCircleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots match indices 0–2 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FraTaxCircleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The image view's lookup tag is cleared because this binding now holds it directly.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so the first pass always sets the listener,
                // possibly to null.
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
            // Variable id 1 is handlers; other ids return false.
            setHandlers((com.cyvazo.ddsw.fragments.CircleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.fragments.CircleFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled, and the rebind runs later, not
        // inside this call.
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
            // The bits are read and zeroed in one locked step, so a handlers change during binding
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvazo.ddsw.fragments.CircleFragment handlers = mHandlers;
        android.view.View.OnClickListener handlersPublishAndroidViewViewOnClickListener = null;

        // Example: if construction and setHandlers both happen before the first pass, the flags
        // are 0x2 | 0x1 = 0x3, and one pass covers both.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::publish
                    handlersPublishAndroidViewViewOnClickListener = (((mHandlersPublishAndroidViewViewOnClickListener == null) ? (mHandlersPublishAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersPublishAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null value clears the image view's click handling while handlers is null.
            this.mboundView1.setOnClickListener(handlersPublishAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.fragments.CircleFragment value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.fragments.CircleFragment value) {
            this.value = value;
            // Returning null for a null fragment keeps the views from getting a listener whose
            // onClick would throw.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to publish.
            this.value.publish(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
