/*
 * Maps event kinds to fixed integer codes for protobuf encoding through Wire. ADAPTER reads and
 * writes those codes, and it relies on fromValue to turn a decoded integer back into a constant.
 */
package com.avast.analytics.payload.efdm.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class EventType(
  public override val `value`: Int,
) : WireEnum {
  UNDEFINED(0),
  LEAD_CREATED(1),
  LEAD_OFFERS_READ(2),
  LEAD_OFFERS_FILTERED(3),
  OFFER_APPLICATION_STATUS_CHANGED(4),
  ANONYMOUS_OFFER_READ(5),
  ;

  public companion object {
    /**
     * UNDEFINED is passed to the adapter as its identity value. Any integer with no matching
     * constant yields null from fromValue.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
      EventType::class,
      Syntax.PROTO_2,
      UNDEFINED
    ) {
      public override fun fromValue(`value`: Int): EventType? = EventType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): EventType? = when (value) {
      0 -> UNDEFINED
      1 -> LEAD_CREATED
      2 -> LEAD_OFFERS_READ
      3 -> LEAD_OFFERS_FILTERED
      4 -> OFFER_APPLICATION_STATUS_CHANGED
      5 -> ANONYMOUS_OFFER_READ
      else -> null
    }
  }
}
