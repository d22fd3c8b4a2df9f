/*
 * Requests a verification code for a phone number and submits account details, each through a
 * NetDataRepository Observable that runs on the IO scheduler and reports on the main thread.
 * Results go to two separate LiveData fields, and each subscription's Disposable is added to
 * mDisposable from BaseViewModel. Nothing here ties the two calls together; the caller decides the
 * order and supplies the code passed to uploadAccountInfo.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpGetCaptchaBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UploadAccountViewModel extends BaseViewModel
{
    private MutableLiveData<HttpGetCaptchaBean> mGetCaptchaLiveData= new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mUploadAccountLiveData= new MutableLiveData<>();

    public MutableLiveData<HttpGetCaptchaBean> getGetCaptchaLiveData() {
        return mGetCaptchaLiveData;
    }

    public MutableLiveData<BaseResponseData> getUploadAccountLiveData() {
        return mUploadAccountLiveData;
    }

    public void getCaptcha(String phone)
    {
        NetDataRepository.getCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpGetCaptchaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(HttpGetCaptchaBean response){
                        // postValue is used although this runs on the main thread; the value still
                        // reaches observers on a later main-loop pass.
                        mGetCaptchaLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable tr) {
                        tr.printStackTrace();
                        // Unlike the upload error path, no message is copied here, so observers
                        // get only success false and whatever defaults the bean holds.
                        HttpGetCaptchaBean response = new HttpGetCaptchaBean();
                        response.setSuccess(false);
                        mGetCaptchaLiveData.postValue(response);
                    }

                    @Override
                    public void onComplete() {

                    }
        });
    }

    /**
     * All five values are forwarded unchanged, in this order, to
     * NetDataRepository.uploadAccountInfo; no checks for empty or null are made here.
     */
    public void uploadAccountInfo(String mobile, String code, String userName, String userPassword,
                                  String idNumber)
    {
        NetDataRepository.uploadAccountInfo(mobile, code, userName, userPassword, idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(BaseResponseData response){
                        mUploadAccountLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable tr) {
                        tr.printStackTrace();
                        // A plain BaseResponseData carries the failure with the throwable's
                        // message, which may be null.
                        BaseResponseData response = new BaseResponseData();
                        response.setSuccess(false);
                        response.setMsg(tr.getMessage());
                        mUploadAccountLiveData.postValue(response);
                    }

                    // Results are delivered in onNext, so completion needs no action.
                    @Override
                    public void onComplete() {

                    }
        });
    }
}
