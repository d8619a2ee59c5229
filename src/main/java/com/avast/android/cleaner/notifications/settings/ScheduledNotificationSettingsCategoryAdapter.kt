/*
 * Adapts scheduled notification category items for the shared category-with-count list adapter. It
 * supplies each row's icon and title from the item's category, plus one string resource for the
 * enabled count. The base adapter decides how these resources are bound.
 */
package com.avast.android.cleaner.notifications.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.avast.android.cleaner.listAndGrid.adapter.FeatureCategoryWithItemCountAdapter
import com.avast.android.cleaner.model.FeatureCategoryItemWithItemCount
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotificationCategory
import com.avast.android.cleaner.translations.R

class ScheduledNotificationSettingsCategoryAdapter :
    FeatureCategoryWithItemCountAdapter<FeatureCategoryItemWithItemCount<ScheduledNotificationCategory>>() {

    /**
     * String resource the base adapter uses for the count text of every row.
     */
    @StringRes
    override val countTextRes: Int = R.string.scheduled_notifications_enabled_count

    @DrawableRes
    override fun getIconRes(item: FeatureCategoryItemWithItemCount<ScheduledNotificationCategory>): Int =
        item.category.iconRes

    @StringRes
    override fun getTitleRes(item: FeatureCategoryItemWithItemCount<ScheduledNotificationCategory>): Int =
        item.category.titleRes
}
