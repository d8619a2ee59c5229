/*
 * Lists every hardcoded test as a dropdown whose choices are that test's variant names, and shows
 * and changes the active variant through HardcodedTestsService. The service holds the selection,
 * not SharedPreferences, because each preference is non-persistent and is built in code after the
 * XML resource loads.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import androidx.preference.ListPreference
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.service.HardcodedTests
import com.avast.android.cleaner.service.HardcodedTestsService
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsHardcodedTestsFragment : BasePreferenceFragment() {

    @Inject
    lateinit var hardcodedTestsService: HardcodedTestsService

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.debugPreferences)
        HardcodedTests.tests.forEach { test ->
            val activeVariantId = hardcodedTestsService.getTestVariant(test.name)
            val variants = HardcodedTestsService.getVariantNames(test)
            ListPreference(requireContext()).apply {
                // The key joins the test name with the variant active at build time, and it is not
                // updated when the variant later changes.
                key = test.name + activeVariantId
                title = test.name
                summary = activeVariantId
                value = activeVariantId
                entries = variants
                entryValues = variants
                isPersistent = false
                setOnPreferenceChangeListener { _, newValue ->
                    if (newValue is String) {
                        // Only a name that findVariant resolves is stored and shown. Otherwise the
                        // summary stays unchanged, although the listener still returns true.
                        HardcodedTestsService.findVariant(test, newValue)?.let {
                            hardcodedTestsService.setTestVariant(test, it)
                            summary = newValue
                            value = newValue
                        }
                    }
                    true
                }
                preferenceScreen.addPreference(this)
            }
        }
    }

}
