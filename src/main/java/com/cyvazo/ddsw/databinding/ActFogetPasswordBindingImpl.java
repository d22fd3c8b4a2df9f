/*
 * Concrete binding for the password form, which turns the handlers variable into click listeners.
 * setVariable and setHandlers store the activity, set dirty bit 0x1 and request a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit was set, it points the commit button and the captcha text at two reusable listener objects
 * that call the activity's commit and getCaptcha. The four text fields are located by id and are
 * not bound.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.FogetPasswordActivity;

public class ActFogetPasswordBindingImpl extends ActFogetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_phone_num, 3);
        sViewsWithIds.put(R.id.edt_captcha, 4);
        sViewsWithIds.put(R.id.edt_psw, 5);
        // The edit texts take slots 3 to 6. Slots 1 and 2 (captcha text and commit button) and
        // slot 0 (the root) are absent because they are found by tag, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.edt_psw_confirm, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Cached listener instances; each is created on the first bind with a non-null handler and
     * afterwards only retargeted through setValue.
     */
    private OnClickListenerImpl mHandlersCommitAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersGetCaptchaAndroidViewViewOnClickListener;

    public ActFogetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, two clickable views and four edit texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActFogetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[1]
            );
        // Clears the tags that were used to find the clickable views and the root.
        this.btnCommit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCaptcha.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1, dropping any pending bit 0. Both bits fall
                // under the 0x3 mask in executeBindings, so either one rebuilds the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding knows; it is the same id that setHandlers passes
        // to notifyPropertyChanged. A non-null object of another type throws ClassCastException at
        // the cast. Any other id returns false with no state changed.
        if (1 == variableId) {
            setHandlers((FogetPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable FogetPasswordActivity Handlers) {
        // Null is accepted; the next rebind then removes both click listeners.
        this.mHandlers = Handlers;
        synchronized(this) {
            // ORs in bit 0 under the same lock that executeBindings uses, so a flag raised during
            // a running bind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules executeBindings, so several sets before the next frame lead to one bind.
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
            // Snapshot and clear happen together, so bits set after this point survive to the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so that both listeners target the same instance.
        FogetPasswordActivity handlers = mHandlers;
        View.OnClickListener androidViewViewOnClickListener = null;
        View.OnClickListener handlersGetCaptchaAndroidViewViewOnClickListener = null;

        // Worked example: construction leaves 0x2, and setHandlers raises it to 0x3. Since 0x3 &
        // 0x3 is nonzero, the listeners are rebuilt. With flags 0, both blocks are skipped and the
        // views keep their listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With handlers null both locals stay null, so the views below lose their click
                // listeners.
                if (handlers != null) {
                    // Creates the cached listener on first use and reuses it afterwards; setValue
                    // returns that same object because handlers is non-null here.
                    androidViewViewOnClickListener = (((mHandlersCommitAndroidViewViewOnClickListener == null) ? (mHandlersCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersCommitAndroidViewViewOnClickListener).setValue(handlers));
                    handlersGetCaptchaAndroidViewViewOnClickListener = (((mHandlersGetCaptchaAndroidViewViewOnClickListener == null) ? (mHandlersGetCaptchaAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersGetCaptchaAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the block above, so listeners are assigned whenever they are
            // recomputed, including the null case.
            this.btnCommit.setOnClickListener(androidViewViewOnClickListener);
            this.tvGetCaptcha.setOnClickListener(handlersGetCaptchaAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds a FogetPasswordActivity and forwards each click to its commit method, passing the
     * clicked view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FogetPasswordActivity value;
        public OnClickListenerImpl setValue(FogetPasswordActivity value) {
            this.value = value;
            // A null value gives a null result, so a view would receive no listener rather than
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because setValue is only called with a non-null handler
            // before this listener is attached.
            this.value.commit(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to getCaptcha.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FogetPasswordActivity value;
        public OnClickListenerImpl1 setValue(FogetPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.getCaptcha(arg0); 
        }
    }
    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
