/*
 * Plain data holder extending CommonEntity with an ed_id and index pair, plus FTP connection
 * settings (URL, user name, password, port), all kept as strings.
 */
package com.talrarex.adver.data.entity.entity;

public class MD5Entity extends CommonEntity {
    public String ed_id;
    public String index;
    public String ftpUrl;
    public String ftpUsername;
    public String ftpPassword;
    public String ftpPort;

    /**
     * Builds a one-line debug text with each field quoted in declaration order, so a null field
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "MD5Entity{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                ", ftpUrl='" + ftpUrl + '\'' +
                ", ftpUsername='" + ftpUsername + '\'' +
                ", ftpPassword='" + ftpPassword + '\'' +
                ", ftpPort='" + ftpPort + '\'' +
                '}';
    }
}
