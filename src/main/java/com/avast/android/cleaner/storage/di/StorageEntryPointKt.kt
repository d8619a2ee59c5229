/*
 * Reaches the storage services through StorageEntryPoint from code that is not injected.
 */
package com.avast.android.cleaner.storage.di

import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.StorageUtils
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

private fun storageEntryPoint(): StorageEntryPoint {
    val entryPointClass = StorageEntryPoint::class
    EntryPoints.checkEntryPoint(entryPointClass.java)
    val component = ComponentHolder.findAppComponent(entryPointClass)!!
    return component.injectionMap[entryPointClass] as StorageEntryPoint
}

fun StorageService.Companion.getStorageService(): StorageService = storageEntryPoint().storageService

fun StorageService.Companion.storageService(): StorageService = getStorageService()

fun StorageUtils.Companion.getStorageUtils(): StorageUtils = storageEntryPoint().storageUtils

fun StorageUtils.Companion.storageUtils(): StorageUtils = getStorageUtils()
