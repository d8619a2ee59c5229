/*
 * Timestamp is an immutable proto2 message with two optional fields, whole seconds as a 64-bit
 * integer and nanoseconds as a 32-bit integer, each null when absent. Changes go through the
 * Builder: newBuilder copies the current values out, and build creates a new instance. The
 * companion ADAPTER moves the message to and from the wire format with tags 1 and 2. Tags it does
 * not recognize are stored as raw bytes and written back out, so they survive a decode and
 * re-encode.
 */
package com.avast.analytics.payload.fpsolver_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class Timestamp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val seconds: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val nanos: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Timestamp, Timestamp.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both values and the unknown bytes, so calling build on an unchanged builder gives an
   * equal message while this one stays as it is.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.seconds = seconds
    builder.nanos = nanos
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    seconds: Long? = this.seconds,
    nanos: Int? = this.nanos,
    unknownFields: ByteString = this.unknownFields
  ): Timestamp = Timestamp(seconds, nanos, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Timestamp) return false
    // Unknown bytes take part in equality, so two messages with the same seconds and nanos are
    // unequal if they carry different unrecognized fields.
    if (unknownFields != other.unknownFields) return false
    if (seconds != other.seconds) return false
    if (nanos != other.nanos) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and zero means "not computed yet", so a hash that
    // truly works out to zero is recomputed on every call. For seconds=5, nanos=7 and an
    // unknown-field hash h, the result is (h*37+5)*37+7.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (seconds?.hashCode() ?: 0)
      result = result * 37 + (nanos?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Absent fields are left out, so seconds=5 with no nanos prints as Timestamp{seconds=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (seconds != null) result += """seconds=$seconds"""
    if (nanos != null) result += """nanos=$nanos"""
    return result.joinToString(prefix = "Timestamp{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Timestamp, Builder>() {
    @JvmField
    var seconds: Long? = null

    @JvmField
    var nanos: Int? = null

    override fun build(): Timestamp = Timestamp(
      seconds = seconds,
      nanos = nanos,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
      FieldEncoding.LENGTH_DELIMITED, 
      Timestamp::class, 
      "type.googleapis.com/com.avast.analytics.payload.fpsolver_metrics.Timestamp", 
      Syntax.PROTO_2, 
      null
    ) {
      // This total has to match what encode writes: each present field's tag and varint, plus the
      // raw unknown bytes.
      override fun encodedSize(`value`: Timestamp): Int = INT64.encodedSizeWithTag(1, value.seconds) +
          INT32.encodedSizeWithTag(2, value.nanos) + value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Timestamp) {
        INT64.encodeWithTag(writer, 1, value.seconds)
        INT32.encodeWithTag(writer, 2, value.nanos)
        // Unknown bytes go after the known fields, so content read from a newer schema is passed
        // on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Timestamp {
        var seconds: Long? = null
        var nanos: Int? = null
        // If a tag appears more than once, the later value overwrites the earlier one; other tags
        // are gathered into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seconds = INT64.decode(reader)
            2 -> nanos = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Timestamp(
          seconds = seconds,
          nanos = nanos,
          unknownFields = unknownFields
        )
      }

      // Both numbers are kept, and only the unrecognized bytes are dropped.
      override fun redact(`value`: Timestamp): Timestamp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
