/*
 * Holds a proto2 message with two optional string fields, avg_legacy_license under tag 1 and
 * connection_string_hash under tag 2, and converts it to and from protobuf bytes through the
 * companion ADAPTER. The message is immutable; newBuilder copies its fields into a mutable Builder
 * whose build creates a new instance, and copy does the same in one call. Decoding keeps
 * unrecognised tags as unknownFields, and encoding writes them back after the two strings. A null
 * field means the tag was absent, and such a field is neither encoded nor printed.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AVRemoteAdminEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val avg_legacy_license: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val connection_string_hash: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AVRemoteAdminEvent, AVRemoteAdminEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the current values and the retained unknown bytes, so build on an
   * unchanged builder gives an equal message.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.avg_legacy_license = avg_legacy_license
    it.connection_string_hash = connection_string_hash
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    avg_legacy_license: String? = this.avg_legacy_license,
    connection_string_hash: String? = this.connection_string_hash,
    unknownFields: ByteString = this.unknownFields
  ): AVRemoteAdminEvent = AVRemoteAdminEvent(
    avg_legacy_license = avg_legacy_license,
    connection_string_hash = connection_string_hash,
    unknownFields = unknownFields
  )

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AVRemoteAdminEvent) return false
    // unknownFields are compared first, so two events with the same strings but different retained
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (avg_legacy_license != other.avg_legacy_license) return false
    if (connection_string_hash != other.connection_string_hash) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in the inherited field, with 0 meaning not yet computed. Example:
    // unknownFields hash 1 and both strings null give 1*37+0 = 37, then 37*37+0 = 1369.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (avg_legacy_license?.hashCode() ?: 0)
      result = result * 37 + (connection_string_hash?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings go through sanitize before printing, and null fields are skipped, so an empty
    // event prints as AVRemoteAdminEvent{}.
    if (avg_legacy_license != null) result += """avg_legacy_license=${sanitize(avg_legacy_license)}"""
    if (connection_string_hash != null) result += """connection_string_hash=${sanitize(connection_string_hash)}"""
    return result.joinToString(prefix = "AVRemoteAdminEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AVRemoteAdminEvent, Builder>() {
    @JvmField
    public var avg_legacy_license: String? = null

    @JvmField
    public var connection_string_hash: String? = null

    public override fun build(): AVRemoteAdminEvent = AVRemoteAdminEvent(
      avg_legacy_license = avg_legacy_license,
      connection_string_hash = connection_string_hash,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AVRemoteAdminEvent> = object : ProtoAdapter<AVRemoteAdminEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      AVRemoteAdminEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AVRemoteAdminEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AVRemoteAdminEvent): Int {
        var size = value.unknownFields.size
        // A null string adds nothing. Example: avg_legacy_license "ab" adds 1 tag byte, 1 length
        // byte and 2 data bytes, 4 in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.avg_legacy_license)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.connection_string_hash)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AVRemoteAdminEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.avg_legacy_license)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.connection_string_hash)
        // The unknown bytes go last, after both known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AVRemoteAdminEvent {
        var avg_legacy_license: String? = null
        var connection_string_hash: String? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a tag repeats, the later string overwrites the earlier one.
            1 -> avg_legacy_license = ProtoAdapter.STRING.decode(reader)
            2 -> connection_string_hash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields receives the token from beginMessage and returns the bytes
        // of every tag passed to readUnknownField.
        return AVRemoteAdminEvent(
          avg_legacy_license = avg_legacy_license,
          connection_string_hash = connection_string_hash,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only unknown fields are dropped; both strings are kept as they are.
      public override fun redact(`value`: AVRemoteAdminEvent): AVRemoteAdminEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
