/*
 * Concrete binding for act_main that finds its views once and wires the five bottom tabs to
 * MainActivity.bottomTabClick whenever the handler changes. The constructor maps the view tree
 * into a 17-slot array, hands the slots to the parent fields and calls invalidateAll. setHandlers
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later copies
 * and clears those bits under the object's lock before it sets the listeners. One
 * OnClickListenerImpl is created lazily and then reused across rebinds.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.MainActivity;

public class ActMainBindingImpl extends ActMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0, the root, and slots 1 to 5,
        // the tab rows, are not listed here, so mapBindings finds them through the tags that the
        // constructor later clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 6);
        sViewsWithIds.put(R.id.iv_tab_one, 7);
        sViewsWithIds.put(R.id.tv_tab_one, 8);
        sViewsWithIds.put(R.id.iv_tab_two, 9);
        sViewsWithIds.put(R.id.tv_tab_two, 10);
        sViewsWithIds.put(R.id.iv_tab_three, 11);
        sViewsWithIds.put(R.id.tv_tab_three, 12);
        sViewsWithIds.put(R.id.iv_tab_four, 13);
        sViewsWithIds.put(R.id.tv_tab_four, 14);
        sViewsWithIds.put(R.id.iv_tab_five, 15);
        sViewsWithIds.put(R.id.tv_tab_five, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created on the first rebind that has a non-null handler and then kept, so later rebinds only
     * change its target.
     */
    private OnClickListenerImpl mHandlersBottomTabClickAndroidViewViewOnClickListener;

    public ActMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root, the five tab rows and the eleven ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order; for
        // example, ivTabFive comes from slot 15, the slot that R.id.iv_tab_five maps to.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            );
        // The tags that were used to locate these rows are cleared once the lookup is done.
        this.llTabFive.setTag(null);
        this.llTabFour.setTag(null);
        this.llTabOne.setTag(null);
        this.llTabThree.setTag(null);
        this.llTabTwo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and requests a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings tests the combined mask 0x3 and
                // rereads mHandlers whichever bit is set.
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
            setHandlers((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable MainActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Setting 0x1 under the lock pairs with executeBindings, which copies and clears the
            // flags under the same lock, so a change made during a rebind is kept for the next
            // one.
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
        // After setHandlers(activity) the flags are 0x1, the mask 0x3 matches, and the shared
        // listener is pointed at activity and set on all five tabs. After setHandlers(null) the
        // local listener stays null, so the tabs lose their click listener.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity handlers = mHandlers;
        View.OnClickListener handlersBottomTabClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    handlersBottomTabClickAndroidViewViewOnClickListener = (((mHandlersBottomTabClickAndroidViewViewOnClickListener == null) ? (mHandlersBottomTabClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersBottomTabClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.llTabFive.setOnClickListener(handlersBottomTabClickAndroidViewViewOnClickListener);
            this.llTabFour.setOnClickListener(handlersBottomTabClickAndroidViewViewOnClickListener);
            this.llTabOne.setOnClickListener(handlersBottomTabClickAndroidViewViewOnClickListener);
            this.llTabThree.setOnClickListener(handlersBottomTabClickAndroidViewViewOnClickListener);
            this.llTabTwo.setOnClickListener(handlersBottomTabClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            // Returning null for a null target makes executeBindings pass null to
            // setOnClickListener instead of a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked tab row itself, so bottomTabClick must tell the five tabs apart
            // by that view.
            this.value.bottomTabClick(arg0);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
