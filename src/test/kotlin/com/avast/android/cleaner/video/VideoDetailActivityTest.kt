/*
 * The video player as the app opens it (IntentHelper.openVideoDetail with a file path). A
 * missing file opens nothing; an existing one is handed to the video view, which starts playing and
 * drops the loader once the platform player is prepared; a player error closes the screen. A .wav
 * file opened from a file list (IntentHelper.openCategoryItem) is no video: it goes to a viewer app.
 */
package com.avast.android.cleaner.video

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.VideoView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.ktextensions.openCategoryItem
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {

    @Test
    fun aVideoPlaysOncePreparedAndAPlayerErrorClosesTheScreen() {
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        IntentHelper.forContext(testApp).openVideoDetail(File(movies, "missing.mp4").path)
        assertNull(shadowOf(testApp).nextStartedActivity)

        val clip = File(movies, "clip.mp4").apply { writeBytes(ByteArray(4096)) }
        IntentHelper.forContext(testApp).openVideoDetail(clip.path)
        val player = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(testApp).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val video = shadowOf(player.findViewById<VideoView>(R.id.video))
        assertEquals(clip.path, video.videoURIString)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.loader).visibility)

        video.onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(View.GONE, player.findViewById<View>(R.id.loader).visibility)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertFalse(player.isFinishing)

        assertTrue(video.onErrorListener.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0))
        assertTrue(player.isFinishing)
    }

    @Test
    fun aWavFileOpenedFromAFileListGoesToAViewerAppNotThePlayer() {
        val music = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        val tune = File(music, "tune.wav").apply { writeBytes(ByteArray(4096)) }
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentHelper.forActivity(list).openCategoryItem(list, CategoryItem(FileItem(tune, DirectoryItem(music.path))), FilterConfig())
        var open: Intent? = null
        assertTrue(idleUntil { open = shadowOf(testApp).nextStartedActivity; open != null })
        assertNotEquals(VideoDetailActivity::class.java.name, open!!.component?.className)
        assertEquals(Intent.ACTION_VIEW, open!!.action)
        assertTrue(open!!.dataString!!, open!!.dataString!!.endsWith("/Music/tune.wav"))
    }
}
