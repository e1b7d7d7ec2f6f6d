/*
 * Maps the server's mobile endpoints, relative to the base URL AdverClient gives Retrofit, onto
 * methods returning Observables of Gson-decoded entities. Each Observable is cold: nothing is sent
 * until subscription, each subscription sends the request again, and since AdverClient uses
 * RxJavaCallAdapterFactory.create() the call runs synchronously on the subscribing thread, which
 * must not be the Android main thread. Most calls are GETs whose arguments become query
 * parameters; login and uploadAdArea send form fields, three uploads send multipart bodies plus
 * query parameters, and three streaming methods take a full URL.
 */
package com.talrarex.adver.data.net.api;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.CurrentProgramEntity;
import com.talrarex.adver.data.entity.entity.GetScreenStateEntity;
import com.talrarex.adver.data.entity.entity.HolidayEntity;
import com.talrarex.adver.data.entity.entity.LoginEntity;
import com.talrarex.adver.data.entity.entity.MessageListEntity;
import com.talrarex.adver.data.entity.entity.ModelEntity;
import com.talrarex.adver.data.entity.entity.NewVersionEntity;
import com.talrarex.adver.data.entity.entity.ProcessAllEntity;
import com.talrarex.adver.data.entity.entity.ProgramEntity;
import com.talrarex.adver.data.entity.entity.ProgramProcessListEntity;
import com.talrarex.adver.data.entity.entity.RegisterEntity;
import com.talrarex.adver.data.entity.entity.ScreenCleanEntity;
import com.talrarex.adver.data.entity.entity.ScreenEntity;
import com.talrarex.adver.data.entity.entity.ScreenMsgEntity;
import com.talrarex.adver.data.entity.entity.ScreenStateEntity;
import com.talrarex.adver.data.entity.entity.ScreenVersionEntity;
import com.talrarex.adver.data.entity.entity.UploadAdareaEntity;
import com.talrarex.adver.data.entity.entity.UploadUserIconEntity;
import com.talrarex.adver.data.entity.entity.UserEntity;
import com.talrarex.adver.data.entity.entity.UserIconEntity;
import com.talrarex.adver.data.entity.entity.VocationEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 添加RxJava的Observable
 */
public interface AdverApi {

    @GET("m/mobile/getHolidayList")
    Observable<HolidayEntity> getHolidayList();

    /**
     * Paging values are ints and always sent, e.g. getBuyModels(1, 20, "u7") requests
     * m/mobile/getBuyModels?index=1&pageSize=20&userId=u7. The String named token fills the userId
     * key; Retrofit URL-encodes String values and leaves a null one out of the query.
     */
    @GET("m/mobile/getBuyModels")
    Observable<ModelEntity> getBuyModels(@Query("index") int page, @Query("pageSize") int pagesize, @Query("userId") String token);


    //发送验证码
    @GET("m/mobile/getVcodeForReset")
    Observable<CommonEntity> getVcodeForReset(@Query("username") String mobile);


    //登录
    @FormUrlEncoded
    @POST("m/mobile/login")
    Observable<LoginEntity> login(@Field("username") String username, @Field("password") String password);

    //设置TV状态
    @GET("m/mobile/setScreenState")
    Observable<ScreenStateEntity> setScreenState(@Query("teid") String teid, @Query("userId") String userId, @Query("state") int state);

    //获取模板列表
    @GET("m/mobile/getModels")
    Observable<ModelEntity> getModels(@Query("vocation_id") String vocation_id, @Query("holiday_id") String holiday, @Query("ret") int ret, @Query("index") int page, @Query("pageSize") int pagesize, @Query("userId") String token);

    //重置密码
    @GET("m/mobile/resetPassword")
    Observable<CommonEntity> resetPassword(@Query("username") String username, @Query("vcode") String vcode, @Query("password") String password);

    //消息发送
    @GET("m/mobile/sendMessage")
    Observable<CommonEntity> sendMessage(@Query("teid") String guid, @Query("userId") String token, @Query("content") String content, @Query("position") int position);

    //设置工作时间
    @GET("m/mobile/setScreenWorkTime")
    Observable<CommonEntity> setScreenWorkTime(@Query("teid") String guid, @Query("beginTime") String beginTime, @Query("endTime") String endTime, @Query("timeWork") int timeWork, @Query("userId") String token);

    /**
     * Coordinates travel as strings exactly as the caller formats them, e.g. "121.47" and "31.23";
     * nothing here parses or checks them, and a null argument drops that key from the query
     * entirely.
     */
    @GET("m/mobile/setAddress")
    Observable<CommonEntity> setAddress(@Query("address") String address, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("userId") String token);

    //添加电视
    @GET("m/mobile/addScreen")
    Observable<CommonEntity> addScreen(@Query("teid") String teid, @Query("des") String des, @Query("type") String type, @Query("name") String name, @Query("userId") String token);

    //用户注册
    @GET("m/mobile/register")
    Observable<RegisterEntity> register(@Query("username") String username, @Query("password") String password, @Query("office") String office, @Query("hangye_id") String hangye_id, @Query("phone") String phone, @Query("address") String address);

    //上传用户头像
    @Multipart
    @POST("m/mobile/setUserIcon")
    Observable<UploadUserIconEntity> setUserIcon(@Part("file") RequestBody description, @Part MultipartBody.Part file, @Query("userId") String token);

    //上传程序相关的文件，图片
    @Multipart
    @POST("m/mobile/uploadProgramImg")
    Observable<CommonEntity> uploadProgramImg(@Part("file") RequestBody description, @Part MultipartBody.Part file, @Query("userId") String userId, @Query("groupId") String groupId);

    //上传模板相关的文件，图片
    @Multipart
    @POST("m/mobile/uploadImg")
    Observable<CommonEntity> uploadImg(@Part("file") RequestBody description, @Part MultipartBody.Part file, @Query("userId") String token, @Query("ed_id") String ed_id, @Query("index") String index, @Query("groupId") String groupId, @Query("clickCount") String clickCount);

    //获取收藏的模板列表
    @GET("m/mobile/getMarkModels")
    Observable<ModelEntity> getMarkModels(@Query("index") int page, @Query("pageSize") int pagesize, @Query("userId") String token);

    //退出登录
    @GET("m/mobile/logout")
    Observable<CommonEntity> logout(@Query("userId") String token);

    //注册时获取验证码
    @GET("m/mobile/sendRegisterVerificationCode")
    Observable<CommonEntity> sendRegisterVerificationCode(@Query("mobilePhone") String mobilePhone, @Query("emailAddress") String verifycode);


    //删除消息
    @GET("m/mobile/deleteMessage")
    Observable<CommonEntity> deleteMessage(@Query("teid") String teid, @Query("userId") String token, @Query("mid") String mid);

    //删除任务
    @GET("m/mobile/deleteProcess")
    Observable<CommonEntity> deleteProcess(@Query("programName") String programName, @Query("teid") String teid, @Query("userId") String token, @Query("type") String type);

    //上传广告位
    @FormUrlEncoded
    @POST("m/mobile/uplaodAdarea")
    Observable<UploadAdareaEntity> uploadAdArea(@Field("userId") String userId, @Field("adArea") String adArea, @Field("name") String name, @Field("groupId") String groupId, @Field("modelId") String modelId, @Field("program_id") String program_id);

    /*
    获取电视列表
     */
    @GET("m/mobile/getScreenList")
    Observable<ScreenEntity> getScreenList(@Query("userId") String token);

    /*
    检查验证码
     */
    @GET("m/mobile/checkVerificationCode")
    Observable<CommonEntity> checkVerificationCode(@Query("username") String username, @Query("vcode") String vcode);

    /**
     * 设置电视机别名
     */
    @GET("m/mobile/setScreenName")
    Observable<CommonEntity> setScreenName(@Query("teid") String teid, @Query("name") String name, @Query("userId") String token);

    //获取行业列表
    @GET("m/mobile/getVocationList")
    Observable<VocationEntity> getVocationList(@Query("userId") String token);

    //获取电视状态
    @GET("m/mobile/getScreenState")
    Observable<GetScreenStateEntity> getScreenState(@Query("userId") String token, @Query("teid") String teid);

    //播放方式（循环、顺序）
    @GET("m/mobile/setScreenRet")
    Observable<CommonEntity> setScreenRet(@Query("teid") String teid, @Query("ret") String ret, @Query("userId") String token);


    @GET
    @Streaming
    Observable<Response<ResponseBody>> fetchStream(@Url String url);

    //获取电视上的节目列表
    @GET("m/mobile/getProgramListFromDB")
    Observable<ProgramEntity> getProgramListFromDB(@Query("teid") String teid, @Query("userId") String token);

    //删除电视上的节目
    @GET("m/mobile/deleteProgram")
    Observable<CommonEntity> deleteProgram(@Query("teid") String teid, @Query("program_name") String program_name, @Query("userId") String token);

    /**
     * Declares the same request and return type as fetchStream, so the same rules for the URL,
     * streaming and closing the body apply here.
     */
    @GET
    @Streaming
    Observable<Response<ResponseBody>> fetchStreamResponse(@Url String url);

    //获取消息列表
    @GET("m/mobile/getMessageList")
    Observable<MessageListEntity> getMessageList(@Query("teid") String teid, @Query("userId") String token);

    //收藏模板
    @GET("m/mobile/collectModel")
    Observable<CommonEntity> collectModel(@Query("userId") String token, @Query("modelId") String modelId, @Query("collect") String collect);

    /**
     * Emits only the body, so status and headers are not available; a non-2xx reply reaches the
     * subscriber as an HttpException in onError instead of a value. The streamed body must still
     * be read fully and closed by the caller.
     */
    @GET
    @Streaming
    Observable<ResponseBody> fetchStreamBody(@Url String url);

    //获取电视通知
    @GET("m/mobile/getScreenMsg")
    Observable<ScreenMsgEntity> getScreenMsg(@Query("teid") String teid, @Query("userId") String token);

    //设置意见反馈
    @GET("m/mobile/setComment")
    Observable<CommonEntity> setComment(@Query("content") String content, @Query("phone") String phone, @Query("userId") String token);

    //获取用户头像
    @GET("m/mobile/getUserIcon")
    Observable<UserIconEntity> getUserIcon(@Query("userId") String token);

    /**
     * Takes teid before the userId value, the same order as getScreenMsg and getScreenVersion;
     * because both are Strings, swapping them still compiles but sends each value under the wrong
     * key.
     */
    @GET("m/mobile/getCurrentProgram")
    Observable<CurrentProgramEntity> getCurrentProgram(@Query("teid") String teid, @Query("userId") String token);

    /**
     * Parameter order is userId, programId, teid, unlike checkProgram, which takes userId, teid,
     * programId; since all three are Strings, a mix-up compiles and sends ids under the wrong
     * keys. This call is still a GET, so each subscription sends it again.
     */
    @GET("m/mobile/sendProgram")
    Observable<CommonEntity> sendProgram(@Query("userId") String userId, @Query("programId") String programId, @Query("teid") String teid);

    //获取用户个人信息
    @GET("m/mobile/getUserMsg")
    Observable<UserEntity> getUserMsg(@Query("userId") String token);


    //获取电视版本等信息
    @GET("m/mobile/getScreenVersion")
    Observable<ScreenVersionEntity> getScreenVersion(@Query("teid") String teid, @Query("userId") String token);


    //重发节目
    @GET("m/mobile/resendProgram")
    Observable<CommonEntity> resendProgram(@Query("programName") String programName, @Query("teid") String teid, @Query("userId") String token);

    //获取任务列表
    @GET("m/mobile/getProcessAll")
    Observable<ProcessAllEntity> getProcessAll(@Query("userId") String token);


    //更新终端版本
    @GET("m/mobile/updateTerminalVersion")
    Observable<CommonEntity> updateTerminalVersion(@Query("teid") String teid, @Query("userId") String token);


    //检查节目
    @GET("m/mobile/checkProgram")
    Observable<CommonEntity> checkProgram(@Query("userId") String userId, @Query("teid") String teid, @Query("programId") String programId);

    /**清屏*/
    @GET("m/mobile/cleanScreen")
    public Observable<ScreenCleanEntity> cleanScreen(@Query("teid") String teid, @Query("userId") String token);
    //关闭电视
    @GET("m/mobile/shoutDownScreen")
    Observable<CommonEntity> shutDownScreen(@Query("teid") String guid, @Query("userId") String token);
    /**重启*/
    @GET("m/mobile/restartScreen")
    public Observable<CommonEntity> restartScreen(@Query("teid") String teid, @Query("userId") String token);

    /**
     * The public modifier is implicit for interface methods and changes nothing. Like the other
     * screen commands here it is a GET carrying teid and userId, so subscribing to the same
     * Observable twice repeats the request on the server.
     */
    @GET("m/mobile/deleteScreen")
    public Observable<CommonEntity> deleteScreen(@Query("teid") String teid, @Query("userId") String token);
    /*
    设置公司名称
     */
    @GET("m/mobile/setOffice")
    Observable<CommonEntity> setOffice(@Query("officeName") String officeName, @Query("userId") String token);

    /*
    设置行业
     */
    @GET("m/mobile/setVocation")
    Observable<CommonEntity> setVocation(@Query("vocation_id") String vocation_id, @Query("userId") String token);

//setphone
    @GET("m/mobile/setphone")
    Observable<CommonEntity> setPhone(@Query("phone") String phone, @Query("userId") String token);

    /**获取更新信息*/
    @GET("m/mobile/getVersion")
    public Observable<NewVersionEntity> getVersion(@Query("userId") String userId, @Query("type") String type);
    /**节目单*/
    @GET("m/mobile/getProcessByProgramId")
   public  Observable<ProgramProcessListEntity> getProcessByProgramId(@Query("programId")String programId,@Query("userId")String userId);
}
