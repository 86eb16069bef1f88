// Stand-in for the device's location services (its position and its geocoder), used by the start and the tests.
package com.zenreren.shopingphone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Where the device is, from one setting, -Dposition=<latitude>,<longitude>,<city> (by default near the seeded
 * stores): its providers report that position, and its geocoder names that city within a few kilometres of it.
 */
public final class DeviceStandIn {

    private static final String[] POSITION = System.getProperty("position", "30.316569,120.175638,杭州市").split(",");
    private static final double LATITUDE = Double.parseDouble(POSITION[0]);
    private static final double LONGITUDE = Double.parseDouble(POSITION[1]);

    private DeviceStandIn() {
    }

    /** The device's providers report the position, as their last fix and to the app's listeners. */
    public static void locate(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location at = new Location(provider);
            at.setLatitude(LATITUDE);
            at.setLongitude(LONGITUDE);
            at.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(at);
        }
    }

    /** The device's geocoder: it knows the city of the position, and no other place. */
    @Implements(Geocoder.class)
    public static class Place {
        /** The thread that asked last. */
        public static Thread asker;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            asker = Thread.currentThread();
            List<Address> found = new ArrayList<>();
            if (Math.abs(latitude - LATITUDE) + Math.abs(longitude - LONGITUDE) < 0.05) {
                Address city = new Address(Locale.CHINA);
                city.setLatitude(latitude);
                city.setLongitude(longitude);
                city.setLocality(POSITION[2]);
                found.add(city);
            }
            return found;
        }
    }
}
