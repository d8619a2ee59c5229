/*
 * Static helpers for building and parsing campaign and messaging keys, joining and splitting
 * delimited strings, quoting, and checking URLs and intents. The key formats use different
 * separators. Messaging keys put the messaging id first and use ":". campaignKeyString uses ";".
 * Campaign key lists use "," between keys and ":" inside each key.
 */
package com.avast.android.campaigns.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.MessagingKey;
import com.avast.android.campaigns.model.Messaging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Various general utility methods that don't really fit anywhere else
 *
 */
public final class Utils {

    /**
     * Render a collection of strings into string separated with semicolon, e.g. [AAA, BBB, CCC] => AAA;BBB;CCC
     *
     * @param list collection of strings to join
     * @return strings separated with semicolon
     */
    public static String joinWithSemicolons(Collection<String> list) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String k : list) {
            // A separator goes before every element except the first. An empty collection gives
            // "".
            if (first) first = false;
            else sb.append(";");
            sb.append(k);
        }
        return sb.toString();
    }

    public static String keyOf(Messaging messaging) {
        // Wraps the Messaging's ids in a MessagingKey so it gets the same format as
        // messagingKeyToString.
        return messagingKeyToString(new MessagingKey(messaging.getMessagingId(), new CampaignKey(messaging.getCampaignId(), messaging.getCampaignCategory())));
    }

    public static String messagingKeyToString(MessagingKey messagingKey) {
        final StringBuilder keyBuilder = new StringBuilder();
        // The messaging id always comes first. Campaign id and category are added only when
        // non-empty, giving "m1:c1:promo", or "m1:promo" when the campaign id is empty.
        keyBuilder.append(messagingKey.getMessagingId());

        final CampaignKey campaignKey = messagingKey.getCampaignKey();
        if (!TextUtils.isEmpty(campaignKey.getCampaignId())) {
            keyBuilder.append(":");
            keyBuilder.append(campaignKey.getCampaignId());
        }
        if (!TextUtils.isEmpty(campaignKey.getCategory())) {
            keyBuilder.append(":");
            keyBuilder.append(campaignKey.getCategory());
        }

        return keyBuilder.toString();
    }

    public static final String[] EMPTY_ARRAY = new String[0];

    private static final Pattern httpUrlPattern = Pattern.compile("^http(s)?://");

    public static boolean isHttpUrl(@NonNull String url) {
        return httpUrlPattern.matcher(url).find();
    }

    /**
     * Given a String, returns the String surrounded by double quotes.
     *
     * @param value The String to quote
     * @return A String with double quotes around it.
     */
    public static String quote(String value) {
        final StringBuilder sb = new StringBuilder();
        sb.append("\"");
        // A null value gives just the two quote characters.
        if (value != null) sb.append(value);
        sb.append("\"");
        return sb.toString();
    }

    public static String stripPackage(@NonNull String canonicalName) {
        String classOnly;
        // "a.b.C" gives "C", and a name without a dot is returned unchanged.
        int lastPkgSeparator = canonicalName.lastIndexOf('.');
        if (lastPkgSeparator == -1) {
            classOnly = canonicalName;
        } else {
            classOnly = canonicalName.substring(lastPkgSeparator + 1);
        }
        return classOnly;
    }

    /**
     * Attempts to unquote the given string (it is done if the string is quoted with single/double quotes, otherwise
     * returns the original). Note that for the String "" the result is also ""
     *
     * @param unquoted The string to unquote
     * @return The unquoted string
     */
    public static String unquote(String unquoted) {
        if (unquoted.isEmpty()) return unquoted;
        int lastFirst = unquoted.length() - 1;
        char firstChar = unquoted.charAt(0);
        char lastChar = unquoted.charAt(lastFirst);
        // Each end is checked on its own and the quote types need not match. For "\"x\"", first is
        // 1 and last is 2, giving "x".
        int first = (firstChar == '"') || (firstChar == '\'') ? 1 : 0;
        int last = (lastChar == '\'') || (lastChar == '"') ? lastFirst : lastFirst + 1;
        return unquoted.substring(first, Math.max(first, last));
    }

    @NonNull
    public static List<CampaignKey> parseCampaignKeys(@NonNull String input) {
        // "c1,c2:promo" gives c1 with category "default" and c2 with category "promo". An entry
        // with more than one ":" is dropped silently.
        String[] keys = input.split(",");
        List<CampaignKey> campaignKeys = new ArrayList<CampaignKey>(keys.length);
        for (String key : keys) {
            String[] campaignWithCategory = key.split(":");
            if (campaignWithCategory.length == 1) {
                campaignKeys.add(new CampaignKey(campaignWithCategory[0], "default"));
            } else if (campaignWithCategory.length == 2) {
                campaignKeys.add(new CampaignKey(campaignWithCategory[0], campaignWithCategory[1]));
            }
        }
        return campaignKeys;
    }

    public static String[] splitSemicolons(String raw) {
        // Null and empty input both return the shared EMPTY_ARRAY. Trailing empty parts are
        // dropped by split.
        if (TextUtils.isEmpty(raw)) {
            return EMPTY_ARRAY;
        } else {
            return raw.split(";");
        }
    }

    /**
     * @param key CampaignKey to be translated
     * @return Campaign key in standard format
     */
    public static String campaignKeyToString(CampaignKey key) {
        return campaignKeyString(key.getCampaignId(), key.getCategory());
    }

    /**
     * @param campaignId Campaign key id
     * @param category   Campaign key category
     * @return Campaign key in standard format
     */
    public static String campaignKeyString(String campaignId, String category) {
        // Empty parts get placeholders, so (null, "") gives "nocampaign;default".
        if (TextUtils.isEmpty(campaignId)) {
            campaignId = "nocampaign";
        }
        if (TextUtils.isEmpty(category)) {
            category = "default";
        }
        return campaignId + ";" + category;
    }

    /**
     * Returns the string itself if it is non-null, "" if it was null.
     *
     * @param s String
     * @return s if s is not null, "" if s was null
     */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String campaignKeysToString(@NonNull final List<CampaignKey> campaignKeys) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (CampaignKey key : campaignKeys) {
            if (first) {
                first = false;
            } else {
                sb.append(",");
            }
            // Writes the "id:category" list format that parseCampaignKeys reads, for example
            // "c1:default,c2:promo".
            sb.append(key.getCampaignId()).append(":").append(key.getCategory());
        }
        return sb.toString();
    }

    public static boolean isIntentResolvable(@NonNull Context context, @NonNull Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_ALL also counts activities that are not marked default, so the result is true if
        // any activity can take the intent.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        return list.size() > 0;
    }
}
