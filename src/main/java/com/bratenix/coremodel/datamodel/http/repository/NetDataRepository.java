/*
 * Static facade that forwards each app-level request to the Retrofit-generated NetDataService
 * obtained from ApiClient.getNetDataService(), one method per endpoint, and returns that
 * Observable untouched so callers choose threading and subscription. Arguments pass through in the
 * order received, with two exceptions: answerServer inserts a fixed successFlg, and setAssets
 * forwards to the service method setAssess. The class holds no state; every call asks ApiClient
 * for the service again, so whatever ApiClient configures decides base URL and client settings.
 * Nothing is sent until the returned Observable is subscribed.
 */
package com.bratenix.coremodel.datamodel.http.repository;

import com.bratenix.coremodel.datamodel.http.ApiClient;
import com.bratenix.coremodel.datamodel.http.HttpUnionPayBean;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpAdvertisingBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpAgoraIdBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpApplyVideoCallBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpAreaDistCodeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpCircleBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpDutyTypeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpGetCaptchaBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssDetailBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssFileTypeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssListBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssSearchResultBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssTaxTypeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHotListBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpIdentifyInfoBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLeaveMsgBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLeaveMsgListBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpMyEnterpriseBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpNoticeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpPicCaptchaBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpQueryEnterpriseBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpSiteInfoBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpTaxNewsDetailBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpTaxnewsListBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpUploadBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpZCZXAnswerBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Only static methods and no operators are added to the service Observables, so any error the
 * service emits, such as a network or HTTP failure, reaches the subscriber's onError unchanged.
 */
public class NetDataRepository {

    /**
     * The service puts mobile in the query string and password in the form-encoded body, so the
     * password never appears in the request URL.
     */
    public static Observable<HttpLoginBean> login(String mobile, String password) {
        return ApiClient.getNetDataService().login(mobile, password);
    }

    /**
     * userId is the only value sent; the result is typed as the generic BaseResponseData rather
     * than a dedicated bean.
     */
    public static Observable<BaseResponseData> zhuxiao(String userId) {
        return ApiClient.getNetDataService().zhuxiao(userId);
    }

    public static Observable<HttpAgoraIdBean> getAgoraId() {
        return ApiClient.getNetDataService().getAgoraId();
    }

    /**
     * The service places key in the URL path and Retrofit URL-encodes it, so a key containing '/'
     * still fills a single path segment.
     */
    public static Observable<HttpPicCaptchaBean> getPicCaptcha(String key) {
        return ApiClient.getNetDataService().getPicCaptcha(key);
    }

    public static Observable<HttpLoginBean> loginPhoneNum(String mobile, String code) {
        return ApiClient.getNetDataService().loginPhoneNum(mobile, code);
    }

    /**
     * userName, captcha and checkKey travel as query parameters and only password goes in the form
     * body; the four are handed over in the service's declared order.
     */
    public static Observable<HttpLoginBean> loginUserName(String userName, String password,
            String captcha,
            String checkKey) {
        return ApiClient.getNetDataService().loginUserName(userName, password, captcha, checkKey);
    }

    public static Observable<HttpGetCaptchaBean> getForgetPwdCaptcha(String mobile) {
        return ApiClient.getNetDataService().getForgetPwdCaptcha(mobile);
    }

    public static Observable<HttpGetCaptchaBean> getCaptcha(String mobile) {
        return ApiClient.getNetDataService().getCaptcha(mobile);
    }

    /**
     * files is a varargs array of prebuilt multipart parts; calling with none sends only the
     * params entries, each map key becoming the name of one text part.
     */
    public static Observable<HttpIdentifyInfoBean> uploadIdentifyInfo(Map<String, RequestBody> params,
            MultipartBody.Part... files) {
        return ApiClient.getNetDataService().uploadIdentifyInfo(params, files);
    }

    public static Observable<BaseResponseData> uploadAccountInfo(String mobile, String code, String userName,
            String userPassword, String idNumber) {
        return ApiClient.getNetDataService().uploadAccountInfo(mobile, code, userName, userPassword, idNumber);
    }

    /**
     * Same map-plus-parts shape as uploadIdentifyInfo, but the answer is typed only as
     * BaseResponseData.
     */
    public static Observable<BaseResponseData> uploadFace(Map<String, RequestBody> params, MultipartBody.Part... part) {
        return ApiClient.getNetDataService().uploadFace(params, part);
    }

    public static Observable<BaseResponseData> matchFace(Map<String, RequestBody> params, MultipartBody.Part... part) {
        return ApiClient.getNetDataService().matchFace(params, part);
    }

    public static Observable<HttpApplyVideoCallBean> applyVideoCall(String idNumber, String identifier,
            String serviceCategory) {
        return ApiClient.getNetDataService().applyVideoCall(idNumber, identifier, serviceCategory);
    }

    /**
     * Unlike uploadFace and matchFace, the result here is the dedicated HttpUploadBean.
     */
    public static Observable<HttpUploadBean> uploadFile(Map<String, RequestBody> params, MultipartBody.Part... part) {
        return ApiClient.getNetDataService().uploadFile(params, part);
    }

    /**
     * Sends idNumber and identifier as query values on a POST with no body.
     */
    public static Observable<BaseResponseData> queueHangUp(String idNumber, String identifier) {
        return ApiClient.getNetDataService().queueHangUp(idNumber, identifier);
    }

    public static Observable<BaseResponseData> endCall(String seatNumber, String recordCode, String channelID,
            String identifier) {
        return ApiClient.getNetDataService().endCall(seatNumber, recordCode, channelID, identifier);
    }

    /**
     * Four caller values become five query parameters, with the constant placed fourth:
     * answerServer("S1", "R1", "ID", "U") sends seatNumber=S1, recordCode=R1, idNumber=ID,
     * successFlg=1, channelUid=U.
     */
    public static Observable<HttpSiteInfoBean> answerServer(String seatNumber, String recordCode, String idNumber,
            String channelUid) {
        // successFlg is always sent as "1"
        return ApiClient.getNetDataService().answerServer(seatNumber, recordCode, idNumber, "1", channelUid);
    }

    public static Observable<HttpSiteInfoBean> getSeatInfo(String seatNumber) {
        return ApiClient.getNetDataService().getSeatInfo(seatNumber);
    }

    /**
     * mobile and code go into the query string, while newPassword goes into the form body.
     */
    public static Observable<BaseResponseData> fogetPassword(String mobile, String code, String newPassword) {
        return ApiClient.getNetDataService().fogetPassword(mobile, code, newPassword);
    }

    /**
     * score is a String and is sent verbatim as a GET query value, so callers format it
     * themselves.
     */
    public static Observable<BaseResponseData> rateCustomer(String recordCode, String score) {
        return ApiClient.getNetDataService().rateCustomer(recordCode, score);
    }

    public static Observable<HttpAdvertisingBean> getAdvertising() {
        return ApiClient.getNetDataService().getAdvertising();
    }

    public static Observable<BaseResponseData> notifyFileStatus(String status, String seatNumber) {
        return ApiClient.getNetDataService().notifyFileStatus(status, seatNumber);
    }

    /**
     * Four query values on a GET; the answer is typed only as BaseResponseData.
     */
    public static Observable<BaseResponseData> getOtherSeat(String idNumber, String identifier, String serviceCategory,
            String recordCode) {
        return ApiClient.getNetDataService().getOtherSeat(idNumber, identifier, serviceCategory, recordCode);
    }

    public static Observable<BaseResponseData> clientOnlineProcess(String idNumber, String identifier,
            String recordCode) {
        return ApiClient.getNetDataService().clientOnlineProcess(idNumber, identifier, recordCode);
    }

    public static Observable<BaseResponseData> transferHanup(String idNumber, String identifier, String recordCode,
            String seatNumber) {
        return ApiClient.getNetDataService().transferHanup(idNumber, identifier, recordCode, seatNumber);
    }

    /**
     * Only a part map and no file parts, so the multipart body consists of the map's named entries
     * alone.
     */
    public static Observable<HttpUnionPayBean> unionPayFlashoverQRCode(Map<String, RequestBody> params) {
        return ApiClient.getNetDataService().unionPayFlashoverQRCode(params);
    }

    public static Observable<HttpNoticeBean> queryNotice(String taxpayerNum) {
        return ApiClient.getNetDataService().queryNotice(taxpayerNum);
    }

    public static Observable<HttpHhssFileTypeBean> hhssFileType() {
        return ApiClient.getNetDataService().hhssFileType();
    }

    /**
     * pageIndex and pageSize are ints that Retrofit writes in decimal, e.g. hhssList(1, 10, "1",
     * "x") sends pageIndex=1&pageSize=10&isArea=1&cat=x.
     */
    public static Observable<HttpHhssListBean> hhssList(int pageIndex, int pageSize, String isArea, String cat) {
        return ApiClient.getNetDataService().hhssList(pageIndex, pageSize, isArea, cat);
    }

    public static Observable<HttpHhssDetailBean> hhssDetail(String id) {
        return ApiClient.getNetDataService().hhssDetail(id);
    }

    public static Observable<HttpHhssTaxTypeBean> hhssTaxType() {
        return ApiClient.getNetDataService().hhssTaxType();
    }

    public static Observable<HttpHhssSearchResultBean> hhssSearch(int pageIndex, int pageSize, String isArea,
            String content) {
        return ApiClient.getNetDataService().hhssSearch(pageIndex, pageSize, isArea, content);
    }

    public static Observable<HttpTaxnewsListBean> taxNewsList(int pageIndex, int pageSize) {
        return ApiClient.getNetDataService().taxNewsList(pageIndex, pageSize);
    }

    /**
     * Returns the same HttpTaxnewsListBean as taxNewsList, so plain listing and search share one
     * result model.
     */
    public static Observable<HttpTaxnewsListBean> taxNewsSearch(int pageIndex, int pageSize, String content) {
        return ApiClient.getNetDataService().taxNewsSearch(pageIndex, pageSize, content);
    }

    public static Observable<HttpTaxNewsDetailBean> taxNewsDetail(String id) {
        return ApiClient.getNetDataService().taxNewsDetail(id);
    }

    public static Observable<HttpDutyTypeBean> getDutyType() {
        return ApiClient.getNetDataService().getDutyType();
    }

    public static Observable<HttpQueryEnterpriseBean> queryEnterprise(String identifier) {
        return ApiClient.getNetDataService().queryEnterprise(identifier);
    }

    public static Observable<BaseResponseData> unBindEnterprise(String id) {
        return ApiClient.getNetDataService().unBindEnterprise(id);
    }

    /**
     * Paging is int-based like the Hhss lists, with idCard selecting whose enterprises are listed.
     */
    public static Observable<HttpMyEnterpriseBean> getMyEnterpriseList(int pageIndex, int pageSize, String idCard) {
        return ApiClient.getNetDataService().getMyEnterpriseList(pageIndex, pageSize, idCard);
    }

    /**
     * businessInfor is sent as the raw request body, so the media type it was built with decides
     * how the server parses it.
     */
    public static Observable<BaseResponseData> saveEnterprise(RequestBody businessInfor) {
        return ApiClient.getNetDataService().saveEnterprise(businessInfor);
    }

    public static Observable<BaseResponseData> uploadAvatar(Map<String, RequestBody> params, MultipartBody.Part... part) {
        return ApiClient.getNetDataService().uploadAvatar(params, part);
    }

    public static Observable<BaseResponseData> publicCircle(Map<String, RequestBody> params, MultipartBody.Part... part) {
        return ApiClient.getNetDataService().publicCircle(params, part);
    }

    public static Observable<HttpAreaDistCodeBean> getAreaDictCode() {
        return ApiClient.getNetDataService().getAreaDictCode();
    }

    /**
     * The paging parameter is forwarded to a query named page, not pageIndex as in the other
     * int-paged lists.
     */
    public static Observable<HttpCircleBean> getCircleList(int page, int pageSize, String idNumber) {
        return ApiClient.getNetDataService().getCircleList(page, pageSize, idNumber);
    }

    public static Observable<HttpHotListBean> getHotList() {
        return ApiClient.getNetDataService().getHotList();
    }

    public static Observable<HttpZCZXAnswerBean> getAnswer(String question) {
        return ApiClient.getNetDataService().getAnswer(question);
    }

    /**
     * Paging values here are Strings rather than ints and are sent exactly as given, so callers
     * pass e.g. "1" and "10".
     */
    public static Observable<HttpLeaveMsgListBean> getLeaveList(String pageNo, String pageSize, String userId) {
        return ApiClient.getNetDataService().getLeaveList(pageNo, pageSize, userId);
    }

    public static Observable<HttpLeaveMsgBean> setLeave(String userName, String userId, String message) {
        return ApiClient.getNetDataService().setLeave(userName, userId, message);
    }

    /**
     * Shares the HttpLeaveMsgBean result type with setLeave although it posts a question and
     * answer.
     */
    public static Observable<HttpLeaveMsgBean> setHotNumber(String question, String answer) {
        return ApiClient.getNetDataService().setHotNumber(question, answer);
    }

    /**
     * The repository name differs from the service method setAssess; all four arguments keep their
     * order and pass through unchanged.
     */
    public static Observable<BaseResponseData> setAssets(String userName, String questions, String userId,
            String appraise) {
        return ApiClient.getNetDataService().setAssess(userName, questions, userId, appraise);
    }

}
