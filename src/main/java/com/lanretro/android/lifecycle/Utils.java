/*
 * Static helpers for the package: a battery charging check, conversion between a string map and
 * JSON in both directions, and posting a Runnable to the main thread.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import com.lanretro.symlog.SymLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class Utils {
    static boolean isCharging(Context context) {
        // Registering a null receiver only returns the sticky battery intent without subscribing;
        // the result is null when none exists.
        Intent batteryStatusIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatusIntent == null) {
            SymLog.e("Utils", "fail to get battery charging state. return false.");
            return false;
        }
        // A missing status extra defaults to not charging. Only CHARGING counts, so a FULL battery
        // returns false.
        int batteryStatus = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
        boolean isCharging = BatteryManager.BATTERY_STATUS_CHARGING == batteryStatus;
        return isCharging;
    }

    static String toJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    static void runOnMainThread(Runnable r) {
        // The Runnable is always queued on the main looper, even when the caller is already on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    static Map<String, String> parseJsonToMap(String jsonString) {

        Map<String, String> facts = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // getString turns numbers, booleans and nested objects into their text form, so
                // every value fits the String map.
                String value = jsonObject.getString(key);
                facts.put(key, value);
            }
            return facts;
        } catch (JSONException e) {
            // On malformed input the map is returned with whatever keys were added before the
            // failure, or empty if parsing failed outright.
            SymLog.e("Utils", "Unable to covert facts Json to hashmap");
        }
        return facts;
    }

}
