package com.avast.android.cleaner.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Returns a suspend getter that runs initializer once, under a Mutex, on first call; later calls
 * return the cached value, null included, without locking. If the initializer throws, it stays set
 * and runs again.
 */
fun suspendLazy(initializer: suspend () -> Any?): suspend () -> Any? {
    var init: (suspend () -> Any?)? = initializer
    val mutex = Mutex()
    // placeholder until the initializer has run
    var lazyValue: Any? = Any()
    return {
        if (init == null) {
            lazyValue
        } else {
            mutex.withLock {
                init?.let {
                    lazyValue = it.invoke()
                    init = null
                }
                lazyValue
            }
        }
    }
}
