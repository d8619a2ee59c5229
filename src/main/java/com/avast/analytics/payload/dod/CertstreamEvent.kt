/*
 * Holds one certificate-stream record as an immutable proto2 message and converts it to and from
 * the protobuf wire format through Wire. The constructor takes eight optional scalar fields, a
 * repeated list of domain strings and any unrecognised bytes. ADAPTER in the companion sizes,
 * writes, reads and redacts the message. Builder with newBuilder gives a mutable round trip, while
 * copy changes selected fields in one step. Equality, hashing and the encoder all include
 * unknownFields, so bytes read under tags this class does not map survive a decode and re-encode.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Each constructor parameter maps to the proto tag in its WireField annotation, and the adapter
 * string names the ProtoAdapter used for that field; changing a tag number makes already encoded
 * data read into the wrong field or into unknownFields.
 */
class CertstreamEvent(
    @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dod.UpdateType#ADAPTER"
    )
    @JvmField
    val update_type: UpdateType? = null,
    @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val not_before: Float? = null,
    @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val not_after: Float? = null,
    @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val seen: Float? = null,
    @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val serial_number: String? = null,
    @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val subject: String? = null,
    @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val fingerprint: String? = null,
    @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val issuer: String? = null,
    domains: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CertstreamEvent, CertstreamEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * domains is never null: an absent tag 9 gives an empty list, and each tag 9 occurrence on the
   * wire adds one element in the order it was read.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf turns the caller's list into a read-only copy, so later changes to the list
   * handed to the constructor or Builder do not reach the message.
   */
  @JvmField
  val domains: List<String> = immutableCopyOf("domains", domains)

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so build() on an untouched
   * builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.update_type = update_type
    builder.not_before = not_before
    builder.not_after = not_after
    builder.seen = seen
    builder.serial_number = serial_number
    builder.subject = subject
    builder.fingerprint = fingerprint
    builder.issuer = issuer
    builder.domains = domains
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields first, so two messages with identical known fields but different
   * preserved unknown bytes are unequal; domains must match element by element and in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CertstreamEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (update_type != other.update_type) return false
    if (not_before != other.not_before) return false
    if (not_after != other.not_after) return false
    if (seen != other.seen) return false
    if (serial_number != other.serial_number) return false
    if (subject != other.subject) return false
    if (fingerprint != other.fingerprint) return false
    if (issuer != other.issuer) return false
    if (domains != other.domains) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where zero means not yet computed.
   * Fields are folded in declaration order with multiplier 37, and a null counts as 0, so a
   * running value of 2 followed by a null field gives 74. Any field added to equals must also be
   * added here.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (update_type?.hashCode() ?: 0)
      result = result * 37 + (not_before?.hashCode() ?: 0)
      result = result * 37 + (not_after?.hashCode() ?: 0)
      result = result * 37 + (seen?.hashCode() ?: 0)
      result = result * 37 + (serial_number?.hashCode() ?: 0)
      result = result * 37 + (subject?.hashCode() ?: 0)
      result = result * 37 + (fingerprint?.hashCode() ?: 0)
      result = result * 37 + (issuer?.hashCode() ?: 0)
      result = result * 37 + domains.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and a non-empty domains list. Strings pass through sanitize, while
   * the enum and the floats print as they are, so a message with only seen = 1.5 prints
   * CertstreamEvent{seen=1.5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (update_type != null) result += """update_type=$update_type"""
    if (not_before != null) result += """not_before=$not_before"""
    if (not_after != null) result += """not_after=$not_after"""
    if (seen != null) result += """seen=$seen"""
    if (serial_number != null) result += """serial_number=${sanitize(serial_number)}"""
    if (subject != null) result += """subject=${sanitize(subject)}"""
    if (fingerprint != null) result += """fingerprint=${sanitize(fingerprint)}"""
    if (issuer != null) result += """issuer=${sanitize(issuer)}"""
    if (domains.isNotEmpty()) result += """domains=${sanitize(domains)}"""
    return result.joinToString(prefix = "CertstreamEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, including unknownFields, and a domains list
   * that is passed in is copied again by the constructor.
   */
  fun copy(
    update_type: UpdateType? = this.update_type,
    not_before: Float? = this.not_before,
    not_after: Float? = this.not_after,
    seen: Float? = this.seen,
    serial_number: String? = this.serial_number,
    subject: String? = this.subject,
    fingerprint: String? = this.fingerprint,
    issuer: String? = this.issuer,
    domains: List<String> = this.domains,
    unknownFields: ByteString = this.unknownFields
  ): CertstreamEvent = CertstreamEvent(update_type, not_before, not_after, seen, serial_number,
      subject, fingerprint, issuer, domains, unknownFields)

  /**
   * Mutable counterpart whose fields start null or empty; build() takes the unknown bytes gathered
   * through addUnknownFields, so a Builder made by newBuilder keeps them.
   */
  class Builder : Message.Builder<CertstreamEvent, Builder>() {
    @JvmField
    var update_type: UpdateType? = null

    @JvmField
    var not_before: Float? = null

    @JvmField
    var not_after: Float? = null

    @JvmField
    var seen: Float? = null

    @JvmField
    var serial_number: String? = null

    @JvmField
    var subject: String? = null

    @JvmField
    var fingerprint: String? = null

    @JvmField
    var issuer: String? = null

    @JvmField
    var domains: List<String> = emptyList()

    override fun build(): CertstreamEvent = CertstreamEvent(
      update_type = update_type,
      not_before = not_before,
      not_after = not_after,
      seen = seen,
      serial_number = serial_number,
      subject = subject,
      fingerprint = fingerprint,
      issuer = issuer,
      domains = domains,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Single shared codec: LENGTH_DELIMITED is the framing used when this message is nested in
     * another, the type URL identifies it inside an Any, and under PROTO_2 a null field is left
     * out rather than written as a default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CertstreamEvent> = object : ProtoAdapter<CertstreamEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CertstreamEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.CertstreamEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must mirror encode field for field, because writers use it to size length prefixes. A null
      // adds 0. A float adds one key byte plus 4 bytes, so not_before alone adds 5. A string adds
      // its key, a length varint and its UTF-8 bytes, so serial_number "ab" adds 4. Each domain is
      // sized as its own tagged string.
      override fun encodedSize(value: CertstreamEvent): Int {
        var size = value.unknownFields.size
        size += UpdateType.ADAPTER.encodedSizeWithTag(1, value.update_type)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.not_before)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.not_after)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.seen)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.serial_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.subject)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.fingerprint)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.issuer)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.domains)
        return size
      }

      // Writes known fields in ascending tag order and skips nulls, then appends the preserved
      // unknown bytes unchanged; domains go out as one tag 9 record per element.
      override fun encode(writer: ProtoWriter, value: CertstreamEvent) {
        UpdateType.ADAPTER.encodeWithTag(writer, 1, value.update_type)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.not_before)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.not_after)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.seen)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.serial_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.subject)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.fingerprint)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.issuer)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.domains)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts null or empty, so absent tags produce the constructor defaults;
      // forEachTag runs the block once per tag and returns the bytes collected for the tags the
      // block hands back as unknown.
      override fun decode(reader: ProtoReader): CertstreamEvent {
        var update_type: UpdateType? = null
        var not_before: Float? = null
        var not_after: Float? = null
        var seen: Float? = null
        var serial_number: String? = null
        var subject: String? = null
        var fingerprint: String? = null
        var issuer: String? = null
        val domains = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no UpdateType constant is not dropped: it is stored as a varint
            // unknown field under tag 1, so re-encoding restores it while update_type stays null.
            1 -> try {
              update_type = UpdateType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A scalar tag that appears twice keeps its last value, because each case simply
            // overwrites the local.
            2 -> not_before = ProtoAdapter.FLOAT.decode(reader)
            3 -> not_after = ProtoAdapter.FLOAT.decode(reader)
            4 -> seen = ProtoAdapter.FLOAT.decode(reader)
            5 -> serial_number = ProtoAdapter.STRING.decode(reader)
            6 -> subject = ProtoAdapter.STRING.decode(reader)
            7 -> fingerprint = ProtoAdapter.STRING.decode(reader)
            8 -> issuer = ProtoAdapter.STRING.decode(reader)
            9 -> domains.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CertstreamEvent(
          update_type = update_type,
          not_before = not_before,
          not_after = not_after,
          seen = seen,
          serial_number = serial_number,
          subject = subject,
          fingerprint = fingerprint,
          issuer = issuer,
          domains = domains,
          unknownFields = unknownFields
        )
      }

      // Only strips unknownFields; no field here is marked for redaction, so every known value,
      // including all the strings, stays in the result.
      override fun redact(value: CertstreamEvent): CertstreamEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed identifier for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
