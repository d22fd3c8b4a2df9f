/*
 * Concrete binding for act_identify_info. It maps the inflated tree into an 11-slot array, keeps a
 * dirty-flag bitmask, and on rebind wires four click listeners to the IdentifyInfoActivity
 * handler. The commit button calls commit, and three unnamed LinearLayouts call selectfrom,
 * selectIdCardZheng and selectIdCardFan. setHandlers sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings takes and clears the bits under the instance lock. Each listener class holds one
 * activity reference and is created once, then retargeted on later passes. All four listeners are
 * set or cleared together.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvazo.ddsw.R;

public class ActIdentifyInfoBindingImpl extends ActIdentifyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 hold views found by id. Slots 0 to 4 are located through binding tags: the
        // root LinearLayout, three clickable LinearLayouts, and the commit button at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_name, 5);
        sViewsWithIds.put(R.id.edt_num, 6);
        sViewsWithIds.put(R.id.tv_from, 7);
        sViewsWithIds.put(R.id.iv_down_arrow, 8);
        sViewsWithIds.put(R.id.iv_zheng, 9);
        sViewsWithIds.put(R.id.iv_fan, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private OnClickListenerImpl mHandlersSelectIdCardFanAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersSelectfromAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersCommitAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersSelectIdCardZhengAndroidViewViewOnClickListener;

    public ActIdentifyInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot index, which is 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActIdentifyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, ivFan comes
        // from slot 10 and ivZheng from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // btnCommit carries a listener binding, so its tag is cleared like the LinearLayouts'
        // tags. setRootTag then records this binding on the root.
        this.btnCommit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Guarantees the listener branch runs on the first pass, whether or not a handler has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which is enough because executeBindings tests 0x1 and
                // 0x2 together through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handlers variable. Other ids return false so the caller knows nothing was
        // set.
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.activitys.IdentifyInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.cyvazo.ddsw.activitys.IdentifyInfoActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // ORing keeps a 0x2 already set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told first. requestRebind then schedules executeBindings instead
        // of running it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvazo.ddsw.activitys.IdentifyInfoActivity handlers = mHandlers;
        android.view.View.OnClickListener HandlersSelectIdCardFanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlersSelectfromAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlersCommitAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlersSelectIdCardZhengAndroidViewViewOnClickListener = null;

        // For example, invalidateAll followed by setHandlers leaves 0x2 | 0x1 = 0x3, so the four
        // listeners are rebuilt. Starting from the all-ones value, the branch would also run.
        if ((dirtyFlags & 0x3L) != 0) {
                // If handlers is null, all four listener variables stay null, and the block below
                // clears every click listener.
                if (handlers != null) {
                    // read handlers::selectIdCardFan
                    HandlersSelectIdCardFanAndroidViewViewOnClickListener = (((mHandlersSelectIdCardFanAndroidViewViewOnClickListener == null) ? (mHandlersSelectIdCardFanAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersSelectIdCardFanAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::selectfrom
                    HandlersSelectfromAndroidViewViewOnClickListener = (((mHandlersSelectfromAndroidViewViewOnClickListener == null) ? (mHandlersSelectfromAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersSelectfromAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::commit
                    HandlersCommitAndroidViewViewOnClickListener = (((mHandlersCommitAndroidViewViewOnClickListener == null) ? (mHandlersCommitAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersCommitAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::selectIdCardZheng
                    HandlersSelectIdCardZhengAndroidViewViewOnClickListener = (((mHandlersSelectIdCardZhengAndroidViewViewOnClickListener == null) ? (mHandlersSelectIdCardZhengAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersSelectIdCardZhengAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 gets selectfrom, mboundView2 gets selectIdCardZheng and mboundView3 gets
            // selectIdCardFan. A null listener replaces any earlier one.
            this.btnCommit.setOnClickListener(HandlersCommitAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(HandlersSelectfromAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(HandlersSelectIdCardZhengAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(HandlersSelectIdCardFanAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.IdentifyInfoActivity value;
        public OnClickListenerImpl1 setValue(com.cyvazo.ddsw.activitys.IdentifyInfoActivity value) {
            this.value = value;
            // A null return lets executeBindings pass the result to setOnClickListener without a
            // further check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is non-null here because setValue is only reached when handlers is non-null.
            this.value.selectfrom(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView2 to selectIdCardZheng, reusing one instance per binding.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.IdentifyInfoActivity value;
        public OnClickListenerImpl3 setValue(com.cyvazo.ddsw.activitys.IdentifyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is non-null by the same setValue rule as the other listener classes.
            this.value.selectIdCardZheng(arg0); 
        }
    }
    /**
     * Forwards clicks on btnCommit to commit, and is retargeted whenever handlers changes.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.IdentifyInfoActivity value;
        public OnClickListenerImpl2 setValue(com.cyvazo.ddsw.activitys.IdentifyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.commit(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView3 to selectIdCardFan.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.IdentifyInfoActivity value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.activitys.IdentifyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.selectIdCardFan(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
