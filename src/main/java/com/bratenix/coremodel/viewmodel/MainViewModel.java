/*
 * Handles two account actions for the main screen: a request named zhuxiao for the logged-in user,
 * and an avatar upload. Both read the current user from DBRepository.QueryUserLoginData(): zhuxiao
 * takes its user id and the upload takes its ID number, so both depend on a login record being
 * stored there. Results go to mZhuxiaoLiveData and mUploadAvatarLiveData. On error each receives a
 * BaseResponseData with success false and the exception message in msg.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.database.repository.DBRepository;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainViewModel extends BaseViewModel {
    private MutableLiveData<BaseResponseData> mZhuxiaoLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mUploadAvatarLiveData = new MutableLiveData<>();


    public MutableLiveData<BaseResponseData> getZhuxiaoLiveData() {
        return mZhuxiaoLiveData;
    }

    public MutableLiveData<BaseResponseData> getUploadAvatarLiveData() {
        return mUploadAvatarLiveData;
    }

    public void zhuxiao() {
        // The user id is read on the calling thread when zhuxiao is invoked, before the request is
        // scheduled on the IO thread.
        NetDataRepository.zhuxiao(DBRepository.QueryUserLoginData().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData baseResponseData) {
                        mZhuxiaoLiveData.postValue(baseResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData baseResponseData = new BaseResponseData();
                        // msg carries the exception text so the UI can show a reason for the
                        // failure, not just the success flag.
                        baseResponseData.setMsg(e.getMessage());
                        baseResponseData.setSuccess(false);
                        mZhuxiaoLiveData.postValue(baseResponseData);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * imageFile is a path. There is no try/catch here, so exceptions thrown while building the
     * parts or reading the user record reach the caller instead of mUploadAvatarLiveData.
     */
    public void uploadAvatar(String imageFile) {
        Map<String, RequestBody> params = new HashMap<>();
        MultipartBody.Part[] parts = new MultipartBody.Part[1];
        File file = new File(imageFile);
        // The file name is used as both the form field name and the uploaded file name, e.g.
        // /cache/avatar_01.jpg is sent as field avatar_01.jpg with file name avatar_01.jpg.
        parts[0] = MultipartBody.Part.createFormData(file.getName(), file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The ID number is sent as a text part built by the inherited toRequestBodyOfText, read
        // from the stored login data at call time.
        params.put("idNumber", toRequestBodyOfText(DBRepository.QueryUserLoginData().getIdNumber()));
        NetDataRepository.uploadAvatar(params,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData baseResponseData) {
                        // The server response is posted as is; observers check isSuccess
                        // themselves.
                        mUploadAvatarLiveData.postValue(baseResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData baseResponseData = new BaseResponseData();
                        baseResponseData.setMsg(e.getMessage());
                        baseResponseData.setSuccess(false);
                        mUploadAvatarLiveData.postValue(baseResponseData);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
