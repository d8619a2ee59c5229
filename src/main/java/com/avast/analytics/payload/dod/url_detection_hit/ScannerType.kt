/*
 * Lists four scanner kinds with their proto2 wire numbers 1 to 4. ADAPTER reads and writes them as
 * varints and looks up constants through fromValue, which returns null for any other number so
 * callers can treat it as unknown.
 */
package com.avast.analytics.payload.dod.url_detection_hit

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ScannerType(
  override val value: Int
) : WireEnum {
  WEBSHIELD(1),

  URLITE(2),

  URLINFO(3),

  SKYSNIFFER(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScannerType> = object : EnumAdapter<ScannerType>(
      ScannerType::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(value: Int): ScannerType? = ScannerType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ScannerType? = when (value) {
      1 -> WEBSHIELD
      2 -> URLITE
      3 -> URLINFO
      4 -> SKYSNIFFER
      else -> null
    }
  }
}
