/*
 * Renders one checkable item row inside a quick-clean category card. The thumbnail loader is
 * injected during construction, before setData can run. setData picks the subtitle by the type of
 * the item's group item and then loads the item's thumbnail into the icon. onMeasure re-fits the
 * title after every measure pass.
 */
package com.avast.android.cleaner.quickClean.screen.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.getByteContentDescription
import com.avast.android.cleaner.view.categoryItem.CategoryItemViewCheckBoxRow
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import com.avast.android.cleanercore.scanner.model.VisibleCacheItem
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class QuickCleanCategoryItemViewRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CategoryItemViewCheckBoxRow(context, attrs, defStyleAttr) {
    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    init {
        // Runs in init, so thumbnailLoaderService is set before any setData call uses it.
        AppComponent.injectIntoApp(this)
    }

    /**
     * The title width is known only after super.onMeasure. The full display name is then shortened
     * in the middle to that width, keeping its start and end. The marquee setting is applied
     * before the shortened text is set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Since we have marquee enabled we need to implement text ellipsize by self
        this.title?.let { title ->
            if (hasCategoryItem()) {
                title.ellipsize = TextUtils.TruncateAt.MARQUEE
                setTitle(
                    TextUtils.ellipsize(
                        categoryItem.displayName,
                        title.paint,
                        title.measuredWidth.toFloat(),
                        TextUtils.TruncateAt.MIDDLE,
                    ),
                )
            }
        }
    }

    override fun setData(item: CategoryItem) {
        super.setData(item)

        // VisibleCacheItem shows the formatted size when timestamp is null, the previous-cleaning
        // string when timestamp is above 0, and no subtitle when it is 0 or less.
        // IntentAppsCacheItem and BrowserDataItem show the previous-cleaning string, or nothing
        // when timestamp is null. Every other type shows the size with a spoken byte description.
        when (item.groupItem) {
            is VisibleCacheItem -> {
                setSubtitle(
                    when {
                        item.timestamp == null -> {
                            ConvertUtils.formatSize(item.size)
                        }
                        item.timestamp!! > 0L -> {
                            context.getString(R.string.previous_cleaning_value, ConvertUtils.formatSize(item.timestamp!!))
                        }
                        else -> null
                    },
                )
            }
            is IntentAppsCacheItem, is BrowserDataItem -> {
                setSubtitle(
                    item.timestamp?.let {
                        context.getString(R.string.previous_cleaning_value, ConvertUtils.formatSize(it))
                    },
                )
            }
            else -> {
                setSubtitleText(
                    ConvertUtils.formatSize(item.size),
                    getByteContentDescription(context, item.size),
                )
            }
        }

        // The thumbnail is loaded only when the row has an icon view.
        iconImageView?.let { imageView ->
            thumbnailLoaderService.loadThumbnail(categoryItem.groupItem, imageView, false)
        }
    }

    /**
     * Only enables or disables the compound button.
     */
    override fun setViewCheckable(checkable: Boolean) {
        compoundButton.isEnabled = checkable
    }
}
