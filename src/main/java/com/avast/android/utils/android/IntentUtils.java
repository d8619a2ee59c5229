/*
 * Helpers for building and starting intents and for passing Parcelable values through Intent
 * extras and Bundles. The put methods store a Parcelable inside its own nested Bundle, under the
 * same key at both levels. getParcelableFromBundle undoes that two-level lookup, so writer and
 * reader must use the same key. The open methods start an activity themselves and add
 * FLAG_ACTIVITY_NEW_TASK for non-Activity contexts, while the create and resolve methods only
 * build or check intents.
 */
package com.avast.android.utils.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Useful methods for Activities, Fragments, Intents and Bundles.
 */
public final class IntentUtils {
    /**
     * Sets requiredClass's class loader on the outer Bundle and on the nested one before reading,
     * so the stored class can be found when the Bundle is unmarshalled; a null loader leaves the
     * default in place. Returns null when no nested Bundle exists under key or when the read
     * throws ClassCastException, and requiredClass must be non-null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelableFromBundle(final Bundle extras, final String key, final Class<T> requiredClass) {
        final ClassLoader classLoader = requiredClass.getClassLoader();
        if (classLoader != null) {
            extras.setClassLoader(classLoader);
        }

        final Bundle parcelableBundle = extras.getBundle(key);
        if (parcelableBundle == null) {
            return null;
        }

        if (classLoader != null) {
            parcelableBundle.setClassLoader(classLoader);
        }

        try {
            return (T) parcelableBundle.getParcelable(key);
        } catch (ClassCastException ignore) {
            return null;
        }
    }

    /**
     * The nested Bundle carries the value's own class loader; a null value gives a default Bundle
     * that simply holds null under key.
     */
    private static Bundle wrapParcelable(final String key, final Parcelable in) {
        final Bundle out = in != null ? new Bundle(in.getClass().getClassLoader()) : new Bundle();
        out.putParcelable(key, in);
        return out;
    }

    public static void putParcelableExtra(final Intent out, final String key, final Parcelable value) {
        final Bundle parcelableBundle = wrapParcelable(key, value);
        out.putExtra(key, parcelableBundle);
    }

    public static void putParcelableInBundle(final Bundle outBundle, final String key, final Parcelable value) {
        final Bundle parcelableBundle = wrapParcelable(key, value);
        outBundle.putBundle(key, parcelableBundle);
    }

    /**
     * Common method for wrapping intent with {@link Intent#FLAG_ACTIVITY_NEW_TASK} in case passed {@code context}
     * is not {@link android.app.Activity}
     */
    private static void addNewTaskFlag(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Starts the settings activity directly, so it throws if no activity handles the intent;
     * canResolveIntent can check beforehand.
     */
    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, UriUtils.getPackageUri(packageName));
        addNewTaskFlag(context, intent);
        context.startActivity(intent);
    }

    /**
     * This method will create intent used for opening URL provided parameter.
     * The URL will be open using {@link Intent#ACTION_VIEW} action. If the given string does not contain
     * scheme, the method will add 'http://' as default scheme.
     *
     * @param url string to be open. Can be without scheme (http or https)
     * @return {@link Intent} configured to open given string
     */
    public static Intent createViewIntent(String url) {
        // In case given string do not have scheme set it to 'http://'
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Opens URL in browser. In case the string do not contain URL scheme, it will be set to 'http://'.
     *
     * @param context context in which to start activity
     * @param url URL to be open
     * @see #createViewIntent(String)
     */
    public static void openUrl(Context context, String url) {
        Intent intent = createViewIntent(url);
        addNewTaskFlag(context, intent);
        context.startActivity(intent);
    }

    /**
     * Creates an e-mail sending intent. Recipients, text and attachment are added only when given.
     */
    public static Intent createEmailIntent(String[] recipients, String subject, String text, Uri attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // With this MIME type the intent matches only activities that declare message/rfc822.
        intent.setType("message/rfc822");
        if (recipients != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        }
        // The subject is always put, even when null, unlike the other optional extras.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // isEmpty is true for both null and "", so neither case adds EXTRA_TEXT.
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
        }
        return intent;
    }

    public static boolean canResolveIntent(final Context context, final Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the query to activities in CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach, so true means at least one such activity exists.
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        return activities.size() > 0;
    }

    /**
     * Source-retention marker with no elements; it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TravelMode {}
}
