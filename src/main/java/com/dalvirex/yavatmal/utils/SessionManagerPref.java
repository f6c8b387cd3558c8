/*
 * Stores session data in the private "community" SharedPreferences file: login flag, user details
 * as Gson JSON, two push-token strings, and message and fmb texts with their counters. One Editor
 * is created in the constructor and reused, and every setter commits at once. Logout wipes the
 * whole file and then opens the login screen.
 */
package com.dalvirex.yavatmal.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalvirex.pune.LoginActivity;
import com.dalvirex.yavatmal.model.UserDTO;

public class SessionManagerPref {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    public static final String PREF_NAME = "community";

    // All Shared Preferences Keys
    // preference keys
    private static final String IS_LOGIN = "islogin";
    // Constructor
    public SessionManagerPref(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // The same editor serves every setter, and each setter commits only the keys it has just
        // put.
        editor = pref.edit();
    }

    public boolean IsLogin() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Clears every key, including the tokens, counters and notify flag, not only the login data.
     */
    public void Logout() {
        // Clearing all data from Shared Preferences
        editor.clear();

        // commit writes synchronously, so the cleared state is on disk before the login screen
        // starts.
        editor.commit();

        Intent i = new Intent(_context, LoginActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_NEW_TASK is required when _context is not an Activity, for example an
        // application context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring Login Activity
        _context.startActivity(i);
    }

    /**
     * "gcmid" and "GCM" are separate keys, each read and written only by its own pair of
     * accessors.
     */
    private static final String GCMID = "gcmid";
    private static final String USER_DETAIL = "userdetails";
    public String getGcmid() {
        return pref.getString(GCMID, "");
    }

    /**
     * When no user is stored the JSON is the empty string, for which Gson returns null;
     * MyNotificationExtender checks for that null.
     */
    public UserDTO getUserDetail() {
        return new Gson().fromJson(pref.getString(USER_DETAIL, ""), UserDTO.class);
    }

    public void setGcmid(String token) {
        editor.putString(GCMID, token);
        editor.commit();
    }


    /**
     * Saving a user also sets the login flag that IsLogin reads.
     */
    public void setUserDetail(UserDTO user) {
        editor.putBoolean(IS_LOGIN, true);
        String userDetail = new Gson().toJson(user);
        editor.putString(USER_DETAIL, userDetail);
        editor.commit();
    }

    public void setMsg(String message){
        editor.putString("msg",message);
        editor.commit();
    }

    /**
     * true adds one to the stored count, starting from 0 when none is stored, and false resets it
     * to 0.
     */
    public void setMsgCount(boolean isAdd){
        if(isAdd) {
            int msgCount = pref.getInt("msg_cnt", 0);
            editor.putInt("msg_cnt", msgCount + 1);
        }else {
            editor.putInt("msg_cnt", 0);
        }
        editor.commit();
    }

    public void setFmb(String message){
        editor.putString("fmb",message);
        editor.commit();
    }

    /**
     * Works the same way as setMsgCount, but on the "fmb_cnt" key.
     */
    public void setFmbCount(boolean isAdd){
        if(isAdd) {
            int fmbCount = pref.getInt("fmb_cnt", 0);
            editor.putInt("fmb_cnt", fmbCount + 1);
        }else {
            editor.putInt("fmb_cnt", 0);
        }
        editor.commit();
    }

    public String getMsg(){
        return pref.getString("msg","");
    }

    public String getFmb(){
        return pref.getString("fmb","");
    }

    public int getMsgCount(){
        return pref.getInt("msg_cnt",0);
    }

    public int getFmbCount(){
        return pref.getInt("fmb_cnt",0);
    }

    public void setNotify(boolean isOn){
        editor.putBoolean("notify",isOn);
        editor.commit();
    }

    public boolean getNotify(){
        return pref.getBoolean("notify",false);
    }

    public void setGCM(String gcm){
        editor.putString("GCM",gcm);
        editor.commit();
    }

    public String getGCM(){
        return pref.getString("GCM","");
    }
}
