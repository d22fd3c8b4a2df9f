/*
 * Binds the fra_home layout and routes clicks on llButton and the four tab rows to
 * HomeFragment.onEntryClick. The constructor collects 18 views into an array, clears their lookup
 * tags and schedules a first bind. setHandlers stores the fragment, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the bits under the lock, then installs
 * or removes one shared listener. mDirtyFlags, guarded by synchronized(this), is the state shared
 * between these calls.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.HomeFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FraHomeBindingImpl extends FraHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6–17 of the bindings array; slots 0–5 hold the root and the five
        // clickable views, which have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_title, 6);
        sViewsWithIds.put(R.id.rl_info, 7);
        sViewsWithIds.put(R.id.ll_name, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.ll_gsname, 10);
        sViewsWithIds.put(R.id.tv_gsname, 11);
        sViewsWithIds.put(R.id.ll_duty, 12);
        sViewsWithIds.put(R.id.tv_duty, 13);
        sViewsWithIds.put(R.id.rl_notice, 14);
        sViewsWithIds.put(R.id.notice_pager, 15);
        sViewsWithIds.put(R.id.magic_indicator, 16);
        sViewsWithIds.put(R.id.msg_unread, 17);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A single listener serves all five views and is reused across rebinds; only the fragment it
     * calls is replaced.
     */
    private OnClickListenerImpl mHandlersOnEntryClickAndroidViewViewOnClickListener;

    public FraHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one slot for each index 0–17 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FraHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (MagicIndicator) bindings[16]
            , (TextView) bindings[17]
            , (ViewPager) bindings[15]
            , (RelativeLayout) bindings[7]
            , (FrameLayout) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        // The lookup tags on the bound views are cleared, and setRootTag then stores this binding
        // on the root so bind() can find it again.
        this.llButton.setTag(null);
        this.llTab1.setTag(null);
        this.llTab2.setTag(null);
        this.llTab3.setTag(null);
        this.llTab4.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules executeBindings, so the listeners are applied even if
        // setHandlers is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending handlers bit, but 0x2 alone still passes the
                // 0x3 mask in executeBindings, so every binding is redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (handlers) is accepted; any other id returns false. A value of
        // another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setHandlers((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable HomeFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 first; requestRebind then only schedules
        // executeBindings instead of running it now.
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
            // The bits are copied and cleared under the lock, so a setHandlers call during binding
            // sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment handlers = mHandlers;
        View.OnClickListener handlersOnEntryClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this runs; if
        // handlers is still null, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    handlersOnEntryClickAndroidViewViewOnClickListener = (((mHandlersOnEntryClickAndroidViewViewOnClickListener == null) ? (mHandlersOnEntryClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnEntryClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes click handling from all five views, which is the case while
            // handlers is null.
            this.llButton.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llTab1.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llTab2.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llTab3.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
            this.llTab4.setOnClickListener(handlersOnEntryClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl setValue(HomeFragment value) {
            this.value = value;
            // Returning null for a null fragment makes executeBindings pass null to
            // setOnClickListener instead of a listener whose onClick would throw
            // NullPointerException.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onEntryClick(arg0);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
