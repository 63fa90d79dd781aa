/*
 * Builds its whole view in code: one osmdroid MapView at zoom 15 with a single marker overlay,
 * both placed from the fragment's arguments, and returned without any layout.
 */
package com.daldeno.saddam.sammas;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Map of the provider's coordinates (arguments latitude_ and longitude_) with a marker titled
 * name_provider.
 */
public class fragMap extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is created; a missing coordinate key reads as 0.0.
        Bundle args = getArguments();
        GeoPoint point = new GeoPoint(args.getDouble("latitude_"), args.getDouble("longitude_"));
        // Set before the MapView exists so that its tile requests identify the app by package
        // name.
        Configuration.getInstance().setUserAgentValue(getActivity().getPackageName());

        MapView mapView = new MapView(getActivity());
        mapView.getController().setZoom(15.0);
        mapView.getController().setCenter(point);
        Marker marker = new Marker(mapView);
        marker.setPosition(point);
        marker.setTitle(args.getString("name_provider"));
        mapView.getOverlays().add(marker);
        return mapView;
    }
}
