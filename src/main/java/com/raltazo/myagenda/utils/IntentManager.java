package com.raltazo.myagenda.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentManager {

    /**
     * Dials the number at once; the caller must hold CALL_PHONE.
     */
    public static void callPhoneNumber(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    public static void sendEmail(Activity activity, String email) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    /**
     * Shares text as plain text, with the value it is about as the subject.
     */
    public static void share(Activity activity, String value, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, value);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
