/*
 * Keeps one timing record per MessagingKey in a concurrent in-memory map and turns those records
 * into tracker events. Each measure call times its block, then passes the old record (or null) and
 * the elapsed milliseconds to an update function that returns the new record; most steps overwrite
 * their field, while offer loading adds up. startMeasurement must come first, because it replaces
 * the record and supplies the Analytics without which neither report sends anything. A display
 * report also removes the record.
 */
package com.avast.android.campaigns.internal.measurement

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.campaigns.tracking.MeasurementEventData
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.TimedValue
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Measures loading and transformation times for various steps that needs to be done before campaign
 * can be shown to the user.
 *
 * All measurements live in memory only and are lost when the process ends.
 */
@Singleton
internal class DefaultCampaignMeasurementManager(
    private val tracker: Tracker<DomainEvent>,
    private val settings: Settings,
    coroutineDispatcher: CoroutineDispatcher,
) : CampaignMeasurementManager {

    private val coroutineContext: CoroutineContext = SupervisorJob() + coroutineDispatcher

    /**
     * An entry lives from its creation until reportCampaignDisplay removes it;
     * setMessagingRequestStarted or a measure call on an unknown key creates an entry with null
     * analytics.
     */
    private val measurements = ConcurrentHashMap<MessagingKey, CampaignMeasurementData>()

    private fun <T> measureInternal(
        key: MessagingKey,
        block: () -> T,
        updateDataBlock: (CampaignMeasurementData?, Long) -> CampaignMeasurementData,
    ): T {
        // If block throws, the exception propagates before updateMeasurement runs, so a failed
        // step leaves the record unchanged.
        return measureTimedValue(block)
            .updateMeasurement(key, updateDataBlock)
    }

    private fun updateFilesystemLoading(data: CampaignMeasurementData?, elapsed: Long): CampaignMeasurementData {
        return data
            ?.copy(loadingDataFromFilesystemMillis = elapsed)
            ?: CampaignMeasurementData(loadingDataFromFilesystemMillis = elapsed)
    }

    private fun updateContentTransformation(data: CampaignMeasurementData?, elapsed: Long): CampaignMeasurementData {
        return data
            ?.copy(contentTransformationMillis = elapsed)
            ?: CampaignMeasurementData(contentTransformationMillis = elapsed)
    }

    private fun updateLoadingOffers(data: CampaignMeasurementData?, elapsed: Long): CampaignMeasurementData {
        // Offers may be loaded several times per campaign, so each run adds to the total: 120 ms
        // then 80 ms gives 200 ms, whereas the other update functions keep only the last run.
        return data
            ?.copy(loadingOffersMillis = data.loadingOffersMillis + elapsed)
            ?: CampaignMeasurementData(loadingOffersMillis = elapsed)
    }

    private fun updateCreatingWebView(data: CampaignMeasurementData?, elapsed: Long): CampaignMeasurementData {
        return data
            ?.copy(creatingWebViewMillis = elapsed)
            ?: CampaignMeasurementData(creatingWebViewMillis = elapsed)
    }

    private suspend fun <T> measureSuspend(
        key: MessagingKey,
        block: suspend () -> T,
        updateDataBlock: (CampaignMeasurementData?, Long) -> CampaignMeasurementData,
    ): T {
        // NonCancellable keeps the block and the record update running to the end even if the
        // caller is cancelled, so a started step is always recorded; the dispatcher comes from
        // coroutineContext.
        return withContext(coroutineContext + NonCancellable) {
            // Time spent suspended inside block counts toward the elapsed value, since the clock
            // is read before and after the whole call.
            measureTimedValue { block() }
                .updateMeasurement(key, updateDataBlock)
        }
    }

    override fun <T> measureLoadingFromFilesystem(key: MessagingKey, block: () -> T): T {
        return measureInternal(key, block, ::updateFilesystemLoading)
    }

    override fun startMeasurement(key: MessagingKey, analytics: Analytics) {
        // Replaces any existing record, so an earlier start time or measured step for this key is
        // discarded; call it before the others.
        measurements[key] = CampaignMeasurementData(analytics = analytics)
    }

    override fun setMessagingRequestStarted(key: MessagingKey, messagingRequestStarted: Long) {
        // Keeps already measured steps and analytics, or starts a record holding only the start
        // time if none exists.
        measurements[key] = measurements[key]?.copy(messagingRequestStarted = messagingRequestStarted)
            ?: CampaignMeasurementData(messagingRequestStarted = messagingRequestStarted)
    }

    override suspend fun <T> measureCreatingWebView(key: MessagingKey, block: suspend () -> T): T {
        return measureSuspend(key, block, ::updateCreatingWebView)
    }

    override fun reportCampaignDisplay(key: MessagingKey) {
        // With no record, nothing happens. A record without analytics makes the return leave the
        // whole function, so nothing is tracked and the record stays; otherwise the event is sent
        // and the let removes the record.
        measurements[key]
            ?.also { data ->
                val analytics = data.analytics ?: return
                // Milliseconds from the stored request start to now: started at 1000 and shown at
                // 1750 gives 750.
                val timeTillScreenShown = System.currentTimeMillis() - data.messagingRequestStarted
                tracker.track(
                    CampaignEvent.MeasureCampaignDisplay(
                        analytics = analytics,
                        measurementData = MeasurementEventData(
                            messagingKey = key,
                            offersLoadingTime = data.loadingOffersMillis,
                            loadDataFromFilesystemTime = data.loadingDataFromFilesystemMillis,
                            contentTransformationTime = data.contentTransformationMillis,
                            creatingWebViewTime = data.creatingWebViewMillis,
                            isResourceCachingEnabled = settings.isResourceCachingEnabled(),
                            fromRequestToShownTime = timeTillScreenShown,
                        ),
                    ),
                )
            }
            ?.let { measurements.remove(key) }
    }

    override fun reportCampaignPreparation(key: MessagingKey) {
        // Sends the same step timings as a display report but without time till shown, and leaves
        // the record in place, so a later display report still finds it.
        measurements[key]
            ?.also { data ->
                val analytics = data.analytics ?: return
                tracker.track(
                    CampaignEvent.MeasureCampaignPreparation(
                        analytics = analytics,
                        measurementData = MeasurementEventData(
                            messagingKey = key,
                            offersLoadingTime = data.loadingOffersMillis,
                            loadDataFromFilesystemTime = data.loadingDataFromFilesystemMillis,
                            contentTransformationTime = data.contentTransformationMillis,
                            creatingWebViewTime = data.creatingWebViewMillis,
                            isResourceCachingEnabled = settings.isResourceCachingEnabled(),
                        ),
                    ),
                )
            }
    }

    override fun <T> measureContentTransformation(key: MessagingKey, block: () -> T): T {
        return measureInternal(key, block, ::updateContentTransformation)
    }

    override suspend fun <T> measureLoadingOffers(key: MessagingKey, block: suspend () -> T): T {
        return measureSuspend(key, block, ::updateLoadingOffers)
    }

    /**
     * Shared by both measure paths: reads the current record, lets function build the replacement
     * and stores it, then hands back the block's result.
     */
    private fun <T> TimedValue<T>.updateMeasurement(
        key: MessagingKey,
        function: (CampaignMeasurementData?, Long) -> CampaignMeasurementData,
    ): T {
        // Truncates to whole milliseconds: 12.9 ms becomes 12.
        val elapsed = duration.toLong(DurationUnit.MILLISECONDS)
        val value = measurements[key]
        val newValue = function(value, elapsed)
        measurements[key] = newValue

        return this.value
    }

    /**
     * Every timing defaults to 0, so a step that was never measured is reported as 0 ms.
     */
    @StabilityInferred(parameters = 0)
    @VisibleForTesting
    internal data class CampaignMeasurementData(
        val analytics: Analytics? = null,
        val messagingRequestStarted: Long = 0,
        val loadingOffersMillis: Long = 0,
        val loadingDataFromFilesystemMillis: Long = 0,
        val contentTransformationMillis: Long = 0,
        val creatingWebViewMillis: Long = 0,
    )
}
