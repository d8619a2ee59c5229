/*
 * Maps the numbers of a proto2 enum to Protocol constants. ADAPTER reads and writes the field
 * through Wire and looks values up with fromValue.
 */
package com.avast.analytics.proto.blob.streamfilter

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Protocol(
  override val value: Int
) : WireEnum {
  UnknownProtocol(0),

  Http1x(1),

  Spdy(2),

  Http2x(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
      Protocol::class, 
      Syntax.PROTO_2, 
      UnknownProtocol
    ) {
      override fun fromValue(value: Int): Protocol? = Protocol.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Protocol? = when (value) {
      0 -> UnknownProtocol
      1 -> Http1x
      2 -> Spdy
      3 -> Http2x
      else -> null
    }
  }
}
