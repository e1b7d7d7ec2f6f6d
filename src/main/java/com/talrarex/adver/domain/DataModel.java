/*
 * Response pairing a count with a list of DataModelBean entries on top of Common's fields. With no
 * toString of its own, printing uses Common's.
 */
package com.talrarex.adver.domain;

import java.util.List;

public class DataModel extends Common {
    private int count;
    private List<DataModelBean> models;

    public int getCount() {
        return count;
    }

    public List<DataModelBean> getModels() {
        return models;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setModels(List<DataModelBean> models) {
        this.models = models;
    }
}
