/*
 * Builds file paths under one "program" folder inside the app's private files directory. Each path
 * method resolves that folder from the Context, creates it if absent, and joins a fixed prefix,
 * the caller's id and index parts, and a suffix into a file name, so callers passing the same
 * parts reach the same file. rename moves a file within the folder, and copyTo copies an outside
 * file into the img_ slot. Both report failure by returning an empty string instead of throwing.
 */
package com.talrarex.adver.presentation.model.model;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 编辑节目存储临时文件的目录
 */
public class ProgramDirDataModel {
    /**
     * Name of the subfolder under the files directory; every path built here sits directly inside
     * it.
     */
    private final static String DIR = "program";
    private final static String NAME_HTML = "program.html";
    private final static String NAME_IMG = "img";
    /**
     * The only public name prefix; getCropImageFile joins it as imgcrop_<path>_<index>.png.
     */
    public final static String NAME_IMG_CROP = "imgcrop";
    private final static String NAME_IMG_COVER = "imgcover";
    /**
     * Appended to every generated image name; the screenshot has its own fixed .jpg name instead.
     */
    private final static String SUFFIX = ".png";
    private final static String NAME_IMG_SHOT = "img_shot.jpg";
    private static final String TAG = "ProgramDirDataModel";
    public static String curProgramId;

    /**
     * URI scheme prefix; none of the methods here add it, so the paths they return are plain
     * filesystem paths.
     */
    public final static String fileAreaHead = "file://";

    /**
     * 获取文件夹目录
     */
    public static String getDir(Context context) {
        // 获取files目录
        File basePath = context.getFilesDir();
        // The folder is checked on every call so each method also works on a fresh install;
        // mkdir's result is ignored, so a failed create only shows up when the file is later
        // opened.
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            programDir.mkdir();
        }
        return programDir.getPath();
    }

    /**
     * Builds, without creating, the cover file name for one indexed source, e.g. id "12", index
     * "0" gives <filesDir>/program/imgcover_12_0.png.
     */
    public static String getCoverSrcPath(Context context,String id,String index){
        // 获取files目录
        File basePath = context.getFilesDir();
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            programDir.mkdir();
        }
        File file = new File(programDir, NAME_IMG_COVER + "_" + id+"_"+index + SUFFIX);
        return file.getPath();
    }

    /**
     * 获取节目封面
     */
    public static String getCoverImgPath(Context context, String id) {
        // 获取files目录
        File basePath = context.getFilesDir();
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            programDir.mkdir();
        }
        // Same name that getCoverImageFile builds, e.g. id "12" gives imgcover_12.png, so both
        // methods point at one file.
        File file = new File(programDir, NAME_IMG_COVER + "_" + id + SUFFIX);
        return file.getPath();
    }

    /**
     * 文件重命名
     */
    public static String rename(Context context, String oldName, String newName) {
        // 获取files目录
        File basePath = context.getFilesDir();
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            programDir.mkdir();
        }
        // Both names resolve relative to the program folder, so bare file names are expected.
        File cacheFile = new File(programDir, oldName);
        File dstFile = new File(programDir, newName);

        String path = rename(cacheFile, dstFile);
        return path;
    }

    /**
     * 文件重命名
     */
    public static String rename(File oldFile, File newFile) {
        // The empty string is the failure result, returned when oldFile is missing or the move
        // fails.
        String path = "";
        // Any existing target is removed first so renameTo can take its name; this happens before
        // oldFile is checked, so if oldFile is missing the target is still gone.
        if (newFile.exists()) {
            try {
                // delete signals failure through its ignored return value; the catch only handles
                // runtime errors such as a SecurityException.
                newFile.delete();
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
        if (oldFile.exists()) {
            // renameTo returns false rather than throwing, leaving path empty.
            if (oldFile.renameTo(newFile)) {
                path = newFile.getPath();
            }
        }

        return path;
    }

    /**
     * 节目html文件
     */
    public static File getHtmlFile(Context context) {
        // 获取files目录
        File basePath = context.getFilesDir();
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            // mkdirs also creates any missing parent folders.
            programDir.mkdirs();
        }
        // One fixed name with no id, so every caller gets the same HTML file.
        File htmlFile = new File(programDir, NAME_HTML);
        return htmlFile;
    }

    /**
     * 图片文件保存目录
     */
    public static File getImageFile(Context context, String path,String index) {
        // 获取files目录
        File basePath = context.getFilesDir();
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            programDir.mkdir();
        }
        // e.g. path "12", index "3" gives img_12_3.png; getImagePath and copyTo resolve this same
        // name.
        File imageFile = new File(programDir, NAME_IMG + "_" + path+"_"+ index + SUFFIX);
        return imageFile;
    }

    /**
     * 获取截图图片路径
     */
    public static String getShotImagePath(Context context) {
        // 获取files目录
        File basePath = context.getFilesDir();
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            programDir.mkdir();
        }
        return new File(programDir, NAME_IMG_SHOT).getPath();
    }

    /**
     * 裁剪图片文件保存目录
     */
    public static File getCropImageFile(Context context, String path,String index) {
        // 获取files目录
        File basePath = context.getFilesDir();
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            programDir.mkdir();
        }
        // e.g. path "12", index "3" gives imgcrop_12_3.png, next to img_12_3.png from
        // getImageFile.
        File imageFile = new File(programDir, NAME_IMG_CROP + "_" + path +"_"+ index + SUFFIX);
        return imageFile;
    }

    /**
     * 封面图片文件保存目录
     */
    public static File getCoverImageFile(Context context, String path) {
        // 获取files目录
        File basePath = context.getFilesDir();
        File programDir = new File(basePath, DIR);
        if (!programDir.exists()) {
            programDir.mkdir();
        }
        File imageFile = new File(programDir, NAME_IMG_COVER + "_" + path + SUFFIX);
        return imageFile;
    }

    /**
     * The file a recorded video is written to: name plus ".mp4" in the program folder. time and
     * count are already part of the name the caller builds.
     */
    public static File getVideoFile(Context context, String time, String count, String name) {
        // getDir creates the folder when needed; the video file itself is not created here.
        return new File(getDir(context), name + ".mp4");
    }

    /**
     * 获取图片文件路径，不存在时返回空字符串
     */
    public static String getImagePath(Context context, String path, String index) {
        // Only existence is checked, so a zero-length file still returns its path.
        File file = getImageFile(context, path,index);
        if (file.exists()) {
            return file.getPath();
        }
        return "";
    }

    /**
     * 拷贝文件，失败时返回空字符串
     */
    public static String copyTo(File file, String path, String index, Context context) {
        // Stays empty on every failure path, so an empty result means there is no usable copy.
        String distPath = "";
        if (file == null || !file.exists()) {
            return distPath;
        }
        // The destination is img_<path>_<index>.png; an existing file there is truncated and
        // overwritten.
        File distFile = getImageFile(context, path,index);

        try {
            InputStream inputStream = new FileInputStream(file);
            OutputStream outputStream;
            try {
                // If the destination cannot be opened, the input already opened is closed before
                // rethrowing, and the outer catch then returns an empty path.
                outputStream = new FileOutputStream(distFile);
            } catch (FileNotFoundException e) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                throw e;
            }
            // Copies in 4 KB chunks; read returns -1 at end of file, and the last chunk may be
            // shorter, so only len bytes are written.
            byte[] buff = new byte[1024 * 4];

            try {
                int len;
                while ((len = inputStream.read(buff)) != -1) {
                    outputStream.write(buff, 0, len);
                }

                outputStream.flush();
                // Set only after the whole copy and flush succeeded.
                distPath = distFile.getPath();

            } catch (IOException e) {
                e.printStackTrace();
                distPath = "";
            } finally {
                try {
                    // A failure while closing also clears the result.
                    outputStream.close();
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    distPath = "";
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Reached when the source cannot be opened, or when the destination open failed and
            // was rethrown above.
            distPath = "";
        }

        return distPath;
    }

}
