/*
 * Top of the media dashboard: how many photos, videos and audio files there are and how much space
 * each kind and all media take, written into the segment's layout.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.avast.android.cleaner.databinding.MediaDashboardTopSegmentBinding
import com.avast.android.cleaner.fragment.viewmodel.MediaTopSegmentViewModel
import com.avast.android.cleaner.util.ConvertUtils

class MediaDashboardTopSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: MediaDashboardTopSegmentBinding

    init {
        orientation = VERTICAL
        binding = MediaDashboardTopSegmentBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setMediaInfo(info: MediaTopSegmentViewModel.MediaInfo) {
        binding.textView7.text = "${info.imagesList.size} · ${ConvertUtils.formatSize(info.imageStorage)}"
        binding.textView9.text = "${info.videosList.size} · ${ConvertUtils.formatSize(info.videoStorage)}"
        binding.textView11.text = "${info.audiosList.size} · ${ConvertUtils.formatSize(info.audioStorage)}"
        binding.textView1.text = "${ConvertUtils.formatSize(info.mediaTotalSpace)} / ${ConvertUtils.formatSize(info.totalStorageSpace)}"
    }
}
