/*
 * Fetches tax news lists, keyword search results and single article details from NetDataRepository
 * and hands each outcome to a LiveData. Every request is subscribed on the IO scheduler and
 * observed on the main thread, and its Disposable is registered in mDisposable from BaseViewModel.
 * A failed request becomes a fresh bean with success false and the throwable's message, so
 * observers read one LiveData for both outcomes. List and search share one LiveData, so whichever
 * response arrives last is what observers see.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.http.entities.HttpTaxNewsDetailBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpTaxnewsListBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TaxNewsViewModel extends BaseViewModel
{
    /**
     * Fed by both taxNews and searchTaxNews; the bean itself does not show which request produced
     * it.
     */
    private MutableLiveData<HttpTaxnewsListBean> mTaxnewsListLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpTaxNewsDetailBean> mTaxnewsDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<HttpTaxnewsListBean> getTaxnewsListLiveData() {
        return mTaxnewsListLiveData;
    }

    public MutableLiveData<HttpTaxNewsDetailBean> getTaxnewsDetailLiveData() {
        return mTaxnewsDetailLiveData;
    }

    /**
     * Requests for different contentIds all post into the same LiveData, so the last one to finish
     * wins.
     */
    public void taxNewsDetail(String contentId){
        NetDataRepository.taxNewsDetail(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpTaxNewsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(HttpTaxNewsDetailBean response){
                        mTaxnewsDetailLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable tr) {
                        // The message copied below may be null for exceptions created without one,
                        // so observers should check success before reading msg.
                        tr.printStackTrace();
                        HttpTaxNewsDetailBean response = new HttpTaxNewsDetailBean();
                        response.setSuccess(false);
                        response.setMsg(tr.getMessage());
                        mTaxnewsDetailLiveData.postValue(response);
                    }

                    // Each response is already posted in onNext, so completion needs no action.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * page and row go to the repository unchanged; the result replaces whatever list, browsed or
     * searched, was posted before.
     */
    public void taxNews(int page, int row){
        NetDataRepository.taxNewsList(page,row)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .safeSubscribe(new Observer<HttpTaxnewsListBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mDisposable.add(disposable);
            }

            @Override
            public void onNext(HttpTaxnewsListBean httpTaxnewsBean){
                mTaxnewsListLiveData.postValue(httpTaxnewsBean);
            }

            @Override
            public void onError(Throwable tr) {
                tr.printStackTrace();
                HttpTaxnewsListBean response = new HttpTaxnewsListBean();
                response.setSuccess(false);
                response.setMsg(tr.getMessage());
                mTaxnewsListLiveData.postValue(response);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as taxNews with keyWords added, posting into the shared list LiveData.
     */
    public void searchTaxNews(int page,int row,String keyWords){
        NetDataRepository.taxNewsSearch(page, row,keyWords)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .safeSubscribe(new Observer<HttpTaxnewsListBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mDisposable.add(disposable);
            }

            @Override
            public void onNext(HttpTaxnewsListBean httpTaxnewsBean){
                mTaxnewsListLiveData.postValue(httpTaxnewsBean);
            }

            @Override
            public void onError(Throwable tr) {
                tr.printStackTrace();
                HttpTaxnewsListBean response = new HttpTaxnewsListBean();
                response.setSuccess(false);
                response.setMsg(tr.getMessage());
                mTaxnewsListLiveData.postValue(response);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
