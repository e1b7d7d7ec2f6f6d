/*
 * Response wrapping a single DataUserBean. Its toString appends the user to Common's text, giving
 * Common{...}DataUser{user=...}.
 */
package com.talrarex.adver.domain;

public class DataUser extends Common {

    private DataUserBean user;

    public DataUserBean getUser() {
        return user;
    }

    public void setUser(DataUserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return super.toString()+"DataUser{" +
                "user=" + user +
                '}';
    }
}
