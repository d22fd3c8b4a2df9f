/*
 * Handles the requests of a video-call screen and the files it sends and receives. Each public
 * request method runs one NetDataRepository call on the io scheduler and switches to the main
 * thread. It then posts the reply to its own MutableLiveData, which the screen reads through the
 * matching getter. When a request stream fails, onError builds a fresh bean with success set to
 * false and posts that instead, so observers learn of failures through the same LiveData as server
 * answers. Downloads and uploads are both logged in Realm as TransFilesRecord rows: type "1"
 * unread for files fetched by downloadRemoteFile, type "2" read for files sent by uploadFiles.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Environment;

import com.bratenix.coremodel.datamodel.http.HttpUnionPayBean;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpApplyVideoCallBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpSiteInfoBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpUploadBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.TransFilesRecord;
import com.bratenix.coremodel.event.DownloadEvent;
import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ttsea.jrxbus2.RxBus2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CallVideoViewModel extends BaseViewModel {
    /**
     * There is one LiveData per request kind, except mHangUpLiveData, which is shared by endCall
     * and queueHangUp; nothing here marks which of the two produced a value.
     */
    private MutableLiveData<HttpApplyVideoCallBean> mApplyVideoCallLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpUploadBean> mUploadFileLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mHangUpLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpSiteInfoBean> mAnswerServerLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpSiteInfoBean> mSiteInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mRateLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mGetOtherSeatLiveData = new MutableLiveData<>();
    /**
     * Holds the saved file path after a download completes, or an empty string when the download
     * fails.
     */
    private MutableLiveData<String> mDownloadLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mNotifyFileStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mClinetOnlineLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponseData> mTranserHangupLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpUnionPayBean> mUnionPayBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseResponseData> getTranserHangupLiveData() {
        return mTranserHangupLiveData;
    }

    public MutableLiveData<BaseResponseData> getGetOtherSeatLiveData() {
        return mGetOtherSeatLiveData;
    }

    public MutableLiveData<BaseResponseData> getNotifyFileStatusLiveData() {
        return mNotifyFileStatusLiveData;
    }

    public MutableLiveData<HttpUnionPayBean> getUnionPayBeanLiveData() {
        return mUnionPayBeanLiveData;
    }

    public MutableLiveData<String> getDownloadLiveData() {
        return mDownloadLiveData;
    }

    public MutableLiveData<HttpSiteInfoBean> getSiteInfoLiveData() {
        return mSiteInfoLiveData;
    }

    public MutableLiveData<BaseResponseData> getHangUpLiveData() {
        return mHangUpLiveData;
    }

    public MutableLiveData<HttpSiteInfoBean> getAnswerServerLiveData() {
        return mAnswerServerLiveData;
    }

    public MutableLiveData<BaseResponseData> getClinetOnlineLiveData() {
        return mClinetOnlineLiveData;
    }

    public MutableLiveData<HttpUploadBean> getUploadFileLiveData() {
        return mUploadFileLiveData;
    }

    public MutableLiveData<HttpApplyVideoCallBean> getApplyVideoCallLiveData() {
        return mApplyVideoCallLiveData;
    }

    public MutableLiveData<BaseResponseData> getRateLiveData() {
        return mRateLiveData;
    }

    /**
     * Downloads the file at downloadUrl into a ystDownload folder, under a name made unique by a
     * seconds timestamp. Progress goes out as DownloadEvent on RxBus2, and the final outcome
     * arrives through mDownloadLiveData.
     */
    public void downloadRemoteFile(Context ctx,String downloadUrl, boolean downloadFromRemote) {
        // getExternalStoragePublicDirectory("") resolves to the public external storage root, so
        // files land in a top-level ystDownload folder there.
        String path = Environment.getExternalStoragePublicDirectory("") + "/ystDownload";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // If a plain file already holds the folder's path, the exists check above skipped mkdir;
        // the file is deleted and the folder made in its place.
        if (!file.isDirectory()) {
            file.delete();
            file.mkdir();
        }
        // Takes everything after the last slash; a URL with no slash gives lastIndexOf of -1, so
        // the whole string becomes the name.
        String filename = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        // A name without "." has no extension: all of it is the stem.
        int dot = filename.contains(".") ? filename.lastIndexOf(".") : filename.length();
        String filename_end = filename.substring(0, dot);
        String filename_suffix = filename.substring(dot);
        // Seconds, not milliseconds, so two downloads of the same name started within one second
        // map to the same path.
        long time = System.currentTimeMillis() / 1000;
        // For report.pdf at time 1000 this gives ystDownload/report_1000.pdf; for a.tar.gz only
        // the last dot splits, giving a.tar_1000.gz; for readme it gives readme_1000.
        final String filePath = path+ "/" + filename_end + "_" + time + filename_suffix;

        // setForceReDownload(true) makes FileDownloader fetch again even if it already holds a
        // finished file at this path; the listener callbacks below report the task's progress and
        // outcome.
        FileDownloader.getImpl().create(downloadUrl)
                .setPath(filePath)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.d("下载任务正在等待："+soFarBytes+"/"+totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
//                        千字节
                        LogUtils.d("下载任务正在下载："+soFarBytes+"/"+totalBytes);
                        DownloadEvent event=new DownloadEvent();
                        // Sizes go out in whole kilobytes by integer division, so 1536 bytes reads
                        // as 1 and anything under 1024 as 0.
                        event.setTotal(totalBytes/1024);
                        event.setCurrent(soFarBytes/1024);
                        event.setFileName(task.getFilename());
                        // Progress reaches the screen only through RxBus2 subscribers, not through
                        // a LiveData, so a screen showing progress must subscribe there.
                        RxBus2.getInstance().post(event);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtils.d("下载任务完成");
                        // Observers get the saved path first; the Realm record is written by an
                        // asynchronous transaction afterwards, so it may not exist yet when they
                        // react.
                        mDownloadLiveData.postValue(task.getPath());
                        // copyToRealmOrUpdate replaces any stored record with the same primary key
                        // instead of failing. Type "1" with read false marks a received file as
                        // unread, unlike the type "2" rows written by uploadFiles.
                        Realm instance = Realm.getInstance(RealmConstant.getRealmConfig());
                        instance.executeTransactionAsync(realm -> {
                            TransFilesRecord transFilesRecord = new TransFilesRecord();
                            transFilesRecord.setFilePath(task.getPath());
                            transFilesRecord.setRead(false);
                            transFilesRecord.setLastModifyTime(String.valueOf(System.currentTimeMillis()));
                            transFilesRecord.setType("1");
                            realm.copyToRealmOrUpdate(transFilesRecord);
                        });
                        instance.close();

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.d("下载任务已经暂停："+soFarBytes+"/"+totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Only the exception's cause is logged, which may print null when the
                        // error has none.
                        LogUtils.d("下载任务出错"+e.getCause());
                        // An empty string is the failure signal on this LiveData, so observers
                        // must check for it before treating the value as a path.
                        mDownloadLiveData.postValue("");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * Sends the five arguments as multipart text parts, each keyed by its own parameter name. It
     * posts the HttpUnionPayBean reply, or a bean with success false on error.
     */
    public void unionPayFlashoverQRCode(String idNumber, String type,String skswjgdm,String nsrsbh,String dzsp) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("idNumber", toRequestBodyOfText(idNumber));
        map.put("type", toRequestBodyOfText(type));
        map.put("skswjgdm", toRequestBodyOfText(skswjgdm));
        map.put("nsrsbh", toRequestBodyOfText(nsrsbh));
        map.put("dzsp", toRequestBodyOfText(dzsp));
        NetDataRepository.unionPayFlashoverQRCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpUnionPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable to the inherited container lets the whole group of
                        // requests be disposed together; every request method below does the same.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpUnionPayBean bean) {
                        // postValue hands the value to the main thread; if several are posted
                        // before it runs, observers see only the latest.
                        mUnionPayBeanLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A new bean with success false stands in for the missing reply, so
                        // observers see the failure through the same LiveData as a server answer.
                        HttpUnionPayBean bean = new HttpUnionPayBean();
                        bean.setSuccess(false);
                        mUnionPayBeanLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reports on mTranserHangupLiveData, separate from the mHangUpLiveData used by endCall and
     * queueHangUp.
     */
    public void transferHanup(String idNumber, String identifier,String recordCode,String seatNumber) {
        NetDataRepository.transferHanup(idNumber,identifier,recordCode,seatNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        mTranserHangupLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        mTranserHangupLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Passes the three identifiers to clientOnlineProcess in the same order and posts the reply,
     * or a failed bean, to mClinetOnlineLiveData.
     */
    public void clientOnline(String idNumber, String identifier,String recordCode) {
        NetDataRepository.clientOnlineProcess(idNumber,identifier,recordCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        mClinetOnlineLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        mClinetOnlineLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reports status to the given seat. Only the success flag separates a server reply from
     * a local failure.
     */
    public void notifyFileStatus(String status, String seatNumber) {
        NetDataRepository.notifyFileStatus(status,seatNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        mNotifyFileStatusLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        mNotifyFileStatusLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The repository takes serviceCategory before recordCode, the same order as these parameters.
     */
    public void getOtherSeat(String idNumber,String identifier,String serviceCategory,String recordCode) {
        NetDataRepository.getOtherSeat(idNumber,identifier,serviceCategory,recordCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        mGetOtherSeatLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        mGetOtherSeatLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * The arguments are handed to the repository in reverse order, recordCode first and then
     * score. Keep that order if either signature changes.
     */
    public void rate(String score, String recordCode) {
        NetDataRepository.rateCustomer(recordCode,score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        mRateLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        mRateLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shares the HttpSiteInfoBean type with answerServer but posts to its own LiveData, so the two
     * replies stay apart.
     */
    public void getSeatInfo(String siteNum) {
        NetDataRepository.getSeatInfo(siteNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpSiteInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpSiteInfoBean bean) {
                        mSiteInfoLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpSiteInfoBean bean = new HttpSiteInfoBean();
                        bean.setSuccess(false);
                        mSiteInfoLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Forwards its four arguments in the same order; its failure bean carries only success false,
     * with no message.
     */
    public void answerServer(String siteNum, String recordCode,String idNumber,String channelUid) {
        NetDataRepository.answerServer(siteNum,recordCode,idNumber,channelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpSiteInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpSiteInfoBean bean) {
                        mAnswerServerLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpSiteInfoBean bean = new HttpSiteInfoBean();
                        bean.setSuccess(false);
                        mAnswerServerLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts to mHangUpLiveData, the LiveData queueHangUp also uses, so an observer sees either
     * kind of hang-up result there.
     */
    public void endCall(String siteNum, String recordCode,String channelId,String identifier) {
        NetDataRepository.endCall(siteNum,recordCode,channelId,identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        mHangUpLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        mHangUpLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Takes only the two identifiers, with no site or record code, and reports through the same
     * mHangUpLiveData as endCall.
     */
    public void queueHangUp(String idNumber, String identifier) {
        NetDataRepository.queueHangUp(idNumber,identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseData bean) {
                        mHangUpLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BaseResponseData bean = new BaseResponseData();
                        bean.setSuccess(false);
                        mHangUpLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The reply goes to mApplyVideoCallLiveData as an HttpApplyVideoCallBean.
     */
    public void applyVideoCall(String idNumber, String identifier,String serviceCategory) {
        NetDataRepository.applyVideoCall(idNumber,identifier,serviceCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<HttpApplyVideoCallBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(HttpApplyVideoCallBean bean) {
                        mApplyVideoCallLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpApplyVideoCallBean bean = new HttpApplyVideoCallBean();
                        bean.setSuccess(false);
                        // Unlike most handlers here, the failure bean also carries the exception
                        // text, which is null for exceptions built without a message.
                        bean.setMsg(e.getMessage());
                        mApplyVideoCallLiveData.postValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Logs every path in Realm first, then sends all the files in one multipart request with
     * siteNum and recordCode as text parts.
     */
    public void uploadFiles(String siteNum,String recordCode,List<String> filePathes) {
        try {
            Realm instance = Realm.getInstance(RealmConstant.getRealmConfig());
            instance.executeTransactionAsync(realm -> {
                for (String filePath: filePathes) {
                    TransFilesRecord transFilesRecord = new TransFilesRecord();
                    transFilesRecord.setFilePath(filePath);
                    transFilesRecord.setRead(true);
                    transFilesRecord.setLastModifyTime(String.valueOf(System.currentTimeMillis()));
                    // Type "2" with read true marks these as sent files. A stored record with the
                    // same primary key is overwritten, so a file that was downloaded and is now
                    // uploaded ends up as type "2".
                    transFilesRecord.setType("2");
                    realm.copyToRealmOrUpdate(transFilesRecord);
                }
            });
            instance.close();

            Map<String, RequestBody> map = new HashMap<>();
            // There is one part per path, in list order; an empty list gives a zero-length array,
            // and the request carries only the two text fields.
            MultipartBody.Part[] fileList = new MultipartBody.Part[filePathes.size()];
            for (int i = 0; i < filePathes.size(); i++) {
                File file=new File(filePathes.get(i));
                RequestBody fileData = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                // The file's name serves as both the form field name and the filename, so two
                // paths ending in the same name produce parts with the same field name.
                fileList[i] = MultipartBody.Part.createFormData(file.getName(),file.getName(),fileData);
            }
            map.put("siteNum", toRequestBodyOfText(siteNum));
            map.put("recordCode", toRequestBodyOfText(recordCode));

            // The Realm transaction above is not awaited: the upload starts at once, and its
            // reply, or a failed HttpUploadBean, goes to mUploadFileLiveData.
            NetDataRepository.uploadFile(map, fileList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe(new Observer<HttpUploadBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable.add(d);
                        }

                        @Override
                        public void onNext(HttpUploadBean bean) {
                            mUploadFileLiveData.postValue(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            HttpUploadBean bean = new HttpUploadBean();
                            bean.setSuccess(false);
                            mUploadFileLiveData.postValue(bean);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
        }
    }
}
