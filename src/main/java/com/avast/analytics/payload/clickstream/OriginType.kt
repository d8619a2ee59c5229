/*
 * Enum of the Origin.origin field. No caller names a constant, so it lists none: every number read
 * is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class OriginType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OriginType> = object : EnumAdapter<OriginType>(
      OriginType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): OriginType? = OriginType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OriginType? = when (`value`) {
      else -> null
    }
  }
}
