/*
 * Orders apps for the single-app advices: the most additional data first, the least used first,
 * the longest unopened first, or the biggest drainer first. Apps without a value in the given map
 * come last.
 */
package com.avast.android.cleaner.singleapp

import com.avast.android.cleaner.appinfo.AppInfoService
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class SingleAppUtil(
    private val appInfoService: AppInfoService,
) {

    /**
     * The least used apps first (by foreground time in the last four weeks).
     */
    val comparator: Comparator<AppItem>
        get() = leastUsedComparator()

    fun additionalDataComparator(): Comparator<AppItem> =
        compareByDescending { it.sizeWithoutCode }

    fun leastUsedComparator(): Comparator<AppItem> {
        val usage = appInfoService.getUsageMap4Weeks()
        return compareBy { usage[it.packageName] ?: Long.MAX_VALUE }
    }

    /**
     * [lastUsed] maps package names to the time each app was last used.
     */
    fun lastUsedComparator(lastUsed: Map<String, Long>): Comparator<AppItem> =
        compareBy { lastUsed[it.packageName] ?: Long.MAX_VALUE }

    /**
     * [drain] maps package names to their battery drain.
     */
    fun biggestDrainerComparator(drain: Map<String, Long>): Comparator<AppItem> =
        compareByDescending { drain[it.packageName] ?: Long.MIN_VALUE }
}
