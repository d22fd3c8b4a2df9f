/*
 * Connects the full-screen call layout to a FullScreenFragment handler. Four buttons get click
 * listeners that call the handler's endCall, normalScreen, onVideoMuteClick and
 * onVideoSwitchClick, while the video FrameLayouts and the call time view are only looked up by
 * id. setHandlers stores the handler, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * then copies and clears the flags under the lock, builds or reuses one listener object per method
 * and sets them on the buttons. A null handler yields null listeners, which removes all four
 * clicks.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.FullScreenFragment;

/**
 * Slots 1-4 are the buttons bound by click expressions (binding_1..binding_4), slots 5-8 are found
 * by id. Dirty bit 0x1 is handlers, 0x2 forces a full pass.
 */
public class FraFullScreenBindingImpl extends FraFullScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.remote_video, 5);
        sViewsWithIds.put(R.id.local_video, 6);
        sViewsWithIds.put(R.id.fl_third_video, 7);
        sViewsWithIds.put(R.id.call_time, 8);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView4;

    // OnClickListeners
    private OnClickListenerImpl mHandlersEndCallAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersNormalScreenAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnVideoMuteClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnVideoSwitchClickAndroidViewViewOnClickListener;

    public FraFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, four click-bound buttons and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FraFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnCloseCamera comes from slot 3, one of the click-bound buttons, so it is both a public
        // field and a listener target.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            );
        // Clears the marker tag that mapBindings found each click-bound button and the root by.
        this.btnCloseCamera.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-pass bit makes the 0x3 checks in executeBindings true, so
                // all four listeners are reapplied on the next pass.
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
            setHandlers((FullScreenFragment) variable);
        }
        else {
            // Any other id is rejected, so the caller can tell the value was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable FullScreenFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that handlers changed. requestRebind then schedules
        // executeBindings rather than running it now.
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
        // Read once into a local so the whole pass uses one handler, even if setHandlers runs
        // meanwhile.
        FullScreenFragment handlers = mHandlers;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        OnClickListenerImpl1 androidViewViewOnClickListener1 = null;
        OnClickListenerImpl2 androidViewViewOnClickListener2 = null;
        OnClickListenerImpl3 androidViewViewOnClickListener3 = null;

        // Example: setHandlers(f) leaves the flags at 0x1, and 0x1 & 0x3 is 1, so all four
        // listeners are refreshed with f. A second pass with no change sees 0, and the buttons
        // keep their listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the four locals stay null, and the stored listener objects
                // are left holding their old handler.
                if (handlers != null) {
                    // read handlers::endCall
                    androidViewViewOnClickListener = (((mHandlersEndCallAndroidViewViewOnClickListener == null) ? (mHandlersEndCallAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersEndCallAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::normalScreen
                    androidViewViewOnClickListener1 = (((mHandlersNormalScreenAndroidViewViewOnClickListener == null) ? (mHandlersNormalScreenAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersNormalScreenAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onVideoMuteClick
                    androidViewViewOnClickListener2 = (((mHandlersOnVideoMuteClickAndroidViewViewOnClickListener == null) ? (mHandlersOnVideoMuteClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnVideoMuteClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onVideoSwitchClick
                    androidViewViewOnClickListener3 = (((mHandlersOnVideoSwitchClickAndroidViewViewOnClickListener == null) ? (mHandlersOnVideoSwitchClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnVideoSwitchClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 ends the call, slot 2 returns to normal screen, btnCloseCamera toggles video
            // mute and slot 4 switches video. A null listener removes that button's click.
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener1);
            this.btnCloseCamera.setOnClickListener(androidViewViewOnClickListener2);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListener3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FullScreenFragment value;
        public OnClickListenerImpl setValue(FullScreenFragment value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // to clear the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings calls setValue only with a non-null handler, so value is set
            // whenever it installs this listener.
            this.value.endCall(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FullScreenFragment value;
        public OnClickListenerImpl1 setValue(FullScreenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Same pattern, forwarding the click to normalScreen.
            this.value.normalScreen(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private FullScreenFragment value;
        public OnClickListenerImpl2 setValue(FullScreenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Same pattern, forwarding the click to onVideoMuteClick; this listener goes on
            // btnCloseCamera.
            this.value.onVideoMuteClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private FullScreenFragment value;
        public OnClickListenerImpl3 setValue(FullScreenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Same pattern, forwarding the click to onVideoSwitchClick on the slot 4 button.
            this.value.onVideoSwitchClick(arg0);
        }
    }
}
