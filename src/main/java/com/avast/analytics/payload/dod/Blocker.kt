/*
 * Holds one optional proto2 signed 64-bit value, block, under tag 1, using the sint64 zigzag
 * encoding. The companion ADAPTER writes and reads it and carries unrecognised tags through
 * unknownFields. Builder, newBuilder and copy convert between the immutable message and a mutable
 * form.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Blocker(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  @JvmField
  val block: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Blocker, Blocker.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.block = block
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(block: Long? = this.block, unknownFields: ByteString = this.unknownFields): Blocker =
      Blocker(block, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Blocker) return false
    if (unknownFields != other.unknownFields) return false
    if (block != other.block) return false
    return true
  }

  /**
   * Cached in super.hashCode, with 0 meaning not computed. A null block contributes 0, so its hash
   * is the unknownFields hash × 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result === 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (block?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Omitted when null, so an unset block prints as "Blocker{}" while 0 prints as
    // "Blocker{block=0}".
    if (block != null) result += """block=$block"""
    return result.joinToString(prefix = "Blocker{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Blocker, Builder>() {
    @JvmField
    var block: Long? = null

    override fun build(): Blocker = Blocker(
      block = block,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Blocker> = object : ProtoAdapter<Blocker>(
        FieldEncoding.LENGTH_DELIMITED, 
        Blocker::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.Blocker", 
        Syntax.PROTO_2, 
        null
    ) {
      // SINT64 zigzag-maps values before the varint, so small negatives stay short. -1 maps to 1
      // and 1 maps to 2, each one byte, giving 2 bytes with the tag. A null block adds 0.
      override fun encodedSize(value: Blocker): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.SINT64.encodedSizeWithTag(1, value.block)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Blocker) {
        ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.block)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 1 is decoded with the same zigzag mapping; other tags become unknown fields and a
      // repeated tag 1 keeps its last value.
      override fun decode(reader: ProtoReader): Blocker {
        var block: Long? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> block = ProtoAdapter.SINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Blocker(
          block = block,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // No field is marked redacted, so only the unknown fields are removed.
      override fun redact(value: Blocker): Blocker = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
