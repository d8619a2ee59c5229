/*
 * Maps the wire integers 0, 1 and 2 to CLEAN, MALWARE and PUP for protobuf fields, and ADAPTER
 * reads and writes them through Wire.
 */
package com.avast.apkscanner.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class VpsClassification(override val value: Int) : WireEnum {
  CLEAN(0),
  MALWARE(1),
  PUP(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VpsClassification> = object : EnumAdapter<VpsClassification>(
      VpsClassification::class, 
      Syntax.PROTO_2, 
      CLEAN
    ) {
      override fun fromValue(value: Int): VpsClassification? = VpsClassification.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): VpsClassification? = when (value) {
      0 -> CLEAN
      1 -> MALWARE
      2 -> PUP
      else -> null
    }
  }
}
