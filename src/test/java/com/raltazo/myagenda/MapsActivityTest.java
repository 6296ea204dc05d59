/*
 * Drives MapsActivity under Robolectric with two shadows: one reports Play Services as available,
 * and one geocodes only ADDRESS. Each test starts with location on. It then either follows the
 * real path from a contact's map button or launches MapsActivity directly with an address extra,
 * and checks the map fragment's text, the dialog shown, or the settings screen an alert opens.
 * Tests without the Play Services shadow see that check fail.
 */
package com.raltazo.myagenda;

import android.Manifest.permission;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.raltazo.myagenda.activity.DetailActivity;
import com.raltazo.myagenda.activity.MainActivity;
import com.raltazo.myagenda.activity.MapsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    /**
     * Equal to the address field of the sample contact opened in the marker test, so geocoding
     * that contact succeeds.
     */
    private static final String ADDRESS = "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000";

    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesInstalled {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Finds ADDRESS at a known place; any other name fails as with no network. */
    @Implements(Geocoder.class)
    public static class KnownAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
            // Any other name takes MapsActivity's IOException branch, which shows the
            // internet-settings alert.
            if (!ADDRESS.equals(name)) {
                throw new IOException("no network");
            }
            Address address = new Address(Locale.ROOT);
            // These coordinates reappear in the expected map text as (-23.5,-46.6).
            address.setLatitude(-23.5);
            address.setLongitude(-46.6);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void setLocation() {
        setLocation(true);
    }

    private static void setLocation(boolean enabled) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched together, so location counts as entirely on or entirely off.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
    }

    private static MapsActivity showOnMap(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class).putExtra("address", address);
        return Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
    }

    private static String mapText(MapsActivity maps) {
        // The fragment's view is read as a TextView whose text lists each marker with its position
        // and then the camera position; it is empty after a failed geocode.
        return ((TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    /** Presses the settings alert's positive answer and returns the settings screen it opened. */
    private static String openedSettings(MapsActivity maps) {
        AppTest.answer(DialogInterface.BUTTON_POSITIVE);
        return shadowOf(maps).getNextStartedActivity().getAction();
    }

    @Test
    @Config(shadows = {PlayServicesInstalled.class, KnownAddressGeocoder.class})
    public void mapButtonPutsAMarkerAtTheContactAddress() {
        // Granted up front so DetailActivity opens without its storage prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.READ_EXTERNAL_STORAGE);
        DetailActivity detail = AppTest.open(Robolectric.buildActivity(MainActivity.class).setup(), "Bruno");
        // imageButton11 leads through a fine-location prompt before MapsActivity is started.
        detail.findViewById(R.id.imageButton11).performClick();
        AppTest.grantThroughPrompt(detail, permission.ACCESS_FINE_LOCATION);

        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Built from DetailActivity's own intent, so the address extra is the contact's.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        assertEquals(ADDRESS + " lat/lng: (-23.5,-46.6)\nCamera lat/lng: (-23.5,-46.6)\n", mapText(maps));
    }

    @Test
    public void withoutPlayServicesTheirDialogShowsAndNoMap() {
        // This test has no Play Services shadow, so the check fails and onCreate returns early.
        MapsActivity maps = showOnMap(ADDRESS);
        assertNotNull(ShadowDialog.getLatestDialog());
        // setContentView never ran, so the map fragment does not exist.
        assertNull(maps.getSupportFragmentManager().findFragmentById(R.id.map));
    }

    @Test
    @Config(shadows = {PlayServicesInstalled.class, KnownAddressGeocoder.class})
    public void withLocationOffTheGpsSettingsAlertShows() {
        // Geocoding still succeeds here, so the GPS alert is the latest dialog.
        setLocation(false);
        MapsActivity maps = showOnMap(ADDRESS);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, openedSettings(maps));
    }

    @Test
    @Config(shadows = {PlayServicesInstalled.class, KnownAddressGeocoder.class})
    public void withoutNetworkTheInternetSettingsAlertShows() {
        // This name makes the geocoder throw, so there is no marker and no camera move, and the
        // latest dialog is the internet alert, which opens Wi-Fi settings.
        MapsActivity maps = showOnMap("Somewhere else");
        assertEquals("", mapText(maps));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, openedSettings(maps));
    }
}
