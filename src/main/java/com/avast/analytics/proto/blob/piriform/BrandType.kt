/*
 * Enum of the Activation.brand_type, UpdateCheck.brand_type fields. No caller names a constant, so
 * it lists none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class BrandType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BrandType> = object : EnumAdapter<BrandType>(
      BrandType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): BrandType? = BrandType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): BrandType? = when (`value`) {
      else -> null
    }
  }
}
