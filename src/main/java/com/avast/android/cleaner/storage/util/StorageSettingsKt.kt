/*
 * Sets up a Context-level DataStore named storage-settings and exposes it through a public
 * accessor. The private delegate stays reachable this way, and the JVM class name is fixed for
 * Java callers.
 */
@file:JvmName("StorageSettingsKt")

package com.avast.android.cleaner.storage.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.avast.android.cleaner.util.DataStoreUtils

private val Context.storageDataStore: DataStore<Preferences> by DataStoreUtils.createDataStore("storage-settings")

fun Context.getStorageSettingsDataStore(): DataStore<Preferences> = storageDataStore
