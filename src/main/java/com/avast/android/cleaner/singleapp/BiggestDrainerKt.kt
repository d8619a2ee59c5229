/*
 * Picks battery or data as the heavier drain by comparing the usage percentage of the first
 * package in each map. It returns that result together with the map it came from.
 */
package com.avast.android.cleaner.singleapp

import com.avast.android.cleaner.appinfo.AppInfoService
import eu.inmite.android.fw.DebugLog

fun findBiggestDrainer(appInfoService: AppInfoService): Pair<BiggestDrainer, LinkedHashMap<String, Long>> {
  val batteryUsageMap = appInfoService.getBatteryUsageMap()
  val dataUsageMap = appInfoService.getDataUsageMap()

  // Only the first key in the map's iteration order is considered, and an empty map yields null
  // and then 0.0.
  val battery = batteryUsageMap.takeIf { it.isNotEmpty() }?.keys?.first()
  val data = dataUsageMap.takeIf { it.isNotEmpty() }?.keys?.first()
  val percentBattery = battery?.let { appInfoService.getBatteryUsagePercent(it) } ?: 0.0
  val percentData = data?.let { appInfoService.getDataUsagePercent(it) } ?: 0.0

  DebugLog.debug("BiggestDrainer.findBiggestDrainer() - Battery= $battery -> $percentBattery, Data= $data -> $percentData")

  // Ties go to data. With both maps empty, both percentages are 0.0, so the result is DATA with
  // amount 0.0 and the empty data map.
  return if (percentBattery > percentData) {
    Pair(BiggestDrainer(DrainerType.BATTERY, percentBattery), LinkedHashMap(batteryUsageMap.mapValues { it.value.toLong() }))
  } else {
    Pair(BiggestDrainer(DrainerType.DATA, percentData), dataUsageMap)
  }
}
