/*
 * Puts a multibound set of ordered configs into their processing order (ascending processOrder),
 * so that a config with a higher order sees, and can override, the results of the lower ones.
 */
package com.avast.android.cleanercore.di

import com.avast.android.cleaner.di.OrderedConfig

internal fun <T : OrderedConfig<T>> Set<T>.sortedByProcessOrder(): Set<T> = sortedBy { it.processOrder }.toCollection(LinkedHashSet())
