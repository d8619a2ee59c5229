/*
 * Tells whether photo analysis is enabled in the settings. Each time an observer becomes active it
 * reads the setting again: the first value is an InitialState, a value that differs from the last
 * one a ChangedState (screens reload their media then), an equal one an UnchangedState.
 */
package com.avast.android.cleaner.photoCleanup

import androidx.lifecycle.LiveData
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

sealed class PhotoAnalysisEnabledState(val isEnabled: Boolean)

class InitialState(isEnabled: Boolean) : PhotoAnalysisEnabledState(isEnabled)

class ChangedState(isEnabled: Boolean) : PhotoAnalysisEnabledState(isEnabled)

class UnchangedState(isEnabled: Boolean) : PhotoAnalysisEnabledState(isEnabled)

class PhotoAnalysisEnabledStateLiveData : LiveData<PhotoAnalysisEnabledState>() {

    private fun isPhotoAnalysisEnabled(): Boolean {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(entryPointClass)!!
        return (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService().isPhotoAnalysisEnabled
    }

    override fun onActive() {
        super.onActive()
        val enabled = isPhotoAnalysisEnabled()
        value = when (val last = value) {
            null -> InitialState(enabled)
            else -> if (last.isEnabled != enabled) ChangedState(enabled) else UnchangedState(enabled)
        }
    }
}
