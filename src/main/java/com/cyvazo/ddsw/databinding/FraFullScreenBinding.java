/*
 * Holds the full-screen call layout's views as public final fields: a close-camera Button, a call
 * time TextView and three FrameLayouts for remote, local and third video. It also holds a handlers
 * variable of type FullScreenFragment. Static inflate and bind overloads route through
 * DataBindingUtil with R.layout.fra_full_screen, using the default component when none is given.
 * setHandlers is left to the concrete subclass, which installs click listeners from the handler.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.FullScreenFragment;

public abstract class FraFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCloseCamera;
    @NonNull
    public final TextView callTime;
    @NonNull
    public final FrameLayout flThirdVideo;
    @NonNull
    public final FrameLayout localVideo;
    @NonNull
    public final FrameLayout remoteVideo;

    @Bindable
    protected FullScreenFragment mHandlers;

    protected FraFullScreenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnCloseCamera
        , TextView callTime
        , FrameLayout flThirdVideo
        , FrameLayout localVideo
        , FrameLayout remoteVideo
    ) {
        // The subclass passes 0 for _localFieldCount because it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseCamera = btnCloseCamera;
        this.callTime = callTime;
        this.flThirdVideo = flThirdVideo;
        this.localVideo = localVideo;
        this.remoteVideo = remoteVideo;
    }

    /**
     * Implementations store the handler, mark it dirty and schedule a rebind that attaches the
     * button listeners.
     */
    public abstract void setHandlers(@Nullable FullScreenFragment handlers);

    @Nullable
    public FullScreenFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FraFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Otherwise a non-null root
        // only supplies layout parameters.
        return DataBindingUtil.<FraFullScreenBinding>inflate(inflater, R.layout.fra_full_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FraFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false yields a detached tree with no parent layout parameters.
        return DataBindingUtil.<FraFullScreenBinding>inflate(inflater, R.layout.fra_full_screen, null, false, bindingComponent);
    }

    public static FraFullScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FraFullScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from R.layout.fra_full_screen, since the layout id selects the
        // binding class returned.
        return (FraFullScreenBinding)bind(bindingComponent, view, R.layout.fra_full_screen);
    }
}
