/*
 * Defines an immutable message carrying three optional unsigned 64-bit numbers (start_ts, end_ts
 * and duration), together with its Wire builder and protobuf adapter. ADAPTER.decode fills local
 * variables tag by tag and then constructs the message, and encode writes tags 1 to 3 followed by
 * any bytes it did not recognise. The builder and copy both go through the primary constructor. A
 * new field must therefore be added to the constructor, builder, copy, equals, hashCode, toString
 * and all three adapter methods together.
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class DataWindow(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val start_ts: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val end_ts: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val duration: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DataWindow, DataWindow.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes, so calling build() on an untouched builder
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.start_ts = start_ts
    builder.end_ts = end_ts
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataWindow) return false
    // Unknown bytes take part in equality, so two windows with identical numbers but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (start_ts != other.start_ts) return false
    if (end_ts != other.end_ts) return false
    if (duration != other.duration) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with zero meaning not yet computed, so a
    // hash that happens to be zero is recomputed on every call. With unknown-field hash u and
    // field hashes a, b and c, the result is ((u*37 + a)*37 + b)*37 + c, and null fields count as
    // 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start_ts?.hashCode() ?: 0)
      result = result * 37 + (end_ts?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a window with just start_ts 5 prints as
    // DataWindow{start_ts=5}.
    if (start_ts != null) result += """start_ts=$start_ts"""
    if (end_ts != null) result += """end_ts=$end_ts"""
    if (duration != null) result += """duration=$duration"""
    return """DataWindow{${result.joinToString(", ")}}"""
  }

  fun copy(
    start_ts: Long? = this.start_ts,
    end_ts: Long? = this.end_ts,
    duration: Long? = this.duration,
    unknownFields: ByteString = this.unknownFields
  ): DataWindow = DataWindow(start_ts, end_ts, duration, unknownFields)

  class Builder : Message.Builder<DataWindow, Builder>() {
    @JvmField
    var start_ts: Long? = null

    @JvmField
    var end_ts: Long? = null

    @JvmField
    var duration: Long? = null

    override fun build(): DataWindow = DataWindow(
      start_ts = start_ts,
      end_ts = end_ts,
      duration = duration,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataWindow> = object :
        ProtoAdapter<DataWindow>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataWindow::class, 
      "type.googleapis.com/com.avast.analytics.payload.redirkill.DataWindow", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DataWindow): Int {
        var size = value.unknownFields.size
        // Each field must use the same adapter and tag here as in encode, or the size reported
        // before writing will not match the bytes written.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.start_ts)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.end_ts)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.duration)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DataWindow) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.start_ts)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.end_ts)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DataWindow {
        var start_ts: Long? = null
        var end_ts: Long? = null
        var duration: Long? = null
        // Assignment overwrites, so if tag 1 appears twice the later value wins. Any other tag,
        // such as 4, is captured into the unknown bytes returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Kotlin Long is signed, so a UINT64 above Long.MAX_VALUE is held here as a negative
            // number.
            1 -> start_ts = ProtoAdapter.UINT64.decode(reader)
            2 -> end_ts = ProtoAdapter.UINT64.decode(reader)
            3 -> duration = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataWindow(
          start_ts = start_ts,
          end_ts = end_ts,
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only strips the unknown bytes and keeps all
      // three numbers.
      override fun redact(value: DataWindow): DataWindow = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
