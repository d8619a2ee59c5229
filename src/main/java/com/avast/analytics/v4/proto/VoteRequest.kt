/*
 * Holds one vote as an immutable proto2 message with an optional url string (tag 1) and an
 * optional rating int (tag 2), and keeps any unrecognized fields as raw bytes. All binary
 * conversion goes through ADAPTER. Its decode reads fields tag by tag, its encode writes the known
 * fields in tag order and then appends the kept unknown bytes, and its encodedSize must add up
 * exactly the same pieces. To get a changed instance, use copy directly, or call newBuilder, set
 * fields and call build.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class VoteRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val rating: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VoteRequest, VoteRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.rating = rating
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    url: String? = this.url,
    rating: Int? = this.rating,
    unknownFields: ByteString = this.unknownFields,
  ): VoteRequest = VoteRequest(url, rating, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with the same url and rating but
   * different unrecognized fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VoteRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (rating != other.rating) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A null
    // field adds 0, so url null and rating null gives unknownFields.hashCode() * 37 * 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + rating.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The url passes through sanitize before printing. Null fields are left out, so an empty
    // message prints "VoteRequest{}".
    if (url != null) result += """url=${sanitize(url)}"""
    if (rating != null) result += """rating=$rating"""
    return result.joinToString(prefix = "VoteRequest{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<VoteRequest, Builder>() {
    @JvmField
    var url: String? = null

    @JvmField
    var rating: Int? = null

    override fun build(): VoteRequest = VoteRequest(
      url = url,
      rating = rating,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VoteRequest> = object : ProtoAdapter<VoteRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      VoteRequest::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.VoteRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode byte for byte. For example, url "ab" and rating 5 give 1+1+2 plus
      // 1+1, which is 6 bytes, plus the length of the unknown bytes.
      override fun encodedSize(value: VoteRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rating)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VoteRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rating)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VoteRequest {
        var url: String? = null
        var rating: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice in the input, the later value overwrites the earlier one.
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> rating = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VoteRequest(
          url = url,
          rating = rating,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped, so url and rating survive redaction unchanged.
      override fun redact(value: VoteRequest): VoteRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
