@file:JvmName("InstanceStateDelegateKt")

package com.avast.android.cleaner.delegates

import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadWriteProperty

/**
 * Simple one value [Bundle] based state saving mechanism.
 */
@Suppress("UNCHECKED_CAST")
fun <T> instanceStateDelegateOf(defaultValue: T): ReadWriteProperty<SavedStateRegistryOwner, T> =
    InstanceStateDelegate { defaultValue } as ReadWriteProperty<SavedStateRegistryOwner, T>

/**
 * The same delegate under the shorter name some screens use.
 */
fun <T> instanceState(defaultValue: T): ReadWriteProperty<SavedStateRegistryOwner, T> = instanceStateDelegateOf(defaultValue)

/**
 * Simple one value [Bundle] based state saving mechanism.
 */
@Suppress("UNCHECKED_CAST")
fun <T> instanceStateDelegate(defaultValueProvider: () -> T): ReadWriteProperty<SavedStateRegistryOwner, T> =
    InstanceStateDelegate(defaultValueProvider) as ReadWriteProperty<SavedStateRegistryOwner, T>
