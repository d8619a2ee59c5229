/*
 * Maps battery-state numbers 0 to 4 to named constants and back. ADAPTER reads and writes these
 * values as protobuf enum varints.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BatteryStatus(
  override val value: Int,
) : WireEnum {
  UNKNOWN_BATTERY(0),
  CHARGING(1),
  DISCHARGING(2),
  FULL(3),
  NOT_CHARGING(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatteryStatus> = object : EnumAdapter<BatteryStatus>(
      BatteryStatus::class, 
      Syntax.PROTO_2, 
      UNKNOWN_BATTERY
    ) {
      override fun fromValue(value: Int): BatteryStatus? = BatteryStatus.fromValue(value)
    }

    /**
     * Any number outside 0 to 4 returns null, which the EnumAdapter reports as an
     * EnumConstantNotFoundException; it does not map the number to UNKNOWN_BATTERY.
     */
    @JvmStatic
    fun fromValue(value: Int): BatteryStatus? = when (value) {
      0 -> UNKNOWN_BATTERY
      1 -> CHARGING
      2 -> DISCHARGING
      3 -> FULL
      4 -> NOT_CHARGING
      else -> null
    }
  }
}
