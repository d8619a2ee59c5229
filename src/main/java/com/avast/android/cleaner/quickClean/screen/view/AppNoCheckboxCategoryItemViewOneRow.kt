/*
 * Binds a category item to a single action row with no checkbox, showing the display name as
 * title, the formatted size as label and a fit-centred thumbnail of the group item. The checkbox
 * click hook does nothing, so listeners passed to it are never called.
 */
package com.avast.android.cleaner.quickClean.screen.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.ICategoryItemView
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.ui.view.list.ActionRow

import dev.zacsweers.metro.Inject

import kotlin.jvm.JvmOverloads

import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AppNoCheckboxCategoryItemViewOneRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActionRow(context, attrs, defStyleAttr),
    ICategoryItemView {

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    /**
     * Stored before any view update, so the icon block below reads the item from this field.
     */
    private var categoryItem: CategoryItem? = null

    init {
        AppComponent.injectIntoApp(this)
    }


    override fun setTitle(title: CharSequence?) = super<ActionRow>.setTitle(title)

    override fun setData(item: CategoryItem) {
        this.categoryItem = item
        setSeparatorVisible(false)
        setFooterVisible(false)
        setIconVisible(true)

        setTitle(item.displayName)
        setLabel(ConvertUtils.formatSize(item.size))

        iconImageView?.apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // This reads the field that was just assigned, so it is not null here. The lambda's
            // item shadows the method parameter.
            this@AppNoCheckboxCategoryItemViewOneRow.categoryItem?.let { item ->
                thumbnailLoaderService.loadThumbnail(
                    item.groupItem,
                    this
                )
            }
        }
    }

    override fun setOnClickOnCheckedViewListener(onAction: () -> Unit) {}
}
