/*
 * Connects the account upload form to an UploadAccountInfoActivity. The id table places the four
 * EditTexts in slots 3–6, while tvGetCaptcha (slot 1) and btnCommit (slot 2) are found through
 * their layout tags. setHandlers stores the activity, sets dirty bit 0x1 and requests a rebind. If
 * bit 0x1 or the full-rebind bit 0x2 is set, executeBindings reuses one cached listener per click
 * target, points it at the activity and installs it on the button and the text. Each listener
 * forwards the clicked view to commit or getCaptcha.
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
import com.cyvazo.ddsw.activitys.UploadAccountInfoActivity;

public class ActUploadAccountInoBindingImpl extends ActUploadAccountInoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_account, 3);
        sViewsWithIds.put(R.id.edt_psw, 4);
        sViewsWithIds.put(R.id.edt_phone_num, 5);
        sViewsWithIds.put(R.id.edt_captcha, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersCommitAndroidViewViewOnClickListener;
    /**
     * Cached listener instances, created on the first bind with non-null handlers and reused
     * afterwards. Only the activity they point to changes.
     */
    private OnClickListenerImpl1 mHandlersGetCaptchaAndroidViewViewOnClickListener;

    public ActUploadAccountInoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the two views found by tag, and the four fields mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActUploadAccountInoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the lookup tags on the views found by tag, now that they are held in fields.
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
                // Setting 0x2 schedules a full pass. hasPendingBindings reports true until
                // executeBindings clears the flags.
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
        // 1 is the id of the "handlers" variable
        if (1 == variableId) {
            setHandlers((UploadAccountInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable UploadAccountInfoActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // OR-ing keeps a full-rebind bit that is already set rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the handlers variable, before the rebind is
        // scheduled.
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
        UploadAccountInfoActivity handlers = mHandlers;
        View.OnClickListener androidViewViewOnClickListener = null;
        View.OnClickListener handlersGetCaptchaAndroidViewViewOnClickListener = null;

        // The mask 0x3 is the handlers bit 0x1 combined with the full bit 0x2. After construction
        // the flags are 0x2, and after setHandlers they are 0x1 or 0x3, so each case passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null handlers both listener locals stay null, so the setOnClickListener
                // calls below remove any listener installed earlier.
                if (handlers != null) {
                    // read handlers::commit
                    androidViewViewOnClickListener = (((mHandlersCommitAndroidViewViewOnClickListener == null) ? (mHandlersCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersCommitAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::getCaptcha
                    handlersGetCaptchaAndroidViewViewOnClickListener = (((mHandlersGetCaptchaAndroidViewViewOnClickListener == null) ? (mHandlersGetCaptchaAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersGetCaptchaAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask, so listeners are replaced only when handlers changed or a full
            // rebind was requested.
            this.btnCommit.setOnClickListener(androidViewViewOnClickListener);
            this.tvGetCaptcha.setOnClickListener(handlersGetCaptchaAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private UploadAccountInfoActivity value;
        /**
         * Records the activity and returns this listener, or null for a null activity so that no
         * listener is installed.
         */
        public OnClickListenerImpl setValue(UploadAccountInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's commit method.
            this.value.commit(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private UploadAccountInfoActivity value;
        /**
         * Same pattern as OnClickListenerImpl, but the click goes to getCaptcha.
         */
        public OnClickListenerImpl1 setValue(UploadAccountInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.getCaptcha(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
