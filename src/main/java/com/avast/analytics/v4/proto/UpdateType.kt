/*
 * Maps the wire numbers 1, 2 and 3 to three enum constants, with an enum adapter for protobuf
 * encoding.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UpdateType(
  override val `value`: Int
) : WireEnum {
  NORMAL(1),
  MICRO(2),
  EMERGENCY(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateType> = object : EnumAdapter<UpdateType>(
      UpdateType::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(`value`: Int): UpdateType? = UpdateType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): UpdateType? = when (value) {
      1 -> NORMAL
      2 -> MICRO
      3 -> EMERGENCY
      else -> null
    }
  }
}
