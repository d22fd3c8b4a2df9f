/*
 * Concrete login screen binding that wires six clickable views to a LoginActivity. setVariable and
 * setHandlers store the activity, set dirty bit 0x1 and request a rebind, while invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the flags under the lock. When either bit is set,
 * it retargets six cached listener objects at the activity and attaches them to the login button,
 * the password visibility image, and the forgot-password, captcha, login-type-switch and register
 * texts. The other eleven form views are located by id and only passed to the superclass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.LoginActivity;

public class ActLoginBindingImpl extends ActLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_form, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.et_account, 10);
        sViewsWithIds.put(R.id.et_password, 11);
        sViewsWithIds.put(R.id.et_phone_nm, 12);
        sViewsWithIds.put(R.id.et_captcha, 13);
        sViewsWithIds.put(R.id.et_pic_captcha, 14);
        sViewsWithIds.put(R.id.img_pic_captcha, 15);
        sViewsWithIds.put(R.id.ll_face, 16);
        // Ids fill slots 7 to 17. Slot 0 (the root) and slots 1 to 6 (the clickable views) are
        // found by tag instead, and the constructor clears those tags.
        sViewsWithIds.put(R.id.fl_face, 17);
    }
    /**
     * One cached listener per clickable view. Each is allocated the first time a non-null handler
     * is bound, and after that it is only retargeted through setValue.
     */
    private OnClickListenerImpl mHandlersPswVisibleAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersGetCaptchaAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersFogetPswAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersSwitchLoginTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlersGoRegisterAndroidViewViewOnClickListener;

    public ActLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, six clickable views and eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 3
        // (the Button) comes first, and slot 0 (the root FrameLayout) is passed thirteenth. Many
        // arguments share a type, so a misordering would still compile.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (EditText) bindings[10]
            , (EditText) bindings[13]
            , (EditText) bindings[11]
            , (EditText) bindings[12]
            , (EditText) bindings[14]
            , (FrameLayout) bindings[17]
            , (ImageView) bindings[1]
            , (ImageView) bindings[15]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tags of the seven views found by tag, the root among them; the root goes to
        // the superclass, so no private root field is kept.
        this.btnLogin.setTag(null);
        this.imgPasstype.setTag(null);
        this.loginRoot.setTag(null);
        this.tvForgetPsw.setTag(null);
        this.tvGetCaptcha.setTag(null);
        this.tvLogintypeSwitch.setTag(null);
        this.tvReg.setTag(null);
        setRootTag(root);
        // Schedules the first bind; if no handler has been set by then, it attaches null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1; both bits fall under the 0x3 mask, so either
                // one triggers the full listener update.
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
        // Id 1 is the handlers variable, matching notifyPropertyChanged(1) in setHandlers. A
        // non-null object that is not a LoginActivity throws ClassCastException at the cast. Other
        // ids return false without touching any state.
        if (1 == variableId) {
            setHandlers((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable LoginActivity Handlers) {
        // Null is allowed, and the next bind then strips all six click listeners.
        this.mHandlers = Handlers;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so a set that races with a bind is
            // picked up by the following one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules the bind; repeated sets before it runs lead to a single executeBindings.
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
            // Take and reset in one locked step; flags raised after this belong to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all six listeners are bound to the same activity.
        LoginActivity handlers = mHandlers;
        View.OnClickListener handlersPswVisibleAndroidViewViewOnClickListener = null;
        View.OnClickListener handlersGetCaptchaAndroidViewViewOnClickListener = null;
        View.OnClickListener handlersLoginAndroidViewViewOnClickListener = null;
        View.OnClickListener handlersFogetPswAndroidViewViewOnClickListener = null;
        View.OnClickListener handlersSwitchLoginTypeAndroidViewViewOnClickListener = null;
        View.OnClickListener handlersGoRegisterAndroidViewViewOnClickListener = null;

        // Worked example: construction leaves 0x2, and setHandlers makes it 0x3. Since 0x3 & 0x3
        // is nonzero, the listeners are rebuilt. A pass with flags 0 leaves the views' listeners
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With handlers null every local stays null, and the six views lose their
                // listeners below.
                if (handlers != null) {
                    // Each line creates its cached listener on first use, points it at handlers
                    // and yields it, because setValue returns itself for a non-null value.
                    handlersPswVisibleAndroidViewViewOnClickListener = (((mHandlersPswVisibleAndroidViewViewOnClickListener == null) ? (mHandlersPswVisibleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersPswVisibleAndroidViewViewOnClickListener).setValue(handlers));
                    handlersGetCaptchaAndroidViewViewOnClickListener = (((mHandlersGetCaptchaAndroidViewViewOnClickListener == null) ? (mHandlersGetCaptchaAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersGetCaptchaAndroidViewViewOnClickListener).setValue(handlers));
                    handlersLoginAndroidViewViewOnClickListener = (((mHandlersLoginAndroidViewViewOnClickListener == null) ? (mHandlersLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersLoginAndroidViewViewOnClickListener).setValue(handlers));
                    handlersFogetPswAndroidViewViewOnClickListener = (((mHandlersFogetPswAndroidViewViewOnClickListener == null) ? (mHandlersFogetPswAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersFogetPswAndroidViewViewOnClickListener).setValue(handlers));
                    handlersSwitchLoginTypeAndroidViewViewOnClickListener = (((mHandlersSwitchLoginTypeAndroidViewViewOnClickListener == null) ? (mHandlersSwitchLoginTypeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersSwitchLoginTypeAndroidViewViewOnClickListener).setValue(handlers));
                    handlersGoRegisterAndroidViewViewOnClickListener = (((mHandlersGoRegisterAndroidViewViewOnClickListener == null) ? (mHandlersGoRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlersGoRegisterAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Same mask as above, so assignment always follows recomputation; it also runs when every
        // local is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setOnClickListener(handlersLoginAndroidViewViewOnClickListener);
            this.imgPasstype.setOnClickListener(handlersPswVisibleAndroidViewViewOnClickListener);
            this.tvForgetPsw.setOnClickListener(handlersFogetPswAndroidViewViewOnClickListener);
            this.tvGetCaptcha.setOnClickListener(handlersGetCaptchaAndroidViewViewOnClickListener);
            this.tvLogintypeSwitch.setOnClickListener(handlersSwitchLoginTypeAndroidViewViewOnClickListener);
            this.tvReg.setOnClickListener(handlersGoRegisterAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to pswVisible on the held activity and passes the clicked view. The other
     * five listener classes follow this shape with their own target method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            // A null value gives a null result, so a listener with no activity is never handed to
            // a view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because setValue is only called with a non-null activity.
            this.value.pswVisible(arg0);
        }
    }
    /**
     * Bound to tvGetCaptcha; forwards clicks to getCaptcha.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl1 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.getCaptcha(arg0);
        }
    }
    /**
     * Bound to btnLogin; forwards clicks to login.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl2 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.login(arg0);
        }
    }
    /**
     * Bound to tvForgetPsw; forwards clicks to fogetPsw.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl3 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.fogetPsw(arg0);
        }
    }
    /**
     * Bound to tvLogintypeSwitch; forwards clicks to switchLoginType.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl4 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.switchLoginType(arg0);
        }
    }
    /**
     * Bound to tvReg; forwards clicks to goRegister.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl5 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.goRegister(arg0);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
