/*
 * Enum of the IpmContent.trigger field. No caller names a constant, so it lists none: every number
 * read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Trigger(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Trigger> = object : EnumAdapter<Trigger>(
      Trigger::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Trigger? = Trigger.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Trigger? = when (`value`) {
      else -> null
    }
  }
}
