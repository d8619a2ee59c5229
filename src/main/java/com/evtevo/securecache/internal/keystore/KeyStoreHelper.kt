/*
 * Supplies the secret key for an alias from the AndroidKeyStore, generating one on first request
 * with the algorithm, block mode, padding and key size from the config. Deleting an alias removes
 * the keystore entry and two SharedPreferences entries whose names are derived from the alias.
 */
package com.evtevo.securecache.internal.keystore

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import javax.crypto.KeyGenerator

/**
 * KeyStoreHelper
 *  - Creates/retrieves secret keys in keystore, keep keystore clean.
 */
internal class KeyStoreHelper(context: Context, private val config: SymmetricCipherConfig) {
    /**
     * Loaded once at construction, and loadKeyStore throws on failure, so a KeyStoreHelper that
     * exists holds a loaded keystore.
     */
    private val keyStore: KeyStore? = loadKeyStore()
    private val preferences: SharedPreferences = context.getSharedPreferences("KeyStoreHelper", Context.MODE_PRIVATE)

    private fun encryptedKeyName(keyStoreAlias: String): String {
        return "EncryptedSecretKey-$keyStoreAlias"
    }

    private fun plaintextKeyName(keyStoreAlias: String): String {
        return "PlaintextSecretKey-$keyStoreAlias"
    }

    @Throws(InvalidAlgorithmParameterException::class, KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class, UnrecoverableKeyException::class)
    private fun getOrCreateKey(alias: String) = if (keyStore!!.containsAlias(alias)) {
        keyStore.getKey(alias, null)
    } else {
        val keyGenerator = KeyGenerator.getInstance(config.algorithm, "AndroidKeyStore")
        // The key is restricted to encryption and decryption with exactly the configured mode and
        // padding. Because randomized encryption is not required, the caller may supply its own IV
        // spec when encrypting.
        val builder = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(config.blockMode)
                .setEncryptionPaddings(config.padding)
                .setRandomizedEncryptionRequired(false)
                .setKeySize(config.keySize)

        keyGenerator.init(builder.build())

        keyGenerator.generateKey()
    }

    private fun loadKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        return keyStore
    }

    @Throws(KeyStoreException::class)
    fun deleteKeys(alias: String) {
        keyStore?.deleteEntry(alias)
        // apply() commits the preference removals asynchronously, so they may not yet be on disk
        // when this returns.
        preferences.edit().remove(encryptedKeyName(alias)).remove(plaintextKeyName(alias)).apply()
    }

    @Throws(InvalidAlgorithmParameterException::class, KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class, UnrecoverableKeyException::class)
    fun getKey(alias: String) = if (keyStore != null) {
        getOrCreateKey(alias)
    } else null

    companion object
}
