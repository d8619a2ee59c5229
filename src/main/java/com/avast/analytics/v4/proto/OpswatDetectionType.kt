/*
 * Maps the detection_type wire numbers 0 and 1 to the APP and PATCH constants and back. The
 * ADAPTER delegates to fromValue, with APP given as the proto2 default. Any other number yields
 * null, which the adapter reports as an unknown constant.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class OpswatDetectionType(
  override val value: Int,
) : WireEnum {
  APP(0),

  PATCH(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OpswatDetectionType> = object : EnumAdapter<OpswatDetectionType>(
      OpswatDetectionType::class, 
      Syntax.PROTO_2, 
      APP
    ) {
      override fun fromValue(value: Int): OpswatDetectionType? = OpswatDetectionType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): OpswatDetectionType? = when (value) {
      0 -> APP
      1 -> PATCH
      else -> null
    }
  }
}
