/*
 * Declares the Retrofit interface whose annotations fix each endpoint's HTTP verb, path and where
 * every argument is placed; Retrofit builds the implementation at runtime and NetDataRepository
 * reaches it through ApiClient. @Query values go into the URL query string, @Field values into a
 * form-encoded body on @FormUrlEncoded methods, @PartMap and @Part values into multipart bodies,
 * and @Body sends a RequestBody as-is. Because every method returns an Observable, the Retrofit
 * instance needs an RxJava call adapter, and a request starts only on subscription. Several
 * methods mix @Query and @Field, keeping passwords in the body and identifiers in the URL.
 */
package com.bratenix.coremodel.datamodel.http.service;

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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetDataService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/ddsw/tax/register")
    Observable<HttpLoginBean> login(@Query("mobile") String mobile,
            @Field("password") String password);

    @POST("/ddsw/authentication/logOffUser")
    Observable<BaseResponseData> zhuxiao(@Query("userId") String userId);

    /**
     * 获取声网id
     **/
    @GET("/ddsw/agora/getAgoraId")
    Observable<HttpAgoraIdBean> getAgoraId();

    /**
     * {key} is filled from the key argument and URL-encoded because encoded defaults to false, so
     * characters such as '/' or '?' cannot change the path shape; Retrofit throws if key is null,
     * since path values are required.
     */
    @GET("/ddsw/sys/randomImage/{key}")
    Observable<HttpPicCaptchaBean> getPicCaptcha(@Path("key") String key);

    /**
     * 手机登录
     **/
    @POST("/ddsw/authentication/mobileLogin")
    Observable<HttpLoginBean> loginPhoneNum(@Query("mobile") String mobile,
            @Query("code") String code);

    /**
     * 账号登录
     **/
    @FormUrlEncoded
    @POST("/ddsw/authentication/accountLogin")
    Observable<HttpLoginBean> loginUserName(@Query("userName") String userName,
            @Field("password") String password,
            @Query("captcha") String captcha,
            @Query("checkKey") String checkKey);

    /**
     * 忘记密码验证码
     **/
    @POST("/ddsw/authentication/forgetpwdSendCode")
    Observable<HttpGetCaptchaBean> getForgetPwdCaptcha(@Query("mobile") String mobile);

    /**
     * 获取验证码
     **/
    @POST("/ddsw/authentication/sendCode")
    Observable<HttpGetCaptchaBean> getCaptcha(@Query("mobile") String mobile);

    /**
     * 识别身份
     **/
    @Multipart
    @POST("/ddsw/authentication/getUserType")
    Observable<HttpIdentifyInfoBean> uploadIdentifyInfo(@PartMap Map<String, RequestBody> fileds,
            @Part MultipartBody.Part... part);

    /**
     * 绑定账号
     **/
    @FormUrlEncoded
    @POST("/ddsw/authentication/bindUser")
    Observable<BaseResponseData> uploadAccountInfo(@Query("mobile") String mobile,
            @Query("code") String code,
            @Query("userName") String userName,
            @Field("userPassword") String userPassword,
            @Query("idNumber") String idNumber);

    /**
     * 上传人脸
     **/
    @Multipart
    @POST("/ddsw/faceset/addUser")
    Observable<BaseResponseData> uploadFace(@PartMap Map<String, RequestBody> fileds,
            @Part MultipartBody.Part... part);

    /**
     * 人脸对比
     **/
    @Multipart
    @POST("/ddsw/faceset/matchUser")
    Observable<BaseResponseData> matchFace(@PartMap Map<String, RequestBody> fileds,
            @Part MultipartBody.Part... part);

    /**
     * 发起视频请求
     **/
    @GET("/ddsw/process/applyForVideoCall")
    Observable<HttpApplyVideoCallBean> applyVideoCall(@Query("idNumber") String idNumber,
            @Query("identifier") String identifier,
            @Query("serviceCategory") String serviceCategory);

    /**
     * 上传文件
     **/
    @Multipart
    @POST("/ddsw/process/multipleFileUpload")
    Observable<HttpUploadBean> uploadFile(@PartMap Map<String, RequestBody> fileds,
            @Part MultipartBody.Part... part);

    /**
     * 排队中通知后台纳税人已挂断
     **/
    @POST("/ddsw/process/hangUp")
    Observable<BaseResponseData> queueHangUp(@Query("idNumber") String idNumber,
            @Query("identifier") String identifier);

    /**
     * 结束后台对话调用此接口
     */
    @POST("/ddsw/process/appReleaseConversation")
    Observable<BaseResponseData> endCall(@Query("seatNumber") String seatNumber,
            @Query("recordCode") String recordCode,
            @Query("channelID") String channelID,
            @Query("identifier") String identifier);

    @POST("/ddsw/process/appNotifyServer")
    Observable<HttpSiteInfoBean> answerServer(@Query("seatNumber") String seatNumber,
            @Query("recordCode") String recordCode,
            @Query("idNumber") String idNumber,
            @Query("successFlg") String successFlg,
            @Query("channelUid") String channelUid);

    /**
     * Returns the same HttpSiteInfoBean type as answerServer, so both responses are read through
     * one model; seatNumber is the only query value on this GET.
     */
    @GET("/ddsw/process/getSeatInfo")
    Observable<HttpSiteInfoBean> getSeatInfo(@Query("seatNumber") String seatNumber);

    /**
     * 忘记密码
     **/
    @FormUrlEncoded
    @POST("/ddsw/authentication/forgetPassword")
    Observable<BaseResponseData> fogetPassword(@Query("mobile") String mobile,
            @Query("code") String code,
            @Field("newPassword") String newPassword);

    /**
     * 评价客户
     **/
    @GET("/ddsw/process/rateCustomer")
    Observable<BaseResponseData> rateCustomer(
            @Query("recordCode") String recordCode,
            @Query("score") String score);

    /**
     * 加载广告图
     **/
    @GET("/ddsw/banner/queryEffective")
    Observable<HttpAdvertisingBean> getAdvertising();

    /**
     * 通知坐席插入的电子档案已经解析完成
     **/
    @POST("/ddsw/process/notifyServerStatus")
    Observable<BaseResponseData> notifyFileStatus(@Query("status") String status,
            @Query("seatNumber") String seatNumber);

    /**
     * 获取备份坐席连接信息
     **/
    @GET("/ddsw/process/getBackupSeat")
    Observable<BaseResponseData> getOtherSeat(
            @Query("idNumber") String idNumber,
            @Query("identifier") String identifier,
            @Query("serviceCategory") String serviceCategory,
            @Query("recordCode") String recordCode);

    /**
     * 网络客服刷新对话后的情况
     **/
    @POST("/ddsw/process/clientOnlineProcess")
    Observable<BaseResponseData> clientOnlineProcess(
            @Query("idNumber") String idNumber,
            @Query("identifier") String identifier,
            @Query("recordCode") String recordCode);


    /**
     * 点击转移会话后调用此接口
     **/
    @POST("/ddsw/process/transferHangup")
    Observable<BaseResponseData> transferHanup(
            @Query("idNumber") String idNumber,
            @Query("identifier") String identifier,
            @Query("recordCode") String recordCode,
            @Query("seatNumber") String seatNumber);

    /**
     * 上传二维码
     */
    @Multipart
    @POST("/ddsw/process/unionPayFlashoverQRCode")
    Observable<HttpUnionPayBean> unionPayFlashoverQRCode(
            @PartMap Map<String, RequestBody> fileds);

    /**
     * 根据纳税人识别号查询最新提醒信息
     **/
    @GET("/ddsw/information/getTheFirstAlert")
    Observable<HttpNoticeBean> queryNotice(@Query("taxpayerNum") String taxpayerNum);

    /**
     * 获取海弘文件类别
     **/
    @GET("/ddsw/haiHongSearchTax/getFileType")
    Observable<HttpHhssFileTypeBean> hhssFileType();

    /**
     * 获取海弘列表
     */
    @GET("/ddsw/haiHongSearchTax/haiHongGetSpotList")
    Observable<HttpHhssListBean> hhssList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isArea") String isArea,
            @Query("cat") String cat);

    /**
     * 获取海弘详情
     **/
    @GET("/ddsw/haiHongSearchTax/haiHongQueryById")
    Observable<HttpHhssDetailBean> hhssDetail(@Query("id") String id);

    /**
     * 获取海弘税种
     **/
    @GET("/ddsw/haiHongSearchTax/getTaxType")
    Observable<HttpHhssTaxTypeBean> hhssTaxType();

    /**
     * 海弘查税模糊查询
     **/
    @GET("/ddsw/haiHongSearchTax/haiHongFuzzySearch")
    Observable<HttpHhssSearchResultBean> hhssSearch(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isArea") String isArea,
            @Query("content") String content);

    /**
     * 获取新闻列表
     **/
    @GET("/ddsw/taxPrefaceHotspot/hotSpotGetSpotList")
    Observable<HttpTaxnewsListBean> taxNewsList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * 税务新闻模糊查询
     **/
    @GET("/ddsw/taxPrefaceHotspot/hotSpotFuzzySearch")
    Observable<HttpTaxnewsListBean> taxNewsSearch(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("content") String content);

    /**
     * 获取新闻详情
     **/
    @GET("/ddsw/taxPrefaceHotspot/hotSpotQueryById")
    Observable<HttpTaxNewsDetailBean> taxNewsDetail(@Query("id") String id);

    /**
     * 获取企业职务
     **/
    @GET("/ddsw/enterpriseInfo/getJobType")
    Observable<HttpDutyTypeBean> getDutyType();

    /**
     * 判断绑定情况
     **/
    @GET("/ddsw/enterpriseInfo/judgeBusiness")
    Observable<HttpQueryEnterpriseBean> queryEnterprise(
            @Query("identifier") String identifier);

    /**
     * 解绑企业
     **/
    @GET("/ddsw/enterpriseInfo/unbind")
    Observable<BaseResponseData> unBindEnterprise(
            @Query("id") String id);

    /**
     * 获取我的企业列表
     **/
    @GET("/ddsw/enterpriseInfo/getEnterpriseList")
    Observable<HttpMyEnterpriseBean> getMyEnterpriseList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("idCard") String idCard);

    /**
     * 保存企业，绑定企业
     **/
    @POST("/ddsw/enterpriseInfo/saveBusinessInfor")
    Observable<BaseResponseData> saveEnterprise(
            @Body RequestBody businessInfor);

    /**
     * 上传用户头像
     **/
    @Multipart
    @POST("/ddsw/taxpayerCircle/uploadTaxpayerIcon")
    Observable<BaseResponseData> uploadAvatar(@PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part... part);

    /**
     * 发布圈子
     **/
    @Multipart
    @POST("/ddsw/taxpayerCircle/publishTaxpayerBlogs")
    Observable<BaseResponseData> publicCircle(@PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part... part);

    /**
     * 获取区域代码
     **/
    @GET("/ddsw/sys/dictItem/getDistTextByCode?dictCode=territory")
    Observable<HttpAreaDistCodeBean> getAreaDictCode();

    /**
     * Paging uses a query named page rather than pageIndex as in the Hhss, news and enterprise
     * lists; ints are written in decimal, e.g. page=2&pageSize=20&idNumber=….
     */
    @GET("/ddsw/taxpayerCircle/appGetTaxpayerBlogsList")
    Observable<HttpCircleBean> getCircleList(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("idNumber") String idNumber);

    /**
     * Takes no arguments, so every call requests the identical URL; any caching or throttling has
     * to come from the HTTP client or the caller.
     */
    @GET("/ddsw/taxIntelligencestatistics/findHotIntelligenceResult")
    Observable<HttpHotListBean> getHotList();

    /**
     * POST whose only value is the question in the query string, with an empty body, so the full
     * question text is URL-encoded into the request URL and long questions produce long URLs.
     */
    @POST("/ddsw/taxIntelligencestatistics/findIntelligenceResult")
    Observable<HttpZCZXAnswerBean> getAnswer(@Query("question") String question);

    /**
     * 获取留言板信息列表
     **/
    @GET("/ddsw/taxLeaveMessage/list")
    Observable<HttpLeaveMsgListBean> getLeaveList(
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("userId") String userId);

    /**
     * 添加留言
     **/
    @POST("/ddsw/taxLeaveMessage/addswaxLeaveMessage")
    Observable<HttpLeaveMsgBean> setLeave(
            @Query("userName") String userName,
            @Query("userId") String userId,
            @Query("message") String message);

    /**
     * 添加热点问题方法
     **/
    @POST("/ddsw/taxIntelligencestatistics/addQuestionHit")
    Observable<HttpLeaveMsgBean> setHotNumber(
            @Query("question") String question,
            @Query("answer") String answer);

    /**
     * 智能问政评价
     **/
    @POST("/ddsw/taxIntelligenceappraise/addswaxIntelligenceappraise")
    Observable<BaseResponseData> setAssess(
            @Query("userName") String userName,
            @Query("questions") String questions,
            @Query("userId") String userId,
            @Query("appraise") String appraise);
}
