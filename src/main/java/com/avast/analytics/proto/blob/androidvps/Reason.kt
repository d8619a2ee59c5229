/*
 * Enum of the SuppressedDetectionInfoBlob.reason field. No caller names a constant, so it lists
 * none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.androidvps

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Reason(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Reason> = object : EnumAdapter<Reason>(
      Reason::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Reason? = Reason.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Reason? = when (`value`) {
      else -> null
    }
  }
}
