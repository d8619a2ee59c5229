/*
 * Runs the automatic cleanup and keeps it scheduled through WorkManager. doAutoCleanIfNeeded first
 * checks eligibility. It then runs one cleaning pass: a full scan if needed, then a queue built
 * from the active junk groups plus photos, downloads and app data filtered by age or settings.
 * After the pass it reschedules the next run, replacing any pending one. schedule stores the next
 * run time in settings and enqueues one-time work under the unique name "AutoCleanWorker", which
 * cancelScheduledAutoClean also uses. A notification and serialized result follow only when enough
 * bytes were cleaned.
 */
package com.avast.android.cleaner.autoclean

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsAgeItem
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsUtil
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.notifications.notification.direct.AutomaticCleanNotification
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.AutoCleanEvent
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.ShepherdHelper
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.scanner.FileType
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.group.impl.AppDataGroup
import com.avast.android.cleanercore.scanner.group.impl.DownloadsGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.UsefulCacheItem
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.CleanerOperationSelector
import com.avast.android.cleanercore2.CleanerQueueBuilder
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * One shared instance per app scope, so the scheduling and cleaning paths all use the same
 * scanner, cleaner and settings objects.
 */
@SingleIn(AppScope::class)
@Inject
class AutoCleanUtil(
    private val context: Context,
    private val scanner: Scanner,
    private val cleaner: Cleaner,
    private val autoCleanResultsSerializer: AutoCleanResultsSerializer,
    private val settings: AppSettingsService,
    private val onboardingSettings: OnboardingSettings,
    private val autoCleanSettingsUtil: AutoCleanSettingsUtil,
    private val notificationCenterService: NotificationCenterService,
    private val shepherdHelper: ShepherdHelper,
    private val premiumService: PremiumService,
    private val trackingManager: TrackingManager,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private suspend fun doAutoClean() {
        DebugLog.debug("AutoCleanUtil.doAutoClean()")

        // Returning before the Started event means no auto-clean event is tracked at all for
        // prohibited countries.
        if (shepherdHelper.isProhibitedCountry()) {
            DebugLog.debug("AutoCleanUtil.doAutoClean() - prohibited country, skipping")
            return
        }

        trackingManager.trackEvent(AutoCleanEvent.Started)

        // Group contents are read right after this, so a full scan runs first unless the scanner
        // already reports a validated full scan.
        if (!scanner.isFullyScannedValidated) {
            scanner.fullScan()
        }

        val groupsForCleaning = getAutoCleanGroups()
        val cleanerResult =
            cleaner.createQueue(FlowType.AUTO_CLEAN) {
                groupsForCleaning.forEach { groupClass ->
                    val items = scanner.getGroupIncludingDisabled(groupClass.java).items
                    // Empty groups are skipped because items.first() would throw on them. The
                    // operation class picked for the first item is then used for every item in
                    // that group.
                    if (items.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        val storageGroupClass = groupClass as KClass<out AbstractGroup>
                        val cleanerOperationClass = CleanerOperationSelector.getOperationClass(items.first())
                        addItems(items, storageGroupClass, cleanerOperationClass)
                    }
                }
                // These age- or settings-filtered additions go into the same queue after the whole
                // junk-category groups, so one execute call cleans everything.
                markPhotosForDelete(this)
                markDownloadsForDelete(this)
                markAppDataForDelete(this)
            }.execute(false)

        // The result of the single queued run decides whether the user is told about it.
        notifyAutoCleanDoneIfNeeded(cleanerResult)
    }

    /**
     * Only app data items that autoCleanSettingsUtil lets through are queued, each with an
     * operation class chosen per item.
     */
    private fun markAppDataForDelete(cleanerQueueBuilder: CleanerQueueBuilder) {
        val cacheItems = scanner.getGroupByKClass(AppDataGroup::class).items.filterIsInstance<UsefulCacheItem>()
        val filteredAppDataItems = autoCleanSettingsUtil.filterAllowedAppData(cacheItems)
        filteredAppDataItems.forEach { item ->
            DebugLog.verbose("AutoCleanUtil.markAppDataForDelete() item: ${item.path}")
            cleanerQueueBuilder.addItem(
                item,
                AppDataGroup::class,
                CleanerOperationSelector.getOperationClass(item),
            )
        }
    }

    private fun markDownloadsForDelete(cleanerQueueBuilder: CleanerQueueBuilder) {
        // One DownloadsGroup pass per selected download category, each limited to that category's
        // file type and the downloads age setting.
        autoCleanSettingsUtil.downloadCategories.forEach { category ->
            getFilesOlderThan(
                groupClass = DownloadsGroup::class.java,
                settingsAgeItem = autoCleanSettingsUtil.downloadsAge,
                fileType = category,
            ).forEach { file ->
                DebugLog.verbose("AutoCleanUtil.markDownloadsForDelete() file: ${file.path}")
                cleanerQueueBuilder.addItem(
                    file,
                    DownloadsGroup::class,
                    CleanerOperationSelector.getOperationClass(file),
                )
            }
        }
    }

    private fun markPhotosForDelete(cleanerQueueBuilder: CleanerQueueBuilder) {
        // Each image category has its own group class. No file type filter applies here, only the
        // photos age setting.
        autoCleanSettingsUtil.imageCategories.forEach { category ->
            val groupClass = category.groupClass
            getFilesOlderThan(
                groupClass = groupClass,
                settingsAgeItem = autoCleanSettingsUtil.photosAge,
            ).forEach { file ->
                DebugLog.verbose("AutoCleanUtil.markPhotosForDelete() group: ${groupClass.name}, file: ${file.path}")
                cleanerQueueBuilder.addItem(
                    file,
                    groupClass.kotlin,
                    CleanerOperationSelector.getOperationClass(file),
                )
            }
        }
    }

    private fun notifyAutoCleanDoneIfNeeded(result: CleanerResult) {
        val mode = autoCleanSettingsUtil.sizeNotification
        // With NEVER, neither the serializer nor the notification is reached.
        if (mode != AutoCleanSizeNotification.NEVER) {
            val cleaned = result.getCleanedBytes()
            DebugLog.debug(
                "AutoCleanUtil.notifyAutoCleanDoneIfNeeded() called - " +
                    "cleaned: ${ConvertUtils.formatSize(cleaned)}, needed ${autoCleanSettingsUtil.sizeNotification.mbToNotify} MB",
            )
            // The threshold in megabytes is turned into raw bytes with the "M" unit. Because the
            // test is >=, cleaning exactly the threshold still notifies. Results are serialized
            // only on this path.
            if (cleaned >= ConvertUtils.toRawBytes(mode.mbToNotify.toFloat(), "M")) {
                autoCleanResultsSerializer.serialize(result)
                notificationCenterService.show(AutomaticCleanNotification(cleaned))
                DebugLog.debug("AutoCleanUtil.notifyAutoCleanDoneIfNeeded() - notification displayed")
            }
        }
    }

    /**
     * time is an absolute epoch-millisecond timestamp. The work delay is derived from it relative
     * to the current clock.
     */
    private fun schedule(
        time: Long,
        forceReschedule: Boolean,
    ) {
        DebugLog.debug("AutoCleanUtil.schedule() - time: ${Date(time)}, forceReschedule: $forceReschedule")
        // The Scheduled event and the stored time change only when the time differs from the
        // stored one. The work request below is enqueued either way.
        if (time != settings.getAutoCleanNextScheduleTime()) {
            trackingManager.trackEvent(AutoCleanEvent.Scheduled)
            settings.setAutoCleanNextScheduleTime(time)
            DebugLog.debug("AutoCleanUtil.schedule() - new schedule (${Date(time)}), event sent")
        } else {
            DebugLog.debug(
                "AutoCleanUtil.schedule() - rescheduling to the same time (${Date(time)}), event not sent",
            )
        }
        // No constraints are set, so the worker does not wait for charging, network or idle state.
        val constraints =
            Constraints
                .Builder()
                .build()
        // With KEEP, a pending "AutoCleanWorker" survives and this request is dropped. With
        // REPLACE, the pending one is swapped for this new delay.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "AutoCleanWorker",
            if (forceReschedule) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest
                .Builder(AutoCleanWorker::class.java)
                .setInitialDelay(time - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build(),
        )
    }

    /**
     * Turns each active junk category into the Kotlin class used by scanner.getGroupByKClass.
     */
    private suspend fun getAutoCleanGroups(): List<KClass<*>> =
        autoCleanSettingsUtil.getActiveCleanJunkCategories().map { cat ->
            cat.groupClass.kotlin
        }

    /**
     * After a run, rescheduling with force replaces the finished request with one for the next
     * interval.
     */
    suspend fun doAutoCleanIfNeeded() {
        if (isAutoCleanEnabled()) {
            doAutoClean()
            scheduleNextRun(true)
        }
    }

    /**
     * All three conditions must hold: EULA accepted, trial active and the automatic clean setting
     * on. If any is false, nothing runs or gets scheduled.
     */
    suspend fun isAutoCleanEnabled(): Boolean =
        onboardingSettings.eulaAccepted.get() &&
            premiumService.isTrialActive() &&
            settings.isAutomaticSafeCleanEnabled()

    /**
     * When debug recording is enabled, the frequency's shortened timestamp is used instead of the
     * normal next run time.
     */
    fun scheduleNextRun(forceReschedule: Boolean) {
        // The eligibility check reads the data store, so it runs off the caller's thread.
        scope.launch {
        if (isAutoCleanEnabled()) {
            schedule(
                if (DebugPrefUtil.isRecordingEnabled()) {
                    autoCleanSettingsUtil.frequency.nextRunTimestampShortened()
                } else {
                    autoCleanSettingsUtil.frequency.nextRunTimestamp()
                },
                forceReschedule,
            )
        }
        }
    }

    /**
     * Returns a lazy sequence, so group items are filtered only as the caller iterates. The group
     * is fetched even when disabled and must be an AbstractStorageGroup, or the cast throws.
     */
    fun getFilesOlderThan(
        groupClass: Class<*>,
        settingsAgeItem: AutoCleanSettingsAgeItem,
        fileType: FileType? = null,
        pathFilter: ((FileItem) -> Boolean)? = null,
    ): Sequence<FileItem> {
        // The value from getAgeMillis is compared directly with each file's lastModified, so it
        // acts as a cutoff point in time: only files modified before it pass.
        val maxAge = getAgeMillis(settingsAgeItem)
        return (scanner.getGroupIncludingDisabled(groupClass) as AbstractStorageGroup<*>)
            .items.asSequence().filterIsInstance<FileItem>()
            .filter { matchesAgeAndFilter(maxAge, fileType, pathFilter, it) }
    }

    /**
     * Uses the same unique work name as schedule, so it cancels whichever request is pending.
     */
    fun cancelScheduledAutoClean() {
        WorkManager.getInstance(context).cancelUniqueWork("AutoCleanWorker")
    }

    /**
     * A null fileType or pathFilter means that check is skipped. For example, with both null, only
     * the age test decides.
     */
    private fun matchesAgeAndFilter(
        maxAge: Long,
        fileType: FileType?,
        pathFilter: ((FileItem) -> Boolean)?,
        file: FileItem,
    ): Boolean =
        file.lastModified < maxAge &&
            (fileType?.isTypeOf(file.name) ?: true) &&
            (pathFilter?.invoke(file) ?: true)

    /**
     * The when covers every age option without an else branch, so adding an option requires a
     * matching TimeUtil span here; the cutoff is that span before now.
     */
    private fun getAgeMillis(item: AutoCleanSettingsAgeItem) =
        TimeUtil.now() - when (item) {
            AutoCleanSettingsAgeItem.ONE_WEEK -> TimeUtil.oneWeek()

            AutoCleanSettingsAgeItem.TWO_WEEKS -> TimeUtil.twoWeeks()

            AutoCleanSettingsAgeItem.ONE_MONTH -> TimeUtil.oneMonth()

            AutoCleanSettingsAgeItem.THREE_MONTHS -> TimeUtil.threeMonths()

            AutoCleanSettingsAgeItem.SIX_MONTHS -> TimeUtil.sixMonths()
        }
}
