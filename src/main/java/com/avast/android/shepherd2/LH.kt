/*
 * The Shepherd2 library's logger ("Shepherd2"); def is the same logger for Java callers.
 */
package com.avast.android.shepherd2

import com.avast.android.logging.Alf

object LH : Alf("Shepherd2") {
    @JvmField
    val def: Alf = this
}
