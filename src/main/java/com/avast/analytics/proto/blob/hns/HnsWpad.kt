/*
 * Defines an immutable proto2 message holding three optional strings, together with the Wire
 * adapter that reads and writes it as protobuf bytes. Decoding collects tags 1 to 3 into locals
 * and passes them, along with any unrecognised bytes, to the constructor. Encoding writes the same
 * tags in order and appends those bytes, so unknown data survives a round trip. newBuilder,
 * Builder.build and copy all create messages through the constructor.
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
import okio.ByteString
import kotlin.jvm.JvmField

class HnsWpad(
  type: String? = null,
  url: String? = null,
  content: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsWpad, HnsWpad.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val type: String? = type

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = url

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val content: String? = content

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.url = url
    builder.content = content
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, matching their use in hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsWpad) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (url != other.url) return false
    if (content != other.content) return false
    return true
  }

  /**
   * Cached on first use, with 0 meaning not computed yet. Each string's hash is folded in with a
   * factor of 37, and null counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (content?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Unset strings are left out. For example, a message with only url "a" set prints
   * HnsWpad{url=a}. Every value passes through sanitize, and unknown bytes never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=${sanitize(type)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (content != null) result += """content=${sanitize(content)}"""
    return result.joinToString(prefix = "HnsWpad{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: String? = this.type,
    url: String? = this.url,
    content: String? = this.content,
    unknownFields: ByteString = this.unknownFields
  ): HnsWpad = HnsWpad(type, url, content, unknownFields)

  class Builder : Message.Builder<HnsWpad, Builder>() {
    @JvmField
    var type: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var content: String? = null

    override fun build(): HnsWpad = HnsWpad(
      type = type,
      url = url,
      content = content,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsWpad> = object : ProtoAdapter<HnsWpad>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsWpad::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsWpad", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the byte count encode produces. A null string adds nothing, while an empty
      // string still costs two bytes: its tag and a zero length.
      override fun encodedSize(value: HnsWpad): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HnsWpad) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag overwrites the earlier value, so the last one wins. Any other tag is kept
      // through readUnknownField and ends up in unknownFields.
      override fun decode(reader: ProtoReader): HnsWpad {
        var type: String? = null
        var url: String? = null
        var content: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsWpad(
          type = type,
          url = url,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes. type, url and content are kept as they are.
      override fun redact(value: HnsWpad): HnsWpad = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
