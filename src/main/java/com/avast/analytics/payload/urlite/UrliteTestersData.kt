/*
 * Holds a Wire protocol-buffers message with an optional nested HitEvent and an optional ip
 * string, and converts it to and from the binary form. The companion ADAPTER does all the reading
 * and writing. decode fills locals tag by tag and then calls the constructor, while encode writes
 * the fields in tag order followed by the preserved unknown bytes. Because the message is
 * immutable, Builder and copy are the ways to get altered instances.
 */
package com.avast.analytics.payload.urlite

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

class UrliteTestersData(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.urlite.HitEvent#ADAPTER"
    )
    @JvmField
    val request_event: HitEvent? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ip: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UrliteTestersData, UrliteTestersData.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an untouched builder yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_event = request_event
    builder.ip = ip
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
      request_event: HitEvent? = this.request_event,
      ip: String? = this.ip,
      unknownFields: ByteString = this.unknownFields
  ): UrliteTestersData = UrliteTestersData(request_event, ip, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrliteTestersData) return false
    // Unknown bytes count toward equality, so two messages that differ only in fields this class
    // does not declare are unequal.
    if (unknownFields != other.unknownFields) return false
    if (request_event != other.request_event) return false
    if (ip != other.ip) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache field in the base class starts at 0 and is written once. The result is u*37*37 +
    // r*37 + i in wrapping Int arithmetic, where u, r and i are the hashes of unknownFields,
    // request_event and ip, and null counts as 0. A message whose hash works out to 0 is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request_event?.hashCode() ?: 0)
      result = result * 37 + (ip?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_event != null) result += """request_event=$request_event"""
    if (ip != null) result += """ip=${sanitize(ip)}"""
    return result.joinToString(prefix = "UrliteTestersData{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UrliteTestersData, Builder>() {
    @JvmField
    var request_event: HitEvent? = null

    @JvmField
    var ip: String? = null

    override fun build(): UrliteTestersData = UrliteTestersData(request_event, ip,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrliteTestersData> = object : ProtoAdapter<UrliteTestersData>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrliteTestersData::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlite.UrliteTestersData", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: UrliteTestersData): Int {
        var size = value.unknownFields.size
        size += HitEvent.ADAPTER.encodedSizeWithTag(1, value.request_event)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UrliteTestersData) {
        HitEvent.ADAPTER.encodeWithTag(writer, 1, value.request_event)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrliteTestersData {
        var request_event: HitEvent? = null
        var ip: String? = null
        // forEachTag returns the raw bytes of every tag passed to readUnknownField. A tag seen
        // twice keeps its last decoded value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_event = HitEvent.ADAPTER.decode(reader)
            2 -> ip = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrliteTestersData(
          request_event = request_event,
          ip = ip,
          unknownFields = unknownFields
        )
      }

      // The nested event is redacted through its own adapter, and the unknown bytes are dropped.
      override fun redact(value: UrliteTestersData): UrliteTestersData = value.copy(
        request_event = value.request_event?.let(HitEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
