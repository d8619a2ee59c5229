/*
 * Cross-promotion dashboard card holding an order value and Int ids for its text and image. It
 * also carries an optional UTM link, an optional purchase origin, and callbacks for being shown
 * and for action clicks.
 */
package com.avast.android.cleaner.dashboard.card

import android.net.Uri

import android.app.Activity

import com.avast.android.cleaner.subscription.PurchaseOrigin

data class XPromoCard(
    val order: Long,
    val title: Int,
    val description: Int,
    val btnTitle: Int,
    val imgSource: Int,
    val utmLink: Uri? = null,
    val purchaseOrigin: PurchaseOrigin? = null,
    val onCardShown: () -> Unit,
    val onActionButtonClicked: suspend (activity: Activity) -> Unit,
) : AbstractDashboardCard()
