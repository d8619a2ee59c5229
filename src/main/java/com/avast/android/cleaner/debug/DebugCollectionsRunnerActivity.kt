/*
 * Debug screen that starts a full scan in the background and fills a column with buttons, each
 * opening one collection screen. Each button calls an open* method, which builds a
 * CollectionFilterRoute from a FilterEntryPoint and, for some entries, a bundle of extras. All of
 * them go through openFilterRoute to MainActivityNavigator. The scan runs alongside the buttons
 * and is not awaited, so they can be pressed at once. Other code starts the screen through the
 * companion launch method.
 */
package com.avast.android.cleaner.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.databinding.ActivityDebugCollectionsRunnerBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleanercore.adviser.advices.BadPhotosAdvice
import com.avast.android.cleanercore.adviser.advices.BigAppsAdvice
import com.avast.android.cleanercore.adviser.advices.OldImagesAdvice
import com.avast.android.cleanercore.adviser.advices.ScreenshotsAdvice
import com.avast.android.cleanercore.adviser.advices.SensitivePhotosAdvice
import com.avast.android.cleanercore.adviser.advices.SimilarPhotosAdvice
import com.avast.android.cleanercore.adviser.advices.VideosAdvice
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugCollectionsRunnerActivity : BaseBindingActivity() {

    /**
     * Set by field injection. Reading this lateinit property before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var scanUtils: ScanUtils

    /**
     * The delegate inflates the layout for this activity, and contentLayout is the container that
     * addButton appends to.
     */
    override val binding: ActivityDebugCollectionsRunnerBinding by activityViewBinding(
        ActivityDebugCollectionsRunnerBinding::inflate
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must run first; the scan launch and the button setup both come after it.
        super.onCreate(savedInstanceState)

        // Run a scan in the background so the collections have data to show
        lifecycleScope.launch {
            // Because this runs in lifecycleScope, the scan coroutine is cancelled when the
            // activity is destroyed, and a new scan starts on every onCreate, including after a
            // configuration change.
            scanUtils.fullScan()
        }


        // Local helper that captures this activity and binding. Each call appends one full-width,
        // wrap-height button at the end of contentLayout, so buttons appear on screen in the order
        // of these calls.
        fun addButton(text: String, action: () -> Unit) {
            binding.contentLayout.addView(Button(this).apply {
                this.text = text
                // The click listener only runs the passed lambda; any failure inside the open*
                // call surfaces on the main thread at click time.
                setOnClickListener { action() }
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // Button labels are free text and need not match the entry point name, so read the open*
        // method to see which route a label opens.
        addButton("Images") { openPhotos() }
        addButton("Apps Tabs") { openInstalledApps() }
        addButton("Apps Tabs - System") { openSystemApps() }
        addButton("Audio") { openAudios() }
        addButton("Video") {
            openVideos()
        }
        addButton("Files") { openFiles() }
        addButton("Images Check") {
            openOptimizable()
        }
        addButton("Cloud Transfer") {
            openCloudTransfer()
        }

        // Apps
        addButton("Least Used Apps") { openLeastUsedApps7Days() }
        addButton("Most Used Apps") { openMostUsedApps7Days() }
        // "Unused Apps" opens UNUSED_4_WEEKS, while "Apps By Usage" below opens UNUSED_7_DAYS.
        addButton("Unused Apps") { openUnusedApps() }
        addButton("Unused System Apps from UnusedSystemAppsNotification") { openUnusedSystemApps() }
        addButton("Apps By Usage") { openUnusedApps7Days() }
        addButton("Apps Growing") { openSizeChangeApps() }
        addButton("Apps Notifying") { openNotifyingApps() }
        addButton("Biggest Apps") { openLargeApps() }
        addButton("Data Usage from App Dashboard") {
            openDataUsageRunning()
        }
        addButton("Battery Usage") { openBatteryUsageRunning() }
        // This label opens the LONG_TERM_BOOST entry point.
        addButton("Hibernation Check Hibernation") {
            openLongTermBoost()
        }

        // Clean Assistent
        addButton("Bad Photos") { openBadPhotos() }
        addButton("Similar Photos") { openSimilarPhotos() }
        addButton("Directory") { openAppRelatedItems() }
        addButton("Large Videos from Notification") {
            openLargeVideos()
        }
        addButton("Big Files") { openBigFiles() }
        addButton("Downloads Files") { openDownloads() }
        addButton("Media Folder WhatsApp") {
            openAutomaticFolder()
        }
        addButton("Old Photos") { openOldPhotos() }
        addButton("Screenshots") { openScreenshots() }
        addButton("Sensitive Photos") { openSensitivePhotos() }
    }

    /**
     * Routes built without a bundle use whatever default CollectionFilterRoute gives its second
     * argument.
     */
    private fun openInstalledApps() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.INSTALLED_APPS))
    }

    private fun openAudios() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.AUDIOS))
    }

    /**
     * The extras use plain string keys, so the compiler does not check them against the keys read
     * on the other side; the screen name and folder id are fixed values passed as they stand.
     */
    private fun openAutomaticFolder() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.AUTOMATIC_FOLDER,
                bundleOf(
                    "SCREEN_NAME" to "My Folder Name",
                    "FOLDER_ID" to "com.whatsapp",
                )
            )
        )
    }

    /**
     * ADVICE_CLASS holds a Class object; bundleOf stores it as a Serializable because Class
     * implements Serializable. The same pattern recurs in the other advice-backed routes below.
     */
    private fun openBadPhotos() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.BAD_PHOTOS,
                bundleOf("ADVICE_CLASS" to BadPhotosAdvice::class.java)
            )
        )
    }

    private fun openBatteryUsageRunning() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.BATTERY_USAGE_RUNNING))
    }

    private fun openBigFiles() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.BIG_FILES))
    }

    private fun openCloudTransfer() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.CLOUD_TRANSFER))
    }

    private fun openDataUsageRunning() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.DATA_USAGE_RUNNING))
    }

    private fun openDownloads() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.DOWNLOADS))
    }

    private fun openFiles() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.FILES))
    }

    private fun openLargeApps() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.LARGE_APPS,
                bundleOf("ADVICE_CLASS" to BigAppsAdvice::class.java)
            )
        )
    }

    private fun openLargeVideos() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.LARGE_VIDEOS,
                bundleOf("ADVICE_CLASS" to VideosAdvice::class.java)
            )
        )
    }

    private fun openLeastUsedApps7Days() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.LEAST_USED_7_DAYS))
    }

    private fun openLongTermBoost() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.LONG_TERM_BOOST))
    }

    private fun openNotifyingApps() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.NOTIFYING))
    }

    private fun openOldPhotos() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.OLD_PHOTOS,
                bundleOf("ADVICE_CLASS" to OldImagesAdvice::class.java)
            )
        )
    }

    private fun openOptimizable() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.OPTIMIZABLE))
    }

    private fun openPhotos() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.PHOTOS))
    }

    /**
     * All open* methods go through this single method, so a change here affects every button. This
     * activity is passed as the context for navigation.
     */
    private fun openFilterRoute(route: CollectionFilterRoute) {
        MainActivityNavigator.openCollectionFilter(this, route)
    }

    private fun openMostUsedApps7Days() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.MOST_USED_7_DAYS))
    }

    private fun openScreenshots() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.SCREENSHOTS,
                bundleOf("ADVICE_CLASS" to ScreenshotsAdvice::class.java)
            )
        )
    }

    private fun openSensitivePhotos() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.SENSITIVE_PHOTOS,
                bundleOf("ADVICE_CLASS" to SensitivePhotosAdvice::class.java)
            )
        )
    }

    private fun openSimilarPhotos() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.SIMILAR_PHOTOS,
                bundleOf("ADVICE_CLASS" to SimilarPhotosAdvice::class.java)
            )
        )
    }

    private fun openSizeChangeApps() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.SIZE_CHANGE))
    }

    /**
     * PATH is an Array<String> with one fixed absolute storage path, stored by bundleOf as a
     * string array next to a fixed screen name.
     */
    private fun openAppRelatedItems() {
        openFilterRoute(
            CollectionFilterRoute(
                FilterEntryPoint.APP_RELATED_ITEMS,
                bundleOf(
                    "PATH" to arrayOf("/storage/emulated/0/WhatsApp/Media/WhatsApp Images/Sent/"),
                    "SCREEN_NAME" to "ScreenName",
                )
            )
        )
    }

    private fun openUnusedApps7Days() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.UNUSED_7_DAYS))
    }

    private fun openUnusedApps() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.UNUSED_4_WEEKS))
    }

    private fun openUnusedSystemApps() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.UNUSED_SYSTEM_APPS))
    }

    private fun openVideos() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.VIDEOS))
    }

    private fun openSystemApps() {
        openFilterRoute(CollectionFilterRoute(FilterEntryPoint.SYSTEM_APPS))
    }

    companion object {
        /**
         * Builds an explicit intent with no flags. An Activity context is needed here, because
         * Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from other
         * contexts.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, DebugCollectionsRunnerActivity::class.java))
        }
    }
}
