/*
 * Shows a frameless dialog fragment that runs the notification permission request. In onCreate,
 * the view model decides whether a request is needed; if so, a request built from the prompt
 * config is launched and the view model records that it was asked. When the launcher reports back,
 * the result is logged, passed on through setResult, and the dialog is dismissed.
 */
package com.pritario.feature.licensing.prompt

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pritario.appsdk.setResult
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.NotificationPromptConfig
import com.pritario.feature.licensing.Provider
import com.pritario.permission.NortonPermissions
import com.pritario.permission.unified.PermissionResult

internal class NotificationPermissionRequestDialogFragment : DialogFragment() {

    /**
     * The factory builds the view model through Provider, giving it a SavedStateHandle created
     * from the fragment's creation extras.
     */
    private val viewModel: NotificationPermissionViewModel by viewModels {
        viewModelFactory {
            initializer {
                val savedStateHandle = createSavedStateHandle()
                Provider.createPermissionViewModel(savedStateHandle)
            }
        }
    }

    /**
     * This is read only when a request is needed. It throws if the repository has no config at
     * that point.
     */
    private val config: NotificationPromptConfig by lazy {
        val context = requireContext()
        Provider.promptRepository(context).config!!
    }

    /**
     * The launcher is registered as a property initializer, so it exists before onCreate calls
     * launch.
     */
    private val permissionLauncher = NortonPermissions.registerPermissionLauncher(
        this,
        callback = { result -> handlePermissionResult(result) },
    )

    private fun handlePermissionResult(result: PermissionResult) {
        LH.logger.logDebug("$this.handleNotificationPermissionResult $result")
        setResult(result)
        dismiss()
    }

    /**
     * A user cancel is only logged here, and no result is set.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        LH.logger.logDebug("$this.onCancel - dialog cancelled by user")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LH.logger.logDebug("$this.onCreate: $savedInstanceState")
        setStyle(STYLE_NO_FRAME, 0)
        val shouldRequestPermission = viewModel.isPermissionRequestNeeded()
        LH.logger.logDebug("$this.onCreate shouldRequestPermission: $shouldRequestPermission")
        if (shouldRequestPermission) {
            val permissionRequest = createNotificationPermissionRequest(
                context = requireContext(),
                config = config
            )

            permissionLauncher.launch(permissionRequest)
            // The view model marks the request right after launching, without waiting for the
            // callback.
            viewModel.markPermissionRequested()
        } else {
            LH.logger.logDebug("$this.onCreate permission already requested")
        }
    }
}
