/*
 * Reads the saved parking place once when opened. With none, it shows a message and leaves the map
 * alone. Otherwise it prints the coordinates and places one marker at that point, centring the map
 * on it.
 */
package com.calranor.calranor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * The parking place saved at the last lock toggle, on the map and as coordinates.
 */
public class LocationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        ImageButton backButton = findViewById(R.id.action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bt) {
                LocationActivity.this.finish();
            }
        });

        TextView title = findViewById(R.id.setting_detail_title);
        title.setText(getString(R.string.ParkingPlace));

        TextView locationText = findViewById(R.id.location_text);
        LatLng latLng = LocationUtil.getLatlng(this);
        if (latLng == null) {
            locationText.setText(getString(R.string.NoParkingPlace));
            // Returning here skips the map setup, so with no saved place the map keeps its default
            // view and has no marker.
            return;
        }
        // Locale.US keeps a point as the decimal separator in every language. With six places,
        // 48.8566 shows as "48.856600".
        locationText.setText(String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude));

        BaiduMap map = ((MapView) findViewById(R.id.location_map)).getMap();
        map.addOverlay(new MarkerOptions().position(latLng));
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }
}
