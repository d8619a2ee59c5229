/*
 * Entry point to the legacy storage permissions holder for code that is not injected.
 */
package com.avast.android.cleaner.permissions.acl.di

import com.avast.android.cleaner.permissions.acl.internal.StoragePermissionLegacyHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
interface AclPermissionEntryPoint {
    val storagePermissionLegacyHolder: StoragePermissionLegacyHolder
}
