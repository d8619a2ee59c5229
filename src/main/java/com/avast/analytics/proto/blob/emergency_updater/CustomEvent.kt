/*
 * Defines the protobuf message for a custom emergency-updater event, built on the Wire runtime.
 * Each of its eight optional scalar fields maps to one numbered proto2 tag. The companion ADAPTER
 * is the single codec: the constructor hands it to Message, and encodedSize, encode and decode
 * must all walk the same tag-to-type table. Tags that this schema does not know are kept as raw
 * unknownFields bytes. Those bytes survive decode, newBuilder/build, copy and re-encoding, and
 * only redact drops them.
 */
package com.avast.analytics.proto.blob.emergency_updater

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
 * Holds data from custom emergency-updater event.
 */
@Suppress("DEPRECATION")
class CustomEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val event_id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description1: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description2: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description3: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description4: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val error_code: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_description: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val extra: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomEvent, CustomEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown-tag bytes, so a builder round trip gives an equal
   * message. Without the addUnknownFields call, build would silently lose fields from a newer
   * schema.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_id = event_id
    builder.description1 = description1
    builder.description2 = description2
    builder.description3 = description3
    builder.description4 = description4
    builder.error_code = error_code
    builder.error_description = error_description
    builder.extra = extra
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown-tag bytes count toward equality, so two messages with the same known fields but
   * different extra wire data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event_id != other.event_id) return false
    if (description1 != other.description1) return false
    if (description2 != other.description2) return false
    if (description3 != other.description3) return false
    if (description4 != other.description4) return false
    if (error_code != other.error_code) return false
    if (error_description != other.error_description) return false
    if (extra != other.extra) return false
    return true
  }

  /**
   * The result is cached in Message's hashCode field, with 0 meaning "not yet computed". The
   * fields are immutable, so caching is consistent, but a combination that really hashes to 0 is
   * recomputed on every call. Each step multiplies by 37 before adding the next field, so the
   * field order matters, and a null adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_id?.hashCode() ?: 0)
      result = result * 37 + (description1?.hashCode() ?: 0)
      result = result * 37 + (description2?.hashCode() ?: 0)
      result = result * 37 + (description3?.hashCode() ?: 0)
      result = result * 37 + (description4?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (error_description?.hashCode() ?: 0)
      result = result * 37 + (extra?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints as CustomEvent{}. Strings go
   * through Wire's sanitize before printing, while extra prints in okio's ByteString form.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_id != null) result += """event_id=$event_id"""
    if (description1 != null) result += """description1=${sanitize(description1)}"""
    if (description2 != null) result += """description2=${sanitize(description2)}"""
    if (description3 != null) result += """description3=${sanitize(description3)}"""
    if (description4 != null) result += """description4=${sanitize(description4)}"""
    if (error_code != null) result += """error_code=$error_code"""
    if (error_description != null) result += """error_description=${sanitize(error_description)}"""
    if (extra != null) result += """extra=$extra"""
    return result.joinToString(prefix = "CustomEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Works like a data-class copy: any argument left out keeps the current value, including the
   * unknown-field bytes.
   */
  fun copy(
    event_id: Int? = this.event_id,
    description1: String? = this.description1,
    description2: String? = this.description2,
    description3: String? = this.description3,
    description4: String? = this.description4,
    error_code: Int? = this.error_code,
    error_description: String? = this.error_description,
    extra: ByteString? = this.extra,
    unknownFields: ByteString = this.unknownFields
  ): CustomEvent = CustomEvent(event_id, description1, description2, description3, description4,
      error_code, error_description, extra, unknownFields)

  /**
   * This is the mutable counterpart of the message. Its fields start as null, and build wraps
   * whatever was set, together with any unknown fields the builder has gathered.
   */
  class Builder : Message.Builder<CustomEvent, Builder>() {
    @JvmField
    var event_id: Int? = null

    @JvmField
    var description1: String? = null

    @JvmField
    var description2: String? = null

    @JvmField
    var description3: String? = null

    @JvmField
    var description4: String? = null

    @JvmField
    var error_code: Int? = null

    @JvmField
    var error_description: String? = null

    @JvmField
    var extra: ByteString? = null

    override fun build(): CustomEvent = CustomEvent(
      event_id = event_id,
      description1 = description1,
      description2 = description2,
      description3 = description3,
      description4 = description4,
      error_code = error_code,
      error_description = error_description,
      extra = extra,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * This shared codec registers the message's type URL and marks it as proto2. The message
     * itself is framed as length-delimited when nested.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CustomEvent> = object : ProtoAdapter<CustomEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.emergency_updater.CustomEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must match exactly what encode writes. A null field contributes 0 bytes. For
      // example, error_code = -1 costs 2 bytes: the key byte (6<<3)|0 = 48, then zigzag value 1.
      // An event_id of 300 costs 3 bytes: key 8 plus a two-byte varint.
      override fun encodedSize(`value`: CustomEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.event_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description1)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description2)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description3)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.description4)
        size += ProtoAdapter.SINT32.encodedSizeWithTag(6, value.error_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.error_description)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(8, value.extra)
        return size
      }

      // Known fields go out in tag order, and null ones are skipped. Unknown bytes are appended
      // last, so re-encoded output can place them after fields they preceded in the input.
      // error_code uses SINT32 zigzag, so small negatives stay short: -1 becomes 1 and -2 becomes
      // 3.
      override fun encode(writer: ProtoWriter, `value`: CustomEvent) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.event_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description1)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description2)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description3)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description4)
        ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.error_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.error_description)
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.extra)
        writer.writeBytes(value.unknownFields)
      }

      // Tags may arrive in any order. If a tag repeats, the later assignment overwrites the
      // earlier one, so the last value wins.
      override fun decode(reader: ProtoReader): CustomEvent {
        var event_id: Int? = null
        var description1: String? = null
        var description2: String? = null
        var description3: String? = null
        var description4: String? = null
        var error_code: Int? = null
        var error_description: String? = null
        var extra: ByteString? = null
        // forEachTag loops until the message ends and returns the bytes of every tag sent to
        // readUnknownField. Every known tag must consume its value, or the reader falls out of
        // step.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_id = ProtoAdapter.UINT32.decode(reader)
            2 -> description1 = ProtoAdapter.STRING.decode(reader)
            3 -> description2 = ProtoAdapter.STRING.decode(reader)
            4 -> description3 = ProtoAdapter.STRING.decode(reader)
            5 -> description4 = ProtoAdapter.STRING.decode(reader)
            6 -> error_code = ProtoAdapter.SINT32.decode(reader)
            7 -> error_description = ProtoAdapter.STRING.decode(reader)
            8 -> extra = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomEvent(
          event_id = event_id,
          description1 = description1,
          description2 = description2,
          description3 = description3,
          description4 = description4,
          error_code = error_code,
          error_description = error_description,
          extra = extra,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only strips the unknown-tag bytes and
      // keeps all known values.
      override fun redact(`value`: CustomEvent): CustomEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
