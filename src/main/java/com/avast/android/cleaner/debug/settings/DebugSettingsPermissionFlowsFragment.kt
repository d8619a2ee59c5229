/*
 * Shows one row per permission flow, covering every PermissionFlowEnum entry plus the injected
 * storage flow, with a granted or not-granted summary and a tinted icon, and starts that flow's
 * request when a row is tapped. The XML resource loads once at creation, but the rows are built in
 * onResume, so returning from a permission request redraws them with fresh state.
 */
package com.avast.android.cleaner.debug.settings

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.preference.Preference
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsPermissionFlowsFragment : BasePreferenceFragment() {

    @Inject
    lateinit var storagePermissionFlow: StoragePermissionFlow

    @Inject
    lateinit var permissionManager: PermissionManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.debugPreferences)
    }

    override fun onResume() {
        super.onResume()
        // Rebuild the list on every resume so the shown grant states are current
        preferenceScreen.removeAll()
        (PermissionFlowEnum.entries + storagePermissionFlow).forEachIndexed { i, permissionFlow ->
            val isGranted = permissionManager.hasPendingPermissions(permissionFlow)
            Preference(requireContext()).apply {
                // The list position serves as the key, so keys stay unique even if two flows share
                // a log name. The storage flow, added last, gets the size of the enum list as its
                // key.
                key = i.toString()
                title = permissionFlow.nameForLogs
                summary = if (!isGranted) "GRANTED" else "NOT GRANTED"
                // The tint is applied to the drawable just loaded. If a lookup returns null, the
                // row has no icon.
                icon =
                    (
                        if (!isGranted) {
                            AppCompatResources.getDrawable(
                                requireContext(),
                                com.avast.android.ui.R.drawable.iconGranted,
                            )?.apply { setTint(Color.GREEN) }
                        } else {
                            AppCompatResources.getDrawable(
                                requireContext(),
                                com.avast.android.ui.R.drawable.iconNotGranted,
                            )?.apply { setTint(Color.RED) }
                        }
                        )
                // Nothing is saved, since the row only mirrors live permission state.
                isPersistent = false
                setOnPreferenceClickListener {
                    // The request may leave this screen, and when the user comes back, onResume
                    // rebuilds all rows.
                    permissionManager.requestPermissionsWithInstructions(requireActivity(), permissionFlow)
                    true
                }
                preferenceScreen.addPreference(this)
            }
        }
    }

}
