/*
 * Maps the numbers 0 and 1 to the two constants for the Wire library. Unlike the other enums in
 * this package, its adapter is given NONE as the default, and fromValue returns null for any other
 * number, which makes EnumAdapter reject it.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CompressionMethod(
  override val value: Int
) : WireEnum {
  NONE(0),
  HUFFMAN(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompressionMethod> = object : EnumAdapter<CompressionMethod>(
      CompressionMethod::class, 
      Syntax.PROTO_2, 
      NONE
    ) {
      override fun fromValue(value: Int) = CompressionMethod.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CompressionMethod? = when (value) {
      0 -> NONE
      1 -> HUFFMAN
      else -> null
    }
  }
}
