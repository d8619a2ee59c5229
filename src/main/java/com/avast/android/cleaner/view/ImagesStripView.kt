/*
 * Shows a list of files as a grid of thumbnails capped at a given count. populate must be called
 * to install a new adapter and a grid layout manager. The adapter picks one of two cell layouts by
 * style, binds click handling and asks the injected service to load each image. With the small
 * style, the last cell of a cut-off list shows how many files are hidden instead of a thumbnail.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.avast.android.cleaner.databinding.ItemFeedCardPhotoFewBinding
import com.avast.android.cleaner.databinding.ItemFeedCardPhotoManyBinding
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleanercore.scanner.model.FileItem
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class ImagesStripView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    @Inject lateinit var thumbnailLoaderService: ThumbnailLoaderService

    init {
        AppComponent.injectIntoApp(this)
    }

    /**
     * Each call replaces both the adapter and the layout manager. columns defaults to maxVisible,
     * so a list with at least maxVisible items fills exactly one row.
     */
    fun populate(
        items: List<FileItem>,
        maxVisible: Int,
        columns: Int = maxVisible,
        style: Style = Style.SMALL_THUMBNAILS,
        onClick: (() -> Unit)? = null,
    ) {
        adapter = PhotosAdapter(items, maxVisible, style, onClick)
        layoutManager = GridLayoutManager(context, columns, GridLayoutManager.VERTICAL, false)
        setHasFixedSize(false)
        setNestedScrollingEnabled(false)
    }

    enum class Style {
        BIG_THUMBNAILS, SMALL_THUMBNAILS
    }

    /**
     * Sealed, so a holder's binding is always one of the two cell bindings that onBindViewHolder
     * branches on.
     */
    sealed class ThumbnailViewHolder(val binding: ViewBinding) : ViewHolder(binding.root)

    class SmallThumbnailViewHolder(binding: ItemFeedCardPhotoManyBinding) : ThumbnailViewHolder(binding)

    class BigThumbnailViewHolder(binding: ItemFeedCardPhotoFewBinding) : ThumbnailViewHolder(binding)

    inner class PhotosAdapter(
        private val items: List<FileItem>,
        private val maxVisible: Int,
        private val style: Style,
        private var onClick: (() -> Unit)?,
    ) : Adapter<ThumbnailViewHolder>() {

        /**
         * Caps the cell count: 10 items with maxVisible 4 give four cells, and a maxVisible of 0
         * gives none.
         */
        override fun getItemCount() = minOf(maxVisible, items.size)

        override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
            val binding = holder.binding
            // Copied to a local because the property is a var, which lets the null check
            // smart-cast inside the listener lambda.
            val onClick = this.onClick
            if (onClick != null) {
                binding.root.setOnClickListener { onClick.invoke() }
            } else {
                // Without a callback the cell takes neither clicks nor focus.
                with(binding.root) {
                    isClickable = false
                    isFocusable = false
                }
            }
            val item = items[position]
            when (binding) {
                is ItemFeedCardPhotoFewBinding -> thumbnailLoaderService.load(item = item, view = binding.imgPhoto)
                is ItemFeedCardPhotoManyBinding -> {
                    // The last visible cell shows how many items did not fit instead of a thumbnail
                    val showExtra = position == maxVisible - 1 && maxVisible < items.size
                    binding.txtPhotoOverlay.isVisible = showExtra
                    if (showExtra) {
                        // The cell itself counts as hidden because it replaces a thumbnail. For
                        // example, 10 items with maxVisible 4 show three thumbnails and "+ 7".
                        binding.txtPhotoOverlay.text = "+ ${String.format(format = "%d", items.size - maxVisible + 1)}"
                    } else {
                        thumbnailLoaderService.load(item = item, view = binding.imgPhoto)
                    }
                }
            }
        }

        /**
         * viewType is ignored, so every cell uses the layout chosen by style. It is inflated
         * without attaching because the RecyclerView adds it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            return when (style) {
                Style.BIG_THUMBNAILS -> BigThumbnailViewHolder(binding = ItemFeedCardPhotoFewBinding.inflate(layoutInflater, parent, false))
                Style.SMALL_THUMBNAILS -> SmallThumbnailViewHolder(binding = ItemFeedCardPhotoManyBinding.inflate(layoutInflater, parent, false))
            }
        }
    }
}
