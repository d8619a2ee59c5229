/*
 * Keeps an app-wide list of legacy storage permissions: the primary storage permission, plus one
 * for each secondary storage that has a path. The list is built once at construction and rebuilt
 * on a background coroutine whenever the storage service reports a change to secondary storages.
 * Rebuilds and reads lock the same list, so a reader gets either the old set or the new one, never
 * a half-cleared list.
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.content.Context
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.permissions.permission.LegacyPrimaryStoragePermission
import com.avast.android.cleaner.permissions.permission.LegacySecondaryStoragePermission
import com.avast.android.cleaner.permissions.permission.LegacyStoragePermission
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.StorageSettings
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class StoragePermissionLegacyHolder(
    private val context: Context,
    private val storageService: StorageService,
    private val settings: StorageSettings,
) {

    /**
     * Holds only secondary entries; the primary permission is added when the list is read.
     */
    private val permissions = mutableListOf<LegacySecondaryStoragePermission>()

    // Rebuilds the secondary storage permissions whenever the set of secondary storages changes
    private val storageChangedListener = object : StorageService.SecondaryStorageChangedListener {
        override fun onSecondaryStorageChanged() {
            // The rebuild is launched on the IO dispatcher, so it finishes asynchronously, after
            // onSecondaryStorageChanged has returned.
            AppCoroutineScope.launch(Dispatchers.IO) {
                refreshPermissions()
            }
        }
    }

    init {
        storageService.addSecondaryStorageChangedListener(storageChangedListener)
        refreshPermissions()
    }

    private fun refreshPermissions() {
        synchronized(permissions) {
            val secondaryPermissions = storageService.secondaryStorages
                .filter { it.path != null }
                .mapNotNull { secondary ->
                    secondary.path?.let { LegacySecondaryStoragePermission(it, secondary.getDisplayName(context)) }
                }
            permissions.clear()
            permissions += secondaryPermissions
        }
    }

    fun getAllPermissions(): List<LegacyStoragePermission> {
        // When secondary scanning is off, only the primary permission is returned and the stored
        // list is ignored.
        if (!settings.secondaryStorageScanEnabled.value) return listOf(LegacyPrimaryStoragePermission)

        synchronized(permissions) {
            // The concatenation builds a new list, so callers never see later rebuilds.
            return listOf(LegacyPrimaryStoragePermission) + permissions
        }
    }
}
