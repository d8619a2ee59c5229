/*
 * Maps the two wire numbers of a proto2 enum to constants and back; the adapter delegates decoding
 * to fromValue, so an unlisted number yields null rather than a constant.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Type of form filling technology
 */
enum class IdentityAppFormFillingTechnologyType(
    override val `value`: Int
) : WireEnum {
  AUTOMATION(1),
  AUTOFILL(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityAppFormFillingTechnologyType> =
        object : EnumAdapter<IdentityAppFormFillingTechnologyType>(
      IdentityAppFormFillingTechnologyType::class,
      Syntax.PROTO_2, null
    ) {
      override fun fromValue(`value`: Int): IdentityAppFormFillingTechnologyType? =
          IdentityAppFormFillingTechnologyType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): IdentityAppFormFillingTechnologyType? = when (value) {
      1 -> AUTOMATION
      2 -> AUTOFILL
      else -> null
    }
  }
}
