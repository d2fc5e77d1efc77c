/*
 * Tests location handling in MainActivity and LocationUtil: which fixes are kept, and what happens
 * when location permission is denied. It also checks when a lock toggle saves the parking place,
 * and that LocationActivity shows a saved place after a restart. Fixes are injected through the
 * shadow LocationManager, so they reach the app through its platform location updates.
 */
package com.calranor.calranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.calranor.stubs.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Location permission, fixes, the saved parking place and its screen. */
public class LocationTest extends PhoneCase {

    private static void fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to whatever listeners the app registered with
        // LocationManager.
        shadowOf(manager).simulateLocation(location);
        Phone.idle(100);
    }

    @Test
    public void gpsFixesAreKeptAndOtherTypesIgnored() throws Exception {
        MainActivity main = (MainActivity) Phone.launch();
        fix(LocationManager.GPS_PROVIDER, 31.23, 121.47);
        assertEquals(31.23, LocationUtil.getLocation().getLatitude(), 1e-9);
        // A GPS fix lands in LocationUtil with the GPS location type.
        assertEquals(BDLocation.TypeGpsLocation, LocationUtil.getLocation().getLocType());

        BDLocation cached = new BDLocation();
        cached.setLocType(BDLocation.TypeOffLineLocation);
        // An offline-type result passed straight to MainActivity's listener must not replace the
        // stored fix, so the latitude stays 31.23.
        main.new MyLocationListener().onReceiveLocation(cached);
        assertEquals(31.23, LocationUtil.getLocation().getLatitude(), 1e-9);
    }

    @Test
    public void deniedLocationToastsAndDoesNotScan() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = (MainActivity) Phone.launch();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The refusal is fed in by calling onRequestPermissionsResult directly. After it the app
        // toasts, does not link to the scooter within three seconds, and records no later fix.
        main.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.LocationNotAuthorization), toast());
        Phone.idle(3000);
        assertFalse(scooter.isConnected());
        fix(LocationManager.GPS_PROVIDER, 31.23, 121.47);
        assertNull(LocationUtil.getLocation());
    }

    @Test
    public void lockToggleSavesTheParkingPlaceOnlyWithAFix() throws Exception {
        MainActivity main = startConnected();
        main.findViewById(R.id.speedButton).performClick();
        Phone.idle(500);
        // The first toggle unlocks with no fix yet, so nothing is saved and getLatlng stays null.
        assertFalse(scooter.locked);
        assertNull(LocationUtil.getLatlng(main));

        // A network fix counts as well: after it, the next toggle locks and saves 55.75, 37.62 as
        // the parking place.
        fix(LocationManager.NETWORK_PROVIDER, 55.75, 37.62);
        main.findViewById(R.id.speedButton).performClick();
        Phone.idle(500);
        assertTrue(scooter.locked);
        assertEquals(55.75, LocationUtil.getLatlng(main).latitude, 1e-9);
        assertEquals(37.62, LocationUtil.getLatlng(main).longitude, 1e-9);
    }

    @Test
    public void locationScreenShowsTheSavedPlaceAfterARestart() throws Exception {
        MainActivity main = startConnected();
        main.findViewById(R.id.action_location).performClick();
        LocationActivity empty = opened(main, LocationActivity.class);
        // Before any toggle with a fix, the screen shows the no-parking-place text.
        assertEquals(main.getString(R.string.NoParkingPlace), ((TextView) empty.findViewById(R.id.location_text)).getText().toString());

        fix(LocationManager.GPS_PROVIDER, 48.8566, 2.3522);
        main.findViewById(R.id.speedButton).performClick();

        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        main = (MainActivity) Phone.launch();
        main.findViewById(R.id.action_location).performClick();
        LocationActivity screen = opened(main, LocationActivity.class);
        // Six decimals per coordinate, so 48.8566 prints as 48.856600.
        assertEquals("48.856600, 2.352200", ((TextView) screen.findViewById(R.id.location_text)).getText().toString());
        BaiduMap map = ((MapView) screen.findViewById(R.id.location_map)).getMap();
        // The map is centred on the saved point, and its first overlay, the marker, sits at the
        // same place.
        assertEquals(48.8566, map.getCenter().latitude, 1e-9);
        assertEquals(2.3522, map.getOverlays().get(0).getPosition().longitude, 1e-9);
    }
}
