/*
 * Defines the two call directions with their proto2 wire numbers, and the adapter that reads and
 * writes them by those numbers.
 */
package com.avast.analytics.proto.blob.phonerep

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CallDirection(override val `value`: Int) : WireEnum {
  INCOMING(1),
  OUTGOING(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallDirection> = object : EnumAdapter<CallDirection>(
      CallDirection::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): CallDirection? = CallDirection.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): CallDirection? = when (value) {
      1 -> INCOMING
      2 -> OUTGOING
      else -> null
    }
  }
}
