/*
 * Enumerates the probe transport as proto2 enum values TCP = 1 and UDP = 2. ADAPTER maps wire
 * integers to constants through fromValue.
 */
package com.avast.analytics.proto.blob.packetresponder

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ProbeProtocol(
  public override val `value`: Int,
) : WireEnum {
  TCP(1),
  UDP(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProbeProtocol> = object :
        EnumAdapter<ProbeProtocol>(ProbeProtocol::class, Syntax.PROTO_2, null) {
      public override fun fromValue(`value`: Int): ProbeProtocol? = ProbeProtocol.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ProbeProtocol? = when (value) {
      1 -> TCP
      2 -> UDP
      else -> null
    }
  }
}
