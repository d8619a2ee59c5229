/*
 * Wraps a SharedPreferences so that reads come from an in-memory map, filled from the delegate at
 * construction, while the delegate's commit runs on one shared background thread. An Editor
 * records puts, removes and a clear both locally and on the delegate's own editor. apply and
 * commit then fold that local record into the cache under the cache lock and queue the delegate
 * commit. Instances are kept one per name, so every caller of a name shares one cache. Listeners
 * go straight to the delegate, so they are driven by the delegate's background write.
 */
package com.avast.android.utils

import android.content.SharedPreferences
import com.avast.android.utils.experimental.LH
import java.util.concurrent.Executors

class NoMainThreadWriteSharedPreferences private constructor(
    private val delegate: SharedPreferences,
    val name: String
) : SharedPreferences {
    /**
     * Holds every stored key, and the getters read it directly, so a value is visible as soon as
     * apply or commit returns.
     */
    private val cache = HashMap<String, Any?>()

    init {
        cache.putAll(delegate.all)
    }

    /**
     * Returns a copy taken under the lock, so a caller can iterate it while an editor writes.
     */
    override fun getAll() = synchronized(cache) {
        HashMap(cache)
    }

    /**
     * A missing key or a stored null falls back to defValue, and a value of another type makes the
     * cast throw ClassCastException.
     */
    override fun getLong(key: String, defValue: Long) = synchronized(cache) { cache[key] } as Long? ?: defValue

    override fun contains(key: String?) = synchronized(cache) { cache[key] } != null

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?) = synchronized(cache) { cache[key] } as MutableSet<String>? ?: defValues

    /**
     * Each call wraps a fresh delegate editor, so changes on one Editor stay invisible to readers
     * until it is applied.
     */
    override fun edit(): SharedPreferences.Editor = Editor(delegate.edit())

    override fun getInt(key: String, defValue: Int) = synchronized(cache) { cache[key] } as Int? ?: defValue

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun getFloat(key: String, defValue: Float) = synchronized(cache) { cache[key] } as Float? ?: defValue

    override fun getBoolean(key: String, defValue: Boolean) = synchronized(cache) { cache[key] } as Boolean? ?: defValue

    override fun getString(key: String, defValue: String?) = synchronized(cache) { cache[key] } as String? ?: defValue

    inner class Editor(private val delegate: SharedPreferences.Editor) : SharedPreferences.Editor {
        /**
         * Set by clear; applyChanges then empties the whole cache before pending values go in,
         * whatever order clear and the puts were called in.
         */
        private var clearRequested = false
        private val removedKeys = HashSet<String>()
        private val pendingValues = HashMap<String, Any?>()

        private fun commitDelegate(editor: Editor) {
            editor.delegate.commit()
        }

        /**
         * Must run under the cache lock. Example: with cache {a=1,b=2}, remove("a") then
         * putInt("c",3) leaves {b=2,c=3}, and adding clear() to the same edit leaves {c=3}.
         */
        private fun applyChanges() {
            if (clearRequested) {
                cache.clear()
                clearRequested = false
            } else {
                cache.keys.removeAll(removedKeys)
            }
            removedKeys.clear()
            cache.putAll(pendingValues)
            pendingValues.clear()
        }

        /**
         * Only the delegate write is deferred: if submit throws, the cache already holds the
         * change but the delegate does not, and the failure is only logged.
         */
        private fun queuePersistentStore() {
            try {
                // The delegate commit runs on the single background executor
                executor.submit { commitDelegate(this) }
            } catch (e: Exception) {
                LH.logger.info(e, "CustomSharedPreferences.queuePersistentStore(), submit failed for $name")
            }
        }

        private fun applyPending() {
            // Holding the lock across both steps keeps edits from different editors in the same
            // order in the cache as in the single-thread executor queue.
            synchronized(cache) {
                applyChanges()
                queuePersistentStore()
            }
        }

        override fun clear(): SharedPreferences.Editor {
            clearRequested = true
            delegate.clear()
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putLong(key, value)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putInt(key, value)
            return this
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            pendingValues[key] = values
            delegate.putStringSet(key, values)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            removedKeys.add(key)
            // A put followed by remove of the same key leaves it absent, and a put after remove
            // re-adds it because pending values are applied after removals.
            pendingValues.remove(key)
            delegate.remove(key)
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putBoolean(key, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putFloat(key, value)
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putString(key, value)
            return this
        }

        override fun apply() = applyPending()

        /**
         * Returns true once the change is queued; the delegate commit's own result is never
         * reported.
         */
        override fun commit(): Boolean {
            applyPending()
            return true
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        private val instances: MutableMap<String, SharedPreferences> = HashMap()
        /**
         * A later call with a name already seen returns the first wrapper and ignores the
         * preferences passed in.
         */
        fun getInstance(sharedPreferences: SharedPreferences, name: String): SharedPreferences {
            return synchronized(instances) {
                instances.getOrPut(name) { NoMainThreadWriteSharedPreferences(sharedPreferences, name) }
            }
        }
    }
}
