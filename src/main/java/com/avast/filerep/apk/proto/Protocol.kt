/*
 * Declares a proto2 enum whose single constant V1 travels as wire value 0, with an adapter that
 * maps integers to constants when messages using it are read or written.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class Protocol(
  override val `value`: Int
) : WireEnum {
  V1(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
      Protocol::class, 
      Syntax.PROTO_2, 
      Protocol.V1
    ) {
      // Delegates to the companion lookup so the adapter and direct callers share one mapping, and
      // a null result marks the number as unknown.
      override fun fromValue(`value`: Int): Protocol? = Protocol.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Protocol? = when (value) {
      0 -> V1
      else -> null
    }
  }
}
