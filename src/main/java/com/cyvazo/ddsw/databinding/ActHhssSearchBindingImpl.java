/*
 * Concrete binding for act_hhss_search. It maps the inflated tree into the base fields and tracks
 * pending work in a dirty-flag bitmask. On rebind it puts a click listener on the layout's
 * ImageView that forwards to HhssSearchActivity.cleanSearchContent. setHandlers sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the instance lock.
 * One OnClickListenerImpl is reused across rebinds, and only its target activity is swapped.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvazo.ddsw.R;

public class ActHhssSearchBindingImpl extends ActHhssSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 hold views found by id. Slots 0 and 1, the root LinearLayout and the
        // ImageView, are located through their binding tags, so mapBindings fills a 6-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.edt_title_search, 3);
        sViewsWithIds.put(R.id.magic_indicator1, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mHandlersCleanSearchContentAndroidViewViewOnClickListener;

    public ActHhssSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot index in sViewsWithIds, which is 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActHhssSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.cyvazo.ddsw.widgets.CommonTitleBar) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags once the views are found. setRootTag then records this binding
        // on the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run the listener branch even before any handler is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which is enough here because executeBindings treats
                // bits 0x1 and 0x2 alike through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handlers variable, the same id passed to notifyPropertyChanged. Any other id
        // is reported back as not set.
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.activitys.hhss.HhssSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.cyvazo.ddsw.activitys.hhss.HhssSearchActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // ORing keeps a 0x2 already left by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change first. requestRebind then schedules executeBindings
        // instead of running it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running meanwhile
            // leaves fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvazo.ddsw.activitys.hhss.HhssSearchActivity handlers = mHandlers;
        android.view.View.OnClickListener HandlersCleanSearchContentAndroidViewViewOnClickListener = null;

        // For example, a new binding that then gets setHandlers has mDirtyFlags equal to 0x2 | 0x1
        // = 0x3, so this branch runs. If handlers is null, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::cleanSearchContent
                    HandlersCleanSearchContentAndroidViewViewOnClickListener = (((mHandlersCleanSearchContentAndroidViewViewOnClickListener == null) ? (mHandlersCleanSearchContentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersCleanSearchContentAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any listener attached earlier, which is what happens when
            // handlers goes back to null.
            this.mboundView1.setOnClickListener(HandlersCleanSearchContentAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvazo.ddsw.activitys.hhss.HhssSearchActivity value;
        public OnClickListenerImpl setValue(com.cyvazo.ddsw.activitys.hhss.HhssSearchActivity value) {
            this.value = value;
            // A null return for a null target lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // executeBindings calls setValue only with a non-null activity, so value is set
            // whenever this listener is attached.
            this.value.cleanSearchContent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
