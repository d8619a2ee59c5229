package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Entity

/**
 *
 * @param id - id of this battery drop interval
 * @param timeRangeFrom - start time of this battery drop interval
 * @param timeRangeTo - end time of this battery drop interval
 * @param batteryChange - battery change of this battery drop interval
 * @param backgroundDrain - background drain of this battery drop interval
 */
@Entity(primaryKeys = ["id"])
data class BatteryDropInterval(val id: Long, val timeRangeFrom: Long, val timeRangeTo: Long, val batteryChange: Int, val backgroundDrain: Long)
