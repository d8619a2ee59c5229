/*
 * Stores a flag in SavedStateHandle that records whether the notification permission was already
 * requested. The flag survives configuration changes and saved-state restoration.
 */
package com.pritario.feature.licensing.prompt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Remembers whether the notification permission has already been requested.
 */
internal class NotificationPermissionViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        private const val KEY_PERMISSION_HAS_BEEN_REQUESTED = "notification_permission_requested"
    }

    fun markPermissionRequested() {
        savedStateHandle[KEY_PERMISSION_HAS_BEEN_REQUESTED] = true
    }

    fun isPermissionRequestNeeded(): Boolean {
        // A missing key reads as null, which is not true, so a fresh state reports that a request
        // is needed.
        return savedStateHandle.get<Boolean>(KEY_PERMISSION_HAS_BEEN_REQUESTED) != true
    }
}
