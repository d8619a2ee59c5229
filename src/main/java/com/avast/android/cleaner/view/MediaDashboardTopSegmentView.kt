/*
 * Top of the media dashboard: how many photos, videos and audio files there are and how much space
 * each kind and all media take.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.avast.android.cleaner.databinding.MediaDashboardTopSegmentBinding
import com.avast.android.cleaner.fragment.viewmodel.MediaTopSegmentViewModel
import com.avast.android.cleaner.util.ConvertUtils

class MediaDashboardTopSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val images = TextView(context)
    private val videos = TextView(context)
    private val audios = TextView(context)
    private val total = TextView(context)

    init {
        orientation = VERTICAL
        MediaDashboardTopSegmentBinding.inflate(LayoutInflater.from(context), this)
        addView(total)
        addView(images)
        addView(videos)
        addView(audios)
    }

    fun setMediaInfo(info: MediaTopSegmentViewModel.MediaInfo) {
        images.text = "${info.imagesList.size} · ${ConvertUtils.formatSize(info.imageStorage)}"
        videos.text = "${info.videosList.size} · ${ConvertUtils.formatSize(info.videoStorage)}"
        audios.text = "${info.audiosList.size} · ${ConvertUtils.formatSize(info.audioStorage)}"
        total.text = "${ConvertUtils.formatSize(info.mediaTotalSpace)} / ${ConvertUtils.formatSize(info.totalStorageSpace)}"
    }
}
