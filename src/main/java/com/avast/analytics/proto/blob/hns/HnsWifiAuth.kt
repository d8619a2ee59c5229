/*
 * Enum of the HnsWifiNetwork.auth field. No caller names a constant, so it lists none: every number
 * read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class HnsWifiAuth(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsWifiAuth> = object : EnumAdapter<HnsWifiAuth>(
      HnsWifiAuth::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): HnsWifiAuth? = HnsWifiAuth.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): HnsWifiAuth? = when (`value`) {
      else -> null
    }
  }
}
