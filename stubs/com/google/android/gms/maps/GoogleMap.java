/* Stand-in for Google Maps (play-services-maps), which is not served here for the support library. */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    /** Shows the marker's title and position as a line of text. */
    public void addMarker(MarkerOptions options) {
        view.append(options.getTitle() + " " + options.getPosition() + "\n");
    }

    public void moveCamera(CameraUpdate update) {
        view.append("Camera " + update.target + "\n");
    }
}
