/*
 * Entry point to the permission manager for code that is not injected.
 */
package com.avast.android.cleaner.permissions.di

import com.avast.android.cleaner.permissions.manager.PermissionManager
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
interface PermissionEntryPoint {
    val permissionManager: PermissionManager

    fun permissionManager(): PermissionManager = permissionManager
}
