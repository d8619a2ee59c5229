/*
 * Asks the user to grant access to the one secondary storage volume named by the "storage_id"
 * extra, then finishes. On Android Q, or once a volume-access request has been denied, it opens
 * the document-tree picker; otherwise it requests volume access directly. A picker result counts
 * only when the returned URI equals the tree URI built for the storage ID, and any other URI
 * brings up a retry dialog. When launching fails, the volume request falls back to the picker and
 * the picker falls back to finishing.
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.activity.BaseActivity
import com.avast.android.cleaner.storage.util.LegacySecondaryStorageUtil
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class LegacySecondaryStoragePermissionActivity : BaseActivity() {

    private var treePickerPending = false
    private var volumePending = false

    @Inject
    lateinit var permissionsSettings: PermissionsSettings

    /**
     * These launchers are registered as property initializers so that registration happens before
     * the activity reaches STARTED, as the result API requires.
     */
    private val volumeRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onVolumeResult(it) }
    private val treePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onTreePickerResult(it) }

    /**
     * The extra is read lazily on first use. If it is missing, the throw happens inside whichever
     * launch method asks first. For example, launchVolumeRequest catches it, tries the picker,
     * which throws again, is caught and finishes.
     */
    private val storageId by lazy {
        intent.getStringExtra("storage_id")
            ?: throw IllegalArgumentException("Please provide valid storage ID")
    }

    override val isStatusBarVisible: Boolean
        get() = treePickerPending

    override val isToolbarVisible: Boolean
        get() = volumePending

    private fun createTreePickerIntent(): Intent? {
        // On Q the volume builds its own tree intent and returns null if no volume matches. Other
        // versions use a plain open-tree intent whose initial URI points at the storage's tree.
        return if (SDK_INT == Build.VERSION_CODES.Q) {
            findStorageVolume()?.createOpenDocumentTreeIntent()
        } else {
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, LegacySecondaryStorageUtil.buildTreeUri(storageId))
            }
        }
    }

    private fun createVolumeIntent(): Intent? {
        // A null directory asks for access to the whole volume. The result is null when no volume
        // matches, and the caller's !! then throws into its catch.
        return findStorageVolume()?.createAccessIntent(null)
    }

    private fun findStorageVolume(): StorageVolume? {
        // Volumes are matched on their UUID string. The primary volume has a null UUID, so it
        // never matches the non-null storageId.
        return (getSystemService(STORAGE_SERVICE) as StorageManager).storageVolumes.find { it.uuid == storageId }
    }

    private fun launchTreePickerRequest() {
        DebugLog.debug("LegacySecondaryStoragePermissionActivity.launchTreePickerRequest()")
        try {
            // A null intent or a launch error lands in the catch and ends the activity.
            treePickerLauncher.launch(createTreePickerIntent()!!)
        } catch (e: Throwable) {
            DebugLog.error("LegacySecondaryStoragePermissionActivity.launchTreePickerRequest() failed", e)
            finish()
        }
    }

    private fun launchVolumeRequest() {
        DebugLog.debug("LegacySecondaryStoragePermissionActivity.launchVolumeRequest()")
        try {
            volumeRequestLauncher.launch(createVolumeIntent()!!)
        } catch (e: Throwable) {
            DebugLog.error("LegacySecondaryStoragePermissionActivity.launchVolumeRequest() failed", e)
            // When the volume request cannot be launched, the picker is tried instead.
            launchTreePickerRequest()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.debug("LegacySecondaryStoragePermissionActivity.onCreate()")
        lifecycleScope.launch {
            when {
                SDK_INT == Build.VERSION_CODES.Q -> {
                    launchTreePickerRequest()
                }
                // The stored flag is read inside a coroutine tied to this activity's lifecycle
                // before one of the two requests is chosen.
                permissionsSettings.legacyStoragePermissionDenied.get() -> {
                    // Volume request was denied before, fall back to tree picker
                    launchTreePickerRequest()
                }
                else -> {
                    launchVolumeRequest()
                }
            }
        }
    }

    private fun onTreePickerResult(result: ActivityResult) {
        DebugLog.debug("LegacySecondaryStoragePermissionActivity - Tree Picker Request - picker result: CODE ${result.resultCode} DATA ${result.data?.data}")
        when (result.resultCode) {
            RESULT_OK -> {
                val pickedUri = result.data?.data
                val expected = LegacySecondaryStorageUtil.buildTreeUri(storageId)

                DebugLog.debug("LegacySecondaryStoragePermissionActivity - Tree Picker Request - picked URI: $pickedUri, expected URI: $expected")

                // The URI is rebuilt here and compared by equality. A different folder shows the
                // dialog, whose OK reopens the picker, so the user loops until the expected tree
                // is chosen or they cancel.
                if (pickedUri == LegacySecondaryStorageUtil.buildTreeUri(storageId)) {
                    DebugLog.debug("LegacySecondaryStoragePermissionActivity - Tree Picker Request - Permission granted")
                    finish()
                } else {
                    DebugLog.debug("LegacySecondaryStoragePermissionActivity - Tree Picker Request - Wrong path")
                    showWrongPathDialog()
                }
            }
            RESULT_CANCELED -> {
                DebugLog.debug("LegacySecondaryStoragePermissionActivity - Tree Picker Request - Cancelled")
                finish()
            }
        }
    }

    /**
     * Every result finishes the activity. Only a cancel stores the denial flag, which sends later
     * launches straight to the tree picker.
     */
    private fun onVolumeResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                DebugLog.debug("LegacySecondaryStoragePermissionActivity - Volume Request - Permission granted")
            }
            RESULT_CANCELED -> {
                DebugLog.debug("LegacySecondaryStoragePermissionActivity - Volume Request - Permission denied")
                permissionsSettings.legacyStoragePermissionDenied.setBlocking(true)
            }
        }
        finish()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must pick retry or cancel.
     * The volume description is null when no volume matches.
     */
    private fun showWrongPathDialog() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(getString(R.string.wrong_path_warning_message, findStorageVolume()?.getDescription(this)))
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .setPositiveButton(android.R.string.ok) { _, _ -> launchTreePickerRequest() }
            .show()
    }

    companion object
}
