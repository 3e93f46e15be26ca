package com.belvazo.patrons.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "patron_Pref" SharedPreferences for login state, first-launch flag, user id,
 * registration number, display name and shipping address. Each setter opens a fresh editor, writes
 * one key and applies it. Each getter reads one key with a fixed default.
 */
public class SharePref {
    private static String PREFRENCE_NAME = "patron_Pref";
    private Context context;
    /**
     * A new editor is stored here on every setter call, replacing the previous one.
     */
    private SharedPreferences.Editor editor;
    /**
     * The preferences are static and reassigned by every constructor, so all instances share them.
     * A getter called before any instance is constructed finds this still null.
     */
    private static SharedPreferences sharedPreferences;
    private static String LOGINSTATUS = "login_status";
    private static String LAUNCHFIRSTTIME = "launch_first";
    private static String LOGINIMAGE = "login_image";
    private static String LOGINNAME = "login_name";
    private static String REGNO = "regno";
    private static String LOGINUSERID = "login_user_id";
    private static String SHIPINGADDRESS = "ship_add";


    public SharePref(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE);
    }
    public boolean getLaunchFirstTime() {
        // Returns false until a value is written, so a fresh install reads as not launched before.
        return sharedPreferences.getBoolean(LAUNCHFIRSTTIME, false);
    }

    public void setLaunchFirstTime(boolean isfirsttime) {
        editor = sharedPreferences.edit();
        editor.putBoolean(LAUNCHFIRSTTIME, isfirsttime);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getter already sees the new value.
        editor.apply();

    }

    public void setLoginStatus(boolean status) {
        editor = sharedPreferences.edit();
        editor.putBoolean(LOGINSTATUS, status);
        editor.apply();
    }

    public String getShipingAddress() {
        return sharedPreferences.getString(SHIPINGADDRESS, "");
    }

    public void setShipingAddress(String address) {
        editor = sharedPreferences.edit();
        editor.putString(SHIPINGADDRESS, address);
        editor.apply();
    }


    public boolean getLoginStatus() {
        return sharedPreferences.getBoolean(LOGINSTATUS, false);
    }

   public void setLoginUserId(String userid){
        editor= sharedPreferences.edit();
        editor.putString(LOGINUSERID,userid);
        editor.apply();
   }

    public String getLoginUserId() {
        return sharedPreferences.getString(LOGINUSERID, "");
    }

    public String getRegNo() {
        // Unlike the other string getters, which default to "", this returns null when no
        // registration number is stored, so callers must check for null.
        return sharedPreferences.getString(REGNO, null);
    }

    public void setRegNo(String regNo) {
        editor = sharedPreferences.edit();
        editor.putString(REGNO, regNo);
        editor.apply();

    }

    public void setLoginName(String loginuname) {
        editor = sharedPreferences.edit();
        editor.putString(LOGINNAME, loginuname);
        editor.apply();

    }

    public String getLoginName() {
        return sharedPreferences.getString(LOGINNAME, "");
    }
}
