/*
 * Holds one cipher configuration record that Gson deserializes from the cipher_config raw
 * resource, and builds the matching algorithm parameters. loadConfig parses an array of records
 * and returns the one whose version matches. createParameterSpec then either reads an IV from an
 * encrypted payload or creates a new random one, depending on the version and block mode.
 */
package com.evtevo.securecache.internal.keystore

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.evtevo.securecache.R
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec

/**
 * configuration
 */

internal class SymmetricCipherConfig {
    @SerializedName("version")
    var version: Int = 0
        private set

    @SerializedName("algorithm")
    var algorithm: String? = null
        private set

    @SerializedName("blockmode")
    var blockMode: String? = null
        private set

    @SerializedName("padding")
    var padding: String? = null
        private set

    @SerializedName("keysize")
    var keySize: Int = 0
        private set

    fun generateRandomBytes(count: Int): ByteArray {
        val digest = ByteArray(count)
        val random = SecureRandom()
        random.nextBytes(digest)
        return digest
    }

    @Throws(GeneralSecurityException::class)
    private fun parseIvSpec(buffer: ByteBuffer): AlgorithmParameterSpec {
        // Reads the 4-byte length prefix written by encodeEncryptedData and advances past it. A
        // buffer shorter than 4 bytes throws BufferUnderflowException, which is not a
        // GeneralSecurityException.
        val length = buffer.int
        if (length != 16) {
            throw GeneralSecurityException("getSpec: invalid iv length 16 != $length")
        }

        val iv = ByteArray(16)
        buffer.get(iv)
        return IvParameterSpec(iv)
    }

    @Throws(GeneralSecurityException::class)
    private fun parseGcmSpec(buffer: ByteBuffer): AlgorithmParameterSpec {
        val length = buffer.int
        if (length != 12) {
            throw GeneralSecurityException("getSpec: invalid iv length 12 != $length")
        }

        val iv = ByteArray(12)
        buffer.get(iv)
        // The first argument is the authentication tag length in bits, so each GCM ciphertext
        // carries a 16-byte tag.
        return GCMParameterSpec(128, iv)
    }

    @Throws(GeneralSecurityException::class)
    fun createParameterSpec(buffer: ByteBuffer?): AlgorithmParameterSpec {
        // version 0 uses a fixed all-zero IV
        if (version == 0) {
            return IvParameterSpec(ByteArray(16))
        } else if ("GCM".equals(blockMode, true)) {
            // A null buffer means encryption, so a random 12-byte IV is generated. With a buffer,
            // a wrong length throws instead of falling back to a random IV.
            if (buffer != null) {
                val result = parseGcmSpec(buffer)
                if (result != null) {
                    return result
                }
            }

            return GCMParameterSpec(128, generateRandomBytes(12))
        } else {
            if (buffer != null) {
                val result = parseIvSpec(buffer)
                if (result != null) {
                    return result
                }
            }

            return IvParameterSpec(generateRandomBytes(16))
        }
    }

    companion object {
        fun loadConfig(ctx: Context, version: Int): SymmetricCipherConfig {
            var input: InputStream? = null
            try {
                val res = ctx.resources
                input = res.openRawResource(R.raw.cipher_config)

                val gson = Gson()
                // Gson fills the private-set properties by reflection, and fields missing from a
                // record keep their defaults of 0 or null.
                val records: Array<SymmetricCipherConfig> = gson.fromJson(JsonReader(InputStreamReader(input)), Array<SymmetricCipherConfig>::class.java)

                // Records are scanned in file order, so among duplicate versions the first one
                // wins; if none matches, a RuntimeException is thrown.
                for (c in records) {
                    if (c.version == version) {
                        return c
                    }
                }

                throw RuntimeException("version not found: " + version)
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                }

            }
        }
    }
}
