/*
 * Holds one honeypot connection record as an immutable proto2 Wire message and converts it to and
 * from the protobuf wire format. Data comes in through the constructor, the Builder or
 * ADAPTER.decode, and it goes out through ADAPTER.encode, which writes fields 1 to 6 in tag order
 * and then any unrecognized bytes kept from decoding. Every field is optional, and null means
 * absent. The nested DestinationConnection is sized, encoded, decoded and redacted through its own
 * ADAPTER, so changes to that type carry into this message.
 */
package com.avast.analytics.proto.blob.syn_honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SynHoneypotConnection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val timestamp_seconds: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val family: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val source: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.syn_honeypots.DestinationConnection#ADAPTER"
  )
  @JvmField
  val destination: DestinationConnection? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_full_handshake: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SynHoneypotConnection, SynHoneypotConnection.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the unknown bytes, into a fresh Builder, so calling build() with
   * no edits gives a message equal to this one; the names change from snake_case here to camelCase
   * on the Builder.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timestampSeconds = timestamp_seconds
    builder.name = name
    builder.family = family
    builder.source = source
    builder.destination = destination
    builder.isFullHandshake = is_full_handshake
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only when all six fields and the retained unknown bytes match; the
   * nested destination is compared with its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SynHoneypotConnection) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp_seconds != other.timestamp_seconds) return false
    if (name != other.name) return false
    if (family != other.family) return false
    if (source != other.source) return false
    if (destination != other.destination) return false
    if (is_full_handshake != other.is_full_handshake) return false
    return true
  }

  /**
   * Computes the hash lazily and caches it in the base class, with 0 meaning not yet computed.
   * Each step multiplies by 37 and adds a field's hash, and a null field counts as 0. For example,
   * with unknown-field hash h and only source = 5 set, the result is (h*37^4 + 5)*37^2, and Int
   * overflow wraps.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp_seconds?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (family?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + (is_full_handshake?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, passes strings through Internal.sanitize and never prints
   * unknown bytes. For example, timestamp_seconds 10 and source 4 give
   * SynHoneypotConnection{timestamp_seconds=10, source=4}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestamp_seconds != null) result += "timestamp_seconds=$timestamp_seconds"
    if (name != null) result += """name=${sanitize(name)}"""
    if (family != null) result += """family=${sanitize(family)}"""
    if (source != null) result += "source=$source"
    if (destination != null) result += "destination=$destination"
    if (is_full_handshake != null) result += "is_full_handshake=$is_full_handshake"
    return result.joinToString(prefix = "SynHoneypotConnection{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new message with the given fields replaced and the rest taken from this one; this
   * instance is left unchanged.
   */
  fun copy(
    timestamp_seconds: Long? = this.timestamp_seconds,
    name: String? = this.name,
    family: String? = this.family,
    source: Int? = this.source,
    destination: DestinationConnection? = this.destination,
    is_full_handshake: Boolean? = this.is_full_handshake,
    unknownFields: ByteString = this.unknownFields
  ): SynHoneypotConnection = SynHoneypotConnection(timestamp_seconds, name, family, source,
      destination, is_full_handshake, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder; all fields start null, and build() accepts any of
   * them unset because none is required.
   */
  class Builder : Message.Builder<SynHoneypotConnection, Builder>() {
    @JvmField
    var timestampSeconds: Long? = null

    @JvmField
    var name: String? = null

    @JvmField
    var family: String? = null

    @JvmField
    var source: Int? = null

    @JvmField
    var destination: DestinationConnection? = null

    @JvmField
    var isFullHandshake: Boolean? = null

    // Maps each camelCase builder field to its snake_case constructor parameter and attaches the
    // unknown bytes gathered through addUnknownFields.
    override fun build(): SynHoneypotConnection = SynHoneypotConnection(
      timestamp_seconds = timestampSeconds,
      name = name,
      family = family,
      source = source,
      destination = destination,
      is_full_handshake = isFullHandshake,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SynHoneypotConnection> = object :
        ProtoAdapter<SynHoneypotConnection>(
      FieldEncoding.LENGTH_DELIMITED, 
      SynHoneypotConnection::class, 
      "type.googleapis.com/com.avast.analytics.syn_honeypots.SynHoneypotConnection", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree with what encode writes: the tag-plus-value size of each non-null field plus
      // the length of the retained unknown bytes, with null fields adding 0.
      override fun encodedSize(value: SynHoneypotConnection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_seconds)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.family)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.source)
        size += DestinationConnection.ADAPTER.encodedSizeWithTag(5, value.destination)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_full_handshake)
        return size
      }

      // Appends the unknown bytes after the known fields, so a message that is decoded and then
      // re-encoded keeps fields this class does not recognize.
      override fun encode(writer: ProtoWriter, value: SynHoneypotConnection) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_seconds)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.family)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.source)
        DestinationConnection.ADAPTER.encodeWithTag(writer, 5, value.destination)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_full_handshake)
        writer.writeBytes(value.unknownFields)
      }

      // Accepts tags in any order, and each case overwrites its local, so a repeated tag keeps the
      // last value read. Tags other than 1 to 6 go to readUnknownField, and forEachTag returns
      // them as the unknownFields bytes.
      override fun decode(reader: ProtoReader): SynHoneypotConnection {
        var timestamp_seconds: Long? = null
        var name: String? = null
        var family: String? = null
        var source: Int? = null
        var destination: DestinationConnection? = null
        var is_full_handshake: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp_seconds = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> family = ProtoAdapter.STRING.decode(reader)
            4 -> source = ProtoAdapter.INT32.decode(reader)
            5 -> destination = DestinationConnection.ADAPTER.decode(reader)
            6 -> is_full_handshake = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SynHoneypotConnection(
          timestamp_seconds = timestamp_seconds,
          name = name,
          family = family,
          source = source,
          destination = destination,
          is_full_handshake = is_full_handshake,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested destination through its own adapter, leaving null as null, and drops
      // the unknown bytes; the scalar fields pass through unchanged.
      override fun redact(value: SynHoneypotConnection): SynHoneypotConnection = value.copy(
        destination = value.destination?.let(DestinationConnection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
