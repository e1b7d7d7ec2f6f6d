/*
 * Converts screen data from the domain layer into presentation models. mapMsg copies one screen's
 * status message field by field and returns null for null input. mapList turns a collection of
 * screen entries into list models and always returns a new list, which is empty for null or empty
 * input.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import com.talrarex.adver.domain.DataScreenMsg;
import com.talrarex.adver.domain.ScreenListBean;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.model.model.ScreenMsgModel;

import java.util.ArrayList;
import java.util.Collection;

public class ScreenModelDataMapper {
    public ScreenMsgModel mapMsg(final DataScreenMsg dataBean) {
        ScreenMsgModel model = null;
        if (dataBean != null) {
            model = new ScreenMsgModel();
            model.beginTime = dataBean.beginTime;
            model.endTime = dataBean.endTime;
            model.teid = dataBean.teid;
            model.name = dataBean.name;
            model.ret = dataBean.ret;
            model.timeWork = dataBean.timeWork;
            model.state = dataBean.state;
            model.version = dataBean.version;
            model.topVersion = dataBean.topVersion;
            model.size = dataBean.size;
        }
        return model;
    }

    public Collection<ScreenListModel> mapList(final Collection<ScreenListBean> dataBeans) {
        // Creating the list before the check means empty or null input falls straight through to
        // an empty result.
        Collection<ScreenListModel> beans = new ArrayList<>();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (ScreenListBean dataBean : dataBeans) {
                ScreenListModel model = new ScreenListModel();
                model.setName(dataBean.getName());
                model.setRet(dataBean.getRet());
                model.setStatus(dataBean.getStatus());
                model.setTeid(dataBean.getTeid());
                model.setCount(dataBean.getCount());
                // Update time arrives as a string: null or "" becomes 0, and otherwise it is
                // parsed as a long, so "1500" gives 1500. A non-numeric value makes Long.parseLong
                // throw NumberFormatException.
                if (dataBean.getUpdateTime() != null && !dataBean.getUpdateTime().equals("")) {
                    model.setUpdateTime(Long.parseLong(dataBean.getUpdateTime()));
                } else {
                    model.setUpdateTime(0);
                }

                beans.add(model);
            }
        }
        return beans;
    }
}
