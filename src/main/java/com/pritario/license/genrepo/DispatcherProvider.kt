/*
 * Supplies coroutine dispatchers with overridable defaults of Main, IO and Default, so an
 * implementer can substitute other dispatchers.
 */
package com.pritario.license.genrepo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
  val mainDispatcher: CoroutineDispatcher
    get() = Dispatchers.Main

  val ioDispatcher: CoroutineDispatcher
    get() = Dispatchers.IO

  val defaultDispatcher: CoroutineDispatcher
    get() = Dispatchers.Default
}
