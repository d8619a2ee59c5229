/*
 * Keeps one property value across saved-state restores through the owner's SavedStateRegistry. The
 * first get or set builds the key from the property name and consumes any restored Bundle. It then
 * registers the delegate as the provider for that key and picks either the restored value or the
 * default. When the registry saves, saveState writes the current value into a Bundle under the
 * same key.
 */
package com.avast.android.cleaner.delegates

import android.os.Bundle
import android.os.Parcelable
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Simple one value [Bundle] based state saving mechanism.
 */
class InstanceStateDelegate(private val defaultValueProvider: () -> Any?) :
    ReadWriteProperty<SavedStateRegistryOwner, Any?>, SavedStateRegistry.SavedStateProvider {

    /**
     * The default provider runs at most once, and only when no restored value is found.
     */
    private val lazyDefault: Lazy<Any?> = lazy { defaultValueProvider() }
    private var value: Any? = null
    private var key: String? = null
    private var bundle: Bundle? = null
    private val defaultValue: Any?
        get() = lazyDefault.value

    private fun restoreState(thisRef: SavedStateRegistryOwner, property: KProperty<*>) {
        // A non-null key marks the delegate as already restored, so consuming and registering
        // happen only once per delegate.
        if (key != null) return
        key = "ist.${property.name}"
        bundle = thisRef.savedStateRegistry.consumeRestoredStateForKey(key!!)
        thisRef.savedStateRegistry.registerSavedStateProvider(key!!, this)
        // A stored null and a missing key both fall back to the default.
        value = bundle?.get(key!!) ?: defaultValue
    }

    private fun Bundle.putValue(key: String, value: Any?) {
        when (value) {
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is Byte -> putByte(key, value)
            is String -> putString(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw NotImplementedError("Missing implementation for $value")
        }
    }

    override fun getValue(thisRef: SavedStateRegistryOwner, property: KProperty<*>): Any? {
        restoreState(thisRef, property)
        return value
    }

    override fun setValue(thisRef: SavedStateRegistryOwner, property: KProperty<*>, value: Any?) {
        restoreState(thisRef, property)
        this.value = value
    }

    override fun saveState(): Bundle {
        // Reuses the restored Bundle when one exists; otherwise it creates a Bundle and keeps it
        // for later saves.
        val state = bundle ?: Bundle()
        this.bundle = state
        if (value != null) {
            state.putValue(key!!, value)
        } else {
            state.remove(key!!)
        }
        return state
    }
}
