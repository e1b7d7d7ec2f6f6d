/*
 * Domain-layer data holder extending Common with the same fields as MD5Entity: an ed_id and index
 * plus FTP URL, user name, password and port, all strings.
 */
package com.talrarex.adver.domain;

public class DataMD5 extends Common {
    public String ed_id;
    public String index;
    public String ftpUrl;
    public String ftpUsername;
    public String ftpPassword;
    public String ftpPort;

    /**
     * Debug text listing every field, quoted, in declaration order.
     */
    @Override
    public String toString() {
        return "DataMD5{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                ", ftpUrl='" + ftpUrl + '\'' +
                ", ftpUsername='" + ftpUsername + '\'' +
                ", ftpPassword='" + ftpPassword + '\'' +
                ", ftpPort='" + ftpPort + '\'' +
                '}';
    }
}
