/*
 * Sends a user's leave message and pages through previously left messages, each via
 * NetDataRepository on the IO scheduler with results delivered on the main thread. The sender's
 * name and ID number are not passed in but read from the user stored in SharedPreUtil, so both
 * calls depend on the user currently stored there. Send results go to leaveMsgData and list pages
 * go to leaveMsgListData; on error each receives a new bean with success false.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpLeaveMsgBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLeaveMsgListBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LeaveMsgViewModel extends BaseViewModel {
    private MutableLiveData<HttpLeaveMsgBean> leaveMsgData = new MutableLiveData<>();
    private MutableLiveData<HttpLeaveMsgListBean> leaveMsgListData = new MutableLiveData<>();

    public MutableLiveData<HttpLeaveMsgBean> getLeaveMsgData() {
        return leaveMsgData;
    }

    public MutableLiveData<HttpLeaveMsgListBean> getLeaveMsgListData() {
        return leaveMsgListData;
    }

    public void setLeaveMsg(String msg){
        // getUser() is called once per field, and these lookups run on the calling thread when
        // setLeaveMsg is invoked, not on the IO scheduler.
        NetDataRepository.setLeave(SharedPreUtil.getInstance().getUser().getName(),SharedPreUtil.getInstance().getUser().getIdNumber(),
                msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpLeaveMsgBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(HttpLeaveMsgBean httpLeaveMsgBean) {
                        // Logs only the success flag before forwarding the response unchanged.
                        Log.e("TagSnake", "success"+httpLeaveMsgBean.isSuccess());
                        leaveMsgData.postValue(httpLeaveMsgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Logs the exception text under the same tag, then posts a bean whose only
                        // set field is success false, so observers cannot see the cause of the
                        // error.
                        Log.e("TagSnake", "upfile"+e.toString());
                        HttpLeaveMsgBean responseData = new HttpLeaveMsgBean();
                        responseData.setSuccess(false);
                        leaveMsgData.postValue(responseData);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * page is turned into a string by concatenation, e.g. page 3 becomes "3", while pageSize is
     * passed through as given; the ID number again comes from the stored user at call time.
     */
    public void getLeaveMsgList(int page,String pageSize){
        NetDataRepository.getLeaveList(page+"",pageSize, SharedPreUtil.getInstance().getUser().getIdNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpLeaveMsgListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(HttpLeaveMsgListBean baseResponseData) {
                        leaveMsgListData.postValue(baseResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The failure bean carries no page number, so if several pages are
                        // requested the observer cannot tell from it which one failed.
                        HttpLeaveMsgListBean dataBean = new HttpLeaveMsgListBean();
                        dataBean.setSuccess(false);
                        leaveMsgListData.postValue(dataBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
