/*
 * Defines the Channel protobuf message, which holds an optional ChannelType and an optional string
 * id, together with the Wire adapter that converts it to and from protobuf bytes. The companion
 * ADAPTER is the single codec: decode builds instances, and encodedSize and encode write them back
 * out. ChannelType.ADAPTER handles the enum field. The Builder and copy are the only ways to get a
 * changed instance, because the message itself is immutable.
 */
package com.avast.hera

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each field is null when its tag was absent. unknownFields keeps the raw bytes of tags this class
 * does not recognise, so re-encoding a decoded Channel keeps them.
 */
class Channel(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.hera.ChannelType#ADAPTER"
  )
  @JvmField
  val channel_type: ChannelType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val channel_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Channel, Channel.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown fields are copied as well, so calling build() on this builder gives a Channel
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.channel_type = channel_type
    builder.channel_id = channel_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    channel_type: ChannelType? = this.channel_type,
    channel_id: String? = this.channel_id,
    unknownFields: ByteString = this.unknownFields
  ): Channel = Channel(channel_type, channel_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Channel) return false
    // Unknown bytes take part in equality, so two Channels with the same known fields but
    // different extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (channel_type != other.channel_type) return false
    if (channel_id != other.channel_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, and 0 means "not computed yet". A hash that
    // really comes out as 0 is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (channel_type?.hashCode() ?: 0)
      result = result * 37 + (channel_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed. For example, B2C with id "x" gives Channel{channel_type=B2C,
   * channel_id=x}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (channel_type != null) result += """channel_type=$channel_type"""
    // The string goes through Wire's sanitize helper before it is joined, so separator and brace
    // characters inside it are escaped.
    if (channel_id != null) result += """channel_id=${sanitize(channel_id)}"""
    return result.joinToString(prefix = "Channel{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Channel, Builder>() {
    @JvmField
    var channel_type: ChannelType? = null

    @JvmField
    var channel_id: String? = null

    override fun build(): Channel = Channel(
      channel_type = channel_type,
      channel_id = channel_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Channel> = object : ProtoAdapter<Channel>(
      FieldEncoding.LENGTH_DELIMITED, 
      Channel::class, 
      "type.googleapis.com/com.avast.hera.Channel", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the number of bytes encode writes. A null field adds 0. B2C plus id "abc"
      // with no unknown fields gives 2 + 5 = 7 bytes: a key byte and a varint, then a key byte, a
      // length byte and 3 characters.
      override fun encodedSize(value: Channel): Int {
        var size = value.unknownFields.size
        size += ChannelType.ADAPTER.encodedSizeWithTag(1, value.channel_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel_id)
        return size
      }

      // Known fields are written in tag order and the preserved unknown bytes come last.
      override fun encode(writer: ProtoWriter, value: Channel) {
        ChannelType.ADAPTER.encodeWithTag(writer, 1, value.channel_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Channel {
        var channel_type: ChannelType? = null
        var channel_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 holds a number ChannelType does not define, such as 5, fromValue returns
            // null and the adapter throws. The value is then kept as an unknown varint on tag 1
            // instead of being lost.
            1 -> try {
              channel_type = ChannelType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats, each decode overwrites the variable, so the last occurrence wins.
            2 -> channel_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Channel(
          channel_type = channel_type,
          channel_id = channel_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes. Both known fields are kept unchanged.
      override fun redact(value: Channel): Channel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
