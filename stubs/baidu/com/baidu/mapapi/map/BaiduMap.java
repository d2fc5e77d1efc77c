// Stand-in for the Baidu map SDK, which no registry here serves: it keeps the markers and the
// centre that the app sets.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<MarkerOptions> overlays = new ArrayList<>();
    private LatLng center;

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public List<MarkerOptions> getOverlays() {
        return overlays;
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
    }

    public LatLng getCenter() {
        return center;
    }
}
