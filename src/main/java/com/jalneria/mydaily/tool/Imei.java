/*
 * Logs the SIM state, then returns the device identifier from TelephonyManager.
 */
package com.jalneria.mydaily.tool;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.jalneria.mydaily.tool.Util.LogUtil;

public class Imei {
	public static String imei(Activity activity) {
		TelephonyManager telMgr = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// These SIM checks only write to the log; the getDeviceId call below runs in every case.
		if (telMgr.getSimState()==TelephonyManager.SIM_STATE_READY) {  
			LogUtil.i("MyList", "良好");  
		} else if (telMgr.getSimState()==TelephonyManager.SIM_STATE_ABSENT) {  
			LogUtil.i("MyList", "无SIM卡");  
		} else {  
			LogUtil.i("MyList", "SIM卡被锁定或未知的状态");  
		}  
		return telMgr.getDeviceId();
	}
}
