/*
 * Concrete binding for act_operator that wires all three call buttons to OperatorActivity.call
 * through one shared listener object. setHandlers, or setVariable with id 1, stores the activity
 * and sets dirty bit 0, while invalidateAll sets bit 1. executeBindings takes and clears the flags
 * under the lock. When either bit is set, it reuses or creates the listener, points it at the
 * current activity and installs it on the buttons. With no activity, the buttons get a null
 * listener.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.OperatorActivity;

public class ActOperatorBindingImpl extends ActOperatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root frame and main layout carry ids but no expressions, so they fill slots 4 and 5,
        // after the three tagged buttons in slots 1 to 3.
        sViewsWithIds.put(R.id.fl_root, 4);
        sViewsWithIds.put(R.id.ll_main, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersCallAndroidViewViewOnClickListener;

    public ActOperatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActOperatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags that marked these buttons for binding once mapBindings has located them.
        this.btnCall1.setTag(null);
        this.btnCall2.setTag(null);
        this.btnCall3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the buttons' listeners are set, or reset to null, even
        // before a handler is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all flag; it lies inside the 0x3 mask that
                // executeBindings checks, so it forces the listener step.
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
        // Id 1 is the only variable this binding maps to handlers; any other id leaves state
        // untouched and reports false.
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.activitys.OperatorActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.activitys.OperatorActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0 marks handlers as changed; the lock pairs with executeBindings, which reads
            // and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind that reads the new value is
        // requested.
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
        com.cyvazo.ddsw.activitys.OperatorActivity handlers = mHandlers;
        android.view.View.OnClickListener handlersCallAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the handlers bit and the invalidate bit. For example, after
        // setHandlers alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the listener is
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // setValue returns null for a null activity, so the buttons then end up with no
                // listener.
                if (handlers != null) {
                    // read handlers::call
                    handlersCallAndroidViewViewOnClickListener = (((mHandlersCallAndroidViewViewOnClickListener == null) ? (mHandlersCallAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersCallAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three buttons share one listener; the activity's call method receives the
            // clicked view as its argument.
            this.btnCall1.setOnClickListener(handlersCallAndroidViewViewOnClickListener);
            this.btnCall2.setOnClickListener(handlersCallAndroidViewViewOnClickListener);
            this.btnCall3.setOnClickListener(handlersCallAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OperatorActivity value;
        public OnClickListenerImpl setValue(OperatorActivity value) {
            this.value = value;
            // Returning null for a null value makes "no handler" turn into "no listener" at the
            // call site.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only when setValue returned this, which happens only for a non-null value
            // at that time.
            this.value.call(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
