/*
 * Wraps a Baidu LocationClient. The constructor registers a listener that passes each reported
 * latitude and longitude, as strings, to the caller's callback, and startLocation starts the
 * client.
 */
package com.jalneria.mydaily.tool;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位：每次定位结果回调经纬度
 */
public class BaiDuLocationUtil {
    public interface onCallBack {
        void getLocation(String baiDuLat, String baiDuLng);
    }

    private LocationClient mLocationClient;

    public BaiDuLocationUtil(Activity activity, final onCallBack callBack) {
        // Uses the application context, so the client does not keep the activity alive.
        mLocationClient = new LocationClient(activity.getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                callBack.getLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }
        });
    }

    public void startLocation() {
        mLocationClient.start();
    }
}
