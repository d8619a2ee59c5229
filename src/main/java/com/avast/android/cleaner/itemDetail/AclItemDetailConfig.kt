/*
 * Supplies item detail behavior bound into the app scope: a tap action for app cache and directory
 * items, and an extra row for image files. getActionHandler builds a callback that opens the
 * collection filter screen for the item's path. When appInfo.isRestricted is set, overrideRows
 * looks the image up in the photo analyzer database on the IO dispatcher and prepends a row
 * listing its analysis fields.
 */
package com.avast.android.cleaner.itemDetail

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.firstrun.FirstRunUtils
import com.avast.android.cleaner.itemDetail.config.ItemDetailConfig
import com.avast.android.cleaner.itemDetail.model.AppCacheItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.DirectoryItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.FileItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.ItemDetailInfo
import com.avast.android.cleaner.itemDetail.screen.ItemDetailRow
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import java.util.Locale

@Inject
@ContributesBinding(AppScope::class)
@ModuleConfig
@StabilityInferred(parameters = 0)
class AclItemDetailConfig(
    private val context: Context,
    private val photoAnalyzerDatabaseHelper: PhotoAnalyzerDatabaseHelper,
    private val appInfo: AppInfo,
) : ItemDetailConfig {

    /**
     * Passes the path parts as a string array, the screen title, and whether the current activity
     * came from the first-run wizard into a CollectionFilterRoute with the APP_RELATED_ITEMS entry
     * point.
     */
    private fun openFilterScreen(path: String, screenName: String, activity: Activity) {
        // Split on the path separator and drop trailing empty parts
        val pathParts = path.split(File.pathSeparator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val args = bundleOf(
            "PATH" to pathParts,
            "SCREEN_NAME" to screenName,
            "ARG_IS_LAUNCHED_FROM_WIZARD" to FirstRunUtils.isLaunchedFromWizard(activity.intent.extras),
        )
        MainActivityNavigator.openCollectionFilter(
            activity,
            CollectionFilterRoute(FilterEntryPoint.APP_RELATED_ITEMS, args),
        )
    }

    /**
     * Image detection is by extension only. The extension is lowercased with the default locale
     * before it is looked up in IMAGE_SUFFIXES.
     */
    private fun isMediaFile(info: FileItemDetailInfo): Boolean {
        return FileTypeSuffix.IMAGE_SUFFIXES.contains(
            FileTypeSuffix.getExtension(info.filename).lowercase(Locale.getDefault())
        )
    }

    /**
     * Returns null, meaning no action, for every info type except app cache and directory. The
     * returned lambda captures path and screen name now and opens the screen only when it is
     * invoked with an activity.
     */
    override fun getActionHandler(info: ItemDetailInfo): ((activity: Activity) -> Unit)? {
        val path: String
        val screenName: String
        if (info is AppCacheItemDetailInfo) {
            path = info.path
            screenName = info.dataType
        } else if (info is DirectoryItemDetailInfo) {
            path = info.path
            // Directory labels are string resources, resolved here with the injected context
            // rather than the activity.
            screenName = context.getString(info.labelRes)
        } else {
            return null
        }

        return { activity -> openFilterScreen(path, screenName, activity) }
    }

    override suspend fun overrideRows(
        info: ItemDetailInfo,
        list: List<ItemDetailRow>,
    ): List<ItemDetailRow> {
        // The rows come back unchanged unless all three conditions hold: restricted app info, file
        // item info, and an image extension.
        if (!appInfo.isRestricted || info !is FileItemDetailInfo || !isMediaFile(info)) {
            return list
        }

        // The lookup runs on Dispatchers.IO. Its key is path and filename joined directly with no
        // separator added, and a missing record returns the original list.
        val mediaItem = withContext(Dispatchers.IO) {
            photoAnalyzerDatabaseHelper.mediaDbItemDao.getItemByPath(info.path + info.filename)
        } ?: return list

        // The analysis row goes first, followed by all the original rows. The stored date values
        // are wrapped in java.util.Date and printed through its toString.
        return listOf(
            ItemDetailRow(
                "Photo Analysis",
                content =
                    "taken time: " + Date(mediaItem.date) + "\n" +
                        "cv analyzed: " + mediaItem.cvAnalyzed + "\n" +
                        "is bad: " + mediaItem.isBad + "\n" +
                        "bad analysis time: " + Date(mediaItem.badTimeAnalysis) + "\n" +
                        "dark: " + mediaItem.dark + "\n" +
                        "blurry: " + mediaItem.blurry + "\n" +
                        "faces: " + mediaItem.facesCount + "\n" +
                        "score: " + mediaItem.score,
            ),
        ) + list
    }
}
