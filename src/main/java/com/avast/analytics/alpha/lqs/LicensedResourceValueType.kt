/*
 * Enum of the LicensedResource.valueType field. Only the constants the code names are listed; other
 * numbers read are kept as unknown fields.
 */
package com.avast.analytics.alpha.lqs

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LicensedResourceValueType(
  override val `value`: Int
) : WireEnum {
  Multiplied(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicensedResourceValueType> = object : EnumAdapter<LicensedResourceValueType>(
      LicensedResourceValueType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): LicensedResourceValueType? = LicensedResourceValueType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): LicensedResourceValueType? = when (`value`) {
      1 -> Multiplied
      else -> null
    }
  }
}
