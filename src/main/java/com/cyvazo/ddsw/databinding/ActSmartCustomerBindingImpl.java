/*
 * Wires the smart customer screen to a SmartCustomerActivity handler. mapBindings collects the
 * root, an ImageView, the send Button and four views found by id. setHandlers stores the handler,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then builds or reuses one listener
 * per handler method and sets them on the ImageView and the send button. A null handler yields
 * null listeners, which clears both clicks. Every read or write of mDirtyFlags here happens under
 * the instance lock.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class ActSmartCustomerBindingImpl extends ActSmartCustomerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 3 to 6. Slots 1 and 2 are the ImageView and Button marked
        // in the layout for click expressions, and slot 0 is the root, which gives the array size
        // 7 below.
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
        sViewsWithIds.put(R.id.rec_search, 5);
        sViewsWithIds.put(R.id.edit_msg, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mHandlersClickKeyBoardAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersSendMsgAndroidViewViewOnClickListener;

    public ActSmartCustomerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActSmartCustomerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.cyvazo.ddsw.widgets.CustomerTitleBar) bindings[3]
            );
        // Clears the marker tag that mapBindings used to find this click-bound button.
        this.btnSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit. Because executeBindings masks with 0x3, this forces
                // both listeners to be reapplied even when handlers did not change.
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
        // Id 1 is handlers, the only variable. Any other id returns false so the caller knows the
        // value was not applied.
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that handlers changed. requestRebind then schedules
        // executeBindings rather than running it now.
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
        // Read once into a local so the whole pass uses one handler, even if setHandlers runs
        // meanwhile.
        com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity handlers = mHandlers;
        android.view.View.OnClickListener handlersClickKeyBoardAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersSendMsgAndroidViewViewOnClickListener = null;

        // Example: after setHandlers(a), the flags are 0x1, and 0x1 & 0x3 is 1, so both listeners
        // are refreshed with a. After only invalidateAll the flags are 0x2, and the same happens
        // with the current handler.
        if ((dirtyFlags & 0x3L) != 0) {
                // When handlers is null both locals stay null. The stored listener objects keep
                // their old handler but are not installed.
                if (handlers != null) {
                    // read handlers::clickKeyBoard
                    handlersClickKeyBoardAndroidViewViewOnClickListener = (((mHandlersClickKeyBoardAndroidViewViewOnClickListener == null) ? (mHandlersClickKeyBoardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersClickKeyBoardAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::sendMsg
                    handlersSendMsgAndroidViewViewOnClickListener = (((mHandlersSendMsgAndroidViewViewOnClickListener == null) ? (mHandlersSendMsgAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersSendMsgAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier click listener, so the image does nothing while no
            // handler is set.
            this.mboundView1.setOnClickListener(handlersClickKeyBoardAndroidViewViewOnClickListener);
            this.btnSend.setOnClickListener(handlersSendMsgAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // to clear the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null handler, so value is set
            // whenever it installs this listener.
            this.value.clickKeyBoard(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity value;
        public OnClickListenerImpl1 setValue(com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as above, forwarding the click to sendMsg with the clicked view.
            this.value.sendMsg(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
