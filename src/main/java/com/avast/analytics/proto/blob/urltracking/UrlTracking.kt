/*
 * Holds a process name and a URL as an immutable proto2 message, and converts it to and from
 * protobuf bytes through the shared ADAPTER. Builder gives a mutable way to fill fields before
 * build(), while newBuilder() and copy() start from an existing instance. decode keeps tags it
 * does not recognise as unknownFields, and encode writes them back, so unrecognised data survives
 * a read and rewrite. Both fields are optional, and null means the field was absent on the wire.
 */
package com.avast.analytics.proto.blob.urltracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UrlTracking(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val process_name: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlTracking, UrlTracking.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on the untouched builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.process_name = process_name
    builder.url = url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlTracking) return false
    // Two messages that differ only in unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (process_name != other.process_name) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed yet. If the real hash happens to be
    // 0, it is worked out again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (process_name?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the text, so an empty message prints as UrlTracking{}, and
    // sanitize escapes the string values.
    if (process_name != null) result += "process_name=${sanitize(process_name)}"
    if (url != null) result += "url=${sanitize(url)}"
    return result.joinToString(prefix = "UrlTracking{", separator = ", ", postfix = "}")
  }

  fun copy(
    process_name: String? = this.process_name,
    url: String? = this.url,
    unknownFields: ByteString = this.unknownFields
  ): UrlTracking = UrlTracking(process_name, url, unknownFields)

  class Builder : Message.Builder<UrlTracking, Builder>() {
    @JvmField
    var process_name: String? = null

    @JvmField
    var url: String? = null

    /**
     * Build the {@link UrlTracking}.
     */
    override fun build(): UrlTracking = UrlTracking(
        process_name = process_name,
        url = url,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlTracking> = object : ProtoAdapter<UrlTracking>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlTracking::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.urltracking.UrlTracking", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds nothing. For example, a process_name of "abc" adds 5 bytes: 1 key byte
      // for tag 1, 1 length byte and 3 data bytes.
      override fun encodedSize(value: UrlTracking): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UrlTracking) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        // Unknown bytes are written after the known fields, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlTracking {
        var process_name: String? = null
        var url: String? = null
        // forEachTag reads until the message ends and returns the bytes of every unhandled tag. If
        // a tag appears more than once, its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> process_name = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlTracking(
          process_name = process_name,
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, and both fields are kept as they are.
      override fun redact(value: UrlTracking): UrlTracking = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
