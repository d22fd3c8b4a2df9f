/*
 * Shows a ranked list of hot policy questions, with entry points for leaving a message, smart
 * customer service and a phone consultation. onInit asks ZCZXViewModel for the hot list, builds
 * the row adapter and covers the list with a skeleton. The observer registered in
 * onSubscribeViewModel then hides the skeleton and appends the returned items to hostListBeanList,
 * which the rows are ranked against. Tapping a row opens the detail screen with that row's
 * question and answer. The phone path checks the user's id number and the audio and camera
 * permissions, logs in to the IM service, and on success opens the call screen with the stored
 * identifier and call type.
 */
package com.cyvazo.ddsw.activitys.zczx;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpHotListBean;
import com.bratenix.coremodel.rtm.IMUtils;
import com.bratenix.coremodel.viewmodel.HomeViewModel;
import com.bratenix.coremodel.viewmodel.ZCZXViewModel;
import com.blankj.utilcode.util.EncryptUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActPolicyConsulationBinding;
import com.cyvazo.ddsw.widgets.StartCallDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策咨询
 */
@Route(path = "/activity/zczx/PolicConsuActivity")
public class PolicConsuActivity extends BaseActivity {
    private ActPolicyConsulationBinding mDataBinding;
    private HomeViewModel mHomeViewModel;
    private ZCZXViewModel zczxViewModel;
    private FRecyclerViewAdapter<HttpHotListBean.HostListBean> fRecyclerViewAdapter;
    /**
     * Shared by the adapter (through setData) and the observer. It is appended to and never
     * cleared here, so each successful emission adds rows below the existing ones.
     */
    private List<HttpHotListBean.HostListBean> hostListBeanList=new ArrayList<>();
    boolean isRefresh=true;
    boolean isFirstHideSke=true;
    SkeletonScreen skeletonScreen;
    /**
     * Read from the launch extras in onInit and passed unchanged to the call screen by call().
     */
    String identifier;

    /**
     * Uses mDataBinding and zczxViewModel, so onInitDataBinding and onInitViewModel must have run
     * first. The hot list request goes out before the adapter and skeleton exist; its result
     * reaches the screen only through the LiveData observer.
     */
    @Override
    public void onInit() {
        Bundle bundle = getIntent().getExtras();
        // The launch intent must carry an extras bundle; with none, getExtras() returns null and
        // this line throws.
        identifier = bundle.getString("identifier");
        zczxViewModel.getHotList();
        fRecyclerViewAdapter=new FRecyclerViewAdapter<HttpHotListBean.HostListBean>(mDataBinding.recSearch, R.layout.item_msg_remen) {
            @Override
            protected void fillData(FViewHolderHelper helper, int i, final HttpHotListBean.HostListBean model) {
                helper.setText(R.id.txt_item_remen_title, model.getQuestion());


                // The rank is looked up with indexOf in the backing list instead of being taken
                // from the bind position i.
                int indexOf = hostListBeanList.indexOf(model);
                // A reused row may still show the medal or the number of its earlier item.
                helper.setVisibility(R.id.img_item_remen_no, View.GONE);
                helper.setVisibility(R.id.txt_item_remen_no, View.GONE);
                switch (indexOf){
                    case 0:
                        helper.setVisibility( R.id.img_item_remen_no, View.VISIBLE);
                        helper.setImageResource(R.id.img_item_remen_no,R.drawable.noone);
                        break;
                    case 1:
                        helper.setVisibility( R.id.img_item_remen_no, View.VISIBLE);
                        helper.setImageResource(R.id.img_item_remen_no,R.drawable.notwo);
                        break;
                    case 2:
                        helper.setVisibility( R.id.img_item_remen_no, View.VISIBLE);
                        helper.setImageResource(R.id.img_item_remen_no,R.drawable.nothree);
                        break;
                    // Positions 0 to 2 get medal images. From the fourth row on, the text shows
                    // the one-based rank, so the fourth item reads "4".
                    default:
                        helper.setVisibility( R.id.txt_item_remen_no, View.VISIBLE);
                        helper.setText(R.id.txt_item_remen_no,  (indexOf + 1)+"");
                        break;
                }
                // The listener is attached again on every bind, so a reused row opens the item it
                // currently shows. model is final so that the inner class can capture it.
                helper.getView(R.id.rel_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("question",model.getQuestion());
                        bundle.putString("answer",model.getAnswer());
                        startActivityByRouter("/activity/zczx/PolicMessageActivity",bundle);
                    }
                });
            }
        };

        fRecyclerViewAdapter.setData(hostListBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recSearch.setLayoutManager(linearLayoutManager);

        //留言
        mDataBinding.titlebar.getRlCreate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityByRouter("/activity/zczx/LeaveMsgListActivity");
            }
        });
        // The skeleton draws 10 placeholder rows on recSearch and holds the real adapter back
        // until skeletonScreen.hide() puts it in place. The observer calls hide(), so it depends
        // on skeletonScreen being set here.
        skeletonScreen = Skeleton.bind(mDataBinding.recSearch)
                .adapter(fRecyclerViewAdapter)
                .shimmer(true)//是否显示闪动动画,默认为true
                .angle(20)//shimmer的倾斜角度
                .frozen(false)//是否冻结不动
                .duration(1200)//shimmer每次闪动时间
                .count(10)//骨架条目Item数量
                .load(R.layout.item_skeleton_review)//骨架Item视图的布局
                .show();
    }

    @Override
    public void onInitViewModel() {
        mHomeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        zczxViewModel = ViewModelProviders.of(this).get(ZCZXViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_policy_consulation);
        mDataBinding.setHandlers(this);
    }

    /**
     * 返回
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    public void msg(View view) {
        startActivityByRouter("/activity/zczx/LeaveMsgListActivity");
    }

    /**
     * 电话咨询
     *
     * @param view
     */
    public void callphone(View view) {
        mHomeViewModel.getAdvertising();
        // Confirming the dialog starts a call of type "2" and then dismisses the dialog.
        final StartCallDialog startCallDialog = new StartCallDialog(this, "5G远程政策咨询", "税务专员为您讲解最新税务政策");
        startCallDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("2");
                startCallDialog.dismiss();
            }
        });
        startCallDialog.show();
    }

    /**
     * 智能客服
     *
     * @param view
     */
    public void kefu(View view) {
        startActivityByRouter("/activity/zczx/SmartCustomerActivity");
    }

    @Override
    public void onSubscribeViewModel() {
        // Every emission hides the skeleton, failures included, so a failed load leaves an empty
        // list rather than placeholders. On success the items are appended, not replaced.
        zczxViewModel.getZcxz_HotList().observe(this, new Observer<HttpHotListBean>() {
            @Override
            public void onChanged(@Nullable HttpHotListBean httpHotListBean) {
                skeletonScreen.hide();
                if (httpHotListBean.isSuccess()) {
                    hostListBeanList.addAll(httpHotListBean.getData());
                    fRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Before logging in, the method stops with a toast if the stored user has no id number. It
     * then checks RECORD_AUDIO before CAMERA; at the first one missing it shows a toast, requests
     * the permissions and returns. The user therefore has to start the call again after granting.
     * Only when every check passes does it show the progress dialog and log in to IM.
     */
    public void call(final String type) {
        String idNumber = SharedPreUtil.getInstance().getUser().getIdNumber();
        if (TextUtils.isEmpty(idNumber)) {
            MyToastUtils.info("呼叫失败：没有获取到您的身份信息，请联系管理员！");
            return;
        }

        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            MyToastUtils.info("检测到应用没有录音使用权限，请赋予后才可以办理业务。");
            requestPermissions();
            return;
        }
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            MyToastUtils.info("检测到应用没有相机使用权限，请赋予后才可以办理业务。");
            requestPermissions();
            return;
        }
        showNetDialog();
        // The IM user id is the MD5 hex digest of the id number, not the raw number. RTM callbacks
        // may run off the main thread, which is why the UI work below is wrapped in runOnUiThread.
        IMUtils.getInstance(getApplicationContext()).login(EncryptUtils.encryptMD5ToString(SharedPreUtil.getInstance().getUser().getIdNumber()), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissNetDialog();
                    }
                });

                // The call screen gets the identifier from the launch extras and the call type
                // passed in, for example "2" from callphone.
                Bundle bundle = new Bundle();
                bundle.putString("identifier", identifier);
                bundle.putString("callType", type);
                startActivityByRouter("/activity/callout", bundle);
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                // Error code 8 is handled by logging out and then running call() again from the
                // start, which repeats the id and permission checks and makes a fresh login. Any
                // other code shows its description and number in a toast.
                if (errorInfo.getErrorCode() == 8) {
                    IMUtils.getInstance(getApplicationContext()).logout(new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // call() shows a dialog and toasts, so the retry runs on the UI thread.
                            // A failed logout ends the retry with a message instead of calling
                            // again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissNetDialog();
                                    call(type);
                                }
                            });
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissNetDialog();
                                    MyToastUtils.info("IM登录失败,请稍后重试");
                                }
                            });
                        }
                    });
                } else {
                    dismissNetDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToastUtils.info("IM登录失败:" + errorInfo.getErrorDescription() + "  " + errorInfo.getErrorCode());
                        }
                    });
                }
            }
        });
    }
    /**
     * Requests the phone state, camera, audio and storage permissions in one batch, with each
     * result arriving separately in accept. The callback does not restart call(), so a call has to
     * be started again after the permissions are granted.
     */
    public void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(final Permission permission) throws Exception {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                            boolean granted = permission.granted;
                        }
                    }

                });
    }

}
