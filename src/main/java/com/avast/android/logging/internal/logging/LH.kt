/*
 * Holds one Alf instance tagged FileLogging, created lazily on first access.
 */
package com.avast.android.logging.internal.logging

import com.avast.android.logging.Alf

internal object LH {
    val fileLogging: Alf by lazy { Alf("FileLogging") }
}
