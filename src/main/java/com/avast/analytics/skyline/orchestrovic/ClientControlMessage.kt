/*
 * ClientControlMessage is an immutable protocol-buffer message carrying an optional
 * control-message-type enum under tag 1, an optional nested Ping under tag 2, and any unrecognized
 * bytes. Its companion ADAPTER decodes, encodes and sizes the message by handing each field to the
 * enum's adapter or to Ping.ADAPTER, while the Builder and copy rebuild instances. The nested
 * ControlMessageType enum maps wire integers to constants. Decoding keeps integers it cannot map
 * as unknown fields, so they survive a re-encode.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class ClientControlMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.orchestrovic.ClientControlMessage${'$'}ControlMessageType#ADAPTER"
  )
  @JvmField
  val control_message_type: ControlMessageType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.skyline.orchestrovic.Ping#ADAPTER"
  )
  @JvmField
  val ping: Ping? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientControlMessage, ClientControlMessage.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder's field is named controlMessageType while the message property is
   * control_message_type; the nested Ping is assigned as the same object, not copied.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.controlMessageType = control_message_type
    builder.ping = ping
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The first parameter is named type rather than matching the property, so calls using named
   * arguments must say type.
   */
  fun copy(
    type: ControlMessageType? = this.control_message_type,
    ping: Ping? = this.ping,
    unknownFields: ByteString = this.unknownFields
  ): ClientControlMessage = ClientControlMessage(type, ping, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientControlMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (control_message_type != other.control_message_type) return false
    if (ping != other.ping) return false
    return true
  }

  /**
   * Cached in the base class with zero meaning not yet computed; the nested Ping contributes
   * through its own hashCode.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (control_message_type?.hashCode() ?: 0)
      result = result * 37 + (ping?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (control_message_type != null) result += """control_message_type=$control_message_type"""
    if (ping != null) result += """ping=$ping"""
    return result.joinToString(prefix = "ClientControlMessage{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ClientControlMessage, Builder>() {
    @JvmField
    var controlMessageType: ControlMessageType? = null

    @JvmField
    var ping: Ping? = null

    override fun build(): ClientControlMessage = ClientControlMessage(
      control_message_type = controlMessageType,
      ping = ping,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant's value is the integer written on the wire, and fromValue below is the only
   * reverse mapping.
   */
  enum class ControlMessageType(
    override val `value`: Int
  ) : WireEnum {
    UNDEFINED_CONTROL_MESSAGE_TYPE(0),
    PING(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ControlMessageType> = object : EnumAdapter<ControlMessageType>(
        ControlMessageType::class, 
        Syntax.PROTO_2, 
        UNDEFINED_CONTROL_MESSAGE_TYPE
      ) {
        override fun fromValue(`value`: Int): ControlMessageType? =
            ControlMessageType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ControlMessageType? = when (value) {
        0 -> UNDEFINED_CONTROL_MESSAGE_TYPE
        1 -> PING
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientControlMessage> = object : ProtoAdapter<ClientControlMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientControlMessage::class, 
      "type.googleapis.com/ClientControlMessage", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must mirror encode field by field; the nested Ping is sized by its own adapter, including
      // its tag and length prefix.
      override fun encodedSize(`value`: ClientControlMessage): Int {
        var size = value.unknownFields.size
        size += ControlMessageType.ADAPTER.encodedSizeWithTag(1, value.control_message_type)
        size += Ping.ADAPTER.encodedSizeWithTag(2, value.ping)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ClientControlMessage) {
        ControlMessageType.ADAPTER.encodeWithTag(writer, 1, value.control_message_type)
        Ping.ADAPTER.encodeWithTag(writer, 2, value.ping)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClientControlMessage {
        var type: ControlMessageType? = null
        var ping: Ping? = null
        // Unrecognized tags go into the unknown-field bytes returned by forEachTag, and a repeated
        // tag 2 replaces the earlier Ping rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped enum integer is not dropped. It is recorded as a varint unknown field
            // under tag 1, so type stays null but re-encoding writes the original number back.
            1 -> try {
              type = ControlMessageType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> ping = Ping.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientControlMessage(
          control_message_type = type,
          ping = ping,
          unknownFields = unknownFields
        )
      }

      // The nested Ping is passed through Ping.ADAPTER's redact and the unknown bytes are cleared,
      // while the enum field is kept unchanged.
      override fun redact(`value`: ClientControlMessage): ClientControlMessage = value.copy(
        ping = value.ping?.let(Ping.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
