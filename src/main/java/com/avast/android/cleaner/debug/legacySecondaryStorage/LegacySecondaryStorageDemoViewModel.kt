/*
 * Drives a debug screen that exercises secondary storages. refreshStorages fills storageItems with
 * one entry per secondary storage from StorageService, marked with whether its legacy storage
 * permission is granted or not required. The two tests then walk that list on the IO dispatcher
 * and skip storages without permission: the basic test works through DocumentFile under the
 * storage root, and the extension test works through java.io.File paths and the storage extension
 * functions. Every step appends to one shared text buffer that is posted as logOutput. Until
 * refreshStorages has posted a list, both tests only log that they finished.
 */
package com.avast.android.cleaner.debug.legacySecondaryStorage

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.LegacySecondaryStoragePermission
import com.avast.android.cleaner.storage.extension.deleteFile
import com.avast.android.cleaner.storage.extension.deleteFileTree
import com.avast.android.cleaner.storage.extension.moveFile
import com.avast.android.cleaner.storage.extension.openInputStream
import com.avast.android.cleaner.storage.extension.openOutputStream
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.LegacySecondaryStorageUtil
import dev.zacsweers.metro.Inject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
@StabilityInferred(parameters = 0)
class LegacySecondaryStorageDemoViewModel(
    applicationContext: Context,
    private val storageService: StorageService,
    private val permissionManager: PermissionManager,
) : ViewModel() {

    private val context = applicationContext

    /**
     * Stays null until the first refresh posts a list; the tests read it through orEmpty, so null
     * counts as no storages.
     */
    private val storageItems = MutableLiveData<List<LegacySecondaryStorageDemoStorageItem>>()
    private val logOutput = MutableLiveData("")

    /**
     * Backing buffer for logOutput: log appends to it and posts the whole text, so each post
     * carries every line since the last clearLog.
     */
    private var logText = ""

    fun getStorageItems(): LiveData<List<LegacySecondaryStorageDemoStorageItem>> = storageItems
    fun getLogOutput(): LiveData<String> = logOutput

    /**
     * For each granted storage this writes, reads and then deletes testFile.txt under the
     * storage's DocumentFile root. Read and delete look the file up by name, so they depend on the
     * write having created it. A failed step is logged, and the next step still runs.
     */
    fun executeBasicTest(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            clearLog()
            for (storageItem in storageItems.value.orEmpty()) {
                if (storageItem.isPermissionGranted) {
                    log("Executing basic test for storage ${storageItem.storagePath}")
                    writeTestFile(context, storageItem)
                    readTestFile(context, storageItem)
                    deleteTestFile(context, storageItem)
                } else {
                    log("No permissions for storage ${storageItem.storagePath}")
                }
                log("----------------------")
            }
            log("Basic test finished")
        }
    }

    /**
     * For each granted storage this calls runFileTest, which uses plain File paths and the storage
     * extension functions instead of DocumentFile.
     */
    fun executeExtensionTest() {
        viewModelScope.launch(Dispatchers.IO) {
            clearLog()
            for (storageItem in storageItems.value.orEmpty()) {
                if (storageItem.isPermissionGranted) {
                    log("Executing extension test for storage ${storageItem.storagePath}")
                    runFileTest(storageItem)
                } else {
                    log("No permissions for storage ${storageItem.storagePath}")
                }
                log("----------------------")
            }
            log("Extension test finished")
        }
    }

    /**
     * Runs on IO, so it posts the list instead of setting it. If a storage's permission is not
     * required, the storage counts as granted. Otherwise permissionManager decides. The permission
     * is built from the storage path and its display name.
     */
    fun refreshStorages() {
        viewModelScope.launch(Dispatchers.IO) {
            storageItems.postValue(
                storageService.secondaryStorages
                    .map { storage ->
                        val registered = storage.getDisplayName(context)
                        val permission = LegacySecondaryStoragePermission(storage.path!!, registered)
                        LegacySecondaryStorageDemoStorageItem(
                            storage,
                            registered,
                            if (permission.isRequired) permissionManager.isPermissionGranted(permission) else true
                        )
                    }
            )
        }
    }

    /**
     * For storagePath X, this writes /storage/X/_testSome/deep/path/testFile.txt, reads it, moves
     * it to the same path under _testOther, reads it there, deletes it, and then removes both top
     * folders recursively. Each step has its own try block or result check. A failure is therefore
     * logged, later steps still run, and the cleanup is attempted even after an earlier failure.
     */
    private fun runFileTest(storageItem: LegacySecondaryStorageDemoStorageItem) {
        val someFile = File("/storage/${storageItem.storagePath}/_testSome/deep/path/testFile.txt")
        try {
            someFile
                .openOutputStream(context)
                .bufferedWriter()
                .use {
                    it.write("Some file content in storage ${storageItem.storagePath}")
                    it.flush()
                }
            log("Writing to file successful")
        } catch (th: Throwable) {
            th.printStackTrace()
            log("Failed to create/write to file: ${th.message}")
        }
        try {
            // Reads through plain java.io streams instead of an extension, so this step shows
            // whether the written file can be read directly.
            someFile.inputStream().bufferedReader().use {
                val text = it.readText()
                log("Reading $someFile: \"$text\"")
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            log("Failed to read file: ${th.message}")
        }
        val otherFile = File("/storage/${storageItem.storagePath}/_testOther/deep/path/testFile.txt")
        try {
            someFile.moveFile(context, otherFile)
            log("File moved successfully")
        } catch (th: Throwable) {
            th.printStackTrace()
            log("Failed to move file: ${th.message}")
        }
        try {
            otherFile.inputStream().bufferedReader().use {
                val text = it.readText()
                log("Reading $otherFile: \"$text\"")
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            log("Failed to read file: ${th.message}")
        }
        if (otherFile.deleteFile(context)) {
            log("File deleted successfully")
        } else {
            log("Failed to delete file")
        }

        val someFolder = File("/storage/${storageItem.storagePath}/_testSome")
        val otherFolder = File("/storage/${storageItem.storagePath}/_testOther")
        // Because && short-circuits, _testOther is not attempted when removing _testSome fails,
        // and the cleanup is reported as failed.
        if (someFolder.deleteFileTree(context) && otherFolder.deleteFileTree(context)) {
            log("Recursive cleanup successful")
        } else {
            log("Recursive cleanup failed")
        }
    }

    /**
     * Logs the root's read and write flags, then creates testFile.txt directly in the root and
     * writes one line to it through the DocumentFile output stream. A missing root or a failed
     * create ends the method early with a log line.
     */
    private fun writeTestFile(context: Context, item: LegacySecondaryStorageDemoStorageItem) {
        try {
            val rootFile = findRootDocument(context, item)
            if (rootFile == null) {
                log("Root not found")
                return
            }
            val root = rootFile.also { log("[root] canRead? ${it.canRead()} canWrite? ${it.canWrite()}") }
            val testFile = root.createFile("text/plain", "testFile.txt")
            if (testFile == null) {
                log("Failed to create new file")
                return
            }
            log("File successfully created")
            testFile
                .openOutputStream(context)
                .bufferedWriter()
                .use {
                    it.write("Some file content in storage ${item.storagePath}")
                    it.flush()
                    log("Writing to file successful")
                }
        } catch (th: Throwable) {
            log("Failed to create test file in storage ${item.storagePath}: ${th.message}")
            th.printStackTrace()
        }
    }

    /**
     * Looks up the file again under the root, then logs its content with a /storage path built
     * from the document URI.
     */
    private fun readTestFile(context: Context, item: LegacySecondaryStorageDemoStorageItem) {
        try {
            val testFile = findTestFile(context, item)
            if (testFile == null) {
                log("Failed to read test file in storage ${item.storagePath}")
                return
            }
            testFile
                .openInputStream(context)
                .bufferedReader()
                .use {
                    log("Reading ${buildDisplayPath(testFile, item.storagePath)}: \"${it.readText()}\"")
                }
        } catch (th: Throwable) {
            log("Failed to read test file in storage ${item.storagePath}: ${th.message}")
            th.printStackTrace()
        }
    }

    /**
     * Finds testFile.txt the same way readTestFile does and deletes it through DocumentFile.
     */
    private fun deleteTestFile(context: Context, item: LegacySecondaryStorageDemoStorageItem) {
        try {
            val testFile = findTestFile(context, item)
            if (testFile == null) {
                log("File not found in storage ${item.storagePath}")
                return
            }
            testFile.delete().also {
                log((if (it) "Deleted file " else "Failed to delete file ") + "${buildDisplayPath(testFile, item.storagePath)} in storage ${item.storagePath}")
            }
        } catch (th: Throwable) {
            log("Failed to delete test file in storage ${item.storagePath}: ${th.message}")
            th.printStackTrace()
        }
    }

    private fun findRootDocument(context: Context, item: LegacySecondaryStorageDemoStorageItem): DocumentFile? {
        return LegacySecondaryStorageUtil.findStorageRoot(context, item.storagePath)
    }

    /**
     * findFile only searches the root's direct children, which matches where writeTestFile creates
     * the file.
     */
    private fun findTestFile(context: Context, item: LegacySecondaryStorageDemoStorageItem): DocumentFile? {
        return findRootDocument(context, item)?.findFile("testFile.txt")
    }

    /**
     * Turns a document URI path into a storage path. For storage ABCD and URI path
     * /document/ABCD:dir/testFile.txt, removing the prefix leaves dir/testFile.txt, which gives
     * /storage/ABCD/dir/testFile.txt. A null URI path gives /storage/ABCD, because the trailing
     * slash is trimmed.
     */
    private fun buildDisplayPath(file: DocumentFile, storage: String): String {
        return ("/storage/" + storage + "/" + (file.uri.path ?: "").replace("/document/" + storage + ":", "").trimStart('/'))
            .trimEnd('/')
    }

    /**
     * Called from IO coroutines, so it uses postValue. Observers may see only the latest of
     * several quick posts, but that post still holds every line because the full buffer is sent
     * each time.
     */
    @Synchronized
    private fun log(str: String) {
        logText += str + "\n"
        logOutput.postValue(logText)
    }

    /**
     * Empties the buffer at the start of each test, so the screen shows only the current run's
     * lines.
     */
    @Synchronized
    private fun clearLog() {
        logText = ""
        logOutput.postValue(logText)
    }

}
