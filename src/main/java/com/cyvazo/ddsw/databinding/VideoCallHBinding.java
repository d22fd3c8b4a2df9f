/*
 * Declares the binding type for the video_call_h layout. It exposes twenty-four of the layout's
 * views as public final fields, typed as buttons, text views, image views, frame, linear and
 * relative layouts, and two MyRatingBar widgets. A subclass passes the already-located views to
 * the protected constructor, which stores them in one fixed order. The static inflate and bind
 * helpers build that subclass through DataBindingUtil for this layout id. The type declares no
 * binding variables, setters or getters, so callers work with the views directly.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratenix.common.widget.MyRatingBar;
import com.cyvazo.ddsw.R;

public abstract class VideoCallHBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCloseCamera;
    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.Button btnEndCall;
    @NonNull
    public final android.widget.Button btnFlipCamera;
    @NonNull
    public final android.widget.Button btnFullScreen;
    @NonNull
    public final android.widget.Button btnTransFiles;
    @NonNull
    public final android.widget.TextView callName;
    @NonNull
    public final android.widget.TextView callTime;
    /**
     * One of two fields typed as MyRatingBar rather than a platform widget; the other is
     * ratingBar.
     */
    @NonNull
    public final MyRatingBar evaluateRatingBar;
    /**
     * Six FrameLayout fields are declared in this type: flThirdVideo, hideVideoView, localVideo,
     * localVideoHideBtn, localVideoShowBtn and remoteVideo.
     */
    @NonNull
    public final android.widget.FrameLayout flThirdVideo;
    @NonNull
    public final android.widget.FrameLayout hideVideoView;
    @NonNull
    public final android.widget.ImageView ivAvator;
    @NonNull
    public final android.widget.ImageView ivDianhua;
    @NonNull
    public final android.widget.ImageView ivTitle;
    @NonNull
    public final android.widget.LinearLayout llEvaluate;
    @NonNull
    public final android.widget.LinearLayout llWait;
    @NonNull
    public final android.widget.FrameLayout localVideo;
    @NonNull
    public final android.widget.FrameLayout localVideoHideBtn;
    @NonNull
    public final android.widget.FrameLayout localVideoShowBtn;
    @NonNull
    public final MyRatingBar ratingBar;
    @NonNull
    public final android.widget.FrameLayout remoteVideo;
    /**
     * This is the only RelativeLayout field. If that view's type changes in the layout, this
     * declaration and the matching constructor parameter must change with it.
     */
    @NonNull
    public final android.widget.RelativeLayout rlYewuyuan;
    @NonNull
    public final android.widget.TextView tvJobnum;
    @NonNull
    public final android.widget.TextView tvName;


    /**
     * Parameters come in alphabetical order of field name. The subclass must pass views in exactly
     * this order, because swapping adjacent arguments of the same type, such as the six Buttons,
     * would still compile and go unnoticed.
     */
    protected VideoCallHBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCloseCamera
        , android.widget.Button btnCommit
        , android.widget.Button btnEndCall
        , android.widget.Button btnFlipCamera
        , android.widget.Button btnFullScreen
        , android.widget.Button btnTransFiles
        , android.widget.TextView callName
        , android.widget.TextView callTime
        , MyRatingBar evaluateRatingBar
        , android.widget.FrameLayout flThirdVideo
        , android.widget.FrameLayout hideVideoView
        , android.widget.ImageView ivAvator
        , android.widget.ImageView ivDianhua
        , android.widget.ImageView ivTitle
        , android.widget.LinearLayout llEvaluate
        , android.widget.LinearLayout llWait
        , android.widget.FrameLayout localVideo
        , android.widget.FrameLayout localVideoHideBtn
        , android.widget.FrameLayout localVideoShowBtn
        , MyRatingBar ratingBar
        , android.widget.FrameLayout remoteVideo
        , android.widget.RelativeLayout rlYewuyuan
        , android.widget.TextView tvJobnum
        , android.widget.TextView tvName
    ) {
        // The base constructor runs first. _localFieldCount sizes the base class's table of
        // observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseCamera = btnCloseCamera;
        this.btnCommit = btnCommit;
        this.btnEndCall = btnEndCall;
        this.btnFlipCamera = btnFlipCamera;
        this.btnFullScreen = btnFullScreen;
        this.btnTransFiles = btnTransFiles;
        this.callName = callName;
        this.callTime = callTime;
        this.evaluateRatingBar = evaluateRatingBar;
        this.flThirdVideo = flThirdVideo;
        this.hideVideoView = hideVideoView;
        this.ivAvator = ivAvator;
        this.ivDianhua = ivDianhua;
        this.ivTitle = ivTitle;
        this.llEvaluate = llEvaluate;
        this.llWait = llWait;
        this.localVideo = localVideo;
        this.localVideoHideBtn = localVideoHideBtn;
        this.localVideoShowBtn = localVideoShowBtn;
        this.ratingBar = ratingBar;
        this.remoteVideo = remoteVideo;
        this.rlYewuyuan = rlYewuyuan;
        this.tvJobnum = tvJobnum;
        // Every field is final, so all twenty-four must be assigned here before the constructor
        // returns.
        this.tvName = tvName;
    }

    @NonNull
    public static VideoCallHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoCallHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Resolves the layout through R.layout.video_call_h. The cast holds because
        // DataBindingUtil builds the binding class registered for that layout.
        return (VideoCallHBinding) DataBindingUtil.inflate(inflater, R.layout.video_call_h, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VideoCallHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoCallHBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and returns a detached root, which the caller must add to a
        // container.
        return (VideoCallHBinding) DataBindingUtil.inflate(inflater, R.layout.video_call_h, null, false, bindingComponent);
    }

    public static VideoCallHBinding bind(@NonNull android.view.View view) {
        // Takes the same path as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VideoCallHBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Intended for a root view inflated from video_call_h. The cast assumes the binding found
        // for it is of this type.
        return (VideoCallHBinding)bind(bindingComponent, view, R.layout.video_call_h);
    }
}
