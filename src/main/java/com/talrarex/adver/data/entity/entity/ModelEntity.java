package com.talrarex.adver.data.entity.entity;

import java.util.List;

/**
 * Response of getModels, getMarkModels and getBuyModels: count and one page of templates.
 */
public class ModelEntity extends CommonEntity {
    private int count;
    private List<ModelsBean> models;

    public int getCount() {
        return count;
    }

    public List<ModelsBean> getModels() {
        return models;
    }
}
