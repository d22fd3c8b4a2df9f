/*
 * Concrete binding for act_leave_msg_back. A static table maps each view id to a slot, the public
 * constructor has the base class walk the root view and fill a nine-slot array, and the private
 * constructor hands those slots to the parent's view fields. The layout has no expressions, so the
 * dirty flags only record that a pass is pending, and executeBindings clears them without touching
 * any view.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActLeaveMsgBackBindingImpl extends ActLeaveMsgBackBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to the slot mapBindings fills; slot 0 is the root, so eight ids need nine
        // slots, which is the 9 passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.titlebar, 1);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.txt_msg_title, 2);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.txt_msg_time, 3);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.txt_msg_noback, 4);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.txt_msg_hasback, 5);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.rel_msg_back, 6);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.img_view_one, 7);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.txt_msg_msg, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActLeaveMsgBackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns the views indexed by slot, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActLeaveMsgBackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields because nothing here is observed; slot order must match
        // the id table, e.g. slot 7 is img_view_one and slot 1 is titlebar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.cyvazo.ddsw.widgets.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so a later lookup from that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; bit 0x1 belongs to handlers per the flag mapping below and is
                // left clear here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means no binding pass has cleared
            // the flags yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handlers variable; any other id stores nothing and returns false.
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.activitys.zczx.LeaveMessageBackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.cyvazo.ddsw.activitys.zczx.LeaveMessageBackActivity Handlers) {
        // Only stores the reference: no dirty bit is set and no rebind requested, as no view in
        // this layout reads handlers.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock so a concurrent invalidateAll either
            // lands before the snapshot or leaves bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
