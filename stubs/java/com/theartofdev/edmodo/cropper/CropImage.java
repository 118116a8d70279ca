/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImage of Android-Image-Cropper 2.x, which no
 * registry serves. Picking the image to crop: startPickImageActivity opens the system image picker
 * for result PICK_IMAGE_CHOOSER_REQUEST_CODE (200); getPickImageResultUri reads the picked Uri
 * back. The camera is not offered (a file:// capture Uri cannot be handed to another app on API
 * 24+ without a FileProvider); getCaptureImageOutputUri names the file a capture would go to.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class CropImage {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    private CropImage() {
    }

    /** Opens a chooser of the apps that can pick an image; the result comes back with code 200. */
    public static void startPickImageActivity(Activity activity) {
        activity.startActivityForResult(getPickImageChooserIntent(activity), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    private static Intent getPickImageChooserIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(pick, null);
    }

    /** Where a camera capture is written (external cache dir, else the cache dir). */
    public static Uri getCaptureImageOutputUri(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return Uri.fromFile(new File(dir, "pickImageResult.jpeg"));
    }

    /** The picked image's Uri; without one (a capture result) the capture output Uri. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        boolean isCamera = data == null || data.getData() == null
                || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
        return isCamera ? getCaptureImageOutputUri(context) : data.getData();
    }
}
