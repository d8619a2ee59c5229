/*
 * Fills a dashboard card with four photo groups (similar, bad, sensitive and old), showing each
 * group's total byte size, a strip of thumbnails and a tap target that opens a filtered collection
 * screen. setImages is the single entry point. It shows or hides the analysis-only views from the
 * settings flag, builds an ImageGroupInfo per group, flags the largest one, then hands each group
 * to its own setter. The similar and bad groups are built only while photo analysis is enabled;
 * the sensitive and old groups are always filled. Taps go through companion helpers that call the
 * injected navigator with the tapped container's nav controller.
 */
package com.avast.android.cleaner.view

import net.torvador.easyAnvil.core.injectors.injectIntoApp
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.avast.android.cleaner.databinding.ViewPhotoAnalysisBinding
import com.avast.android.cleaner.fragment.viewmodel.PhotoAnalysisSegmentViewModel
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.ui.enums.ColorStatus
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent

@Injected
class MediaDashboardPhotoAnalysisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout during construction, so the child views exist before
     * init runs and before any setter is called.
     */
    private val binding = ViewPhotoAnalysisBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lateinit, so reading settings or navigator before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read from settings on every access and never cached. setImages and updateDialogLayout each
     * read it again, so a changed setting shows up on the next setImages call.
     */
    val isPhotoAnalysisEnabled: Boolean
        get() = settings.isPhotoAnalysisEnabled

    init {
        // Runs during construction, before any caller can reach setImages or a click handler.
        AppComponent.injectIntoApp(this)
    }

    val photoAnalysisBinding: ViewPhotoAnalysisBinding
        get() = binding

    fun setImages(photoAnalysisGroups: PhotoAnalysisSegmentViewModel.PhotoAnalysisGroups) {
        // Visibility is set first, which also swaps the info dialog layout. With analysis off,
        // only the sensitive and old containers remain visible.
        setPhotoAnalysisViewsVisible(isPhotoAnalysisEnabled)

        // The size and click state of the similar group come from similar.fileItems, while its
        // thumbnails come from similar.images inside setSimilarImages.
        val similarImages = if (isPhotoAnalysisEnabled) createGroupInfo(photoAnalysisGroups.similar.fileItems) else null
        val badPhotosImages = if (isPhotoAnalysisEnabled) createGroupInfo(photoAnalysisGroups.bad) else null
        val sensitiveImages = createGroupInfo(photoAnalysisGroups.sensitive)
        val oldImages = createGroupInfo(photoAnalysisGroups.old)

        // Only non-null groups compete. Sensitive and old are always present, so the list is never
        // empty and exactly one group gets the critical color. Example: if every group sums to 0,
        // similar is marked, because maxByOrNull keeps the first of equal maxima. With analysis
        // off, sensitive wins that tie.
        markBiggestGroup(listOfNotNull(similarImages, badPhotosImages, sensitiveImages, oldImages))
        // images
        similarImages?.apply {
            setSimilarImages(this, photoAnalysisGroups.similar.images)
        }
        badPhotosImages?.apply {
            setBadImages(this)
        }
        setSensitiveImages(sensitiveImages)
        setOldImages(oldImages)
    }

    private fun createGroupInfo(imageList: List<FileItem>): ImageGroupInfo {
        // Sums FileItem.size over the list, so an empty list yields 0. The group starts unmarked
        // until markBiggestGroup runs.
        val imagesSize = imageList.sumOf { item -> item.size }
        return ImageGroupInfo(imageList, imagesSize, false)
    }

    private fun markBiggestGroup(imageGroups: List<ImageGroupInfo>) {
        // Mutates the chosen group's biggestValue in place, which is why the field is a var and
        // why the setters must run after this call.
        imageGroups.maxByOrNull { it.size }?.apply {
            biggestValue = true
        }
    }

    /**
     * Unlike the other setters, this one takes thumbnails from the separate images list, while
     * size and clickability follow group.fileItems.
     */
    private fun setSimilarImages(group: ImageGroupInfo, images: List<FileItem>) {
        with(binding.similarPhotos) {
            title = ConvertUtils.formatSize(group.size)
            bubbleColor = if (group.biggestValue) ColorStatus.CRITICAL else ColorStatus.LIGHT
            subTitle = context.getString(R.string.clean_photo_dashboard_similar)
            setImages(images)
            // An empty group still shows its size and thumbnails, but it is made non-clickable
            // instead of getting a listener, so no empty filtered list is offered.
            if (group.fileItems.isNotEmpty()) {
                setOnClickListener {
                    openSimilarPhotos(this@MediaDashboardPhotoAnalysisView, this, it)
                }
                setAccessibilityDescription(ClickContentDescription.OpenList)
            } else {
                isClickable = false
            }
        }
    }

    /**
     * Fills the badPhotos container the same way, taking both thumbnails and size from
     * group.fileItems.
     */
    private fun setBadImages(group: ImageGroupInfo) {
        with(binding.badPhotos) {
            title = ConvertUtils.formatSize(group.size)
            bubbleColor = if (group.biggestValue) ColorStatus.CRITICAL else ColorStatus.LIGHT
            subTitle = context.getString(R.string.clean_photo_dashboard_blurry)
            setImages(group.fileItems)
            if (group.fileItems.isNotEmpty()) {
                setOnClickListener {
                    openBadPhotos(this@MediaDashboardPhotoAnalysisView, this, it)
                }
                setAccessibilityDescription(ClickContentDescription.OpenList)
            } else {
                isClickable = false
            }
        }
    }

    /**
     * Sensitive photos go into thirdImagesContainer, so the container names follow screen
     * position, not content.
     */
    private fun setSensitiveImages(group: ImageGroupInfo) {
        with(binding.thirdImagesContainer) {
            title = ConvertUtils.formatSize(group.size)
            bubbleColor = if (group.biggestValue) ColorStatus.CRITICAL else ColorStatus.LIGHT
            subTitle = context.getString(R.string.clean_photo_dashboard_sensitive)
            setImages(group.fileItems)
            if (group.fileItems.isNotEmpty()) {
                setOnClickListener {
                    openSensitivePhotos(this@MediaDashboardPhotoAnalysisView, this, it)
                }
                setAccessibilityDescription(ClickContentDescription.OpenList)
            } else {
                isClickable = false
            }
        }
    }

    /**
     * Old photos go into secondImagesContainer and, like sensitive ones, are filled whether or not
     * photo analysis is enabled.
     */
    private fun setOldImages(group: ImageGroupInfo) {
        with(binding.secondImagesContainer) {
            title = ConvertUtils.formatSize(group.size)
            bubbleColor = if (group.biggestValue) ColorStatus.CRITICAL else ColorStatus.LIGHT
            subTitle = context.getString(R.string.clean_photo_dashboard_old)
            setImages(group.fileItems)
            if (group.fileItems.isNotEmpty()) {
                setOnClickListener {
                    openOldPhotos(this@MediaDashboardPhotoAnalysisView, this, it)
                }
                setAccessibilityDescription(ClickContentDescription.OpenList)
            } else {
                isClickable = false
            }
        }
    }

    /**
     * Only the bad, similar and header views are toggled; the sensitive and old containers stay
     * visible in both modes.
     */
    private fun setPhotoAnalysisViewsVisible(visible: Boolean) {
        binding.badPhotos.isVisible = visible
        binding.similarPhotos.isVisible = visible
        binding.header.isVisible = visible
        updateDialogLayout()
    }

    /**
     * Picks the info dialog layout from the current setting: the analysis info layout when
     * enabled, the older variant otherwise.
     */
    private fun updateDialogLayout() {
        binding.infoItem.setDialogContent(if (isPhotoAnalysisEnabled) com.avast.android.cleaner.R.layout.media_dashboard_photo_analysis_info else com.avast.android.cleaner.R.layout.media_dashboard_photo_analysis_info_old)
    }

    /**
     * Holds one group's files, their summed byte size and whether it is the largest group.
     * biggestValue is the only mutable field.
     */
    data class ImageGroupInfo(
        val fileItems: List<FileItem>,
        val size: Long,
        var biggestValue: Boolean,
    )

    /**
     * Each opener navigates with the nav controller found from the tapped container and a
     * CollectionFilterRoute whose entry point matches that container's group.
     */
    companion object {
        private fun openBadPhotos(
            view: MediaDashboardPhotoAnalysisView,
            container: ImagesContainerView,
            v: View,
        ) {
            view.navigator.navigate(container.findNavController(), CollectionFilterRoute(FilterEntryPoint.BAD_PHOTOS))
        }

        private fun openOldPhotos(
            view: MediaDashboardPhotoAnalysisView,
            container: ImagesContainerView,
            v: View,
        ) {
            view.navigator.navigate(container.findNavController(), CollectionFilterRoute(FilterEntryPoint.OLD_PHOTOS))
        }

        private fun openSimilarPhotos(
            view: MediaDashboardPhotoAnalysisView,
            container: ImagesContainerView,
            v: View,
        ) {
            view.navigator.navigate(container.findNavController(), CollectionFilterRoute(FilterEntryPoint.SIMILAR_PHOTOS))
        }

        private fun openSensitivePhotos(
            view: MediaDashboardPhotoAnalysisView,
            container: ImagesContainerView,
            v: View,
        ) {
            view.navigator.navigate(container.findNavController(), CollectionFilterRoute(FilterEntryPoint.SENSITIVE_PHOTOS))
        }
    }


}
