/*
 * Stops at once when the Play Services check fails, leaving no layout and no map fragment.
 * Otherwise it inflates the map layout, warns when location is off, and asks the fragment for the
 * map asynchronously. When the map arrives, onMapReady geocodes the address extra to at most one
 * match, drops a marker titled with the address and moves the camera there. A geocoding
 * IOException opens the internet-settings alert instead, and an empty result leaves the map
 * untouched.
 */
package com.raltazo.myagenda.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.raltazo.myagenda.R;
import com.raltazo.myagenda.utils.GooglePlayServices;
import com.raltazo.myagenda.utils.LocationChecking;
import com.raltazo.myagenda.utils.UtilCommunication;
import com.raltazo.myagenda.utils.UtilDialog;

import java.io.IOException;
import java.util.List;

/**
 * Shows the address passed in the "address" extra as a marker on the map.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Created only after the Play Services check passes; onMapReady needs it, and it only runs
     * after getMapAsync, which also follows that check.
     */
    private UtilCommunication communication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On false, GooglePlayServices has already shown its dialog or finished the activity.
        if (!new GooglePlayServices(this, this).checkPlayServices()) {
            return;
        }
        setContentView(R.layout.activity_maps);
        communication = new UtilCommunication(new UtilDialog(this));
        // The alert does not stop the map from loading; the fragment is still asked for its map
        // below.
        if (!new LocationChecking(this, this).isLocalAvailable()) {
            communication.showGpsSettingsAlert("Location is off",
                    "Please, enable the location to use the map", "Settings", "Cancel");
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        String address = getIntent().getStringExtra("address");
        try {
            List<Address> addresses = new Geocoder(this).getFromLocationName(address, 1);
            // With no match there is no marker, and the camera keeps its default position.
            if (!addresses.isEmpty()) {
                LatLng position = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                googleMap.addMarker(new MarkerOptions().position(position).title(address));
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
            }
        } catch (IOException e) {
            communication.showInternetSettingsAlert("No internet connection",
                    "Please, connect to the internet to find the address", "Settings", "Cancel");
        }
    }
}
