/*
 * Runs the onboarding wizard, where the user grants the onboarding permissions, then runs a full
 * scan, then starts cleaning. Permission state comes from PermissionManager and scan state from
 * ScanUtils and Scanner. The title, rows, storage figures and clean button are redrawn from that
 * state on every resume and on every full-scan state emission. The steps unlock in order: the scan
 * row becomes clickable only once no onboarding permissions are pending, and the clean button is
 * enabled only once the full scan is done.
 */
package com.avast.android.cleaner.firstrun.wizard

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import com.avast.android.cleaner.R
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.databinding.FragmentWizardStepsBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.ktextensions.fadeIn
import com.avast.android.cleaner.ktextensions.slideIn
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.permissions.permission.AllFilesAccessPermission
import com.avast.android.cleaner.permissions.permission.LegacyPrimaryStoragePermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.progress.analysis.AnalysisRoute
import com.avast.android.cleaner.quickClean.model.QuickCleanAnalysisFlow
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.TrackingStrategy
import com.avast.android.cleaner.tracking.events.FirstDashboardEvent
import com.avast.android.cleaner.tracking.events.WizardEvent
import com.avast.android.cleaner.translations.R as TRes
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class WizardStepsFragment : BaseFragment(R.layout.fragment_wizard_steps), PermissionManagerListener {

    /**
     * Every permission query and request here uses the ONBOARDING flow, so pending counts cover
     * only that flow's permissions.
     */
    private val permissionFlow = PermissionFlowEnum.ONBOARDING

    private val binding by fragmentViewBinding(FragmentWizardStepsBinding::bind)

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var scanner: Scanner

    @Inject
    lateinit var scanUtils: ScanUtils

    @Inject
    lateinit var deviceStorageManager: DeviceStorageManager

    @Inject
    lateinit var firebaseRemoteConfigService: FirebaseRemoteConfigService

    @Inject
    lateinit var settings: AppSettingsService

    /**
     * Chooses the permissions row's texts and clickability; it becomes MISSING_PERMISSIONS when a
     * request is launched and COMPLETE on a resume with nothing pending.
     */
    private var rowState = WizardRowState.INITIAL
    private var permissionsRequested = false
    private var scanFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ChangeBounds animates the shared element's bounds as this screen enters.
        sharedElementEnterTransition = ChangeBounds()
    }

    override fun onResume() {
        super.onResume()

        // One count feeds both the COMPLETE check and the plural error text in updateRowTexts.
        val ungrantedPermissions = permissionManager.getPendingPermissions(permissionFlow).size
        DebugLog.d("WizardStepsFragment.onResume() ungranted permissions= $ungrantedPermissions")
        // The row reaches COMPLETE only here, so it shows completion on the resume that follows a
        // return from the permission screens.
        if (ungrantedPermissions == 0) {
            rowState = WizardRowState.COMPLETE
        }

        // Runs in the view lifecycle scope because updateJunkData suspends, and the work is
        // cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            updateTitle()
            updateCleanButton()
            updateJunkData()
            updateScanButton()
            updateRowTexts(permissionsToEnable = ungrantedPermissions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a validated full scan, back goes to the dashboard; otherwise it falls through to
        // default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (scanner.isFullyScannedValidated) {
                val navController = findNavController()
                navigator.navigate(
                    navController,
                    DashboardRoute(),
                    navigator.getNavOptions(navController)
                )
            } else {
                // Disabling this callback before re-dispatching passes the press to the next
                // handler; left enabled, onBackPressed would re-enter this same callback. It is
                // re-enabled so the next press is intercepted again.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }

        binding.navigationButton.setOnClickListener {
            // The navigation button goes through the same back callback as the system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.permissionsRow.setOnClickListener {
            displayPermissionsFlow()
        }
        binding.scanRow.setOnClickListener {
            startScan()
        }
        binding.btnStartCleaning.setOnClickListener { startCleaning() }
        binding.btnStartCleaning.setText(firebaseRemoteConfigService.wizardButtonVariant.buttonText)
        // Entry animations play only while permissions are still pending.
        if (permissionManager.hasPendingPermissions(permissionFlow)) {
            playEntryAnimations()
        }
        // Keeps collecting scan state for as long as the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            listenOnScanState()
        }
    }

    override fun isEdgeToEdgeEnabled(): Boolean = true
    override val isBottomNavVisible: Boolean = true
    /**
     * Toolbar visibility follows permissionsRequested and status bar visibility follows
     * scanFinished.
     */
    override val isToolbarVisible: Boolean
        get() = permissionsRequested
    override val isStatusBarVisible: Boolean
        get() = scanFinished

    override fun onPermissionGranted(permission: Permission) {
        // Either storage permission variant produces the same tracked grant event.
        if (permission == AllFilesAccessPermission || permission == LegacyPrimaryStoragePermission) {
            trackingManager.trackEvent(WizardEvent.StoragePermissionGrantedEvent())
        }
    }

    override fun onPermissionError(permission: Permission, e: Throwable) {
        // Not processed
    }

    /**
     * Each emitted full-scan state refreshes the title and the clean button while the collection
     * is active.
     */
    private suspend fun listenOnScanState() {
        scanUtils.fullScanState.collect {
            updateTitle()
            updateCleanButton()
        }
    }

    private fun startScan() {
        // Taps are ignored once the scan row is finished, and also while onboarding permissions
        // are pending.
        if (!binding.scanRow.finished) {
            DebugLog.d("WizardStepsFragment.scan()")
            if (!permissionManager.hasPendingPermissions(permissionFlow)) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Inside the coroutine, the scan call runs first, then the first-scan event is
                    // tracked, then the wizard progress screen opens.
                    scanUtils.fullScan()
                    trackingManager.trackEvent(FirstDashboardEvent.FirstScanStarted)
                    navigator.navigate(findNavController(), WizardProgressRoute)
                }
            }
        }
    }

    private fun updateScanButton() {
        val currentClickableState = binding.scanRow.isClickable
        // Clickable only when no permissions are pending and no validated full scan exists.
        binding.scanRow.isClickable =
            !permissionManager.hasPendingPermissions(permissionFlow) && !scanner.isFullyScannedValidated
        val newClickableState = binding.scanRow.isClickable
        // Only on a change from non-clickable to clickable, for example the first resume after the
        // last permission is granted, are the permissions row animations reset.
        if (!currentClickableState && newClickableState) {
            binding.permissionsRow.resetAnimations()
        }
    }

    private fun displayPermissionsFlow() {
        DebugLog.d("WizardStepsFragment.displayPermissionsFlow()")
        val pendingPermissions = permissionManager.getPendingPermissions(permissionFlow)
        // Tracks at most one request event per request, even when both storage permissions are
        // pending; the break stops at the first match.
        for (permission in pendingPermissions) {
            if (permission == LegacyPrimaryStoragePermission || permission == AllFilesAccessPermission) {
                trackingManager.trackEvent(WizardEvent.StoragePermissionRequestedEvent())
                break
            }
        }
        permissionManager.requestPermissionsWithInstructions(requireActivity(), permissionFlow, this)
        // The new state is not drawn immediately; updateRowTexts applies it in the next onResume.
        rowState = WizardRowState.MISSING_PERMISSIONS
    }

    private fun startCleaning() {
        DebugLog.d("WizardStepsFragment.startCleaning()")
        // The Once strategy with the key wizard_button_tapped marks this as a one-time event.
        trackingManager.trackEvent(
            WizardEvent.ButtonTappedEvent(),
            TrackingStrategy.Once("wizard_button_tapped")
        )
        // Cleaning goes through the analysis screen, with a quick clean route flagged as coming
        // from onboarding.
        val options = QuickCleanAnalysisFlow(
            route = QuickCleanRoute(isLaunchedFromWizard = true)
        )
        navigator.navigate(findNavController(), AnalysisRoute(options))
    }

    private fun playEntryAnimations() {
        // The local copy lets the delayed lambda use the binding captured when the animation was
        // scheduled.
        val binding = binding
        binding.wizardScreenAnim.fadeIn(duration = 200)
        binding.wizardScreenAnim.postDelayed(
            {
                // Skips the animation if the fragment is no longer added when the delay ends.
                if (isAdded) {
                    binding.wizardScreenAnim.playAnimation()
                }
            },
            AUTO_START_ANIM_DELAY
        )

        // Rising durations from 600 to 1600 ms make the elements appear from top to bottom, and
        // the clean button's "shown" event is tracked only when its fade finishes.
        binding.wizardTitle.slideIn(duration = 600)
        binding.permissionsRow.fadeIn(duration = 1200)
        binding.scanRow.fadeIn(duration = 1400)
        binding.btnStartCleaning.fadeIn(duration = 1600) { onCleanButtonShown() }

        // Starts after the same delay as the screen animation above.
        binding.permissionsRow.startIntroAnimation(AUTO_START_ANIM_DELAY)
    }

    private fun onCleanButtonShown() {
        trackingManager.trackEvent(
            WizardEvent.ButtonShownEvent(),
            TrackingStrategy.Once("wizard_button_shown")
        )
    }

    private fun updateTitle() {
        // Order matters: any pending permission wins, then a finished scan. For example,
        // with one pending permission and no scan, the permissions title is shown.
        val titleTextRes = when {
            permissionManager.hasPendingPermissions(permissionFlow) -> TRes.string.wizardTitlePermissions
            scanUtils.isFullScanDone() -> TRes.string.wizardTitleScanDone
            else -> TRes.string.wizardTitleScan
        }
        binding.wizardTitle.setText(getString(titleTextRes))
    }

    private suspend fun updateJunkData() {
        // The unit suffix is derived from the free space and then used to format that same value,
        // so the number and the unit agree.
        val internalStorageValueSuffix =
            ConvertUtils.getUnitSymbol(deviceStorageManager.getFreeSpace())
        binding.firstSection.apply {
            val formattedStorage = ConvertUtils.formatValueWithUnit(
                deviceStorageManager.getFreeSpace(), internalStorageValueSuffix
            )
            setValue(formattedStorage)
            setName(getString(TRes.string.freeSpace))
            setUnit(internalStorageValueSuffix)
            setValueContentDescription(formattedStorage)
        }
        binding.secondSection.apply {
            // %d prints the integer percentage; the default-locale lint warning is suppressed for
            // this call.
            @Suppress("DefaultLocale")
            val formattedMemory = String.format(
                "%d",
                deviceStorageManager.getUsedStoragePercentage()
            )
            setValue(formattedMemory)
            setName(getString(TRes.string.memory))
            setUnit("%")
            setValueContentDescription(formattedMemory)
        }
    }

    private fun updateRowTexts(permissionsToEnable: Int) {
        // Clickability and texts come entirely from rowState. A null title or subtitle resource
        // leaves the current text, while a null error or finished text is passed through as null.
        binding.permissionsRow.isClickable = rowState.isClickable

        rowState.titleTextRes?.let { binding.permissionsRow.setTitle(it) }
        rowState.subtitleTextRes?.let { binding.permissionsRow.setSubtitle(it) }
        binding.permissionsRow.errorText =
            rowState.errorTextRes?.let {
                // The count selects the plural form and also fills the placeholder, so 3 pending
                // permissions gives the plural text containing 3.
                resources.getQuantityString(it, permissionsToEnable, permissionsToEnable)
            }

        binding.permissionsRow.finishedText = rowState.finishedTextRes?.let { getString(it) }
    }

    private fun updateCleanButton() {
        val isScanFinished = scanUtils.isFullScanDone()
        // A finished scan marks the first dashboard as shown and tracks the button as active once.
        // Otherwise, with all permissions granted, the scan row plays its intro after 200 ms to
        // prompt the next step.
        if (isScanFinished) {
            settings.markFirstDashboardShown()
            trackingManager.trackEvent(
                eventBeforeMap = WizardEvent.ButtonActiveEvent(),
                strategy = TrackingStrategy.Once("wizard_button_active")
            )
        } else if (!permissionManager.hasPendingPermissions(permissionFlow)) {
            binding.scanRow.startIntroAnimation(200)
        }

        binding.scanRow.finishedText = if (isScanFinished) getString(TRes.string.wizardScanFinished) else null
        // Cleaning can start only after the full scan is done.
        binding.btnStartCleaning.isEnabled = isScanFinished
    }

    companion object {

        /**
         * Delay in milliseconds shared by the screen animation and the permissions row intro.
         */
        private const val AUTO_START_ANIM_DELAY = 2000L
    }
}
