/*
 * Enumerates the finding categories as a proto2 Wire enum with a fixed integer per constant.
 * Decoding maps numbers back through forValue.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Finding(
  override val `value`: Int
) : WireEnum {
  OTHER_FINDING(0),
  MALWARE(1),
  PHISHING(2),
  BOTNET_CNC(3),
  BOTNET_ZOMBIE(4),
  TYPOSQUATTING(5),
  GOVERNMENTAL_BLOCK(6),
  ESHOP_SCAM(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Finding> = object : EnumAdapter<Finding>(
      Finding::class,
      Syntax.PROTO_2,
      OTHER_FINDING
    ) {
      override fun fromValue(`value`: Int): Finding? = forValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Finding? = forValue(`value`)

    /**
     * Only 0 to 7 map to a constant, and any other number, for example 8 or -1, returns null.
     */
    fun forValue(`value`: Int): Finding? = when (`value`) {
      0 -> OTHER_FINDING
      1 -> MALWARE
      2 -> PHISHING
      3 -> BOTNET_CNC
      4 -> BOTNET_ZOMBIE
      5 -> TYPOSQUATTING
      6 -> GOVERNMENTAL_BLOCK
      7 -> ESHOP_SCAM
      else -> null
    }
  }
}
