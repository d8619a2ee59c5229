/*
 * Holds one external event as a proto2 message with three optional strings (timestamp, provider
 * and blob) on tags 1, 2 and 3, plus the bytes of any tags it does not recognise. Instances are
 * immutable, so changes go through copy, or through newBuilder followed by build. The companion
 * ADAPTER converts instances to and from protobuf bytes. Decode keeps unrecognised tags in
 * unknownFields, so encoding the result writes them out again.
 */
package com.avast.analytics.payload.efdm.proto.v3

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

class ExternalEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val externalEventTimestamp: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val provider: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val externalEventBlob: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExternalEvent, ExternalEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into the builder, so calling build on an
   * untouched builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.externalEventTimestamp = externalEventTimestamp
    builder.provider = provider
    builder.externalEventBlob = externalEventBlob
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so two events with the same three strings but different
   * unrecognised tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (externalEventTimestamp != other.externalEventTimestamp) return false
    if (provider != other.provider) return false
    if (externalEventBlob != other.externalEventBlob) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a hash that
   * really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next field's
   * hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (externalEventTimestamp?.hashCode() ?: 0)
      result = result * 37 + (provider?.hashCode() ?: 0)
      result = result * 37 + (externalEventBlob?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an event with no fields set prints as ExternalEvent{}, and one
   * with only provider set shows just that entry between the braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (externalEventTimestamp != null) result += """externalEventTimestamp=${sanitize(externalEventTimestamp)}"""
    if (provider != null) result += """provider=${sanitize(provider)}"""
    if (externalEventBlob != null) result += """externalEventBlob=${sanitize(externalEventBlob)}"""
    return result.joinToString(prefix = "ExternalEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    externalEventTimestamp: String? = this.externalEventTimestamp,
    provider: String? = this.provider,
    externalEventBlob: String? = this.externalEventBlob,
    unknownFields: ByteString = this.unknownFields
  ): ExternalEvent =
      ExternalEvent(externalEventTimestamp, provider, externalEventBlob, unknownFields)

  class Builder : Message.Builder<ExternalEvent, Builder>() {
    @JvmField
    var externalEventTimestamp: String? = null

    @JvmField
    var provider: String? = null

    @JvmField
    var externalEventBlob: String? = null

    // Any unknown bytes added to the builder, such as those copied in by newBuilder, are carried
    // into the new message.
    override fun build(): ExternalEvent = ExternalEvent(
      externalEventTimestamp,
      provider,
      externalEventBlob,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalEvent> = object : ProtoAdapter<ExternalEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.efdm.v3.ExternalEvent", 
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly what encode writes: the three tagged strings plus the retained unknown
      // bytes.
      override fun encodedSize(`value`: ExternalEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.externalEventTimestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.provider)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.externalEventBlob)
        return size
      }

      // Writes the known fields in tag order, then appends the unknown bytes unchanged after them.
      override fun encode(writer: ProtoWriter, `value`: ExternalEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.externalEventTimestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.provider)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.externalEventBlob)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. forEachTag returns the bytes gathered by
      // readUnknownField, so tags other than 1 to 3 survive a decode and re-encode. If a known tag
      // appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ExternalEvent {
        var externalEventTimestamp: String? = null
        var provider: String? = null
        var externalEventBlob: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> externalEventTimestamp = ProtoAdapter.STRING.decode(reader)
            2 -> provider = ProtoAdapter.STRING.decode(reader)
            3 -> externalEventBlob = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalEvent(
          externalEventTimestamp = externalEventTimestamp,
          provider = provider,
          externalEventBlob = externalEventBlob,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes and keeps the three known strings as they are.
      override fun redact(`value`: ExternalEvent): ExternalEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
