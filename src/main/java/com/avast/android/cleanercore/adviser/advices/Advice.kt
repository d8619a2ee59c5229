/*
 * Base type for every advice: it carries an analytics id, produces a card, exposes its items, and
 * derives visibility and score from two services resolved lazily from the AdviserEntryPoint
 * component. Consumption state is not stored here. Each read asks AdviserManager for the state of
 * the concrete subclass, so all instances of one advice class share it. The score is computed once
 * on first read and then kept for the life of the instance.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.scoring.AdviceScoreEvaluator
import com.avast.android.cleanercore.adviser.AdviserManager
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * Abstract base class for real advice(s).
 */
abstract class Advice(val analyticsId: String) {

    private val scoreEvaluator get() = scoreEvaluatorLazy.value
    private val adviserManager get() = adviserManagerLazy.value

    /**
     * Resolved on first use rather than at construction, so building an advice does not need the
     * component. Kotlin's default lazy is synchronized, so concurrent first reads resolve it only
     * once.
     */
    private val scoreEvaluatorLazy: Lazy<AdviceScoreEvaluator> = lazy {
        provideScoreEvaluator()
    }

    private val adviserManagerLazy: Lazy<AdviserManager> = lazy {
        provideAdviserManager()
    }

    abstract val analysisPreferences: SettingsAnalysisPreferencesFragment.AnalysisPreferences

    /**
     * CONSUMED_WAITING_FOR_ANIMATION is the one state that makes isVisible true whatever
     * canBeConsumed returns.
     */
    enum class ConsumptionState {
        NOT_CONSUMED,
        CONSUMED_WAITING_FOR_ANIMATION,
        CONSUMED_HIDDEN
    }

    /**
     * Not cached: every read goes to AdviserManager, so a change made there shows up on the next
     * read.
     */
    val consumptionState: ConsumptionState get() = adviserManager.getConsumptionState(this::class.java)

    /**
     * Abstract method to create [AdviceCard] associated with advice.
     *
     * @param context Context of the application
     * @return card of the advice
     */
    abstract fun createCard(context: Context): AdviceCard

    abstract val items: Collection<*>

    /**
     * Priority of the advice
     */
    open val priority = 0
    /**
     * Cached after the first read, so later changes to items or consumption state do not update
     * it. The first read triggers the evaluator lookup, which throws if the component is missing.
     */
    val score: Int by lazy {
        scoreEvaluator.calculateScore(this)
    }

    open val isVisible: Boolean
        get() {
            // Example: NOT_CONSUMED with canBeConsumed true gives true. CONSUMED_HIDDEN gives
            // false, because both clauses fail. CONSUMED_WAITING_FOR_ANIMATION gives true even
            // when canBeConsumed is false.
            val result = (consumptionState != ConsumptionState.CONSUMED_HIDDEN && canBeConsumed) || (consumptionState == ConsumptionState.CONSUMED_WAITING_FOR_ANIMATION)
            return result
        }

    /**
     * A subclass returns false to hide an advice in NOT_CONSUMED. This has no effect during
     * CONSUMED_WAITING_FOR_ANIMATION.
     */
    open val canBeConsumed: Boolean
        get() = true

    /**
     * This lookup and provideAdviserManager are identical apart from the property read from the
     * entry point. error() throws IllegalStateException when the component is not registered.
     */
    private fun provideScoreEvaluator(): AdviceScoreEvaluator {
        val entryPointClass = AdviserEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        return (component.injectionMap[entryPointClass] as AdviserEntryPoint).getAdviceScoreEvaluator()
    }

    private fun provideAdviserManager(): AdviserManager {
        val entryPointClass = AdviserEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        return (component.injectionMap[entryPointClass] as AdviserEntryPoint).getAdviserManager()
    }

    /**
     * Empty companion, so extensions can be declared on Advice.Companion.
     */
    companion object
}
