/*
 * Builds the advice card for the single app that has gone longest without being opened. It looks
 * up that app's last-launch time in the manager's category map and turns the gap to now into
 * readable text. Title, subtitle and texts then go to a SingleAppCard whose button opens the app
 * detail for the advice's items.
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
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem

class LongestSinceLastOpenedSingleAppAdvice(
        group: AbstractGroup,
        appItems: List<AppItem>,
        singleAppManager: SingleAppManager
) : AbstractSingleAppAdvice(
        group, ProjectApp.instance.getString(R.string.stringEleventh), appItems, singleAppManager
) {

    override fun createCard(context: Context): AdviceCard {
        // The cast fails with ClassCastException if the manager returns another map type.
        val lastLaunchedMap = singleAppManager.getCategoryMap(SingleAppCategory.LONGEST_SINCE_LAST_OPEN) as LinkedHashMap<String, Long>
        // Only the first item is shown, so appItems must not be empty here.
        val item = appItems[0]
        // A package missing from the map yields 0, which below means the app was never opened.
        val itemsLastLaunch = lastLaunchedMap[item.packageName] ?: 0L
        val currentTime = System.currentTimeMillis()
        // Elapsed milliseconds: a launch at 1,000 with the current time at 61,000 gives 60,000.
        val diff = currentTime - itemsLastLaunch
        val formattedTime = TimeFormatUtil.formatTimeSince(context, diff, false)
        val lastOpenedText = if (itemsLastLaunch == 0L) {
            context.getString(TranslationsR.string.stringNeverOpened)
        } else {

            context.resources.getString(TranslationsR.string.stringOpenedAgo, formattedTime)
        }
        val title = context.getString(TranslationsR.string.stringTitle)
        val btnTitle = context.getString(TranslationsR.string.stringButtonText)
        val subTitle = context.getString(TranslationsR.string.stringSubtitle, item.name)
        return SingleAppCard(LongestSinceLastOpenedSingleAppAdvice::class.java, title, btnTitle, lastOpenedText, subTitle,
                formattedTime, item, object : SingleAppCard.OnButtonClickedListener {
            override fun onButtonClicked(activity: Activity) {
                openAppItemDetail(activity, appItems)
            }
        })
    }
}
