/*
 * The default getter returns Dispatchers.IO on each read, and implementers may override it.
 */
package com.pritario.feature.licensing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal interface DispatcherProvider {
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
