/*
 * Enum of the Request.event field. No caller names a constant, so it lists none: every number read
 * is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.custom_installer

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Event(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Event> = object : EnumAdapter<Event>(
      Event::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Event? = Event.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Event? = when (`value`) {
      else -> null
    }
  }
}
