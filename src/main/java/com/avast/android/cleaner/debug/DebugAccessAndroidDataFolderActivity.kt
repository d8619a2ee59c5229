/*
 * Debug screen that asks the user, through the system folder picker, for lasting read access to
 * the shared-storage Android/data folder, then walks that tree to count entries and add up file
 * sizes. The first button opens the picker. Its result reaches onPickerResult, which keeps the
 * grant and refreshes the granted-folder list shown in the title text. The second button looks up
 * that kept grant and, if it is found, runs the recursive count on the IO dispatcher. It reports
 * the time taken, the count and the size in a log line and in a toast on the main thread.
 */
package com.avast.android.cleaner.debug

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.databinding.ActivityDebugAccessAndroidDataFolderBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ConvertUtils
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugAccessAndroidDataFolderActivity : BaseBindingActivity() {

    /**
     * Registered as a field initializer because activity result callbacks must be registered
     * before the activity reaches the started state.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickerResult(result)
        }

    override val trackedScreen: TrackedScreenList = TrackedScreenList.NONE
    override val binding: ActivityDebugAccessAndroidDataFolderBinding by activityViewBinding(ActivityDebugAccessAndroidDataFolderBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.firstButton.setOnClickListener {
            launchDataFolderPicker()
        }
        binding.secondButton.setOnClickListener {
            checkAccessAndRead()
        }
        refreshGrantedList()
    }

    private fun launchDataFolderPicker() {
        // This URI hint is optional;  It just guides the folder picker to open the folder you want.
        val initialUri: Uri = DocumentsContract.buildDocumentUri(
            "com.android.externalstorage.documents",
            "primary:Android/data"
        )
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
        }
        resultLauncher.launch(intent)
    }

    private fun checkAccessAndRead() {
        // Matches only a grant whose last path segment is exactly this document id, so a grant for
        // a parent folder such as the whole primary volume is not found here.
        val precessedUri = contentResolver.persistedUriPermissions.find {
            it.uri.lastPathSegment == "primary:Android/data"
        }
        val uri = precessedUri?.uri

        if (uri != null) {
            Toast.makeText(this, "Access granted, starting to read\u2026", Toast.LENGTH_SHORT).show()
            lifecycleScope.launch(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                // Runs off the main thread because every listing and length lookup goes through
                // the content resolver.
                val (filesCount, totalSize) = countFilesRecursive(uri)

                val endTime = System.currentTimeMillis()
                // Integer division truncates, so a walk of 1999 ms is reported as 0s and one of
                // 2500 ms as 2s.
                val elapsedTimeSeconds = (endTime - startTime) / 1000

                val text =
                    "Reading content finished in ${elapsedTimeSeconds}s, number of files/directories: $filesCount, total size: ${ConvertUtils.formatSize(totalSize)}"
                DebugLog.d("DebugAccessAndroidDataFolderActivity: $text")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@DebugAccessAndroidDataFolderActivity, text, Toast.LENGTH_LONG).show()
                }
            }

        } else {
            Toast.makeText(this, "Access not granted!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Depth-first walk that counts every entry, files and directories alike, but sums only file
     * lengths. For example, a folder holding one subfolder with two 100-byte files returns (3,
     * 200). The depth value only limits logging to the first two levels, indented five spaces per
     * level.
     */
    private fun countFilesRecursive(uri: Uri, depth: Int = 0): Pair<Int, Long> {
        if (depth == 0) DebugLog.d("DebugAccessAndroidDataFolderActivity.readDirectoryContent() - $uri")
        // If no DocumentFile can be built, this branch contributes nothing to the parent's totals.
        val folder = DocumentFile.fromTreeUri(this, uri) ?: return Pair(0, 0L)

        var filesCount = 0
        var totalSize: Long = 0

        for (file in folder.listFiles()) {
            val name = file.name
            // Directories add zero bytes themselves; their contents are added by the recursive
            // call below.
            val size = if (file.isFile) file.length() else 0L
            if (depth <= 1) {
                DebugLog.d("     ".repeat(depth) + name + " " + (if (file.isFile) " - ${ConvertUtils.formatSize(size)}" else ""))
            }
            filesCount++
            totalSize += size

            if (file.isDirectory) {
                val subCount = countFilesRecursive(file.uri, depth + 1)
                filesCount += subCount.first
                totalSize += subCount.second
            }
        }
        return Pair(filesCount, totalSize)
    }

    private fun refreshGrantedList() {
        // Shows the last path segment of every kept grant, one per line; with no grants the title
        // becomes empty.
        val list = contentResolver.persistedUriPermissions.map {
            it.uri.lastPathSegment
        }
        binding.titleText.text = list.joinToString("\n")
    }

    private fun onPickerResult(result: ActivityResult) {
        // Reports only whether the picker returned OK, before any permission is kept.
        Toast.makeText(this, "Access granted: ${result.resultCode == RESULT_OK}", Toast.LENGTH_LONG).show()
        // Check if the result code is OK
        if (result.resultCode == RESULT_OK) {
            // Get the URI of the selected folder
            result.data?.data?.let { uri ->
                // Keep read access to the folder across restarts
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Refreshed after the grant is kept, so the newly chosen folder appears in the
                // list.
                refreshGrantedList()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugAccessAndroidDataFolderActivity::class.java))
        }
    }
}
