/*
 * Builds a single-app advice card about one app's data size without code. The constructor forwards
 * the group, an app string resource, the app list and the manager to AbstractSingleAppAdvice.
 * createCard reads only the first app item, formats its dataSizeWithoutCode once, and puts that
 * text into both the info line and the amount shown as freeable. The card's button hands the whole
 * app list back to the base class's openAppItemDetail, so the card and the detail screen work from
 * the same list.
 */
package com.avast.android.cleanercore.adviser.advices

import android.app.Activity
import android.content.Context
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.SingleAppCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.singleapp.SingleAppManager
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleaner.translations.R as TranslationsR

class BiggestAdditionalDataSingleAppAdvice(
    group: AbstractGroup,
    appItems: List<AppItem>,
    singleAppManager: SingleAppManager
) : AbstractSingleAppAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringSecond),
    appItems,
    singleAppManager
) {

    override fun createCard(context: Context): AdviceCard {
        // Requires a non-empty appItems list, because get(0) throws IndexOutOfBoundsException on
        // an empty one; any items after the first are not shown on the card.
        val appItem = appItems.get(0)
        // This one formatted string feeds both additionalInfo and resultToFree, so the two always
        // show the same size text.
        val dataSize = ConvertUtils.formatSize(appItem.sizeWithoutCode)

        return SingleAppCard(
            adviceClass = BiggestAdditionalDataSingleAppAdvice::class.java,
            topTitle = context.getString(TranslationsR.string.biggest_additional_data_badge),
            buttonText = context.getString(TranslationsR.string.single_app_card_title),
            header = context.getString(TranslationsR.string.biggest_additional_data_info, dataSize),
            subtitle = context.getString(TranslationsR.string.biggest_additional_data_headline, appItem.name),
            appValue = dataSize,
            appItem = appItem,
            onButtonClickedListener = object : SingleAppCard.OnButtonClickedListener {
                override fun onButtonClicked(activity: Activity) {
                    // Passes the full appItems list, not only the item shown on the card.
                    openAppItemDetail(activity, appItems)
                }
            }
        )
    }

}
