/*
 * Picks the clean streak badge a user has earned for a given number of days. The badge list is
 * read once from a raw JSON resource, parsed with Gson into Badge objects and cached after being
 * sorted in reverse of Badge's natural order. findBadge triggers that load on first use and then
 * scans the cached list. If reading or parsing fails, the list is empty and every lookup yields a
 * plain new Badge.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

import org.apache.commons.io.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CleanStreakBadgeLoader {

    private final Context context;
    /**
     * Null until the first findBadge call loads it; it is never reloaded after that.
     */
    private List<Badge> badges;

    CleanStreakBadgeLoader(Context context) {
        this.context = context;
        badges = null;
    }

    /**
     * Scans the cached list in its reversed order and returns the first badge whose clean streak
     * is at most currentDays. For example, with streaks ordered 14, 7, 3 and currentDays 10, the
     * 14 entry is skipped and the 7 entry is returned.
     */
    Badge findBadge(int currentDays) {
        if (badges == null) {
            badges = loadBadges();
            Collections.sort(badges, Collections.reverseOrder());
        }

        for (Badge badge : badges) {
            if (currentDays >= badge.getCleanStreak()) {
                return badge;
            }
        }
        // Reached when the list is empty or currentDays is below every badge's streak.
        return new Badge(); // You have no badge
    }

    /**
     * A null string from readRawResource makes Gson return null, which falls through to the empty
     * list, as a parse failure does.
     */
    private List<Badge> loadBadges() {
        String rawBadges = readRawResource(R.raw.clean_streak_badges_config);

        final Type listType = new TypeToken<ArrayList<Badge>>() {
        }.getType();
        List<Badge> badgeList;
        try {
            Gson gson = new GsonBuilder().create();
            badgeList = gson.fromJson(rawBadges, listType);
            if (badgeList != null) {
                return badgeList;
            }
        } catch (JsonParseException parseException) {
            Log2.log("CleanStreakBadgeRule", "Exception in parsing : " + rawBadges, parseException);
        }
        return new ArrayList<>(0);
    }

    /**
     * Copies the whole resource into memory in 1 MiB chunks and decodes it as UTF-8. On an I/O or
     * encoding error it logs a warning and returns null. Both streams are closed in every case.
     */
    private String readRawResource(int cleanStreakBadgesConfig) {
        InputStream inputStream = context.getResources().openRawResource(cleanStreakBadgesConfig);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int bufsiz = 1048576;
        byte[] buffer = new byte[bufsiz];
        String resourceContent = null;

        try {
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, n);
            }

            resourceContent = byteArrayOutputStream.toString("UTF-8");

        } catch (UnsupportedEncodingException e) {
            Log2.logWarning("CleanStreakBadgeRule", "Unsupported encoding exception caught for loading badge config." +
                    " Message: " + e.getMessage());
        } catch (IOException e) {
            Log2.logWarning("CleanStreakBadgeRule", "IOException exception caught for loading badge config." +
                    " Message: " + e.getMessage());

        } finally {
            IOUtils.closeQuietly(byteArrayOutputStream);
            IOUtils.closeQuietly(inputStream);
        }
        return resourceContent;
    }

}
