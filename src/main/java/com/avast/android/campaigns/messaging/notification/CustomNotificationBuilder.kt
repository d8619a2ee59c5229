/*
 * Builds a TrackingNotification whose collapsed and big content views are RemoteViews, filled from
 * fixed Parameters plus optional values set through chained setters. The setters only store values
 * in mutable fields. build() reads them once, checks that layout 2 has a settings intent, creates
 * a TrackingNotificationData.Builder and passes it to buildExpanded or buildCollapsed depending on
 * the expanded flag. Both paths call createRemoteViews for the big view, which picks a layout by
 * layoutType and applies per-type extras. Taps are registered on the builder by view id together
 * with a tracking name, and setTapIntent must be called before build because its fields are
 * lateinit.
 */
package com.avast.android.campaigns.messaging.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.text.parseAsHtml
import com.avast.android.campaigns.R
import com.avast.android.campaigns.util.BitmapUtils
import com.avast.android.notifications.TrackingNotificationData
import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.notifications.api.TrackingNotification

/**
 * One instance holds one notification's configuration, and every setter mutates it, so building
 * again from the same instance carries the earlier values forward.
 */
@Suppress("TooManyFunctions")
class CustomNotificationBuilder(
    private val context: Context,
    private val parameters: Parameters
) {

    /**
     * With SOURCE retention this marker cannot be read through reflection at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ExpandedLayout {
        companion object
    }

    /**
     * @property screenTrackingName Tracking name of the screen for which the notification would be shown.
     * @property trayIcon Tray icon resource id.
     * @property channelId channel on which the notification is bound to.
     * @property safeGuardInfo safeguard info
     * @property trackingInfo tracking info
     * @property title title of the notification
     * @property subtitle subtitle of the notification
     */
    data class Parameters(
        val screenTrackingName: String,
        val trayIcon: Int,
        val channelId: String,
        val safeGuardInfo: SafeguardInfo?,
        val trackingInfo: TrackingInfo?,
        val title: String,
        val subtitle: String
    )

    /**
     * Overrides parameters.subtitle only in the big content view, and only when non-empty; null or
     * an empty string falls back to the parameter.
     */
    private var subtitle: String? = null
    /**
     * Rounded with imageCornerRadius and shown in idEighth, but only on the buildCollapsed path;
     * buildExpanded never reads it.
     */
    private var image: Bitmap? = null
    /**
     * When set, it replaces the bitmap loaded from parameters.trayIcon on both build paths.
     */
    private var customIcon: Bitmap? = null
    private var title: String? = null
    /**
     * Target size handed to the circular-bitmap helpers in resolveIcon; it stays 0 unless
     * setIconSize is called.
     */
    private var iconSize: Int = 0

    /**
     * Defaults to true, so build() takes buildExpanded unless setExpanded(false) was called.
     */
    private var expanded = true
    /**
     * Null and 0 both skip the idSecond background, but any non-null value, even 0, is still
     * passed to builder.setColor in buildCollapsed.
     */
    private var accentColor: Int? = null
    /**
     * Both lateinit tap fields are filled only by setTapIntent, and both build paths read them, so
     * building first throws UninitializedPropertyAccessException.
     */
    private lateinit var tapTrackingName: String
    private lateinit var tapIntent: PendingIntent

    /**
     * Applied to idSeventh; 0 counts as unset because of the `?: 0` fallback and the non-zero
     * checks.
     */
    private var backgroundColor: Int? = null

    // 1 = centered (default), 2 = left with settings icon, 3 = bottom text, 4 = splitted
    private var layoutType: Int = 1

    /**
     * Layout 2 reads the icon and background, and layout 4 reads the text; setSettingsIntent
     * always sets the intent and tracking name together.
     */
    private var settingsIcon: Bitmap? = null
    private var settingsBackgroundColor: Int? = null
    private var settingsTrackingName: String? = null
    private var settingsIntent: PendingIntent? = null

    /** Splitted layout **/
    private var settingsText: String? = null

    /**
     * Preferred over title in the big view when non-empty.
     */
    private var expandedTitle: String? = null

    /**
     * Set together with its tracking name by setExpandedTapIntent; when absent, idFifth taps fall
     * back to tapIntent and tapTrackingName.
     */
    private var expandedTapIntent: PendingIntent? = null
    private var expandedTapTrackingName: String? = null

    /** Bottom Text and Splitted layout **/
    private var expandedImage: Bitmap? = null

    /**
     * Passed unchanged, null included, to makeCircularBitmapWithBackground when image is rounded.
     */
    private var imageCornerRadius: Int? = null

    /**
     * Parses the text as HTML and removes its foreground and background color spans.
     */
    private fun String.formatHtml(): Spanned {
        return parseAsHtml().removeColorSpans()
    }

    /**
     * Removes foreground and background color spans, other formatting is preserved.
     */
    private fun Spanned.removeColorSpans(): Spanned {
        // A SpannableString is needed because removeSpan works only on mutable spans.
        val string = SpannableString.valueOf(this)
        val length = string.length
        // Querying with Any::class.java over 0..length returns every span, and the instance check
        // then picks out just the two color types.
        for (span in string.getSpans(0, length, Any::class.java)) {
            if (span is ForegroundColorSpan || span is BackgroundColorSpan) {
                string.removeSpan(span)
            }
        }
        return string
    }

    /**
     * Builds the notification in its expanded or collapsed form.
     */
    @Suppress("ComplexMethod")
    fun build(): TrackingNotification {
        // Runs first, so a misconfigured layout 2 fails before any builder or RemoteViews exist.
        validateSettingsIntent()

        // Only the fixed Parameters go into the tracking builder; everything else comes from the
        // setter fields.
        val builder = TrackingNotificationData.Builder(
            parameters.trayIcon,
            parameters.screenTrackingName,
            parameters.channelId,
            parameters.safeGuardInfo,
            parameters.trackingInfo
        )

        return if (expanded) buildExpanded(builder) else buildCollapsed(builder)
    }

    /**
     * Collapsed mode
     */
    @Suppress("ComplexMethod")
    private fun buildCollapsed(builder: TrackingNotification.Builder): TrackingNotification {

        // Null when no image was set, and then idEighth keeps whatever visibility its layout
        // defines.
        val circularImage = image?.let { with(BitmapUtils) { it.makeCircularBitmapWithBackground(context, imageCornerRadius) } }
        // Unlike in buildExpanded, the icon here is circular and sized by iconSize.
        val icon = this.resolveIcon()

        val collapsedLayout = RemoteViews(context.packageName, R.layout.layoutFourth)

        circularImage?.let {
            collapsedLayout.setViewVisibility(R.id.idEighth, View.VISIBLE)
            collapsedLayout.setImageViewBitmap(R.id.idEighth, circularImage)
        }
        icon?.let {
            collapsedLayout.setImageViewBitmap(R.id.idThird, icon)
        }

        // This path keeps HTML color spans in the collapsed texts, whereas buildExpanded strips
        // them via formatHtml.
        collapsedLayout.setTextViewText(R.id.idTitle, parameters.title.parseAsHtml())
        collapsedLayout.setTextViewText(R.id.idTenth, parameters.subtitle.parseAsHtml())

        bindTitle(collapsedLayout)

        // The big view reuses the same circular image and icon; isExpanded stays false, so its
        // texts keep their color spans as well.
        val expandedLayout = createRemoteViews(builder, circularImage, icon)

        val accentColor = accentColor ?: 0

        if (accentColor != 0) {
            collapsedLayout.setInt(R.id.idSecond, "setBackgroundColor", accentColor)
            expandedLayout.setInt(R.id.idSecond, "setBackgroundColor", accentColor)
        }

        // Add the frame layout click intent
        builder.addAction(R.id.idSecond, tapIntent, tapTrackingName)

        // For example, with only setTapIntent(p, "tap") called, both idSecond and idFifth fire p
        // tracked as "tap".
        val localExpandedTapIntent = expandedTapIntent
        if (localExpandedTapIntent == null) {
            builder.addAction(R.id.idFifth, tapIntent, tapTrackingName)
        } else {
            val localTrackingName = expandedTapTrackingName ?: tapTrackingName
            builder.addAction(R.id.idFifth, localExpandedTapIntent, localTrackingName)
        }

        addSettingsTap(builder)

        // Ongoing marks the notification as ongoing, auto-cancel removes it when it is tapped, and
        // only-alert-once keeps re-posts from alerting again.
        builder.setOngoing(true)
        builder.setCustomContentView(collapsedLayout)
        builder.setCustomBigContentView(expandedLayout)
        this.accentColor?.let {
            builder.setColor(it)
        }
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(true)

        return builder.build()
    }

    private fun addSettingsTap(builder: TrackingNotification.Builder) {
        // Local copies let the null checks smart-cast the mutable fields; the settings tap is
        // added only when both values are present.
        val localSettingsIntent = settingsIntent
        val localSettingsTrackingName = settingsTrackingName
        if (localSettingsIntent != null && localSettingsTrackingName != null) {
            builder.addAction(R.id.idNinth, localSettingsIntent, localSettingsTrackingName)
        }
    }

    private fun validateSettingsIntent() {
        // Only layout 2 demands both settings values; the other layout types may leave them null.
        if (layoutType == 2 && (settingsIntent == null || settingsTrackingName == null)) {
            throw IllegalStateException("Set the intent if the settings icon is enabled. Use setSettingsIntent()")
        }
    }

    /**
     * Sets the title of the remote views. If the text is null or empty, hides the title view.
     */
    private fun bindTitle(collapsedLayout: RemoteViews) {
        // The visibility is only ever set to GONE here, never back to VISIBLE, and backgroundColor
        // is still applied to idSeventh after it has been hidden.
        if (title.isNullOrEmpty()) {
            collapsedLayout.setViewVisibility(R.id.idSeventh, View.GONE)
        } else {
            collapsedLayout.setTextViewText(R.id.idFifth, title?.parseAsHtml())
        }

        val localBackgroundColor = backgroundColor ?: 0
        if (localBackgroundColor != 0) {
            collapsedLayout.setInt(R.id.idSeventh, "setBackgroundColor", localBackgroundColor)
        }
    }

    /**
     * Shows [text] in [viewId] and wires [intent]/[trackingName] to the view's tap - but only when all
     * three are provided.
     */
    private fun bindTextWithTap(
        builder: TrackingNotification.Builder,
        collapsedLayout: RemoteViews,
        viewId: Int,
        text: String?,
        intent: PendingIntent?,
        trackingName: String?
    ) {
        // An empty string counts as missing, so setSettingsText("") leaves idFourth untouched and
        // registers no tap.
        if (text.isNullOrEmpty() || intent == null || trackingName == null) {
            return
        }

        collapsedLayout.setViewVisibility(viewId, View.VISIBLE)
        builder.addAction(viewId, intent, trackingName)
        // formatHtml strips color spans regardless of the caller's isExpanded flag.
        collapsedLayout.setTextViewText(viewId, text.formatHtml())
    }

    /**
     * Applies the per-[layoutType] extras onto [collapsedLayout]. The splitted layout (4) wires up the
     * title and settings-text taps, the other layouts style the background and settings icon.
     */
    @Suppress("ComplexMethod")
    private fun applyLayoutExtras(
        builder: TrackingNotification.Builder,
        collapsedLayout: RemoteViews
    ) {
        // Set up the listener for two separate PendingIntents (layout 4)
        if (layoutType == 4) {
            // Set the intent for title
            val intent =
                if (expandedTapIntent != null) {
                    expandedTapIntent
                } else {
                    tapIntent
                }
            // Same fallback as in buildCollapsed: the expanded tap pair if set, otherwise the main
            // tap pair.
            val trackingName = if (expandedTapTrackingName != null) {
                expandedTapTrackingName
            } else {
                tapTrackingName
            }

            // Writes title, not expandedTitle, into idFifth, replacing the text createRemoteViews
            // set there just before, whenever title and a tap are both present.
            bindTextWithTap(builder, collapsedLayout, R.id.idFifth, title, intent, trackingName)

            // Set the intent for settings text
            bindTextWithTap(
                builder = builder,
                collapsedLayout = collapsedLayout,
                viewId = R.id.idFourth,
                text = settingsText,
                intent = settingsIntent,
                trackingName = settingsTrackingName
            )
        } else {
            // Set Background color
            val localBackgroundColor = backgroundColor ?: 0
            // Layouts 1–3 color idSeventh here; layout 4 leaves it alone.
            if (localBackgroundColor != 0) {
                collapsedLayout.setInt(R.id.idSeventh, "setBackgroundColor", localBackgroundColor)
            }
            // Only layout 2 receives the settings bitmap in idNinth and the settings background on
            // idFirst.
            if (layoutType == 2) {
                settingsIcon?.let {
                    collapsedLayout.setImageViewBitmap(R.id.idNinth, it)
                }
                // Set Settings icon background color
                val localSettingsBackgroundColor = settingsBackgroundColor ?: 0
                if (localSettingsBackgroundColor != 0) {
                    collapsedLayout.setInt(R.id.idFirst, "setBackgroundColor", localSettingsBackgroundColor)
                }
            }
        }
    }

    /**
     * Creates the expanded remote views for the Messaging notification.
     *
     * @param builder The TrackingNotification.Builder for creating tracking notification during notification construction.
     * @param expandedLayoutCircularImage The circular image to be displayed in the expanded remote views. Can be null.
     * @param expandedLayoutResourceIcon The resource icon to be displayed in the expanded remote views. Can be null.
     * @param isExpanded Whether the color spans are removed from the texts.
     * @return The created RemoteViews instance for the expanded remote views.
     */
    private fun createRemoteViews(
        builder: TrackingNotification.Builder,
        expandedLayoutCircularImage: Bitmap? = null,
        expandedLayoutResourceIcon: Bitmap? = null,
        isExpanded: Boolean = false
    ): RemoteViews {
        // Unlisted values such as 0 or 7 fall back to layoutDefault, the same as 1.
        val expandedLayout = when (layoutType) {
            2 -> RemoteViews(context.packageName, R.layout.layoutThird)
            4 -> RemoteViews(context.packageName, R.layout.layoutFifth)
            3 -> RemoteViews(context.packageName, R.layout.layoutSecond)
            1 -> RemoteViews(context.packageName, R.layout.layoutDefault)
            else -> RemoteViews(context.packageName, R.layout.layoutDefault)
        }

        // buildExpanded passes null for both bitmaps, so only the collapsed path shows them in the
        // big view.
        expandedLayoutCircularImage?.let {
            expandedLayout.setViewVisibility(R.id.idEighth, View.VISIBLE)
            expandedLayout.setImageViewBitmap(R.id.idEighth, expandedLayoutCircularImage)
        }
        if (expandedLayoutResourceIcon != null) {
            expandedLayout.setImageViewBitmap(R.id.idThird, expandedLayoutResourceIcon)
        }

        // isExpanded only decides whether color spans are stripped; the source text is the same
        // either way.
        val parsedTitle = parameters.title.parseAsHtml()
        expandedLayout.setTextViewText(R.id.idTitle, if (isExpanded) parsedTitle.removeColorSpans() else parsedTitle)

        // For example, setSubtitle(null) or setSubtitle("") shows parameters.subtitle, while
        // setSubtitle("<b>x</b>") shows a bold x.
        val parsedSubtitle = subtitle?.takeIf { it.isNotEmpty() }?.parseAsHtml() ?: parameters.subtitle.parseAsHtml()
        expandedLayout.setTextViewText(R.id.idTenth, if (isExpanded) parsedSubtitle.removeColorSpans() else parsedSubtitle)

        // Falls back to title when expandedTitle is null or empty; if both are empty, idSeventh is
        // hidden.
        val expandedTitle = expandedTitle?.takeIf { it.isNotEmpty() } ?: title
        if (expandedTitle.isNullOrEmpty()) {
            expandedLayout.setViewVisibility(R.id.idSeventh, View.GONE)
        } else {
            val parsedExpandedTitle = expandedTitle.parseAsHtml()
            expandedLayout.setTextViewText(R.id.idFifth, if (isExpanded) parsedExpandedTitle.removeColorSpans() else parsedExpandedTitle)
        }

        // Layout-4 taps are added to the builder here, before the callers add their own actions.
        applyLayoutExtras(builder, expandedLayout)

        val localExpandedImage = expandedImage
        // Only layouts 3 and 4 put expandedImage into idSixth; other layouts ignore it.
        if (layoutType == 4 || layoutType == 3) {
            if (localExpandedImage != null) {
                expandedLayout.setImageViewBitmap(R.id.idSixth, localExpandedImage)
            }
        }
        return expandedLayout
    }

    /**
     * Builds the notification with a decorated custom view style. The root view gets the tap intent.
     */
    @Suppress("LongMethod", "ComplexMethod")
    fun buildExpanded(builder: TrackingNotification.Builder): TrackingNotification {
        // This path uses layoutFirst as the collapsed view, unlike the layoutFourth used by
        // buildCollapsed.
        val collapsedLayout = RemoteViews(context.packageName, R.layout.layoutFirst)

        // The icon is loaded at resource size and not made circular; iconSize plays no part here.
        val localCustomIcon = customIcon ?: BitmapUtils.loadResourceBitmap(parameters.trayIcon, context)

        if (localCustomIcon != null) {
            collapsedLayout.setViewVisibility(R.id.idThird, View.VISIBLE)
            collapsedLayout.setImageViewBitmap(R.id.idThird, localCustomIcon)
        }

        collapsedLayout.setTextViewText(R.id.idTitle, parameters.title.formatHtml())
        collapsedLayout.setTextViewText(R.id.idTenth, parameters.subtitle.formatHtml())

        // Here idSecond gets a tap directly, and layout 2 gets its settings tap; the expanded tap
        // pair is registered only through the layout-4 extras.
        builder.addAction(R.id.idSecond, tapIntent, tapTrackingName)

        if (layoutType == 2) {
            addSettingsTap(builder)
        }

        // For expanded notification, we strip the color spans from the texts
        val expandedLayout = createRemoteViews(builder, null, null, true)

        // DecoratedCustomViewStyle lets the system draw its standard frame around the custom
        // views; accentColor is not applied on this path.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setOngoing(true)
        builder.setCustomContentView(collapsedLayout)
        builder.setCustomBigContentView(expandedLayout)
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(true)

        return builder.build()
    }

    /**
     * Loads the icon shown on the left: the custom [customIcon] if set, else the tray icon resource,
     * rendered as a circular bitmap of [iconSize].
     */
    private fun resolveIcon(): Bitmap? {
        // Copying into locals lets the null check smart-cast the mutable field.
        val localBitmap = customIcon
        val localIconSize = iconSize
        if (localBitmap != null) {
            return with(BitmapUtils) { localBitmap.makeCircularBitmap(context, localIconSize) }
        }
        return BitmapUtils.loadCircularResourceBitmap(parameters.trayIcon, context, localIconSize)
    }

    /**
     * Sets image corner radius.
     */
    fun setImageCornerRadius(
        cornerRadius: Int
    ): CustomNotificationBuilder {
        imageCornerRadius = cornerRadius
        return this
    }

    /**
     * Sets notification settings text. Notification must support this option.
     */
    fun setSettingsText(settingsText: String?): CustomNotificationBuilder {
        this.settingsText = settingsText
        return this
    }

    /**
     * Sets notification title. Notification must support this option.
     */
    fun setTitle(settingsText: String?): CustomNotificationBuilder {
        this.title = settingsText
        return this
    }

    /**
     * Sets notification expanded title. Notification must support this option.
     */
    fun setExpandedTitle(expandedTitle: String?): CustomNotificationBuilder {
        this.expandedTitle = expandedTitle
        return this
    }

    /**
     * Sets notification accent color.
     */
    fun setAccentColor(accentColor: Int): CustomNotificationBuilder {
        this.accentColor = accentColor
        return this
    }

    /**
     * Sets expanded image. Notification must support this option.
     */
    fun setExpandedImage(expandedImage: Bitmap?): CustomNotificationBuilder {
        this.expandedImage = expandedImage
        return this
    }

    /**
     * Sets notification layout type. Default value is 1.
     */
    fun setLayoutType(layoutType: Int): CustomNotificationBuilder {
        // There is no range check: values outside 1–4 get the default layout, and only 2 triggers
        // the settings-intent check in build().
        this.layoutType = layoutType
        return this
    }

    /**
     * Only resolveIcon reads this, so it affects the buildCollapsed path alone.
     */
    fun setIconSize(iconSize: Int): CustomNotificationBuilder {
        this.iconSize = iconSize
        return this
    }

    fun setCustomIcon(customIcon: Bitmap): CustomNotificationBuilder {
        this.customIcon = customIcon
        return this
    }

    fun setBackgroundColor(backgroundColor: Int): CustomNotificationBuilder {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setImage(image: Bitmap): CustomNotificationBuilder {
        this.image = image
        return this
    }

    fun setSubtitle(subtitle: String?): CustomNotificationBuilder {
        this.subtitle = subtitle
        return this
    }

    fun setExpanded(expanded: Boolean): CustomNotificationBuilder {
        this.expanded = expanded
        return this
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun setTapIntent(intent: PendingIntent, trackingName: String): CustomNotificationBuilder {
        tapIntent = intent
        tapTrackingName = trackingName
        return this
    }

    fun setSettingsIcon(settingsIcon: Bitmap): CustomNotificationBuilder {
        this.settingsIcon = settingsIcon
        return this
    }

    fun setSettingsBackgroundColor(backgroundColor: Int): CustomNotificationBuilder {
        settingsBackgroundColor = backgroundColor
        return this
    }

    /**
     * Required when layoutType is 2, otherwise build() throws IllegalStateException.
     */
    fun setSettingsIntent(intent: PendingIntent, trackingName: String): CustomNotificationBuilder {
        settingsIntent = intent
        settingsTrackingName = trackingName
        return this
    }

    fun setExpandedTapIntent(intent: PendingIntent, trackingName: String): CustomNotificationBuilder {
        expandedTapIntent = intent
        expandedTapTrackingName = trackingName
        return this
    }
}
