/*
 * Opens a category item's file from a list or grid, picking a viewer by file type.
 * openCategoryItem hands tryOpenCategoryItem a lambda that starts the photo detail list.
 * tryOpenCategoryItem checks for a supported image on an IO thread, then returns to the main
 * thread to choose between that lambda, the video detail and generic file opening. The call
 * returns before any screen opens, because the opening happens later inside a coroutine.
 */
package com.avast.android.cleaner.ktextensions

import android.app.Activity
import android.os.SystemClock
import android.view.View
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.fragments.PhotoDetailListActivity
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.model.CategoryItem
import eu.inmite.android.fw.DebugLog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns at once and opens the file later. hasComparator keeps its default of true, so a
 * supported image always goes to startPhotoDetailList.
 */
fun IntentHelper.openCategoryItem(
    activity: Activity,
    categoryItem: CategoryItem,
    filterConfig: FilterConfig,
    view: View? = null,
    selectedPaths: Array<String>? = null
) {
    tryOpenCategoryItem(categoryItem) {
        startPhotoDetailList(activity, categoryItem, filterConfig, view, selectedPaths)
    }
}

/**
 * Checks off the main thread whether the item's file is a supported image. If it is and
 * [hasComparator] is set, [openIfIsImage] is run; otherwise the file is opened as a video
 * or externally.
 *
 * @param item Category item whose file should be opened.
 * @param hasComparator Whether a supported image should be opened through [openIfIsImage].
 * @param openIfIsImage Action that opens the supported image.
 */
private fun IntentHelper.tryOpenCategoryItem(
    item: CategoryItem,
    hasComparator: Boolean = true,
    openIfIsImage: () -> Unit
) {
    // Captured before launch, so the logged time covers waiting for dispatch and the IO image
    // check.
    val startMs = SystemClock.elapsedRealtime()
    // Runs on Main so the opening calls below happen on the main thread. Only the file probe is
    // moved off it.
    AppCoroutineScope.scope.launch(Dispatchers.Main) {
        val path = item.groupItem.path
        // Lowercased with Locale.US, so an extension such as "MP4" becomes "mp4" whatever the
        // device locale.
        val suffix = FileTypeSuffix.getExtension(path).lowercase(Locale.US)
        val isImageFile = withContext(Dispatchers.IO) {
            MoreFileUtils.isSupportedImage(path)
        }
        // Images win over the video check. When hasComparator is false, a supported image falls
        // through to the video-suffix test and then to tryOpenFile.
        if (isImageFile && hasComparator) {
            DebugLog.d("IntentHelper.tryOpenCategoryItem(), start time: ${SystemClock.elapsedRealtime() - startMs} ms")
            openIfIsImage.invoke()
        } else if (MoreFileUtils.isVideoSuffix(suffix)) {
            openVideoDetail(path)
        } else {
            // Catch-all for everything that is neither a routed image nor a video suffix.
            tryOpenFile(path)
        }
    }
}

/**
 * Passes view and selectedPaths through unchanged, including nulls, to the intent builder.
 */
private fun startPhotoDetailList(
    activity: Activity,
    item: CategoryItem,
    config: FilterConfig,
    view: View?,
    selectedPaths: Array<String>?
) {
    activity.startActivity(PhotoDetailListActivity.createIntent(activity, item, config, view, selectedPaths))
}
