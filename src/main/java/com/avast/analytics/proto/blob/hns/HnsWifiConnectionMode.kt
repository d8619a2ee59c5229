/*
 * Enum of the HnsWifiNetwork.mode field. No caller names a constant, so it lists none: every number
 * read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class HnsWifiConnectionMode(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsWifiConnectionMode> = object : EnumAdapter<HnsWifiConnectionMode>(
      HnsWifiConnectionMode::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): HnsWifiConnectionMode? = HnsWifiConnectionMode.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): HnsWifiConnectionMode? = when (`value`) {
      else -> null
    }
  }
}
