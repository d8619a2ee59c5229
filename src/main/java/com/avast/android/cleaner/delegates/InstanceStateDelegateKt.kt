@file:JvmName("InstanceStateDelegateKt")

package com.avast.android.cleaner.delegates

import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadWriteProperty

/**
 * Simple one value [Bundle] based state saving mechanism.
 */
fun instanceStateDelegateOf(value: Any?): ReadWriteProperty<SavedStateRegistryOwner, Any?> =
    InstanceStateDelegate { value }

/**
 * Simple one value [Bundle] based state saving mechanism.
 */
fun instanceStateDelegate(defaultValueProvider: () -> Any?): ReadWriteProperty<SavedStateRegistryOwner, Any?> =
    InstanceStateDelegate(defaultValueProvider)
