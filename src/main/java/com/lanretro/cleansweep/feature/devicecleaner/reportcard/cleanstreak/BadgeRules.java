/*
 * Picks the badge earned by a given number of clean days. Badge definitions come from a raw JSON
 * resource. They are read, parsed and sorted from the longest streak down on the first lookup,
 * then kept for this instance. A lookup walks that sorted list and returns the first badge whose
 * required streak is met.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonParseException;
import com.lanretro.cleansweep.R;
import com.lanretro.symlog.SymLog;

import org.apache.commons.io.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* package */ class BadgeRules {

    private static final String TAG = "CleanStreakBadgeRule";

    /**
     * Stays null until the first findBadge call. After that it is never null, because a failed
     * load caches an empty list and the file is not read again.
     */
    private List<Badge> badges;

    private final Context context;

    BadgeRules(Context context) {
        this.context = context;
        this.badges = null;
    }

    /* package */ Badge findBadge(int cleanDays) {
        // reverseOrder uses Badge.compareTo, so the list runs from the longest streak to the
        // shortest.
        if (badges == null) {
            badges = loadBadges();
            Collections.sort(badges, Collections.reverseOrder());
        }

        for (Badge badge : badges) {
            // With thresholds 30, 7 and 3, cleanDays 10 skips 30 and returns the 7 badge.
            // cleanDays 2 matches nothing and falls through to the empty Badge.
            if (cleanDays >= badge.getCleanStreak()) {
                return badge;
            }
        }
        return new Badge();
    }

    /**
     * Returns an empty list instead of null when parsing fails or Gson gives back null. Gson gives
     * back null when the read text is null or empty. Either way, sorting and iteration in
     * findBadge are safe.
     */
    private List<Badge> loadBadges() {
        String jsonString = readRawResource(R.raw.clean_streak_badges_config);
        List<Badge> list;

        try {
            Gson gson = new GsonBuilder().create();
            // The anonymous TypeToken subclass keeps the generic ArrayList<Badge> type, so Gson
            // builds Badge objects rather than maps.
            Type type = new TypeToken<ArrayList<Badge>>() {
            }.getType();
            list = gson.fromJson(jsonString, type);
            if (list != null) {
                return list;
            }
        } catch (JsonParseException exception) {
            SymLog.logError(TAG, "Exception in parsing : " + jsonString, exception);
        }
        return new ArrayList<>(0);
    }

    /**
     * Copies the whole raw resource into memory and decodes it as UTF-8. On a read or decoding
     * error it logs and returns null. Both streams are closed in every case.
     */
    private String readRawResource(int resource) {
        InputStream stream = context.getResources().openRawResource(resource);
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 1024];
        int length;
        try {
            while ((length = stream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            return result.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            SymLog.logError(TAG, "Unsupported encoding exception caught for loading badge config. "
                    + "Message: " + e.getMessage());
        } catch (IOException e) {
            SymLog.logError(TAG, "IOException exception caught for loading badge config. "
                    + "Message: " + e.getMessage());
        } finally {
            IOUtils.closeQuietly(result);
            IOUtils.closeQuietly(stream);
        }
        return null;
    }

}
