/*
 * Shows one CategoryItem as a grid cell: the title is its formatted size and the image is a
 * thumbnail fetched through the injected ThumbnailLoaderService. Injection runs in init, so the
 * service is ready before setData. setData must run before anything that reads categoryItem, such
 * as the video and audio checks. Checkbox clicks and the checked flag go through the
 * ICategoryItemView methods, which also keep the accessibility labels in step with the checked
 * state.
 */
package com.avast.android.cleaner.view.recyclerview

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.ktextensions.toBitmapDrawable
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.ICategoryItemView
import com.avast.android.cleanercore.scanner.FileType
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.ui.view.grid.GridItemView
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import dev.zacsweers.metro.HasMemberInjections
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
@HasMemberInjections
@StabilityInferred(parameters = 0)
open class CategoryGridItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridItemView(context, attrs, defStyleAttr), ICategoryItemView {

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService
    private lateinit var categoryItem: CategoryItem
    /**
     * Mirrors the last value passed to setViewChecked, so the select or unselect accessibility
     * label can be chosen.
     */
    private var isViewChecked = false
    /**
     * Inflated and rendered once per view, and only when a video thumbnail first fails to load.
     */
    private val videoIcon by lazy { createVideoIcon(context) }

    init {
        AppComponent.injectIntoApp(this)
    }

    private fun isAudio() = FileType.AUDIO.isTypeOf(categoryItem.groupItem.path)
    private fun isVideo() = FileType.VIDEO.isTypeOf(categoryItem.groupItem.path)

    private fun updateSelectAccessibility() {
        findViewById<View>(com.avast.android.ui.R.id.checkbox_area).setAccessibilityDescription(
            if (isViewChecked) ClickContentDescription.UnselectItem() else ClickContentDescription.SelectItem()
        )
    }

    /**
     * Video is tested before audio, and any other path is labelled as other. The title is the
     * formatted size passed in by setData.
     */
    private fun updateContentDescription(title: String) {
        val description =
            if (isVideo()) resources.getString(com.avast.android.cleaner.translations.R.string.file_type_video)
            else if (isAudio()) resources.getString(com.avast.android.cleaner.translations.R.string.file_type_audio)
            else resources.getString(com.avast.android.cleaner.translations.R.string.file_type_other)
        contentDescription = resources.getString(
            com.avast.android.cleaner.translations.R.string.item_content_description,
            description,
            title
        )

        setAccessibilityDescription(ClickContentDescription.Open)
    }

    override fun setCheckboxVisibility(visibility: Int) {
        findViewById<View>(com.avast.android.ui.R.id.checkbox).visibility = visibility
    }

    override fun setData(item: CategoryItem) {
        categoryItem = item
        val title = ConvertUtils.formatBytes(item.size)

        setTitle(title)
        // Clears the icon left by a previous item while the new thumbnail loads. If loading fails,
        // video files get the rendered video icon and all other files stay empty.
        setIcon(null)

        thumbnailLoaderService.loadThumbnail(
            fileItem = item.groupItem,
            thumbnailView = getImage(),
            onLoadFailed = { setIcon(if (isVideo()) videoIcon else null) }
        )
        updateContentDescription(title)
    }

    override fun setOnClickOnCheckedViewListener(onAction: () -> Unit) {
        // The checkbox and its surrounding area run the same action. The checkbox itself is hidden
        // from accessibility, so only the area is announced.
        findViewById<View>(com.avast.android.ui.R.id.checkbox).apply {
            setOnClickListener { onAction() }
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        findViewById<View>(com.avast.android.ui.R.id.checkbox_area).setOnClickListener { onAction() }

        updateSelectAccessibility()
    }

    override fun setViewCheckable(enabled: Boolean) {
        findViewById<View>(com.avast.android.ui.R.id.checkbox).isEnabled = enabled
    }

    /**
     * setChecked updates the widget. isViewChecked must be set before updateSelectAccessibility reads
     * it.
     */
    override fun setViewChecked(checked: Boolean) {
        setChecked(checked)
        isViewChecked = checked
        updateSelectAccessibility()
    }

    /**
     * Behaves exactly like setViewChecked in this class.
     */
    override fun setViewCheckedWithoutListener(checked: Boolean) {
        setViewChecked(checked)
    }

    companion object {
        /**
         * Inflates the video icon layout without a parent and turns the view into a drawable, so
         * it can be passed to setIcon.
         */
        private fun createVideoIcon(context: Context): BitmapDrawable {
            val view = LayoutInflater.from(context).inflate(com.avast.android.cleaner.R.layout.view_video_icon, null)
            return view.toBitmapDrawable()
        }
    }
}
