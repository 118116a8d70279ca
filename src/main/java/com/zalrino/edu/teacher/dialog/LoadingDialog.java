/*
 * Builds and shows a loading dialog with a custom layout carrying the message, returning it so the
 * caller can dismiss it.
 */
package com.zalrino.edu.teacher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrino.edu.teacher.R;

public class LoadingDialog {

    public static AlertDialog createLoadingDialog(Context context, boolean cancelable, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.loading_dialog).setCancelable(cancelable).create();
        // Shown before setContentView because an AlertDialog installs its own layout on first
        // show, which would replace a view set earlier.
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loadting, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(msg);
        dialog.setContentView(view);
        return dialog;
    }

}
