/*
 * Collects algorithm, block mode, padding, key and an optional parameter spec through chainable
 * setters. It then joins the first three into an "algorithm/mode/padding" transformation and
 * returns a javax.crypto Cipher initialized for decryption or encryption. Setters can be called in
 * any order but must come before a build call, because each build reads the fields as they are at
 * that moment.
 */
package com.evtevo.securecache.internal.keystore

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

internal class CipherBuilder {
    private var algorithm: String? = null
    private var blockMode: String? = null
    private var padding: String? = null
    private var key: Key? = null
    private var parameterSpec: AlgorithmParameterSpec? = null

    @Throws(NoSuchPaddingException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidAlgorithmParameterException::class)
    fun buildDecryptCipher(): Cipher {
        // Null fields are concatenated as the text "null", so an unset part produces a
        // transformation string that Cipher.getInstance cannot resolve, and it throws
        // NoSuchAlgorithmException.
        val transform = algorithm + "/" + blockMode + "/" + padding
        val cipher = Cipher.getInstance(transform)
        // Copying the mutable property to a local val lets Kotlin smart-cast it to non-null for
        // the three-argument init.
        val spec = parameterSpec
        if (spec != null) {
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)
        }
        return cipher
    }

    @Throws(NoSuchPaddingException::class, InvalidKeyException::class, InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    fun buildEncryptCipher(): Cipher {
        val transform = algorithm + "/" + blockMode + "/" + padding
        val cipher = Cipher.getInstance(transform)
        val spec = parameterSpec
        if (spec != null) {
            cipher.init(Cipher.ENCRYPT_MODE, key, spec)
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, key)
        }
        return cipher
    }

    /**
     * Each setter stores its value and returns this so calls chain; a later call to the same
     * setter replaces the earlier value.
     */
    fun setAlgorithm(algorithm: String?): CipherBuilder {
        this.algorithm = algorithm
        return this
    }

    fun setBlockMode(blockMode: String?): CipherBuilder {
        this.blockMode = blockMode
        return this
    }

    fun setKey(key: Key?): CipherBuilder {
        this.key = key
        return this
    }

    fun setPadding(padding: String?): CipherBuilder {
        this.padding = padding
        return this
    }

    fun setParameterSpec(parameterSpec: AlgorithmParameterSpec?): CipherBuilder {
        this.parameterSpec = parameterSpec
        return this
    }
}
