/*
 * Runs the customer side of a video call with one or two remote service seats, using an RTC engine
 * for media and an RTM client plus an event bus for control messages. Startup joins as
 * broadcaster, reports the answer to the server and starts a one-second call timer. Remote
 * surfaces go into a main or a third slot as their first frames are decoded, and can move into a
 * full-screen fragment and back. Bus events drive file downloads, payment dialogs, proof images
 * and remote hang-up, while LiveData observers react to the view model's network results. Ending
 * the call, locally or remotely, swaps the call UI for a rating panel whose submission finishes
 * the activity.
 */
package com.cyvazo.ddsw.activitys.video;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.DocumentsContract;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.common.util.SavePhoto;
import com.bratenix.common.widget.MyRatingBar;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.HttpUnionPayBean;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpApplyVideoCallBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpSiteInfoBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpUploadBean;
import com.bratenix.coremodel.event.CommonImEvent;
import com.bratenix.coremodel.event.DownloadEvent;
import com.bratenix.coremodel.rtc.Constants;
import com.bratenix.coremodel.rtc.LocalStatsData;
import com.bratenix.coremodel.rtc.RemoteStatsData;
import com.bratenix.coremodel.rtc.StatsData;
import com.bratenix.coremodel.rtm.IMUtils;
import com.bratenix.coremodel.viewmodel.CallVideoViewModel;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cyvazo.ddsw.ProofDialog;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActVideoCallBinding;
import com.cyvazo.ddsw.fragments.FullScreenFragment;
import com.cyvazo.ddsw.tools.CodeCreator;
import com.cyvazo.ddsw.widgets.DownloadFilePrgressDialog;
import com.cyvazo.ddsw.widgets.GoMixturePayDialog;
import com.cyvazo.ddsw.widgets.MixturePayInfoDialog;
import com.cyvazo.ddsw.widgets.PayInfoDialog;
import com.cyvazo.ddsw.widgets.SavePhotoDialog;
import com.cyvazo.ddsw.widgets.YsfDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;
import com.yalantis.ucrop.util.FileUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * rtcEngine(), statsManager() and config() are inherited from RtcBaseActivity, and so are the
 * engine callbacks overridden below. CustomAdapt lets isBaseOnWidth and getSizeInDp set AutoSize's
 * screen adaptation for this activity alone.
 */
@Route(path = "/activity/video")
public class VideoActivity extends RtcBaseActivity implements CustomAdapt {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initUI must run before initData. It creates the full-screen fragment and the local preview,
     * and the timer started in initData posts ticks that write into both the call-time view and
     * that fragment.
     */
    @Override
    public void onInit() {
        initUI();
        initData();
    }


    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(CallVideoViewModel.class);
    }

    /**
     * Every other method reaches views through mDataBinding.includeinfo, so any of them that
     * touches a view relies on this binding already being set.
     */
    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_video_call);
    }

    @Override
    public void onSubscribeViewModel() {

        // Called once per finished download. An empty string means that download failed; anything
        // else means it succeeded. Downloads are chained: each success pops the next path, and the
        // seat hears the outcome only when the stack runs empty. Example: a type 13 request with
        // three paths, where confirm pops one and this observer pops the other two, then reports
        // status "1".
        mViewModel.getDownloadLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A failure aborts the whole batch. The seat gets status "0", and mFileSiteNum is
                // cleared so a new request is accepted. A result dialog replaces the progress
                // dialog. Paths still on the stack stay there until the next request clears them.
                if (TextUtils.isEmpty(s)) {
                    MyToastUtils.info("下载失败");
                    mViewModel.notifyFileStatus("0", mFileSiteNum);
                    mFileSiteNum = "";
                    isDownloadFiles = false;
                    if (mDownloadFilePrgressDialog != null) mDownloadFilePrgressDialog.dismiss();
                    mDownloadFileResultDialog = new DownloadFilePrgressDialog(VideoActivity.this);
                    mDownloadFileResultDialog.setTitle("提示");
                    mDownloadFileResultDialog.setHint("下载失败，请联系客服人员重新传输文件！");
                    // Both buttons of the result dialog only dismiss it; the transfer state was
                    // already reset above.
                    mDownloadFileResultDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mDownloadFileResultDialog != null) mDownloadFileResultDialog.dismiss();
                        }
                    });
                    mDownloadFileResultDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mDownloadFileResultDialog != null) mDownloadFileResultDialog.dismiss();
                        }
                    });
                    mDownloadFileResultDialog.show();
                } else {
                    // Success with nothing left to fetch. Status "1" is sent for the seat held in
                    // mFileSiteNum, so that field must be read before it is cleared on the
                    // following line.
                    if (mDownloadFileList.size() == 0) {
                        MyToastUtils.info("文件下载完成");
                        if (mDownloadFilePrgressDialog != null) mDownloadFilePrgressDialog.dismiss();
                        mViewModel.notifyFileStatus("1", mFileSiteNum);
                        mFileSiteNum = "";
                        isDownloadFiles = false;
                        mDownloadFileResultDialog = new DownloadFilePrgressDialog(VideoActivity.this);
                        mDownloadFileResultDialog.setTitle("提示");
                        mDownloadFileResultDialog.setHint("文件下载完成,文件保存在存储根目录的ystDownload文件夹下,您可以通过我的-传输资料功能查看！");
                        mDownloadFileResultDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mDownloadFileResultDialog != null) mDownloadFileResultDialog.dismiss();
                            }
                        });
                        mDownloadFileResultDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mDownloadFileResultDialog != null) mDownloadFileResultDialog.dismiss();
                            }
                        });
                        mDownloadFileResultDialog.show();
                    } else {
                        // Files remain, so the progress dialog stays open and onDownloadEvent
                        // keeps numbering files from the stack size.
                        mViewModel.downloadRemoteFile(VideoActivity.this, mDownloadFileList.pop(), true);
                    }

                }

            }
        });

        // The activity finishes 500 ms after the rating result whether or not it was accepted, so
        // a failed rating cannot be retried from this screen.
        mViewModel.getRateLiveData().observe(this, new Observer<BaseResponseData>() {
            @Override
            public void onChanged(@Nullable BaseResponseData baseResponseData) {
                dismissNetDialog();
                if (baseResponseData.isSuccess()) {
                    MyToastUtils.info("评价成功");
                } else {
                    MyToastUtils.info("评价失败：" + baseResponseData.getMsg());
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);

            }
        });

        // Result of an uploadFiles call started in onActivityResult. It closes the progress dialog
        // shown there and toasts success or failure.
        mViewModel.getUploadFileLiveData().observe(this, new Observer<HttpUploadBean>() {
            @Override
            public void onChanged(@Nullable HttpUploadBean httpUploadBean) {
                dismissNetDialog();

                if (httpUploadBean.isSuccess()) {
                    MyToastUtils.info("上传完成");
                } else {
                    MyToastUtils.info("上传失败，请重试");
                }
            }
        });

        // Refreshes the seat panel after getSeatInfo, which removeRemoteUser calls when the third
        // seat is promoted. A score below 1 is shown as five stars, for example "0.5" gives 5 and
        // "3.5" gives 3.5. An empty or unparsable score leaves the stars as they were, which is
        // five from initUI unless an earlier response changed them.
        mViewModel.getSiteInfoLiveData().observe(this, new Observer<HttpSiteInfoBean>() {
            @Override
            public void onChanged(@Nullable HttpSiteInfoBean httpSiteInfoBean) {
                dismissNetDialog();
                if (httpSiteInfoBean.isSuccess() && httpSiteInfoBean.getData() != null) {
                    // Once a seat is known, the seat details replace the phone icon.
                    mDataBinding.includeinfo.rlYewuyuan.setVisibility(View.VISIBLE);
                    mDataBinding.includeinfo.ivDianhua.setVisibility(View.GONE);
                    Glide.with(VideoActivity.this).load(httpSiteInfoBean.getData().getImage()).into(mDataBinding.includeinfo.ivAvator);
                    mDataBinding.includeinfo.tvJobnum.setText("工号:" + httpSiteInfoBean.getData().getCustomerJobNumber());
                    if (TextUtils.isEmpty(httpSiteInfoBean.getData().getScore())) {

                    } else {
                        try {
                            if (Float.valueOf(httpSiteInfoBean.getData().getScore()) < 1) {
                                mDataBinding.includeinfo.ratingBar.setStar(5);
                            } else {
                                mDataBinding.includeinfo.ratingBar.setStar(Float.valueOf(httpSiteInfoBean.getData().getScore()));
                            }

                        } catch (Exception e) {

                        }

                    }
                } else {
                    MyToastUtils.info("获取坐席工作人员信息失败");
                }
            }
        });

        // Response to answerServer from initData. It fills the seat panel exactly as the site-info
        // observer does, then notifies the seat over RTM.
        mViewModel.getAnswerServerLiveData().observe(this, new Observer<HttpSiteInfoBean>() {
            @Override
            public void onChanged(@Nullable HttpSiteInfoBean httpSiteInfoBean) {
                dismissNetDialog();
                if (httpSiteInfoBean.isSuccess()) {
                    mDataBinding.includeinfo.rlYewuyuan.setVisibility(View.VISIBLE);
                    mDataBinding.includeinfo.ivDianhua.setVisibility(View.GONE);
                    Glide.with(VideoActivity.this).load(httpSiteInfoBean.getData().getImage()).into(mDataBinding.includeinfo.ivAvator);
                    mDataBinding.includeinfo.tvJobnum.setText("工号:" + httpSiteInfoBean.getData().getCustomerJobNumber());
                    if (TextUtils.isEmpty(httpSiteInfoBean.getData().getScore())) {

                    } else {
                        try {
                            if (Float.valueOf(httpSiteInfoBean.getData().getScore()) < 1) {
                                mDataBinding.includeinfo.ratingBar.setStar(5);
                            } else {
                                mDataBinding.includeinfo.ratingBar.setStar(Float.valueOf(httpSiteInfoBean.getData().getScore()));
                            }

                        } catch (Exception e) {

                        }

                    }


                    // The seat is addressed by the seat number from the response. The text carries
                    // msgType 555 and this call's recordCode. Offline messaging is enabled so the
                    // message can be stored for a peer that is not online, and send failures are
                    // only logged.
                    if (IMUtils.getInstance(VideoActivity.this).getRtmClient() != null) {

                        RtmMessage message = IMUtils.getInstance(VideoActivity.this).getRtmClient().createMessage();
                        message.setText("{\"msgType\":\"555\",\"recordCode\":\"" + mRecordCode + "\"}");
                        SendMessageOptions op = new SendMessageOptions();
                        op.enableOfflineMessaging = true;
                        IMUtils.getInstance(VideoActivity.this).getRtmClient().sendMessageToPeer(httpSiteInfoBean.getData().getSeatNumber(), message, op, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {

                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                LogUtils.d("qinyy", "IM send error " + errorInfo.getErrorDescription() + errorInfo.getErrorCode());
                            }
                        });
                    }

                } else {
                    MyToastUtils.info("获取坐席工作人员信息失败");
                }
            }
        });

        // Result of unionPayFlashoverQRCode from pay type 2. A non-empty URL is opened with
        // ACTION_VIEW so the system picks the handling app; a null bean or empty URL only closes
        // the progress dialog.
        mViewModel.getUnionPayBeanLiveData().observe(this, new Observer<HttpUnionPayBean>() {
            @Override
            public void onChanged(@Nullable HttpUnionPayBean httpUnionPayBean) {
                dismissNetDialog();
                if (httpUnionPayBean != null && !TextUtils.isEmpty(httpUnionPayBean.getUrl())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(httpUnionPayBean.getUrl()));//Url 就是你要打开的网址
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Keeps the screen on during the call, starts the local preview and wires each call control.
     * The seat panel starts hidden, with the phone icon shown, until a seat response arrives. Both
     * rating bars start at five stars, matching evaluateScore's initial 5.
     */
    private void initUI() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        startBroadcast();

        mDataBinding.includeinfo.ratingBar.setStar(5);
        mDataBinding.includeinfo.evaluateRatingBar.setStar(5);

        //业务员布局
        mDataBinding.includeinfo.rlYewuyuan.setVisibility(View.GONE);
        mDataBinding.includeinfo.ivDianhua.setVisibility(View.VISIBLE);
        mDataBinding.includeinfo.btnEndCall.setVisibility(View.VISIBLE);
        mDataBinding.includeinfo.callTime.setVisibility(View.VISIBLE);

        // Opens a bottom sheet of upload sources. Each choice starts another activity for a
        // result, and onActivityResult turns the returned paths into one uploadFiles call for the
        // current seat and record.
        mDataBinding.includeinfo.btnTransFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogView = LayoutInflater.from(VideoActivity.this).inflate(R.layout.bottom_sheet_layout, null);
                // onStart runs after setContentView below has placed dialogView inside the sheet's
                // FrameLayout, so the parent lookup finds the sheet and can force it fully
                // expanded instead of the default collapsed height.
                final BottomSheetDialog dialog = new BottomSheetDialog(VideoActivity.this) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        FrameLayout bottomSheet = (FrameLayout) dialogView.getParent();
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        if (behavior != null) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                };
                TextView mTakePhoto = (TextView) dialogView.findViewById(R.id.tv_take_photo);
                TextView mPhotoAlbum = (TextView) dialogView.findViewById(R.id.tv_photo_album);
                TextView mCance = (TextView) dialogView.findViewById(R.id.tv_cancel);
                TextView mHistory = (TextView) dialogView.findViewById(R.id.tv_history);
                TextView mFile = (TextView) dialogView.findViewById(R.id.tv_file);
                mHistory.setVisibility(View.VISIBLE);
                // Opens the history screen with fromCall set to true. Its result returns under
                // SEND_HISTORY_REQUEST_CODE as a string list in the "result" extra.
                mHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putBoolean("fromCall", true);
                        startActivityForResultByRouter("/activity/filehistory", SEND_HISTORY_REQUEST_CODE, b);
                        dialog.dismiss();
                    }
                });
                mTakePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns a single photo path under CAMERA_REQUEST_CODE, which
                        // onActivityResult reads from the "result" string extra.
                        ISCameraConfig config = new ISCameraConfig.Builder()
                                .needCrop(false)
                                .cropSize(1, 1, 150, 150)
                                .build();

                        ISNav.getInstance().toCameraActivity(VideoActivity.this, config, CAMERA_REQUEST_CODE);
                        dialog.dismiss();
                    }
                });
                mPhotoAlbum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Multi-select picker capped at nine images, with no crop and no in-list
                        // camera. The chosen paths come back as a string list under
                        // PHOTO_ALBUM_REQUEST_CODE.
                        ISListConfig config = new ISListConfig.Builder()
                                .multiSelect(true)
                                .rememberSelected(false)
                                .btnBgColor(Color.GRAY)
                                .btnTextColor(Color.BLUE)
                                .statusBarColor(Color.parseColor("#3F51B5"))
                                .title("图片")
                                .titleColor(Color.WHITE)
                                .titleBgColor(Color.parseColor("#3F51B5"))
                                .cropSize(1, 1, 200, 200)
                                .needCrop(false)
                                .needCamera(false)
                                .maxNum(9)
                                .build();
                        ISNav.getInstance().toListActivity(VideoActivity.this, config, PHOTO_ALBUM_REQUEST_CODE);
                        dialog.dismiss();
                    }
                });
                mFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Creates the ystDownload folder under shared storage if it is missing; it
                        // is the folder named in the download-complete hint. From Android N a
                        // document picker is asked to open at that folder through a document URI.
                        // Older versions point ACTION_GET_CONTENT at the folder's parent, the
                        // storage root.
                        String rootPath = Environment.getExternalStoragePublicDirectory("") + "/ystDownload";
                        File file = new File(rootPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:ystDownload/");
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                            startActivityForResult(intent, FILE_REQUEST_CODE);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setDataAndType(Uri.fromFile(file.getParentFile()), "*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, FILE_REQUEST_CODE);
                        }

                        dialog.dismiss();
                    }
                });
                mCance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(dialogView);
                dialog.show();
            }
        });

        // The float rating is truncated before sending, so 4.5 stars becomes "4". The rate
        // observer then closes the activity.
        mDataBinding.includeinfo.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNetDialog();
                mViewModel.rate((int) evaluateScore + "", mRecordCode);
            }
        });

        mDataBinding.includeinfo.btnEndCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCall("您是否要结束通话？");
            }
        });

        // Keeps the latest star value for the commit button; it stays 5 if the user never touches
        // the bar.
        mDataBinding.includeinfo.evaluateRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                evaluateScore = RatingCount;
            }
        });
        // The fragment is added into the call area once and hidden. After that, the same three
        // SurfaceViews move between the normal containers and this fragment instead of being
        // recreated.
        mFullScreenFragment = (FullScreenFragment) getFragment("/fragment/fullscreen");
        addFragment(mFullScreenFragment, R.id.video_call_area);
        hideFragment(mFullScreenFragment);
        isFullScreen = false;

        // A SurfaceView can have only one parent, so each surface is removed from its normal
        // container before the fragment takes it; normalScreen does the reverse. Each move has its
        // own try, so one failing move does not stop the others.
        mDataBinding.includeinfo.btnFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(mFullScreenFragment);
                isFullScreen = true;
                if (firstSeatSurface != null) {
                    try {
                        mDataBinding.includeinfo.remoteVideo.removeView(firstSeatSurface);
                        mFullScreenFragment.setRemoteView(firstSeatSurface);
                    } catch (Exception e) {

                    }

                }
                if (localSurface != null) {
                    try {
                        mDataBinding.includeinfo.localVideo.removeView(localSurface);
                        mFullScreenFragment.setLocalView(localSurface);
                    } catch (Exception e) {

                    }

                }
                if (thirdSeatSurface != null) {
                    try {
                        mDataBinding.includeinfo.flThirdVideo.removeView(thirdSeatSurface);
                        mFullScreenFragment.setThirdView(thirdSeatSurface);
                    } catch (Exception e) {

                    }

                }
            }
        });

        mDataBinding.includeinfo.btnCloseCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMuteVideoClicked();
            }
        });

        // Flip and camera buttons only become visible once renderRemoteUser shows a remote stream.
        mDataBinding.includeinfo.btnFlipCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchCameraClicked();
            }
        });
    }


    /**
     * Asks before ending the call. A second call while the dialog is showing is ignored, which
     * matters because removeRemoteUser can call this after a delay while the user already has the
     * dialog open. isEnded, set on confirm, makes later back presses do nothing.
     */
    public void endCall(String message) {
        if (mEndCallDialog != null && mEndCallDialog.isShowing()) {
            return;
        }
        mEndCallDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("结束通话")
                .setMessage(message)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Reports the end with seat, record, channel and the "identifier" launch
                        // extra. It then hides the call controls and video areas, shows the rating
                        // panel, and leaves the channel after detaching this activity's engine
                        // handler.
                        mViewModel.endCall(mSiteNum, mRecordCode, mChannelId, getIntent().getStringExtra("identifier"));
                        MyToastUtils.info("通话已结束");
                        mDataBinding.includeinfo.btnEndCall.setVisibility(View.GONE);
                        mDataBinding.includeinfo.callTime.setVisibility(View.GONE);
                        mDataBinding.includeinfo.llWait.setVisibility(View.GONE);
                        mDataBinding.includeinfo.flThirdVideo.setVisibility(View.GONE);
                        mDataBinding.includeinfo.llEvaluate.setVisibility(View.VISIBLE);
                        mDataBinding.includeinfo.btnTransFiles.setVisibility(View.GONE);
                        mDataBinding.includeinfo.remoteVideo.setVisibility(View.GONE);
                        mDataBinding.includeinfo.localVideo.setVisibility(View.GONE);
                        mDataBinding.includeinfo.btnFullScreen.setVisibility(View.GONE);
                        mDataBinding.includeinfo.btnFlipCamera.setVisibility(View.GONE);
                        mDataBinding.includeinfo.btnCloseCamera.setVisibility(View.GONE);

                        hideFragment(mFullScreenFragment);
                        isFullScreen = false;
                        isEnded = true;
                        removeRtcEventHandler(VideoActivity.this);
                        rtcEngine().leaveChannel();
                    }
                })
                .create(R.style.QMUI_Dialog);
        mEndCallDialog.show();
    }


    /**
     * Reads the call parameters from the launch extras; getExtras() is dereferenced directly, so
     * the launcher must supply them. The channel name goes into the shared config, and the server
     * is told the call was answered, with the user's id number and a random uid.
     */
    private void initData() {
        mVideoDimension = Constants.VIDEO_DIMENSIONS[
                config().getVideoDimenIndex()];
        mHttpApplyVideoCallBean = (HttpApplyVideoCallBean) getIntent().getExtras().getSerializable("applyCallInfo");

        mChannelId = getIntent().getExtras().getString("channelId");
        mSiteNum = getIntent().getExtras().getString("siteNum");
        mRecordCode = getIntent().getExtras().getString("recordCode");
        config().setChannelName(mChannelId);
        // Math.random() is in [0,1), so the product truncates to 0..8999999 and the uid lands in
        // 40000000..48999999. For example, 0.25 gives 2250000 + 40000000 = 42250000.
        mUid = (int) (Math.random() * 9000000);
        mUid = mUid + 40000000;
        mViewModel.answerServer(mSiteNum, mRecordCode, SharedPreUtil.getInstance().getUser().getIdNumber(), mUid + "");
        // Registering starts delivery of the @Subscribe download and IM events; onDestroy
        // unregisters.
        RxBus2.getInstance().register(this);

        startTimer();
    }

    private static final int DELAY_EXIT = 101;
    /**
     * Bound to the main looper so the timer thread never touches views itself. TIME_UPDATE redraws
     * the elapsed time in both the normal view and the full-screen fragment, and DELAY_EXIT
     * finishes the activity.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_UPDATE:
                    mDataBinding.includeinfo.callTime.setText(formatTimeFString(mAutoTime));
                    mFullScreenFragment.setTime(formatTimeFString(mAutoTime));
                    break;
                case DELAY_EXIT:
                    finish();
                    break;
            }
        }
    };


    private CallVideoViewModel mViewModel;
    private ActVideoCallBinding mDataBinding;
    private VideoEncoderConfiguration.VideoDimensions mVideoDimension;
    private HttpApplyVideoCallBean mHttpApplyVideoCallBean;
    private SurfaceView localSurface;
    private SurfaceView firstSeatSurface;
    private SurfaceView thirdSeatSurface;
    private String mFirstUid;    //第一坐席的uid
    private String mThirdUid;   //第三坐席的uid
    private String mThirdSiteNum;   //第三坐席的坐席号
    private String mSiteNum;    //坐席号
    /**
     * Remote uids that already have a surface. renderRemoteUser uses it to skip repeated decode
     * callbacks and to tell the first stream from later ones.
     */
    private HashMap<Integer, SurfaceView> mSurfaceViewHashMap = new HashMap<>();
    private String mChannelId;
    /**
     * Set to 1 by event type 11 and to 2 by type 12.
     */
    private int mode = 0;
    private String mZjUid;    //专家uid
    private static final String TAG = "VideoActivity";
    private static final int CAMERA_REQUEST_CODE = 300;
    private static final int PHOTO_ALBUM_REQUEST_CODE = 301;
    private static final int SEND_HISTORY_REQUEST_CODE = 302;
    private static final int FILE_REQUEST_CODE = 303;
    private static final int TIME_UPDATE = 100;
    private String mRecordCode;
    private AlertDialog mDialog;
    private MixturePayInfoDialog mMixturePayInfoDialog;
    private PayInfoDialog mPayInfoDialog;
    private Bitmap mQrCode;
    private Bitmap mQrCodeLayout;
    private SavePhotoDialog mSavePhotoDialog;
    private GoMixturePayDialog mGoMixturePayDialog;
    private ProofDialog mProofDialog;
    private YsfDialog mYsfDialog;

    /**
     * Seat number of the file transfer in progress, with empty meaning none. While it is
     * non-empty, any new transfer request is answered with status "2".
     */
    private String mFileSiteNum = "";
    private boolean isEnded = false;
    private SavePhoto mSavePhoto = new SavePhoto(this);
    private FullScreenFragment mFullScreenFragment;

    /**
     * Elapsed call seconds. It is incremented on the timer thread and read on the main thread when
     * formatting.
     */
    private int mAutoTime = 0;
    private ScheduledExecutorService mService;
    private float evaluateScore = 5;
    private DownloadFilePrgressDialog mDownloadFilePrgressDialog;
    private DownloadFilePrgressDialog mDownloadFileResultDialog;

    /**
     * True once the user confirmed a download. It decides whether cancel only hides the progress
     * dialog or also declines the request.
     */
    private boolean isDownloadFiles = false;
    /**
     * Pending remote paths, popped one per download. Because a stack pops the last path first, the
     * last path in a request is fetched first.
     */
    private Stack<String> mDownloadFileList = new Stack<>();
    /**
     * Number of files in the current request. onDownloadEvent subtracts the stack size from it to
     * number the file being fetched.
     */
    private int mDownloadNum = 0;
    public boolean isCameraOpen = true;
    private boolean isFullScreen = false;
    private QMUIDialog mEndCallDialog;
    private CommonImEvent mDownloadImEvent;

    /**
     * A single-thread scheduled executor ticks once a second, with the first tick after one
     * second. Each tick increments mAutoTime and posts TIME_UPDATE to the main handler; onDestroy
     * stops it with shutdownNow.
     */
    public void startTimer() {
        if (mService == null) {
            mService = Executors.newScheduledThreadPool(1);
        }
        mService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                mAutoTime++;
                mHandler.sendEmptyMessage(TIME_UPDATE);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }


    /**
     * Creates the local preview for uid 0 and places it full size in the local container.
     * localSurface keeps it so full screen, mute and normalScreen can move it later. Web SDK
     * interoperability is switched on before the preview is prepared.
     */
    private void startBroadcast() {
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);

        rtcEngine().enableWebSdkInteroperability(true);
        SurfaceView surface = prepareRtcVideo(0, true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        localSurface = surface;
        mDataBinding.includeinfo.localVideo.addView(surface, layoutParams);
    }

    /**
     * Teardown used by onDestroy. It switches to the audience role, removes the local video,
     * leaves the channel and clears the local container. It runs even when endCall or a type 6
     * event has already left the channel.
     */
    private void stopBroadcast() {
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
        removeRtcVideo(0, true);
        rtcEngine().leaveChannel();
        mDataBinding.includeinfo.localVideo.removeAllViews();
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        LogUtils.d("qinyy", "join Channel Success " + uid);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    /**
     * Engine callbacks are not delivered on the main thread, so the slot changes are posted to the
     * UI thread.
     */
    @Override
    public void onUserOffline(final int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeRemoteUser(uid);
            }
        });

    }

    /**
     * Puts each existing surface back into its normal container and hides the fragment. The
     * fragment must already have released them, since addView throws for a view that still has a
     * parent.
     */
    public void normalScreen() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (localSurface != null) {
            mDataBinding.includeinfo.localVideo.addView(localSurface, layoutParams);
        }
        if (firstSeatSurface != null) {
            mDataBinding.includeinfo.remoteVideo.addView(firstSeatSurface, layoutParams);
        }
        if (thirdSeatSurface != null) {
            mDataBinding.includeinfo.flThirdVideo.addView(thirdSeatSurface, layoutParams);
        }
        hideFragment(mFullScreenFragment);
        isFullScreen = false;
    }

    public SurfaceView getLocalSurface() {
        return localSurface;
    }

    /**
     * Back never closes the activity directly. Before the end it asks to end the call, with the
     * same teardown as endCall's confirm. Once ended it is ignored, so leaving goes through the
     * rating commit or onLeaveClicked.
     */
    @Override
    public void onBackPressed() {
        if (isEnded) {
            return;
        }
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("结束通话")
                .setMessage("您是否要结束通话？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        mViewModel.endCall(mSiteNum, mRecordCode, mChannelId, getIntent().getStringExtra("identifier"));
                        MyToastUtils.info("通话已结束");
                        mDataBinding.includeinfo.btnEndCall.setVisibility(View.GONE);
                        mDataBinding.includeinfo.callTime.setVisibility(View.GONE);
                        mDataBinding.includeinfo.llWait.setVisibility(View.GONE);
                        mDataBinding.includeinfo.llEvaluate.setVisibility(View.VISIBLE);
                        hideFragment(mFullScreenFragment);
                        isFullScreen = false;
                        mDataBinding.includeinfo.btnFullScreen.setVisibility(View.GONE);
                        mDataBinding.includeinfo.btnFlipCamera.setVisibility(View.GONE);
                        mDataBinding.includeinfo.btnCloseCamera.setVisibility(View.GONE);
                        mDataBinding.includeinfo.btnTransFiles.setVisibility(View.GONE);
                        mDataBinding.includeinfo.remoteVideo.setVisibility(View.GONE);
                        mDataBinding.includeinfo.flThirdVideo.setVisibility(View.GONE);
                        mDataBinding.includeinfo.localVideo.setVisibility(View.GONE);
                        isEnded = true;
                        removeRtcEventHandler(VideoActivity.this);
                        rtcEngine().leaveChannel();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    /**
     * Rendering starts when a remote user's first video frame is decoded, not when the user joins,
     * because onUserJoined does nothing. The work is moved to the UI thread.
     */
    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderRemoteUser(uid);
            }
        });

    }

    /**
     * The first uid with video takes the main remote slot and becomes mFirstUid. Any later uid
     * goes to the third slot and overwrites mThirdUid and thirdSeatSurface. Example: uids 7, 9,
     * then 11 give 7 the main slot and 9 the third, then 11 replaces 9 there while 9 stays a key
     * in the map. Repeated callbacks for a known uid return early.
     */
    private void renderRemoteUser(int uid) {
        LogUtils.d("qinyy", "renderRemoteUser uid " + uid);
        if (mSurfaceViewHashMap.size() > 0) {
            if (mSurfaceViewHashMap.containsKey(uid)) {
                return;
            }
        }
        SurfaceView surface = prepareRtcVideo(uid, false);
        String uidStr = String.valueOf(uid);
        mDataBinding.includeinfo.btnFullScreen.setVisibility(View.VISIBLE);
        mDataBinding.includeinfo.btnCloseCamera.setVisibility(View.VISIBLE);
        mDataBinding.includeinfo.btnFlipCamera.setVisibility(View.VISIBLE);
        if (mSurfaceViewHashMap.size() == 0) {
            mFirstUid = uidStr;
            firstSeatSurface = surface;
            mSurfaceViewHashMap.put(uid, surface);

            mDataBinding.includeinfo.remoteVideo.removeAllViews();
            mFullScreenFragment.removeRemoteView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // In full screen the surface is handed to the fragment; otherwise it fills the
            // container. Either way the old view is cleared from both first.
            if (isFullScreen) {
                mFullScreenFragment.setRemoteView(firstSeatSurface);
            } else {
                mDataBinding.includeinfo.remoteVideo.addView(surface, layoutParams);
            }

            // End-call and timer views reappear only while the rating panel is hidden, so a stream
            // arriving after the end does not bring them back.
            if (mDataBinding.includeinfo.llEvaluate.getVisibility() != View.VISIBLE) {
                mDataBinding.includeinfo.btnEndCall.setVisibility(View.VISIBLE);
                mDataBinding.includeinfo.callTime.setVisibility(View.VISIBLE);
            }

        } else {
            mThirdUid = uidStr;
            thirdSeatSurface = surface;

            mSurfaceViewHashMap.put(uid, surface);
            mDataBinding.includeinfo.flThirdVideo.setVisibility(View.VISIBLE);
            mDataBinding.includeinfo.flThirdVideo.removeAllViews();
            mFullScreenFragment.removeThirdView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (isFullScreen) {
                mFullScreenFragment.setThirdView(thirdSeatSurface);
            } else {
                mDataBinding.includeinfo.flThirdVideo.addView(surface, layoutParams);
            }
            if (mDataBinding.includeinfo.llEvaluate.getVisibility() != View.VISIBLE) {
                mDataBinding.includeinfo.btnEndCall.setVisibility(View.VISIBLE);
                mDataBinding.includeinfo.callTime.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Removes the engine video first, then updates the slots. A uid matching neither slot has only
     * its video removed.
     */
    private void removeRemoteUser(int uid) {

        removeRtcVideo(uid, false);

        LogUtils.d("qinyy", "removeRemoteUser uid " + uid);
        String uidStr = String.valueOf(uid);
        if (uidStr.equals(mFirstUid)) {
            firstSeatSurface = null;

            mSurfaceViewHashMap.remove(uid);
            mDataBinding.includeinfo.remoteVideo.removeAllViews();
            mFullScreenFragment.removeRemoteView();
            // If the first seat leaves while a third seat exists, the third surface is promoted
            // into the main slot. mSiteNum switches to mThirdSiteNum, and getSeatInfo refreshes
            // the seat panel through the site-info observer.
            if (thirdSeatSurface != null) {
                mDataBinding.includeinfo.flThirdVideo.removeAllViews();
                mFullScreenFragment.removeThirdView();
                mDataBinding.includeinfo.flThirdVideo.setVisibility(View.GONE);
                firstSeatSurface = thirdSeatSurface;
                thirdSeatSurface = null;
                if (isFullScreen) {
                    mFullScreenFragment.setRemoteView(firstSeatSurface);
                } else {
                    mDataBinding.includeinfo.remoteVideo.addView(firstSeatSurface);
                }

                mFirstUid = mThirdUid;
                mThirdUid = "";

                mSiteNum = mThirdSiteNum;
                mViewModel.getSeatInfo(mSiteNum);

            }
        } else if (uidStr.equals(mThirdUid)) {
            thirdSeatSurface = null;
            mThirdUid = "";
            mThirdSiteNum = "";
            mSurfaceViewHashMap.remove(uid);
            mDataBinding.includeinfo.flThirdVideo.removeAllViews();
            mDataBinding.includeinfo.flThirdVideo.setVisibility(View.GONE);
            mFullScreenFragment.removeThirdView();
        }


        // With no remote video left, the hang-up prompt waits three seconds and checks again, so a
        // seat whose video is rendered again in that window cancels it. The prompt is also skipped
        // when the activity is finishing or the rating panel is already visible.
        if (thirdSeatSurface == null && firstSeatSurface == null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    if (thirdSeatSurface == null && firstSeatSurface == null) {
                        if (mDataBinding.includeinfo.llEvaluate.getVisibility() != View.VISIBLE) {
                            endCall("客服连接断开，是否立即挂断？");
                        }

                    }
                }
            }, 3000);

            mDataBinding.includeinfo.btnFullScreen.setVisibility(View.GONE);
            mDataBinding.includeinfo.btnCloseCamera.setVisibility(View.GONE);
            mDataBinding.includeinfo.btnFlipCamera.setVisibility(View.GONE);
        }

    }


    /**
     * Local statistics live under key 0, the uid of the local preview. Width and height come from
     * the configured encoder dimension, not the encoded frame size logged above.
     */
    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        if (!statsManager().isEnabled()) return;

        Log.d(TAG, "local video width " + stats.encodedFrameWidth + "  video width " + stats.encodedFrameHeight + "  local aulity adpt indication " + stats.qualityAdaptIndication);
        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) return;

        data.setWidth(mVideoDimension.width);
        data.setHeight(mVideoDimension.height);
        data.setFramerate(stats.sentFrameRate);
    }

    /**
     * Copies session-wide delay, bitrates, CPU use and loss into the local record. Nothing is kept
     * when stats are disabled or no record exists for key 0.
     */
    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (!statsManager().isEnabled()) return;

        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) return;

        data.setLastMileDelay(stats.lastmileDelay);
        data.setVideoSendBitrate(stats.txVideoKBitRate);
        data.setVideoRecvBitrate(stats.rxVideoKBitRate);
        data.setAudioSendBitrate(stats.txAudioKBitRate);
        data.setAudioRecvBitrate(stats.rxAudioKBitRate);
        data.setCpuApp(stats.cpuAppUsage);
        data.setCpuTotal(stats.cpuTotalUsage);
        data.setSendLoss(stats.txPacketLossRate);
        data.setRecvLoss(stats.rxPacketLossRate);
    }

    /**
     * Converts quality levels to text for the reporting uid. Uids without a stats record are
     * dropped.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (!statsManager().isEnabled()) return;
        Log.d("qinyy", "onNetworkQuality uid " + uid + "  txQuality  " + txQuality + "   rxQuality  " + rxQuality);
        StatsData data = statsManager().getStatsData(uid);
        if (data == null) return;

        data.setSendQuality(statsManager().qualityToString(txQuality));
        data.setRecvQuality(statsManager().qualityToString(rxQuality));
    }

    /**
     * Remote video stats are stored per stats.uid; uids without a record are skipped.
     */
    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        if (!statsManager().isEnabled()) return;
        Log.d(TAG, "remote video width " + stats.width + "  video width " + stats.height);
        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) return;

        data.setWidth(stats.width);
        data.setHeight(stats.height);
        data.setFramerate(stats.rendererOutputFrameRate);
        data.setVideoDelay(stats.delay);
    }

    /**
     * Audio delay, jitter, loss and quality text go into the same per-uid remote record as the
     * video stats.
     */
    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) return;

        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) return;

        data.setAudioNetDelay(stats.networkTransportDelay);
        data.setAudioNetJitter(stats.jitterBufferDelay);
        data.setAudioLoss(stats.audioLossRate);
        data.setAudioQuality(statsManager().qualityToString(stats.quality));
    }

    /**
     * Progress of the running download. The file number is the count already taken from the stack:
     * with 3 files, after the first pop the stack holds 2, so it shows file 1. Current and total
     * sizes are shown in KB as the event reports them.
     */
    @Subscribe
    public void onDownloadEvent(DownloadEvent downloadEvent) {
        if (mDownloadFilePrgressDialog != null) {
            mDownloadFilePrgressDialog.setDes("正在传输第" + (mDownloadNum - mDownloadFileList.size()) + "个文件" + "-" + (downloadEvent.getCurrent()) + "KB" + "/" + (downloadEvent.getTotal()) + "KB" + ")");
        }

    }

    /**
     * Dispatches bus messages by their msgType string. Types 1 to 5, 7 and 9 are accepted and
     * ignored, and types not listed fall through with no effect.
     */
    @Subscribe
    public void onImEvent(CommonImEvent event) {
        if ("1".equals(event.getMsgType()) || "2".equals(event.getMsgType()) || "3".equals(event.getMsgType())
                || "4".equals(event.getMsgType()) || "5".equals(event.getMsgType())) {

        } else if ("6".equals(event.getMsgType())) {
            //结束通话
            mDataBinding.includeinfo.btnEndCall.setVisibility(View.GONE);
            // Type 6 ends the call from the remote side. It makes the same UI swap as endCall
            // without asking and without sending the server endCall report, then leaves the
            // channel directly.
            mDataBinding.includeinfo.callTime.setVisibility(View.GONE);
            mDataBinding.includeinfo.llWait.setVisibility(View.GONE);
            mDataBinding.includeinfo.llEvaluate.setVisibility(View.VISIBLE);

            mDataBinding.includeinfo.btnTransFiles.setVisibility(View.GONE);

            mDataBinding.includeinfo.remoteVideo.setVisibility(View.GONE);
            mDataBinding.includeinfo.localVideo.setVisibility(View.GONE);
            mDataBinding.includeinfo.flThirdVideo.setVisibility(View.GONE);

            mDataBinding.includeinfo.btnFullScreen.setVisibility(View.GONE);
            mDataBinding.includeinfo.btnFlipCamera.setVisibility(View.GONE);
            mDataBinding.includeinfo.btnCloseCamera.setVisibility(View.GONE);
            MyToastUtils.info("通话已结束");
            // Back no longer offers to end the call, as after ending it here.
            isEnded = true;
            rtcEngine().leaveChannel();

        } else if ("7".equals(event.getMsgType())) {

        } else if ("8".equals(event.getMsgType())) {
            // Type 8 reports the seat stepping away with action "1" and coming back with "2";
            // other actions are ignored.
            if ("1".equals(event.getAction())) {
                MyToastUtils.info("坐席端暂时离开，请稍后");
            } else if ("2".equals(event.getAction())) {
                MyToastUtils.info("坐席端已恢复。");
            }
        } else if ("9".equals(event.getMsgType())) {

        } else if ("11".equals(event.getMsgType())) {
            //切换到第三坐席
            mode = 1;
            // Type 11 only records the third seat's number, which becomes mSiteNum if the first
            // seat later leaves (see removeRemoteUser).
            mThirdSiteNum = event.getThirdSiteNum();
        } else if ("12".equals(event.getMsgType())) {
            //切换到第二坐席
            mode = 2;
            // Type 12 replaces the current seat number at once, and later uploads and endCall use
            // it.
            mSiteNum = event.getThirdSiteNum();
        } else if ("13".equals(event.getMsgType())) {
            //客服发来文件传输请求
            if (mDownloadFilePrgressDialog == null) {
                // Type 13 is a file transfer request. The progress dialog is created once and
                // reused, and an empty path list is rejected before any state changes.
                mDownloadFilePrgressDialog = new DownloadFilePrgressDialog(this);
            }
            if (event.getFilePathList() == null || event.getFilePathList().size() == 0) {
                MyToastUtils.info("坐席发来文件传输请求，但是没有可下载的内容！");
                return;
            }

            // Only one transfer at a time. While mFileSiteNum is set, the requesting seat gets
            // status "2" and the running transfer is untouched.
            if (!TextUtils.isEmpty(mFileSiteNum)) {
                mViewModel.notifyFileStatus("2", event.getSeatNumber());
                return;
            }
            mFileSiteNum = event.getSeatNumber();
            mDownloadImEvent = event;
            // Before confirmation, cancel declines with status "0" and frees the slot. After
            // confirmation it only hides the dialog; the download continues and the observer still
            // reports the final status.
            mDownloadFilePrgressDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDownloadFiles) {
                        mDownloadFilePrgressDialog.dismiss();
                    } else {
                        mViewModel.notifyFileStatus("0", mFileSiteNum);
                        mFileSiteNum = "";
                        mDownloadFilePrgressDialog.dismiss();
                    }
                }
            });
            // Switches from the hint view to the progress view and starts the first download; the
            // download observer chains the rest.
            mDownloadFilePrgressDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDownloadFilePrgressDialog.getHintLayout().setVisibility(View.GONE);
                    mDownloadFilePrgressDialog.getProgressLayout().setVisibility(View.VISIBLE);
                    mDownloadFilePrgressDialog.setDes("正在传输第" + 1 + "个文件");
                    isDownloadFiles = true;
                    mViewModel.downloadRemoteFile(VideoActivity.this, mDownloadFileList.pop(), true);
                }
            });

            // Paths are pushed in list order, and the names after the last slash are joined with
            // semicolons for the hint, so /a/x.pdf and /b/y.jpg give "x.pdf;y.jpg;". The stack is
            // cleared first, so leftovers from a failed batch are dropped.
            String fileNames = "";
            mDownloadFileList.clear();
            for (String path : event.getFilePathList()) {
                mDownloadFileList.push(path);
                fileNames += path.substring(path.lastIndexOf("/") + 1) + ";";
            }
            mDownloadFilePrgressDialog.getHintLayout().setVisibility(View.VISIBLE);
            mDownloadFilePrgressDialog.getProgressLayout().setVisibility(View.GONE);
            mDownloadFilePrgressDialog.setTitle("提示");
            mDownloadNum = event.getFilePathList().size();
            mDownloadFilePrgressDialog.setHint("需要接收" + event.getFilePathList().size() + "个文件，共计" + event.getTotalSize() + "(" + fileNames + ")");

            // A result dialog left from the previous batch is closed before the new request is
            // shown.
            if (mDownloadFileResultDialog != null && mDownloadFileResultDialog.isShowing()) {
                mDownloadFileResultDialog.dismiss();
            }
            mDownloadFilePrgressDialog.show();

        } else if ("18".equals(event.getMsgType())) {
            // Type 18 shows a tax payment dialog with the amount and taxpayer fields. The dialog
            // is reused, so its listeners are replaced on each event and capture that event's
            // values.
            if (mPayInfoDialog == null) {
                mPayInfoDialog = new PayInfoDialog(this);
            }
            if (mPayInfoDialog.isShowing()) {
                mPayInfoDialog.dismiss();
            }
            mPayInfoDialog.setAmount(event.getMoney() + "元");
            mPayInfoDialog.setTaxpayerID("纳税人识别号  " + event.getTaxpayerID());
            mPayInfoDialog.setTaxpayerName("纳税人名称  " + event.getTaxpayerName());
            mPayInfoDialog.getPayBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pay type 1 builds a QR dialog from the event's code string. The previous
                    // bitmap is recycled before a new 200 by 200 code replaces it.
                    if (mPayInfoDialog.getPayType() == 1) {
                        mYsfDialog = new YsfDialog(VideoActivity.this);
                        mYsfDialog.setAmount(event.getMoney() + "元");
                        mYsfDialog.setTaxpayerID("纳税人识别号  " + event.getTaxpayerID());
                        mYsfDialog.setTaxpayerName("纳税人名称  " + event.getTaxpayerName());
                        if (!TextUtils.isEmpty(event.getQrCode())) {
                            if (mQrCode != null) {
                                mQrCode.recycle();
                            }
                            mQrCode = CodeCreator.createQRCode(event.getQrCode(), 200, 200, null);
                            mYsfDialog.setQrcode(VideoActivity.this, mQrCode);
                        }
                        // Leaving the QR dialog first snapshots its QR layout into mQrCodeLayout,
                        // then offers to save that snapshot. Confirming saves it under the current
                        // time string and reopens the pay dialog; the dialog's callback also
                        // reopens it.
                        mYsfDialog.getBack().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mQrCodeLayout = mSavePhoto.viewToBitmap(mYsfDialog.getQrCodeLayout());
                                mYsfDialog.dismiss();
                                mSavePhotoDialog = new SavePhotoDialog(VideoActivity.this, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        mPayInfoDialog.show();
                                        return false;
                                    }
                                });
                                mSavePhotoDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mQrCode != null) {
                                            mSavePhoto.saveBitmap(mQrCodeLayout, "" + TimeUtils.getNowString());
                                        }
                                        mSavePhotoDialog.dismiss();
                                        mPayInfoDialog.show();
                                        MyToastUtils.info("保存成功！");
                                    }
                                });
                                mSavePhotoDialog.show();
                            }
                        });

                        // The pay button depends on whether the payment app package is installed.
                        // If it is, the button saves the QR snapshot and launches the app's
                        // launcher activity. If not, it opens a download page and then rebinds
                        // itself to launch the app once it is found installed.
                        if (isAvilible(VideoActivity.this, "com.unionpay")) {
                            mYsfDialog.getPayBtn().setText("云闪付支付");
                            mYsfDialog.getPayBtn().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQrCodeLayout = mSavePhoto.viewToBitmap(mYsfDialog.getQrCodeLayout());
                                    mYsfDialog.dismiss();
                                    if (mQrCode != null && mQrCodeLayout != null) {
                                        mSavePhoto.saveBitmap(mQrCodeLayout, "" + TimeUtils.getNowString());
                                    }
                                    Intent intent = getAppOpenIntentByPackageName(VideoActivity.this, "com.unionpay");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            mYsfDialog.getPayBtn().setText("下载云闪付");
                            mYsfDialog.getPayBtn().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri.parse("https://cn.unionpay.com/upowweb/quickPass"));//Url 就是你要打开的网址
                                    startActivity(intent);
                                    mYsfDialog.getPayBtn().setText("云闪付支付");
                                    mYsfDialog.getPayBtn().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (isAvilible(VideoActivity.this, "com.unionpay")) {
                                                mYsfDialog.dismiss();
                                                Intent intent = getAppOpenIntentByPackageName(VideoActivity.this, "com.unionpay");
                                                startActivity(intent);
                                            } else {
                                                MyToastUtils.info("未检测到您安装云闪付app，请安装后重试");
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        mPayInfoDialog.dismiss();
                        mYsfDialog.show();
                    } else if (mPayInfoDialog.getPayType() == 2) {
                        // Pay type 2 asks the server for a payment link, which the unionPayBean
                        // observer opens. Any other selection only prompts the user to choose.
                        showNetDialog();
                        mViewModel.unionPayFlashoverQRCode(SharedPreUtil.getInstance().getUser().getIdNumber(), "vtm",
                                event.getSkswjgdm(), event.getTaxpayerID(), event.getDzsp());
                        mPayInfoDialog.dismiss();
                    } else {
                        MyToastUtils.info("请选择支付方式");
                    }

                }
            });
            mPayInfoDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPayInfoDialog.dismiss();
                }
            });
            mPayInfoDialog.show();
        } else if ("21".equals(event.getMsgType())) {
            // Type 21 shows a combined payment dialog whose QR code is built at once. Each of the
            // three app options checks that its package is installed, saves a snapshot of the QR
            // layout, opens GoMixturePayDialog with a different number for that option, and closes
            // this dialog.
            if (mMixturePayInfoDialog == null) {
                mMixturePayInfoDialog = new MixturePayInfoDialog(this);
            }
            if (mMixturePayInfoDialog.isShowing()) {
                mMixturePayInfoDialog.dismiss();
            }
            mMixturePayInfoDialog.setAmount(event.getMoney() + "元");
            mMixturePayInfoDialog.setTaxpayerID("纳税人识别号  " + event.getTaxpayerID());
            mMixturePayInfoDialog.setTaxpayerName("纳税人名称  " + event.getTaxpayerName());
            if (!TextUtils.isEmpty(event.getQrCode())) {
                if (mQrCode != null) {
                    mQrCode.recycle();
                }
                mQrCode = CodeCreator.createQRCode(event.getQrCode(), 200, 200, null);
                mMixturePayInfoDialog.setQrcode(VideoActivity.this, mQrCode);
            }
            // Cancel offers to save the QR snapshot. mSavePhotoDialog is set to null when that
            // dialog's callback fires or its confirm button is pressed, so a new one is built each
            // time.
            mMixturePayInfoDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQrCodeLayout = mSavePhoto.viewToBitmap(mMixturePayInfoDialog.getQrCodeLayout());
                    mMixturePayInfoDialog.dismiss();
                    mSavePhotoDialog = new SavePhotoDialog(VideoActivity.this, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            mSavePhotoDialog = null;
                            return false;
                        }
                    });
                    mSavePhotoDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mQrCode != null) {
                                mSavePhoto.saveBitmap(mQrCodeLayout, "" + TimeUtils.getNowString());
                            }
                            mSavePhotoDialog.dismiss();
                            mSavePhotoDialog = null;
                            MyToastUtils.info("保存成功！");
                        }
                    });
                    mSavePhotoDialog.show();
                }
            });
            mMixturePayInfoDialog.getLlYsfpay().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isAvilible(VideoActivity.this, "com.unionpay")) {
                        ToastUtils.showLong("未检测到您安装云闪付，无法使用云闪付缴费");
                        return;
                    }
                    // The snapshot is taken before any dialog is dismissed, while the QR layout is
                    // still on screen.
                    mQrCodeLayout = mSavePhoto.viewToBitmap(mMixturePayInfoDialog.getQrCodeLayout());

                    if (mGoMixturePayDialog == null) {
                        mGoMixturePayDialog = new GoMixturePayDialog(VideoActivity.this);
                    }
                    if (mGoMixturePayDialog.isShowing()) {
                        mGoMixturePayDialog.dismiss();
                    }
                    if (mQrCode != null && mQrCodeLayout != null) {
                        mSavePhoto.saveBitmap(mQrCodeLayout, "" + TimeUtils.getNowString());
                    }
                    mGoMixturePayDialog.show(3);
                    mMixturePayInfoDialog.dismiss();
                }
            });

            mMixturePayInfoDialog.getLlAlipay().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isAvilible(VideoActivity.this, "com.eg.android.AlipayGphone")) {
                        ToastUtils.showLong("未检测到您安装支付宝，无法使用云闪付缴费");
                        return;
                    }
                    mQrCodeLayout = mSavePhoto.viewToBitmap(mMixturePayInfoDialog.getQrCodeLayout());

                    if (mGoMixturePayDialog == null) {
                        mGoMixturePayDialog = new GoMixturePayDialog(VideoActivity.this);
                    }
                    if (mGoMixturePayDialog.isShowing()) {
                        mGoMixturePayDialog.dismiss();
                    }
                    if (mQrCode != null && mQrCodeLayout != null) {
                        mSavePhoto.saveBitmap(mQrCodeLayout, "" + TimeUtils.getNowString());
                    }
                    mGoMixturePayDialog.show(1);
                    mMixturePayInfoDialog.dismiss();
                }
            });

            mMixturePayInfoDialog.getLlWechapay().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isAvilible(VideoActivity.this, "com.tencent.mm")) {
                        ToastUtils.showLong("未检测到您安装微信，无法使用云闪付缴费");
                        return;
                    }
                    mQrCodeLayout = mSavePhoto.viewToBitmap(mMixturePayInfoDialog.getQrCodeLayout());

                    if (mGoMixturePayDialog == null) {
                        mGoMixturePayDialog = new GoMixturePayDialog(VideoActivity.this);
                    }
                    if (mGoMixturePayDialog.isShowing()) {
                        mGoMixturePayDialog.dismiss();
                    }
                    if (mQrCode != null && mQrCodeLayout != null) {
                        mSavePhoto.saveBitmap(mQrCodeLayout, "" + TimeUtils.getNowString());
                    }
                    mGoMixturePayDialog.show(2);
                    mMixturePayInfoDialog.dismiss();
                }
            });
            mMixturePayInfoDialog.show();
        } else if ("19".equals(event.getMsgType())) {
            // Type 19 shows a proof image from a URL and also saves a copy. A background thread
            // opens the URL, decodes the stream into a bitmap and saves it under the trimmed
            // current time string. Network and I/O errors are only printed.
            if (mProofDialog == null) {
                mProofDialog = new ProofDialog(this);
            }
            mProofDialog.setProof(event.getCertificatePath());
            mProofDialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    URL m = null;

                    try {
                        m = new URL(event.getCertificatePath());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        HttpURLConnection connection = (HttpURLConnection)
                                m.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream in = connection.getInputStream();
                        Bitmap bmp = BitmapFactory.decodeStream(in);
                        mSavePhoto.saveBitmap(bmp, TimeUtils.getNowString().trim());
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    /**
     * Finds a package's launcher activity by scanning all MAIN/LAUNCHER activities and taking the
     * first one in that package. It returns null when none matches; otherwise it returns an intent
     * with NEW_TASK and RESET_TASK_IF_NEEDED aimed at that activity.
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        PackageManager mPackageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> mAllApps = mPackageManager.queryIntentActivities(mainIntent, 1);
        String className = null;
        for (int i = 0; i < mAllApps.size(); i++) {
            ResolveInfo res = mAllApps.get(i);
            if (res.activityInfo.packageName.equals(packageName)) {
                className = res.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(className)) return null;
        ComponentName cn = new ComponentName(packageName, className);
        mainIntent.setComponent(cn);
        return mainIntent;
    }

    private void downloadFile() {


    }

    /**
     * Stops the timer so no further TIME_UPDATE ticks are posted, tears down the local video and
     * channel, clears the stats and drops the bus registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mService != null) mService.shutdownNow();
        stopBroadcast();
        statsManager().clearAllData();
        RxBus2.getInstance().unRegister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onLeaveClicked(View view) {
        finish();
    }

    public void onBeautyClicked(View view) {

    }

    public void onMoreClicked(View view) {

    }

    public void onSwitchCameraClicked() {
        rtcEngine().switchCamera();
    }

    /**
     * Mutes local audio while the clicked view is activated and unmutes otherwise; the view's
     * activated state is not changed here.
     */
    public void onMuteAudioClicked(View view) {
        rtcEngine().muteLocalAudioStream(view.isActivated());
    }

    public void onMuteVideoClicked() {
        // Muting stops sending local video. The preview is detached only outside full screen,
        // because in full screen the fragment holds the surface; it is put back only when nothing
        // holds it (normalScreen may have done so already). isCameraOpen is flipped last, so
        // the branch reads the state from before the click.
        if (isCameraOpen) {
            mDataBinding.includeinfo.btnCloseCamera.setBackground(getResources().getDrawable(R.drawable.open_camera));
            rtcEngine().muteLocalVideoStream(true);
            if (!isFullScreen) {
                mDataBinding.includeinfo.localVideo.removeAllViews();
            }

        } else {
            mDataBinding.includeinfo.btnCloseCamera.setBackground(getResources().getDrawable(R.drawable.close_camera));
            rtcEngine().muteLocalVideoStream(false);
            if (!isFullScreen && localSurface.getParent() == null) {
                mDataBinding.includeinfo.localVideo.addView(localSurface);
            }
        }
        isCameraOpen = !isCameraOpen;
    }

    public void onPushStreamClicked(View view) {

    }
    /**
     * Local camera capture is turned off while the activity is in the background; onResume turns
     * it back on.
     */
    @Override
    protected void onPause() {
        super.onPause();
        rtcEngine().enableLocalVideo( false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        rtcEngine().enableLocalVideo(true);

        // Checks whether this user's RTM account, keyed by the MD5 of the id number, is online. A
        // missing or false entry, or a failed query, triggers loginIM.
        Set<String> set = new HashSet<>();
        set.add(EncryptUtils.encryptMD5ToString(SharedPreUtil.getInstance().getUser().getIdNumber()));
        IMUtils.getInstance(this).getRtmClient().queryPeersOnlineStatus(set, new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> stringBooleanMap) {
                if (stringBooleanMap != null && stringBooleanMap.get(EncryptUtils.encryptMD5ToString(SharedPreUtil.getInstance().getUser().getIdNumber()))) {
                    LogUtils.d("qinyy", "当前账号IM登录正常");
                } else {
                    LogUtils.d("qinyy", "当前账号IM登录异常，重新登录");
                    loginIM();
                }

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.d("qinyy", "查询IM登录状态失败,尝试重新登录");
                loginIM();
            }
        });
    }

    /**
     * Camera results carry one path in the "result" string extra, while album and history results
     * carry a string list under the same key. All three upload for the current seat and record,
     * but only with RESULT_OK and non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == CAMERA_REQUEST_CODE || requestCode == PHOTO_ALBUM_REQUEST_CODE || requestCode == SEND_HISTORY_REQUEST_CODE) && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> pathList = new ArrayList<>();
                if (requestCode == CAMERA_REQUEST_CODE) {
                    pathList.add(data.getExtras().getString("result"));
                } else {
                    pathList = data.getStringArrayListExtra("result");
                }
                showNetDialog();
                mViewModel.uploadFiles(mSiteNum, mRecordCode, pathList);
            }
        }

        // Document picker results are turned from a content URI into a file path with
        // FileUtils.getPath and uploaded the same way as a one-entry list.
        if (requestCode == FILE_REQUEST_CODE) {
            //文件上传
            if (data != null && data.getData() != null) {
                List<String> pathList = new ArrayList<>();
                pathList.add(FileUtils.getPath(this, data.getData()));
                if (pathList.size() > 0) {
                    showNetDialog();
                    mViewModel.uploadFiles(mSiteNum, mRecordCode, pathList);
                }
            }
        }
    }

    /**
     * AutoSize adapts this screen by width, treating it as 667 dp wide.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 667.0f;
    }

    /**
     * Density is applied again as each view is created, so views inflated later keep the 667 dp
     * width basis.
     */
    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        View v = super.onCreateView(view, name, context, attrs);
        AutoSize.autoConvertDensityOfCustomAdapt(this, this);
        return v;
    }

    /**
     * Splits seconds into hours, minutes and seconds. "%2d" pads with spaces, which are then
     * turned into zeros: 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5, so " 1: 2:
     * 5" becomes "01:02:05".
     */
    private String formatTimeFString(long time) {
        int hour = parseLongToInt(time / 3600);
        int minute = parseLongToInt((time - hour * 3600L) / (60));
        int second = parseLongToInt(time % 60);
        return String.format("%2d:%2d:%2d", hour, minute, second).replace(' ', '0');
    }

    /**
     * Plain narrowing cast; the values passed in come from call seconds and stay far inside int
     * range.
     */
    private int parseLongToInt(long l) {
        return (int) l;
    }


    /**
     * Logs the RTM client in as the MD5 of the id number. Error code 8 leads to a logout and then
     * a fresh login, which repeats if the same error returns. Other failures show a toast posted
     * to the UI thread, because the callback is not on it.
     */
    public void loginIM() {
        IMUtils.getInstance(getApplicationContext()).login(EncryptUtils.encryptMD5ToString(SharedPreUtil.getInstance().getUser().getIdNumber()), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                LogUtils.d("qinyy", "IM恢复成功");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (errorInfo.getErrorCode() == 8) {
                    IMUtils.getInstance(getApplicationContext()).logout(new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            loginIM();
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            LogUtils.d("qinyy", "IM恢复失败");
                            MyToastUtils.info("通话环境恢复失败，可能会影响您的部分功能的时候");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToastUtils.info("通话环境恢复失败，可能会影响您的部分功能的时候");
                        }
                    });

                }

            }
        });
    }


    /**
     * Scans every installed package and compares names ignoring case, returning false when none
     * match. It guards each payment-app launch above.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

}
