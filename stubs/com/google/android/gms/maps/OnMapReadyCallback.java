package com.google.android.gms.maps;

/** Stand-in for Google Maps (play-services-maps), which is not served here for the support library. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
