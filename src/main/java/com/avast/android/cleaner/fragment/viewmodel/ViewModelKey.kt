/*
 * Map key of the ViewModel multibindings: each view model is put into the ViewModelScope graph's
 * map under its own class, which the view model factory looks up.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.MapKey
import kotlin.reflect.KClass

@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
