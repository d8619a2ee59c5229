/*
 * Builds the PendingIntents attached to notifications so that taps, action taps, full-screen taps,
 * remote-view taps and dismissals first reach a tracking component, which is handed the caller's
 * own PendingIntent. Each public method picks a TrackingIntentAction. createBaseIntent fills an
 * Intent with the TrackingData extras, a tracking URI and the original PendingIntent.
 * setAutoCancel adds the matching auto-cancel flag, and createTrackingPendingIntent wraps the
 * result as an activity or broadcast PendingIntent, depending on what the original starts.
 */
package com.avast.android.notifications.internal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.avast.android.notifications.LH
import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.utils.android.IntentUtils

internal class PendingIntentFactory(private val context: Context) {
    /**
     * Ids and infos become extras, while trackingName, actionTrackingName and tag also form the
     * data URI; the last two default to null and are then left out.
     */
    data class TrackingData(val trackingName: String,
                            val notificationId: Int,
                            val trackingNotificationId: Int,
                            val safeguardInfo: SafeguardInfo,
                            val trackingInfo: TrackingInfo,
                            val tag: String? = null,
                            val actionTrackingName: String? = null)

    fun createTappedPendingIntent(trackingData: TrackingData, originalIntent: PendingIntent, autoCancel: Boolean): PendingIntent {
        return buildPendingIntent(TrackingIntentAction.NOTIFICATION_TAPPED, trackingData, originalIntent, autoCancel)
    }

    fun createFullscreenPendingIntent(trackingData: TrackingData, originalIntent: PendingIntent, autoCancel: Boolean): PendingIntent {
        return buildPendingIntent(TrackingIntentAction.NOTIFICATION_FULLSCREEN_TAPPED, trackingData, originalIntent, autoCancel)
    }

    fun createActionTappedPendingIntent(trackingData: TrackingData, originalIntent: PendingIntent, autoCancel: Boolean): PendingIntent {
        return buildPendingIntent(TrackingIntentAction.NOTIFICATION_ACTION_TAPPED, trackingData, originalIntent, autoCancel)
    }

    /**
     * Dismissal skips setAutoCancel and accepts a null original, which stores no original extra
     * and always takes the broadcast branch.
     */
    fun createDismissedPendingIntent(trackingData: TrackingData, intent: PendingIntent?): PendingIntent {
        return createTrackingPendingIntent(createBaseIntent(TrackingIntentAction.NOTIFICATION_DISMISSED, trackingData, intent), intent)
    }

    fun createRemoteViewTappedPendingIntent(trackingData: TrackingData, originalIntent: PendingIntent, autoCancel: Boolean): PendingIntent {
        return buildPendingIntent(TrackingIntentAction.REMOTE_VIEW_TAPPED, trackingData, originalIntent, autoCancel)
    }

    /**
     * All extras must be set before createTrackingPendingIntent, because the PendingIntent keeps
     * the Intent as it is at creation.
     */
    private fun buildPendingIntent(action: TrackingIntentAction, data: TrackingData, intent: PendingIntent?, autoCancel: Boolean): PendingIntent {
        val baseIntent = createBaseIntent(action, data, intent)
        setAutoCancel(baseIntent, action, autoCancel)
        return createTrackingPendingIntent(baseIntent, intent)
    }

    private fun createBaseIntent(action: TrackingIntentAction, data: TrackingData, intent: PendingIntent?): Intent {
        val baseIntent = Intent(action.intentAction)
        putTrackingExtras(baseIntent, data)
        // Intent.filterEquals ignores extras, so this URI is what keeps notifications of one
        // action apart; with equal URIs, FLAG_UPDATE_CURRENT would overwrite the earlier intent's
        // extras.
        baseIntent.data = buildTrackingUri(data)

        if (intent != null) {
            baseIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_ORIGINAL_PENDING_INTENT", intent)
        }
        baseIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_TRACKING_NAME", data.trackingName)
        // Only null is skipped here, so an empty action name is still stored as an extra, although
        // buildTrackingUri leaves it out of the URI.
        if (data.actionTrackingName != null) {
            baseIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_TRACKING_NAME", data.actionTrackingName)
        }

        return baseIntent
    }

    private fun setAutoCancel(intent: Intent, action: TrackingIntentAction, autoCancel: Boolean) {
        // Plain and full-screen taps share NOTIFICATION_AUTO_CANCEL, and NOTIFICATION_DISMISSED
        // writes nothing.
        when (action) {
            TrackingIntentAction.NOTIFICATION_ACTION_TAPPED -> intent.putExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_AUTO_CANCEL", autoCancel)
            TrackingIntentAction.NOTIFICATION_TAPPED -> intent.putExtra("com.avast.android.intent.extra.NOTIFICATION_AUTO_CANCEL", autoCancel)
            TrackingIntentAction.REMOTE_VIEW_TAPPED -> intent.putExtra("com.avast.android.intent.extra.NOTIFICATION_REMOTE_VIEWS_AUTO_CANCEL", autoCancel)
            TrackingIntentAction.NOTIFICATION_FULLSCREEN_TAPPED -> intent.putExtra("com.avast.android.intent.extra.NOTIFICATION_AUTO_CANCEL", autoCancel)
            else -> { }
        }
    }

    private fun createTrackingPendingIntent(intent: Intent, originalIntent: PendingIntent?): PendingIntent {
        val pendingIntent: PendingIntent

        // A null original, one that starts no activity, or a failed check all fall through to the
        // broadcast branch.
        if (originalIntent != null && isActivityPendingIntent(originalIntent)) {
            intent.setClass(context, TrackingNotificationActivity::class.java)
            // Every tracking PendingIntent uses this same request code, so they differ only by
            // action, data URI and target component.
            pendingIntent = PendingIntent.getActivity(context, 1337,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
        } else {
            // we should use broadcast
            intent.setClass(context, TrackingNotificationBroadcastReceiver::class.java)

            pendingIntent = PendingIntent.getBroadcast(context, 1337,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
        }

        return pendingIntent
    }

    /**
     * Checks reflectively whether the given pending intent starts an activity.
     */
    private fun isActivityPendingIntent(intent: PendingIntent): Boolean {
        val pendingIntentClass = PendingIntent::class.java

        try {
            // This is a lookup by name at run time; any failure is logged and yields false, which
            // selects the broadcast path.
            val method = pendingIntentClass.getMethod("isActivity")

            return method.invoke(intent) as Boolean

        } catch (e: NoSuchMethodException) {
            LH.logger.debug(e, "Can't find method PendingIntent.isActivity()")
        } catch (e: Exception) {
            LH.logger.debug(e, "Can't invoke method PendingIntent.isActivity()")
        }

        return false
    }

    private fun putTrackingExtras(intent: Intent, data: TrackingData) {
        intent.putExtra("com.avast.android.intent.extra.NOTIFICATION_ID", data.notificationId)
        intent.putExtra("com.avast.android.intent.extra.NOTIFICATION_TAG", data.tag)
        intent.putExtra("com.avast.android.intent.extra.TRACKING_NOTIFICATION_ID", data.trackingNotificationId)
        IntentUtils.putParcelableExtra(intent, "com.avast.android.intent.extra.NOTIFICATION_SAFE_GUARD_INFO", data.safeguardInfo)
        IntentUtils.putParcelableExtra(intent, "com.avast.android.intent.extra.NOTIFICATION_TRACKING_INFO", data.trackingInfo)
    }

    private fun buildTrackingUri(data: TrackingData): Uri {
        // Example: trackingName "promo", actionTrackingName "open" and tag "t1" give
        // trackednotification:promo/open/t1, and with both optional parts null or empty the result
        // is trackednotification:promo.
        var uriString = "$TRACKING_URI_PREFIX:${data.trackingName}"

        if (!data.actionTrackingName.isNullOrEmpty()) {
            uriString += "/${data.actionTrackingName}"
        }

        if (!data.tag.isNullOrEmpty()) {
            uriString += "/${data.tag}"
        }

        return Uri.parse(uriString)
    }
}
