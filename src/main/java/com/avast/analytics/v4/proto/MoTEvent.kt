/*
 * Carries three optional unsigned 64-bit numbers, under tags 1 to 3, as an immutable protobuf
 * message. The companion ADAPTER reads and writes each one with Wire's UINT64 varint adapter.
 * Unrecognised fields are kept in unknownFields and written back unchanged. Instances change only
 * through newBuilder() or copy(), both of which create new objects.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class MoTEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val num_event_type: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val num_timestamp: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val num_ida_email_type: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MoTEvent, MoTEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the snake_case fields into the builder's camel-case ones, plus the unknown fields, so
   * an unchanged build() gives an equal event.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.numEventType = num_event_type
    builder.numTimestamp = num_timestamp
    builder.numIdaEmailType = num_ida_email_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument left out keeps this instance's value.
   */
  fun copy(
    num_event_type: Long? = this.num_event_type,
    num_timestamp: Long? = this.num_timestamp,
    num_ida_email_type: Long? = this.num_ida_email_type,
    unknownFields: ByteString = this.unknownFields
  ): MoTEvent = MoTEvent(num_event_type, num_timestamp, num_ida_email_type, unknownFields)

  /**
   * Equality includes unknownFields. Long? values compare by value, and null equals only null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MoTEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (num_event_type != other.num_event_type) return false
    if (num_timestamp != other.num_timestamp) return false
    if (num_ida_email_type != other.num_ida_email_type) return false
    return true
  }

  /**
   * The hash is cached, with 0 meaning not yet computed. Absent fields contribute 0. For example,
   * unknown-field hash h with only num_timestamp = 5 gives ((h*37+0)*37+5)*37+0 = 50653h+185.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (num_event_type?.hashCode() ?: 0)
      result = result * 37 + (num_timestamp?.hashCode() ?: 0)
      result = result * 37 + (num_ida_email_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Absent fields are omitted, so an event with only num_event_type = 2 prints
   * MoTEvent{num_event_type=2}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (num_event_type != null) result += """num_event_type=$num_event_type"""
    if (num_timestamp != null) result += """num_timestamp=$num_timestamp"""
    if (num_ida_email_type != null) result += """num_ida_email_type=$num_ida_email_type"""
    return result.joinToString(prefix = "MoTEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Plain mutable holders. build() snapshots them together with any unknown fields added to the
   * builder.
   */
  class Builder : Message.Builder<MoTEvent, Builder>() {
    @JvmField
    var numEventType: Long? = null
    @JvmField
    var numTimestamp: Long? = null
    @JvmField
    var numIdaEmailType: Long? = null

    override fun build(): MoTEvent = MoTEvent(numEventType, numTimestamp, numIdaEmailType,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MoTEvent> = object : ProtoAdapter<MoTEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MoTEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MoTEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each present value costs a 1-byte key, since tags 1 to 3 fit in one byte, plus its varint
      // length. A value of 300 needs 2 varint bytes, so 3 bytes in total; a null field adds
      // nothing.
      override fun encodedSize(value: MoTEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.num_event_type)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.num_timestamp)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.num_ida_email_type)
        return size
      }

      // The write order matches encodedSize, with the unknown bytes going last.
      override fun encode(writer: ProtoWriter, value: MoTEvent) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.num_event_type)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.num_timestamp)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.num_ida_email_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MoTEvent {
        var num_event_type: Long? = null
        var num_timestamp: Long? = null
        var num_ida_email_type: Long? = null
        // The token pairs with endMessageAndGetUnknownFields below. Any tag other than 1 to 3 is
        // kept through readUnknownField, and if a tag repeats, the last occurrence wins.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // Unsigned 64-bit varints land in a signed Long, so values above Long.MAX_VALUE read
            // back as negative. For example, 2^64−1 becomes -1 and is written back as the same
            // 10-byte varint.
            1 -> num_event_type = ProtoAdapter.UINT64.decode(reader)
            2 -> num_timestamp = ProtoAdapter.UINT64.decode(reader)
            3 -> num_ida_email_type = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MoTEvent(
          num_event_type = num_event_type,
          num_timestamp = num_timestamp,
          num_ida_email_type = num_ida_email_type,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nothing in this message is redacted except the unknown fields, which are removed. All
      // three numbers are kept.
      override fun redact(value: MoTEvent): MoTEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
