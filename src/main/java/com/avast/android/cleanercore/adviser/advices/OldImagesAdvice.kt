/*
 * Produces the card advising the user about old photos in the scanned group. createCardCore builds
 * a PhotosCard whose provider supplies the title from the photo count, the subtitle from their
 * total size, and the default file ordering. The card's button routes to the old-photos collection
 * filter, tagged with this advice class. The throws declaration passes on PhotosCard's
 * NotEnoughPhotosGiven.
 */
package com.avast.android.cleanercore.adviser.advices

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
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.FileItem

class OldImagesAdvice(group: AbstractGroup) : AbstractPhotosAdvice(group, ProjectApp.instance.getString(R.string.stringTwelfth)) {


    @Throws(PhotosCard.NotEnoughPhotosGiven::class)
    override fun createCardCore(context: Context): AdviceCard = PhotosCard(analyticsId, javaClass, context.getString(TranslationsR.string.stringViewPhotos),
            object : PhotosCard.PhotoProvider(group) {
                override fun formatSubtitle(count: Int, size: Long): String {
                    return context.getString(TranslationsR.string.stringSizeSubtitle,
                            ConvertUtils.formatSize(size))
                }

                override fun formatTitle(count: Int): String {
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument.
                    return context.resources.getQuantityString(TranslationsR.plurals.pluralsOldPhotos, count, count)
                }

                override fun getComparator(): Comparator<FileItem> {
                    // Unlike ScreenshotsAdvice, which orders by size, this advice uses the default
                    // comparator.
                    return MoreFileUtils.defaultComparator
                }
            }, object : PhotosCard.OnButtonClickedListener {
        override fun onButtonClicked(activity: AppCompatActivity) {
            openOldPhotos(activity)
        }
    })

    companion object {
        private fun openOldPhotos(activity: AppCompatActivity) {
            val params = Bundle(1)
            // The bundle carries only this advice's class under the ADVICE_CLASS key, alongside
            // the OLD_PHOTOS entry point.
            params.putSerializable("ADVICE_CLASS", OldImagesAdvice::class.java)
            MainActivityNavigator.openCollectionFilter(activity,
                    CollectionFilterRoute(FilterEntryPoint.OLD_PHOTOS, params))


        }
    }
}
