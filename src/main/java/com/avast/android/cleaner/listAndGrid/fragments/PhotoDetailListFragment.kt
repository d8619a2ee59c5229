/*
 * Full-screen photo pager of PhotoDetailListActivity: pages through the photos of the same
 * category as the one opened (taken from the activity's extras), zoomable, and keeps the shown
 * position across recreation.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.viewmodels.PhotoDetailViewModel
import com.avast.android.cleaner.view.ImageDetailZoomView
import com.avast.android.cleanercore.scanner.model.CategoryItem
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@Injected
class PhotoDetailListFragment : Fragment() {

    private val viewModel: PhotoDetailViewModel by injectedViewModel()

    private val adapter = PhotoAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view as ViewPager2
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.lastPositionLiveData.value = position
                viewModel.selectItemAt(position)
            }
        })

        viewModel.categoryItemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.items = items
            val selectedId = requireActivity().intent.getStringExtra("extra_item")
            val position = viewModel.lastPositionLiveData.value
                ?: items.indexOfFirst { it.groupItem.id == selectedId }.coerceAtLeast(0)
            pager.setCurrentItem(position, false)
        }

        if (viewModel.categoryItemsLiveData.value == null) {
            val intent = requireActivity().intent
            val selectedId = intent.getStringExtra("extra_item") ?: return
            val filterConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("extra_filter_config", FilterConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("extra_filter_config") as? FilterConfig
            } ?: return
            viewModel.loadCategoryItems(selectedId, filterConfig, intent.getStringArrayExtra("extra_paths"))
        }
    }

    private class PhotoViewHolder(val zoomView: ImageDetailZoomView) : RecyclerView.ViewHolder(zoomView)

    private class PhotoAdapter : RecyclerView.Adapter<PhotoViewHolder>() {

        var items: List<CategoryItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
            PhotoViewHolder(ImageDetailZoomView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            holder.zoomView.loadImage(items[position].groupItem)
        }
    }
}
