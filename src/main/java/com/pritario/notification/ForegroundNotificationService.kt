/*
 * Keeps a foreground service running while RPC clients hold it, and shows one notification whose
 * inbox lines list the current holders. onStartCommand records the "Text" extra and starts the
 * foreground state from a coroutine, and the first buildNotification call caches a builder made
 * from that intent's extras. acquireForegroundService and releaseForegroundService reference-count
 * holders in acquiredApis by the first JSON argument and refresh the notification. When the last
 * hold is released, the service leaves the foreground, stops itself and cancels the notification.
 */
package com.pritario.notification

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.avast.android.notifications.TrackingNotificationData
import com.avast.android.notifications.cancelNotification
import com.avast.android.notifications.showNotification
import com.avast.android.notifications.startForegroundNotification
import com.google.android.material.color.MaterialColors
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.lanretro.rpc.RpcService
import com.lanretro.symlog.SymLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForegroundNotificationService : RpcService() {
    /**
     * Set once by buildNotification and then reused, so the extras of later start intents do not
     * change the icon, channel, title or color.
     */
    private var notificationBuilder: TrackingNotificationData.Builder? = null

    // The CoroutineScope for this service.
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Taken from the latest start intent and used as the first inbox line on each refresh.
     */
    private var notificationText: String? = null

    private fun startForegroundCompat(intent: Intent) {
        // Android 14+ requires a foreground service type
        val foregroundServiceTypeIfNeeded: Int
        if (Build.VERSION.SDK_INT >= 34) {
            foregroundServiceTypeIfNeeded = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        } else {
            foregroundServiceTypeIfNeeded = 0
        }
        // The foreground start runs inside a coroutine on serviceScope, so notificationBuilder
        // stays null until that coroutine reaches buildNotification.
        serviceScope.launch {
            this@ForegroundNotificationService.startForegroundNotification(
                FOREGROUND_SERVICE_NOTIFICATION_ID,
                STARTUP_INTERNAL_ID,
                buildNotification(intent),
                foregroundServiceTypeIfNeeded
            )
        }
    }

    private fun getInboxText(intent: Intent): String {
        return intent.getStringExtra("intent.extra.notification.TEXT") ?: ""
    }

    private fun getAppName(intent: Intent): String {
        return intent.getStringExtra("intent.extra.notification.APP_NAME") ?: ""
    }

    private fun getAppIcon(intent: Intent): Int {
        return intent.getIntExtra("intent.extra.notification.APP_ICON", 0)
    }

    private fun getColor(intent: Intent): Int {
        return intent.getIntExtra("intent.extra.notification.COLOR", 0)
    }

    private fun getChannel(intent: Intent): String {
        return intent.getStringExtra("intent.extra.notification.NOTIFICATION_CHANNEL") ?: ""
    }

    private fun getText(intent: Intent): String? {
        return intent.getStringExtra("Text")
    }

    /**
     * Builds from the intent extras only on the first call; later calls rebuild from the cached
     * builder and keep any style that updateNotification set.
     */
    private fun buildNotification(intent: Intent): TrackingNotificationData {
        if (this.notificationBuilder == null) {
            val builder =
                TrackingNotificationData.Builder(getAppIcon(intent), FOREGROUND_CHANNEL_ID, getChannel(intent))
            // The color extra is passed to MaterialColors as a theme attribute, with 0 as the
            // fallback when it does not resolve.
            builder.setColor(
                MaterialColors.getColor(
                    applicationContext,
                    getColor(intent),
                    0
                )
            )
            builder.setContentTitle(getAppName(intent))
            builder.setContentText(getInboxText(intent))
            val bitmap: Bitmap? =
                ContextCompat.getDrawable(applicationContext, getAppIcon(intent))?.let { drawable: Drawable ->
                    drawable.toBitmap()
                }
            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            }
            builder.setPriority(1)
            val inboxStyle = NotificationCompat.InboxStyle()
            inboxStyle.setBigContentTitle(getInboxText(intent))
            builder.setStyle(inboxStyle)
            this.notificationBuilder = builder
        }
        return this.notificationBuilder!!.build()
    }

    // Number of active acquisitions per API name
    private val acquiredApis: MutableMap<String, Int> = HashMap<String, Int>()

    /**
     * Every first argument is counted, even an empty one, but only a non-empty name refreshes the
     * notification; the response is the same on every call.
     */
    @RpcService.Api(name = "acquireForegroundService")
    fun acquireForegroundService(
        args: JsonElement,
        apiResponse: RpcService.ApiResponse
    ) {
        SymLog.d(TAG, "acquiring foreground service, args=" + args)
        val firstArg: String = getFirstArg(args)
        updateAcquiredApi(firstArg, 1)
        if (!TextUtils.isEmpty(firstArg)) {
            updateNotification()
        }
        SymLog.d(TAG, "Total acquired apis: " + this.acquiredApis.size)
        apiResponse.onResponse(0, null, true)
    }

    /**
     * Returns the first array element as a string; a non-array or an empty array gives an empty
     * string.
     */
    private fun getFirstArg(jsonElement: JsonElement): String {
        if ((jsonElement is JsonArray) && (jsonElement as JsonArray).size() > 0 && (jsonElement as JsonArray).get(
                0
            ) != null
        ) {
            return (jsonElement as JsonArray).get(0).asString
        }
        return ""
    }

    /**
     * Does nothing until the cached builder exists. Because acquiredApis is a HashMap, the order
     * of the listed names is not fixed.
     */
    private fun updateNotification() {
        if (this.notificationBuilder == null) {
            return
        }
        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setBigContentTitle(notificationText)
        for (str in this.acquiredApis.keys) {
            if (!TextUtils.isEmpty(str)) {
                inboxStyle.addLine(str)
            }
        }
        this.notificationBuilder?.setStyle(inboxStyle)
        applicationContext.getNotificationManager().showNotification(
            this.notificationBuilder!!.build(),
            FOREGROUND_SERVICE_NOTIFICATION_ID
        )
    }

    /**
     * Adds the delta to the stored count and drops entries at zero or below. For example, a count
     * of 1 released with -1 is removed, and so is a release for an unknown name.
     */
    private fun updateAcquiredApi(str: String, i: Int) {
        var i = i
        if (this.acquiredApis.containsKey(str)) {
            i += (this.acquiredApis[str])!!
        }
        if (i <= 0) {
            this.acquiredApis.remove(str)
        } else {
            this.acquiredApis[str] = i
        }
    }

    @RpcService.Api(name = "releaseForegroundService")
    fun releaseForegroundService(
        args: JsonElement,
        apiResponse: RpcService.ApiResponse
    ) {
        SymLog.d(TAG, "releasing foreground service, args=" + args)
        val firstArg: String = getFirstArg(args)
        updateAcquiredApi(firstArg, -1)
        // Stopping depends on the map being empty, not on which name was released, so a release
        // when nothing is held also stops the service.
        if (this.acquiredApis.isEmpty()) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
            cancelNotification()
        } else if (!TextUtils.isEmpty(firstArg)) {
            updateNotification()
        }
        SymLog.d(TAG, "Total acquired apis: " + this.acquiredApis.size)
        apiResponse.onResponse(0, null, true)
    }

    private fun cancelNotification() {
        applicationContext.getNotificationManager().cancelNotification(
            FOREGROUND_SERVICE_NOTIFICATION_ID,
            STARTUP_INTERNAL_ID,
            null
        )
    }

    /**
     * Returning 2 (START_NOT_STICKY) means the system does not recreate the service on its own
     * after killing it.
     */
    override fun onStartCommand(intent: Intent, i: Int, i2: Int): Int {
        this.notificationText = getText(intent)
        startForegroundCompat(intent)
        return 2
    }

    override fun getTrustedKeys(): Nothing? = null

    override fun getApiProviders(): List<Any> {
        return listOf(this)
    }

    companion object {
        private const val TAG = "ForegroundNotiSrv"
        private const val FOREGROUND_CHANNEL_ID = "rpc_foreground_service"
        /**
         * Start, update and cancel all use this ID, so each call acts on the same notification.
         */
        private const val FOREGROUND_SERVICE_NOTIFICATION_ID = 2000
        private const val STARTUP_INTERNAL_ID = 0
    }
}
