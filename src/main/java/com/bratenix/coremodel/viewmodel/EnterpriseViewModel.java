/*
 * Runs the enterprise-related network calls and hands each result to the UI through one
 * MutableLiveData per call. Each request method calls NetDataRepository, does the network work on
 * the io scheduler, delivers callbacks on the main thread and adds its subscription to
 * mDisposable, inherited from BaseViewModel. Success and failure reach observers through the same
 * LiveData. A reply is posted as received, while an error becomes a new bean with success false
 * and the exception message. Callers should observe a getter's LiveData before triggering the
 * matching method. Apart from mDisposable, no two methods touch the same field, so they can be
 * called in any order.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpAreaDistCodeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpDutyTypeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpMyEnterpriseBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpQueryEnterpriseBean;
import com.bratenix.coremodel.datamodel.http.params.SaveEnterpriseInfoParams;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EnterpriseViewModel extends BaseViewModel {
    //存储登记类型
    private MutableLiveData<HttpDutyTypeBean> mDutyTypeLiveData = new MutableLiveData<>();
    //查询企业
    private MutableLiveData<HttpQueryEnterpriseBean> mQueryEnterpriseLiveData = new MutableLiveData<>();
    //解绑企业
    private MutableLiveData<BaseResponseData> mUnBindLiveData = new MutableLiveData<>();
    //我的企业列表
    private MutableLiveData<HttpMyEnterpriseBean> mMyEnterpriseLiveData = new MutableLiveData<>();
    //保存企业信息
    private MutableLiveData<BaseResponseData> mSaveEnterpriseLiveData = new MutableLiveData<>();
    //获取行政区域码
    private MutableLiveData<HttpAreaDistCodeBean> mGetAreaDictCodeLiveData = new MutableLiveData<>();

    /**
     * Each getter returns the field itself, not a copy, so an observer registered before the
     * request receives the value posted later.
     */
    public MutableLiveData<HttpDutyTypeBean> getDutyTypeLiveData() {
        return mDutyTypeLiveData;
    }

    public MutableLiveData<HttpQueryEnterpriseBean> getQueryEnterpriseLiveData() {
        return mQueryEnterpriseLiveData;
    }

    public MutableLiveData<BaseResponseData> getUnBindLiveData() {
        return mUnBindLiveData;
    }

    public MutableLiveData<HttpMyEnterpriseBean> getMyEnterpriseLiveData() {
        return mMyEnterpriseLiveData;
    }

    public MutableLiveData<BaseResponseData> getSaveEnterpriseLiveData() {
        return mSaveEnterpriseLiveData;
    }

    public MutableLiveData<HttpAreaDistCodeBean> getGetAreaDictCodeLiveData() {
        return mGetAreaDictCodeLiveData;
    }

    //保存企业信息
    public void saveEnterprise(String identifier, String businessName, String address, String type,
                               String name, String idCard, String id, String territory) {
        // Each argument is copied into its setter without checks, so null or empty strings reach
        // the server as given; the order of the setter calls does not matter.
        SaveEnterpriseInfoParams params = new SaveEnterpriseInfoParams();
        params.setIdCard(idCard);
        params.setIdentifier(identifier);
        params.setBusinessName(businessName);
        params.setAddress(address);
        params.setType(type);
        params.setName(name);
        params.setId(id);
        params.setTerritory(territory);
        // convertPostBody, inherited from BaseViewModel, turns the params object into the POST
        // body. subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread)
        // brings the callbacks back to it.
        NetDataRepository.saveEnterprise(convertPostBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Putting the Disposable into mDisposable places this request in the
                        // container that every other request in the class also uses.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        // postValue hands the bean to the main thread; if two values are posted
                        // before dispatch, observers receive only the later one.
                        mSaveEnterpriseLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors arrive through the same LiveData as replies, so observers must
                        // check the success flag; if getMessage returns null, msg is null too.
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mSaveEnterpriseLiveData.postValue(bean);
                    }

                    // Nothing to do here because the reply, if there was one, was already posted
                    // in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取我的企业列表
    public void getMyEnterpriseList(int pageNum, int pageSize, String idCard) {
        // pageNum and pageSize go to the repository unchanged. Each page replaces the previous
        // value instead of adding to it, so a caller that wants a growing list must merge pages
        // itself.
        NetDataRepository.getMyEnterpriseList(pageNum, pageSize, idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpMyEnterpriseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpMyEnterpriseBean bean) {
                        mMyEnterpriseLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Same failure shape as the other requests: a new HttpMyEnterpriseBean
                        // carrying success false and the error text.
                        HttpMyEnterpriseBean bean = new HttpMyEnterpriseBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mMyEnterpriseLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //解绑企业
    public void unBindEnterprise(String companyId) {
        // companyId is passed as given. The reply is a plain BaseResponseData, so when calls
        // overlap, observers cannot tell which company a result belongs to.
        NetDataRepository.unBindEnterprise(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        mUnBindLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mUnBindLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //行政区域字典码查询
    public void getGetAreaDictCode() {
        // Takes no arguments. Each call fetches the whole area dictionary again and reposts it,
        // and nothing is cached here.
        NetDataRepository.getAreaDictCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpAreaDistCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpAreaDistCodeBean bean) {
                        mGetAreaDictCodeLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpAreaDistCodeBean bean = new HttpAreaDistCodeBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mGetAreaDictCodeLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取登记类型
    public void getDutyType() {
        // Like getGetAreaDictCode, this fetches the duty types again on every call and keeps no
        // copy.
        NetDataRepository.getDutyType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpDutyTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpDutyTypeBean bean) {
                        mDutyTypeLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpDutyTypeBean bean = new HttpDutyTypeBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mDutyTypeLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //查询企业
    public void queryEnterprise(String identifier) {
        // identifier is sent as given. Replies are not matched to the query that produced them.
        // If two queries overlap, whichever reply arrives last is what observers keep.
        NetDataRepository.queryEnterprise(identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpQueryEnterpriseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpQueryEnterpriseBean bean) {
                        // The reply is posted whatever its own success flag says; only an error
                        // signalled by the Observable goes to onError.
                        mQueryEnterpriseLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed query produces an empty HttpQueryEnterpriseBean apart from
                        // success false and the message, so observers must not read result fields
                        // without checking success first.
                        HttpQueryEnterpriseBean bean = new HttpQueryEnterpriseBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mQueryEnterpriseLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
