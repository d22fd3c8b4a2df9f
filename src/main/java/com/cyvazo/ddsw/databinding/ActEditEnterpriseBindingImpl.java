/*
 * Connects the edit-enterprise layout to an EditEnterpriseActivity by giving the commit button and
 * two clickable rows listeners that call commit, selectDuty and selectArea. Both setHandlers and
 * invalidateAll mark bits in mDirtyFlags and then request a rebind. Later, executeBindings copies
 * the flags and clears them under the same lock, builds the listeners from the current handlers
 * and assigns all three at once. Bit 0x1 means the handlers changed and bit 0x2 means a full
 * invalidate; if either is set, the listeners are reassigned.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.enterprisemanager.EditEnterpriseActivity;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

public class ActEditEnterpriseBindingImpl extends ActEditEnterpriseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the layout's view ids to slots in the bindings array built by mapBindings, covering slots
   * 4 to 12. Slots 0 to 3 (the root, two rows and the commit button) are not listed here; they are
   * found through their binding tags, which the constructor clears afterwards.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titlebar, 4);
    sViewsWithIds.put(R.id.edt_tax_num, 5);
    sViewsWithIds.put(R.id.ll_bottom, 6);
    sViewsWithIds.put(R.id.edt_tax_name, 7);
    sViewsWithIds.put(R.id.edt_address, 8);
    sViewsWithIds.put(R.id.tv_duty, 9);
    sViewsWithIds.put(R.id.iv_down_arrow, 10);
    sViewsWithIds.put(R.id.tv_area, 11);
    sViewsWithIds.put(R.id.iv_area_down_arrow, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final LinearLayout mboundView2;

  // OnClickListeners
  private OnClickListenerImpl mHandlersSelectAreaAndroidViewViewOnClickListener;
  /**
   * Each listener object is created on first use and kept, then pointed at the current handlers on
   * every rebind, so repeated rebinds do not create new objects.
   */
  private OnClickListenerImpl1 mHandlersSelectDutyAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mHandlersCommitAndroidViewViewOnClickListener;

  public ActEditEnterpriseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the size of the bindings array, one slot for each index from 0 to 12 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActEditEnterpriseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed local fields, which matches onFieldChange never handling any.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (EditText) bindings[8]
        , (EditText) bindings[7]
        , (EditText) bindings[5]
        , (ImageView) bindings[12]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[6]
        , (CommonTitleBar) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        );
    // Clears the binding tag that located the button during mapping.
    this.btnCommit.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Links this binding to the root view, so a later bind(root) returns this instance instead of
    // mapping the views again.
    setRootTag(root);
    // Makes the first executeBindings pass run even if setHandlers is never called; in that case
    // every listener is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so the 0xff…ff starting value becomes exactly 0x2 and the
        // next pass runs on the full-invalidate bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setHandlers or invalidateAll call until executeBindings resets the
        // flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id 1: handlers
    if (1 == variableId) {
      // Throws ClassCastException when a non-null variable is not an EditEnterpriseActivity.
      setHandlers((EditEnterpriseActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandlers(@Nullable EditEnterpriseActivity Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Alerts property-change callbacks registered on this binding that property 1 (handlers) has
    // changed; the rebind request then schedules executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared inside one lock, so a setHandlers call that arrives
            // during binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditEnterpriseActivity handlers = mHandlers;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        OnClickListenerImpl2 androidViewViewOnClickListener1 = null;
        OnClickListenerImpl1 androidViewViewOnClickListener2 = null;

        // 0x3 checks both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // block runs; after setHandlers, bit 0x1 makes it run as well.
        if ((dirtyFlags & 0x3L) != 0) {

                // When handlers is null, all three locals stay null. The next block then removes
                // the listeners instead of leaving listeners that point at an old activity.
                if (handlers != null) {
                    // read handlers::selectArea
                    androidViewViewOnClickListener = (((mHandlersSelectAreaAndroidViewViewOnClickListener == null) ? (mHandlersSelectAreaAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersSelectAreaAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::selectDuty
                    androidViewViewOnClickListener2 = (((mHandlersSelectDutyAndroidViewViewOnClickListener == null) ? (mHandlersSelectDutyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersSelectDutyAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::commit
                    androidViewViewOnClickListener1 = (((mHandlersCommitAndroidViewViewOnClickListener == null) ? (mHandlersCommitAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersCommitAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The commit button gets commit, mboundView1 gets selectDuty and mboundView2 gets
            // selectArea.
            this.btnCommit.setOnClickListener(androidViewViewOnClickListener1);
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener2);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        private EditEnterpriseActivity value;
        /**
         * Returns null for a null value, so the view ends up with no listener rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(EditEnterpriseActivity value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Forwards the clicked view to the handlers object stored by the latest setValue.
            this.value.selectArea(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private EditEnterpriseActivity value;
        public OnClickListenerImpl1 setValue(EditEnterpriseActivity value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Same pattern as the area listener, but it calls selectDuty.
            this.value.selectDuty(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private EditEnterpriseActivity value;
        public OnClickListenerImpl2 setValue(EditEnterpriseActivity value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Same pattern, but it calls commit; only the commit button uses this listener.
            this.value.commit(arg0);
        }
    }
}
