/*
 * Shows one cloud upload entry: its display name, an icon chosen by file suffix, and a status area
 * describing the upload. setData fills in the name and icon, then hands the item to bindCloudItem.
 * setCloudItem also calls bindCloudItem, refreshing just the status without touching the icon.
 * binding is created in onFinishInflate, so both methods may only be called on a view inflated
 * from XML after that point. The status is picked in the order uploading, failed, waiting, queued,
 * and each branch sets the subtitle, progress bar and close button to match.
 */
package com.avast.android.cleaner.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.api.model.CloudCategoryItem
import com.avast.android.cleaner.databinding.ItemCategoryGridCloudBinding
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleaner.view.ICategoryItemView
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.ui.R
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
@StabilityInferred(parameters = 0)
class CloudCategoryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ICategoryItemView {

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService
    private lateinit var binding: ItemCategoryGridCloudBinding
    private var categoryItem: CategoryItem? = null

    init {
        AppComponent.injectIntoApp(this)
    }

    private fun bindCloudItem(item: CloudCategoryItem) {
        setUploadingState(item.isUploading)
        // The close button appears only for items that are neither uploading nor failed, which
        // means waiting or queued ones.
        binding.btnClose.visibility = if (!item.isUploading && !item.isFailed) View.VISIBLE else View.GONE

        if (item.isUploading) {
            binding.firstText.text = context.resources.getString(
                com.avast.android.cleaner.translations.R.string.cloud_upload_in_progress,
                context.resources.getString(item.uploadableFileItem.cloudStorage.titleResId)
            )
            binding.prgCloud.progress = item.progress
            val timestamp = item.timestamp ?: 0
            // Only a positive timestamp is formatted into the second text line.
            binding.secondText.text = if (timestamp > 0) TimeFormatUtil.formatTimestamp(timestamp) else null
            // While uploading, the progress text takes the subtitle's place, so the subtitle is
            // hidden.
            binding.txtSubtitle.visibility = View.GONE
        } else if (item.isFailed) {
            val subtitle = context.resources.getString(com.avast.android.cleaner.translations.R.string.cloud_upload_error)
            showSubtitle(subtitle)
        } else if (item.isWaiting) {
            val subtitle = context.resources.getString(
                com.avast.android.cleaner.translations.R.string.cloud_upload_waiting,
                context.resources.getString(item.uploadableFileItem.cloudStorage.titleResId)
            )
            // Waiting is the only state drawn with the highlight color. The other states use
            // colorSubtitle.
            showSubtitle(subtitle, R.attr.colorSubtitleHighlight)
        } else {
            val subtitle = context.resources.getString(
                com.avast.android.cleaner.translations.R.string.cloud_upload_queued,
                context.resources.getString(item.uploadableFileItem.cloudStorage.titleResId)
            )
            showSubtitle(subtitle)
        }
    }

    private fun setUploadingState(uploading: Boolean) {
        binding.layoutUploadStatus.visibility = if (uploading) View.VISIBLE else View.GONE
        binding.prgCloud.visibility = if (uploading) View.VISIBLE else View.GONE

        // Resets the second line and the progress when not uploading, so a reused view does not
        // show a stale value.
        if (!uploading) {
            binding.secondText.text = null
            binding.prgCloud.progress = 0
        }
    }

    /**
     * Resolves the color attribute against the current theme on every call and makes the subtitle
     * visible.
     */
    private fun showSubtitle(subtitle: String, @AttrRes colorAttr: Int = R.attr.colorSubtitle) {
        with(binding.txtSubtitle) {
            visibility = View.VISIBLE
            setTextColor(AttrUtil.resolveThemeData(context, colorAttr))
            text = subtitle
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the already inflated children. Nothing else in the class works before this
        // runs.
        binding = ItemCategoryGridCloudBinding.bind(this)
    }

    override fun setData(item: CategoryItem) {
        categoryItem = item
        binding.fourthText.text = item.displayName

        val secondaryImageView = binding.imgIcon
        // This cast, and the one before bindCloudItem, throw ClassCastException unless the item is
        // a CloudCategoryItem holding a FileItem.
        val fileItem = item.groupItem as FileItem
        when {
            // Audio takes precedence over video and images. Anything without a known suffix gets
            // the generic file icon, centered and unscaled.
            fileItem.hasAnySuffix(FileTypeSuffix.AUDIO_SUFFIXES) -> {
                secondaryImageView.scaleType = ImageView.ScaleType.CENTER
                secondaryImageView.setImageResource(R.drawable.ic_audio)
            }

            fileItem.hasAnySuffix(FileTypeSuffix.VIDEO_SUFFIXES) ||
                fileItem.hasAnySuffix(FileTypeSuffix.IMAGE_SUFFIXES) -> {

                thumbnailLoaderService.loadThumbnail(
                    fileItem = item.groupItem,
                    thumbnailView = secondaryImageView
                )
            }

            else -> {
                secondaryImageView.scaleType = ImageView.ScaleType.CENTER
                secondaryImageView.setImageResource(R.drawable.ic_file)
            }
        }

        bindCloudItem(item as CloudCategoryItem)
    }

    override fun setOnClickOnCheckedViewListener(onAction: () -> Unit) {
        binding.btnClose.setOnClickListener { onAction() }
    }

    /**
     * Updates only the status area and leaves the name and icon set by setData.
     */
    fun setCloudItem(categoryItem: CloudCategoryItem) {
        bindCloudItem(categoryItem)
    }
}
