// Stand-in for the Baidu location SDK's LocationClient: reports the device's own position, as
// Android's LocationManager gives it, to the registered listeners.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
    private final LocationManager mManager;
    private final List<BDLocationListener> mListeners = new ArrayList<>();

    public LocationClient(Context context) {
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        try {
            for (String provider : mManager.getProviders(true)) {
                Location last = mManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                mManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission: no fixes are reported
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Android's coordinates pass on unchanged, whereas the Baidu SDK gives fixes in an offset
        // coordinate system such as bd09ll, set through LocationClientOption.
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude());
        for (BDLocationListener listener : mListeners) {
            listener.onReceiveLocation(fix);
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
}
