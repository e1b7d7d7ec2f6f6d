/*
 * Envelope of cmd and device codes plus a UdpMsg payload.
 */
package com.talrarex.adver.presentation.model.model;

public class UdpSendData {
    public int cmd;
    public int device;

    public UdpMsg msg;
}
