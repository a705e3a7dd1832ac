/*
 * Static helpers over two SharedPreferences files. "fav" holds a favourite boolean for each match
 * id, keyed by that id, plus the favourites list as one JSON string. "prefs" holds a uuid, an app
 * id and the first-run dialog flag. Every writer uses apply, so readers in the same process see
 * the change at once while the disk write runs in the background. Readers return defaults when
 * nothing is stored: false, "[]" or null.
 */
package com.mivario.bettingtips;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private static final String M_PREF = "prefs";
    /**
     * Match ids are keys in this file directly, so the fixed key "fav_list_json" shares their
     * namespace.
     */
    private static final String FAV_PREF = "fav";

    public static void setFav(Context context,String key, boolean value){
        SharedPreferences.Editor editor=context.getSharedPreferences(FAV_PREF,Context.MODE_PRIVATE).edit();
        editor.putBoolean(key,value);
        editor.apply();
    }
    public static boolean getFav(Context context, String key){
        SharedPreferences preferences=context.getSharedPreferences(FAV_PREF,Context.MODE_PRIVATE);
        return  preferences.getBoolean(key,false);
    }

    public static String getFavList(Context context){
        SharedPreferences preferences=context.getSharedPreferences(FAV_PREF,Context.MODE_PRIVATE);
        // The "[]" default lets callers parse the result as a JSON array even on first run.
        return  preferences.getString("fav_list_json","[]");
    }

    public static void setFavList(Context context,String json){
        SharedPreferences.Editor editor=context.getSharedPreferences(FAV_PREF,Context.MODE_PRIVATE).edit();
        editor.putString("fav_list_json",json);
        editor.apply();
    }

    public static String getUuid(Context context){
        SharedPreferences preferences=context.getSharedPreferences(M_PREF,Context.MODE_PRIVATE);
        // Returns null when never set, so callers must handle that case.
        return  preferences.getString("uuid",null);
    }
    public static void setUuid(Context context,String uuid){
        SharedPreferences.Editor editor=context.getSharedPreferences(M_PREF,Context.MODE_PRIVATE).edit();
        editor.putString("uuid",uuid);
        editor.apply();
    }

    public static String getAppId(Context context){
        SharedPreferences preferences=context.getSharedPreferences(M_PREF,Context.MODE_PRIVATE);
        return  preferences.getString("AppId",null);
    }
    public static void setAppId(Context context,String appId){
        SharedPreferences.Editor editor=context.getSharedPreferences(M_PREF,Context.MODE_PRIVATE).edit();
        editor.putString("AppId",appId);
        editor.apply();
    }

    public static boolean isInfoDialogShowed(Context context){
        SharedPreferences preferences=context.getSharedPreferences(M_PREF,Context.MODE_PRIVATE);
        return preferences.getBoolean("isDialogShowed",false);
    }
    /**
     * No method here resets the flag, so once it is set showInfo skips the dialog from then on.
     */
    public static void setInfoDialogShowed(Context context){
        SharedPreferences.Editor editor=context.getSharedPreferences(M_PREF,Context.MODE_PRIVATE).edit();
        editor.putBoolean("isDialogShowed",true);
        editor.apply();
    }
}
