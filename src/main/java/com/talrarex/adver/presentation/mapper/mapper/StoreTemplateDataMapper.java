/*
 * Converts store template beans into presentation models: map copies one bean's fields, and
 * mapList applies map to every element in order. A null bean passed to map raises
 * IllegalArgumentException, and mapList lets that exception propagate for any null element.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import com.talrarex.adver.domain.DataModelBean;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * 响应数据转换
 */
public class StoreTemplateDataMapper {

    public StoreTemplateModel map(final DataModelBean dataBean) {
        if (dataBean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            StoreTemplateModel model = new StoreTemplateModel();
            model.setModelId(dataBean.getModelId());
            model.setPay(dataBean.getPay());
            model.setPrice(dataBean.getPrice());
            model.setImg(dataBean.getImg());
            model.setName(dataBean.getName());
            model.setRet(dataBean.getRet());
            model.setIsBuy(dataBean.getIsBuy());
            model.setIsMark(dataBean.getIsMark());
            return model;
        }
    }

    public Collection<StoreTemplateModel> mapList(final Collection<DataModelBean> dataBeans) {
        Collection<StoreTemplateModel> beans;
        if (dataBeans != null) {
            beans = new ArrayList<>();
            for (DataModelBean dataBean : dataBeans) {
                beans.add(map(dataBean));
            }
        } else {
            // A null collection gives Collections.emptyList(), which is immutable, so callers must
            // not add to it; an empty but non-null input gives a new, mutable ArrayList instead.
            beans = Collections.emptyList();
        }
        return beans;
    }
}
