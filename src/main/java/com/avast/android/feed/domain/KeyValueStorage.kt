/*
 * Minimal key-value persistence contract for booleans and ints with caller-supplied defaults, plus
 * a way to wipe everything.
 */
package com.avast.android.feed.domain

interface KeyValueStorage {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)

    fun clear()
}
