package com.calranor.calranor;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

/**
 * The last GPS or network fix, in memory, and the parking place saved at the last lock toggle, in
 * private preferences.
 */
public class LocationUtil {

    private static final String LOCATION_SP = "LOCATION_SP";
    private static final String LATITUDE_SP_KEY = "LATITUDE_SP_KEY";
    private static final String LONGITUDE_SP_KEY = "LONGITUDE_SP_KEY";
    private static BDLocation location;

    /**
     * null until a GPS or network fix has arrived.
     */
    static BDLocation getLocation() {
        return location;
    }

    static void setLocation(BDLocation bdLocation) {
        location = bdLocation;
    }

    static void setLatlng(Context context, LatLng latLng) {
        context.getSharedPreferences(LOCATION_SP, Context.MODE_PRIVATE).edit()
                .putString(LATITUDE_SP_KEY, String.valueOf(latLng.latitude))
                .putString(LONGITUDE_SP_KEY, String.valueOf(latLng.longitude))
                .apply();
    }

    /**
     * null while no parking place has been saved.
     */
    static LatLng getLatlng(Context context) {
        SharedPreferences location_sp = context.getSharedPreferences(LOCATION_SP, Context.MODE_PRIVATE);
        String latitude = location_sp.getString(LATITUDE_SP_KEY, null);
        String longitude = location_sp.getString(LONGITUDE_SP_KEY, null);
        if (latitude == null || longitude == null) {
            return null;
        }
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }
}
