/*
 * Enumerates where a license came from as proto2 wire numbers 0 to 4. The ADAPTER's fromValue
 * forwards to the companion lookup, and UNKNOWN_FULFILLMENT_SOURCE (0) serves as its identity
 * value.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField

enum class LicenseFulfillmentSource(
  override val `value`: Int) : WireEnum {
  UNKNOWN_FULFILLMENT_SOURCE(0),
  MANUAL_INSERTION(1),
  INJECTED_BY_SHOPPING_CART(2),
  INJECTED_BY_MYAVAST(3),
  DISCOVERED_BY_ALD(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicenseFulfillmentSource> = object : 
        EnumAdapter<LicenseFulfillmentSource>(
      LicenseFulfillmentSource::class, 
      Syntax.PROTO_2, 
      UNKNOWN_FULFILLMENT_SOURCE
    ) {
      override fun fromValue(`value`: Int): LicenseFulfillmentSource? =
          LicenseFulfillmentSource.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): LicenseFulfillmentSource? = when (value) {
      0 -> UNKNOWN_FULFILLMENT_SOURCE
      1 -> MANUAL_INSERTION
      2 -> INJECTED_BY_SHOPPING_CART
      3 -> INJECTED_BY_MYAVAST
      4 -> DISCOVERED_BY_ALD
      else -> null
    }
  }
}
