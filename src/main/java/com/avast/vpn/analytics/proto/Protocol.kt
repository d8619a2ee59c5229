/*
 * Maps the wire integers 1 and 2 to UDP and TCP for protobuf enum fields; ADAPTER converts through
 * fromValue, which returns null for any other number, such as 0 or 3.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Protocol(
  override val value: Int
) : WireEnum {
  UDP(1),
  TCP(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
      Protocol::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): Protocol? = Protocol.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Protocol? = when (value) {
      1 -> UDP
      2 -> TCP
      else -> null
    }
  }
}
