/*
 * Implements UserRepository by sending each request through the API returned by
 * AdverFactory.getApi() and turning the entity it emits into a domain object with the shared
 * mapper. Most methods are a single pipeline: an API call, then map with a private converter that
 * delegates to mapper.transform. getUser zips two requests into one result, and uploadUserIcon
 * builds multipart parts before its call. getApk downloads through a progress-reporting API and
 * writes the body to external storage. The mapper, set in the constructor, is the only state the
 * methods share.
 */
package com.talrarex.adver.data.repository.repository;

import android.os.Environment;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.HolidayEntity;
import com.talrarex.adver.data.entity.entity.LoginEntity;
import com.talrarex.adver.data.entity.entity.NewVersionEntity;
import com.talrarex.adver.data.entity.entity.RegisterEntity;
import com.talrarex.adver.data.entity.entity.UploadUserIconEntity;
import com.talrarex.adver.data.entity.entity.UserEntity;
import com.talrarex.adver.data.entity.entity.UserIconEntity;
import com.talrarex.adver.data.entity.entity.VocationEntity;
import com.talrarex.adver.data.entity.mapper.mapper.UserEntityDataMapper;
import com.talrarex.adver.data.net.AdverFactory;
import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataHoliday;
import com.talrarex.adver.domain.DataLogin;
import com.talrarex.adver.domain.DataNewVersion;
import com.talrarex.adver.domain.DataRegister;
import com.talrarex.adver.domain.DataUser;
import com.talrarex.adver.domain.DataUserIcon;
import com.talrarex.adver.domain.DataVocation;
import com.talrarex.adver.domain.DownloadProgressListener;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserDataRepository implements UserRepository {

    /**
     * The repository's only state, assigned once; every converter below delegates to it, so all
     * entity-to-domain mapping depends on this object.
     */
    private final UserEntityDataMapper mapper;

    public UserDataRepository(UserEntityDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Observable<DataLogin> login(String userName, String password) {
        return AdverFactory.getApi()
                .login(userName, password)
                .map(this::toLogin);
    }

    @Override
    public Observable<Common> logout(String userId) {
        return AdverFactory.getApi().logout(userId).map(this::toCommonResultH);
    }

    @Override
    public Observable<DataRegister> register(String uName, String pwd, String nName, String pNumber, String mail, String vocationId) {
        return AdverFactory.getApi()
                .register(uName, pwd, nName, pNumber, mail, vocationId)
                .map(this::toRegister);
    }

    @Override
    public Observable<DataVocation> getVocations() {
        return AdverFactory.getApi().getVocationList("").map(this::toVocation);
    }

    @Override
    public Observable<Common> uploadUserIcon(String filePath, String userId) {
        // The picture goes out as a form part named "file" whose filename is the last segment of
        // filePath; a fixed text part and the user id are sent alongside it.
        MultipartBody.Part file = buildFilePart("file", filePath);
        RequestBody name = createTextBody("upload img");
        return AdverFactory.getApi().setUserIcon(name, file, userId).map(this::toUploadIconResult);
    }

    @Override
    public Observable<DataUser> getUser(String userId) {
        Observable<UserEntity> userObservable = AdverFactory.getApi().getUserMsg(userId);
        Observable<UserIconEntity> iconObservable = AdverFactory.getApi().getUserIcon(userId);
        // zip waits for both requests and pairs their first emissions into one DataUser; if either
        // request fails, the combined Observable fails and no user is emitted.
        return Observable.zip(userObservable, iconObservable, (userEntity, userIconEntity) -> toUser(userEntity, userIconEntity));
    }

    @Override
    public Observable<DataUserIcon> getUserIcon(String userId) {
        return AdverFactory.getApi().getUserIcon(userId).map(this::toUserIcon);
    }

    @Override
    public Observable<DataHoliday> getHolidays() {
        return AdverFactory.getApi().getHolidayList().map(this::toHoliday);
    }

    /**
     * 注册时获取验证码 (sendRegisterVerificationCode)
     *
     * @param userId 手机号 (mobilePhone)
     * @param nick   邮箱 (emailAddress)
     * @return Observable<Common>
     */
    @Override
    public Observable<Common> updateUserInfo(String userId, String nick) {
        // Both values are passed unchanged and in the same order to sendRegisterVerificationCode,
        // and the reply is mapped by toCommonResultF.
        return AdverFactory.getApi().sendRegisterVerificationCode(userId, nick).map(this::toCommonResultF);
    }

    @Override
    public Observable<Common> getUserInfo(String userId) {
        // Only the Common result of the getVcodeForReset request is returned; no profile data is
        // read here.
        return AdverFactory.getApi().getVcodeForReset(userId).map(this::toCommonResultJ);
    }

    @Override
    public Observable<Common> changePassword(String userId, String password) {
        // The second parameter becomes the second argument of checkVerificationCode.
        return AdverFactory.getApi().checkVerificationCode(userId, password).map(this::toCommonResultG);
    }

    @Override
    public Observable<Common> updateUserAddress(String userId, String address) {
        // setOffice takes the value first and the user id last, which is the reverse of this
        // method's parameter order.
        return AdverFactory.getApi().setOffice(address, userId).map(this::toCommonResultB);
    }

    @Override
    public Observable<Common> updateUserEmail(String userId, String address) {
        // As with setOffice, the value comes before the user id in setVocation.
        return AdverFactory.getApi().setVocation(address, userId).map(this::toCommonResultC);
    }

    @Override
    public Observable<Common> updateUserPhone(String userId, String address) {
        // setPhone also takes the value before the user id.
        return AdverFactory.getApi().setPhone(address, userId).map(this::toCommonResultD);
    }

    @Override
    public Observable<Common> updateUserPassword(String userId, String oldPass, String newPass) {
        // Both passwords precede the user id in the setComment call.
        return AdverFactory.getApi().setComment(oldPass, newPass, userId).map(this::toCommonResultE);
    }

    @Override
    public Observable<Common> updateUserField(String userId, String field, String data) {
        // Unlike the setters above, resetPassword takes the user id first, followed by field and
        // data.
        return AdverFactory.getApi().resetPassword(userId, field, data).map(this::toCommonResultI);
    }

    @Override
    public Observable<Common> updateUserFieldWithId(String userId, String id, String field, String data) {
        // id, field and data keep their order, but the user id moves to the end for setAddress.
        return AdverFactory.getApi().setAddress(id, field, data, userId).map(this::toCommonResult);
    }

    @Override
    public Observable<String> getApk(String url, DownloadProgressListener listener) {
        // Subscribing and observing on the io scheduler makes saveApk's blocking file writes run
        // off the caller's thread.
        return AdverFactory.getProgressApi(listener)
                .fetchStreamBody(url).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(UserDataRepository::saveApk);
    }

    /**
     * Returns the saved file's path, or an empty string when there was no body, writing failed, or
     * the byte count does not match the declared length.
     */
    private static String saveApk(ResponseBody responseBody) {
        int len;
        BufferedInputStream bufferedInputStream = null;
        long apkTotalLength = 0;
        long sum = 0;
        String apkAbsPath = "";
        // With a null body nothing is written and both counters stay at 0, so the final check
        // passes and the empty path is returned.
        if (responseBody != null){
            bufferedInputStream = new BufferedInputStream(responseBody.byteStream());
            // contentLength is -1 when the length is unknown; the final check then skips the
            // comparison and keeps the path. For example, a declared 1000 bytes with 800 read
            // leaves an empty path.
            apkTotalLength = responseBody.contentLength();
            // The APK is always written to the same file in this directory, so each download
            // overwrites the previous one.
            File storageRoot = new File(Environment.getExternalStorageDirectory(), "ShowMaker");
            if (!storageRoot.exists()){
                // The result of mkdir is not checked; if the directory still does not exist,
                // opening the output stream throws and the catch block clears the path.
                storageRoot.mkdir();
            }
            BufferedOutputStream bufferedOutputStream = null;
            File outputFile = new File(storageRoot, "ShowMaker.apk");
            apkAbsPath = outputFile.getPath();
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
                // Reads in 6144-byte chunks, adding each chunk's actual length to sum so the total
                // can be compared with contentLength afterwards.
                byte[] buff = new byte[6*1024];
                while ((len = bufferedInputStream.read(buff)) != -1){
                    sum += len;
                    bufferedOutputStream.write(buff, 0, len);
                }
                bufferedOutputStream.flush();
            } catch (Exception e){
                // Any exception during the copy leaves a partial file on disk but reports an empty
                // path to the subscriber.
                apkAbsPath = "";
                e.printStackTrace();
            } finally {
                try {
                    // Closing the output first flushes any buffered bytes to the file before the
                    // network stream is released.
                    if (bufferedOutputStream != null)    bufferedOutputStream.close();
                    if (bufferedInputStream != null)    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // an incomplete download yields an empty path
        if(apkTotalLength >= 0 && apkTotalLength != sum){
            apkAbsPath="";
        }
        return apkAbsPath;
    }

    @Override
    public Observable<DataNewVersion> checkNewVersion(String v, String appName) {
        return AdverFactory.getApi().getVersion(v, appName).map(this::toNewVersion);
    }

    private DataLogin toLogin(LoginEntity loginEntity) {
        return mapper.transform(loginEntity);
    }

    private DataRegister toRegister(RegisterEntity registerEntity) {
        return mapper.transform(registerEntity);
    }

    private DataVocation toVocation(VocationEntity vocationEntity) {
        return mapper.transform(vocationEntity);
    }

    /**
     * This and every toCommonResult variant below (B through J) do the same thing, passing the
     * CommonEntity to mapper.transform; they differ only in which request uses them.
     */
    private Common toCommonResult(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    private DataUser toUser(UserEntity userEntity, UserIconEntity userIconEntity) {
        return mapper.transform(userEntity, userIconEntity);
    }

    private Common toUploadIconResult(UploadUserIconEntity uploadEntity) {
        return mapper.transform(uploadEntity);
    }

    private DataUserIcon toUserIcon(UserIconEntity userIconEntity) {
        return mapper.transform(userIconEntity);
    }

    private DataNewVersion toNewVersion(NewVersionEntity newVersionEntity) {
        return mapper.transform(newVersionEntity);
    }

    private Common toCommonResultB(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    private Common toCommonResultC(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    private Common toCommonResultD(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    private Common toCommonResultE(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    /**
     * Wraps a plain string as a request part labelled multipart/form-data, used for the text field
     * of the icon upload.
     */
    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), text);
    }

    final Common toCommonResultF(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    /**
     * 检查验证码
     *
     * @param commonEntity CommonEntity
     * @return Common
     */
    final Common toCommonResultG(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    /**
     * 退出登录
     *
     * @param commonEntity CommonEntity
     * @return Common
     */
    final Common toCommonResultH(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    /**
     * 重置密码
     *
     * @param commonEntity CommonEntity
     * @return Common
     */
    final Common toCommonResultI(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    final Common toCommonResultJ(CommonEntity commonEntity) {
        return mapper.transform(commonEntity);
    }

    private MultipartBody.Part buildFilePart(String key, String path){
        File file = new File(path);
        // OkHttp reads the file only when the body is written, so a bad path fails when the
        // request is sent rather than here.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), fileBody);
    }

    private DataHoliday toHoliday(HolidayEntity holidayEntity){
        return mapper.transform(holidayEntity);
    }
}
