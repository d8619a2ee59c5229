/*
 * Moshi adapter of the consents config, as the scheduler stores it and the worker reads it back.
 */
package com.avast.android.my.internal

import com.avast.android.my.MyAvastConsentsConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal fun Moshi.configAdapter(): JsonAdapter<MyAvastConsentsConfig> = adapter(MyAvastConsentsConfig::class.java)
