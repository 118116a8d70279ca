/*
 * File helpers for saving pictures: static methods create a file or a folder together with its
 * parents, and instance methods on a lazily built singleton check, delete and write bitmap files
 * as JPEG.
 */
package com.zalrino.edu.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureFileUtils {

    private static PictureFileUtils instance;

    private Context context = null;


    public static PictureFileUtils getInstance() {
        if (null == instance) {
            instance = new PictureFileUtils();
        }
        return instance;
    }

    private PictureFileUtils() {
    }

    /**
     * The path must contain File.separator: the folder is everything before the last separator and
     * is created first. An existing file is returned untouched; on an IOException the trace is
     * printed and the File is still returned.
     */
    public static File createFile(String path) {
        System.out.println("cr");
        File file = new File(path);
        if (!file.exists()) {
            try {
                String folder = path.substring(0, path.lastIndexOf(File.separator));
                File f = new File(folder);
                f.mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return file;
    }

    /**
     * Root folder of the saved screenshots (CommonUtils.getPicturePath), created when missing.
     */
    public static File getPictureDir(Context context) {
        return getFileDirectory(CommonUtils.getPicturePath());
    }

    /**
     * The folder at path, created with its parents when missing.
     */
    public static File getFileDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (fileExists(filePath)) {
            file.delete();
        }
        return true;
    }

    /**
     * Creates the parent folders when needed, then writes the bitmap as JPEG at quality 100;
     * returns true once flush and close finish without an exception, and false after a printed IO
     * exception.
     */
    public boolean saveBitmap(String bitmapPath, Bitmap bitmap) {
        File file = new File(bitmapPath);
        File parent = file.getParentFile();
        if (parent != null && (!parent.exists() || parent.isFile())) {
            parent.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when an exception skipped the close in try; after a successful
            // close, a second close has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }


}
