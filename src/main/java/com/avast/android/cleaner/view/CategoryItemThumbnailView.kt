/*
 * Image view that shows a category item's thumbnail. It gets a ThumbnailLoaderService by injection
 * at construction, and setData stores the item and asks that service to load the thumbnail for the
 * item's groupItem into this view.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleanercore.scanner.model.CategoryItem
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

/**
 * This ImageView automatically loads thumbnails to itself.
 */
@Injected
class CategoryItemThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle), ICategoryItemView {
    private var item: CategoryItem? = null

    init {
        // Runs before setData can be called. The lateinit service below has no initializer, so the
        // value injected here is not overwritten.
        AppComponent.injectIntoApp(this)
    }

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    override fun setData(item: CategoryItem) {
        this.item = item
        thumbnailLoaderService.load(item.groupItem, this)
    }

    /**
     * The listener is ignored, so this view reacts to no checked-view clicks.
     */
    override fun setOnClickOnCheckedViewListener(onAction: () -> Unit) {
    }
}
