/*
 * Enum of the Owner.type field. No caller names a constant, so it lists none: every number read is
 * kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class OwnerType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OwnerType> = object : EnumAdapter<OwnerType>(
      OwnerType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): OwnerType? = OwnerType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OwnerType? = when (`value`) {
      else -> null
    }
  }
}
