package com.avast.android.feed.presentation.model.map

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import com.avast.android.feed.logging.LH
import com.avast.android.feed.repository.DeepLinkIntentDecorator

fun createDeepLinkIntent(context: Context, deepLink: String?,
                         deepLinkIntentDecorator: DeepLinkIntentDecorator? = null,
                         targetActivity: Class<*>? = null,
                         packageName: String? = null): Intent? {

    val packageManager = context.packageManager
    // The decorator's createIntent is only consulted when deepLink is non-null, and a null package
    // name is passed as an empty string; a null result falls through to the built-in resolution
    // below.
    val externalIntent = deepLinkIntentDecorator?.let {
        it.createIntent(context, deepLink ?: return@let null, packageName.orEmpty())
    }

    if (externalIntent != null) {
        return externalIntent
    }

    val deepLinkIntent = createDeepLinkOrLaunchIntent(context, packageManager, packageName, deepLink, context.packageName, targetActivity)
    if (deepLinkIntent != null) {
        // Only intents built here are decorated; an intent the decorator created itself is
        // returned unchanged.
        deepLinkIntentDecorator?.decorateIntent(deepLinkIntent)
        return deepLinkIntent
    }
    return null
}

fun createDeepLinkOrLaunchIntent(context: Context, packageManager: PackageManager, packageName: String?, deepLink: String?, ownPackage: String?, targetActivity: Class<*>?): Intent? {
    // The launch-intent fallback applies both when the deep link is empty and when it resolves to
    // nothing. For example, a "com.example.ACTION" with no matching activity plus packageName "
    // com.example " yields the launch intent for "com.example".
    return resolveDeepLinkIntent(context, packageManager, deepLink, ownPackage, targetActivity)
        ?: return if (packageName.isNullOrEmpty()) null else packageManager.getLaunchIntentForPackage(packageName.trim())
}

private fun resolveDeepLinkIntent(context: Context, packageManager: PackageManager, deepLink: String?, ownPackage: String?, targetActivity: Class<*>?): Intent? {
    return if (deepLink.isNullOrEmpty()) {
        null
    } else if (deepLink.startsWith("internal://")) {
        createInternalDeepLinkIntent(context, deepLink, ownPackage, targetActivity)
    } else {
        createActionIntent(context, packageManager, deepLink, ownPackage)
    }
}

private fun createInternalDeepLinkIntent(context: Context, deepLink: String, ownPackage: String?, targetActivity: Class<*>?): Intent {
    if (targetActivity == null) {
        // This exception is not caught anywhere in this file, so it reaches the caller of
        // createDeepLinkIntent.
        throw IllegalArgumentException("Target activity cannot be null when using intent URIs for internal deep links")
    }

    val intent = Intent(context, targetActivity)
    intent.data = Uri.parse(deepLink.trim())

    return addVerifyExtra(intent, context)
}

private fun createActionIntent(context: Context, pm: PackageManager, deepLink: String, ownPackage: String?): Intent? {

    val intent = Intent()
    // A non-internal deep link is used verbatim as the intent action, so
    // "android.settings.WIFI_SETTINGS" becomes an action intent. Only the action is trimmed; the
    // two settings comparisons below use the untrimmed string.
    intent.action = deepLink.trim()

    if (Settings.ACTION_APP_NOTIFICATION_SETTINGS == deepLink) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // When notifications are enabled, the intent is switched to the per-channel settings
            // action, but it still carries only the package extra.
            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
        }
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, ownPackage)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    if (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS == deepLink) {
        // The battery-optimization request is returned without activity resolution, and its data
        // names this app's own package rather than ownPackage.
        return intent.setData(Uri.parse("package:${context.packageName}"))
    }

    val resolvedActivity = resolveActivityForPackage(pm, intent, ownPackage)
    return if (resolvedActivity != null) {
        // Setting the class name makes the intent explicit, so it opens exactly the chosen
        // activity instead of showing a chooser.
        intent.setClassName(resolvedActivity.activityInfo.applicationInfo.packageName, resolvedActivity.activityInfo.name)
    } else {
        null
    }
}

fun resolveActivityForPackage(packageManager: PackageManager, intent: Intent, ownPackage: String?): ResolveInfo? {

    val resolvedActivities = try {
        // Any exception from the package manager is treated the same as finding no activities.
        packageManager.queryIntentActivities(intent, 0)
    } catch (e: Exception) {
        null
    }

    if (resolvedActivities.isNullOrEmpty()) {
        return null
    }

    return when (resolvedActivities.size) {
        1 -> resolvedActivities[0]
        else -> {
            val ownActivity = resolvedActivities.firstOrNull { resolvedActivity ->
                resolvedActivity.activityInfo != null &&
                    resolvedActivity.activityInfo.packageName == ownPackage
            }
            // With several matches, the one from ownPackage wins. If none of them belongs to
            // ownPackage, the first match returned by the query is used.
            return ownActivity ?: resolvedActivities[0]
        }
    }
}

private fun addVerifyExtra(intent: Intent, context: Context): Intent {
    val verifyIntent = getVerifyPendingIntent(intent)
    if (verifyIntent == null) {
        // When no PendingIntent is stored under the key, an immutable PendingIntent that wraps an
        // empty Intent is attached instead.
        val emptyIntent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        return intent.putExtra("com.pritario.intent.extra.VERIFY", emptyIntent)
    }

    return intent
}

// VERIFY extra has to be Parcelable, we should do type check
@Suppress("DEPRECATION")
private fun getVerifyPendingIntent(intent: Intent): PendingIntent? {
    // On API 33 and above, the typed overload returns null for a value of another type. On older
    // versions, a Parcelable is read and kept only if it is a PendingIntent.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra("com.pritario.intent.extra.VERIFY", PendingIntent::class.java)
    } else {
        val parcelable = intent.getParcelableExtra<Parcelable>("com.pritario.intent.extra.VERIFY")
        if (parcelable is PendingIntent) parcelable else null
    }
}

fun openGooglePlayStore(context: Context, packageName: String, referrerUrl: String?) {
    if (packageName.isEmpty()) {
        return
    }

    val uri = buildPlayStoreUri(packageName.trim(), referrerUrl)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = uri
    // Restricting the intent to the Play Store app means ActivityNotFoundException is thrown when
    // that app is missing.
    intent.setPackage("com.android.vending")
    runCatching {
        context.startActivity(intent)
    }.recoverCatching { e ->
        // Any failure counts as handled, only a missing store app gets a generic retry
        if (e is ActivityNotFoundException) {
            val genericIntent = Intent(Intent.ACTION_VIEW)
            genericIntent.data = uri
            runCatching {
                // A failure of this generic retry is swallowed too, so the chain then continues
                // down the success path.
                context.startActivity(genericIntent)
            }
        }
    }.onSuccess {
        // The log line also runs when a launch failed but was absorbed in recoverCatching.
        LH.coreLogger.debug("Opening google play store. Uri: $uri")
    }.onFailure { e ->
        LH.coreLogger.error(e, "Failed to open google play store. Uri: $uri")
        if (e !is Exception) {
            // Non-Exception throwables, such as Errors, are rethrown after logging; Exceptions
            // only end up logged.
            throw e
        }
    }
}

private fun buildPlayStoreUri(id: String, referrerUrl: String?): Uri {
    if (referrerUrl.isNullOrEmpty()) {
        return Uri.parse("https://play.google.com/store/apps/details?id=$id")
    }

    // Only the referrer is URL-encoded, so "utm_source=a&b=c" travels as a single query value.
    return Uri.parse("https://play.google.com/store/apps/details?id=$id&referrer=${Uri.encode(referrerUrl)}")
}
