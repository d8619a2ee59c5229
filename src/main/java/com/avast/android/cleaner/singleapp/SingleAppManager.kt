/*
 * Decides whether an app falls into a single-app category and supplies comparators for ordering
 * apps within each. Category data comes from usage maps keyed by package name. The biggest-drainer
 * result is computed once, on first use, and reused for the life of this app-scoped singleton.
 */
package com.avast.android.cleaner.singleapp

import com.avast.android.cleaner.appinfo.AppInfoService
import com.avast.android.cleaner.singleapp.SingleAppCategory.ADDITIONAL_DATA
import com.avast.android.cleaner.singleapp.SingleAppCategory.BIGGEST_DRAINER
import com.avast.android.cleaner.singleapp.SingleAppCategory.LEAST_USED
import com.avast.android.cleaner.singleapp.SingleAppCategory.LONGEST_SINCE_LAST_OPEN
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.TimeUnit

@SingleIn(AppScope::class)
@Inject
class SingleAppManager(
  private val appInfoService: AppInfoService,
  private val singleAppUtil: SingleAppUtil,
) {
  companion object

  /**
   * Only the last-used and drainer comparators take a map. The last-used map is fetched fresh on
   * each call, while the drainer map comes from the cached result.
   */
  fun getComparator(category: SingleAppCategory): Comparator<AppItem> {
    return when (category) {
      ADDITIONAL_DATA -> singleAppUtil.additionalDataComparator()

      LEAST_USED -> singleAppUtil.leastUsedComparator()

      LONGEST_SINCE_LAST_OPEN -> singleAppUtil.lastUsedComparator(getCategoryMap(category))

      BIGGEST_DRAINER -> singleAppUtil.biggestDrainerComparator(getCategoryMap(category))
    }
  }

  fun isInCategory(category: SingleAppCategory, appItem: AppItem?): Boolean {
    if (appItem == null) return false
    val map = getCategoryMap(category)
    // Apart from additional data, an app missing from the category's map is never in the category.
    if (category != ADDITIONAL_DATA && (map.isEmpty() || map[appItem.packageName] == null)) return false
    return when (category) {
      ADDITIONAL_DATA -> appItem.sizeWithoutCode > 100000000L // More than ~100MB of data
      LEAST_USED -> {
        if (AppUsageUtil.checkUsageStatsPermission()) {
          // The earlier map check guarantees a value here. Five minutes is 300000 ms of usage over
          // the four-week map.
          val usageMillis = map[appItem.packageName]!!
          usageMillis <= TimeUnit.MINUTES.toMillis(5) // At most 5 minutes of usage
        } else {
          false // No Usage stats permission
        }
      }
      LONGEST_SINCE_LAST_OPEN -> {
        val lastTimeUsed = map[appItem.packageName]!!
        // toDays truncates, so 6 days 23 hours since last use counts as 6 and fails the test.
        // Without usage stats permission the result is false either way.
        val timeDiff = System.currentTimeMillis() - lastTimeUsed
        AppUsageUtil.checkUsageStatsPermission() && TimeUnit.MILLISECONDS.toDays(timeDiff) >= 7 // At least 7 days since last use
      }
      BIGGEST_DRAINER -> {
        // The check uses the overall drainer amount, not a figure for this app, so any app present
        // in the drainer map passes or fails together.
        biggestDrainerPair.first.amount >= 10.0 // Regarded a drainer only at an amount of 10 or more
      }
    }
  }

  /**
   * The drainer case returns the cached map, while the usage cases query the service on every
   * call.
   */
  fun getCategoryMap(category: SingleAppCategory): LinkedHashMap<String, Long> {
    return when (category) {
      ADDITIONAL_DATA -> LinkedHashMap()
      LEAST_USED -> appInfoService.getUsageMap4Weeks()
      LONGEST_SINCE_LAST_OPEN -> appInfoService.getLastUsedMap()
      BIGGEST_DRAINER -> biggestDrainerPair.second
    }
  }

  val biggestDrainer
    get() = biggestDrainerPair.first

  /**
   * Kotlin's default lazy is synchronized, so findBiggestDrainer completes at most once even with
   * concurrent callers.
   */
  private val biggestDrainerLazy: Lazy<Pair<BiggestDrainer, LinkedHashMap<String, Long>>> = lazy {
    findBiggestDrainer(appInfoService)
  }

  private val biggestDrainerPair
    get() = biggestDrainerLazy.value
}
