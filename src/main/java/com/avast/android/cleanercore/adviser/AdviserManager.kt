/*
 * Runs the advisers over the scanner's groups and keeps the resulting advices, best score first.
 * It also keeps, per advice class, how far the user has consumed that advice: an advice the user
 * acted on (cleaning started from it, app opened or force-stopped, card dismissed) waits for its
 * card's animation and is then hidden until the advices are reset.
 */
package com.avast.android.cleanercore.adviser

import android.content.Context
import android.os.Bundle
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advisers.AbstractAdviser
import com.avast.android.cleanercore.adviser.advisers.BadPhotosAdviser
import com.avast.android.cleanercore.adviser.advisers.BatteryAppsAdviser
import com.avast.android.cleanercore.adviser.advisers.BigAppsAdviser
import com.avast.android.cleanercore.adviser.advisers.BigFilesAdviser
import com.avast.android.cleanercore.adviser.advisers.BiggestAdditionalDataSingleAppAdviser
import com.avast.android.cleanercore.adviser.advisers.BiggestDrainerSingleAppAdviser
import com.avast.android.cleanercore.adviser.advisers.DataUsageAppsAdviser
import com.avast.android.cleanercore.adviser.advisers.DownloadsAdviser
import com.avast.android.cleanercore.adviser.advisers.LeastUsedAppsAdviser
import com.avast.android.cleanercore.adviser.advisers.LeastUsedSingleAppAdviser
import com.avast.android.cleanercore.adviser.advisers.LongestSinceLastOpenedSingleAppAdviser
import com.avast.android.cleanercore.adviser.advisers.OldImagesAdviser
import com.avast.android.cleanercore.adviser.advisers.OptimizablePhotosAdviser
import com.avast.android.cleanercore.adviser.advisers.QuickCleanAdviser
import com.avast.android.cleanercore.adviser.advisers.ScreenshotsAdviser
import com.avast.android.cleanercore.adviser.advisers.SensitivePhotosAdviser
import com.avast.android.cleanercore.adviser.advisers.SimilarPhotosAdviser
import com.avast.android.cleanercore.adviser.advisers.UnusedAppsAdviser
import com.avast.android.cleanercore.adviser.advisers.VideosAdviser
import com.avast.android.cleanercore.scanner.ScanResponse
import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class AdviserManager(
    private val context: Context,
    private val scanner: Scanner,
) {
    private val advisers: List<AbstractAdviser> by lazy {
        listOf(
            QuickCleanAdviser(),
            UnusedAppsAdviser(),
            LeastUsedAppsAdviser(),
            BigAppsAdviser(),
            BatteryAppsAdviser(),
            DataUsageAppsAdviser(),
            BiggestAdditionalDataSingleAppAdviser(),
            BiggestDrainerSingleAppAdviser(),
            LeastUsedSingleAppAdviser(),
            LongestSinceLastOpenedSingleAppAdviser(),
            BadPhotosAdviser(),
            SimilarPhotosAdviser(),
            SensitivePhotosAdviser(),
            OldImagesAdviser(),
            OptimizablePhotosAdviser(),
            ScreenshotsAdviser(),
            VideosAdviser(),
            BigFilesAdviser(),
            DownloadsAdviser(),
        )
    }

    private val lock = Any()
    private var advices: List<Advice>? = null
    private val consumptionStates = mutableMapOf<Class<*>, Advice.ConsumptionState>()

    /**
     * The advices of the last run; the advisers run first when there is none yet.
     */
    fun getAdvices(): List<Advice> = synchronized(lock) { advices } ?: evaluate()

    fun getAdvice(adviceClass: Class<*>): Advice? = getAdvices().firstOrNull { it.javaClass == adviceClass }

    fun getConsumptionState(adviceClass: Class<*>): Advice.ConsumptionState =
        synchronized(lock) { consumptionStates[adviceClass] } ?: Advice.ConsumptionState.NOT_CONSUMED

    /**
     * Runs every adviser again on the current scan results.
     */
    fun refresh() {
        evaluate()
    }

    /**
     * A new scan has started: the advices are built again from its results when next asked for.
     */
    fun refreshAdvice() {
        synchronized(lock) { advices = null }
    }

    /**
     * Groups were evaluated again (e.g. the photo analysis): the advices follow them.
     */
    fun refreshGroups() {
        evaluate()
    }

    fun onAnalysisPreferencesChanged() {
        refreshAdvice()
    }

    /**
     * Forgets the advices and every consumption state.
     */
    fun reset() {
        synchronized(lock) {
            advices = null
            consumptionStates.clear()
        }
    }

    fun resetAdvices() {
        reset()
        evaluate()
    }

    fun dismiss(adviceClass: Class<*>) = markConsumed(adviceClass)

    fun markOpened(adviceClass: Class<*>) = markConsumed(adviceClass)

    fun markForceStopped(adviceClass: Class<*>) = markConsumed(adviceClass)

    fun onAdviceFinished(adviceClass: Class<*>) = markConsumed(adviceClass)

    fun setAdviserClass(adviceClass: Class<*>) = markConsumed(adviceClass)

    /**
     * The card of the advice is gone: the advice stays hidden until the advices are reset.
     */
    fun removeAdvice(adviceClass: Class<*>) {
        synchronized(lock) {
            consumptionStates[adviceClass] = Advice.ConsumptionState.CONSUMED_HIDDEN
            advices = advices?.filter { it.javaClass != adviceClass }
        }
    }

    /**
     * Arguments of a screen opened from an advice name it under "ADVICE_CLASS".
     */
    fun setData(arguments: Bundle?) {
        @Suppress("DEPRECATION")
        (arguments?.getSerializable(ARG_ADVICE_CLASS) as? Class<*>)?.let { markConsumed(it) }
    }

    fun updateFromArguments(arguments: Bundle?) = setData(arguments)

    fun onCleaningStarted(arguments: Bundle?) = setData(arguments)

    private fun markConsumed(adviceClass: Class<*>) {
        synchronized(lock) {
            if (consumptionStates[adviceClass] != Advice.ConsumptionState.CONSUMED_HIDDEN) {
                consumptionStates[adviceClass] = Advice.ConsumptionState.CONSUMED_WAITING_FOR_ANIMATION
            }
        }
    }

    private fun evaluate(): List<Advice> {
        val input = AdviserInput(context, ScanResponse(scanner))
        val result = advisers.mapNotNull { adviser ->
            try {
                adviser.advise(input)
            } catch (e: Exception) {
                DebugLog.w("AdviserManager.evaluate() - ${adviser.javaClass.simpleName} failed", e)
                null
            }
        }.filter { getConsumptionState(it.javaClass) != Advice.ConsumptionState.CONSUMED_HIDDEN }
            .sortedWith(compareByDescending<Advice> { it.priority }.thenByDescending { it.score })
        synchronized(lock) { advices = result }
        return result
    }

    companion object {
        const val ARG_ADVICE_CLASS = "ADVICE_CLASS"
    }
}
