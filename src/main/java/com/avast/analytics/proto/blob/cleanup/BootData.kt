/*
 * Defines an immutable proto2 message holding one optional 64-bit duration, along with the Wire
 * adapter that writes it as field 1 and reads it back. On decode, any tags the message doesn't
 * know are kept as raw bytes in unknownFields. On encode, those bytes are written after field 1,
 * so a decode/encode round trip keeps them. newBuilder, Builder.build and copy all move the same
 * two values, duration and unknownFields, between the immutable message and a mutable builder.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class BootData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val duration: kotlin.Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BootData, BootData.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the same duration and preserved bytes, so calling build() on it without
   * changes yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Preserved unknown bytes count toward equality, so two messages with the same duration but
   * different unknown fields are not equal.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (other === this) return true
    if (other !is BootData) return false
    if (unknownFields != other.unknownFields) return false
    if (duration != other.duration) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means "not computed yet". It is
    // the unknownFields hash times 37, plus the duration hash, or plus 0 when duration is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (duration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): kotlin.String {
    val result = mutableListOf<kotlin.String>()
    // A null duration is omitted, so an empty message prints as BootData{}.
    if (duration != null) result += """duration=$duration"""
    return result.joinToString(prefix = "BootData{", separator = ", ", postfix = "}")
  }

  fun copy(
    duration: kotlin.Long? = this.duration,
    unknownFields: ByteString = this.unknownFields
  ): BootData = BootData(duration, unknownFields)

  class Builder : Message.Builder<BootData, Builder>() {
    @JvmField
    var duration: kotlin.Long? = null

    public override fun build(): BootData = BootData(
      duration = duration,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: kotlin.Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<BootData> = object : ProtoAdapter<BootData>(
      FieldEncoding.LENGTH_DELIMITED, 
      BootData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.BootData", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null duration adds 0 bytes, so a message with no duration and no unknown fields has an
      // encoded size of 0.
      public override fun encodedSize(`value`: BootData): kotlin.Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BootData) {
        // Field 1 goes first and the raw unknown bytes follow; nothing is written for a null
        // duration.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BootData {
        var duration: kotlin.Long? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField. If tag 1 appears more than once, the last value read is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> duration = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BootData(
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; duration is kept as it is.
      public override fun redact(`value`: BootData): BootData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
