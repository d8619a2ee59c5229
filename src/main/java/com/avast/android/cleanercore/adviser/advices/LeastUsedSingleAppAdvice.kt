/*
 * Builds a single-app advice card for an app from the least-used category. createCard looks up the
 * first app's package in the manager's LEAST_USED category map and formats the stored foreground
 * time (ms) as a duration. Text whose first character is '0' is replaced by a no-data message; any
 * other text is placed in the least-used info template. Note the crossover: the local named
 * resultToFree becomes the card's additionalInfo, while the raw duration text becomes the card's
 * resultToFree. The button passes the whole app list to openAppItemDetail.
 */
package com.avast.android.cleanercore.adviser.advices

import android.app.Activity
import android.content.Context
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.SingleAppCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleaner.singleapp.SingleAppManager
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import kotlin.text.startsWith
import com.avast.android.cleaner.translations.R as TranslationsR

class LeastUsedSingleAppAdvice(
    group: AbstractGroup,
    appItems: List<AppItem>,
    singleAppManager: SingleAppManager
) : AbstractSingleAppAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringEighth),
    appItems,
    singleAppManager
) {

    override fun createCard(context: Context): AdviceCard {
        // The cast throws ClassCastException if the manager returns any map other than a
        // LinkedHashMap; keys are package names and values are foreground times (ms) handed to
        // formatDuration.
        val categoryMap = singleAppManager.getCategoryMap(SingleAppCategory.LEAST_USED) as LinkedHashMap<String, Long>
        // Requires a non-empty appItems list; get(0) throws on an empty one.
        val appItem = appItems.get(0)
        // A package with no entry in the map yields empty text instead of null, so the code below
        // never needs a null check.
        val text = categoryMap[appItem.packageName]?.let { TimeFormatUtil.formatDuration(context, it, false) } ?: ""
        // Only the first character is tested: a duration under a minute ("0m") takes the no-data
        // branch, and every other value is inserted into least_used_single_app_info.
        val resultToFree = if (text.startsWith("0")) {
            context.getString(TranslationsR.string.single_app_dialog_grey_bar_no_data)
        } else {
            context.getString(TranslationsR.string.least_used_single_app_info, text)
        }

        // additionalInfo receives the chosen message, while resultToFree below receives the
        // unmodified time text, even when that text starts with '0'.
        return SingleAppCard(
            adviceClass = LeastUsedSingleAppAdvice::class.java,
            topTitle = context.getString(TranslationsR.string.least_used_single_app_badge),
            buttonText = context.getString(TranslationsR.string.single_app_card_title),
            header = resultToFree,
            subtitle = context.getString(TranslationsR.string.least_used_single_app_headline, appItem.name),
            appValue = text,
            appItem = appItem,
            onButtonClickedListener = object : SingleAppCard.OnButtonClickedListener {
                override fun onButtonClicked(activity: Activity) {
                    // Opens the detail for the full list, not only the item shown on the card.
                    openAppItemDetail(activity, appItems)
                }
            }
        )
    }

}
