/*
 * Payload carrying a userId and an ip string, with no validation.
 */
package com.talrarex.adver.presentation.model.model;

public class UdpMsg {
    public String userId;
    public String ip;
}
