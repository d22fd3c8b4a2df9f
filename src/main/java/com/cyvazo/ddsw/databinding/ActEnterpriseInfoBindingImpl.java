/*
 * Connects the enterprise-info layout to an EnterpriseInfoActivity by giving the commit button a
 * listener that calls next. It uses a dirty-flag scheme: setHandlers sets 0x1, invalidateAll sets
 * 0x2, and each then requests a rebind. executeBindings takes and clears the flags under a lock,
 * and when either bit is set it assigns the listener, or null when there are no handlers.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.EnterpriseInfoActivity;

public class ActEnterpriseInfoBindingImpl extends ActEnterpriseInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the six text view ids to slots 2 to 7. Slot 0 (the root) and slot 1 (the commit button)
   * are found through binding tags, which the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_nsrsbh, 2);
    sViewsWithIds.put(R.id.tv_nsrmc, 3);
    sViewsWithIds.put(R.id.tv_duty, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_sfznum, 6);
    sViewsWithIds.put(R.id.tv_phone, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // OnClickListeners
  private OnClickListenerImpl mHandlersNextAndroidViewViewOnClickListener;

  public ActEnterpriseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the size of the bindings array, covering slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActEnterpriseInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed local fields, in line with onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    this.btnCommit.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Guarantees a first binding pass, so the button's listener is assigned (null if no handlers)
    // before the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the 0xff…ff starting value with exactly 0x2, which is the full-invalidate bit.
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
    // variable id 1: handlers
    if (1 == variableId) {
      setHandlers((EnterpriseInfoActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandlers(@Nullable EnterpriseInfoActivity Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks observing this binding about property 1, then schedules executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes made during binding set new bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        EnterpriseInfoActivity handlers = mHandlers;

        // Runs for either bit. For example, after construction the flags are 0x2 and 0x2 & 0x3 =
        // 2.
        if ((dirtyFlags & 0x3L) != 0) {

                // The single listener is created once, reused and pointed at the current handlers.
                // With null handlers it stays null, which removes the click listener.
                if (handlers != null) {
                    // read handlers::next
                    androidViewViewOnClickListener = (((mHandlersNextAndroidViewViewOnClickListener == null) ? (mHandlersNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersNextAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCommit.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        private EnterpriseInfoActivity value;
        public OnClickListenerImpl setValue(EnterpriseInfoActivity value) {
            this.value = value; 
            // Returns null for a null value, so the button is left without a listener rather than
            // with one that would throw in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Passes the clicked button to next on the stored handlers.
            this.value.next(arg0);
        }
    }
}
