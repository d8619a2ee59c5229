/*
 * Enum of the Identity.type field. No caller names a constant, so it lists none: every number read
 * is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha.uim

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class IdentityType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityType> = object : EnumAdapter<IdentityType>(
      IdentityType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): IdentityType? = IdentityType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): IdentityType? = when (`value`) {
      else -> null
    }
  }
}
