/*
 * Turns a collection of domain message beans into presentation news models, decoding each content
 * string and starting every item unchecked. The result is always a new list, kept in the input's
 * iteration order, and it is empty when the input is null or empty.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import com.talrarex.adver.domain.DataMessageListBean;
import com.talrarex.adver.presentation.model.model.NewsModel;
import com.talrarex.adver.presentation.util.EditTextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;

public class NewsModelDataMapper {
    public Collection<NewsModel> mapList(final Collection<DataMessageListBean> dataBeans) {
        Collection<NewsModel> beans = null;
        if (dataBeans != null && !dataBeans.isEmpty()) {
            beans = new ArrayList<>();
            for (DataMessageListBean dataBean : dataBeans) {
                NewsModel model = new NewsModel();
                model.isChecked = false;
                // If decoding fails with an unsupported encoding, the raw content is kept, so the
                // item still appears in the list.
                try {
                    model.content = EditTextUtils.decodeText(dataBean.content);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    model.content = dataBean.content;
                }
                model.mid = dataBean.mid;
                model.position = dataBean.position;
                beans.add(model);
            }
        }else {
            beans = new ArrayList<>();
        }
        return beans;
    }
}
