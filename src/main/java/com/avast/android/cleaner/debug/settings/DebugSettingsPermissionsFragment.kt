/*
 * Builds a debug screen that lists every required permission of the full permission flow, shows
 * whether each is granted, and lets a permission be requested through the permission manager. The
 * static XML is loaded once. After that, refreshUi clears the screen and rebuilds the rows in a
 * coroutine each time the fragment resumes. The fragment passes itself as the listener for each
 * request. A grant shows a toast and rebuilds the list, while an error only shows a toast.
 */
package com.avast.android.cleaner.debug.settings

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.permissions.permission.AllPermissionsContainer
import com.avast.android.cleaner.permissions.permission.Permission
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsPermissionsFragment : BasePreferenceFragment(),
    PermissionManagerListener {

    /**
     * Used both to read each permission's grant state and to start a request. Being lateinit, it
     * must be injected before onResume runs refreshUi.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var allPermissionsContainer: AllPermissionsContainer

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        // Whatever this XML adds is cleared by refreshUi on the first resume, so the permission
        // rows are what remain on screen.
        addPreferencesFromResource(R.xml.debug_settings_permissions)
    }

    override fun onResume() {
        super.onResume()

        // Rebuilding on every resume makes the rows reflect grants changed elsewhere, for example
        // in system settings, while the fragment was paused.
        refreshUi()
    }

    private fun refreshUi() {
        // Clearing runs before the coroutine starts, so each refresh begins from an empty screen
        // and rows from an earlier resume are not kept.
        preferenceScreen.removeAll()
        // The coroutine is tied to the view lifecycle, so it is cancelled with the view and stops
        // adding rows to a destroyed screen.
        viewLifecycleOwner.lifecycleScope.launch {
            val permissionFlow = allPermissionsContainer.allPermissionsFlow
            permissionFlow.requiredPermissions.forEach { permission ->
                val granted = permissionManager.isPermissionGranted(permission)
                Preference(requireContext()).apply {
                    // Title and key both come from the permission's runtime class, so a permission
                    // object of class X gives a row titled and keyed "X".
                    title = permission::class.java.simpleName
                    key = permission::class.java.simpleName
                    summary = (if (granted) "GRANTED" else "NOT GRANTED")
                    // The granted row gets a green-tinted check and the other state a red-tinted
                    // cross. If the drawable lookup returns null, the icon is left null.
                    icon = if (granted) {
                        AppCompatResources.getDrawable(
                            requireContext(),
                            com.avast.android.ui.R.drawable.ic_check
                        )?.apply {
                            setTint(Color.GREEN)
                        }
                    } else {
                        AppCompatResources.getDrawable(
                            requireContext(),
                            com.avast.android.ui.R.drawable.ic_cross
                        )?.apply {
                            setTint(Color.RED)
                        }
                    }
                    isSelectable = true
                    setOnPreferenceClickListener {
                        // The same flow the row came from is passed along, and this fragment
                        // becomes the listener, so the outcome comes back through
                        // onPermissionGranted or onPermissionError.
                        permissionManager.requestPermissionDirectly(
                            activity = requireActivity(),
                            flow = permissionFlow,
                            permission = permission,
                            listener = this@DebugSettingsPermissionsFragment,
                        )
                        // Returning true marks the click as handled.
                        true
                    }
                }.let {
                    preferenceScreen.addPreference(it)
                }
            }
        }
    }

    @SuppressLint("DebugLog")
    override fun onPermissionGranted(permission: Permission) {
        DebugLog.debug("DebugSettingsPermissionsFragment.onPermissionGranted() - $permission")
        // The toast and rebuild are posted to the UI thread, so they run there whichever thread
        // reports the result.
        requireActivity().runOnUiThread {
            Toast.makeText(
                requireActivity(),
                "Permission ${permission} granted",
                Toast.LENGTH_SHORT
            ).show()
            // Rebuilding after a grant flips that row to GRANTED with the check icon.
            refreshUi()
        }
    }

    @SuppressLint("DebugLog")
    override fun onPermissionError(permission: Permission, e: Throwable) {
        DebugLog.debug("DebugSettingsPermissionsFragment.onFailure() - $permission, $e")
        // Unlike a grant, an error does not call refreshUi, so the row keeps its previous state.
        requireActivity().runOnUiThread {
            Toast.makeText(
                requireActivity(),
                "Permission ${permission} failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
