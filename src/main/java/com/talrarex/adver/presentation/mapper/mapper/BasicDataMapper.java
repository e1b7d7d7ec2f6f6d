/*
 * Builds a presentation-layer model from a domain response by copying its error code, message and
 * result field by field; each call creates a fresh model, and no value is checked or changed on
 * the way.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.presentation.model.model.BasicDataModel;

public class BasicDataMapper {

    /**
     * Maps a single response; returns null for a null input
     */
    public BasicDataModel map(final Common common) {
        BasicDataModel model = null;
        if (common != null) {
            model = new BasicDataModel();
            model.errorCode = common.errorCode;
            model.msg = common.msg;
            model.result = common.result;
        }
        return model;
    }
}
