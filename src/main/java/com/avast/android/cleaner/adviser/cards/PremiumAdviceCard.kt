/*
 * Renders a premium upsell tip in the adviser card list and sends its actions to the purchase
 * flow. bind fills the header, texts and icon from the PremiumAdvice. Its button opens the
 * purchase screen in the host activity's lifecycle scope and asks to return to the tips analysis
 * flow after a successful purchase. The premium service is looked up lazily through the
 * dependency-injection entry point the first time it is needed. The overflow menu offers one
 * option that dismisses the card, and dismissal also runs the advice's own tracking after the base
 * class has handled it.
 */
package com.avast.android.cleaner.adviser.cards

import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.TipPremiumCardBinding
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.progress.analysis.AnalysisFlowEnum
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.ui.ktextensions.findActivity
import com.avast.android.cleaner.view.popupMenu.PopupMenu
import com.avast.android.cleanercore.adviser.advices.PremiumAdvice
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class PremiumAdviceCard(advice: PremiumAdvice) : AdviceCard(advice.javaClass) {

    override val cardType: Int get() = R.layout.tip_premium_card

    override fun bind(view: View, thumbnailLoaderService: ThumbnailLoaderService) {
        super.bind(view, thumbnailLoaderService)
        val binding = TipPremiumCardBinding.bind(view)
        // If the card holds some other advice type, binding stops here and leaves the views as the
        // base bind set them.
        val advice = advice as? PremiumAdvice ?: return
        with(binding.headerView) {
            setPremiumBadgeVisible(true)
            setTitle(advice.topTitle)
            hideBadge()
        }

        binding.descriptionView.text = advice.description
        binding.titleView.text = advice.title
        binding.iconView.setImageDrawable(AppCompatResources.getDrawable(view.context, advice.iconResId))

        binding.actionButton.apply {
            text = advice.buttonText
            setOnClickListener {
                (binding.root.findActivity() as ComponentActivity).lifecycleScope.launch {
                    premiumService.openPurchaseScreen(
                        context = it.context,
                        origin = advice.purchaseOrigin,
                        redirection = PurchaseSuccessRedirection.Screen(MainActivityNavigator.createAnalysisIntent(it.context, AnalysisFlowEnum.TIPS))
                    )
                }
            }
            setAccessibilityDescription(ClickContentDescription.Upgrade)
        }
    }

    /**
     * Resolved only on first access, which is the first button click, so building or binding a
     * card never touches the component graph. If no component is registered for the entry point,
     * error throws an IllegalStateException.
     */
    private val premiumService: PremiumService by lazy {
        EntryPoints.checkEntryPoint(AdviserEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for " + AdviserEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[AdviserEntryPoint::class] as AdviserEntryPoint).getPremiumService()
    }

    override val isActive: Boolean get() {
        return (advice as PremiumAdvice).isVisible
    }

    override fun showOverflowMenu(view: View) {
        val popup = PopupMenu(
            view.context, listOf(
                view.context.getString(TranslationsR.string.also_show_other_offers)
            ),
            -1
        )

        // The menu lists a single option, so choosing anything dismisses the advice and closes the
        // popup.
        popup.setOnMenuOptionChangedListener { menu, _ ->
            dismissAdvice()
            menu.dismiss()
        }
        popup.showAtAnchor(view)
    }

    override fun dismissAdvice() {
        super.dismissAdvice()
        (advice as? PremiumAdvice)?.dismissTracking()
    }

}
