/*
 * Shows a dashboard card for large videos. setVideos switches between an empty state and a summary
 * with count, total size and up to three thumbnails, and sets one spoken label for the clickable
 * area. The binding is inflated when the property is initialized, before the init block injects
 * the thumbnail loader and navigator that the thumbnail and click paths rely on. setVideos may be
 * called repeatedly: it hides every thumbnail slot first, then reloads only the slots the current
 * list fills.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.findNavController
import com.avast.android.cleaner.databinding.ViewLargeVideoBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.thumbnail.CustomFallback
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.translations.R as translationsR
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.FileItem
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class MediaDashboardLargeVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var thumbnailService: ThumbnailLoaderService

    @Inject
    lateinit var navigator: Navigator

    /**
     * Inflates the layout with this view as parent, so the child views exist as soon as the
     * constructor runs.
     */
    private val binding = ViewLargeVideoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the lateinit fields; using thumbnailService or navigator before this would throw.
        AppComponent.injectIntoApp(this)

        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * The whole summary area gets one spoken label, the count followed by the summary, e.g. "4"
     * then the plural text; when the list is empty the count is empty, so the label starts with a
     * space.
     */
    private fun setAccessibilitySummary(summary: String, itemCount: String) = binding.thirdLayout.apply {
        contentDescription = "$itemCount $summary"

        setAccessibilityDescription(ClickContentDescription.OpenList)
    }

    /**
     * The slot is made visible here because hideThumbnails leaves every slot INVISIBLE; the video
     * placeholder drawable is passed as the fallback.
     */
    private fun loadThumbnail(imageView: ImageView, videoItem: FileItem) = imageView.apply {
        visibility = View.VISIBLE
        scaleType = ImageView.ScaleType.CENTER
        thumbnailService.load(
            videoItem,
            this,
            fallback = CustomFallback(com.avast.android.ui.R.drawable.ui_ic_placeholder_video)
        )
    }

    private fun hideThumbnails() {
        // INVISIBLE rather than GONE keeps the slots' space, so the row layout does not shift when
        // fewer than three videos exist.
        binding.firstVideoThumbnail.visibility = View.INVISIBLE
        binding.secondVideoThumbnail.visibility = View.INVISIBLE
        binding.thirdVideoThumbnail.visibility = View.INVISIBLE
    }

    private fun onVideoClick(larger: MediaDashboardLargeVideoView, view: View) {
        larger.openLargeVideoList()
    }

    private fun openLargeVideoList() {
        // findNavController searches this view and its ancestors, so the view must sit inside a
        // navigation host when it is tapped.
        navigator.navigate(findNavController(), CollectionFilterRoute(FilterEntryPoint.LARGE_VIDEOS))
    }

    fun setVideos(videoList: List<FileItem>) {
        val isEmpty = videoList.isEmpty()
        val isVideoView = !isEmpty
        binding.largeVideoTitleLayout.visibility = if (isVideoView) View.VISIBLE else View.GONE

        binding.largeVideoEmptyTitleLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.videoEmptyBubble.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.thumbUp.visibility = if (isEmpty) View.VISIBLE else View.GONE

        // The summary area is enabled only when there are videos to open.
        binding.thirdLayout.isEnabled = isVideoView

        val videoSummary: String
        val videosCount: String

        if (isEmpty) {
            // Quantity 2 selects the plural form even though no videos exist, and no count is
            // shown.
            val quantityString = context.resources.getQuantityString(translationsR.plurals.media_dashboard_large_videos, 2)
            videoSummary = "$quantityString, ${binding.firstText.text}."
            binding.secondText.text = quantityString
            videosCount = ""
        } else {
            videoSummary = context.resources.getQuantityString(translationsR.plurals.media_dashboard_large_videos, videoList.size)
            binding.fourthText.text = videoSummary
            // The count is formatted with the default locale.
            videosCount = String.format("%d", videoList.size)
            binding.thirdText.text = videosCount

            // Sizes are summed in a Long; e.g. items of 300 and 200 give 500, which formatSize
            // turns into display text.
            var videosSize = 0L
            videoList.forEach { videoFile ->
                videosSize += videoFile.size
            }
            binding.fifthText.text = ConvertUtils.formatSize(videosSize)

            // The listener is attached only on the non-empty path.
            binding.thirdLayout.setOnClickListener { onVideoClick(this, it) }
        }

        hideThumbnails()
        // Only the first three videos get a thumbnail; for 5 videos the else branch loads indexes
        // 0 to 2 and the rest count only toward the totals.
        when (videoList.size) {
            0 -> { /* does nothing, empty view is shown */ }
            1 -> {
                val firstVideo = videoList[0]
                loadThumbnail(binding.firstVideoThumbnail, firstVideo)
            }
            2 -> {
                val firstVideo = videoList[0]
                loadThumbnail(binding.firstVideoThumbnail, firstVideo)

                val secondVideo = videoList[1]
                loadThumbnail(binding.secondVideoThumbnail, secondVideo)
            }
            else -> {
                val firstVideo = videoList[0]
                loadThumbnail(binding.firstVideoThumbnail, firstVideo)

                val secondVideo = videoList[1]
                loadThumbnail(binding.secondVideoThumbnail, secondVideo)

                val thirdVideo = videoList[2]
                loadThumbnail(binding.thirdVideoThumbnail, thirdVideo)
            }
        }

        // Runs for both states, after the texts it reads have been set.
        setAccessibilitySummary(videoSummary, videosCount)
    }
}
