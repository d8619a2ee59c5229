/*
 * Builds a single-app advice card for the app the manager reports as the biggest drainer. The
 * percentage and drainer type come from singleAppManager.biggestDrainer, while the headline name
 * and card app come from the first entry of appItems. createCard rounds the drain amount, formats
 * it once as a percent string, and fills both the info line and the freeable amount with it. The
 * button passes the whole app list to the base class's openAppItemDetail.
 */
package com.avast.android.cleanercore.adviser.advices

import android.app.Activity
import android.content.Context
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.SingleAppCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.singleapp.SingleAppManager
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import kotlin.math.roundToInt
import com.avast.android.cleaner.translations.R as TranslationsR

class BiggestDrainerSingleAppAdvice(
    group: AbstractGroup,
    appItems: List<AppItem>,
    singleAppManager: SingleAppManager
) : AbstractSingleAppAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringThird),
    appItems,
    singleAppManager
) {

    override fun createCard(context: Context): AdviceCard {
        val biggestDrainer = singleAppManager.biggestDrainer
        // roundToInt rounds to the nearest whole number, with ties going up (12.5 gives 13, 12.4
        // gives 12); it throws IllegalArgumentException if amount is NaN.
        val drainerPercent = biggestDrainer.amount.roundToInt()
        // Requires a non-empty appItems list; get(0) throws on an empty one.
        val appItem = appItems.get(0)

        // The info line nests two lookups: the drainer type's titleRes is a format string, and its
        // argument is the already formatted percent text, for example drainer_percent filled with
        // 13.
        return SingleAppCard(
            adviceClass = BiggestDrainerSingleAppAdvice::class.java,
            topTitle = context.getString(TranslationsR.string.biggest_drainer_badge),
            buttonText = context.getString(TranslationsR.string.single_app_card_title),
            header = context.getString(biggestDrainer.drainerType.titleRes, context.getString(TranslationsR.string.drainer_percent, drainerPercent)),
            subtitle = context.getString(TranslationsR.string.biggest_drainer_headline, appItem.name),
            appValue = context.getString(TranslationsR.string.drainer_percent, drainerPercent),
            appItem = appItem,
            onButtonClickedListener = object : SingleAppCard.OnButtonClickedListener {
                override fun onButtonClicked(activity: Activity) {
                    // Opens the detail for the whole list rather than only the item shown.
                    openAppItemDetail(activity, appItems)
                }
            }
        )
    }
}
