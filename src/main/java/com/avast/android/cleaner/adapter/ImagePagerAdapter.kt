/*
 * Provides full-size pager pages, one ImageDetailZoomView for each CategoryItem. Binding does
 * nothing; each page's content is loaded in onViewAttachedToWindow, which looks up the item by the
 * holder's adapter position. Image files, recognised by their lowercased extension, load into the
 * zoom view. Other files show an icon preview and, when tapped, open their collection through the
 * view model using the fragment's activity.
 */
package com.avast.android.cleaner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.listAndGrid.viewmodels.MediaAndFilesListViewModel
import com.avast.android.cleaner.view.ImageDetailZoomView
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

@StabilityInferred(parameters = 0)
class ImagePagerAdapter(
    private val context: Context,
    private val items: MutableList<CategoryItem>,
    private val fragment: Fragment,
    private val viewModel: MediaAndFilesListViewModel
) : RecyclerView.Adapter<ImagePagerAdapter.ImagePagerViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePagerViewHolder {
        // The inflated layout's root must be an ImageDetailZoomView, because ImagePagerViewHolder
        // casts itemView to that type.
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_pager_page, parent, false)
        // These params replace the inflated ones, so every page fills the pager with zero margins.
        val params: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)

        view.setLayoutParams(params)
        return ImagePagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImagePagerViewHolder, position: Int) {
        // no-op
    }

    override fun onViewAttachedToWindow(holder: ImagePagerViewHolder) {
        // The item is found here from the holder's current position, because onBindViewHolder does
        // no work.
        val item = items[holder.adapterPosition].groupItem
        super.onViewAttachedToWindow(holder)

        val zoomView = holder.zoomView
        // Lowercasing the extension makes the match against IMAGE_SUFFIXES case-insensitive; a
        // file that doesn't match gets an icon and a click handler instead of an image load.
        if (FileTypeSuffix.getExtension(item.name).lowercase() !in FileTypeSuffix.IMAGE_SUFFIXES) {
            zoomView.showIconPreview(item)
            zoomView.setOnClickListener { v -> openCollection(item, v) }
        } else {
            zoomView.setOnClickListener(null)
            zoomView.loadImage(item)
        }
    }

    @StabilityInferred(parameters = 0)
    class ImagePagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val zoomView: ImageDetailZoomView = itemView as ImageDetailZoomView
    }

    private fun openCollection(item: IGroupItem, v: View) {
        // The raw group item is wrapped in a new CategoryItem before it goes to the view model.
        viewModel.openItem(fragment.requireActivity(), CategoryItem(item))
    }
}
