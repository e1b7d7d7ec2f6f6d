/*
 * Fixes come from Android's own GPS and network providers and from the device's Geocoder, not from
 * Baidu's positioning service. So a result carries only what the platform and Geocoder give.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's LocationClient (com.baidu.location) over Android's LocationManager. start()
 * reports the last known fix of the GPS (if the option allows it) or network provider when there
 * is one, else waits for the next update; with a scan span it keeps reporting at that interval
 * until stop(). The address is looked up with Geocoder on a worker thread and the result is
 * handed to the listeners on the main thread.
 */
public class LocationClient {

    private final Context context;
    private final LocationManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started) {
                deliver(location);
                if (option.scanSpan < 1000) {
                    stop();
                }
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
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        // The provider is chosen from openGps alone. The option's location mode is never read.
        // Baidu's client, by contrast, uses only GPS under Device_Sensors and no GPS under
        // Battery_Saving.
        String provider = option.openGps && isEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER
                : isEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            deliver(null);
            started = false;
            return;
        }
        try {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                deliver(last);
                if (option.scanSpan < 1000) {
                    started = false;
                    return;
                }
            }
            manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            deliver(null);
            started = false;
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private boolean isEnabled(String provider) {
        try {
            return manager.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Builds the result (TypeCriteriaException for null) and posts it to the listeners. */
    private void deliver(final Location location) {
        final BDLocation result = new BDLocation();
        if (location != null) {
            result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
            // The coordinates stay the platform's WGS84 even though coorType defaults to bd09ll.
            // Baidu's client converts them to the requested coordinate type.
            result.latitude = location.getLatitude();
            result.longitude = location.getLongitude();
            result.radius = location.getAccuracy();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (location != null && option.needAddress && Geocoder.isPresent()) {
                    fillAddress(result);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDLocationListener listener : new ArrayList<>(listeners)) {
                            listener.onReceiveLocation(result);
                        }
                    }
                });
            }
        }).start();
    }

    private void fillAddress(BDLocation result) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address a = found.get(0);
            StringBuilder line = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                line.append(i > 0 ? " " : "").append(a.getAddressLine(i));
            }
            result.address.address = line.toString();
            result.address.country = text(a.getCountryName());
            result.address.province = text(a.getAdminArea());
            result.address.city = text(a.getLocality());
            result.address.district = text(a.getSubLocality());
            result.address.street = text(a.getThoroughfare());
            result.address.streetNumber = text(a.getSubThoroughfare());
            result.describe = text(a.getFeatureName());
        } catch (Exception e) {
            // No address: the result keeps its coordinates and empty address parts.
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
