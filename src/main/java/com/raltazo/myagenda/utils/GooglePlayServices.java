/*
 * Checks whether Google Play services is usable on the device. When it is not, the check either
 * shows the library's resolution dialog or, for errors the user cannot fix, logs and finishes the
 * activity.
 */
package com.raltazo.myagenda.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServices {
    private static final String TAG = "GooglePlayServices";
    /**
     * Request code handed to the error dialog; the activity sees the resolution result under this
     * code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private final Context mContext;
    private final Activity activity;


    public GooglePlayServices(Context context, Activity activity) {

        mContext = context;
        this.activity = activity;
    }

    /**
     * Method to verify google play services on the device
     */
    public boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(mContext);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity,
                        result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                activity.finish();
            }
            // Both failure branches return false, so callers should not go on to use Play services
            // after either one.
            return false;
        }
        return true;
    }
}
