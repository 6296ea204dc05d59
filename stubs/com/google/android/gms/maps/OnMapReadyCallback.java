/* Stand-in for Google Maps (play-services-maps), which is not served here for the support library. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
