/*
 * Reads the current Wi-Fi connection's IP, SSID, network ID and MAC through the system WifiManager
 * obtained from the held Activity. Each getter looks the service up afresh and queries the
 * connection only when Wi-Fi is enabled; otherwise it returns null or 0.
 */
package com.jalneria.mydaily.tool.Util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wifi工具类
 */
public class WifiUtil {
    /**
     * Source of the WIFI_SERVICE lookup; it must be non-null before any getter runs.
     */
    private Activity activity;


    /**
     * 会员wifi工具类构造函数
     * @ param Activity activity
     */
    public WifiUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取wifi的ip地址
     * @ return 返回示例 ""+682218047
     */
    public String getWifiInfo(){
        String ip = null;
        WifiManager mWifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        if(mWifi.isWifiEnabled()){
            WifiInfo wifiInfo = mWifi.getConnectionInfo();
            // The address comes back as a packed int and is only turned into its decimal string,
            // not dotted notation.
            ip = "" + wifiInfo.getIpAddress();
        }
        return ip;
    }

    /**
     * 获取wifi的名称
     */
    public String getWifiName(){
        String netName = null;
        WifiManager mWifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        if(mWifi.isWifiEnabled()){
            WifiInfo wifiInfo = mWifi.getConnectionInfo();
            // Android reports the SSID of a named network wrapped in double quotes.
            netName= wifiInfo.getSSID();
        }
        return netName;
    }

    /**
     * 获取wifi的id
     * @ return 返回实例  1
     */
    public int getWifiId(){
        int id = 0;
        WifiManager mWifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        if(mWifi.isWifiEnabled()){
            WifiInfo wifiInfo = mWifi.getConnectionInfo();
            // When Wi-Fi is disabled the 0 default is returned, which cannot be told apart from a
            // network whose ID is 0.
            id = wifiInfo.getNetworkId();
        }
        return id;
    }
    /**
     * 获取wifi的mac地址
     */
    public String getWifiMac(){
        String macAddress = null;
        WifiManager mWifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        if(mWifi.isWifiEnabled()){
            WifiInfo wifiInfo = mWifi.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();
        }
        return macAddress;
    }
}
