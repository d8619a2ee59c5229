/*
 * Builds a debug preference screen from an XML resource and attaches click listeners that start
 * data-related actions: a BurgerManager call, a Shepherd2 call, a GdprService library refresh, a
 * copy of the app's private data directory to external storage, and a reset of AppSettingsService
 * dashboard state. The injected services are read only inside the listeners, so they are touched
 * on click and not when the screen is built. The copy runs in a lifecycle-bound IO coroutine and
 * then switches back to the main thread to restore the preference title and show a toast. Every
 * listener returns true, which marks the click as handled.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.tracking.burger.BurgerManager
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.utils.io.FileUtils
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsDataConfigFragment :
    BasePreferenceFragment() {

    companion object

    /**
     * Field-injected lateinit properties; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gdprService: GdprService
    @Inject
    lateinit var settings: AppSettingsService
    @Inject
    lateinit var deviceStorageManager: DeviceStorageManager

    @Inject
    lateinit var burgerManager: BurgerManager

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        addPreferencesFromResource(R.xml.debug_settings_data_config)

        // findPreference returns null when the XML has no such key, and the safe call then leaves
        // that entry without a listener.
        findPreference<Preference>(getString(R.string.debug_burger_send))
            ?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            burgerManager.requireBurger().flush()
            Toast.makeText(
                context,
                "Force Burger data send requested…",
                Toast.LENGTH_LONG,
            ).show()

            true
        }

        findPreference<Preference>(getString(R.string.debug_reset_shepherd))
            ?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            Shepherd2.forceUpdate()

            true
        }
        findPreference<Preference>(getString(R.string.debug_test_premium))
            ?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Only IllegalStateException is caught and turned into a toast; any other exception
            // from refreshLibrary propagates out of the click handler.
            try {
                gdprService.refreshLibrary()
            } catch (e: IllegalStateException) {
                Toast.makeText(context, "This works just for premium or ex-premium users!", Toast.LENGTH_LONG)
                    .show()
            }

            true
        }

        findPreference<Preference>(getString(R.string.debug_copy_internal_data))
            ?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            copyInternalData(it)

            true
        }

        findPreference<Preference>(getString(R.string.debug_reset_settings))
            ?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            settings.apply {
                clearDashboardDismissals()
                repeat(3) { pushNotificationShown("") }
            }
            true
        }
    }

    private fun copyInternalData(preference: Preference) {
        // The target is a fixed subfolder of the external storage root, so a root of
        // /storage/emulated/0 gives /storage/emulated/0/avast-cleanup-data.
        val targetFolder =
            File(
                deviceStorageManager.getExternalStorageRoot(),
                "avast-cleanup-data",
            ).toString()
        // The title is saved before it is changed so the coroutine can put it back after the copy.
        val originalTitle = preference.title
        preference.title = "$originalTitle -> in progress…"
        // lifecycleScope cancels the copy if the fragment's lifecycle is destroyed, and
        // Dispatchers.IO keeps the file work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            var copyFailed = false
            try {
                val dataDir = ContextCompat.getDataDir(requireContext())
                // ContextCompat.getDataDir can return null, in which case nothing is copied and
                // the flow goes straight to the UI update.
                if (dataDir != null) {
                    FileUtils.copyContents(dataDir, targetFolder, true)
                }
            } catch (ex: IOException) {
                // The IOException is logged and not rethrown, so the title is still restored
                // below.
                DebugLog.e("DebugSettingsFragment - copyInternalData failed", ex)
                copyFailed = true
            }

            // Preference and Toast changes must run on the main thread, so control switches back
            // from IO before touching them.
            withContext(Dispatchers.Main) {
                preference.title = originalTitle
                val message = if (copyFailed) {
                    "Copying data to $targetFolder failed"
                } else {
                    "All data was successfully copied to $targetFolder"
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
