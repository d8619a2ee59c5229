/*
 * Provides an advice over a video group that reuses the photo card. createCardCore builds a
 * PhotosCard whose provider sorts by file size, then formats a pluralised count title and a
 * subtitle with the formatted total size. The card's button listener calls openLargeVideos, which
 * opens the LARGE_VIDEOS collection filter with this advice's class in the arguments.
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
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup

class VideosAdvice(group: AbstractGroup) : AbstractPhotosAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringVideosAdvice)
) {

    @Throws(PhotosCard.NotEnoughPhotosGiven::class)
    override fun createCardCore(context: Context): AdviceCard {
        return PhotosCard(
            analyticsId,
            VideosAdvice::class.java,
            context.getString(com.avast.android.cleaner.translations.R.string.stringVideosTitle),
            object : PhotosCard.PhotoProvider(group) {

                // Items are ordered by the size comparator from MoreFileUtils, so larger videos
                // sort by size rather than by date or name.
                override fun getComparator() = MoreFileUtils.sizeComparator

                override fun formatTitle(videosCount: Int): String {
                    // videosCount is passed twice: once to choose the plural form (1 vs 5 picks
                    // different entries) and once as the value formatted into that string.
                    return context.resources.getQuantityString(
                        com.avast.android.cleaner.translations.R.plurals.pluralsVideosTitle,
                        videosCount,
                        videosCount
                    );
                }

                override fun formatSubtitle(videosCount: Int, videosSize: Long): String {
                    // Only the formatted total size goes into the subtitle.
                    return context.getString(
                        com.avast.android.cleaner.translations.R.string.stringVideosSubtitle,
                        ConvertUtils.formatSize(videosSize)
                    );
                }
            },
            PhotosCard.OnButtonClickedListener {
                // The SAM lambda receives the AppCompatActivity from the card as it.
                openLargeVideos(it)
            }
        )
    }

    private fun openLargeVideos(activity: AppCompatActivity) {
        // The capacity of 1 matches the single entry put next; Class is Serializable, so
        // putSerializable accepts the advice class under the same "ADVICE_CLASS" key other advices
        // use.
        val args = Bundle(1)
        args.putSerializable("ADVICE_CLASS", VideosAdvice::class.java)

        MainActivityNavigator.openCollectionFilter(
            activity,
            CollectionFilterRoute(
                FilterEntryPoint.LARGE_VIDEOS, args
            )
        )
    }
}
