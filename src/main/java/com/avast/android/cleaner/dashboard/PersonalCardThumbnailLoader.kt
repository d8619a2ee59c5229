/*
 * Loads a drawable thumbnail for a category item by passing the activity and the item's groupItem
 * to the provider's thumbnail loader service.
 */
package com.avast.android.cleaner.dashboard

import android.app.Activity
import android.graphics.drawable.Drawable
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleanercore.scanner.model.CategoryItem

internal suspend fun personalCardThumbnailLoader(
    provider: DashboardCardProvider,
    activity: Activity,
    groupItem: CategoryItem
): Drawable {
    return provider.thumbnailLoaderService.loadThumbnail(activity, groupItem.groupItem)
}
