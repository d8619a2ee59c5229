/*
 * Shows a fullscreen, title-less screen that takes a video URI string from the launching intent's
 * extras and puts a playback fragment built from it into the container.
 */
package com.avast.android.cleaner.video

import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.avast.android.cleaner.ui.R

/**
 * Simple activity for playing selected video.
 */
class VideoDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature and fullscreen flags are set before any content is added, because a
        // window feature can't be requested after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        intent?.extras?.getString("ITEM_URI")?.let {
            supportFragmentManager.beginTransaction().replace(R.id.container, VideoDetailFragment.newInstance(Uri.parse(it)))
                    .commit()
        }
    }
}
