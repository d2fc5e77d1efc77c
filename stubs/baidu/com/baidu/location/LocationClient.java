// Stand-in for the Baidu location SDK, which no registry here serves. It hands on to Android's
// LocationManager: GPS and network fixes at the option's scan span, each passed to the listeners
// as a BDLocation of the matching type.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            BDLocation bdLocation = new BDLocation();
            // Android's WGS-84 degrees pass on unconverted in this stub, whereas Baidu's SDK
            // returns coordinates in its own coordinate type.
            bdLocation.setLatitude(location.getLatitude());
            bdLocation.setLongitude(location.getLongitude());
            bdLocation.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? BDLocation.TypeGpsLocation
                    : LocationManager.NETWORK_PROVIDER.equals(location.getProvider())
                    ? BDLocation.TypeNetWorkLocation : BDLocation.TypeOffLineLocation);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(bdLocation);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        // A scan span of 0 makes Android report fixes continuously here, whereas Baidu's client
        // locates only once for spans under 1000 ms.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getScanSpan(), 0, locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.getScanSpan(), 0, locationListener);
    }

    public void stop() {
        locationManager.removeUpdates(locationListener);
    }
}
