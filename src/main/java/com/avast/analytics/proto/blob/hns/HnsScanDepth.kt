/*
 * Enum of the ScanDepth.gateway, ScanDepth.netenv, ScanDepth.others fields. No caller names a
 * constant, so it lists none: every number read is kept as an unknown field and written back
 * unchanged.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class HnsScanDepth(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsScanDepth> = object : EnumAdapter<HnsScanDepth>(
      HnsScanDepth::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): HnsScanDepth? = HnsScanDepth.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): HnsScanDepth? = when (`value`) {
      else -> null
    }
  }
}
