/*
 * Gets one location fix and hands it, with its city name, to a callback. A last known fix, from
 * GPS and then from the network, is answered at once; failing both, it asks for updates from GPS
 * if enabled or else the network and unregisters after the first one. The city comes from a
 * Geocoder lookup run on the thread that delivers the fix, which is the main thread for fresh
 * updates.
 */
package com.telsatra.motunhomejs.utils;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.telsatra.motunhomejs.base.BaseApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One location fix from Android's location service, with the place name from the Geocoder.
 * Callers check the permissions first.
 */
public class LocationUtils {
    /**
     * One shared instance; it holds no state, so each call works on its own.
     */
    private static final LocationUtils INSTANCE = new LocationUtils();

    public interface LocationSuccess {
        void onLocationSuccess(String city, double lat, double lng);
    }

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once with the last known fix, else with the next fix from GPS or the network.
     */
    @SuppressLint("MissingPermission")
    public void startLocalService(final LocationSuccess locationSuccess) {
        final LocationManager manager = (LocationManager) BaseApplication.getInstance().getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is checked before the network, so any cached GPS fix is used even if a network fix
        // is newer.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                answer(last, locationSuccess);
                return;
            }
        }
        // Falls back to the network provider when GPS is disabled; zero minimum time and distance
        // ask for updates as often as the provider sends them.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // Passing the main looper delivers updates there, so the caller's thread needs no looper
        // of its own.
        manager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The listener is removed before answering, so this request gives at most one
                // answer.
                manager.removeUpdates(this);
                answer(location, locationSuccess);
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
        }, Looper.getMainLooper());
    }

    private void answer(Location location, LocationSuccess locationSuccess) {
        locationSuccess.onLocationSuccess(placeName(location), location.getLatitude(), location.getLongitude());
    }

    /**
     * The city of the fix, or "" when the Geocoder has none.
     */
    private String placeName(Location location) {
        try {
            List<Address> addresses = new Geocoder(BaseApplication.getInstance(), Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // Only the first address is asked for; a null locality counts as no city.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException | IllegalArgumentException ignored) {
        }
        // Lookup errors and invalid coordinates end here too, so the caller still gets lat and lng
        // with an empty city.
        return "";
    }
}
