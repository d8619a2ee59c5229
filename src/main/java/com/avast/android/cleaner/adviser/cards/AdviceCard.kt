/*
 * Drives one advice card in a feed. It looks up its advice by class through the adviser manager on
 * each read, binds the card's views, and tracks when the card is shown and tapped. Consumption
 * runs through animateConsumption, which reports to the score evaluator, plays the animation when
 * an animation view exists, and then removes the advice and posts a removal event. Dismissal from
 * the overflow menu and a pending animation found at bind time both end in that path.
 */
package com.avast.android.cleaner.adviser.cards

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.avast.android.cleaner.busEvents.AdviceCardRemoveEvent
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.di.entryPoints.TrackingEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.scoring.AdviceScoreEvaluator
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.TipCardEvent
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.view.card.CardConsumptionAnimationView
import com.avast.android.cleaner.view.card.FeedCardTopView
import com.avast.android.cleaner.view.popupMenu.PopupMenu
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.adviser.advices.Advice
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class AdviceCard(private val adviceClass: Class<*>) {

    /**
     * Resolved on first use through the adviser entry point; throws IllegalStateException if no
     * component holds that entry point.
     */
    private val scoreEvaluator: AdviceScoreEvaluator by lazy {
        EntryPoints.checkEntryPoint(AdviserEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[AdviserEntryPoint::class] as AdviserEntryPoint).getAdviceScoreEvaluator()
    }

    protected var container: ViewGroup? = null
    private var topView: FeedCardTopView? = null
    /**
     * Read only when bind formats the badge, so setBadgeCount must be called before bind for the
     * count to show.
     */
    private var badgeCount = 0

    protected var animationView: CardConsumptionAnimationView? = null

    private val trackingManager: TrackingManager by lazy {
        EntryPoints.checkEntryPoint(TrackingEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(TrackingEntryPoint::class)
            ?: error("Component for ${TrackingEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[TrackingEntryPoint::class] as TrackingEntryPoint).trackingManager
    }

    protected val adviserManager: AdviserManager by lazy {
        EntryPoints.checkEntryPoint(AdviserEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[AdviserEntryPoint::class] as AdviserEntryPoint).getAdviserManager()
    }

    /**
     * Type 0 reports a dismissal and type 1 a showing to the score evaluator; any other value, or
     * no current advice, reports nothing.
     */
    private fun consumeAdvice(consumptionType: Int) {
        val advice = advice ?: return
        when (consumptionType) {
            0 -> scoreEvaluator.dismissAdvice(advice)
            1 -> scoreEvaluator.onAdviceShown(advice)
        }
    }

    private fun bindTopView() {
        topView?.apply {
            showBadge()
            setBadgeText(this@AdviceCard.getBadgeText())
            showOverflowButton()
            setOnOverflowClickListener { showOverflowMenu(it) }
        }
    }

    fun setBadgeCount(count: Int) {
        this.badgeCount = count
    }

    open fun getBadgeText(): String {
        return ProjectApp.instance.resources.getString(R.string.advice_card_badge, badgeCount)
    }

    /**
     * Queried from the manager on every read, so it reflects changes made after bind.
     */
    val consumptionState: Advice.ConsumptionState
        get() = adviserManager.getConsumptionState(adviceClass)

    open fun getAdviceId() = advice?.analyticsId

    abstract val cardType: Int

    /**
     * Looks up the card's views by id, makes the container visible again after any earlier hiding,
     * and binds the top view.
     */
    open fun bind(rootView: View, thumbnailLoaderService: ThumbnailLoaderService) {
        animationView = rootView.findViewById(com.avast.android.cleaner.R.id.consumption_animation_view)
        topView = rootView.findViewById(com.avast.android.cleaner.R.id.feedCardTop)
        container = rootView.findViewById<View>(com.avast.android.cleaner.R.id.card_container) as ViewGroup?
        container?.visibility = View.VISIBLE

        bindTopView()

        // A card bound while its advice is waiting for animation plays the shown consumption at
        // once.
        if (consumptionState == Advice.ConsumptionState.CONSUMED_WAITING_FOR_ANIMATION) {
            animateConsumption(1)
        }

        getAdviceId()?.let {
            trackingManager.trackEvent(TipCardEvent.Shown(it))
        }
    }

    /**
     * Reports the consumption first, so the evaluator hears of it even when no animation view is
     * bound. The container is hidden while the animation plays, and removal waits for the
     * animation to end.
     */
    fun animateConsumption(consumptionType: Int) {
        consumeAdvice(consumptionType)

        animationView?.let {
            container?.visibility = View.INVISIBLE
            it.startAnimation(consumptionType, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeCard()
                    onCardRemoved()
                }
            })
        } ?: run {
            // there is no animation view -> just remove card
            removeCard()
        }
    }

    /**
     * True for an active advice that is not hidden, or for one waiting for animation whether
     * active or not; for example, an inactive advice waiting for animation still shows, so bind
     * can animate it.
     */
    fun shouldShow() =
        (consumptionState != Advice.ConsumptionState.CONSUMED_HIDDEN && isActive)
                || consumptionState == Advice.ConsumptionState.CONSUMED_WAITING_FOR_ANIMATION

    /**
     * Removes the advice by class from the manager, then posts an event carrying this card so
     * listeners can drop it.
     */
    protected fun removeCard() {
        adviserManager.removeAdvice(adviceClass)
        EventBusService.post(AdviceCardRemoveEvent(this))
    }

    protected open fun onCardRemoved() {}

    /**
     * Each step is skipped on its own when there is no analytics id or no advice.
     */
    protected fun onCardTapped() {
        getAdviceId()?.let {
            trackingManager.trackEvent(TipCardEvent.Tapped(it))
        }
        advice?.let {
            scoreEvaluator.onAdviceClicked(it)
        }
    }

    /**
     * False when the manager has no advice for this class.
     */
    open val isActive: Boolean
        get() = advice?.canBeConsumed ?: false

    open fun showOverflowMenu(view: View) {
        val resources = view.context.resources
        val optionTitles = listOf(resources.getString(R.string.advice_card_menu_dismiss), resources.getString(R.string.advice_card_menu_open_main_screen))
        // Index 0 dismisses and index 1 opens the main screen, matching the order of optionTitles;
        // the popup is closed after any choice.
        PopupMenu(view.context, optionTitles, -1).apply {
            setOnMenuOptionChangedListener { popupMenu, index ->
                when (index) {
                    0 -> dismissAdvice()
                    1 -> openMainScreen(view.context)
                }
                popupMenu.dismiss()
            }
            showAtAnchor(view)
        }
    }

    /**
     * Marks the class dismissed in the manager before the animation, which then reports type 0 and
     * removes the card.
     */
    open fun dismissAdvice() {
        adviserManager.dismiss(adviceClass)
        animateConsumption(0)
    }

    val advice: Advice?
        get() = adviserManager.getAdvice(adviceClass)

    fun openMainScreen(context: Context) {
        MainActivityNavigator.openStart(context)
    }
}
