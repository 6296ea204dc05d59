/*
 * Builds settings-prompt dialogs through the given UtilDialog. Each prompt pairs the caller's
 * texts with an intent to a system settings screen: Wi-Fi settings for internet problems and
 * location-source settings for GPS.
 */
package com.raltazo.myagenda.utils;

import android.content.Intent;
import android.provider.Settings;

public class UtilCommunication {

    private UtilDialog utilDialog;

    public UtilCommunication(UtilDialog utilDialog) {
        this.utilDialog = utilDialog;
    }

    public void showInternetSettingsAlert(String title, String message, String positiveAnswer, String negativeAnswer) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        utilDialog.showSettingsAlert(title, message, positiveAnswer, negativeAnswer, intent, null);
    }

    public void showGpsSettingsAlert(String title, String message, String positiveAnswer, String negativeAnswer) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        utilDialog.showSettingsAlert(title, message, positiveAnswer, negativeAnswer, intent, null);
    }
}
