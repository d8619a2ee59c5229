/*
 * Defines a protobuf message with one optional string field and its Wire adapter, which turns it
 * into bytes and back. Decoding collects tag 1 into the field and keeps every other tag as raw
 * unknown-field bytes. Encoding writes those bytes back out, so fields this code does not know
 * about survive a round trip. The builder, copy and redact paths all rebuild the message through
 * the constructor.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class WebMeta(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ga_cid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebMeta, WebMeta.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the field value and the unknown-field bytes, so calling build() on it
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ga_cid = ga_cid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebMeta) return false
    if (unknownFields != other.unknownFields) return false
    if (ga_cid != other.ga_cid) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so a message whose real hash is 0 recomputes it
    // on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null contributes 0, so with unknown-field hash h and no value the result is h*37.
      result = result * 37 + (ga_cid?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out, so an empty message prints as WebMeta{}.
    if (ga_cid != null) result += """ga_cid=${sanitize(ga_cid)}"""
    return result.joinToString(prefix = "WebMeta{", separator = ", ", postfix = "}")
  }

  fun copy(ga_cid: String? = this.ga_cid, unknownFields: ByteString = this.unknownFields):
      WebMeta = WebMeta(ga_cid, unknownFields)

  class Builder : Message.Builder<WebMeta, Builder>() {
    @JvmField
    var ga_cid: String? = null

    override fun build(): WebMeta = WebMeta(
      ga_cid = ga_cid,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<WebMeta> = object : ProtoAdapter<WebMeta>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebMeta::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.WebMeta", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: WebMeta): Int {
        // The total is the raw unknown bytes plus tag, length prefix and UTF-8 bytes for the
        // string; a null value adds nothing.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ga_cid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WebMeta) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ga_cid)
        // Unknown fields go after the known field, exactly as they were captured during decode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebMeta {
        var ga_cid: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last occurrence wins.
            1 -> ga_cid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebMeta(
          ga_cid = ga_cid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed; the string field is kept unchanged.
      override fun redact(value: WebMeta): WebMeta = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
