/*
 * Classifies failed license results as retryable and computes the capped exponential delay before
 * each retry attempt.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.model.LicenseResult
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.logger.LH
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.transform
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

/**
 * Only network failures qualify: HTTP 401, 429, any 5xx, or -1; every other failure type is not
 * retried.
 */
internal fun LicenseResult.Failure.isRetryableFailure(): Boolean = when (val failureType = type) {
  is LicenseResult.Failure.Network ->
    failureType.httpStatusCode == 401 || failureType.httpStatusCode == 429 ||
      failureType.httpStatusCode in 500..599 || failureType.httpStatusCode == -1
  else -> false
}

/**
 * Exponential backoff: [baseDelay] doubled for each attempt after the first, capped at [maxDelay].
 * Returns null when [attempt] is outside 1..[maxAttempts].
 */
internal fun computeBackoffDelay(
  attempt: Int,
  maxAttempts: Int = 10,
  baseDelay: Duration = 10.seconds,
  maxDelay: Duration = 600.seconds
): Duration? {
  if (attempt <= 0 || attempt > maxAttempts) return null
  val exponent = attempt - 1
  // With the defaults, attempt 4 gives 10s × 8 = 80s, while attempt 7 gives 640s, which is capped
  // to 600s.
  val delay = baseDelay * (1 shl exponent)
  return minOf(delay, maxDelay)
}

/*
 * Drives periodic background work for each BackgroundWorkId by keeping one WorkStatus state flow
 * per id and recomputing it whenever an input changes. Three kinds of coroutine feed these flows:
 * a debounced SPOC bump collector for REFRESH_LICENSE, one delay collector per id reading the
 * repository data flow, and one collector per id reacting to the RefreshStatus reported when work
 * finishes. Each change passes through computeWorkStatus, which cancels the previous in-process
 * timer and then either schedules both the BackgroundWork request and a new timer, or cancels the
 * request. A timer that fires calls onBackgroundWork, whose result is written back to
 * refreshStatuses and so feeds the status collector again. Nothing runs until startJob is called.
 */
/**
 * Refresh timer.
 *
 * BackgroundRefresh provides API for drive the license/config refresh using backgorund work. Each
 * background work can be reported success/failure. If the work return status if failure, and
 * as needed, retry would be scheduled withing the backgorund timer. If the failure is not
 * retryable or the retries are exhausted, the next refresh is scheduled in one day.
 *
 *  Apart from timer, SPOC bump will be considered as trigger and perform the background work asap.
 *
 * There is 3 different background work that can be schedule as per the req:
 *  - REFRESH_LICENSE: license refresh
 *  - REFRESH_APP_CONFIG: application configuration refresh
 *  - UPDATE_LICENSE: license update
 */
internal class BackgroundRefresh(
    private val coroutineScope: CoroutineScope,
    private val delayFun: suspend (Duration) -> Unit = { delay(it) }
) {
    /** Possible refresh status reported on completion of the backgorund work */
    sealed class RefreshStatus {
        /** the work is in progress */
        data object Progress : RefreshStatus() {
            override fun toString(): String {
                return "Progress"
            }
        }

        /** Refresh successfully completed */
        data object Success : RefreshStatus() {
            override fun toString(): String {
                return "Success"
            }
        }

        /** indicate that the work failed and retry param indicate the failure is recoverable
         * or not. Non recoverable failure would schedule the next refresh in one day.
         * recoverable would schedule the retry with backoff
        */
        data class Failure(val retry: Boolean): RefreshStatus()
    }

    // Per-id scheduling state, replaced as a whole through copy on each change; refreshDelay is
    // the delay last read from data, currentRefreshDelay overrides it for bumps, backoff and the
    // one-day fallback, and timerJob is the in-process timer that computeWorkStatus cancels before
    // starting another.
    data class WorkStatus(
        val refreshStatus: RefreshStatus? = null,
        val spocBumped: Boolean = false,
        val refreshDelay: Duration? = null,
        val currentRefreshDelay: Duration? = null,
        val tryCount: Int = 0,
        val timerJob: Job? = null
    ) {
        override fun toString(): String {
            return "WorkState(refreshStatus=$refreshStatus, spocBumped=$spocBumped, " +
                "refreshDelay=$refreshDelay, currentRefreshDelay=$currentRefreshDelay, " +
                "tryCount=$tryCount, timerJob=$timerJob)"
        }
    }

    // These three are read from Provider only on first use, which is when scheduling starts or a
    // work first runs, not when the object is built.
    private val licenseProvider: GenLicenseProvider by lazy {
        Provider.getGenLicenseProvider()
    }

    private val licenseRepository: LicenseRepository by lazy {
        Provider.getLicenseRepository()
    }

    private val backgroundWork: BackgroundWork by lazy {
        Provider.createBackgroundWork()
    }

    // One state flow per BackgroundWorkId entry, so the lookups with !! below always find a value.
    private val workStatuses = BackgroundWorkId.entries.associateWith {
        MutableStateFlow(WorkStatus())
    }.toMap()

    // Last result reported by onBackgroundWork per id; it starts at null, which the status
    // collectors skip, and is never set back to null afterwards.
    private val refreshStatuses = BackgroundWorkId.entries.associateWith {
        MutableStateFlow<RefreshStatus?>(null)
    }.toMap()

    // launched on first access, runs the scheduling coroutines
    private val scheduleJob: Job by lazy {
        // The schedule coroutines are children of this job; the lazy delegate makes the launch
        // happen once however often startJob is called.
        coroutineScope.launch {
            schedule(this)
        }.apply {
            invokeOnCompletion {
                LH.backgroundRefreshLogger.logError(
                    "scheduleJob: complete=$it"
                )
            }
        }
    }

    // track and schedule the work from timer mapper: schedule the timer based on delay from
    // the map and reset the timer as soon the map value changes to new value for the given
    // work.
    //
    // We also need to cancel the timer as soon as the SPOC is bump.
    //
    // In case of a retryable failure, we retry with backoff.
    private fun schedule(scope: CoroutineScope) {
        // schedule spoc bump
        scope.launch(CoroutineName("SpocBump")) {
            val id = BackgroundWorkId.REFRESH_LICENSE
            // Only REFRESH_LICENSE reacts to SPOC bumps; debounce keeps just the last entity id of
            // a burst, so bumps 2 s apart emit once, 5 s after the last one.
            licenseRepository.readOnlyDataFlow.getLicenseSpocBumpFlow()
                .debounce(5.toDuration(DurationUnit.SECONDS))
                .collect { entityId ->
                    LH.backgroundRefreshLogger.logDebug(
                        "scheduleBump: backgroundWorkId=$id entityId=$entityId"
                    )
                    // A zero current delay makes computeWorkStatus start the timer at once;
                    // tryCount is reset so the bump gets a full set of retries, and spocBumped
                    // makes the next license call use "SPOC".
                    with(workStatuses[id]!!) {
                        // cancel the already schedule refresh and setup SPOC bump
                        val workStatus = value.copy(
                            spocBumped = true,
                            currentRefreshDelay = 0.toDuration(DurationUnit.SECONDS),
                            tryCount = 0
                        )
                        value = computeWorkStatus(id, workStatus)
                        LH.backgroundRefreshLogger.logDebug(
                            "scheduleSpocBump: backgroundWorkId=$id workStatus=$value"
                        )
                    }
                }
        }
        // schedule refresh delay job for all backgorund work
        workStatuses.forEach {
            // Each id reads its own delay from the same repository data flow, and the when covers
            // every entry so each id gets exactly one collector.
            val refreshDelayFlow = when (it.key) {
                BackgroundWorkId.REFRESH_LICENSE -> licenseRepository.readOnlyDataFlow
                    .transform<LicenseRepository.Data, Pair<LicenseRepository.ChangeSource, Duration?>> { RefreshLicenseDelayCollector<Unit>(this).emit(it) }
                    .transform<Pair<LicenseRepository.ChangeSource, Duration?>, Duration?> { RefreshLicenseTtlCollector<Unit>(this).emit(it) }
                BackgroundWorkId.REFRESH_APP_CONFIG -> licenseRepository.readOnlyDataFlow
                    .transform<LicenseRepository.Data, Duration?> { AppConfigRefreshDelayCollector<Unit>(this, 3.days).emit(it) }
                BackgroundWorkId.UPDATE_LICENSE -> licenseRepository.readOnlyDataFlow
                    .transform<LicenseRepository.Data, Duration?> { UpdateLicenseDelayCollector<Unit>(this, 10.seconds).emit(it) }
            }
            scope.launch(CoroutineName("RefreshDelay.${it.key}")) {
                refreshDelayFlow.collect { refreshDelay ->
                    with(workStatuses[it.key]!!) {
                        // A new delay from data replaces any backoff or one-day override and
                        // clears the bump flag, so the timer restarts from the full new delay; if
                        // the delay is null both fields end up null and computeWorkStatus cancels
                        // the work instead.
                        val workStatus = value.copy(
                            spocBumped = false,
                            refreshDelay = refreshDelay,
                            currentRefreshDelay = refreshDelay,
                            tryCount = 0
                        )
                        // schedule the timer if required.
                        // this would handle apply the changed delay asap
                        value = computeWorkStatus(it.key, workStatus)
                        LH.backgroundRefreshLogger.logDebug(
                            "scheduleRefreshDelay: backgroundWorkId=${it.key} workStatus=$value"
                        )
                    }
                }
            }
        }

        // schedule refresh status job for all backgorund work
        refreshStatuses.forEach {
            scope.launch(CoroutineName("RefreshStatus.${it.key}")) {
                // filterNotNull skips the initial null, so only results actually reported by
                // onBackgroundWork are handled.
                refreshStatuses[it.key]!!.filterNotNull().collect { refreshStatus ->
                    with(workStatuses[it.key]!!) {
                        val workStatus = value
                        val newStatus = when (refreshStatus) {
                            is RefreshStatus.Failure -> {
                                // tryCount counts consecutive retryable failures since the last
                                // reset: failures one to ten get a backoff computed from counts 1
                                // to 10, while the eleventh gives 11 > 10 and falls back to one
                                // day with tryCount back at 0.
                                val tryCount = workStatus.tryCount + 1
                                // retry and backoff scheduling
                                val failureStatus = if (!refreshStatus.retry || (tryCount > 10)) {
                                    // non-retryable error or retries exhausted, schedule the
                                    // next refresh in one day
                                    workStatus.copy(
                                        refreshStatus = refreshStatus,
                                        spocBumped = false,
                                        currentRefreshDelay = 1L.toDuration(DurationUnit.DAYS),
                                        tryCount = 0
                                    )
                                } else {
                                    // spocBumped is kept here, so retries that follow a bump still
                                    // call the license provider with "SPOC".
                                    workStatus.copy(
                                        refreshStatus = refreshStatus,
                                        currentRefreshDelay = computeBackoffDelay(
                                            attempt = tryCount
                                        ),
                                        tryCount = tryCount
                                    )
                                }
                                computeWorkStatus(it.key, failureStatus)
                            }
                            // Progress and Success only record the status; the existing timer and
                            // scheduled work stay as they are.
                            RefreshStatus.Progress -> {
                                workStatus.copy(refreshStatus = refreshStatus)
                            }
                            RefreshStatus.Success -> {
                                workStatus.copy(refreshStatus = refreshStatus)
                            }
                        }
                        value = newStatus
                        LH.backgroundRefreshLogger.logDebug(
                            "scheduleRefreshStatus: backgroundWorkId=${it.key} workStatus=$value"
                        )
                    }
                }
            }
        }
    }

    // The timer is launched directly in coroutineScope, not as a child of scheduleJob; cancelling
    // it during the delay keeps the work from starting.
    private fun scheduleTimer(backgroundWorkId: BackgroundWorkId, refreshDelay: Duration): Job =
        coroutineScope.launch(CoroutineName("Timer")) {
            // wait using the injected delay function, then run the work
            delayFun(refreshDelay)
            onBackgroundWork(backgroundWorkId)
        }.apply {
            // Runs on every completion, including normal completion and cancellation by
            // computeWorkStatus, and receives a null throwable on normal completion.
            invokeOnCompletion { throwable ->
                LH.backgroundRefreshLogger.logError(
                    "scheduleTimer: invokeOnCompletion backgroundWorkId=$backgroundWorkId " +
                    "throwable=$throwable"
                )
            }
        }

    private fun computeWorkStatus(
        id: BackgroundWorkId,
        workStatus: WorkStatus
    ): WorkStatus {
        // cancel the already scheduled timer
        workStatus.timerJob?.cancel()
        // currentRefreshDelay wins over refreshDelay, so refreshDelay 12 h with
        // currentRefreshDelay 0 after a bump fires at once; with both null nothing is scheduled.
        val refreshDelay = workStatus.currentRefreshDelay ?: workStatus.refreshDelay
        return if (refreshDelay != null) {
            // The BackgroundWork request and the in-process timer get the same delay, the former
            // as whole milliseconds, so 1.5 s becomes 1500.
            backgroundWork.scheduleWork(id, refreshDelay.inWholeMilliseconds)
            val timerJob = scheduleTimer(id, refreshDelay)
            workStatus.copy(timerJob = timerJob)
        } else {
            backgroundWork.cancelWork(id)
            workStatus.copy(timerJob = null)
        }
    }

    /**
     * Executes the work for the given backgroundWorkId and updates the refreshStatus
     * property once execution is done.
     */
    suspend fun onBackgroundWork(backgroundWorkId: BackgroundWorkId) {
        LH.backgroundRefreshLogger.logDebug(
            "onBackgroundWork: $coroutineContext backgroundWorkId=$backgroundWorkId"
        )
        // ensure that ONLY one worker coroutine is working on the current backgroundWorkId
        coroutineScope.async {
            val refreshStatusFlow = refreshStatuses[backgroundWorkId]!!
            with(refreshStatusFlow) {
                LH.backgroundRefreshLogger.logDebug(
                    "onBackgroundWork: ${this@async} backgroundWorkId=$backgroundWorkId " +
                    "refreshStatus=$value"
                )
                // A call that finds Progress already set returns at once, without running any work
                // or reporting a result.
                if (value != RefreshStatus.Progress) {
                    value = RefreshStatus.Progress
                    // yield suspends once after Progress is published, giving other coroutines,
                    // such as the status collector, a chance to run before the work starts.
                    yield()
                } else {
                    LH.backgroundRefreshLogger.logError(
                        "onBackgroundWork: ${this@async} backgroundWorkId=$backgroundWorkId " +
                        "already in progress"
                    )
                    return@async
                }
            }
            val refreshStatus = when (backgroundWorkId) {
                BackgroundWorkId.REFRESH_LICENSE -> {
                    // The source reflects what armed the timer: "SPOC" after a bump and during its
                    // retries, "SCHEDULE" after a delay change or a one-day fallback.
                    val internalSource = with(workStatuses[backgroundWorkId]!!) {
                        if (value.spocBumped) {
                            "SPOC"
                        } else {
                            "SCHEDULE"
                        }
                    }
                    val licenseResult = licenseProvider.getLicenseForKey(internalSource)
                    LH.backgroundRefreshLogger.logDebug(
                        "onBackgroundWork: backgroundWorkId=$backgroundWorkId " +
                        "licenseResult=$licenseResult"
                    )
                    when (licenseResult) {
                        LicenseResult.Success -> {
                            RefreshStatus.Success
                        }
                        is LicenseResult.Failure -> {
                            // isRetryableFailure decides the retry flag; the status collector
                            // turns true into a backoff and false into a one-day wait.
                            RefreshStatus.Failure(licenseResult.isRetryableFailure())
                        }
                    }
                }
                BackgroundWorkId.REFRESH_APP_CONFIG -> {
                    val result = licenseProvider.refreshAppConfig()
                    LH.backgroundRefreshLogger.logDebug(
                        "onBackgroundWork: backgroundWorkId=$backgroundWorkId " +
                        "result=$result"
                    )
                    // Any app config failure is reported as non-retryable, so it always leads to
                    // the one-day wait.
                    result.fold(
                        onSuccess = { RefreshStatus.Success },
                        onFailure = { RefreshStatus.Failure(false) }
                    )
                }
                BackgroundWorkId.UPDATE_LICENSE -> {
                    // The update always uses the "SCHEDULE" source, whatever the bump flag says.
                    val licenseResult = licenseProvider.getLicenseForSource("SCHEDULE")
                    LH.backgroundRefreshLogger.logDebug(
                        "onBackgroundWork: backgroundWorkId=$backgroundWorkId " +
                        "licenseResult=$licenseResult"
                    )
                    when (licenseResult) {
                        LicenseResult.Success -> {
                            RefreshStatus.Success
                        }
                        is LicenseResult.Failure -> {
                            RefreshStatus.Failure(licenseResult.isRetryableFailure())
                        }
                    }
                }
            }
            LH.backgroundRefreshLogger.logDebug(
                "onBackgroundWork: done $this backgroundWorkId=$backgroundWorkId " +
                "refreshStatus=$refreshStatus"
            )
            with(refreshStatusFlow) {
                // Publishing the result wakes the status collector in schedule, which records it
                // and, for a failure, reschedules the timer.
                value = refreshStatus
            }
        }.await()
    }

    /**
     * Start the background refresh.
     */
    fun startJob() {
        // Reading the lazy scheduleJob is what starts scheduling; later calls have no further
        // effect.
        scheduleJob
    }

    companion object {
    }
}
