package com.dalvirex.pune.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dalvirex.pune.R;

/**
 * The app's two shared dialogs: a message with OK, and the offline dialog with its retry button.
 */
public class DialogUtil {

    /**
     * The title is the app name, and OK only dismisses.
     */
    public static void showWhoopsDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the offline dialog; its retry button (R.id.retry) closes it until the screen sets its
     * own reload listener there.
     */
    public static Dialog NoInternet(Context context) {
        // Shown at once and returned, so the caller can replace the retry listener.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.no_internet);
        dialog.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
