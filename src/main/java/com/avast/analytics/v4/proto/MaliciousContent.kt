/*
 * Holds one optional url string as a proto2 message and converts it to and from protobuf bytes
 * through the ADAPTER in the companion object. Decoding keeps tag 1 as url and gathers every other
 * tag into unknownFields. Encoding writes those kept bytes back after the url, so fields this
 * class does not know survive a decode and encode round trip. newBuilder, Builder.build and copy
 * move the same two values, and equals, hashCode and toString read both of them.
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
import kotlin.jvm.JvmField
import okio.ByteString

class MaliciousContent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MaliciousContent, MaliciousContent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(url: String? = this.url, unknownFields: ByteString = this.unknownFields): MaliciousContent
      = MaliciousContent(url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MaliciousContent) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose
    // hash really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode() * 37 + (url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null url is left out entirely, so a message with no url prints as MaliciousContent{}, and
    // sanitize escapes the value before it is printed.
    if (url != null) result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "MaliciousContent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MaliciousContent, Builder>() {
    @JvmField
    var url: String? = null

    override fun build(): MaliciousContent = MaliciousContent(
      url = url,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MaliciousContent> = object : ProtoAdapter<MaliciousContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MaliciousContent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MaliciousContent", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: MaliciousContent): Int = 
        STRING.encodedSizeWithTag(1, value.url) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: MaliciousContent) {
        // When url is null, encodeWithTag writes nothing and encodedSizeWithTag counts zero, so
        // the two methods agree and an absent url costs no bytes.
        STRING.encodeWithTag(writer, 1, value.url)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MaliciousContent {
        var url: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 assignment overwrites url, so if the field appears twice the last value
            // read wins.
            1 -> url = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MaliciousContent(
          url = url,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps url as it is and drops only the unknown field bytes.
      override fun redact(`value`: MaliciousContent): MaliciousContent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
