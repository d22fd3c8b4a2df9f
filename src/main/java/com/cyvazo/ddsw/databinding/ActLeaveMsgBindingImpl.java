/*
 * Concrete binding for act_leave_msg that routes clicks on the commit button to the handler.
 * setHandlers stores the handler, raises dirty bit 0x1 and requests a rebind. executeBindings then
 * copies and clears the flags, points one reused OnClickListenerImpl at the current handler and
 * installs it on btnCommit, so a click calls the handler's commit with the clicked view. With a
 * null handler the button's listener is set to null.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActLeaveMsgBindingImpl extends ActLeaveMsgBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three ids are listed; slot 0 is the root and slot 1 is btnCommit, which the
        // constructor still reads from the array, giving the five slots passed to mapBindings.
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.titlebar, 2);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.edit_msg, 3);
        sViewsWithIds.put(com.cyvazo.ddsw.R.id.txt_number, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlersCommitAndroidViewViewOnClickListener;

    public ActLeaveMsgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActLeaveMsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.cyvazo.ddsw.widgets.CommonTitleBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the button's tag after mapping, as is done for the root below.
        this.btnCommit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which still falls inside the 0x3 mask tested in
                // executeBindings, so invalidation alone rebuilds the click listener.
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
            setHandlers((com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 marks handlers as changed; with 0x2 it forms the 0x3 mask checked in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the handlers variable id, the same one setVariable accepts, so listeners to that
        // property learn it changed.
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
        OnClickListenerImpl handlersCommitAndroidViewViewOnClickListener = null;
        com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity handlers = mHandlers;

        // Either bit of 0x3 triggers a listener update; with a null handler this block is skipped
        // and the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && handlers != null) {
            // reuse one listener instance and point it at the current handlers
            OnClickListenerImpl listener;
            // Creates the listener once and keeps it across passes, so repeated setHandlers calls
            // reuse the same object.
            if (mHandlersCommitAndroidViewViewOnClickListener == null) {
                listener = new OnClickListenerImpl();
                mHandlersCommitAndroidViewViewOnClickListener = listener;
            } else {
                listener = mHandlersCommitAndroidViewViewOnClickListener;
            }
            // setValue returns the listener itself for a non-null handler and null otherwise.
            handlersCommitAndroidViewViewOnClickListener = listener.setValue(handlers);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever the mask matches, even for a null handler; e.g. setHandlers(null) sets
            // 0x1, the block above is skipped, and null is installed, removing the button's click
            // listener.
            this.btnCommit.setOnClickListener(handlersCommitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler the click is forwarded to; replaced through setValue on each pass that finds the
         * mask dirty.
         */
        private com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the handler's commit method.
            value.commit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
