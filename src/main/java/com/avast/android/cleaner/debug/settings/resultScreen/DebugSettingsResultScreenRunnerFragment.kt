/*
 * Debug preference screen that makes up cleaning results and opens the cleaning-progress screen to
 * display them. Every button runs a full scan and waits for it to finish. It then builds a
 * CleanerResult, either from DebugResultScreenUtils items for a flow or from a fixed list of fail
 * reasons each attached to a hidden-cache item. It registers a queue on the CleanerImpl, saves the
 * result under that queue's id, and navigates with the id. A scan is also started, without
 * waiting, when the screen is created.
 */
package com.avast.android.cleaner.debug.settings.resultScreen

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.avast.android.cleaner.autoclean.AutoCleanResultsSerializer
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.model.HiddenCacheItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.cleanercore2.forcestop.operation.ManualForceStopOperation
import com.avast.android.cleanercore2.internal.CleanerImpl
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.AppUninstallOrFactoryResetOperation
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation
import com.avast.android.cleanercore2.operation.IntentAppsCacheCleanOperation
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@HasMemberInjections
open class DebugSettingsResultScreenRunnerFragment : BasePreferenceFragment() {
    @Inject
    lateinit var scanUtils: ScanUtils

    @Inject
    lateinit var cleaner: Cleaner

    @Inject
    lateinit var autoCleanResultsSerializer: AutoCleanResultsSerializer

    @Inject
    lateinit var debugResultScreenUtils: DebugResultScreenUtils

    @Inject
    lateinit var scanner: Scanner

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        // The screen is built in code, and it is only assigned to preferenceScreen after every
        // preference has been added to it.
        val screen = preferenceManager.createPreferenceScreen(preferenceManager.context)

        // This scan is not awaited, so result items may still be missing; the toast warns about
        // that. The button handlers run their own awaited scan anyway.
        lifecycleScope.launch {
            Toast
                .makeText(
                    requireContext(),
                    "Scan just started, result items may be not available",
                    Toast.LENGTH_SHORT,
                ).show()
            scanUtils.fullScan()
        }
        // There is one button per FlowType constant, so a newly added enum value gets a button
        // without any change here.
        FlowType.entries.forEach { flowType ->
            screen.addPreference(flowType.name) { prepareDataAndGoToResult(flowType) }
        }
        // mapOf keeps insertion order, so the three fail-reason buttons appear in the order
        // written.
        mapOf(
            "Fail Reason test (Quick Clean)" to FlowType.QUICK_CLEAN,
            "Fail Reason test (Deep Clean)" to FlowType.DEEP_CLEAN,
            "Fail Reason test (Force Stop)" to FlowType.FORCE_STOP,
        ).forEach { (title, flowType) ->
            screen.addPreference(title) { prepareFailReasonResultTest(flowType) }
        }

        preferenceScreen = screen
    }

    private fun PreferenceScreen.addPreference(
        title: String,
        onClick: () -> Unit,
    ) {
        Preference(context).apply {
            this.title = title
            isSelectable = true
            // Returning true marks the click as handled.
            setOnPreferenceClickListener { onClick.invoke(); true }
        }.also { addPreference(it) }
    }

    private fun prepareDataAndGoToResult(flowType: FlowType) {
        // The coroutine is bound to the fragment's lifecycle, so navigation does not happen if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            val queueId = prepareData(flowType)
            MainActivityNavigator.openCleaningProgress(requireActivity(), queueId, null)
        }
    }

    private fun prepareFailReasonResultTest(flowType: FlowType) {
        lifecycleScope.launch {
            // Waiting here ensures the HiddenCacheGroup is populated before buildResultItem reads
            // it.
            scanUtils.fullScan().also { ScanUtils.waitForFinish(it) }
            // Force stop gets only its own reasons plus the common ones. Every other flow gets the
            // full mixed set of accessibility, image, file, uninstall and common reasons.
            val failReasons = when {
                flowType == FlowType.FORCE_STOP -> listOf(
                    CommonFailReason.NONE,
                    ManualForceStopOperation.FailReason.AppAlreadyForceStopped,
                    AccessibilityOperation.FailReason.AppAlreadyForceStopped,
                    AccessibilityOperation.FailReason.AccessibilityNoEvents,
                    ManualForceStopOperation.FailReason.MissingUserConfirmation,
                    CommonFailReason.UNDEFINED,
                )
                else -> listOf(
                    AccessibilityOperation.FailReason.AccessibilityNoEvents,
                    AccessibilityOperation.FailReason.AccessibilityNotSupportedDevice,
                    AccessibilityOperation.FailReason.AccessibilityUserInteraction,
                    AccessibilityOperation.FailReason.AccessibilityButtonDisabled,
                    AccessibilityOperation.FailReason.NothingToClean,
                    ImageOptimizeOperation.FailReason.MissingOriginalFile,
                    ImageOptimizeOperation.FailReason.NotEnoughDiskFreeSpace,
                    ImageOptimizeOperation.FailReason.ImageTooBigOrDamaged,
                    CommonFailReason.UNDEFINED,
                    CommonFailReason.UNKNOWN,
                    CommonFailReason.CANCELED,
                    CommonFailReason.NONE,
                    FileDeleteOperation.FailReason.LockedFile,
                    AppUninstallOrFactoryResetOperation.FailReason.AppAlreadyInFactoryState,
                    IntentAppsCacheCleanOperation.FailReason.MissingUserConfirmation,
                    AppUninstallOrFactoryResetOperation.FailReason.MissingUserConfirmation,
                )
            }

            val cleanerResult = CleanerResult(
                flowType,
                buildList {
                    // Reasons for which buildResultItem returns null are dropped. If the scan
                    // found no hidden cache, the result has no items at all.
                    failReasons.forEach { reason ->
                        buildResultItem(reason)?.let { add(it) }
                    }
                },
            )
            // This requires the injected Cleaner to be a CleanerImpl; any other implementation
            // throws ClassCastException here.
            val queueId = (cleaner as CleanerImpl).run {
                // The configuration block is empty because the queue only serves as an id to store
                // the fabricated result under.
                val cleanerQueue = prepareQueue(flowType) {}
                saveResult(cleanerQueue.id, cleanerResult)
                cleanerQueue.id
            }
            MainActivityNavigator.openCleaningProgress(
                requireActivity(),
                queueId,
                null,
            )
        }
    }

    /**
     * @return ID of the prepared queue, or 0 for [FlowType.AUTO_CLEAN]
     */
    protected suspend fun prepareData(flowType: FlowType): Int {
        // Waiting for the scan lets getItemsForFlow draw on the current scan results.
        scanUtils.fullScan().also { ScanUtils.waitForFinish(it) }
        val cleanerResult = CleanerResult(
            flowType,
            debugResultScreenUtils.getItemsForFlow(flowType),
        )

        var queueId = (cleaner as CleanerImpl).run {
            val cleanerQueue = this.prepareQueue(flowType) { }
            saveResult(cleanerQueue.id, cleanerResult)
            cleanerQueue.id
        }
        // For auto clean, the queue is still prepared and its result saved, but the caller
        // receives 0. The result is also written through the auto-clean serializer.
        if (flowType == FlowType.AUTO_CLEAN) {
            queueId = 0
            // Serialization runs on the IO dispatcher so the disk write stays off the main thread.
            withContext(Dispatchers.IO) {
                autoCleanResultsSerializer.serialize(cleanerResult)
            }
        }
        return queueId
    }

    private fun buildResultItem(reason: AnyFailReason): ResultItem<*>? {
        // Every result item wraps the same first hidden-cache item, so a list of 16 reasons yields
        // 16 rows for that one item. The function returns null only when the group has no items.
        var item = scanner.getGroup(HiddenCacheGroup::class.java)
            .items
            .firstOrNull() as HiddenCacheItem? ?: return null
        // The group and operation are always HiddenCacheGroup and
        // AccessibilityCacheCleanOperation, whatever the reason. For example, ImageTooBigOrDamaged
        // is shown on a cache item.
        return ResultItem(
            item,
            HiddenCacheGroup::class,
            AccessibilityCacheCleanOperation::class,
        ).apply { failReason = reason }
    }
}
