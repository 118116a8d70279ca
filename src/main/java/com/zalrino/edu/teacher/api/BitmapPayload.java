/*
 * Holds a name, file name and format together with image bytes that are compressed once in the
 * constructor. Only the encoded bytes are kept, not the Bitmap.
 */
package com.zalrino.edu.teacher.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapPayload {
    private String name;
    private String fileName;
    private String format;
    private byte[] data;

    public BitmapPayload(String name, String fileName, String format, Bitmap bitmap) {
        this.name = name;
        this.fileName = fileName;
        this.format = format;
        this.data = compressBitmap(bitmap, format);
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFormat() {
        return format;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * A format containing "png" or "PNG" selects PNG, and anything else selects JPEG at quality
     * 80. For example, "image/png" gives PNG, while "jpg" and "Png" give JPEG.
     */
    public static byte[] compressBitmap(Bitmap bitmap, String format) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(
                format.contains("png") || format.contains("PNG")
                        ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG,
                80,
                output);
        return output.toByteArray();
    }
}
