package com.raltazo.myagenda.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

public class UtilDialog {

    private final Activity activity;

    public UtilDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the message; OK runs okListener and Cancel only closes the dialog.
     */
    public void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The positive answer opens the settings screen of the intent; the negative one runs
     * negativeListener, and a null listener only closes the dialog.
     */
    public void showSettingsAlert(String title, String message, String positiveAnswer, String negativeAnswer,
                                  final Intent intent, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveAnswer, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(negativeAnswer, negativeListener)
                .show();
    }
}
