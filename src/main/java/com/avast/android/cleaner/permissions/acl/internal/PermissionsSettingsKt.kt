/*
 * Exposes the permissions preferences DataStore through a private Context extension that
 * DataStoreUtils.preferencesDataStore backs under the name "permission-settings".
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.avast.android.cleaner.util.DataStoreUtils

private val Context.permissionsDataStore: DataStore<Preferences> by DataStoreUtils.preferencesDataStore(
    "permission-settings",
)

fun providePermissionsDataStore(
    context: Context,
): DataStore<Preferences> {
    return context.permissionsDataStore
}
