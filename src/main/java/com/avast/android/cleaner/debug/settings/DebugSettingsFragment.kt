/*
 * Builds the main debug settings screen from an XML preference resource and wires each entry to an
 * action: opening a debug info screen, toggling tracking and a special flag, sending logs, or
 * jumping to onboarding. Each entry is looked up by a key read from string resources, and the
 * null-safe lookups skip any entry the XML lacks. Listeners read injected fields only when they
 * fire, so injection must be complete before the user can interact.
 */
package com.avast.android.cleaner.debug.settings

import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.errorhandling.DataCollectorSupport
import com.avast.android.cleaner.debug.DebugInfoActivity
import com.avast.android.cleaner.debug.DebugTracking
import com.avast.android.cleaner.debug.DebugTrackingSupport
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.feedback.FeedbackSupport
import com.avast.cleaner.billing.api.AclBilling
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsFragment : BasePreferenceFragment() {

    @Inject
    lateinit var dataCollectorSupport: DataCollectorSupport

    @Inject
    lateinit var clipboardManager: ClipboardManager

    @Inject
    lateinit var aclBilling: AclBilling

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps any arguments already passed in and creates an empty bundle only when none exist,
        // so the title is added without dropping other arguments.
        val args = arguments ?: bundleOf().also { arguments = it }
        args.putString("title", "Debug Settings")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.debugSettings)

        findPreference<Preference>(getString(R.string.debugInfo))?.apply {
            setOnPreferenceClickListener {
                DebugInfoActivity.start(requireActivity())
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.debugTracking))?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                val enabled = newValue as Boolean
                // The change is written to both DebugTracking and DebugPrefUtil, and the floating
                // window opens only when tracking is switched on. Returning true lets the switch
                // keep the new state.
                DebugTracking.setTrackingEnabled(requireContext(), enabled)
                DebugPrefUtil.setTrackingEnabled(enabled)
                if (enabled) DebugTrackingSupport.launchInFloatingWindow(requireActivity())
                true
            }
        }

        findPreference<Preference>(getString(R.string.sendLogs))?.apply {
            setOnPreferenceClickListener {
                sendDebugLogs()
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.specialFlag))?.apply {
            // The checked state comes from DebugPrefUtil rather than from the preference's own
            // stored value, so the switch matches that source each time the screen is built.
            isChecked = DebugPrefUtil.isSpecialFlagEnabled(requireActivity())
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setSpecialFlagEnabled(requireActivity(), newValue as Boolean)
                true
            }
        }

        findPreference<Preference>(getString(R.string.onboarding))?.apply {
            setOnPreferenceClickListener {
                // The route is read from the billing component at click time and pushed onto the
                // back stack, so Back returns to this screen.
                MainActivity.navigateToRoute(
                    requireActivity(),
                    aclBilling.onboardingRoute,
                    BackstackBehavior.AddToBackstack(),
                )
                true
            }
        }
    }

    private fun sendDebugLogs() {
        // Runs on the IO dispatcher in an app-wide scope, so sending continues even if this
        // fragment closes in the meantime.
        AppCoroutineScope.launch(Dispatchers.IO) {
            // runCatching also captures the exception that requireActivity() throws if the
            // fragment has already detached. In that case isAdded is false and no toast appears.
            val result = runCatching {
                FeedbackSupport.startReportActivity(requireActivity())
            }
            // Only a failure is reported. A successful send shows nothing.
            result.exceptionOrNull()?.let { error ->
                withContext(Dispatchers.Main) {
                    if (isAdded) {
                        Toast.makeText(
                            requireContext(),
                            "Debug Data sending failed!\n${error.message}",
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
            }
        }
    }

}
