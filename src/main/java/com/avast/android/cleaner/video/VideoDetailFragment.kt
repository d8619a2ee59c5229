/*
 * Plays one video in a VideoView. The URI comes from the fragment arguments, and a loader stays
 * visible until the player is prepared. A playback error closes the host activity. Pause and
 * resume save and restore the playback position through savedPosition. A custom MediaController
 * sits above the navigation bar and passes key events to handleKeyEvent first, so a back key
 * becomes a single onBackPressed on release.
 */
package com.avast.android.cleaner.video

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.ui.R
import com.avast.android.utils.android.NavigationBarUtils

/**
 * Fragment which contains VideoView to play demanded video.
 */
class VideoDetailFragment : Fragment() {

    private var savedPosition = 0
    private lateinit var videoView: VideoView
    private var videoUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uriString = arguments?.getString(EXTRA_URI) ?: ""
        videoUri = Uri.parse(uriString)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.fragment_video_detail, null)
        videoView = rootView.findViewById<VideoView>(R.id.video)
        val loader = rootView.findViewById<View>(R.id.loader)
        val mediaController = createMediaController()
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        videoView.setVideoURI(videoUri)
        // Playback starts only after preparation, and the loader is hidden at the same moment.
        videoView.setOnPreparedListener { mediaPlayer ->
            startPlayback(videoView, loader, mediaPlayer)
        }

        // Returning true tells VideoView the error is handled, so it shows no error dialog of its
        // own. The host activity is finished instead.
        videoView.setOnErrorListener { _, _, _ -> handlePlaybackError() }
        return rootView
    }

    private fun startPlayback(videoView: VideoView, loader: View, mediaPlayer: MediaPlayer) {
        videoView.start()
        loader.visibility = View.GONE
    }

    private fun handlePlaybackError(): Boolean {
        finishHost()
        return true
    }

    private fun finishHost() {
        activity?.finish()
    }

    override fun onDestroy() {
        videoView.stopPlayback()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The position is read before pausing so that onResume can seek back to it. On the first
        // resume it is still 0, so playback starts at the beginning.
        savedPosition = videoView.currentPosition
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.seekTo(savedPosition)
        videoView.start()
    }

    companion object {
        private const val EXTRA_URI = "ITEM_URI"

        /**
         * The URI travels as a string under the same key that VideoDetailActivity reads from its
         * intent extras.
         */
        fun createArguments(videoUri: Uri): Bundle = bundleOf(EXTRA_URI to videoUri.toString())

        fun newInstance(videoUri: Uri): VideoDetailFragment = VideoDetailFragment().apply {
            arguments = createArguments(videoUri)
        }
    }

    private fun createMediaController(): MediaController = object : MediaController(requireActivity()) {
        init {
            addOnUnhandledKeyEventListener { view, event -> forwardUnhandledKey(view, event) }
        }

        private fun forwardUnhandledKey(view: View, event: KeyEvent): Boolean =
                this@VideoDetailFragment.handleKeyEvent(event)

        // When handleKeyEvent consumes the event, the controller's own dispatch is skipped, so a
        // back key is not handled twice.
        override fun dispatchKeyEvent(event: KeyEvent): Boolean = this@VideoDetailFragment.handleKeyEvent(event)
                || super.dispatchKeyEvent(event)

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // After attaching, the controller fills its parent with a bottom margin equal to the
            // navigation bar height, so its controls sit above the bar.
            val bottomMarginValue = NavigationBarUtils.getNavigationBarHeight(requireContext())
            val fillingParent = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = FrameLayout.LayoutParams(fillingParent, fillingParent).apply {
                bottomMargin = bottomMarginValue
            }
        }
    }

    // Consumes the back key: the press is swallowed and the release navigates back.
    fun handleKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Back events with any other action return false and are left to default handling, as
            // are all non-back keys.
            when (event.action) {
                KeyEvent.ACTION_UP -> activity?.onBackPressed()
                KeyEvent.ACTION_DOWN -> Unit
                else -> return false
            }
            return true
        }
        return false
    }
}
