/*
 * Builds a debug preference screen from an XML resource and ties each entry to a test action:
 * opening screens through the main navigator, launching demo activities, sending a tracking event,
 * running or rescheduling auto clean, and cleaning one browser's data. Switch and list entries
 * take their starting state from DebugPrefUtil when the screen is created, and their change
 * listeners write new values back to it. Browser cleaning checks the permission manager first,
 * then looks up the scanned browser-data item and queues it on the cleaner. The result is reported
 * in a toast on the main thread. The fragment also acts as the custom-view dialog listener for its
 * own checkbox dialog.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.autoclean.AutoCleanUtil
import com.avast.android.cleaner.dashboard.card.PremiumFeatureCardType
import com.avast.android.cleaner.debug.DebugCollectionsRunnerActivity
import com.avast.android.cleaner.debug.legacySecondaryStorage.LegacySecondaryStorageDemoActivity
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.debug.trashbin.TrashBinDemoActivity
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.fragment.dialogs.DialogHelper
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.securityTool.SecurityToolProvider
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.RatingFeedbackEvent
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.BrowserDataGroup
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityBrowserCleanOperation
import com.avast.android.cleanercore2.accessibility.support.BrowserType
import com.avast.android.ui.dialogs.interfaces.ICustomViewDialogListener
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Collaborators arrive through field injection. Every lateinit field must be set before a listener
 * that uses it fires, or Kotlin throws UninitializedPropertyAccessException.
 */
@Injected
class DebugSettingsMockFeatureFragment : BasePreferenceFragment(), ICustomViewDialogListener {

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Source of browser data items. cleanBrowserData reads its BrowserDataGroup but never starts a
     * scan itself.
     */
    @Inject
    lateinit var scanner: Scanner

    @Inject
    lateinit var cleaner: Cleaner

    @Inject
    lateinit var autoCleanUtil: AutoCleanUtil

    @Inject
    lateinit var securityToolProvider: SecurityToolProvider

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Every lookup uses a safe call, so a key missing from the XML leaves that entry without
     * behaviour instead of failing. Click listeners return true to mark the click as handled.
     */
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.debug_settings_mock_feature)

        findPreference<Preference>(getString(R.string.long_term_boost))?.setOnPreferenceClickListener {
            MainActivityNavigator.openCollectionFilter(requireActivity(), CollectionFilterRoute(FilterEntryPoint.LONG_TERM_BOOST))
            true
        }

        findPreference<Preference>(getString(R.string.auto_clean_coroutine))?.setOnPreferenceClickListener {
            // Runs on the IO dispatcher inside the fragment's lifecycle scope, so the auto clean
            // check stays off the main thread and is cancelled when that lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                autoCleanUtil.doAutoCleanIfNeeded()
            }
            true
        }

        // The new switch value is ignored: turning the switch on and turning it off both call
        // scheduleNextRun(true). Returning true lets the preference store the change.
        findPreference<SwitchPreferenceCompat>(getString(R.string.auto_clean_enabled))?.setOnPreferenceChangeListener { _, _ ->
            autoCleanUtil.scheduleNextRun(true)
            true
        }

        findPreference<Preference>(getString(R.string.debug_collections_runner))?.setOnPreferenceClickListener {
            DebugCollectionsRunnerActivity.launch(requireActivity())
            true
        }

        findPreference<Preference>(getString(R.string.main_activity_navigation))?.setOnPreferenceClickListener {
            MainActivityNavigator.openNpsSurvey(requireActivity())
            true
        }

        findPreference<Preference>(getString(R.string.rating_feedback))?.setOnPreferenceClickListener {
            // Sends a fixed event (source, rating 1, message), so tracking can be checked without
            // going through a real rating flow.
            trackingManager.trackEvent(RatingFeedbackEvent("dashboard_qc", 1, "Demo rating feedback event"))
            Toast.makeText(requireContext(), "Rating feedback sent", Toast.LENGTH_SHORT).show()
            true
        }

        findPreference<Preference>(getString(R.string.debug_mode_reset))?.setOnPreferenceClickListener {
            // The flag is set before the refresh is requested, so a refresh that reads it sees the
            // new state.
            DebugPrefUtil.setFlagPreview(requireActivity(), true)
            securityToolProvider.refreshSecurityIssues()
            true
        }

        findPreference<Preference>(getString(R.string.main_activity_tab))?.setOnPreferenceClickListener {
            MainActivityNavigator.openSecurityIssues(requireActivity(), false, true)
            true
        }

        findPreference<Preference>(getString(R.string.apps_by_categories))?.setOnPreferenceClickListener {
            MainActivityNavigator.openCollectionFilter(requireActivity(), CollectionFilterRoute(FilterEntryPoint.APPS_BY_CATEGORIES))
            true
        }

        findPreference<Preference>(getString(R.string.custom_dialog))?.setOnPreferenceClickListener {
            // R.id.debug_custom_dialog doubles as the request code that onCreateCustomView matches
            // to build the dialog body.
            DialogHelper.showDialogFragment(requireActivity(), this, R.id.debug_custom_dialog)
            true
        }

        findPreference<Preference>(getString(R.string.main_activity_backstack))?.setOnPreferenceClickListener {
            MainActivityNavigator.openProhibitedCountry(
                requireActivity(),
                BackstackBehavior.AddToBackstack()
            )
            true
        }

        findPreference<Preference>(getString(R.string.main_activity_default))?.setOnPreferenceClickListener {
            MainActivityNavigator.openWelcomeToPro(requireActivity())
            true
        }

        // The list offers every PremiumFeatureCardType by name, as both label and stored value.
        // The saved card shows as selected only if it equals one of those names.
        val cardPreference = findPreference<ListPreference>(getString(R.string.premium_card_type))
        val savedCard = DebugPrefUtil.getSavedCard()
        cardPreference?.setDefaultValue(savedCard)
        cardPreference?.value = savedCard
        cardPreference?.entries = PremiumFeatureCardType.entries.map { it.name }.toTypedArray()
        cardPreference?.entryValues = PremiumFeatureCardType.entries.map { it.name }.toTypedArray()
        // Sets the value explicitly and mirrors it into DebugPrefUtil. The String cast holds
        // because all entryValues are enum names.
        cardPreference?.setOnPreferenceChangeListener { preference, newValue ->
            (preference as ListPreference).value = (newValue as String)
            DebugPrefUtil.setCard(newValue)
            true
        }

        findPreference<Preference>(getString(R.string.chrome_data))?.setOnPreferenceClickListener {
            cleanBrowserData(BrowserType.Google.Chrome)
            true
        }

        findPreference<Preference>(getString(R.string.google_search_data))?.setOnPreferenceClickListener {
            cleanBrowserData(BrowserType.Google.GoogleSearch)
            true
        }

        findPreference<Preference>(getString(R.string.opera_data))?.setOnPreferenceClickListener {
            cleanBrowserData(BrowserType.Opera)
            true
        }

        findPreference<Preference>(getString(R.string.main_activity_home))?.setOnPreferenceClickListener {
            MainActivityNavigator.openAccessibilityTroubleshoot(requireActivity())
            true
        }

        // Each debug switch from here on starts from the value held in DebugPrefUtil and writes
        // the toggled Boolean back from its change listener. Returning true lets the preference
        // keep the new state.
        findPreference<SwitchPreferenceCompat>(getString(R.string.recording_override))?.let { preference ->
            preference.isChecked = DebugPrefUtil.isRecordingOverrideEnabled()
            preference.setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setRecordingEnabled(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.warning_shown))?.let { preference ->
            preference.isChecked = DebugPrefUtil.isWarningShown
            preference.setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setWarningShown(newValue as Boolean)
                true
            }
        }

        findPreference<Preference>(getString(R.string.trash_bin_demo))?.setOnPreferenceClickListener {
            TrashBinDemoActivity.start(requireActivity())
            true
        }

        findPreference<Preference>(getString(R.string.legacy_secondary_storage_demo))?.setOnPreferenceClickListener {
            LegacySecondaryStorageDemoActivity.start(requireActivity())
            true
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.cleaning_default))?.let { preference ->
            preference.isChecked = DebugPrefUtil.isCleaningEnabledByDefault()
            preference.setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setCleaningDefault(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.cache_cleaning))?.let { preference ->
            preference.isChecked = DebugPrefUtil.isNotificationEnabled()
            preference.setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setCacheCleaning(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_flag))?.let { preference ->
            preference.isChecked = DebugPrefUtil.isAnalyticsEnabled()
            preference.setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setAnalyticsEnabled(newValue as Boolean)
                true
            }
        }

    }

    /**
     * Returns the checkbox view only for the id passed to showDialogFragment above; any other id
     * yields null.
     */
    override fun onCreateCustomView(i: Int): View? {
        return when (i) {
            R.id.debug_custom_dialog -> DialogHelper.createCheckBoxDialogView(requireActivity())
            else -> null
        }
    }

    /**
     * Cleans one browser's data. After the permission check, it takes the first BrowserDataGroup
     * item whose package name matches the browser, queues it with
     * AccessibilityBrowserCleanOperation, and reports the outcome in a toast.
     */
    private fun cleanBrowserData(browserType: BrowserType) {
        // Missing permissions are requested first; cleaning runs on a later attempt
        if (permissionManager.hasPendingPermissions(PermissionFlowEnum.BROWSER_CLEAN)) {
            permissionManager.requestPermissionsWithInstructions(requireActivity(), PermissionFlowEnum.BROWSER_CLEAN)
            return
        }

        // Reads whatever items the scanner group holds right now. If no item matches the package,
        // or the group is empty, browserData is null and the else branch runs.
        val browserData = scanner.getGroup(BrowserDataGroup::class.java).items
            .filterIsInstance<com.avast.android.cleanercore.scanner.model.BrowserDataItem>()
            .firstOrNull { it.packageName == browserType.packageName }

        if (browserData != null) {
            // The deep clean queue holds only this item, registered with its group and its
            // operation class. executeAsync(true) starts it and passes the result to the lambda.
            cleaner.createQueue(FlowType.DEEP_CLEAN) {
                addItem(
                    browserData,
                    BrowserDataGroup::class,
                    AccessibilityBrowserCleanOperation::class
                )
            }.executeAsync(true) {
                // Posted to the main looper so the toast is created on the main thread, whichever
                // thread delivers the result. The text shows true only when cleanedSpace is above
                // zero; a cleaned size of 0 reads false.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context ?: return@post, "${browserType} cleaned: ${it.cleanedSpace > 0}", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Reached when no scanned item matches the browser's package; the message reports this
            // as the app not being installed.
            Handler(Looper.getMainLooper()).post { Toast.makeText(requireContext(), "${browserType} failed - application is not installed", Toast.LENGTH_SHORT).show() }
        }

    }

}
