/*
 * Implements PreferencesProperty with a fixed value: get always returns the constructor value and
 * set discards its argument.
 */
package com.avast.android.cleaner.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ConstantPreferencesProperty<T>(
    override val value: T,
) : PreferencesProperty<T> {

    private val flow = flowOf(value)

    override suspend fun get(): T {
        return value
    }

    override suspend fun set(value: T) = Unit
}
