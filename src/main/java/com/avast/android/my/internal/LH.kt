/*
 * Supplies one library-wide logger tagged "MY", created on first access and reused after that.
 */
package com.avast.android.my.internal

import androidx.annotation.RestrictTo
import com.avast.android.logging.Alf

@RestrictTo
internal object LH {

    private val lazyLogger = lazy { Alf("MY") }

    val logger: Alf
        get() {
            val alf: Alf by lazyLogger
            return alf
        }

}
