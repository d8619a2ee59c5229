/*
 * Supplies the apps card for battery advice. The inherited listing sorts and trims the advice's
 * apps, and toApp turns each one into a row whose description is the app's seven-day battery drain
 * as a percentage. The shared comparator puts the heaviest drain first. Both hiding and the due
 * check go through checkAdviceDue, so the card is due only for premium users at least two days
 * after the last usage check.
 */
package com.avast.android.cleaner.adviser.providers

import com.avast.android.cleaner.adviser.cards.AppsListCard
import com.avast.android.cleaner.batteryanalysis.core.getTotalDrain7Days
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.adviser.advices.AbstractAppsAdvice
import com.avast.android.cleanercore.scanner.model.AppItem
import eu.inmite.android.fw.DebugLog

abstract class BatteryAnalyzerAppsProvider(
    advice: AbstractAppsAdvice,
    appItemComparator: Comparator<AppItem>,
    limit: Int,
) :
    UsageAppsProvider(advice, appItemComparator, limit) {
    companion object {

        /**
         * The arguments are swapped so that higher drain sorts first. If reading the drain throws
         * NullPointerException, the pair is ordered by name in reverse instead, so the comparator
         * still returns a value.
         */
        private fun compareByBatteryDesc(app1: AppItem, app2: AppItem): Int {
            return try {
                app2.getTotalDrain7Days().compareTo(app1.getTotalDrain7Days())
            } catch (e: NullPointerException) {
                // This exception should not happen anymore
                // Probably it was caused by switching
                // battery drain from legacy method in debug settings
                DebugLog.d(
                    "BatteryAnalyzerAppsProvider.APP_BATTERY_DESC_COMPARATOR: " +
                            "This exception should not happen anymore. Probably it was caused by switching " +
                            "battery drain from legacy method in debug settings. Ex: $e"
                )
                app2.name.compareTo(app1.name)
            }
        }

        public val comparator: Comparator<AppItem> = Comparator<AppItem> { app1, app2 ->
            compareByBatteryDesc(app1, app2)
        }
    }

    override fun toApp(item: AppItem): AppsListCard.App {
        // The drain is formatted with two decimals in the default locale, so the separator can be
        // a comma. It then goes through stripTrailingZeros, and " %" is appended. Rows are badged
        // and mark packages that are not installed.
        return AppsListCard.App(
            packageName = item.packageName,
            name = item.name,
            icon = loadAppIcon(item),
            description = ConvertUtils.stripTrailingZeros("%.2f".format(item.getTotalDrain7Days())) + " %",
            appItem = item,
            isNotInstalledApp = !devicePackageManager.isPackageInstalled(item.packageName),
            isBadged = true
        )
    }

    override fun isAdviceDue(): Boolean {
        return checkAdviceDue()
    }
}
