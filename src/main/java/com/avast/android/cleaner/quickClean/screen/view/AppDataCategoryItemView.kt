/*
 * Shows a category item as a checkbox row with a taller content area, a subtitle that joins the
 * item's sequence value to its formatted size, and a thumbnail of its group item. The constructor
 * enlarges the row once. setData then builds on the parent's binding, so thumbnailLoaderService
 * must hold a value before setData is first called.
 */
package com.avast.android.cleaner.quickClean.screen.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.getByteContentDescription
import com.avast.android.cleaner.view.categoryItem.CategoryItemViewCheckBoxRow
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.ui.R

import dev.zacsweers.metro.Inject

import kotlin.jvm.JvmOverloads

import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

/**
 * Category view with more space for apps.
 */
@Injected
class AppDataCategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CategoryItemViewCheckBoxRow(context, attrs, defStyleAttr) {

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    init {
        AppComponent.injectIntoApp(this)
        val root = findViewById<View>(R.id.row_content)
        // Only the height of the content row changes, in pixels, and width and the other layout
        // params keep the parent's values.
        root.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.row_height_large)
    }

    private fun CategoryItem.formatSize() : String {
        return ConvertUtils.formatSize(size)
    }

    override fun setData(item: CategoryItem) {
        super.setData(item)
        setSeparatorVisible(false)

        // With no sequence, the subtitle stays as the parent's setData left it.
        item.sequence?.let { sequence ->
            val readableSize = item.formatSize()
            // If formatting gives an empty string, only the sequence is shown, with no separator
            // and no size. Otherwise the visible text is the sequence, the separator and the size,
            // such as "12 MB". The second argument joins the sequence to the byte wording with a
            // comma, and uses the readable size when that wording is null.
            if (TextUtils.isEmpty(readableSize)) {
                setSubtitle(sequence)
            } else {
                val byteSize = getByteContentDescription(context, item.size) ?: readableSize
                setSubtitleText(
                    sequence.toString() + resources.getString(com.avast.android.cleaner.ui.R.string.subtitle_separator) + readableSize,
                    "$sequence, $byteSize"
                )
            }
        }
        iconImageView?.let { imageView ->
            thumbnailLoaderService.loadThumbnail(item.groupItem, imageView)
        }
        isEnabled = item.enabled
    }

}
