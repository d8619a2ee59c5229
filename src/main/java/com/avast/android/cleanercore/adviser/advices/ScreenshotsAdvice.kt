/*
 * Produces the card advising the user about screenshots in the scanned group. Its PhotosCard
 * provider titles the card with a pluralized screenshot count, shows the total size in the
 * subtitle, and orders the files with the size comparator. The button opens the screenshots
 * collection filter with this advice's class in a bundle. Priority is overridden to 1.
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

class ScreenshotsAdvice(group: AbstractGroup) : AbstractPhotosAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringTwentySixth)
) {

    override val priority = 1

    @Throws(PhotosCard.NotEnoughPhotosGiven::class)
    override fun createCardCore(context: Context): AdviceCard {
        return PhotosCard(
            analyticsId, javaClass, context.getString(TranslationsR.string.stringViewPhotos),
            object : PhotosCard.PhotoProvider(group) {
                override fun formatTitle(count: Int): String {
                    // getQuantityString picks the plural form from count and also substitutes
                    // count into the text, so 1 and 5 screenshots select different forms.
                    return context.resources.getQuantityString(TranslationsR.plurals.pluralsScreenshots, count, count)
                }

                override fun formatSubtitle(count: Int, size: Long): String {
                    return context.getString(TranslationsR.string.stringSizeSubtitle, ConvertUtils.formatSize(size))
                }

                override fun getComparator(): Comparator<FileItem> {
                    // Orders by size instead of using the default comparator chosen by the
                    // old-photos advice.
                    return MoreFileUtils.sizeComparator
                }
            },
            object : PhotosCard.OnButtonClickedListener {
                override fun onButtonClicked(activity: AppCompatActivity) {
                    openScreenshots(activity)
                }
            })
    }

    companion object {
        private fun openScreenshots(activity: AppCompatActivity) {
            val params = Bundle(1)
            // Bundle(1) only sizes the bundle for its single entry; the bundle still grows if more
            // entries are added.
            params.putSerializable("ADVICE_CLASS", ScreenshotsAdvice::class.java)

            MainActivityNavigator.openCollectionFilter(
                activity,
                CollectionFilterRoute(FilterEntryPoint.SCREENSHOTS, params)
            )
        }
    }
}
