/*
 * Reports whether location can be used, returning true only when both the GPS and network
 * providers are enabled. The check goes through the Activity passed to the constructor. The class
 * extends Service but is built directly, and onBind returns null, so it offers no binding.
 */
package com.raltazo.myagenda.utils;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.IBinder;

public class LocationChecking extends Service {

    final Context mContext;
    final Activity activity;

    public LocationChecking(Context context, Activity activity) {

        mContext = context;
        this.activity = activity;
    }

    public boolean isLocalAvailable() {
        LocationManager locationManager = (LocationManager) this.activity.getSystemService(LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGPSEnabled && isNetworkEnabled;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
