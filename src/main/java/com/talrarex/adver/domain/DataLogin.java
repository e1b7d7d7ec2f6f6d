/*
 * Login response adding a public userId string to Common's fields.
 */
package com.talrarex.adver.domain;

public class DataLogin extends Common {

    public String userId;

}
