/*
 * Full-screen call screen hosted by VideoActivity: it holds the remote, local and optional third
 * video surfaces in their own frames, each filling its frame, and forwards end call, back to
 * normal screen, camera toggle and camera switch to the activity. The layout calls the public
 * handler methods through setHandlers(this). The camera button's image follows
 * VideoActivity.isCameraOpen.
 */
package com.cyvazo.ddsw.fragments;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseFragment;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.video.VideoActivity;
import com.cyvazo.ddsw.databinding.FraFullScreenBinding;

/**
 * 全屏页
 */
@Route(path = "/fragment/fullscreen")
public class FullScreenFragment extends BaseFragment {

    private FraFullScreenBinding mDataBinding;

    @Override
    public void onInit() {

    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_full_screen, container, false);
        // Gives the layout this fragment as the handler for its click bindings.
        mDataBinding.setHandlers(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onSubscribeViewModel() {

    }

    /**
     * The remote surface fills the remote frame.
     */
    public void setRemoteView(SurfaceView surfaceView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mDataBinding.remoteVideo.addView(surfaceView, params);
    }

    public void removeRemoteView() {
        mDataBinding.remoteVideo.removeAllViews();
    }

    public void setLocalView(SurfaceView localView) {
        // The button image shows the current state: open_camera while the camera is on.
        if (((VideoActivity) getActivity()).isCameraOpen) {
            mDataBinding.btnCloseCamera.setBackground(getActivity().getResources().getDrawable(R.drawable.open_camera));
        } else {
            mDataBinding.btnCloseCamera.setBackground(getActivity().getResources().getDrawable(R.drawable.close_camera));
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mDataBinding.localVideo.addView(localView, params);
    }

    public void removeLocalView() {
        mDataBinding.localVideo.removeAllViews();
    }

    /**
     * The third frame is visible only while it holds a surface.
     */
    public void setThirdView(SurfaceView view) {
        mDataBinding.flThirdVideo.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mDataBinding.flThirdVideo.addView(view, params);
    }

    public void removeThirdView() {
        mDataBinding.flThirdVideo.setVisibility(View.GONE);
        mDataBinding.flThirdVideo.removeAllViews();
    }

    /**
     * Asks the activity to end the call with the confirmation text shown.
     */
    public void endCall(View view) {
        ((VideoActivity) getActivity()).endCall("您是否要结束通话？");
    }

    // 正常屏
    public void normalScreen(View view) {
        // Detaches all three surfaces before switching, because a view can have only one parent
        // and the normal screen adds them again.
        removeLocalView();
        removeRemoteView();
        removeThirdView();
        ((VideoActivity) getActivity()).normalScreen();
    }

    public void onVideoMuteClick(View view) {
        // Reads the state before onMuteVideoClicked toggles it, so turning the camera off shows
        // close_camera and removes the local surface, and turning it on re-adds it.
        if (((VideoActivity) getActivity()).isCameraOpen) {
            mDataBinding.btnCloseCamera.setBackground(getActivity().getResources().getDrawable(R.drawable.close_camera));
            mDataBinding.localVideo.removeAllViews();
        } else {
            mDataBinding.btnCloseCamera.setBackground(getActivity().getResources().getDrawable(R.drawable.open_camera));
            mDataBinding.localVideo.addView(((VideoActivity) getActivity()).getLocalSurface());
        }

        ((VideoActivity) getActivity()).onMuteVideoClicked();
    }

    public void onVideoSwitchClick(View view) {
        ((VideoActivity) getActivity()).onSwitchCameraClicked();
    }

    public void setTime(String timeTakes) {
        mDataBinding.callTime.setText(timeTakes);
    }
}
