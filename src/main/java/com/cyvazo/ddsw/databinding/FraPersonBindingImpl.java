/*
 * Binds the fra_person layout and sends clicks on the logout button, the avatar and five rows to
 * PersonFragment.onEntryClick. All seven views share one listener. setHandlers stores the
 * fragment, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and installs the listener, or null. mDirtyFlags, guarded by
 * synchronized(this), is shared by these methods.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.PersonFragment;

public class FraPersonBindingImpl extends FraPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two text views are found by id, at slots 8 and 9; slots 0–7 hold the root and
        // the seven clickable views.
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_enterprise, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mHandlersOnEntryClickAndroidViewViewOnClickListener;

    public FraPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots cover indices 0–9 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FraPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // The lookup tags are cleared on each clickable view, and setRootTag then records this
        // binding on the root for later bind() calls.
        this.btnLogout.setTag(null);
        this.ivAvatar.setTag(null);
        this.llAbout.setTag(null);
        this.llEnterprise.setTag(null);
        this.llFileHistory.setTag(null);
        this.llMsg.setTag(null);
        this.llZhuxiao.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first executeBindings, so the listeners are set, or
        // cleared, even before any handlers arrive.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x2 alone already forces every binding
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is handlers; any other id returns false, and a value that is not a PersonFragment
        // throws ClassCastException.
        if (1 == variableId) {
            setHandlers((PersonFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable PersonFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first; the rebind itself is only scheduled.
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
            // Taking and clearing the bits in one locked step means a setHandlers call made during
            // this pass schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonFragment handlers = mHandlers;
        View.OnClickListener handlersOnEntryClickAndroidViewViewOnClickListener = null;

        // Example: setHandlers(fragment) after the first pass leaves flags 0x1, and 0x1 & 0x3 = 1,
        // so the shared listener is pointed at the new fragment.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    handlersOnEntryClickAndroidViewViewOnClickListener = (((mHandlersOnEntryClickAndroidViewViewOnClickListener == null) ? (mHandlersOnEntryClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnEntryClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Since the seven views share one listener, the View passed to onEntryClick is what
            // tells them apart.
            this.btnLogout.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.ivAvatar.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llAbout.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llEnterprise.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llFileHistory.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llMsg.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llZhuxiao.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PersonFragment value;
        public OnClickListenerImpl setValue(PersonFragment value) {
            this.value = value;
            // A null fragment yields a null listener, so no view is left with a listener that has
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings installs this listener only after setValue with a non-null fragment,
            // so value is set when a click arrives.
            this.value.onEntryClick(arg0);
        }
    }
    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
