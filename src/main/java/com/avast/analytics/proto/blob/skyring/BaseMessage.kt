/*
 * Defines an immutable protobuf message holding only an optional event name (tag 1) and a nested
 * UserProperties (tag 2). These are the same tags and types that AppSession uses for its first two
 * fields. Because of that, AppSession bytes decoded here keep the caller field as unknown bytes,
 * and re-encoding them writes it back. Copies and builders preserve unknownFields, and the
 * companion ADAPTER handles sizing, encoding, decoding and redaction for both fields.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BaseMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER"
  )
  @JvmField
  val user_properties: UserProperties? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BaseMessage, BaseMessage.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventName = event_name
    builder.userProperties = user_properties
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    eventName: String? = this.event_name,
    userProperties: UserProperties? = this.user_properties,
    unknownFields: ByteString = this.unknownFields
  ): BaseMessage = BaseMessage(eventName, userProperties, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BaseMessage) return false
    // Unknown bytes count toward equality, so a value decoded from AppSession bytes that included
    // a caller is not equal to one built with only the same two fields.
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (user_properties != other.user_properties) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. Since the fields
    // are immutable, recomputing gives the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (user_properties?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (user_properties != null) result += """user_properties=$user_properties"""
    return result.joinToString(prefix = "BaseMessage{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BaseMessage, Builder>() {
    @JvmField
    var eventName: String? = null

    @JvmField
    var userProperties: UserProperties? = null

    /**
     * buildUnknownFields packs whatever was passed to addUnknownFields, which includes the bytes
     * copied over by newBuilder.
     */
    override fun build(): BaseMessage = BaseMessage(
      event_name = eventName,
      user_properties = userProperties,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BaseMessage> = object : ProtoAdapter<BaseMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      BaseMessage::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.BaseMessage", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: BaseMessage): Int {
        // Null fields contribute 0 bytes. The total must equal what encode writes, because it is
        // used as the length prefix when this message is embedded.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
        size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BaseMessage) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
        UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
        // Known fields are written first and raw unknown bytes last.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BaseMessage {
        var eventName: String? = null
        var userProperties: UserProperties? = null
        // The loop ends when the reader runs out of fields. Any tag other than 1 or 2 is stored by
        // readUnknownField and returned as the unknownFields value, and a repeated tag keeps only
        // its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> eventName = ProtoAdapter.STRING.decode(reader)
            2 -> userProperties = UserProperties.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BaseMessage(
          event_name = eventName,
          user_properties = userProperties,
          unknownFields = unknownFields
        )
      }

      // event_name is kept as is, the nested properties go through their adapter's redact, and
      // unknown bytes are cleared.
      override fun redact(value: BaseMessage): BaseMessage = value.copy(
        userProperties = value.user_properties?.let(UserProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
