/*
 * Enum of the HnsWifiNetwork.encryption field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class HnsWifiEncryption(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsWifiEncryption> = object : EnumAdapter<HnsWifiEncryption>(
      HnsWifiEncryption::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): HnsWifiEncryption? = HnsWifiEncryption.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): HnsWifiEncryption? = when (`value`) {
      else -> null
    }
  }
}
