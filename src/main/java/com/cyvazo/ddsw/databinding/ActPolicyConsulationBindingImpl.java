/*
 * Concrete binding that connects two clickable rows to the PolicConsuActivity handler: relViewone
 * calls kefu and relViewtwo calls callphone. The constructor maps an 8-slot view array, fills the
 * parent's fields, and then invalidateAll marks the binding dirty. setHandlers records the handler
 * and sets a dirty bit. On the next rebind, executeBindings copies and clears the flags under lock
 * and attaches or removes both listeners together, and each listener class is created once and
 * retargeted on later rebinds.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class ActPolicyConsulationBindingImpl extends ActPolicyConsulationBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 to 7. Slot 0 is the root, and slots 1 and 2, the two rows that carry
        // click bindings, are found through their tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.img_title, 4);
        sViewsWithIds.put(R.id.text_textone, 5);
        sViewsWithIds.put(R.id.img_callphone, 6);
        sViewsWithIds.put(R.id.rec_search, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersKefuAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersCallphoneAndroidViewViewOnClickListener;

    public ActPolicyConsulationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the two rows and the five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActPolicyConsulationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: slot 6, mapped
        // from img_callphone, comes first and slot 3, mapped from titlebar, comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.cyvazo.ddsw.widgets.ZczxMainTitle) bindings[3]
            );
        this.relViewone.setTag(null);
        this.relViewtwo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests 0x3, so either this bit or
                // the handler bit triggers rewiring.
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
        // Id 1 is the id that notifyPropertyChanged reports for the handler; other ids return
        // false and leave the binding untouched.
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity Handlers) {
        // The handler is written before the flag is set, so the rebind requested by this call sees
        // the new value.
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
        com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity handlers = mHandlers;
        android.view.View.OnClickListener handlersKefuAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersCallphoneAndroidViewViewOnClickListener = null;

        // Both listeners are resolved in one block from the same handler, so they are set or
        // cleared as a pair; with a null handler both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::kefu
                    handlersKefuAndroidViewViewOnClickListener = (((mHandlersKefuAndroidViewViewOnClickListener == null) ? (mHandlersKefuAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersKefuAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::callphone
                    handlersCallphoneAndroidViewViewOnClickListener = (((mHandlersCallphoneAndroidViewViewOnClickListener == null) ? (mHandlersCallphoneAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersCallphoneAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null clears a listener set by an earlier rebind, for example after
            // setHandlers(null).
            this.relViewone.setOnClickListener(handlersKefuAndroidViewViewOnClickListener);
            this.relViewtwo.setOnClickListener(handlersCallphoneAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity value) {
            this.value = value;
            // A null target returns null, so the row gets no listener rather than one with no
            // receiver.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked row to kefu on the handler held at that moment.
            this.value.kefu(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity value;
        public OnClickListenerImpl1 setValue(com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked row to callphone on the handler held at that moment.
            this.value.callphone(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
