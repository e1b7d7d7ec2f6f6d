package com.talrarex.adver.presentation.util.ftp;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * FTP upload with commons-net: creates the remote folders, resumes a partly uploaded file and
 * reports the outcome as an UploadStatus.
 */
public class FTPUtils {

    public enum UploadStatus {
        Create_Directory_Fail, File_Exits, Remote_Bigger_Local, Delete_Remote_Faild,
        Upload_From_Break_Success, Upload_From_Break_Failed, Upload_New_File_Success, Upload_New_File_Failed
    }

    /**
     * A logged-in client, or null when the server refuses the connection or the login. config may
     * be null.
     */
    public static FTPClient connect(String host, int port, String user, String password,
                                    FTPClientConfig config) throws IOException {
        FTPClient client = new FTPClient();
        if (config != null) {
            client.configure(config);
        }
        client.connect(host, port);
        if (FTPReply.isPositiveCompletion(client.getReplyCode()) && client.login(user, password)) {
            client.enterLocalPassiveMode();
            client.setFileType(FTP.BINARY_FILE_TYPE);
            return client;
        }
        client.disconnect();
        return null;
    }

    /**
     * Uploads the local file to the remote path. A remote file of the same size counts as already
     * there; a smaller one is completed (resumed), and if that fails it is deleted and uploaded again.
     */
    public static UploadStatus upload(FTPClient client, String localPath, String remotePath) throws IOException {
        int slash = remotePath.lastIndexOf('/');
        if (slash > 0 && !createDirectories(client, remotePath.substring(0, slash))) {
            return UploadStatus.Create_Directory_Fail;
        }
        File local = new File(localPath);
        FTPFile[] remoteFiles = client.listFiles(remotePath);
        if (remoteFiles.length == 1) {
            long remoteSize = remoteFiles[0].getSize();
            if (remoteSize == local.length()) {
                return UploadStatus.File_Exits;
            }
            if (remoteSize > local.length()) {
                return UploadStatus.Remote_Bigger_Local;
            }
            if (store(client, local, remotePath, remoteSize)) {
                return UploadStatus.Upload_From_Break_Success;
            }
            if (!client.deleteFile(remotePath)) {
                return UploadStatus.Delete_Remote_Faild;
            }
        }
        return store(client, local, remotePath, 0)
                ? UploadStatus.Upload_New_File_Success : UploadStatus.Upload_New_File_Failed;
    }

    /**
     * Sends the file from offset on: appended to the remote file when offset > 0, else stored anew.
     */
    private static boolean store(FTPClient client, File local, String remotePath, long offset) throws IOException {
        InputStream in = new FileInputStream(local);
        try {
            if (offset > 0) {
                in.skip(offset);
                return client.appendFile(remotePath, in);
            }
            return client.storeFile(remotePath, in);
        } finally {
            in.close();
        }
    }

    /**
     * Creates each missing folder of dir; the working directory is the same afterwards.
     */
    private static boolean createDirectories(FTPClient client, String dir) throws IOException {
        String home = client.printWorkingDirectory();
        String path = dir.startsWith("/") ? "" : home.replaceAll("/$", "");
        boolean created = true;
        for (String part : dir.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            path += "/" + part;
            if (!client.changeWorkingDirectory(path) && !client.makeDirectory(path)) {
                created = false;
                break;
            }
        }
        client.changeWorkingDirectory(home);
        return created;
    }
}
