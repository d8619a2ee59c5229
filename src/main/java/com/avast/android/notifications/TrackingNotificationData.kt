/*
 * Assembles an Android notification from a stored set of optional settings and routes every tap,
 * dismissal, full-screen and action intent through a factory together with tracking data. The
 * nested Builder collects values through chained setters, and build() hands the Builder to the
 * private constructor, which copies each value into a field. createNotification replays each
 * non-null field onto a NotificationCompat.Builder and creates a TrackingData for the given ids.
 * It then passes the caller's PendingIntents to a PendingIntentFactory and calls build(). A null
 * field means its setter was never called, so the matching builder call is skipped and
 * NotificationCompat's default stays.
 */
package com.avast.android.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Action
import androidx.core.app.NotificationCompat.Extender
import androidx.core.app.NotificationCompat.Style

import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.notifications.api.TrackingNotification
import com.avast.android.notifications.internal.HeadsUpContentView
import com.avast.android.notifications.internal.PendingIntentFactory
import com.avast.android.notifications.internal.PendingIntentFactory.TrackingData
import com.avast.android.notifications.internal.RemoteViewIntentHolder

/**
 * Only Builder.build() can create an instance, since the constructor is private. One instance can
 * create notifications many times with different ids.
 */
class TrackingNotificationData private constructor(builder: Builder) : TrackingNotification {

    /**
     * This name is copied into every TrackingData this object creates, together with safeguardInfo
     * and trackingInfo.
     */
    override val trackingName: String
    override val trackingInfo: TrackingInfo
    /**
     * Holds the Builder's channelId, which is passed as the channel id when the
     * NotificationCompat.Builder is created.
     */
    override val notificationId: String
    override val safeguardInfo: SafeguardInfo

    /**
     * Created on the first createNotification call from that call's context and reused afterwards,
     * so later calls keep the factory made with the first context.
     */
    private lateinit var pendingIntentFactory: PendingIntentFactory

    private val smallIcon: Int
    /**
     * Each pair joins an action tracking name with its Action. The list object is the Builder's
     * own, so actions added to the Builder after build() also show up here.
     */
    private val actions: MutableList<Pair<String, Action>>
    /**
     * Null until the Builder's view-id addAction is first called. Like actions, it is the same
     * list object the Builder holds.
     */
    private val remoteViewIntents: MutableList<RemoteViewIntentHolder>?
    private val actionsMutable: Boolean
    /**
     * Mutability flag for every remote-view click intent. actionsMutable plays the same role for
     * actions, and both are false unless set.
     */
    private val remoteViewsMutable: Boolean

    /**
     * Passed to the factory rather than straight to the notification, so a tap is wrapped with
     * tracking data.
     */
    private val contentIntent: PendingIntent?

    private val fullScreenIntent: PendingIntent?

    private val fullScreen: Boolean?

    private val deleteIntent: PendingIntent?

    private val smallIconLevel: Int?

    private val whenTime: Long?

    private val color: Int?

    private val number: Int?

    private val autoCancel: Boolean?

    private val contentView: RemoteViews?

    private val ticker: CharSequence?

    private val ongoing: Boolean?

    private val onlyAlertOnce: Boolean?

    private val group: String?

    private val sound: Uri?

    private val soundStream: Int?

    private val category: String?

    private val sortKey: String?

    private val progressMax: Int?

    private val progress: Int?

    private val extras: Bundle?

    private val showWhen: Boolean?

    private val tickerView: RemoteViews?

    private val largeIcon: Bitmap?

    private val largeIconObject: Icon?

    private val contentTitle: CharSequence?

    private val publicVersion: Notification?

    private val localOnly: Boolean?

    private val people: List<String>?

    private val ledColor: Int?

    private val ledOnMs: Int?

    private val ledOffMs: Boolean?

    private val vibrate: LongArray?

    private val colorized: Boolean?

    private val lightColor: Int?

    private val lightOnMs: Int?

    private val lightOffMs: Int?

    private val visibility: Int?

    private val subText: CharSequence?

    private val text: CharSequence?

    private val style: Style?

    private val contentText: CharSequence?

    private val contentIntentMutable: Boolean?

    private val extender: Extender?

    private val bigContentView: RemoteViews?

    private val badgeIconType: Int?

    private val headsUpContent: HeadsUpContentView?

    private val timeout: Long?

    private val priority: Int?

    init {
        trackingName = builder.trackingName
        notificationId = builder.channelId
        // A missing SafeguardInfo becomes a default-constructed one, so safeguardInfo is never
        // null after construction.
        safeguardInfo = builder.safeguardInfo ?: SafeguardInfo()
        // Without an explicit TrackingInfo, one is built from trackingName. For example, a Builder
        // with trackingName "promo" and no trackingInfo yields TrackingInfo("promo").
        trackingInfo = builder.trackingInfo ?: TrackingInfo(trackingName)
        smallIcon = builder.smallIcon
        actions = builder.actions
        remoteViewIntents = builder.remoteViewIntents
        actionsMutable = builder.actionsMutable
        remoteViewsMutable = builder.remoteViewsMutable
        contentIntent = builder.contentIntent
        // The full-screen intent and its flag come from the Builder's contentIntentPendingIntent
        // and showWhenFlag. Both must be non-null for applyFullScreenIntent to act.
        fullScreenIntent = builder.contentIntentPendingIntent
        fullScreen = builder.showWhenFlag
        deleteIntent = builder.deleteIntent
        smallIconLevel = builder.smallIconLevel
        whenTime = builder.whenTime
        color = builder.color
        number = builder.number
        autoCancel = builder.autoCancel
        contentView = builder.contentView
        ticker = builder.ticker
        ongoing = builder.ongoing
        onlyAlertOnce = builder.onlyAlertOnce
        group = builder.group
        sound = builder.sound
        soundStream = builder.soundStream
        category = builder.category
        sortKey = builder.sortKey
        progressMax = builder.progressMax
        progress = builder.progress
        extras = builder.extras
        showWhen = builder.showWhen
        tickerView = builder.tickerView
        largeIcon = builder.largeIcon
        largeIconObject = builder.largeIconObject
        contentTitle = builder.contentTitle
        publicVersion = builder.publicVersion
        localOnly = builder.localOnly
        people = builder.people
        ledColor = builder.ledColor
        ledOnMs = builder.ledOnMs
        ledOffMs = builder.ledOffMs
        vibrate = builder.vibrate
        colorized = builder.colorized
        lightColor = builder.lightColor
        lightOnMs = builder.lightOnMs
        lightOffMs = builder.lightOffMs
        visibility = builder.visibility
        subText = builder.subText
        text = builder.text
        style = builder.style
        contentText = builder.contentText
        contentIntentMutable = builder.contentIntentMutable
        extender = builder.extender
        bigContentView = builder.bigContentView
        badgeIconType = builder.badgeIconType
        headsUpContent = builder.headsUpContent
        timeout = builder.timeout
        priority = builder.priority
    }

    /**
     * Returns a new Notification on each call. id, notificationTrackingId and actionTrackingName
     * only go into TrackingData, so the same settings can be posted under different ids. Plain
     * settings are applied first and the tracking intents after them. The heads-up view comes last
     * because it may come from the builder's own state.
     */
    override fun createNotification(context: Context, id: Int, notificationTrackingId: Int, actionTrackingName: String?): Notification {
        // isInitialized guards the lateinit property, which would throw if read before assignment.
        if (!::pendingIntentFactory.isInitialized) {
            pendingIntentFactory = PendingIntentFactory(context)
        }

        val builder = NotificationCompat.Builder(context, notificationId)

        // With a level set, the two-argument form is tried first, and the plain icon call is the
        // fallback when that call returns null. Without a level, only the plain form runs.
        if (smallIconLevel != null) {
            if (builder.setSmallIcon(smallIcon, smallIconLevel) == null) {
                builder.setSmallIcon(smallIcon)
            }
        } else {
            builder.setSmallIcon(smallIcon)
        }

        if (whenTime != null) {
            builder.setWhen(whenTime)
        }

        if (color != null) {
            builder.setColor(color)
        }

        if (number != null) {
            builder.setNumber(number)
        }

        if (autoCancel != null) {
            builder.setAutoCancel(autoCancel)
        }

        if (contentView != null) {
            builder.setCustomContentView(contentView)
        }

        if (ticker != null) {
            // A ticker view is used only together with ticker text. For example, ticker "Hi" with
            // tickerView null calls only setTicker("Hi"), and a tickerView without ticker text is
            // never applied.
            if (tickerView == null || builder.setTicker(ticker, tickerView) == null) {
                builder.setTicker(ticker)
            }
        }

        if (ongoing != null) {
            builder.setOngoing(ongoing)
        }

        if (onlyAlertOnce != null) {
            builder.setOnlyAlertOnce(onlyAlertOnce)
        }

        if (group != null) {
            builder.setGroup(group)
        }

        if (sound != null) {
            // Same pattern as the ticker: soundStream alone is ignored, and a sound without a
            // stream goes through the one-argument setSound.
            if (soundStream == null || builder.setSound(sound, soundStream) == null) {
                builder.setSound(sound)
            }
        }

        if (category != null) {
            builder.setCategory(category)
        }

        if (sortKey != null) {
            builder.setSortKey(sortKey)
        }

        if (progressMax != null && progress != null) {
            builder.setProgress(progressMax, progress, false)
        }

        if (extras != null) {
            builder.setExtras(extras)
        }

        if (showWhen != null) {
            builder.setShowWhen(showWhen)
        }

        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
        }

        // When both large-icon forms are present, both calls run, and the Icon call comes second.
        if (largeIconObject != null) {
            builder.setLargeIcon(largeIconObject)
        }

        if (contentTitle != null) {
            builder.setContentTitle(contentTitle)
        }

        if (publicVersion != null) {
            builder.setPublicVersion(publicVersion)
        }

        if (localOnly != null) {
            builder.setLocalOnly(localOnly)
        }

        // Each name is passed in list order through a separate call. An empty list makes no calls.
        if (people != null) {
            for (p in people) {
                builder.addPerson(p)
            }
        }

        if (ledColor != null && ledOnMs != null && ledOffMs != null) {
            builder.setProgress(ledColor, ledOnMs, ledOffMs)
        }

        if (vibrate != null) {
            builder.setVibrate(vibrate)
        }

        if (colorized != null) {
            builder.setColorized(colorized)
        }

        // All three light values must be present. With lightColor and lightOnMs set but lightOffMs
        // null, no lights are set at all.
        if (lightColor != null && lightOnMs != null && lightOffMs != null) {
            builder.setLights(lightColor, lightOnMs, lightOffMs)
        }

        if (visibility != null) {
            builder.setVisibility(visibility)
        }

        if (subText != null) {
            builder.setSubText(subText)
        }

        if (text != null) {
            builder.setContentText(text)
        }

        if (style != null) {
            builder.setStyle(style)
        }

        if (contentText != null) {
            builder.setContentText(contentText)
        }

        if (extender != null) {
            builder.extend(extender)
        }

        if (timeout != null) {
            builder.setTimeoutAfter(timeout)
        }

        if (bigContentView != null) {
            builder.setCustomBigContentView(bigContentView)
        }

        if (priority != null) {
            builder.setPriority(priority)
        }

        if (badgeIconType != null) {
            builder.setBadgeIconType(badgeIconType)
        }

        // One TrackingData is made per call. Actions and remote views get copies that differ only
        // in actionTrackingName.
        val trackingData = TrackingData(
            trackingName,
            id,
            notificationTrackingId,
            safeguardInfo,
            trackingInfo,
            actionTrackingName
        )

        // The factory may return null, and in that case no content intent is set from this field.
        if (contentIntent != null) {
            val tappedPendingIntent = pendingIntentFactory.createTappedPendingIntent(trackingData, contentIntent,
                contentIntentMutable ?: false
            )
            if (tappedPendingIntent != null) {
                builder.setContentIntent(tappedPendingIntent)
            }
        }

        // Runs after the plain settings. The factory has already been initialised at the top of
        // createNotification.
        applyFullScreenIntent(builder, trackingData)

        // Unlike the content intent, this call happens on every build, even when deleteIntent is
        // null, so dismissal always goes through the factory.
        builder.setDeleteIntent(pendingIntentFactory.createDismissedPendingIntent(trackingData, deleteIntent))

        applyActions(builder, trackingData)

        // Changes only the stored RemoteViews objects, not the builder. These are the same objects
        // handed to the builder above, and they are changed before build() runs.
        applyRemoteViewIntents(trackingData)

        // A view supplied by headsUpContent wins. Only when it has none and
        // shouldGenerateFromBigContentView is true is the value of builder.bigContentView used; otherwise no
        // heads-up view is set.
        if (headsUpContent != null) {
            val contentView = headsUpContent.contentView
            if (contentView != null) {
                builder.setCustomHeadsUpContentView(contentView)
            } else if (headsUpContent.shouldGenerateFromBigContentView) {
                builder.setCustomHeadsUpContentView(builder.bigContentView)
            }
        }

        // By this point the factory-made intents for tap, full screen, dismissal and
        // intent-bearing actions are all on the builder.
        return builder.build()
    }

    /**
     * Skipped unless both the intent and the flag are set. It reuses contentIntentMutable,
     * defaulting to false, as the mutability of the full-screen wrapper.
     */
    private fun applyFullScreenIntent(builder: NotificationCompat.Builder, trackingData: TrackingData) {
        if (fullScreenIntent != null && fullScreen != null) {
            builder.setFullScreenIntent(pendingIntentFactory.createFullscreenPendingIntent(trackingData, fullScreenIntent, contentIntentMutable ?: false), fullScreen)
        }
    }

    /**
     * For each holder, the same wrapped intent is set on both the small and the big custom view,
     * so the view id reacts in either layout. A null view is skipped through the safe call.
     */
    private fun applyRemoteViewIntents(trackingData: TrackingData) {
        remoteViewIntents?.forEach { remoteViewIntent ->
            val viewId = remoteViewIntent.viewId

            // The copy replaces only actionTrackingName, so each clickable view is tracked under
            // the name given when it was added. For example, addAction(viewId, intent, "close")
            // tracks "close".
            val tappedPendingIntent = pendingIntentFactory.createRemoteViewTappedPendingIntent(
                trackingData.copy(actionTrackingName = remoteViewIntent.trackingName),
                remoteViewIntent.pendingIntent, remoteViewsMutable
            )

            contentView?.setOnClickPendingIntent(viewId, tappedPendingIntent)
            bigContentView?.setOnClickPendingIntent(viewId, tappedPendingIntent)
        }
    }

    /**
     * Re-adds each action in insertion order, wrapping its intent with tracking data under that
     * action's own tracking name.
     */
    private fun applyActions(builder: NotificationCompat.Builder, data: TrackingData) {
        // Destructures each pair. This trackingName is the action's tracking name and shadows the
        // class property.
        for ((trackingName, action) in actions) {
            val intent = action.actionIntent
            if (intent == null) {
                // Actions without an intent are added unchanged
                builder.addAction(action)
            } else {
                // actionsMutable applies to every action alike; there is no per-action mutability.
                val tappedPendingIntent = pendingIntentFactory.createActionTappedPendingIntent(
                    trackingData = data.copy(actionTrackingName = trackingName),
                    originalIntent = intent,
                    autoCancel = actionsMutable
                )

                // When the action has no IconCompat, 0 is passed as the icon argument below.
                val semanticAction = action.iconCompat

                // The action is rebuilt from its icon, title and wrapped intent. For example, an
                // action with intent P and tracking name "open" is added with the factory's result
                // for P instead of P itself.
                builder.addAction(
                    semanticAction?.resId ?: 0,
                    action.title,
                    tappedPendingIntent
                )
            }
        }
    }

    /**
     * Required values are constructor arguments, and everything else starts null or false and is
     * filled through chained setters that return this. Every property has a private setter, so
     * outside code can read it but only Builder members can change it.
     */
    class Builder(
        override val smallIcon: Int,
        override val trackingName: String,
        override val channelId: String,
        override val safeguardInfo: SafeguardInfo? = null,
        override val trackingInfo: TrackingInfo? = null
    ) : TrackingNotification.Builder {

        /**
         * Null means unset, and createNotification then skips the matching call. The same holds
         * for every nullable property below.
         */
        var whenTime: Long? = null
            private set

        var color: Int? = null
            private set

        var number: Int? = null
            private set
        var autoCancel: Boolean? = null
            private set
        var contentView: RemoteViews? = null
            private set
        var ticker: CharSequence? = null
            private set
        var ongoing: Boolean? = null
            private set
        var onlyAlertOnce: Boolean? = null
            private set
        var group: String? = null
            private set
        var sound: Uri? = null
            private set
        var soundStream: Int? = null
            private set
        var category: String? = null
            private set
        var sortKey: String? = null
            private set
        var progressMax: Int? = null
            private set
        var progress: Int? = null
            private set
        var extras: Bundle? = null
            private set
        var showWhen: Boolean? = null
            private set
        var tickerView: RemoteViews? = null
            private set
        var largeIcon: Bitmap? = null
            private set
        var largeIconObject: Icon? = null
            private set
        var contentTitle: CharSequence? = null
            private set
        var publicVersion: Notification? = null
            private set
        var people: List<String>? = null
            private set

        var ledColor: Int? = null
            private set

        var ledOnMs: Int? = null
            private set
        var ledOffMs: Boolean? = null
            private set
        var localOnly: Boolean? = null
            private set
        var vibrate: LongArray? = null
            private set
        var colorized: Boolean? = null
            private set

        var lightColor: Int? = null
            private set

        var lightOnMs: Int? = null
            private set
        var lightOffMs: Int? = null
            private set
        var visibility: Int? = null
            private set
        var subText: CharSequence? = null
            private set
        var text: CharSequence? = null
            private set
        var style: Style? = null
            private set
        var contentText: CharSequence? = null
            private set
        var contentIntentMutable: Boolean? = null
            private set
        var extender: Extender? = null
            private set
        var bigContentView: RemoteViews? = null
            private set
        var badgeIconType: Int? = null
            private set
        internal var headsUpContent: HeadsUpContentView? = null
            private set
        var timeout: Long? = null
            private set
        var priority: Int? = null
            private set

        /**
         * Tap target, wrapped by createTappedPendingIntent when a notification is created.
         */
        var contentIntent: PendingIntent? = null
            private set
        /**
         * The data class reads this as its full-screen intent, with showWhenFlag as the flag.
         */
        var contentIntentPendingIntent: PendingIntent? = null
            private set
        var showWhenFlag: Boolean? = null
            private set

        var deleteIntent: PendingIntent? = null
            private set
        var smallIconLevel: Int? = null
            private set

        /**
         * Keeps insertion order, and duplicate tracking names stay as separate entries.
         */
        val actions: MutableList<Pair<String, Action>> = mutableListOf()
        /**
         * Created lazily by the view-id addAction, so it stays null when no view clicks are
         * registered.
         */
        internal var remoteViewIntents: MutableList<RemoteViewIntentHolder>? = null
            private set

        var actionsMutable: Boolean = false
            private set
        var remoteViewsMutable: Boolean = false
            private set

        override fun setAutoCancel(autoCancel: Boolean): Builder {
            this.autoCancel = autoCancel
            return this
        }

        override fun setOngoing(ongoing: Boolean): Builder {
            this.ongoing = ongoing
            return this
        }

        override fun setColor(color: Int): Builder {
            this.color = color
            return this
        }

        fun setPriority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        override fun setContentTitle(title: CharSequence): Builder {
            this.contentTitle = title
            return this
        }

        override fun setTicker(tickerText: CharSequence): Builder {
            this.ticker = tickerText
            return this
        }

        /**
         * Only the value at build() time counts, because the constructor copies this boolean then.
         * The same holds for setActionsMutable.
         */
        override fun setRemoteViewsMutable(mutable: Boolean): Builder {
            this.remoteViewsMutable = mutable
            return this
        }

        override fun setLargeIcon(bitmap: Bitmap?): Builder {
            this.largeIcon = bitmap
            return this
        }

        override fun setContentText(text: CharSequence): Builder {
            this.text = text
            return this
        }

        override fun setContentIntent(intent: PendingIntent): Builder {
            this.contentIntent = intent
            return this
        }

        /**
         * Also controls the full-screen wrapper's mutability. Left null, both wrapper calls
         * receive false.
         */
        override fun setContentIntentMutable(mutable: Boolean): Builder {
            this.contentIntentMutable = mutable
            return this
        }

        /**
         * Wraps the icon, title and intent in an Action and stores it through addActionEntry.
         * createNotification later re-adds it with a tracked intent.
         */
        override fun addAction(
            icon: Int,
            title: String,
            intent: PendingIntent,
            actionTrackingName: String
        ): Builder {
            addActionEntry(Action(icon, title, intent), actionTrackingName)
            return this
        }

        /**
         * Registers a click on a custom view rather than a notification button. The intent is
         * attached to contentView and bigContentView each time a notification is created.
         */
        override fun addAction(viewId: Int, intent: PendingIntent, actionTrackingName: String): Builder {
            // The list is created on first use, and every later call appends to the same list.
            if (remoteViewIntents == null) {
                remoteViewIntents = mutableListOf()
            }

            remoteViewIntents?.add(RemoteViewIntentHolder(viewId, intent, actionTrackingName))

            return this
        }

        override fun setActionsMutable(mutable: Boolean): Builder {
            this.actionsMutable = mutable
            return this
        }

        override fun setStyle(style: Style): Builder {
            this.style = style
            return this
        }

        override fun setOnlyAlertOnce(onlyAlertOnce: Boolean): Builder {
            this.onlyAlertOnce = onlyAlertOnce
            return this
        }

        override fun setDeleteIntent(intent: PendingIntent): Builder {
            this.deleteIntent = intent
            return this
        }

        override fun setProgress(progress: Int): Builder {
            // The one-argument progress is a percent, so the bar's maximum is 100.
            this.progressMax = 100
            this.progress = progress
            return this
        }

        override fun setVisibility(visibility: Int): Builder {
            this.visibility = visibility
            return this
        }

        /**
         * Appends without checks, so the same Action may be added under several tracking names.
         */
        override fun addActionEntry(action: Action, actionTrackingName: String): Builder {
            actions.add(actionTrackingName to action)
            return this
        }

        override fun setCustomContentView(views: RemoteViews): Builder {
            this.contentView = views
            return this
        }

        override fun setCustomBigContentView(contentView: RemoteViews): Builder {
            this.bigContentView = contentView
            return this
        }

        /**
         * Scalar values are copied at this point. actions, and remoteViewIntents once it exists,
         * are shared by reference, so later additions reach the built object.
         */
        override fun build(): TrackingNotificationData {
            return TrackingNotificationData(this)
        }
    }
}
