/*
 * Fetches two pieces of home-screen data from NetDataRepository on the RxJava IO scheduler and
 * handles the results on the main thread. Notice results are published through
 * mHttpNoticeBeanMutableLiveData for the UI to observe, and on error a locally built bean takes
 * the place of the response. Advertising results are not published at all but written to
 * SharedPreUtil for later reads. Each subscription is added to the inherited mDisposable so it
 * shares the view model's lifetime.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpAdvertisingBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpNoticeBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeViewModel extends BaseViewModel {
    private MutableLiveData<HttpAdvertisingBean> mGetAdvertisingLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpNoticeBean> mHttpNoticeBeanMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<HttpNoticeBean> getHttpNoticeBeanMutableLiveData() {
        return mHttpNoticeBeanMutableLiveData;
    }

    public MutableLiveData<HttpAdvertisingBean> getGetAdvertisingLiveData() {
        return mGetAdvertisingLiveData;
    }

    /**
     * Issues a notice query for the given taxpayer number; the observer of
     * getHttpNoticeBeanMutableLiveData receives either the server response or, on error, a locally
     * built bean marked unsuccessful.
     */
    public void getNotice(String taxpayerNum) {
        NetDataRepository.queryNotice(taxpayerNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpNoticeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpNoticeBean httpBaseResponseBean) {
                        mHttpNoticeBeanMutableLiveData.postValue(httpBaseResponseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only success is set, to false, so observers can handle network errors
                        // through the same isSuccess check as a rejected response; the other
                        // fields keep their defaults.
                        HttpNoticeBean httpNoticeBean = new HttpNoticeBean();
                        httpNoticeBean.setSuccess(false);
                        mHttpNoticeBeanMutableLiveData.postValue(httpNoticeBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Advertising data goes to persistent storage rather than LiveData, so nothing in this class
     * notifies the UI when it arrives; readers get it from SharedPreUtil.
     */
    public void getAdvertising() {
        NetDataRepository.getAdvertising()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpAdvertisingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpAdvertisingBean httpAdvertisingBean) {
                        SharedPreUtil.getInstance().putAdvertising(httpAdvertisingBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed; putAdvertising is not called, so whatever
                        // advertising was stored before stays unchanged.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
