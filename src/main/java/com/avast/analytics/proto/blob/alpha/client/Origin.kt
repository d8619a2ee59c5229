/*
 * Enum of the ClientInsertLicenseTracking.origin field. No caller names a constant, so it lists
 * none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Origin(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Origin> = object : EnumAdapter<Origin>(
      Origin::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Origin? = Origin.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Origin? = when (`value`) {
      else -> null
    }
  }
}
