/*
 * Holds three optional protobuf fields (an INT64 at tag 1, a STRING at tag 2 and an INT64 at tag
 * 3) as an immutable Wire message, and converts it to and from the proto2 wire format. The
 * companion ADAPTER does the byte work. decode fills local variables tag by tag and then builds
 * the message. encode and encodedSize walk the same fields in tag order. Tags it does not
 * recognise are carried through as unknownFields, so decoding and then re-encoding keeps them.
 * Builder and copy are two ways to derive a changed instance, and newBuilder copies every field,
 * unknown bytes included, into a fresh Builder.
 */
package com.avast.analytics.payload.dod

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

class ScreenshotMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val render_time: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val result_url_source: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val delay: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScreenshotMetadata, ScreenshotMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.renderTime = render_time
    builder.resultUrlSource = result_url_source
    builder.delay = delay
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two messages with the same known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScreenshotMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (render_time != other.render_time) return false
    if (result_url_source != other.result_url_source) return false
    if (delay != other.delay) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash works out to exactly 0 recomputes it on every call. Null fields add 0
   * through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + render_time.hashCode()
      result = result * 37 + result_url_source.hashCode()
      result = result * 37 + delay.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an empty message prints ScreenshotMetadata{}; the string field
   * goes through sanitize before printing.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (render_time != null) result += """render_time=$render_time"""
    if (result_url_source != null) result += """result_url_source=${sanitize(result_url_source)}"""
    if (delay != null) result += """delay=$delay"""
    return result.joinToString(prefix = "ScreenshotMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    render_time: Long? = this.render_time,
    result_url_source: String? = this.result_url_source,
    delay: Long? = this.delay,
    unknownFields: ByteString = this.unknownFields
  ): ScreenshotMetadata = ScreenshotMetadata(render_time, result_url_source, delay, unknownFields)

  class Builder : Message.Builder<ScreenshotMetadata, Builder>() {
    @JvmField
    var renderTime: Long? = null

    @JvmField
    var resultUrlSource: String? = null

    @JvmField
    var delay: Long? = null

    override fun build(): ScreenshotMetadata = ScreenshotMetadata(
        render_time = renderTime,
        result_url_source = resultUrlSource,
        delay = delay,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScreenshotMetadata> = object : ProtoAdapter<ScreenshotMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScreenshotMetadata::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.ScreenshotMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must add up exactly what encode writes, and each encodedSizeWithTag gives 0 for a
      // null field. Example: render_time = 5 on its own costs one key byte plus one varint byte, 2
      // in all. A negative delay costs 1 + 10, because INT64 varints of negative numbers take ten
      // bytes.
      override fun encodedSize(value: ScreenshotMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.render_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_url_source)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.delay)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ScreenshotMetadata) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.render_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_url_source)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.delay)
        // Unknown bytes are appended after the known fields exactly as they were read, and they
        // already include their own tags.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ScreenshotMetadata {
        var renderTime: Long? = null
        var resultUrlSource: String? = null
        var delay: Long? = null
        // forEachTag loops over every field and returns the bytes of those passed to
        // readUnknownField; a tag seen twice keeps the last value decoded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> renderTime = ProtoAdapter.INT64.decode(reader)
            2 -> resultUrlSource = ProtoAdapter.STRING.decode(reader)
            3 -> delay = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScreenshotMetadata(
          render_time = renderTime,
          result_url_source = resultUrlSource,
          delay = delay,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all three known fields are kept as they are.
      override fun redact(`value`: ScreenshotMetadata): ScreenshotMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
