/*
 * Maps each licensing origin to the fixed integer it carries on the wire, for a proto2 schema.
 * ADAPTER reads and writes that integer and resolves it back through fromValue, so a new constant
 * must be added to both the list and the lookup.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LicensingInitiated(
  override val value: Int
) : WireEnum {
  /**
   * Value 0 is also passed to the adapter below as its identity value.
   */
  UNKNOWN_ORIGIN(0),
  MANUAL(1),
  CART(2),
  LOCAL_WK(3),
  ALD_GET_UNATTENDED_TRIAL(4),
  ALD_ACCEPT_TRIAL(5),
  ALD_DISCOVER_WK(6),
  ALD_SWITCH_TO_FREE(7),
  INSTALLER(8),
  WEBSHIELD(9),
  MYAVAST(10),
  SUBSCRIPTION_PAGE(11),
  CONFLICT(12),
  MIGRATIONALPHA(13);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicensingInitiated> = object : EnumAdapter<LicensingInitiated>(
        LicensingInitiated::class,
        Syntax.PROTO_2,
        UNKNOWN_ORIGIN) {
      // Delegates to the companion lookup, so a number outside 0..13 comes back as null rather
      // than a constant.
      override fun fromValue(value: Int): LicensingInitiated? = LicensingInitiated.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): LicensingInitiated? = when (value) {
      0 -> UNKNOWN_ORIGIN
      1 -> MANUAL
      2 -> CART
      3 -> LOCAL_WK
      4 -> ALD_GET_UNATTENDED_TRIAL
      5 -> ALD_ACCEPT_TRIAL
      6 -> ALD_DISCOVER_WK
      7 -> ALD_SWITCH_TO_FREE
      8 -> INSTALLER
      9 -> WEBSHIELD
      10 -> MYAVAST
      11 -> SUBSCRIPTION_PAGE
      12 -> CONFLICT
      13 -> MIGRATIONALPHA
      else -> null
    }
  }
}
