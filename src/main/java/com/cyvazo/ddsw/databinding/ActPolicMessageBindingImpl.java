/*
 * Concrete binding for act_polic_message that only looks up views. mapBindings places the layout's
 * nine id-bearing views in slots 1 to 9, and they are passed to the parent; the RelativeLayout
 * root sits in slot 0. It accepts a handlers variable under id 1, but no expression uses it, so
 * executeBindings just takes and clears the dirty flags. Construction clears the root's tag,
 * records the binding on the root and requests the first pass.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class ActPolicMessageBindingImpl extends ActPolicMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which bindings entry each view lands in; the constructor reads
        // them back by the same numbers, so both must change together.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.txt_msg_title, 2);
        sViewsWithIds.put(R.id.txt_msg_type_s, 3);
        sViewsWithIds.put(R.id.txt_msg_type, 4);
        sViewsWithIds.put(R.id.txt_msg_time_s, 5);
        sViewsWithIds.put(R.id.txt_msg_time, 6);
        sViewsWithIds.put(R.id.txt_msg_fen_s, 7);
        sViewsWithIds.put(R.id.txt_msg_fen, 8);
        sViewsWithIds.put(R.id.txt_msg_msg, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActPolicMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActPolicMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slots are read out of
        // sequence; for example, txtMsgFen comes from slot 8 and txtMsgFenS from slot 7.
        super(bindingComponent, root, 0
            , (com.cyvazo.ddsw.widgets.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all flag; the handlers bit 0 is never set, because
                // setHandlers does not touch the flags.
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
        // Id 1 is accepted as the handlers variable; every other id returns false.
        if (1 == variableId) {
            setHandlers((com.cyvazo.ddsw.activitys.zczx.PolicMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.cyvazo.ddsw.activitys.zczx.PolicMessageActivity Handlers) {
        // Only stores the reference; nothing is marked dirty and no rebind is requested, in line
        // with executeBindings reading no variables.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false once the pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
