/*
 * Encrypts and decrypts strings with a keystore key held under one alias, using the cipher
 * settings loaded for the given config version. Each call builds a fresh CipherBuilder from the
 * config and the key from KeyStoreHelper. For versions above 0, the plaintext is prefixed with
 * HEADER and the Base64 output holds the IV length, the IV and then the ciphertext. Version 0
 * output is bare Base64 ciphertext, so decryption needs the same version and alias that were used
 * to encrypt.
 */
package com.evtevo.securecache.internal.keystore

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.lanretro.symlog.SymLog
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import javax.crypto.Cipher

/**
 * DataCipher: Logic to encrypt/decrypt data,  keeps key store clean
 */
class DataCipher(context: Context?, private val keyStoreAlias: String, version: Int) {
    private val config: SymmetricCipherConfig = SymmetricCipherConfig.loadConfig(context!!, version)
    private val keyStoreHelper: KeyStoreHelper = KeyStoreHelper(context!!, config)

    private fun SymmetricCipherConfig.encodeEncryptedData(cipher: Cipher, data: String): String {
        return if (version > 0) {
            val payload = HEADER + data
            val inputData = payload.toByteArray(Charset.forName("UTF-8"))
            val outputData = cipher.doFinal(inputData)
            val iv = cipher.iv

            // IV length, IV, then the ciphertext
            val buffer = ByteBuffer.allocate(4 + iv.size + outputData.size)
            // The 4-byte big-endian prefix lets createParameterSpec read the IV back. For example,
            // a 12-byte IV and 40 output bytes give a 56-byte buffer.
            buffer.putInt(iv.size)
            buffer.put(iv)
            buffer.put(outputData)

            Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
        } else {
            val inputData = data.toByteArray(Charset.forName("UTF-8"))
            val outputData = cipher.doFinal(inputData)
            Base64.encodeToString(outputData, Base64.NO_WRAP)
        }
    }

    private fun SymmetricCipherConfig.decodeEncryptedData(cipherBuilder: CipherBuilder, data: String?): String {
        return if (version > 0) {
            val buffer = ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP))
            // createParameterSpec consumes the length prefix and the IV, so the buffer's remaining
            // bytes are exactly the ciphertext.
            cipherBuilder.setParameterSpec(createParameterSpec(buffer))

            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)

            val plainBytes = cipherBuilder.buildDecryptCipher().doFinal(bytes)

            val payload = String(plainBytes, Charset.forName("UTF-8"))
            // The prefix check rejects plaintext that did not come from encodeEncryptedData, even
            // when the cipher itself raised no error.
            if (payload.startsWith(HEADER)) {
                payload.substring(HEADER.length)
            } else {
                throw GeneralSecurityException("header not found")
            }

        } else {
            cipherBuilder.setParameterSpec(createParameterSpec(null))
            val cipherData = Base64.decode(data, Base64.NO_WRAP)
            val plainBytes = cipherBuilder.buildDecryptCipher().doFinal(cipherData)
            String(plainBytes, Charset.forName("UTF-8"))
        }
    }

    /**
     * A GeneralSecurityException is logged and swallowed, so callers receive no signal that
     * deletion failed.
     */
    fun clearKeys() {
        try {
            keyStoreHelper.deleteKeys(keyStoreAlias)
        } catch (e: GeneralSecurityException) {
            SymLog.e("sso.DataCipher", "failed to clear keys.")
        }

    }

    @Throws(GeneralSecurityException::class)
    fun decrypt(data: String?): String? {
        // Null or empty input is returned unchanged, without loading a key.
        if (TextUtils.isEmpty(data)) {
            return data
        }

        val cipherBuilder = CipherBuilder()
                .setAlgorithm(config.algorithm)
                .setBlockMode(config.blockMode)
                .setPadding(config.padding)
                .setKey(keyStoreHelper.getKey(keyStoreAlias))

        return config.decodeEncryptedData(cipherBuilder, data)
    }

    @Throws(GeneralSecurityException::class)
    fun encrypt(data: String?): String {
        // Null is encrypted as an empty string, so its ciphertext later decrypts to an empty
        // string rather than null.
        val inputData = data ?: ""

        val cipherBuilder = CipherBuilder()
                .setAlgorithm(config.algorithm)
                .setBlockMode(config.blockMode)
                .setPadding(config.padding)
                .setParameterSpec(config.createParameterSpec(null))
                .setKey(keyStoreHelper.getKey(keyStoreAlias))

        return config.encodeEncryptedData(cipherBuilder.buildEncryptCipher(), inputData)
    }

    companion object {
        private const val HEADER = "com.example.crossappsso-1|"
    }
}
