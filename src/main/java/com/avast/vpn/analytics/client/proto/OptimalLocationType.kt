/*
 * Maps the wire numbers 1 and 2 to enum constants for proto2 messages; ADAPTER writes each
 * constant's value and hands decoded numbers to fromValue.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class OptimalLocationType(
  override val value: Int
) : WireEnum {
  DNS(1),

  HTTPDNSProxy(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OptimalLocationType> = object : EnumAdapter<OptimalLocationType>(
        OptimalLocationType::class, Syntax.PROTO_2, null
    ) {
      override fun fromValue(value: Int) = OptimalLocationType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): OptimalLocationType? = when (value) {
      1 -> DNS
      2 -> HTTPDNSProxy
      else -> null
    }
  }
}
