/*
 * Decides whether a batch of running apps can be force-stopped automatically or only manually, and
 * starts the matching flow. forceStop builds a cleaner queue with one force-stop item per app,
 * picking the operation class from the same availability check that later chooses the screen. The
 * automatic path hands the queue id to AutomaticForceStopActivity. The manual path runs the queue
 * here through forceStopManually. One instance is shared per app scope.
 */
package com.avast.android.cleanercore2.forcestop

import androidx.fragment.app.FragmentActivity

import com.avast.android.cleaner.accessibility.AccessibilityFeaturesSupportUtils
import com.avast.android.cleaner.busEvents.ForceStopFinishedEvent
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ProForFreeUtil
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.forcestop.operation.AutoOrManualForceStopOperation
import com.avast.android.cleanercore2.forcestop.operation.ManualForceStopOperation

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class ForceStopHelper(
    private val cleaner: Cleaner,
    private val adviserManager: AdviserManager,
    private val settings: AppSettingsService,
    private val proForFreeUtil: ProForFreeUtil,
    private val premiumService: PremiumService,
    private val permissionManager: PermissionManager
) {

    fun forceStopManually(
        activity: FragmentActivity,
        queueId: Int,
        adviserTargetClass: Class<*>?
    ) {
        // The callback runs once the queue finishes and receives its result, so every step below
        // happens only after execution.
        cleaner.executeAsync(queueId, true) { result ->
            adviserTargetClass?.let { adviserManager.markForceStopped(it) }
            // The progress screen is given the number of result items, for example 3 when three
            // queued apps produced results.
            MainActivityNavigator.openForceStopProgress(activity, queueId, result.resultItems.size)
            // Posted sticky so a subscriber that registers after this point still receives the
            // finish event.
            EventBusService.postSticky(ForceStopFinishedEvent())
        }
    }

    fun forceStop(
        activity: FragmentActivity,
        runningApps: Collection<AppItem>,
        adviserTargetClass: Class<*>?,
        isFromAdviser: Boolean = false
    ) {
        val isBatchForceStopDialogDisabled = settings.isBatchForceStopDialogDisabled()
        // Premium here means either an active trial or pro-for-free eligibility.
        val isPremium = premiumService.isTrialActive() || proForFreeUtil.isEligible()
        // Automatic force stop needs accessibility support and premium, plus either the permission or the dialog still enabled
        val isAutoForceStopAvailable =
            AccessibilityFeaturesSupportUtils.isAccessibilityFeatureEnabled() && isPremium && (
                permissionManager.isPermissionGranted(AccessibilityPermission)
                    || !isBatchForceStopDialogDisabled
                )
        val queue = cleaner.createQueue(FlowType.FORCE_STOP) {
            addItems(
                runningApps,
                AllApplications::class,
                when (isAutoForceStopAvailable) {
                    // The exact method is chosen again when the queue starts. For example, with
                    // the dialog enabled but no permission granted, this branch is taken and the
                    // operation may still fall back to manual.
                    true -> AutoOrManualForceStopOperation::class
                    false -> ManualForceStopOperation::class
                }
            )
        }
        if (isAutoForceStopAvailable) {
            // The queue id links the activity to the queue prepared above.
            AutomaticForceStopActivity.start(activity, queue.id, adviserTargetClass, isFromAdviser)
        } else {
            forceStopManually(activity, queue.id, adviserTargetClass)
        }
    }
}
