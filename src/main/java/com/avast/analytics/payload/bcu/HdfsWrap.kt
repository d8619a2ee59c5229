/*
 * Defines an immutable proto2 message with five optional fields (a 64-bit timestamp, a 32-bit
 * request type, two opaque byte strings and an address string) and its Wire adapter. Bytes flow
 * through decode into an instance and back out through encode. encodedSize counts the same tags 1
 * to 5 that encode writes. Unknown tags are kept as raw bytes and written out again on encode.
 * Builder, copy and redact derive new instances without changing this one.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * gpb and guid are carried only as okio ByteStrings and are never parsed in this class.
 */
class HdfsWrap(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val timestamp: Long? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val request_type: Int? = null,
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val gpb: ByteString? = null,
  @JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val ip_address: String? = null,
  @JvmField
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val guid: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HdfsWrap, HdfsWrap.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timestamp = timestamp
    builder.request_type = request_type
    builder.gpb = gpb
    builder.ip_address = ip_address
    builder.guid = guid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HdfsWrap) return false
    // The ByteString fields compare by content, so two separately decoded messages with identical
    // bytes are equal. Unknown bytes must also match.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (request_type != other.request_type) return false
    if (gpb != other.gpb) return false
    if (ip_address != other.ip_address) return false
    if (guid != other.guid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the Message base, and a result of zero is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (gpb?.hashCode() ?: 0)
      result = result * 37 + (ip_address?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (request_type != null) result += """request_type=$request_type"""
    // The byte strings print through okio's ByteString toString, and only ip_address goes through
    // sanitize. An empty but non-null gpb still appears, because only null fields are skipped.
    if (gpb != null) result += """gpb=$gpb"""
    if (ip_address != null) result += """ip_address=${sanitize(ip_address)}"""
    if (guid != null) result += """guid=$guid"""
    return result.joinToString(prefix = "HdfsWrap{", separator = ", ", postfix = "}")
  }

  fun copy(
    timestamp: Long? = this.timestamp,
    request_type: Int? = this.request_type,
    gpb: ByteString? = this.gpb,
    ip_address: String? = this.ip_address,
    guid: ByteString? = this.guid,
    unknownFields: ByteString = this.unknownFields
  ): HdfsWrap = HdfsWrap(timestamp, request_type, gpb, ip_address, guid, unknownFields)

  class Builder : Message.Builder<HdfsWrap, Builder>() {
    @JvmField
    var timestamp: Long? = null

    @JvmField
    var request_type: Int? = null

    @JvmField
    var gpb: ByteString? = null

    @JvmField
    var ip_address: String? = null

    @JvmField
    var guid: ByteString? = null

    override fun build(): HdfsWrap = HdfsWrap(
      timestamp = timestamp,
      request_type = request_type,
      gpb = gpb,
      ip_address = ip_address,
      guid = guid,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HdfsWrap> = object : ProtoAdapter<HdfsWrap>(
      FieldEncoding.LENGTH_DELIMITED, 
      HdfsWrap::class, 
      "type.googleapis.com/com.avast.analytics.payload.bcu.HdfsWrap", 
      Syntax.PROTO_2, 
      null
    ) {
      // A timestamp of 1000 costs 3 bytes (a tag plus a 2-byte varint). A BYTES field costs its
      // tag, a length varint and its content, so a 16-byte guid takes 18 bytes. An empty but
      // non-null gpb still costs 2 bytes.
      override fun encodedSize(value: HdfsWrap): Int = 
        ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp) +
        ProtoAdapter.INT32.encodedSizeWithTag(2, value.request_type) +
        ProtoAdapter.BYTES.encodedSizeWithTag(3, value.gpb) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.ip_address) +
        ProtoAdapter.BYTES.encodedSizeWithTag(5, value.guid) +
        value.unknownFields.size

      // Writes the fields in the order that encodedSize counts them, skipping nulls, then appends
      // the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: HdfsWrap) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.request_type)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.gpb)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ip_address)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.guid)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HdfsWrap {
        var timestamp: Long? = null
        var request_type: Int? = null
        var gpb: ByteString? = null
        var ip_address: String? = null
        var guid: ByteString? = null
        // Each tag overwrites its local, so if a tag repeats, the last value wins. Tags outside 1
        // to 5 are read as unknown and returned by forEachTag, so re-encoding keeps them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            2 -> request_type = ProtoAdapter.INT32.decode(reader)
            3 -> gpb = ProtoAdapter.BYTES.decode(reader)
            4 -> ip_address = ProtoAdapter.STRING.decode(reader)
            5 -> guid = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HdfsWrap(
          timestamp = timestamp,
          request_type = request_type,
          gpb = gpb,
          ip_address = ip_address,
          guid = guid,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so ip_address and guid pass through untouched. Only the
      // unknown bytes are dropped.
      override fun redact(value: HdfsWrap): HdfsWrap = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
