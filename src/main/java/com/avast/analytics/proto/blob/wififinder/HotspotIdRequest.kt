/*
 * Holds a request that names a hotspot by up to three optional values, a byte guid and the strings
 * ssid and bssid, as an immutable Wire proto2 message. The companion ADAPTER decodes bytes tag by
 * tag into locals and encodes them back in tag order, keeping unrecognised tags as raw bytes
 * appended at the end. copy, Builder and newBuilder rebuild instances, while equals, hashCode and
 * toString read the same three fields, so a new field must be added to each.
 */
package com.avast.analytics.proto.blob.wififinder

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
 * All three fields default to null, meaning not sent; unknownFields carries unrecognised tags so
 * they are written back on encode.
 */
class HotspotIdRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val guid: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ssid: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val bssid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HotspotIdRequest, HotspotIdRequest.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin source but still reachable from Java; the builder is seeded with all three
   * values and the unknown bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.ssid = ssid
    builder.bssid = bssid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    guid: ByteString? = this.guid,
    ssid: String? = this.ssid,
    bssid: String? = this.bssid,
    unknownFields: ByteString = this.unknownFields
  ): HotspotIdRequest = HotspotIdRequest(guid, ssid, bssid, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HotspotIdRequest) return false
    // Unknown bytes are compared first, so requests that differ only in unrecognised tags are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (ssid != other.ssid) return false
    if (bssid != other.bssid) return false
    return true
  }

  /**
   * Cached in the inherited field with 0 meaning not computed; with unknown hash h, guid null,
   * ssid hash s and bssid null the result is ((h*37 + 0)*37 + s)*37 + 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (ssid?.hashCode() ?: 0)
      result = result * 37 + (bssid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * ssid and bssid go through Wire's sanitize helper before joining, while guid uses ByteString's
   * own text; null fields are omitted, so an empty request prints HotspotIdRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=$guid"""
    if (ssid != null) result += """ssid=${sanitize(ssid)}"""
    if (bssid != null) result += """bssid=${sanitize(bssid)}"""
    return result.joinToString(prefix = "HotspotIdRequest{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<HotspotIdRequest, Builder>() {
    @JvmField
    var guid: ByteString? = null

    @JvmField
    var ssid: String? = null

    @JvmField
    var bssid: String? = null

    override fun build(): HotspotIdRequest = HotspotIdRequest(guid, ssid, bssid,
        buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<HotspotIdRequest> = object : ProtoAdapter<HotspotIdRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      HotspotIdRequest::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.HotspotIdRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0, and a string adds a key byte, a varint length and its UTF-8 bytes, so
      // ssid "ab" adds 4 bytes.
      override fun encodedSize(value: HotspotIdRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ssid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bssid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HotspotIdRequest) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ssid)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bssid)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HotspotIdRequest {
        var guid: ByteString? = null
        var ssid: String? = null
        var bssid: String? = null
        // A repeated tag overwrites its local so the last value wins; other tags are recorded and
        // handed back by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.BYTES.decode(reader)
            2 -> ssid = ProtoAdapter.STRING.decode(reader)
            3 -> bssid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HotspotIdRequest(
          guid = guid,
          ssid = ssid,
          bssid = bssid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; guid, ssid and bssid are kept as they are.
      override fun redact(value: HotspotIdRequest): HotspotIdRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
