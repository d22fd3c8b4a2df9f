/*
 * Loads a page of circle posts and publishes a new post for the logged-in user. Each does so
 * through one NetDataRepository call run on the io scheduler and observed on the main thread. The
 * user's id number is read from DBRepository.QueryUserLoginData() when each request is built.
 * Replies and failures both land on a per-request LiveData; a failure comes as a bean whose
 * success is false and whose message is the exception text.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.database.repository.DBRepository;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpCircleBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CircleViewModel extends BaseViewModel {
    private MutableLiveData<BaseResponseData> mPublishLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpCircleBean> mCircleListLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseResponseData> getPublishLiveData() {
        return mPublishLiveData;
    }

    public MutableLiveData<HttpCircleBean> getCircleListLiveData() {
        return mCircleListLiveData;
    }

    /**
     * pageIndex and pageSize are passed through unchanged, together with the current user's id
     * number.
     */
    public void getCircleList(int pageIndex, int pageSize) {
        NetDataRepository.getCircleList(pageIndex,pageSize,DBRepository.QueryUserLoginData().getIdNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpCircleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpCircleBean bean) {
                        mCircleListLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpCircleBean bean=new HttpCircleBean();
                        // Setting the message lets the screen show why loading failed; it is null
                        // for exceptions built without one.
                        bean.setMsg(e.getMessage());
                        bean.setSuccess(false);
                        mCircleListLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the title and the user's id number as text parts, plus one file part per picture, in a
     * single multipart request.
     */
    public void publish(String title, List<String> picPathes) {
        Map<String, RequestBody> map = new HashMap<>();
        // A null list is treated as no pictures: the array is empty and the loop is skipped, so a
        // title-only post is sent.
        MultipartBody.Part[] picList = new MultipartBody.Part[picPathes == null ? 0 : picPathes.size()];
        if (picPathes != null) {
            for (int i = 0; i < picPathes.size(); i++) {
                File file=new File(picPathes.get(i));
                RequestBody fileData = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                // Appending the index keeps field names distinct when two pictures share a file
                // name: a.jpg at indexes 0 and 2 become fields a.jpg0 and a.jpg2, while the
                // uploaded filename stays a.jpg.
                picList[i] = MultipartBody.Part.createFormData(file.getName()+i,file.getName(),fileData);
            }
        }
        // The id number comes from the stored login data, not from the caller.
        map.put("idNumber", toRequestBodyOfText(DBRepository.QueryUserLoginData().getIdNumber()));
        map.put("title", toRequestBodyOfText(title));
        NetDataRepository.publicCircle(map, picList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData data) {
                        mPublishLiveData.postValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData data = new BaseResponseData();
                        data.setMsg(e.getMessage());
                        data.setSuccess(false);
                        mPublishLiveData.postValue(data);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
