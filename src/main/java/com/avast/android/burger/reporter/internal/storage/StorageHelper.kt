/*
 * Persists context items as flat DataStore preference keys and rebuilds them from the stored keys.
 * Each item is stored under the prefix "category/name", and its status key marks that it exists.
 * Writes happen in a single DataStore edit, while reads scan every key for status entries and join
 * the optional value keys back on.
 */
package com.avast.android.burger.reporter.internal.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.avast.android.burger.reporter.ContextItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StorageHelper(
    private val dataStore: DataStore<Preferences>,
    private val coroutineScope: CoroutineScope
) {

    // region get

    /**
     * Get all context items in storage.
     */
    fun getAllContextItems(): Flow<List<ContextItemData>> {
        // The flow emits again after every DataStore change, so collectors always see the whole
        // current item set.
        return dataStore.data.map { prefs ->
            prefs
                .asMap()
                .filter { it.key.name.endsWith("_status") }
                .mapNotNull {
                    // For example, "net/vpn_status" splits into category "net" and name "vpn", and
                    // the item's values are then read from "net/vpn_str_value" and
                    // "net/vpn_num_value".
                    val categoryName = it.key.name.split("/")
                    if (categoryName.size < 2) return@mapNotNull null

                    val category = categoryName[0]
                    val name = categoryName[1].removeSuffix("_status")

                    // An entry is skipped when its status is missing, so only entries with a
                    // status become items.
                    val status = prefs[stringPreferencesKey(it.key.name)] ?: return@mapNotNull null
                    val strValue = prefs[stringPreferencesKey("${category.buildKey(name)}_str_value")]
                    val intValue = prefs[intPreferencesKey("${category.buildKey(name)}_num_value")]

                    ContextItemData(category, name, status, strValue, intValue)
                }
        }
    }

    // endregion

    // region insert

    fun save(data: ContextItemData) {
        // The write is launched on the injected scope and this call returns at once, while
        // saveData lets a caller suspend until the write has finished.
        coroutineScope.launch { saveData(data) }
    }

    /**
     * Save data.
     *
     * Keys are saved as 'category/name_status' and, when set, 'category/name_str_value' and 'category/name_num_value'.
     */
    suspend fun saveData(data: ContextItemData) {
        val key = data.category.buildKey(data.name)

        // All keys for one item change in one DataStore transaction, so readers never see a status
        // without its values. A null value removes no key, so any earlier stored value stays in
        // place.
        dataStore.edit {
            it[stringPreferencesKey("${key}_status")] = data.status
            data.strValue?.let { strValue -> it[stringPreferencesKey("${key}_str_value")] = strValue }
            data.numValue?.let { numValue -> it[intPreferencesKey("${key}_num_value")] = numValue }
        }
    }

    // endregion

    // region helper

    private fun String.buildKey(name: String): String = "$this/$name"

    // endregion

    companion object
}
