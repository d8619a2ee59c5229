/*
 * A RecyclerView adapter showing one page per StorySegment. The view type is the segment's layout
 * resource, which onCreateViewHolder inflates directly, so holders are reused only between
 * segments that share a layout. Default segments fill the title and image of the story item
 * binding; Custom segments hand the view to their binder.
 */
package com.avast.android.ui.view.storyviewer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.databinding.UiStoryItemBinding

internal class StoryAdapter(
    val context: Context,
    private val storySegments: List<StorySegment>
) : RecyclerView.Adapter<StoryAdapter.StoryHolder>() {

    override fun getItemCount() = storySegments.size

    /**
     * Returns the layout resource itself rather than a separate type code.
     */
    override fun getItemViewType(position: Int) = storySegments[position].storyData.layoutRes

    override fun onBindViewHolder(holder: StoryHolder, position: Int) {
        holder.bind(storySegments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder {
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        return StoryHolder(view)
    }

    inner class StoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(storySegment: StorySegment) {
            when (val data = storySegment.storyData) {
                is StoryData.Default -> {
                    val binding = UiStoryItemBinding.bind(itemView)
                    // The string resource is parsed as HTML, so titles can carry markup.
                    binding.storyText.text = context.getString(data.titleRes).parseAsHtml()
                    binding.storyImage.setImageResource(data.imageRes)
                }
                is StoryData.Custom -> {
                    data.binder.bind(itemView)
                }
            }
        }
    }
}
