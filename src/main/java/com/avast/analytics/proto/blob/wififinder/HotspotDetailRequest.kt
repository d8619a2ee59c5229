/*
 * Carries a request for one hotspot's details as a proto2 message with two optional fields, a guid
 * held as raw bytes and a hotspot id string. The companion ADAPTER converts it to and from wire
 * bytes, and newBuilder and copy derive modified instances. Unrecognised tags survive decode and
 * encode through unknownFields.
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
import okio.ByteString

/**
 * Request for the details of a hotspot.
 */
public class HotspotDetailRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val guid: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val hotspotId: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HotspotDetailRequest, HotspotDetailRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so building the untouched builder yields an equal
   * request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.hotspot_id = hotspotId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The second parameter is named hotspot_id, not hotspotId, which matters for named-argument
   * callers.
   */
  public fun copy(
    guid: ByteString? = this.guid,
    hotspot_id: String? = this.hotspotId,
    unknownFields: ByteString = this.unknownFields
  ): HotspotDetailRequest = HotspotDetailRequest(guid, hotspot_id, unknownFields)

  /**
   * guid is compared by byte content through ByteString equality, and differing unknown bytes make
   * two requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HotspotDetailRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (hotspotId != other.hotspotId) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed. The multiplier is 37
   * per field, and a null field contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (hotspotId?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * hotspotId passes through Wire's sanitize before printing, while guid uses ByteString's own
   * toString. Null fields are left out, so an empty request prints HotspotDetailRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=$guid"""
    if (hotspotId != null) result += """hotspotId=${sanitize(hotspotId)}"""
    return result.joinToString(prefix = "HotspotDetailRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<HotspotDetailRequest, Builder>() {
    @JvmField
    public var guid: ByteString? = null

    @JvmField
    public var hotspot_id: String? = null

    /**
     * Unset fields stay null, and the unknown bytes come from whatever the builder collected.
     */
    public override fun build(): HotspotDetailRequest = HotspotDetailRequest(
      guid,
      hotspot_id,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HotspotDetailRequest> = object : ProtoAdapter<HotspotDetailRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      HotspotDetailRequest::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.HotspotDetailRequest", 
      Syntax.PROTO_2, 
      null) {
      // A null guid or hotspotId adds no bytes, so this total must match what encode writes.
      override fun encodedSize(value: HotspotDetailRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hotspotId)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HotspotDetailRequest) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hotspotId)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag keeps its last value, and tags other than 1 and 2 are kept as raw unknown
      // bytes.
      override fun decode(reader: ProtoReader): HotspotDetailRequest {
        var guid: ByteString? = null
        var hotspot_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.BYTES.decode(reader)
            2 -> hotspot_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HotspotDetailRequest(
          guid = guid,
          hotspotId = hotspot_id,
          unknownFields = unknownFields
        )
      }

      // Clears only unknown bytes, and both guid and hotspotId remain as they were.
      override fun redact(value: HotspotDetailRequest): HotspotDetailRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
