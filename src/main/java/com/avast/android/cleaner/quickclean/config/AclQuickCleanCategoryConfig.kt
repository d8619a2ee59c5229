/*
 * Adjusts quick clean categories on top of the QuickCleanCategoryConfig defaults, which are
 * reached through super for every unmatched case. Browser data is made unavailable and gets no
 * group items. System caches and browser data are locked or offered as pro-for-free unless a trial
 * is active. System caches and bad camera photos get their own row types.
 */
package com.avast.android.cleaner.quickclean.config

import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.model.QuickCleanItemViewType
import com.avast.android.cleaner.quickclean.category.BadCameraPhotosQuickCleanCategory
import com.avast.android.cleaner.quickclean.category.BrowserDataQuickCleanCategory
import com.avast.android.cleaner.quickclean.category.SystemCachesQuickCleanCategory
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ProForFreeUtil
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.accessibility.support.AccessibilityUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ModuleConfig
@ContributesBinding(AppScope::class)
public class AclQuickCleanCategoryConfig(
    private val proForFreeUtil: ProForFreeUtil,
    private val premiumService: PremiumService,
) : QuickCleanCategoryConfig {
    override fun isCategoryAvailable(category: QuickCleanCategory): Boolean {
        // Browser data is never available here. Every other category takes the interface default.
        return when (category) {
            is BrowserDataQuickCleanCategory -> false
            else -> super.isCategoryAvailable(category)
        }
    }

    override fun getCategoryState(category: QuickCleanCategory): QuickCleanCategory.State {
        // An active trial enables every category before any per-category rule runs.
        if (premiumService.isTrialActive()) {
            return QuickCleanCategory.State.ENABLED
        }
        // Without a trial, only the two paid categories are restricted. For example, system caches
        // with eligibility gives P4F and without it gives LOCKED, while any other category stays
        // ENABLED.
        return when (category) {
            is SystemCachesQuickCleanCategory, is BrowserDataQuickCleanCategory -> {
                if (proForFreeUtil.isEligible()) {
                    QuickCleanCategory.State.P4F
                } else {
                    QuickCleanCategory.State.LOCKED
                }
            }
            else -> QuickCleanCategory.State.ENABLED
        }
    }

    override fun shouldIncludeGroupItem(
        category: QuickCleanCategory,
        groupItem: IGroupItem,
    ): Boolean {
        // Browser data contributes no group items, which matches it being unavailable in
        // isCategoryAvailable.
        return when (category) {
            is BrowserDataQuickCleanCategory -> false
            else -> super.shouldIncludeGroupItem(category, groupItem)
        }
    }

    override fun getItemViewType(category: QuickCleanCategory): QuickCleanItemViewType {
        return when (category) {
            is SystemCachesQuickCleanCategory -> {
                // When accessibility is restricted, system cache rows show checkboxes. Otherwise
                // they use the variant without checkboxes.
                if (AccessibilityUtil.isAccessibilityRestricted()) {
                    QuickCleanItemViewType.ITEM
                } else {
                    QuickCleanItemViewType.ITEM_NO_CHECKBOXES
                }
            }
            is BadCameraPhotosQuickCleanCategory -> QuickCleanItemViewType.ITEM_THUMBNAIL
            else -> super.getItemViewType(category)
        }
    }
}
