/*
 * Debug screen that ties six buttons to storage scanning, photo analysis and database resets, and
 * shows live counts from the photo analyzer database. Each button handler launches its work on
 * AppCoroutineScope rather than a scope tied to this activity, so the work is not cancelled when
 * the screen closes. The observers registered in onCreate redraw the text views whenever the
 * tables change, so the effect of each button shows up without a manual refresh. All injected
 * fields must be set before onCreate runs, because it reads dbHelper right away.
 */
package com.avast.android.cleaner.debug

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.View

import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.databinding.ActivityDebugPhotoAnalyzerBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzer
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.db.entity.ClassifierThresholdItem
import com.avast.android.cleaner.photoCleanup.util.PhotoAnalyzerHelper
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.util.ScanUtils

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugPhotoAnalyzerActivity : BaseBindingActivity() {
    @Inject
    lateinit var photoAnalyzer: PhotoAnalyzer

    @Inject
    lateinit var dbHelper: PhotoAnalyzerDatabaseHelper

    @Inject
    lateinit var photoAnalyzerHelper: PhotoAnalyzerHelper

    @Inject
    lateinit var scanner: Scanner

    @Inject
    lateinit var scanUtils: ScanUtils

    override val binding: ActivityDebugPhotoAnalyzerBinding by activityViewBinding(ActivityDebugPhotoAnalyzerBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            fifthButton.setOnClickListener { onScanButtonClick(it) }
            fourthButton.setOnClickListener { onScanUtilsButtonClick(it) }
            firstButton.setOnClickListener { onAnalyzeButtonClick(it) }

            secondButton.setOnClickListener { onRunAnalyzerButtonClick(it) }
            button.setOnClickListener { onClearDatabaseButtonClick(it) }
            thirdButton.setOnClickListener { onRescanStorageButtonClick(it) }

            // Each observer is bound to this activity as its lifecycle owner, so updates stop when
            // the activity is destroyed. Each new emission replaces the text of one view.
            dbHelper.mediaDbItemDao.getAllItemsLiveData().observe(this@DebugPhotoAnalyzerActivity) {
                bindAllPhotosCount(it)
            }
            dbHelper.mediaDbItemDao.getPendingItems().observe(this@DebugPhotoAnalyzerActivity) {
                bindMediaStoreCount(it)
            }
            dbHelper.mediaDbItemDao.getAnalyzedItemsLiveData().observe(this@DebugPhotoAnalyzerActivity) {
                bindCvAnalyzedCount(it)
            }
            dbHelper.mediaDbItemDao.getBadItemsLiveData().observe(this@DebugPhotoAnalyzerActivity) {
                bindBadPhotosCount(it)
            }
            dbHelper.duplicatesSetDao.duplicatesSets()
                .observe(this@DebugPhotoAnalyzerActivity) { bindDuplicatesCount(it) }
            // Unlike the list queries above, this one yields a single threshold item, which may be
            // null.
            dbHelper.classifierTresholdItemDao.thresholds()
                .observe(this@DebugPhotoAnalyzerActivity) { bindThresholds(it) }
        }
    }

    /**
     * Called when Scan button has been clicked.
     */
    private fun onScanButtonClick(view : View) {
        // This runs on the click thread. Only the storage scan itself is launched as a coroutine.
        scanner.invalidateScanTimers()
        AppCoroutineScope.launch {
            scanUtils.scanStorage()
        }
    }

    private fun onScanUtilsButtonClick(view : View) {
        AppCoroutineScope.launch {
            // Both calls run in one coroutine, so preparation finishes before analysis starts.
            photoAnalyzerHelper.prepareImagesForAnalysis()
            photoAnalyzer.analyze()
        }
    }

    private fun onAnalyzeButtonClick(view : View) {

        AppCoroutineScope.launch {
            photoAnalyzerHelper.refreshPhotoAnalysisScannerGroups()
        }
    }

    private fun onRunAnalyzerButtonClick(view : View) {
        AppCoroutineScope.launch(Dispatchers.IO) {
            // Media rows are kept and only their analysis state is reset, while thresholds and
            // duplicate sets are deleted. The clear handler below differs in that it also deletes
            // the media rows. The work runs on the IO dispatcher.
            dbHelper.mediaDbItemDao.deleteAllItems()
            dbHelper.classifierTresholdItemDao.deleteAll()
            dbHelper.duplicatesSetDao.deleteAll()
        }
    }

    /**
     * Called when clearDatabase button has been clicked.
     */
    private fun onClearDatabaseButtonClick(view : View) {
        AppCoroutineScope.launch(Dispatchers.IO) {
            // After these deletions, the observers redraw the counts from the emptied tables.
            dbHelper.mediaDbItemDao.deleteMarked()
            dbHelper.classifierTresholdItemDao.deleteAll()
            dbHelper.duplicatesSetDao.deleteAll()
        }
    }

    /**
     * Called when rescanStorage button has been clicked.
     */
    private fun onRescanStorageButtonClick(view : View) {
        // Asks the system media scanner to scan the external storage root path. The null MIME
        // types and null callback mean no completion is reported here.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(
                Environment.getExternalStorageDirectory().absolutePath
            ), null, null
        )
    }

    private fun bindAllPhotosCount(l: List<*>?) {
        // A null list is ignored and the previous text stays. A list of 12 rows shows "12 all
        // photos". The other count binders below follow the same pattern.
        l?.let { binding.firstTextView.text = "%s all photos".format(it.size) }
    }

    private fun bindMediaStoreCount(l: List<*>?) {
        l?.let { binding.sixthTextView.text = "%s media store analyzed".format(it.size) }
    }

    private fun bindCvAnalyzedCount(l: List<*>?) {
        l?.let { binding.fifthTextView.text = "%s cv analyzed".format(it.size) }
    }

    private fun bindBadPhotosCount(l: List<*>?) {
        l?.let { binding.secondTextView.text = "%s bad photos".format(it.size) }
    }

    private fun bindDuplicatesCount(l: List<*>?) {
        l?.let { binding.thirdTextView.text = "%s duplicates set".format(it.size) }
    }

    private fun bindThresholds(item: ClassifierThresholdItem?) {
        // The header is followed either by "N/A" or by three lines. For example, a badDark value
        // of 0.3 renders as "dark: 0.3".
        binding.fourthTextView.text = "Thresholds\n\n" + if (item == null) "N/A"
        else "dark: ${item.badDark}\n" +
                "blurry: ${item.badBlurry}\n" +
                "score: ${item.badScore}\n"
    }

    companion object {
        /**
         * Starts new [DebugPhotoAnalyzerActivity] instance.
         *
         * @param context context to use for starting activity.
         */
        fun start(context: Context) {
            // No intent flags are added, so the context passed in is expected to be an activity.
            val intent = Intent(context, DebugPhotoAnalyzerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
