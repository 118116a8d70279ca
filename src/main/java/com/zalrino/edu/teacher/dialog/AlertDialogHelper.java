/*
 * Builds and shows confirmation dialogs and returns each one already on screen, so a caller can
 * keep it to dismiss later. The resource variants resolve their ids through the context, and the
 * message-only pair shares one builder path.
 */
package com.zalrino.edu.teacher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalrino.edu.teacher.R;

/**
 * 确认对话框：确定时回调 onOk，取消只关闭对话框
 */
public class AlertDialogHelper {

    /**
     * Resolves the string id first, then takes the same path as the String overload, so both show
     * identical buttons.
     */
    public static AlertDialog showMessageDialogRes(Context context, int messageRes, DialogInterface.OnClickListener onOk) {
        return showMessageDialog(context, context.getString(messageRes), onOk);
    }

    public static AlertDialog showMessageDialog(Context context, String message, DialogInterface.OnClickListener onOk) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, onOk)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static AlertDialog showConfirmDialogRes(Context context, int titleRes, int messageRes, DialogInterface.OnClickListener onOk) {
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.confirm, onOk)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
