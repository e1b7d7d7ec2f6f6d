/*
 * Computes MD5 digests of files as 32-character lowercase hex strings, either over a byte range
 * through a read-only memory map or over the whole file by reading it in 1 MiB chunks. Both digest
 * methods return null when hashing fails and print the exception instead of throwing it. saveClose
 * is the shared null-tolerant close helper.
 */
package com.talrarex.adver.presentation.util.ftp;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * 根据大小生成MD5
     */
    public static String getMd5ByFile(File file, long start, long end) {
        String value = null;
        FileInputStream in = null;
        // A negative start is clamped to 0, so the mapped range begins at the file's first byte.
        if (start < 0) {
            start = 0;
        }
        try {
            long length = file.length();
            // An end below 1 or past the file's length means "to the end of the file". The range
            // is half-open, so start 10 and end 20 hash bytes 10 through 19. A start past end
            // gives map a negative size, which throws; the catch below then leaves value null.
            if (end < 1 || end > length) {
                end = length;
            }
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, start, end - start);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 makes BigInteger read the digest as positive, so toString never adds a
            // minus sign.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
            // toString drops leading zeros. A digest whose first byte is 0x0a prints as 31
            // characters starting with "a", and this loop restores the leading "0".
            while (value.length() < 32) {
                value = "0" + value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 生成MD5
     */
    public static String getFileMD5(File file) {
        String value = null;
        // A missing file or a directory skips hashing and returns null.
        if (file.exists() && !file.isDirectory()) {
            FileInputStream in = null;
            byte[] buffer = new byte[1024 * 1024];
            int len;
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                BigInteger bi = new BigInteger(1, digest.digest());
                value = bi.toString(16);
                while (value.length() < 32) {
                    value = "0" + value;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                saveClose(in);
            }
        }
        return value;
    }

    /**
     * Closes any Closeable, ignores null, and prints rather than rethrows a close failure.
     */
    public static void saveClose(Closeable obj) {
        if (obj != null) {
            try {
                obj.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
