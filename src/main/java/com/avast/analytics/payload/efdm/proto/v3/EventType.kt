/*
 * Assigns integer codes to event kinds for protobuf encoding through Wire. ADAPTER resolves
 * decoded codes through fromValue and uses UNDEFINED as its identity value.
 */
package com.avast.analytics.payload.efdm.proto.v3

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
  LEAD_ERROR(2),
  LEAD_OFFERS_LOADED(3),
  LEAD_OFFERS_READ(4),
  LEAD_OFFERS_FILTERED(5),
  OFFER_APPLICATION_STATUS_CHANGED(6),
  ;

  public companion object {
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
      2 -> LEAD_ERROR
      3 -> LEAD_OFFERS_LOADED
      4 -> LEAD_OFFERS_READ
      5 -> LEAD_OFFERS_FILTERED
      6 -> OFFER_APPLICATION_STATUS_CHANGED
      else -> null
    }
  }
}
