/*
 * Gives item detail screens one shared way to open the item they show. Apps, app caches, files and
 * directories each go to a matching IntentHelper call built on the current activity. Any other
 * ItemDetailInfo shows a short error toast and logs the unsupported instance.
 */
package com.avast.android.cleaner.itemDetail.base

import android.widget.Toast
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.itemDetail.model.AppCacheItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.AppItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.DirectoryItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.FileItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.ItemDetailInfo
import com.avast.android.cleaner.util.IntentHelper
import eu.inmite.android.fw.DebugLog

abstract class BaseItemDetailFragment(layoutRes: Int) : BaseToolbarFragment(layoutRes) {

    /**
     * Call only while the fragment is attached, since every handled branch calls
     * requireActivity().
     */
    protected fun openItem(itemDetailInfo: ItemDetailInfo) {
        when (itemDetailInfo) {
            is AppItemDetailInfo -> {
                IntentHelper.forActivity(requireActivity()).tryOpenApplication(itemDetailInfo.packageName)
            }

            is AppCacheItemDetailInfo -> {
                // A cache entry has no launch target of its own, so it opens its owning app
                // through the package name of the nested AppItemDetailInfo.
                IntentHelper.forActivity(requireActivity()).tryOpenApplication(itemDetailInfo.appItemDetailInfo.packageName)
            }

            is FileItemDetailInfo -> {
                // path keeps its trailing slash, as FileItemDetailInfo builds it, so plain
                // concatenation gives the full path, e.g. "/sdcard/Download/" + "a.apk" gives
                // "/sdcard/Download/a.apk".
                IntentHelper.forActivity(requireActivity()).tryOpenFile(itemDetailInfo.path + itemDetailInfo.filename)
            }

            is DirectoryItemDetailInfo -> {
                IntentHelper.forActivity(requireActivity()).tryOpenDirectory(itemDetailInfo.path)
            }

            else -> {
                // Reached for any implementation not matched above; the user sees a toast instead
                // of a crash.
                Toast.makeText(appContext, appContext.getString(com.avast.android.cleaner.translations.R.string.error_no_match_for_launch_intent), Toast.LENGTH_SHORT).show()
                DebugLog.e("ItemDetailFragment.openItem() failed - unsupported itemDetailInfo implementation: $itemDetailInfo")
            }
        }
    }
}
