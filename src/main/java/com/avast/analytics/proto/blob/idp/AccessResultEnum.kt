/*
 * Maps the two access outcomes to their protobuf numbers. ADAPTER lets Wire read and write the
 * enum as a proto2 value by looking numbers up through fromValue.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class AccessResultEnum(
  override val value: Int
) : WireEnum {

  ALLOWED(1),
  BLOCKED(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccessResultEnum> = object : EnumAdapter<AccessResultEnum>(
        AccessResultEnum::class, 
        Syntax.PROTO_2,
        null
    ) {
      override fun fromValue(value: Int): AccessResultEnum? = AccessResultEnum.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AccessResultEnum? = when (value) {
      1 -> ALLOWED
      2 -> BLOCKED
      else -> null
    }
  }
}
