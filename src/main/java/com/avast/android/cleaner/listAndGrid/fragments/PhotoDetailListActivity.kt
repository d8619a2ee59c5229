/*
 * Sets up the photo detail screen: the activity reports PHOTO_DETAIL as its tracked screen and
 * starts with a PhotoDetailListFragment. Callers build its launch intent with createIntent, which
 * packs the selected file's id, the wizard flag, filter config, paths and optional animation
 * options into extras.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.firstrun.FirstRunUtils
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class PhotoDetailListActivity : BaseBindingActivity() {

    override val trackedScreen: TrackedScreenList
        get() = TrackedScreenList.PHOTO_DETAIL

    override fun createInitialFragment(): Fragment {
        return PhotoDetailListFragment()
    }

    companion object {

        fun createIntent(
            activity: Activity,
            item: CategoryItem,
            filterConfig: FilterConfig,
            sharedImage: View?,
            paths: Array<String>?
        ): Intent {
            val intent = Intent(activity, PhotoDetailListActivity::class.java)
            // The item's groupItem must be a FileItem, or this cast throws ClassCastException.
            intent.putExtra("extra_item", (item.groupItem as FileItem).id)
            // The wizard flag is read from the calling activity's own extras, so it passes on from
            // screen to screen.
            intent.putExtra("ARG_IS_LAUNCHED_FROM_WIZARD", FirstRunUtils.isLaunchedFromWizard(activity.intent.extras))
            intent.putExtra("extra_filter_config", filterConfig)
            intent.putExtra("extra_paths", paths)

            // Scale-up transition options are carried along as intent extras
            if (sharedImage != null) {
                // A zero-sized start rectangle at the view's top-left corner makes the scale-up
                // grow from that point.
                val options = ActivityOptionsCompat.makeScaleUpAnimation(sharedImage, 0, 0, 0, 0)
                // When toBundle returns null, no animation extras are added.
                options.toBundle()?.let { bundle -> intent.putExtras(bundle) }
            }

            return intent
        }
    }
}
