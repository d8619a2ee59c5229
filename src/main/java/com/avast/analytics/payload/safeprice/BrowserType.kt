/*
 * Maps each browser value to its proto2 wire integer, 0 through 6, and back. The companion adapter
 * uses CHROME as the default and decodes integers through fromValue.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BrowserType(override val value: Int) : WireEnum {
  CHROME(0),

  FIREFOX(1),

  IE(2),

  OPERA(3),

  SAFAR(4),

  PRODUCTS(5),

  VIDEO(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BrowserType> = object : EnumAdapter<BrowserType>(
      BrowserType::class, Syntax.PROTO_2, CHROME) {
      override fun fromValue(value: Int): BrowserType? = BrowserType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BrowserType? = when (value) {
      0 -> CHROME
      1 -> FIREFOX
      2 -> IE
      3 -> OPERA
      4 -> SAFAR
      5 -> PRODUCTS
      6 -> VIDEO
      else -> null
    }
  }
}
