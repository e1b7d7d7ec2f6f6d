/*
 * Maps user-account network entities into domain objects: login and register replies, vocation and
 * holiday lists, user profile, icon uploads, app version and common status replies. Each overload
 * returns null for null input. The two list overloads call the matching single-bean overload for
 * each element and drop null results. The profile overload needs both the user entity and the icon
 * entity and merges them into one DataUserBean. Every reply type carries the errorCode, result and
 * msg status fields, which are copied across.
 */
package com.talrarex.adver.data.entity.mapper.mapper;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.HolidayEntity;
import com.talrarex.adver.data.entity.entity.HolidayListBean;
import com.talrarex.adver.data.entity.entity.LoginEntity;
import com.talrarex.adver.data.entity.entity.NewVersionEntity;
import com.talrarex.adver.data.entity.entity.RegisterEntity;
import com.talrarex.adver.data.entity.entity.UploadUserIconEntity;
import com.talrarex.adver.data.entity.entity.UserBean;
import com.talrarex.adver.data.entity.entity.UserEntity;
import com.talrarex.adver.data.entity.entity.UserIconEntity;
import com.talrarex.adver.data.entity.entity.VocationEntity;
import com.talrarex.adver.data.entity.entity.VocationListBean;
import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataHoliday;
import com.talrarex.adver.domain.DataHolidayBean;
import com.talrarex.adver.domain.DataLogin;
import com.talrarex.adver.domain.DataNewVersion;
import com.talrarex.adver.domain.DataRegister;
import com.talrarex.adver.domain.DataUploadUserIcon;
import com.talrarex.adver.domain.DataUser;
import com.talrarex.adver.domain.DataUserBean;
import com.talrarex.adver.domain.DataUserIcon;
import com.talrarex.adver.domain.DataVocation;
import com.talrarex.adver.domain.DataVocationBean;

import java.util.ArrayList;
import java.util.List;

public class UserEntityDataMapper {


    /**
     * Private helper used by transform(VocationEntity); language_key is stored as languageKey.
     */
    private DataVocationBean transform(VocationListBean vocationListBean) {
        DataVocationBean dataVocationBean = null;
        if (null != vocationListBean) {
            dataVocationBean = new DataVocationBean();
            dataVocationBean.setName(vocationListBean.getName());
            dataVocationBean.setLanguageKey(vocationListBean.getLanguage_key());
            dataVocationBean.setVocationId(vocationListBean.getVocationId());
        }
        return dataVocationBean;
    }

    /**
     * Copies the userId returned at login along with the status fields.
     */
    public DataLogin transform(LoginEntity loginEntity) {
        DataLogin dataLogin = null;
        if (null != loginEntity) {
            dataLogin = new DataLogin();
            dataLogin.userId = loginEntity.userId;
            dataLogin.errorCode = loginEntity.errorCode;
            dataLogin.msg = loginEntity.msg;
            dataLogin.result = loginEntity.result;
        }
        return dataLogin;
    }

    /**
     * Copies the same fields as the login reply, including userId.
     */
    public DataRegister transform(RegisterEntity registerEntity) {
        DataRegister dataRegister = null;
        if (null != registerEntity) {
            dataRegister = new DataRegister();
            dataRegister.errorCode = registerEntity.errorCode;
            dataRegister.result = registerEntity.result;
            dataRegister.msg = registerEntity.msg;
            dataRegister.userId = registerEntity.userId;
        }
        return dataRegister;
    }

    /**
     * getVocationList() is iterated directly and must not be null; a null element maps to null and
     * is skipped.
     */
    public DataVocation transform(VocationEntity vocationEntity) {
        DataVocation vocation = null;
        if (null != vocationEntity) {
            vocation = new DataVocation();
            List<VocationListBean> vocationListBeen = vocationEntity.getVocationList();
            List<DataVocationBean> dataVocationBeanList = new ArrayList<>();
            DataVocationBean b = null;
            for (VocationListBean bean :
                    vocationListBeen) {
                // Resolves to the private VocationListBean overload above.
                b = transform(bean);
                if (null != b) dataVocationBeanList.add(b);
            }
            vocation.setVocationList(dataVocationBeanList);
            vocation.setCount(vocationEntity.getCount());
            vocation.errorCode = vocationEntity.errorCode;
            vocation.result = vocationEntity.result;
            vocation.msg = vocationEntity.msg;
        }
        return vocation;
    }

    /**
     * getHolidayList() is iterated directly and must not be null; a null element maps to null and
     * is skipped, so the result can be shorter than the source.
     */
    public DataHoliday transform(HolidayEntity holidayEntity) {
        DataHoliday dataHoliday = null;
        if (null != holidayEntity) {
            dataHoliday = new DataHoliday();
            List<DataHolidayBean> dataHolidayBeenList = new ArrayList<>();
            List<HolidayListBean> holidayListBeen = holidayEntity.getHolidayList();
            DataHolidayBean dataHolidayBean = null;
            for (HolidayListBean holidayBean :
                    holidayListBeen) {
                // Resolves to the public HolidayListBean overload below.
                dataHolidayBean = transform(holidayBean);
                if (null != dataHolidayBean)
                    dataHolidayBeenList.add(dataHolidayBean);
            }
            dataHoliday.setHolidayList(dataHolidayBeenList);
            dataHoliday.setCount(holidayEntity.getCount());
            dataHoliday.errorCode = holidayEntity.errorCode;
            dataHoliday.result = holidayEntity.result;
            dataHoliday.msg = holidayEntity.msg;
        }
        return dataHoliday;
    }

    /**
     * Copies only the three shared status fields.
     */
    public Common transform(CommonEntity ce) {
        Common common = null;
        if (null != ce) {
            common = new Common();
            common.errorCode = ce.errorCode;
            common.result = ce.result;
            common.msg = ce.msg;
        }
        return common;
    }

    /**
     * Copies the status fields and the icon URL.
     */
    public DataUserIcon transform(UserIconEntity icon) {
        DataUserIcon dataUserIcon = null;
        if (null != icon) {
            dataUserIcon = new DataUserIcon();
            dataUserIcon.errorCode = icon.errorCode;
            dataUserIcon.result = icon.result;
            dataUserIcon.msg = icon.msg;
            dataUserIcon.iconUrl = icon.iconUrl;
        }
        return dataUserIcon;
    }

    /**
     * Copies the version and download URL along with the status fields.
     */
    public DataNewVersion transform(NewVersionEntity newVersionEntity) {
        DataNewVersion dataNewVersion = null;
        if (null != newVersionEntity) {
            dataNewVersion = new DataNewVersion();
            dataNewVersion.setVersion(newVersionEntity.getVersion());
            dataNewVersion.setUrl(newVersionEntity.getUrl());
            dataNewVersion.errorCode = newVersionEntity.errorCode;
            dataNewVersion.result = newVersionEntity.result;
            dataNewVersion.msg = newVersionEntity.msg;
        }
        return dataNewVersion;
    }


    /**
     * Called for each element by transform(HolidayEntity); language_key is stored as languageKey.
     */
    public DataHolidayBean transform(HolidayListBean holidayListBean) {
        DataHolidayBean dataHolidayBean = null;
        if (null != holidayListBean) {
            dataHolidayBean = new DataHolidayBean();
            dataHolidayBean.setHolidayId(holidayListBean.getHolidayId());
            dataHolidayBean.setLanguageKey(holidayListBean.getLanguage_key());
            dataHolidayBean.setName(holidayListBean.getName());
        }
        return dataHolidayBean;
    }

    /**
     * Maps the same four fields as the UserIconEntity overload, into its own domain type.
     */
    public DataUploadUserIcon transform(UploadUserIconEntity entity) {
        DataUploadUserIcon dataUploadUserIcon = null;
        if (null != entity) {
            dataUploadUserIcon = new DataUploadUserIcon();
            dataUploadUserIcon.errorCode = entity.errorCode;
            dataUploadUserIcon.result = entity.result;
            dataUploadUserIcon.msg = entity.msg;
            dataUploadUserIcon.iconUrl = entity.iconUrl;
        }
        return dataUploadUserIcon;
    }

    /**
     * Returns null unless both arguments are non-null; getUser() is read without a check and must
     * also be non-null.
     */
    public DataUser transform(UserEntity userEntity,
                              UserIconEntity userIconEntity) {
        DataUser dataUser = null;
        if (null != userEntity && null != userIconEntity) {
            DataUserBean bean = new DataUserBean();
            // Only the icon URL comes from userIconEntity; name, address, office name, phone,
            // vocation and vocation id come from the user bean.
            bean.setIconUrl(userIconEntity.iconUrl);
            UserBean u = userEntity.getUser();
            bean.setName(u.getName());
            bean.setAddress(u.getAddress());
            bean.setOfficeName(u.getOffice_name());
            bean.setPhone(u.getPhone());
            bean.setVocation(u.getVocation());
            bean.setVocationId(u.getVocation_id());
            // The result is created only after the bean is complete, and its status fields come
            // from userEntity alone, so the icon entity's status is not carried over.
            dataUser = new DataUser();
            dataUser.setUser(bean);
            dataUser.errorCode = userEntity.errorCode;
            dataUser.result = userEntity.result;
            dataUser.msg = userEntity.msg;
        }
        return dataUser;
    }
}
