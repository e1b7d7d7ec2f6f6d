/*
 * Carries the program name, screen id and user id that identify a progress entry to delete; the
 * constructor fills all three, and the setters allow later changes.
 */
package com.talrarex.adver.presentation.model.model;

public class DeleteProcessModel {

    /**
     * The parameter order is program name, screen id, user id, which differs from the field
     * declaration order, so positional callers must follow this list.
     */
    public DeleteProcessModel(String programName, String teid, String userId) {
        this.programName = programName;
        this.teid = teid;
        this.userId = userId;
    }

    private String userId;//用户id
    private String teid;//屏幕id
    private String programName;//节目名称

    public String getProgramName() {
        return programName;
    }

    public String getTeid() {
        return teid;
    }

    public String getUserId() {
        return userId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
