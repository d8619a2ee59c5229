/*
 * Copies a campaign notification and its action into a CustomNotificationBuilder, picking
 * different fields for the collapsed and expanded forms. applyNotification must run first: it sets
 * isExpanded, which applyAction and applyActionWithStyle read to choose their branch. Images are
 * applied only when their URL has a cached bitmap. A tap intent is attached only if the action's
 * PendingIntent resolved.
 */
@file:JvmName("CustomNotificationBuilderExtensionsKt")

package com.avast.android.campaigns.messaging.notification.extensions

import android.content.Context
import android.graphics.Bitmap
import com.avast.android.campaigns.messaging.notification.CustomNotificationBuilder
import com.avast.android.campaigns.model.Action
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.model.notifications.Notification
import com.avast.android.campaigns.tracking.Analytics

/**
 * A null action changes nothing. When collapsed, the icon and settings background come from the
 * action; when expanded, only its title becomes the settings text.
 */
fun CustomNotificationBuilder.applyAction(context: Context, action: Action?, analytics: Analytics, messaging: Messaging, requestCode: Int, actionTrackingName: String, extraMessagingId: String, extraOverlayId: String) {
    if (action != null) {
        if (!isExpanded()) {
            // collapsed action
            action.iconUrl.withCachedBitmap { bitmap ->
                applyIconBitmap(bitmap)
            }
            action.backgroundColor?.let {
                setSettingsBackgroundColor(it.toInt())
            }
        } else {
            // expanded action
            setSettingsText(action.title)
        }

        // createPendingIntent throws if the messaging lacks a campaign id or category, so the
        // caller gets an exception, not a notification without an intent.
        val pendingIntent = action.createPendingIntent(context, analytics, messaging, requestCode, extraMessagingId, extraOverlayId)
        // For example, a collapsed builder with no icon URL gets no intent even when one resolves.
        // A non-empty icon URL whose bitmap isn't cached still gets the intent.
        if (pendingIntent.isPresent && (!action.iconUrl.isNullOrEmpty() || isExpanded())) {
            // intent is applied only to collapsed notification with icon and in expanded notification
            setSettingsIntent(pendingIntent.get(), actionTrackingName)
        }
    }
}

private fun CustomNotificationBuilder.applyIconBitmap(bitmap: Bitmap) {
    // collapsed action only with icon
    setSettingsIcon(bitmap)
    setLayoutType(2)
}

fun CustomNotificationBuilder.applyNotification(notification: Notification, expanded: Boolean): Unit = with(notification) {
    this@applyNotification.setExpanded(expanded)
    if (expanded) {
        this@applyNotification.setLayoutType(4)
    }

    bodyExpanded?.let { this@applyNotification.setSubtitle(it) }
    backgroundColor?.let { this@applyNotification.setAccentColor(it.toInt()) }

    iconUrl.withCachedBitmap { bitmap ->
        applyLargeIconBitmap(bitmap)
    }

    iconBackground?.let { this@applyNotification.setIconSize(it.toInt()) }

    subIconUrl.withCachedBitmap { bitmap ->
        applyBadgeBitmap(bitmap)
    }

    subIconBackground?.let { this@applyNotification.setImageCornerRadius(it.toInt()) }

    // The big picture is applied last. On a collapsed builder it also sets its own layout type,
    // while in expanded mode no later layout type is set here after the one above.
    bigImageUrl.withCachedBitmap { bitmap ->
        applyBigPictureBitmap(expanded, bitmap)
    }
}

private fun CustomNotificationBuilder.applyBigPictureBitmap(expanded: Boolean, bitmap: Bitmap) {
    setExpandedImage(bitmap)
    if (!expanded) {
        // collapsed notification needs its own layout to show the big picture
        setLayoutType(3)
    }
}

private fun CustomNotificationBuilder.applyLargeIconBitmap(bitmap: Bitmap) =
    setCustomIcon(bitmap)

/**
 * This styled variant always sets the action title. When collapsed, it also sets the expanded
 * title and the background color; a null action does nothing.
 */
fun CustomNotificationBuilder.applyActionWithStyle(context: Context, action: Action?, analytics: Analytics, messaging: Messaging, requestCode: Int, actionTrackingName: String, extraMessagingId: String, extraOverlayId: String) {
    if (action != null) {
        setTitle(action.title)
        if (!isExpanded()) {
            // collapsed action
            setExpandedTitle(action.titleExpanded)

            action.backgroundColor?.let {
                setBackgroundColor(it.toInt())
            }
        }

        val pendingIntent = action.createPendingIntent(context, analytics, messaging, requestCode, extraMessagingId, extraOverlayId)
        if (pendingIntent.isPresent && (!action.title.isNullOrEmpty() || isExpanded())) {
            // intent is applied only to collapsed notification with title and in expanded notification
            setExpandedTapIntent(pendingIntent.get(), actionTrackingName)
        }
    }
}

private fun CustomNotificationBuilder.applyBadgeBitmap(bitmap: Bitmap) =
    setImage(bitmap)
