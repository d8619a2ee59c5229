/*
 * Lists the kinds a Uri can have, each with the fixed number used on the wire, and maps numbers
 * back to constants for the adapter.
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class UriType(
  override val value: Int
) : WireEnum {
  UNKNOWN(0),
  URL(1),
  DOMAIN(2),
  PATH(3),
  FILENAME(4),
  DETECTION(5),
  SHA256(6),
  IP(7);

  companion object {
    /**
     * Looks up constants through fromValue. When a number is not defined, decoding raises
     * EnumConstantNotFoundException, which Uri's decode catches. UNKNOWN (0) is passed as the
     * identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UriType> = object : EnumAdapter<UriType>(
      UriType::class,
      Syntax.PROTO_2,
      UNKNOWN, 
    ) {
      override fun fromValue(value: Int): UriType? = UriType.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 7.
     */
    @JvmStatic
    fun fromValue(value: Int): UriType? = when (value) {
      0 -> UNKNOWN
      1 -> URL
      2 -> DOMAIN
      3 -> PATH
      4 -> FILENAME
      5 -> DETECTION
      6 -> SHA256
      7 -> IP
      else -> null
    }
  }
}
