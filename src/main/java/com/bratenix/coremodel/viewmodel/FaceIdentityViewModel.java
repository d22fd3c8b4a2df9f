/*
 * Uploads face images for enrolment or matching and fetches an id through getAgoraId, publishing
 * each outcome through its own MutableLiveData. addFace and matchFace take the picture as a base64
 * string. On the io scheduler, decoderBase64File decodes it into the fixed file tempFace in the
 * app's external cache directory. On the main thread, that file is then sent through
 * NetDataRepository as the multipart part Pic, along with optional userName and mobile text
 * fields. Every failure, from decoding through to the upload reply, ends as a BaseResponseData
 * with success false posted to that method's LiveData. Every subscription is added to mDisposable
 * from BaseViewModel.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpAgoraIdBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceIdentityViewModel extends BaseViewModel {
    //存储添加人脸
    private MutableLiveData<BaseResponseData> mAddFaceInfoLiveData = new MutableLiveData<>();
    //存储匹配人脸
    private MutableLiveData<BaseResponseData> mMatchFaceInfoLiveData = new MutableLiveData<>();
    //存储登录
    private MutableLiveData<HttpLoginBean> mLoginLiveData = new MutableLiveData<>();
    //存储声网id
    private MutableLiveData<HttpAgoraIdBean> mHttpAgoraIdLiveData = new MutableLiveData<>();

    /**
     * Each getter returns the stored LiveData itself, so callers can observe it, or even set it,
     * directly.
     */
    public MutableLiveData<HttpAgoraIdBean> getHttpAgoraIdLiveData() {
        return mHttpAgoraIdLiveData;
    }

    public MutableLiveData<HttpLoginBean> getLoginLiveData() {
        return mLoginLiveData;
    }

    public MutableLiveData<BaseResponseData> getAddFaceInfoLiveData() {
        return mAddFaceInfoLiveData;
    }

    public MutableLiveData<BaseResponseData> getMatchFaceInfoLiveData() {
        return mMatchFaceInfoLiveData;
    }


    //获取声网id
    public void getAgoraId() {
        // Each call fetches a fresh id and replaces the previous value; nothing is reused between
        // calls.
        NetDataRepository.getAgoraId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpAgoraIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpAgoraIdBean bean) {
                        mHttpAgoraIdLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike the other failure paths in this class, this bean gets no message,
                        // only success false, so observers have no error text to show.
                        HttpAgoraIdBean bean = new HttpAgoraIdBean();
                        bean.setSuccess(false);
                        mHttpAgoraIdLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //添加人脸信息
    public void addFace(String phoneNum, String accountName, String base64, Context mContext) {
        // The decode and the file write run on the io scheduler inside Observable.create. Anything
        // they throw goes to onError below, which posts a failed result to mAddFaceInfoLiveData.
        // That includes a null from getExternalCacheDir when shared storage is unavailable.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                // The file name tempFace is fixed, so addFace and matchFace, and every call of
                // either, use the same path, and each write replaces the file left by the previous
                // one.
                String filePath = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + "tempFace";
                // The decode must finish before onNext, because the upload later reads the image
                // from disk. A malformed base64 string throws here, and the error reaches onError
                // below.
                decoderBase64File(base64, filePath);
                // Only the path travels downstream; the decoded bytes are not kept in memory past
                // this point.
                observableEmitter.onNext(filePath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(String filePath) {
                        // The try block catches exceptions thrown while building the parts or
                        // calling the repository and reports them through the same LiveData as
                        // upload errors.
                        try {
                            Map<String, RequestBody> map = new HashMap<>();
                            MultipartBody.Part[] part = new MultipartBody.Part[2];
                            File file = new File(filePath);
                            // The whole file becomes one form field named Pic, with the file's own
                            // name, tempFace, as its filename and multipart/form-data as its
                            // content type.
                            part[0] = MultipartBody.Part.createFormData("Pic", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                            // A text field is added only when its value is non-empty, so a null or
                            // empty accountName leaves userName out of the request instead of
                            // sending a blank.
                            if (!TextUtils.isEmpty(accountName)) {
                                map.put("userName", toRequestBodyOfText(accountName));
                            }
                            if (!TextUtils.isEmpty(phoneNum)) {
                                // phoneNum is the value sent under the mobile key.
                                map.put("mobile", toRequestBodyOfText(phoneNum));
                            }
                            // The upload is a second request started inside onNext. Its
                            // subscription also goes into mDisposable, and normally its result is
                            // what reaches mAddFaceInfoLiveData.
                            NetDataRepository.uploadFace(map, part)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .safeSubscribe(new Observer<BaseResponseData>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(BaseResponseData bean) {
                                            mAddFaceInfoLiveData.postValue(bean);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            BaseResponseData bean = new BaseResponseData();
                                            bean.setSuccess(false);
                                            bean.setMsg(e.getMessage());
                                            mAddFaceInfoLiveData.postValue(bean);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } catch (Exception e) {
                            // Unlike the upload's onError, this path prints no stack trace;
                            // observers still get success false with the exception message.
                            BaseResponseData bean = new BaseResponseData();
                            bean.setSuccess(false);
                            bean.setMsg(e.getMessage());
                            mAddFaceInfoLiveData.postValue(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when decoding or writing the file fails, for example on invalid
                        // base64 or a null cache directory. No upload is attempted.
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mAddFaceInfoLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //匹配人脸信息
    public void matchFace(String accountName, String phoneNum, String base64, Context mContext) {
        // Follows addFace step for step, but calls NetDataRepository.matchFace and posts to
        // mMatchFaceInfoLiveData. The parameter order here is accountName then phoneNum, the
        // reverse of addFace.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                // Uses the same tempFace path as addFace and overwrites whatever file is already
                // there.
                String filePath = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + "tempFace";
                decoderBase64File(base64, filePath);
                observableEmitter.onNext(filePath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(String filePath) {
                        try {
                            Map<String, RequestBody> map = new HashMap<>();
                            MultipartBody.Part[] part = new MultipartBody.Part[2];
                            File file = new File(filePath);
                            part[0] = MultipartBody.Part.createFormData("Pic", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                            if (!TextUtils.isEmpty(accountName)) {
                                map.put("userName", toRequestBodyOfText(accountName));
                            }
                            if (!TextUtils.isEmpty(phoneNum)) {
                                // mobile is sent only when phoneNum is non-empty, the same rule as
                                // userName above.
                                map.put("mobile", toRequestBodyOfText(phoneNum));
                            }
                            NetDataRepository.matchFace(map, part)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .safeSubscribe(new Observer<BaseResponseData>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(BaseResponseData bean) {
                                            // The server's answer is posted as received; observers
                                            // read its success flag to learn whether the face
                                            // matched or the call failed.
                                            mMatchFaceInfoLiveData.postValue(bean);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            BaseResponseData bean = new BaseResponseData();
                                            bean.setSuccess(false);
                                            bean.setMsg(e.getMessage());
                                            mMatchFaceInfoLiveData.postValue(bean);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } catch (Exception e) {
                            BaseResponseData bean = new BaseResponseData();
                            bean.setSuccess(false);
                            bean.setMsg(e.getMessage());
                            mMatchFaceInfoLiveData.postValue(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for decode or file-write errors before any match request is
                        // made; the result is success false with the exception message.
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        bean.setMsg(e.getMessage());
                        mMatchFaceInfoLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Decodes base64Code with Base64.DEFAULT, which ignores line breaks, and makes targetPath hold
     * exactly those bytes. Every 4 base64 characters yield 3 bytes, so a 400-character string
     * without padding writes a 300-byte file. Base64.decode throws IllegalArgumentException on bad
     * input and file operations can throw IOException; inside Observable.create, both reach
     * onError.
     */
    public static void decoderBase64File(String base64Code, String targetPath) throws Exception {
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        File targetFile = new File(targetPath);
        // Because any existing file is deleted and then recreated empty, the result never keeps
        // leftover bytes from an earlier, longer image.
        if (targetFile.exists()) {
            targetFile.delete();
        }
        targetFile.createNewFile();
        // try-with-resources closes the stream even when write throws, so the file handle is
        // released before the exception propagates.
        try (FileOutputStream out = new FileOutputStream(targetPath)) {
            out.write(buffer);
        }
    }


}
