/*
 * Exposes one factory method that builds a DataCipher from a context, keystore alias and config
 * version.
 */
package com.evtevo.securecache

import android.content.Context
import com.evtevo.securecache.internal.keystore.DataCipher

object Provider {

    fun createDataCipher(context: Context, keyStoreAlias: String, version: Int): DataCipher {
        return DataCipher(context, keyStoreAlias, version)
    }
}
