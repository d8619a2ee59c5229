/*
 * Defines suspending get and set for one stored setting, plus wrappers that block the caller via
 * runBlocking.
 */
package com.avast.android.cleaner.datastore

import kotlinx.coroutines.runBlocking

interface PreferencesProperty<T> {
    suspend fun get(): T
    suspend fun set(value: T)

    fun setBlocking(value: T) {
        runBlocking {
            set(value)
        }
    }

    /** The stored value, read blocking. */
    val value: T get() = getBlocking()

    fun getBlocking(): T {
        return runBlocking {
            get()
        }
    }
}
