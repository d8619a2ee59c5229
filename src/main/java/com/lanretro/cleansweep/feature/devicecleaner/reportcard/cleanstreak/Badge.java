/*
 * Describes one clean-streak badge: the streak length needed to earn it, plus a resource and a
 * description. Gson fills the three final fields from the JSON keys named in the annotations.
 * Badges order by streak length through compareTo, which delegates to compareStreak.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Badge implements Comparable {

    @SerializedName("clean_streak")
    private final int cleanStreak;

    @SerializedName("resource")
    private final String resource;

    @SerializedName("description")
    private final String description;

    @Override
    public int compareTo(Object another) {
        return compareStreak((Badge) another);
    }

    /**
     * Sets the empty defaults that Gson then overwrites. BadgeRules.findBadge also returns an
     * unfilled instance as the no-badge result: streak 0, null resource and description.
     */
    Badge() {
        cleanStreak = 0;
        resource = null;
        description = null;
    }

    Integer getCleanStreak() {
        return cleanStreak;
    }

    String getResource() {
        return resource;
    }

    String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // A badge with streak 7 prints as "7, " followed by the resource, a dash, then the
        // description.
        return String.format(Locale.US, "%s, %s-%s",
                Integer.toString(cleanStreak), resource, description);
    }

    /**
     * Positive when this badge needs the longer streak. For example, 7 against 3 gives 4.
     */
    public int compareStreak(Badge anotherBadge) {
        return getCleanStreak() - anotherBadge.getCleanStreak();
    }
}
