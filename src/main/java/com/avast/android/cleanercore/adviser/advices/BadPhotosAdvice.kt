/*
 * Advice for bad photos: it builds a PhotosCard over the group's photos, ordered by
 * MoreFileUtils.defaultComparator, with the photo count as title and the total formatted size as
 * subtitle. Its button opens the collection filter at the BAD_PHOTOS entry point and passes this
 * class under the ADVICE_CLASS key.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import android.os.Bundle
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.PhotosCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup

/**
 * The analytics id is read from a string resource through ProjectApp.instance at construction, so
 * the application instance must already exist when this advice is created.
 */
class BadPhotosAdvice(group: AbstractGroup) : AbstractPhotosAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringTenth),
) {
    /**
     * Raises priority above the base default of 0.
     */
    override val priority = 1

    /**
     * May propagate PhotosCard.NotEnoughPhotosGiven from building the card, so callers of
     * createCardCore must handle it.
     */
    @Throws(PhotosCard.NotEnoughPhotosGiven::class)
    override fun createCardCore(context: Context): AdviceCard = PhotosCard(
        analyticsId,
        BadPhotosAdvice::class.java,
        context.getString(
            TranslationsR.string.stringBadPhotosTitle
        ),
        photoProvider = object : PhotosCard.PhotoProvider(group) {
            override fun getComparator() = MoreFileUtils.defaultComparator

            // photoCount is ignored here. Only totalSize appears, formatted by
            // ConvertUtils.formatSize.
            override fun formatSubtitle(photoCount: Int, totalSize: Long): String {
                return context.getString(
                    TranslationsR.string.stringPhotosSize, ConvertUtils.formatSize(
                        totalSize
                    )
                )
            }

            // photoCount is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 selects the singular text with 1 inserted.
            override fun formatTitle(photoCount: Int): String {
                return context.resources.getQuantityString(
                    TranslationsR.plurals.photosCount,
                    photoCount,
                    photoCount
                )
            }
        },
        listener = { activity ->
            MainActivityNavigator.openCollectionFilter(
                activity,
                CollectionFilterRoute(
                    filterEntryPoint = FilterEntryPoint.BAD_PHOTOS,
                    bundle = Bundle(1).apply {
                        // Bundle(1) is sized for this single entry. The class object is stored as
                        // a Serializable.
                        putSerializable(
                            "ADVICE_CLASS",
                            BadPhotosAdvice::class.java
                        )
                    },
                )
            )
        }
    )
}
