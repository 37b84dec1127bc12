/*
 * Holds process-wide state: on start it sets up the image loader and the vibrator service. Screens
 * can store TextViews in its public fields, and logMsg and Latitude then write text into them.
 * Each writer does nothing while its target is null, and prints any exception rather than throwing
 * it.
 */
package com.jalneria.mydaily.application;

import android.app.Application;
import android.app.Service;
import android.os.Vibrator;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.jalneria.mydaily.tool.ImageLoaderUtil;

import java.util.ArrayList;

public class LocationApplication extends Application {

	public LocationClient mLocationClient;
	public String baiDuLat = "", baiDuLng = "";
	public TextView exit, logMsg, mLatitudeResult, mTimetResult;
	public ArrayList<TextView> mLocationResult;
	public TextView trigger;
    public Vibrator mVibrator;

	@Override
	public void onCreate() {
		// The image loader is set up once per process here, before any screen calls
		// ImageLoaderUtil.disPlayImage.
		super.onCreate();
		ImageLoaderUtil.Init(getApplicationContext());
		mVibrator =(Vibrator)getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
	}
	

	/**
	 * mLocationResult needs at least two views: index 0 gets str and index 1 gets time. With
	 * fewer, get throws IndexOutOfBoundsException, which the catch prints.
	 */
	public void logMsg(String str,String time) {
		try {
			if (mLocationResult != null) {
				mLocationResult.get(0).setText(str);
				mLocationResult.get(1).setText(time);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void Latitude(String str) {
		try {
			if (mLatitudeResult != null)
				mLatitudeResult.setText(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

}
