/*
 * Enum of the AlertSettingStatistics.event_type, AvDevicesPolicyStatistics.event_type,
 * CompanyDevicesSummaryDailyStatistics.event_type fields. Only the constants the code names are
 * listed; other numbers read are kept as unknown fields.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class EventType(
  override val `value`: Int
) : WireEnum {
  ALERT_ACTIVE_EVENT(1),
  ALERT_EVENT_ARCHIVE(2),
  ALERT_SETTING(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
      EventType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): EventType? = EventType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): EventType? = when (`value`) {
      1 -> ALERT_ACTIVE_EVENT
      2 -> ALERT_EVENT_ARCHIVE
      3 -> ALERT_SETTING
      else -> null
    }
  }
}
