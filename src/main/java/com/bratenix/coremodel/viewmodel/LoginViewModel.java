/*
 * Runs the account flows of a login screen against NetDataRepository: an image captcha, a
 * password-reset captcha and reset, a getAgoraId lookup, three ways to log in, and a background
 * FaceManager initialisation. Every network call runs on the IO scheduler, is observed on the main
 * thread, and ends by posting to one of five LiveData fields, with a new bean marked unsuccessful
 * posted on error. The three login methods share mLoginLiveData and, on success, store the user
 * through SharedPreUtil.putUserInfo. The account or phone number is written to SharedPreUtil
 * before each login request is sent. All subscriptions are added to the inherited mDisposable.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpAgoraIdBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpGetCaptchaBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpPicCaptchaBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.bratenix.coremodel.face.FaceManager;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModel {
    /**
     * Shared by loginUserName, loginPhoneNum and login, so an observer sees the result of
     * whichever login ran last and cannot tell from the value which method produced it.
     */
    private MutableLiveData<HttpLoginBean> mLoginLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpGetCaptchaBean> mGetCaptchaLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpAgoraIdBean> mHttpAgoraIdLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mFogetPasswordLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpPicCaptchaBean> mHttpPicCaptchaLiveData = new MutableLiveData<>();

    public MutableLiveData<HttpAgoraIdBean> getHttpAgoraIdLiveData() {
        return mHttpAgoraIdLiveData;
    }

    public MutableLiveData<HttpGetCaptchaBean> getGetCaptchaLiveData() {
        return mGetCaptchaLiveData;
    }

    public MutableLiveData<BaseResponseData> getFogetPasswordLiveData() {
        return mFogetPasswordLiveData;
    }

    public MutableLiveData<HttpPicCaptchaBean> getHttpPicCaptchaLiveData() {
        return mHttpPicCaptchaLiveData;
    }

    public MutableLiveData<HttpLoginBean> getLoginLiveData() {
        return mLoginLiveData;
    }

    public void getPicCaptcha(String key) {
        NetDataRepository.getPicCaptcha(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpPicCaptchaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpPicCaptchaBean httpPicCaptchaBean) {
                        mHttpPicCaptchaLiveData.postValue(httpPicCaptchaBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The failure bean has only success set, so an observer must check
                        // isSuccess before reading any captcha fields, which stay at their
                        // defaults.
                        HttpPicCaptchaBean httpPicCaptchaBean = new HttpPicCaptchaBean();
                        httpPicCaptchaBean.setSuccess(false);
                        mHttpPicCaptchaLiveData.postValue(httpPicCaptchaBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * This method does not request a captcha itself; getCaptcha does that through
     * getForgetPwdCaptcha. Here the phone number, captcha and new password are submitted together
     * and the raw response is posted.
     */
    public void fogetPassword(String phoneNum, String captcha, String password) {
        NetDataRepository.fogetPassword(phoneNum, captcha, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData baseResponseData) {
                        mFogetPasswordLiveData.postValue(baseResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData baseResponseData = new BaseResponseData();
                        baseResponseData.setSuccess(false);
                        mFogetPasswordLiveData.postValue(baseResponseData);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs FaceManager.getInstance().init(context) off the main thread and only logs its integer
     * result; nothing is posted to LiveData, so callers get no outcome from this method. context
     * is final so the anonymous class can capture it.
     */
    public void initFacce(final Context context) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // init runs on the IO thread; its int is boxed and emitted once, then the stream
                // completes. If init throws, Observable.create passes the exception to onError.
                emitter.onNext(FaceManager.getInstance().init(context));
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer initResult) {
                        LogUtils.d("FaceInit", "百度人脸初始化结果 " + initResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("FaceInit", "百度人脸初始化失败 " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends no user input from here; the response, or a bean marked unsuccessful on error, goes to
     * mHttpAgoraIdLiveData.
     */
    public void getAgoraId() {
        NetDataRepository.getAgoraId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpAgoraIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpAgoraIdBean httpAgoraIdBean) {
                        mHttpAgoraIdLiveData.postValue(httpAgoraIdBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpAgoraIdBean httpAgoraIdBean = new HttpAgoraIdBean();
                        httpAgoraIdBean.setSuccess(false);
                        mHttpAgoraIdLiveData.postValue(httpAgoraIdBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests a captcha for the password-reset flow via getForgetPwdCaptcha; its result feeds
     * mGetCaptchaLiveData, not mLoginLiveData.
     */
    public void getCaptcha(String phoneNum) {
        NetDataRepository.getForgetPwdCaptcha(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpGetCaptchaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpGetCaptchaBean httpGetCaptchaBean) {
                        mGetCaptchaLiveData.postValue(httpGetCaptchaBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpGetCaptchaBean httpGetCaptchaBean = new HttpGetCaptchaBean();
                        httpGetCaptchaBean.setSuccess(false);
                        mGetCaptchaLiveData.postValue(httpGetCaptchaBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes two forms of the password: md5Password is sent to the server with captcha and
     * checkKey, while password is the value stored in SharedPreUtil. Account and password are
     * written before the request, so they stay stored even if the login then fails.
     */
    public void loginUserName(String userName, String md5Password, String password, String captcha, String checkKey) {
        SharedPreUtil.getInstance().putAccount(userName);
        SharedPreUtil.getInstance().putPassword(password);
        NetDataRepository.loginUserName(userName, md5Password, captcha, checkKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpLoginBean httpLoginBean) {
                        // Both outcomes are posted, and only a success triggers putUserInfo.
                        // Unlike loginPhoneNum and login, this check does not require getData() to
                        // be non-null before saving.
                        if (httpLoginBean == null || !httpLoginBean.isSuccess()) {
                            mLoginLiveData.postValue(httpLoginBean);
                        } else {
                            // postValue only queues delivery to the main thread, and this callback
                            // already runs there, so putUserInfo below finishes before any
                            // observer sees the bean; the reversed order in login gives the same
                            // result.
                            mLoginLiveData.postValue(httpLoginBean);
                            //保存用户信息
                            SharedPreUtil.getInstance().putUserInfo(httpLoginBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpLoginBean httpLoginBean = new HttpLoginBean();
                        httpLoginBean.setSuccess(false);
                        mLoginLiveData.postValue(httpLoginBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the phone number is stored beforehand; no password is written on this path.
     */
    public void loginPhoneNum(String phoneNum, String captcha) {
        SharedPreUtil.getInstance().putPhoneNum(phoneNum);
        NetDataRepository.loginPhoneNum(phoneNum, captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpLoginBean httpLoginBean) {
                        // A successful response with no data is treated like a failure: it is
                        // posted but not saved.
                        if (httpLoginBean == null || httpLoginBean.getData() == null || !httpLoginBean.isSuccess()) {
                            mLoginLiveData.postValue(httpLoginBean);
                        } else {
                            mLoginLiveData.postValue(httpLoginBean);
                            //保存用户信息
                            SharedPreUtil.getInstance().putUserInfo(httpLoginBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpLoginBean httpLoginBean = new HttpLoginBean();
                        httpLoginBean.setSuccess(false);
                        mLoginLiveData.postValue(httpLoginBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Password login in which the same string is both sent to the server and stored, unlike
     * loginUserName, which sends md5Password.
     */
    public void login(String userName, String password) {
        SharedPreUtil.getInstance().putAccount(userName);
        SharedPreUtil.getInstance().putPassword(password);
        NetDataRepository.login(userName, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpLoginBean httpLoginBean) {
                        // Same three-part check as loginPhoneNum; if any part fails, the bean is
                        // posted without being saved.
                        if (httpLoginBean == null || httpLoginBean.getData() == null || !httpLoginBean.isSuccess()) {
                            mLoginLiveData.postValue(httpLoginBean);
                        } else {
                            //保存用户信息
                            SharedPreUtil.getInstance().putUserInfo(httpLoginBean);
                            mLoginLiveData.postValue(httpLoginBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network error produces a bean with success false and no data, which
                        // observers handle like a rejected login.
                        HttpLoginBean httpLoginBean = new HttpLoginBean();
                        httpLoginBean.setSuccess(false);
                        mLoginLiveData.postValue(httpLoginBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
