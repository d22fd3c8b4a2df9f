/*
 * Each public method starts one NetDataRepository request, subscribes it on the IO scheduler,
 * observes on the main thread and records the Disposable in mDisposable from BaseViewModel. The
 * outcome is posted to the LiveData paired with that method, so a screen observes the getter and
 * calls the method. No error bean in this class carries the throwable's message; observers see
 * only success false. Logging uses the tag TagSnake for question text, result flags and errors.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpHotListBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLeaveMsgBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpZCZXAnswerBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Loads the hot list, fetches answers to questions, counts a hit on a hot question and uploads
 * the rated conversation. Each call has its own LiveData, and a failure is posted as a bean with
 * success false.
 */
public class ZCZXViewModel extends BaseViewModel {

    /**
     * Holds the latest hot list from getHotList, or an error bean.
     */
    private MutableLiveData<HttpHotListBean> zcxz_HotList=new MutableLiveData<>();

    public MutableLiveData<HttpHotListBean> getZcxz_HotList() {
        return zcxz_HotList;
    }

    /**
     * Holds the latest reply from getAnswer; a new question overwrites the previous answer.
     */
    private MutableLiveData<HttpZCZXAnswerBean> zcxz_Answer=new MutableLiveData<>();

    public MutableLiveData<HttpZCZXAnswerBean> getZcxz_Answer() {
        return zcxz_Answer;
    }

    /**
     * Written only by setHotMsg.
     */
    private MutableLiveData<HttpLeaveMsgBean> leaveMsgBackData=new MutableLiveData<>();

    public MutableLiveData<HttpLeaveMsgBean> getLeaveMsgBackData() {
        return leaveMsgBackData;
    }

    /**
     * Written only by setAssets and read through getAssets.
     */
    private MutableLiveData<BaseResponseData> assetsData=new MutableLiveData<>();
    public MutableLiveData<BaseResponseData> getAssets() {
        return assetsData;
    }

    /**
     * Takes no arguments; each call requests the hot list again and replaces the previous value.
     */
    public void getHotList()
    {
        NetDataRepository.getHotList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).safeSubscribe(new Observer<HttpHotListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is kept so this request is tracked with the others owned by this
                // view model.
                mDisposable.add(d);
            }
            @Override
            public void onNext(HttpHotListBean httpHotListBean) {
                zcxz_HotList.postValue(httpHotListBean);
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                HttpHotListBean responseData = new HttpHotListBean();
                responseData.setSuccess(false);
                // An otherwise empty HttpHotListBean signals failure; its list contents are
                // whatever the bean defaults to.
                zcxz_HotList.postValue(responseData);
            }
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * question is forwarded as given; an empty or null string reaches the repository unchanged.
     */
    public void getAnswer(String question)
    {
        NetDataRepository.getAnswer(question).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                safeSubscribe(new Observer<HttpZCZXAnswerBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }
            @Override
            public void onNext(HttpZCZXAnswerBean httpZCZXAnswerBean) {
                // The answer bean is posted as received; checking its success flag is left to the
                // observer.
                zcxz_Answer.postValue(httpZCZXAnswerBean);
            }
            @Override
            public void onError(Throwable e) {
                // The log line includes the throwable's toString, giving its class and message.
                Log.e("TagSnake","智能客服 失败"+e.toString());
                e.printStackTrace();
                HttpZCZXAnswerBean responseData = new HttpZCZXAnswerBean();
                responseData.setSuccess(false);
                zcxz_Answer.postValue(responseData);
            }
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the question and its answer to NetDataRepository.setHotNumber. The outcome goes to
     * leaveMsgBackData.
     */
    public void setHotMsg(String question,String answer)
    {
        // Both strings are logged before the request, including the full answer text.
        Log.e("TagSnake",question+":"+answer);
        NetDataRepository.setHotNumber(question,answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpLeaveMsgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }
                    @Override
                    public void onNext(HttpLeaveMsgBean httpLeaveMsgBeanData) {
                        Log.e("TagSnake",httpLeaveMsgBeanData.isSuccess()+":");
                        // The reply is posted whether or not success is true; observers must check
                        // the flag.
                        leaveMsgBackData.postValue(httpLeaveMsgBeanData);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("TagSnake",e.toString());
                        e.printStackTrace();
                        HttpLeaveMsgBean responseData = new HttpLeaveMsgBean();
                        responseData.setSuccess(false);
                        leaveMsgBackData.postValue(responseData);
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * list becomes the JSON text of the upload. The user name and id number are read from
     * SharedPreUtil at the time of the call. score is passed through unchanged as the last argument.
     */
    public void setAssets(List<HashMap<String ,Object>> list, String score) {
        // The JSONArray constructor wraps each map as a JSON object, so one map {q=a, s=1} becomes
        // [{"q":"a","s":1}]; key order inside an object follows the HashMap and is not fixed.
        JSONArray jsonArray = new JSONArray(list);
        Log.e("TagSnake",jsonArray.toString());
        // The JSON text is sent as the second argument, between the user name and the id number.
        NetDataRepository.setAssets(SharedPreUtil.getInstance().getUser().getName(),jsonArray.toString(),SharedPreUtil.getInstance().getUser().getIdNumber(),score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData baseResponseData) {
                        Log.e("TagSnake",baseResponseData.isSuccess()+":");
                        assetsData.postValue(baseResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TagSnake",e.toString());
                        e.printStackTrace();
                        // The failure bean is a plain BaseResponseData with only success set to
                        // false.
                        BaseResponseData responseData = new BaseResponseData();
                        responseData.setSuccess(false);
                        assetsData.postValue(responseData);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
