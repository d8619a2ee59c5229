/*
 * Stores string values in a private SharedPreferences file, encrypted through a DataCipher where
 * possible and in plain text otherwise, with a prefix on each key recording which form was used.
 * Before the first read or write, migrateIfNeeded compares the stored format version with VERSION
 * and re-encodes older data. Writes, removals and clears collect in one shared editor, and nothing
 * is saved until applyEdits runs. The suspend variants run the same calls on one single-threaded
 * dispatcher.
 */
package com.evtevo.securecache

import android.content.Context
import android.content.SharedPreferences
import com.evtevo.securecache.internal.keystore.DataCipher
import com.lanretro.symlog.SymLog
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class SecureSharedPreference(
    private val context: Context,
    cacheName: String,
    private val keyStoreAlias: String
) {

    /**
     * Pending batch shared by putString, remove, clear and migration; it is created on the first
     * edit, and applyEdits applies it and resets it to null, so applyEdits must follow at least
     * one such edit.
     */
    private var editor: SharedPreferences.Editor? = null
    private var migrating = false
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(cacheName, Context.MODE_PRIVATE)
    }
    /**
     * Built with key version 1, the same value as VERSION, so it reads and writes the current
     * format.
     */
    private val dataCipher: DataCipher by lazy {
        Provider.createDataCipher(
            context,
            keyStoreAlias,
            1
        )
    }
    /**
     * The stored version is 0 when absent; on a mismatch, entries are read with a cipher for that
     * version, everything is cleared if that fails, the recovered pairs are written back through
     * putString, and then VERSION is stamped and applied.
     */
    private fun migrateIfNeeded() {
        val version = sharedPreferences.getInt(VERSION_TAG, 0)
        if (version == VERSION || migrating) {
            return
        }

        val decryptedInfo = HashMap<String, String>()
        editor = sharedPreferences.edit()
        var oldCipher: DataCipher? = null
        try {
            oldCipher =
                DataCipher(
                    context,
                    keyStoreAlias,
                    version
                )
            decryptOldEntries(oldCipher, decryptedInfo)
        } catch (e: GeneralSecurityException) {
            SymLog.e("SecureSharedPreference", "Failed to decrypt old data. Clearing them", e)
            editor!!.clear()
        } catch (e: IOException) {
            SymLog.e("SecureSharedPreference", "Failed to decrypt old data. Clearing them", e)
            editor!!.clear()
        } finally {
            // Runs clearKeys on the old cipher whether decryption succeeded or failed.
            oldCipher?.clearKeys()
        }

        migrating = true
        try {
            for (entry in decryptedInfo.entries) {
                putString(entry.key, entry.value)
            }
        } finally {
            migrating = false
        }
        editor!!.putInt(VERSION_TAG, VERSION)
        applyEdits()
    }

    // Collects the prefixed entries, decrypted where needed, under their unprefixed keys
    @Throws(GeneralSecurityException::class)
    private fun decryptOldEntries(cipher: DataCipher, decryptedInfo: MutableMap<String, String>) {
        // "EncryptedContent_pin" yields "pin" with its decrypted value, "PlainContent_pin" yields
        // "pin" as stored, and keys with neither prefix, such as the version tag, are skipped.
        for (entry in sharedPreferences.all.entries) {
            val key = entry.key
            if (key.startsWith(ENCRYPTED_CONTENT_PREFIX) or key.startsWith(PLAIN_CONTENT_PREFIX)) {
                var value =
                    if (key.startsWith(ENCRYPTED_CONTENT_PREFIX)) cipher.decrypt(entry.value as String) else entry.value
                val oldKey = if (key.startsWith(ENCRYPTED_CONTENT_PREFIX)) {
                    key.substring(ENCRYPTED_CONTENT_PREFIX.length)
                } else {
                    key.substring(PLAIN_CONTENT_PREFIX.length)
                }
                decryptedInfo[oldKey] = value as String
            }
        }
    }
    private fun encryptedKey(key: String): String {
        return "$ENCRYPTED_CONTENT_PREFIX$key"
    }
    private fun plainKey(key: String): String {
        return "$PLAIN_CONTENT_PREFIX$key"
    }
    fun applyEdits() {
        editor!!.apply()
        editor = null

        // apply updates the in-memory map at once, so this check sees the batch just applied; when
        // no entries remain, the cipher's keys are cleared, and failures are only logged.
        if (sharedPreferences.all.isEmpty()) {
            try {
                dataCipher.clearKeys()
            } catch (e: GeneralSecurityException) {
                SymLog.e("SecureSharedPreference", "failed to clear keys", e)
            } catch (e: IOException) {
                SymLog.e("SecureSharedPreference", "failed to clear keys", e)
            }
        }
    }

    /**
     * The encrypted form is checked first; a decryption failure is logged and handled like a
     * missing key, returning defValue.
     */
    fun getString(key: String, defValue: String?): String? {
        migrateIfNeeded()

        try {
            if (sharedPreferences.contains(encryptedKey(key))) {
                // It is encrypted
                val encryptedValue = sharedPreferences.getString(encryptedKey(key), "")
                return dataCipher.decrypt(encryptedValue)
            } else if (sharedPreferences.contains(plainKey(key))) {
                // It is plain
                return sharedPreferences.getString(plainKey(key), "")
            }
        } catch (e: GeneralSecurityException) {
            SymLog.e("SecureSharedPreference", "Failed to get String.", e)
        } catch (e: IOException) {
            SymLog.e("SecureSharedPreference", "Failed to get String.", e)
        } catch (e: RuntimeException) {
            SymLog.e("SecureSharedPreference", "Failed to get String.", e)
        }

        return defValue
    }

    /**
     * Each write removes the key's twin under the other prefix, so "pin" lives either as
     * "EncryptedContent_pin" or as "PlainContent_pin", never both; if encryption throws, the raw
     * value goes under the plain prefix.
     */
    fun putString(key: String, value: String?): SecureSharedPreference {
        migrateIfNeeded()

        var encryptedValue = value
        var encrypted = false
        try {
            encryptedValue = dataCipher.encrypt(value)
            encrypted = true
        } catch (e: GeneralSecurityException) {
            SymLog.e("SecureSharedPreference", "An exception occurs during encryption. Use alternative solution.", e)
        } catch (e: IOException) {
            SymLog.e("SecureSharedPreference", "An exception occurs during encryption. Use alternative solution.", e)
        } catch (e: RuntimeException) {
            SymLog.e("SecureSharedPreference", "An exception occurs during encryption. Use alternative solution.", e)
        }
        // Nothing is persisted until applyEdits.
        if (editor == null) {
            editor = sharedPreferences.edit()
        }
        if (encrypted) {
            editor!!.putString(encryptedKey(key), encryptedValue)
            editor!!.remove(plainKey(key))
        } else {
            // Encryption failed
            editor!!.putString(plainKey(key), encryptedValue)
            editor!!.remove(encryptedKey(key))
        }

        return this
    }

    fun clear(): SecureSharedPreference {
        if (editor == null) {
            editor = sharedPreferences.edit()
        }
        editor!!.clear()

        return this
    }
    /**
     * Checks both prefixes without migrating or decrypting.
     */
    fun contains(key: String): Boolean {
        return sharedPreferences.contains(encryptedKey(key)) or sharedPreferences.contains(plainKey(key))
    }
    fun remove(key: String): SecureSharedPreference {
        if (editor == null) {
            editor = sharedPreferences.edit()
        }
        editor!!.remove(encryptedKey(key))
            .remove(plainKey(key))

        return this
    }

    suspend fun applyAsync() {
        withContext(dispatcher) { applyEdits() }
    }

    suspend fun getStringAsync(key: String, defValue: String?): String? =
        withContext(dispatcher) { getString(key, defValue) }

    suspend fun putStringAsync(key: String, value: String?): SecureSharedPreference =
        withContext(dispatcher) { putString(key, value) }

    suspend fun removeAsync(key: String): SecureSharedPreference =
        withContext(dispatcher) { remove(key) }

    suspend fun containsAsync(key: String): Boolean = withContext(dispatcher) { contains(key) }

    suspend fun clearAsync(): SecureSharedPreference = withContext(dispatcher) { clear() }

    /**
     * Async variants run one at a time on this thread, so they never touch the shared editor
     * concurrently with each other.
     */
    private val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    companion object {
        // The version tag carries neither prefix, which keeps it out of migration and lookups.
        private const val ENCRYPTED_CONTENT_PREFIX: String =
            "EncryptedContent_"
        private const val PLAIN_CONTENT_PREFIX: String =
            "PlainContent_"
        private const val VERSION_TAG = "SsoSecureCacheEncryptVersion"
        private const val VERSION = 1
    }
}
