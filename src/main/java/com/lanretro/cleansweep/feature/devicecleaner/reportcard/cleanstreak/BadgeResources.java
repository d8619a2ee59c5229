package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

/**
 * Resolves a badge's resource and description names (from the badge config) to a drawable and a
 * text; a missing name or resource gives null.
 */
final class BadgeResources {

    private BadgeResources() {
    }

    static Drawable loadDrawable(Context context, String name) {
        int id = find(context, name, "drawable");
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    static String loadText(Context context, String name) {
        int id = find(context, name, "string");
        return id == 0 ? null : context.getString(id);
    }

    private static int find(Context context, String name, String type) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
