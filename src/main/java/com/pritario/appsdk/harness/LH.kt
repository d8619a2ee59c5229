/*
 * Singleton holder that gives every caller one shared Alf logger tagged MainActivity.
 */
package com.pritario.appsdk.harness

import com.avast.android.logging.Alf

class LH private constructor() {
    val logger: Alf
        get() = sharedLogger

    companion object {
        val instance = LH()
        private val sharedLogger = Alf("MainActivity")
    }
}
