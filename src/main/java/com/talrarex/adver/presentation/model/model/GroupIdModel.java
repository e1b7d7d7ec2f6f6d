package com.talrarex.adver.presentation.model.model;

/**
 * The template id sent to the web page (as JSON) when it asks for a new program group id.
 */
public class GroupIdModel {
    private String modelId;

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
