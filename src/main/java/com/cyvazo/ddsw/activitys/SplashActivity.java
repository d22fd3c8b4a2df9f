/*
 * Launch screen that asks for phone-state, camera, audio and storage permissions and then routes
 * on. The decision happens once the combined permission result arrives. If the app was already
 * running, a push message in the extras is forwarded to the message list. At a cold start with a
 * push message, the login and message detail screens are opened; otherwise the login screen
 * follows after three seconds. Missing permissions only show a warning and never stop the routing.
 * The delay's subscription is kept in mDisposable so onDestroy can cancel it.
 */
package com.cyvazo.ddsw.activitys;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.businessBean.MyPushMessage;
import com.bratenix.coremodel.datamodel.realm.bean.MessageBean;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActSplashBinding;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @className: SplashActivity
 * @description: 启动页
 */
public class SplashActivity extends BaseActivity {

    private ActSplashBinding mActSplashBinding;
    /**
     * Holds the splash timer's subscription; cleared in onDestroy.
     */
    public final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void onInit() {
        requestPermissions();
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits a single Permission for all four together, so granted is true
        // only when every one was granted, and the routing below runs once.
        rxPermissions.requestEachCombined(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                                          Manifest.permission.RECORD_AUDIO,
                                          Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {//存在未允许的权限时提示
                            MyToastUtils.info("请到权限设置中开启对应权限，否则影响正常使用！");
                        }
                        //不是任务栈根（应用已在运行）时，处理推送消息后直接关闭启动页
                        if (!SplashActivity.this.isTaskRoot() && SplashActivity.this.getIntent() != null) {
                            String action = SplashActivity.this.getIntent().getAction();
                            if (SplashActivity.this.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                            }
                            // Any push message in the extras is copied field by field into a
                            // MessageBean and sent to the message list screen under "msgBean". The
                            // splash closes whether or not a message was present.
                            if (SplashActivity.this.getIntent().getExtras() != null) {
                                Bundle bundle = SplashActivity.this.getIntent().getExtras();
                                if (bundle.getSerializable("pushMessage") != null) {
                                    MyPushMessage pushMessage = (MyPushMessage) bundle.getSerializable("pushMessage");
                                    MessageBean messageBean = new MessageBean();
                                    messageBean.setTitle(pushMessage.getTitle());
                                    messageBean.setContent(pushMessage.getContent());
                                    messageBean.setPublishTime(pushMessage.getPublishTime());
                                    messageBean.setMsgId(pushMessage.getMsgId());
                                    messageBean.setMsgType(pushMessage.getMsgType());
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("msgBean",messageBean);
                                    startActivityByRouter("/activity/msgList",mBundle) ;
                                }
                            }
                            finish();
                            return;
                        } else {
                            // At a cold start, a push message starts login first and then the
                            // message detail screen, so the detail screen is launched last. The
                            // same five fields are copied as in the branch above.
                            if (SplashActivity.this.getIntent().getExtras() != null && SplashActivity.this.getIntent()
                                                                                                          .getExtras()
                                                                                                          .getSerializable("pushMessage") != null) {
                                startActivityByRouter("/activity/login");
                                Bundle bundle = SplashActivity.this.getIntent().getExtras();
                                MyPushMessage pushMessage = (MyPushMessage) bundle.getSerializable("pushMessage");
                                MessageBean messageBean = new MessageBean();
                                messageBean.setTitle(pushMessage.getTitle());
                                messageBean.setContent(pushMessage.getContent());
                                messageBean.setPublishTime(pushMessage.getPublishTime());
                                messageBean.setMsgId(pushMessage.getMsgId());
                                messageBean.setMsgType(pushMessage.getMsgType());
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("msgBean",messageBean);
                                startActivityByRouter("/activity/msgDetail",mBundle) ;
                                finish();
                            } else {
                                // No push message: wait for the timed hand-off to login.
                                goToMain();
                            }
                        }
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                            if (permission.granted) {
                            }
                        }

                    }
                });
    }

    private void goToMain() {
        // Emits once after 3000 ms on the main thread, so navigation happens on the UI thread;
        // onNext opens login and closes the splash.
        Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Keeping the subscription lets onDestroy dispose it, so a splash
                        // destroyed within the three seconds does not go on to open login.
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        startActivityByRouter("/activity/login");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onInitDataBinding() {
        mActSplashBinding = DataBindingUtil.setContentView(this, R.layout.act_splash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the held subscriptions but leaves the container usable.
        mDisposable.clear();
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onSubscribeViewModel() {

    }
}
