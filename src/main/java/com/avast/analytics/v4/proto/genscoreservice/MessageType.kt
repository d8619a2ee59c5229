/*
 * Lists the message kinds as a proto2 enum whose constants carry the fixed wire numbers 0, 1 and
 * 2, with MESSAGE_TYPE_UNSPECIFIED as the adapter's default.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MessageType(
  override val value: Int
) : WireEnum {
  MESSAGE_TYPE_UNSPECIFIED(0),

  STATIC_MESSAGE(1),

  DYNAMIC_MESSAGE(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MessageType> = object : EnumAdapter<MessageType>(
      MessageType::class, 
      Syntax.PROTO_2,
      MESSAGE_TYPE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): MessageType? = MessageType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): MessageType? = when (value) {
      0 -> MESSAGE_TYPE_UNSPECIFIED
      1 -> STATIC_MESSAGE
      2 -> DYNAMIC_MESSAGE
      else -> null
    }
  }
}
