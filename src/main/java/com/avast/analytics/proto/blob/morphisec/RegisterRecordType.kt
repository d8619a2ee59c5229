/*
 * Names the kinds of RegisterRecord and ties each one to its wire number, and ADAPTER reads and
 * writes them as varints through fromValue.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class RegisterRecordType(
  override val `value`: Int
) : WireEnum {
  UNKNOWN_REG_REPORT_TYPE(0),
  VALUE_ONLY(1),
  BINARY_MEMORY(2),
  STRING_MEMORY(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RegisterRecordType> = object :
        EnumAdapter<RegisterRecordType>(RegisterRecordType::class, Syntax.PROTO_2, UNKNOWN_REG_REPORT_TYPE)
        {
      // A null result here makes the adapter throw EnumConstantNotFoundException, which
      // RegisterRecord's decoder catches.
      override fun fromValue(`value`: Int): RegisterRecordType? = RegisterRecordType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): RegisterRecordType? = when (value) {
      0 -> UNKNOWN_REG_REPORT_TYPE
      1 -> VALUE_ONLY
      2 -> BINARY_MEMORY
      3 -> STRING_MEMORY
      else -> null
    }
  }
}
