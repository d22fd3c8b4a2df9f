/*
 * Fetches approval documents, their details and the file-type and tax-type lists, exposing each
 * through a MutableLiveData. Each request runs on the io scheduler, is observed on the main thread
 * and registers its Disposable in mDisposable from BaseViewModel. It then posts either the reply
 * or, on error, a new bean with success false and the error message. hhssList and hhssSearch both
 * feed mHhssListLiveData. Search results are converted into an HttpHhssListBean, so one list
 * display can show either, and observers cannot tell which call produced a value.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.http.entities.HttpHhssDetailBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssFileTypeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssListBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssSearchResultBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssTaxTypeBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HhssViewModel extends BaseViewModel {
    //存储审批文件类型
    private MutableLiveData<HttpHhssFileTypeBean> mHhssFileTypeLiveData = new MutableLiveData<>();
    //存储审批文件列表
    private MutableLiveData<HttpHhssListBean> mHhssListLiveData = new MutableLiveData<>();
    //存储审批详情
    private MutableLiveData<HttpHhssDetailBean> mHhssDetailLiveData = new MutableLiveData<>();
    //存储税费类型
    private MutableLiveData<HttpHhssTaxTypeBean> mHhssTaxTypeLiveData = new MutableLiveData<>();

    /**
     * Each getter returns the field itself, so an observer sees every later postValue made by the
     * matching request.
     */
    public MutableLiveData<HttpHhssFileTypeBean> getHhssFileTypeLiveData() {
        return mHhssFileTypeLiveData;
    }

    public MutableLiveData<HttpHhssListBean> getHhssListLiveData() {
        return mHhssListLiveData;
    }

    public MutableLiveData<HttpHhssDetailBean> getHhssDetailLiveData() {
        return mHhssDetailLiveData;
    }

    public MutableLiveData<HttpHhssTaxTypeBean> getHhssTaxTypeLiveData() {
        return mHhssTaxTypeLiveData;
    }

    //审批文件详情
    public void hhssDetail(String id) {
        // id is passed unchanged. Each reply replaces the stored detail, so if calls overlap,
        // whichever answer arrives last stays.
        NetDataRepository.hhssDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpHhssDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpHhssDetailBean bean) {
                        mHhssDetailLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed detail request yields a bean with only success false and the
                        // message set here, so observers must check success before reading
                        // details.
                        HttpHhssDetailBean bean = new HttpHhssDetailBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mHhssDetailLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //审批文件列表查询
    public void hhssList(int pageNum, int pageSize, String fileType, String taxType) {
        // fileType and taxType are passed on as given. Each reply replaces the previous list value,
        // and pages are not accumulated here.
        NetDataRepository.hhssList(pageNum, pageSize, fileType, taxType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpHhssListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpHhssListBean bean) {
                        mHhssListLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpHhssListBean bean = new HttpHhssListBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mHhssListLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //审批文件关键字查询
    public void hhssSearch(int pageNum, int pageSize, String fileType, String keyword) {
        // Results go to mHhssListLiveData rather than a separate field, so a search replaces the
        // last list page, and a later hhssList reply replaces the search.
        NetDataRepository.hhssSearch(pageNum, pageSize, fileType, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpHhssSearchResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpHhssSearchResultBean bean) {
                        //搜索结果转换为HttpHhssListBean，与审批文件列表共用同一数据
                        HttpHhssListBean hhssListBean = new HttpHhssListBean();
                        // The list is built only when the reply holds at least one result. For a
                        // null bean or a null or empty param list, this code sets neither list nor
                        // success, so the posted bean keeps HttpHhssListBean's defaults, and msg
                        // is never copied in any case.
                        if (bean != null && bean.getParam() != null && bean.getParam().size() > 0) {
                            hhssListBean.setList(new ArrayList<>());
                            // Only document name, number, id, releaseAt and status are copied; any
                            // other ParamBean data is dropped. Example: three ParamBean entries
                            // give three ListBean items in the same order.
                            for (HttpHhssSearchResultBean.ParamBean paramBean : bean.getParam()) {
                                HttpHhssListBean.ListBean listBean = new HttpHhssListBean.ListBean();
                                listBean.setDocumentName(paramBean.getDocumentName());
                                listBean.setDocumentNumber(paramBean.getDocumentNumber());
                                listBean.setId(paramBean.getId());
                                listBean.setReleaseAt(paramBean.getReleaseAt());
                                listBean.setStatus(paramBean.getStatus());
                                hhssListBean.getList().add(listBean);
                            }
                            // success is set to true only on this non-empty path; in the example
                            // above, the three-item list is posted with success true.
                            hhssListBean.setSuccess(true);
                        }
                        // Posted even when no result was found, so observers always hear back
                        // after a search.
                        mHhssListLiveData.postValue(hhssListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpHhssListBean bean = new HttpHhssListBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mHhssListLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取审批文件类型
    public void hhssFileType() {
        // Each call fetches the file types again and replaces the stored value; nothing is cached
        // here.
        NetDataRepository.hhssFileType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpHhssFileTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpHhssFileTypeBean bean) {
                        mHhssFileTypeLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpHhssFileTypeBean bean = new HttpHhssFileTypeBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mHhssFileTypeLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取税费类型
    public void hhssTaxType() {
        // Like hhssFileType, this fetches the tax types again on every call and keeps no copy.
        NetDataRepository.hhssTaxType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpHhssTaxTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpHhssTaxTypeBean bean) {
                        mHhssTaxTypeLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Same failure shape as the other requests: a new bean with success false
                        // and the error text, posted to the tax-type LiveData.
                        HttpHhssTaxTypeBean bean = new HttpHhssTaxTypeBean();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mHhssTaxTypeLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
