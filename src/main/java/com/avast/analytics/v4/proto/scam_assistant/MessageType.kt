/*
 * Maps four proto2 message kinds to their wire numbers and back through fromValue, which ADAPTER
 * calls when reading.
 */
package com.avast.analytics.v4.proto.scam_assistant

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class MessageType(
  public override val `value`: Int,
) : WireEnum {
  TEXT(1),
  IMAGE(2),
  INTENT(3),
  INSIGHT(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MessageType> = object : EnumAdapter<MessageType>(
      MessageType::class, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun fromValue(`value`: Int): MessageType? = MessageType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MessageType? = when (value) {
      1 -> TEXT
      2 -> IMAGE
      3 -> INTENT
      4 -> INSIGHT
      else -> null
    }
  }
}
