/*
 * Stores and reads login and user state in app-private SharedPreferences files, opening the file
 * on every call rather than keeping it. Session and player IDs share the loginState file, and
 * phone and password share phonePassword. The remaining getters each read a file whose name equals
 * its key. The static helpers write a value under that same name as both file and key, so
 * saveInfo("PlayerInfo", json, ctx) feeds getPlayerInfo and ClearSave feeds the int getters.
 * checkLogin is true only after saveLogin has stored both IDs and before removeLogin clears them.
 */
package com.jalneria.mydaily.tool.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalneria.mydaily.model.PlayerInfo;

public class LoginUtil {
    /**
     * Context used to open every preferences file; it is kept for the object's whole lifetime.
     */
    private Context mCtx;

    public LoginUtil(Context ctx) {
        this.mCtx = ctx;
    }

    public String getSessionID() {
        SharedPreferences mSharedPreferences = mCtx.getSharedPreferences("loginState", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("SessionID", "");
    }

    public String getPlayerID() {
        SharedPreferences mSharedPreferences = mCtx.getSharedPreferences("loginState", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("PlayerID", "");
    }

    /**
     * Reads the JSON that saveInfo stored under "PlayerInfo" and maps it with GsonUtil; an absent
     * entry arrives as an empty string, and that or unparseable text gives null.
     */
    public PlayerInfo getPlayerInfo() {
        SharedPreferences mSharedPreferences = mCtx.getSharedPreferences("PlayerInfo", Context.MODE_PRIVATE);
        String p = mSharedPreferences.getString("PlayerInfo", "");
        PlayerInfo pi = GsonUtil.fromJson(p, PlayerInfo.class);
        return pi;
    }

    public String getUrl() {
        SharedPreferences mSharedPreferences = mCtx.getSharedPreferences("PlayerUrl", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("PlayerUrl", "");
    }

    /**
     * Defaults differ per getter: getSlide gives 0 when unset, while getSign and getSET give 1 and
     * getIsRememberInfo gives true.
     */
    public int getSlide() {
        SharedPreferences mSharedPreferences = mCtx.getSharedPreferences("ISFIRST", Context.MODE_PRIVATE);
        return mSharedPreferences.getInt("ISFIRST", 0);
    }
    public int getSign(){
        SharedPreferences mSharedPreferences=mCtx.getSharedPreferences("PlayerSign",Context.MODE_PRIVATE);
        return mSharedPreferences.getInt("PlayerSign",1);
    }
    public int getSET(){
        SharedPreferences mSharedPreferences=mCtx.getSharedPreferences("PlayerAdmin",Context.MODE_PRIVATE);
        return mSharedPreferences.getInt("PlayerAdmin",1);
    }

    public String getPhoneNum(){
        SharedPreferences mSharedPreferences=mCtx.getSharedPreferences("phonePassword",Context.MODE_PRIVATE);
        return mSharedPreferences.getString("phoneNumber","");
    }
    public boolean getIsRememberInfo(){
        SharedPreferences mSharedPreferences=mCtx.getSharedPreferences("isRemember",Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("IsRemember",true);
    }
    public String getPassword(){
        SharedPreferences mSharedPreferences=mCtx.getSharedPreferences("phonePassword",Context.MODE_PRIVATE);
        return mSharedPreferences.getString("password","");
    }

    /**
     * Each key goes through its own editor and asynchronous apply, so the two writes are queued
     * separately; removeLogin clears the same pair.
     */
    public void saveLogin(String SessionID, String PlayerID) {
        SharedPreferences LoginState = mCtx.getSharedPreferences("loginState", Context.MODE_PRIVATE);
        LoginState.edit().putString("PlayerID", PlayerID).apply();
        LoginState.edit().putString("SessionID", SessionID).apply();
    }

    /**
     * Phone and password are written as two separate applies into phonePassword, the file read by
     * getPhoneNum and getPassword and emptied key by key in removePhonePwd.
     */
    public void savePhonePwd(String Phone, String Password) {
        SharedPreferences PhonePwd = mCtx.getSharedPreferences("phonePassword", Context.MODE_PRIVATE);
        PhonePwd.edit().putString("phoneNumber", Phone).apply();
        PhonePwd.edit().putString("password", Password).apply();
    }
    /**
     * Until this is called, or after removeIsRemember, getIsRememberInfo reports true.
     */
    public void saveIsRemember(boolean isRemember) {
        SharedPreferences LoginState = mCtx.getSharedPreferences("isRemember", Context.MODE_PRIVATE);
        LoginState.edit().putBoolean("IsRemember", isRemember).apply();
    }

    public void removePhonePwd() {
        SharedPreferences PhonePwd = mCtx.getSharedPreferences("phonePassword", Context.MODE_PRIVATE);
        PhonePwd.edit().remove("phoneNumber").apply();
        PhonePwd.edit().remove("password").apply();
    }
    public void removeIsRemember(){
        SharedPreferences LoginState = mCtx.getSharedPreferences("isRemember", Context.MODE_PRIVATE);
        LoginState.edit().remove("IsRemember").apply();
    }
    public void removeLogin() {
        SharedPreferences LoginState = mCtx.getSharedPreferences("loginState", Context.MODE_PRIVATE);
        LoginState.edit().remove("PlayerID").apply();
        LoginState.edit().remove("SessionID").apply();
    }
    /**
     * Any missing or empty ID, for example a PlayerID saved without a SessionID, counts as logged
     * out.
     */
    public boolean checkLogin() {
        if (TextUtils.isEmpty(getPlayerID()) || TextUtils.isEmpty(getSessionID())) {
            return false;
        }
        return true;
    }

    public boolean checkOutOfData() {
        boolean result = false;

        return result;
    }
    /**
     * Stores playInfo under key name in the file of the same name, the pairing getPlayerInfo
     * expects for "PlayerInfo".
     */
    public static void saveInfo(String name,String playInfo,Context context){
        SharedPreferences sp_playInfo=context.getSharedPreferences(name,Context.MODE_PRIVATE);
        sp_playInfo.edit().clear();
        sp_playInfo.edit().putString(name,playInfo).apply();
    }
    /**
     * Uses the same file-equals-key layout as saveInfo, matching getUrl when name is "PlayerUrl".
     */
    public static void saveHeadUrl(String name,String url,Context context){
        SharedPreferences sp_url=context.getSharedPreferences(name,Context.MODE_PRIVATE);
        sp_url.edit().clear();
        sp_url.edit().putString(name,url).apply();
    }
    /**
     * Stores an int under key name in the file name, the layout read by getSlide, getSign and
     * getSET with "ISFIRST", "PlayerSign" and "PlayerAdmin".
     */
    public static void ClearSave(String name,int num,Context context){
        SharedPreferences sp_url=context.getSharedPreferences(name,Context.MODE_PRIVATE);
        sp_url.edit().clear();
        sp_url.edit().putInt(name,num).apply();
    }
    /**
     * Removes every key in the named file, applied asynchronously; delete does the same.
     */
    public static void Clear(String name,Context context){
        SharedPreferences sp_url=context.getSharedPreferences(name,Context.MODE_PRIVATE);
        sp_url.edit().clear().apply();
    }
    public static void delete(String name,Context context){
        SharedPreferences sp_url=context.getSharedPreferences(name,Context.MODE_PRIVATE);
        sp_url.edit().clear().apply();
    }

}
