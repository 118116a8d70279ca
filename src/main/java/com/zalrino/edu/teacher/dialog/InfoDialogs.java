/*
 * Shows a titled message with a single confirm button; both public entry points go through one
 * private builder, the resource one after resolving both ids to strings.
 */
package com.zalrino.edu.teacher.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.zalrino.edu.teacher.R;

/**
 * 说明对话框：标题、正文和一个确定按钮
 */
public class InfoDialogs {

    public static AlertDialog showInfoDialog(Context context, int titleRes, int contentRes) {
        return build(context, context.getString(titleRes), context.getString(contentRes));
    }

    public static AlertDialog show(Activity activity, String title, String content) {
        return build(activity, title, content);
    }

    /**
     * A null listener on the only button means tapping it just closes the dialog.
     */
    private static AlertDialog build(Context context, String title, String content) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }
}
