/*
 * Enum of the IdentityAppFormFillingEvent.status field. No caller names a constant, so it lists
 * none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class IdentityAppActionStatus(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityAppActionStatus> = object : EnumAdapter<IdentityAppActionStatus>(
      IdentityAppActionStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): IdentityAppActionStatus? = IdentityAppActionStatus.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): IdentityAppActionStatus? = when (`value`) {
      else -> null
    }
  }
}
