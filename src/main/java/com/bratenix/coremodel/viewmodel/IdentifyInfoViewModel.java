/*
 * Uploads a person's name, ID number and two ID photos as one multipart request and reports the
 * outcome through mIdentifyInfoLiveData. Text fields go in a map of named request bodies built
 * with the inherited toRequestBodyOfText, and the two images go in a fixed two-element part array.
 * Whether the failure comes from the request or from building it, observers get an
 * HttpIdentifyInfoBean with success false and the exception message in msg.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.http.entities.HttpIdentifyInfoBean;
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

public class IdentifyInfoViewModel extends  BaseViewModel{
    private MutableLiveData<HttpIdentifyInfoBean> mIdentifyInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<HttpIdentifyInfoBean> getIdentifyInfoLiveData() {
        return mIdentifyInfoLiveData;
    }

    public void uploadIdentifyInfo(String name ,String idNumber,String frontFile,String backFile ) {
        try {
            Map<String, RequestBody> params = new HashMap<>();
            // Index 0 holds the front photo under field idpic1 and index 1 the back photo under
            // idpic2; only the last path segment is sent as the file name, e.g.
            // /sdcard/DCIM/front.jpg is sent as front.jpg.
            MultipartBody.Part[] parts = new MultipartBody.Part[2];
            File file1 = new File(frontFile);
            parts[0] = MultipartBody.Part.createFormData("idpic1", file1.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file1));
            File file2 = new File(backFile);
            parts[1] = MultipartBody.Part.createFormData("idpic2", file2.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file2));
            params.put("personalName", toRequestBodyOfText(name));
            params.put("idNumber", toRequestBodyOfText(idNumber));
            NetDataRepository.uploadIdentifyInfo(params,parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe(new Observer<HttpIdentifyInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable.add(d);
                        }

                        @Override
                        public void onNext(HttpIdentifyInfoBean baseResponseData) {
                            mIdentifyInfoLiveData.postValue(baseResponseData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            HttpIdentifyInfoBean httpIdentifyInfoBean = new HttpIdentifyInfoBean();
                            httpIdentifyInfoBean.setSuccess(false);
                            // The exception message is copied into msg so the UI can show a
                            // reason; it can be null for exceptions created without a message.
                            httpIdentifyInfoBean.setMsg(e.getMessage());
                            mIdentifyInfoLiveData.postValue(httpIdentifyInfoBean);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }catch (Exception e) {
            HttpIdentifyInfoBean httpIdentifyInfoBean = new HttpIdentifyInfoBean();
            httpIdentifyInfoBean.setSuccess(false);
            httpIdentifyInfoBean.setMsg(e.getMessage());
            mIdentifyInfoLiveData.postValue(httpIdentifyInfoBean);
        }
    }
}
