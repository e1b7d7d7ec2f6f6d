package com.talrarex.adver.domain.repository.repository;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataHoliday;
import com.talrarex.adver.domain.DataLogin;
import com.talrarex.adver.domain.DataNewVersion;
import com.talrarex.adver.domain.DataRegister;
import com.talrarex.adver.domain.DataUser;
import com.talrarex.adver.domain.DataUserIcon;
import com.talrarex.adver.domain.DataVocation;
import com.talrarex.adver.domain.DownloadProgressListener;

import rx.Observable;

/**
 * Account calls. Each method names the endpoint it calls when its own name does not.
 */
public interface UserRepository {
    Observable<DataLogin> login(String userName, String password);

    Observable<Common> logout(String userId);

    /** register(username, password, office, hangye_id, phone, address). */
    Observable<DataRegister> register(String userName, String password, String office, String vocationId, String phone, String address);

    /** getVocationList. */
    Observable<DataVocation> getVocations();

    /** setUserIcon; emits a DataUploadUserIcon. */
    Observable<Common> uploadUserIcon(String filePath, String userId);

    /** getUserMsg together with getUserIcon. */
    Observable<DataUser> getUser(String userId);

    Observable<DataUserIcon> getUserIcon(String userId);

    /** getHolidayList. */
    Observable<DataHoliday> getHolidays();

    /** sendRegisterVerificationCode(mobilePhone, emailAddress). */
    Observable<Common> updateUserInfo(String mobilePhone, String emailAddress);

    /** getVcodeForReset(username). */
    Observable<Common> getUserInfo(String userName);

    /** checkVerificationCode(username, vcode). */
    Observable<Common> changePassword(String userName, String vcode);

    /** setOffice(officeName, userId). */
    Observable<Common> updateUserAddress(String userId, String officeName);

    /** setVocation(vocation_id, userId). */
    Observable<Common> updateUserEmail(String userId, String vocationId);

    /** setphone(phone, userId). */
    Observable<Common> updateUserPhone(String userId, String phone);

    /** setComment(content, phone, userId). */
    Observable<Common> updateUserPassword(String userId, String content, String phone);

    /** resetPassword(username, vcode, password). */
    Observable<Common> updateUserField(String userName, String vcode, String password);

    /** setAddress(address, longitude, latitude, userId). */
    Observable<Common> updateUserFieldWithId(String userId, String address, String longitude, String latitude);

    /** Downloads url to /sdcard/ShowMaker/ShowMaker.apk and emits its path ("" if incomplete). */
    Observable<String> getApk(String url, DownloadProgressListener listener);

    /** getVersion(userId, type). */
    Observable<DataNewVersion> checkNewVersion(String userId, String type);
}
