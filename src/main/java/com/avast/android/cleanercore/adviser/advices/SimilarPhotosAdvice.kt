/*
 * Builds the adviser card for a group of similar photos: a PhotosCard with a single button that
 * opens the similar-photos collection filter. The photo provider takes every item in the group and
 * orders them with the default file comparator. It formats a pluralized count as the card title
 * and the total size as the subtitle.
 */
package com.avast.android.cleanercore.adviser.advices

import com.avast.android.cleanercore.scanner.model.FileItem
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.PhotosCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleaner.translations.R as TranslationsR

class SimilarPhotosAdvice(group: AbstractGroup) : AbstractPhotosAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringFifth)
) {

    fun getAdviceType(): Int = 1

    /**
     * Declared to throw when the provider gives PhotosCard too few photos, so callers must handle
     * the case where no card is created.
     */
    @Throws(PhotosCard.NotEnoughPhotosGiven::class)
    override fun createCardCore(context: Context): AdviceCard =
        PhotosCard(
            title = analyticsId,
            adviceClass = SimilarPhotosAdvice::class.java,
            buttonText = context.getString(TranslationsR.string.similar_photos_advice_title),
            photoProvider = object : PhotosCard.PhotoProvider(group) {
                override fun getComparator(): Comparator<FileItem> = MoreFileUtils.defaultComparator

                // photosCount is both the plural selector and the format argument, so a count of 5
                // picks the matching plural form and prints 5.
                override fun formatTitle(photosCount: Int): String =
                    context.resources.getQuantityString(
                        TranslationsR.plurals.similar_photos_count, photosCount, photosCount)

                override fun formatSubtitle(photosCount: Int, photosTotalSize: Long): String =
                    context.getString(TranslationsR.string.similar_photos_size, ConvertUtils.formatSize(photosTotalSize))
            },
            listener = { activity ->
                openSimilarPhotos(this, activity)
            }
        )

    private companion object {
        private fun openSimilarPhotos(advice: SimilarPhotosAdvice, activity: AppCompatActivity) {
            val bundle = Bundle(1).apply {
                // advice::class.java is the runtime class, which for this final class is always
                // SimilarPhotosAdvice.
                putSerializable("ADVICE_CLASS", advice::class.java)
            }
            MainActivityNavigator.openCollectionFilter(
                activity,
                CollectionFilterRoute(
                    FilterEntryPoint.SIMILAR_PHOTOS,
                    bundle
                )
            )
        }
    }
}
