/*
 * Defines one network-connection record as a proto2 message, using the Wire runtime, and converts
 * it to and from the protobuf wire format. The immutable message class holds eleven optional
 * fields. The nested Builder gives mutable staging for those fields, and newBuilder and build move
 * values between the two. The companion ADAPTER does the binary encoding, size calculation,
 * decoding and redaction. Any tags it does not recognise are carried along as unknownFields, so a
 * decode followed by an encode keeps them.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an absent proto2 field stays distinguishable
 * from a zero or false value. Tag 3 has no field here, so a tag 3 in the input ends up in
 * unknownFields.
 */
class AVNetworkConnection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val transport_protocol: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source_ip: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val destination_ip: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val destination_port: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val first_timestamp_ms: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val last_timestamp_ms: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val packet_count: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_open_port: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_mirai: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_ddos: Boolean? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_public: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AVNetworkConnection, AVNetworkConnection.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a new Builder. Changing the builder afterwards
  // does not touch this instance.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transport_protocol = transport_protocol
    builder.source_ip = source_ip
    builder.destination_ip = destination_ip
    builder.destination_port = destination_port
    builder.first_timestamp_ms = first_timestamp_ms
    builder.last_timestamp_ms = last_timestamp_ms
    builder.packet_count = packet_count
    builder.is_open_port = is_open_port
    builder.is_mirai = is_mirai
    builder.is_ddos = is_ddos
    builder.is_public = is_public
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Works like a data-class copy: arguments left out keep this instance's values. Passing null
  // explicitly clears a field.
  fun copy(
    transport_protocol: Int? = this.transport_protocol,
    source_ip: String? = this.source_ip,
    destination_ip: String? = this.destination_ip,
    destination_port: Int? = this.destination_port,
    first_timestamp_ms: Long? = this.first_timestamp_ms,
    last_timestamp_ms: Long? = this.last_timestamp_ms,
    packet_count: Long? = this.packet_count,
    is_open_port: Boolean? = this.is_open_port,
    is_mirai: Boolean? = this.is_mirai,
    is_ddos: Boolean? = this.is_ddos,
    is_public: Boolean? = this.is_public,
    unknownFields: ByteString = this.unknownFields
  ): AVNetworkConnection = AVNetworkConnection(transport_protocol, source_ip, destination_ip,
      destination_port, first_timestamp_ms, last_timestamp_ms, packet_count, is_open_port,
      is_mirai, is_ddos, is_public, unknownFields)

  // unknownFields takes part in equality, so two messages with the same known fields but different
  // leftover bytes are not equal. Null equals only null, field by field.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AVNetworkConnection) return false
    if (unknownFields != other.unknownFields) return false
    if (transport_protocol != other.transport_protocol) return false
    if (source_ip != other.source_ip) return false
    if (destination_ip != other.destination_ip) return false
    if (destination_port != other.destination_port) return false
    if (first_timestamp_ms != other.first_timestamp_ms) return false
    if (last_timestamp_ms != other.last_timestamp_ms) return false
    if (packet_count != other.packet_count) return false
    if (is_open_port != other.is_open_port) return false
    if (is_mirai != other.is_mirai) return false
    if (is_ddos != other.is_ddos) return false
    if (is_public != other.is_public) return false
    return true
  }

  // The result is cached in the inherited hashCode property, and 0 means "not yet computed". A
  // hash that really works out to 0 is recomputed on every call. Each step multiplies by 37 and
  // adds the field's hash, with null adding 0. It starts from unknownFields and follows the same
  // field order that equals checks.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (transport_protocol?.hashCode() ?: 0)
      result = result * 37 + (source_ip?.hashCode() ?: 0)
      result = result * 37 + (destination_ip?.hashCode() ?: 0)
      result = result * 37 + (destination_port?.hashCode() ?: 0)
      result = result * 37 + (first_timestamp_ms?.hashCode() ?: 0)
      result = result * 37 + (last_timestamp_ms?.hashCode() ?: 0)
      result = result * 37 + (packet_count?.hashCode() ?: 0)
      result = result * 37 + (is_open_port?.hashCode() ?: 0)
      result = result * 37 + (is_mirai?.hashCode() ?: 0)
      result = result * 37 + (is_ddos?.hashCode() ?: 0)
      result = result * 37 + (is_public?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order. For example, a message with only
  // destination_port = 80 prints as AVNetworkConnection{destination_port=80}. Both string fields
  // go through sanitize before they are added.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transport_protocol != null) result += """transport_protocol=$transport_protocol"""
    if (source_ip != null) result += """source_ip=${sanitize(source_ip)}"""
    if (destination_ip != null) result += """destination_ip=${sanitize(destination_ip)}"""
    if (destination_port != null) result += """destination_port=$destination_port"""
    if (first_timestamp_ms != null) result += """first_timestamp_ms=$first_timestamp_ms"""
    if (last_timestamp_ms != null) result += """last_timestamp_ms=$last_timestamp_ms"""
    if (packet_count != null) result += """packet_count=$packet_count"""
    if (is_open_port != null) result += """is_open_port=$is_open_port"""
    if (is_mirai != null) result += """is_mirai=$is_mirai"""
    if (is_ddos != null) result += """is_ddos=$is_ddos"""
    if (is_public != null) result += """is_public=$is_public"""
    return result.joinToString(prefix = "AVNetworkConnection{", separator = ", ", postfix = "}")
  }

  // Mutable staging area whose fields all start as null. Unknown bytes are added through the base
  // builder, as newBuilder does.
  class Builder : Message.Builder<AVNetworkConnection, Builder>() {
    @JvmField
    var transport_protocol: Int? = null

    @JvmField
    var source_ip: String? = null

    @JvmField
    var destination_ip: String? = null

    @JvmField
    var destination_port: Int? = null

    @JvmField
    var first_timestamp_ms: Long? = null

    @JvmField
    var last_timestamp_ms: Long? = null

    @JvmField
    var packet_count: Long? = null

    @JvmField
    var is_open_port: Boolean? = null

    @JvmField
    var is_mirai: Boolean? = null

    @JvmField
    var is_ddos: Boolean? = null

    @JvmField
    var is_public: Boolean? = null

    /**
     * Takes a snapshot of the current field values plus the unknown bytes gathered so far. No
     * field is required, so building an empty builder succeeds.
     */
    override fun build(): AVNetworkConnection = AVNetworkConnection(transport_protocol, source_ip,
        destination_ip, destination_port, first_timestamp_ms, last_timestamp_ms, packet_count,
        is_open_port, is_mirai, is_ddos, is_public, buildUnknownFields())
  }

  companion object {
    /**
     * Protobuf codec for the message, encoded as a length-delimited proto2 value under the given
     * type URL. The copy, newBuilder and redact paths all rely on this single instance.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AVNetworkConnection> = object : ProtoAdapter<AVNetworkConnection>(
      FieldEncoding.LENGTH_DELIMITED, 
      AVNetworkConnection::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.AVNetworkConnection", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because the writer sizes the output from it. A null
      // field adds nothing. The unknown bytes count at their raw length, since they are written
      // back unchanged.
      override fun encodedSize(value: AVNetworkConnection): Int = value.unknownFields.size +
          ProtoAdapter.UINT32.encodedSizeWithTag(1, value.transport_protocol) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_ip) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.destination_ip) +
          ProtoAdapter.UINT32.encodedSizeWithTag(5, value.destination_port) +
          ProtoAdapter.INT64.encodedSizeWithTag(6, value.first_timestamp_ms) +
          ProtoAdapter.INT64.encodedSizeWithTag(7, value.last_timestamp_ms) +
          ProtoAdapter.UINT64.encodedSizeWithTag(8, value.packet_count) +
          ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_open_port) +
          ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_mirai) +
          ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_ddos) +
          ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_public)

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: AVNetworkConnection) {
        // Fields are written in ascending tag order, and null values produce no bytes. Tag 5 and
        // tag 1 use the unsigned 32-bit varint encoding even though the Kotlin type is a signed
        // Int.
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.transport_protocol)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.destination_ip)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.destination_port)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.first_timestamp_ms)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.last_timestamp_ms)
        ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.packet_count)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_open_port)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_mirai)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_ddos)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_public)
        // Writing the preserved unknown bytes last lets data from newer or foreign field
        // definitions survive a decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AVNetworkConnection {
        // Each local starts as null, so any tag that never appears in the input leaves its field
        // unset in the result.
        var transport_protocol: Int? = null
        var source_ip: String? = null
        var destination_ip: String? = null
        var destination_port: Int? = null
        var first_timestamp_ms: Long? = null
        var last_timestamp_ms: Long? = null
        var packet_count: Long? = null
        var is_open_port: Boolean? = null
        var is_mirai: Boolean? = null
        var is_ddos: Boolean? = null
        var is_public: Boolean? = null
        // forEachTag calls the lambda once per field read and returns the bytes of the fields
        // handed to readUnknownField. If a tag appears more than once, the later assignment
        // overwrites the earlier one, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transport_protocol = ProtoAdapter.UINT32.decode(reader)
            2 -> source_ip = ProtoAdapter.STRING.decode(reader)
            4 -> destination_ip = ProtoAdapter.STRING.decode(reader)
            5 -> destination_port = ProtoAdapter.UINT32.decode(reader)
            6 -> first_timestamp_ms = ProtoAdapter.INT64.decode(reader)
            7 -> last_timestamp_ms = ProtoAdapter.INT64.decode(reader)
            // packet_count is read as an unsigned 64-bit varint into a signed Long. Counts above
            // Long.MAX_VALUE therefore show up as negative values.
            8 -> packet_count = ProtoAdapter.UINT64.decode(reader)
            9 -> is_open_port = ProtoAdapter.BOOL.decode(reader)
            10 -> is_mirai = ProtoAdapter.BOOL.decode(reader)
            11 -> is_ddos = ProtoAdapter.BOOL.decode(reader)
            12 -> is_public = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AVNetworkConnection(
          transport_protocol = transport_protocol,
          source_ip = source_ip,
          destination_ip = destination_ip,
          destination_port = destination_port,
          first_timestamp_ms = first_timestamp_ms,
          last_timestamp_ms = last_timestamp_ms,
          packet_count = packet_count,
          is_open_port = is_open_port,
          is_mirai = is_mirai,
          is_ddos = is_ddos,
          is_public = is_public,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only removes the unknown bytes. IP
      // addresses, ports and flags come back unchanged.
      override fun redact(value: AVNetworkConnection): AVNetworkConnection = value.copy(
        unknownFields = ByteString.EMPTY)
    }

    /**
     * Pins the serialized form's version id for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
