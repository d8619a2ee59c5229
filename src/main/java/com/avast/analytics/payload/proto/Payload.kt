/*
 * Wraps a single optional byte string in a proto2 message and encodes it as tag 1 through the
 * companion ADAPTER. The Kotlin property is data_, while the declared protobuf name and the
 * Builder field are data; newBuilder, build and copy translate between them. Unrecognised tags are
 * kept as unknown bytes, take part in equals and hashCode, and are written back after tag 1.
 */
package com.avast.analytics.payload.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * data_ stays null when tag 1 is absent; an empty ByteString is a present but zero-length value
 * and is still written.
 */
class Payload(
  @field:WireField(
    tag = 1,
    declaredName = "data",
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val data_: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Payload, Payload.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data = data_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Payload) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * Cached in the base class slot, with 0 meaning not yet computed, so a true hash of 0 is simply
   * recomputed each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (data_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The bytes are printed with ByteString's own toString rather than sanitize.
   */
  override fun toString(): String {
    val result = ArrayList<String>()
    if (data_ != null) result += "data_=" + data_
    return result.joinToString(prefix = "Payload{", separator = ", ", postfix = "}")
  }

  fun copy(
    data_: ByteString? = this.data_,
    unknownFields: ByteString = this.unknownFields
  ): Payload = Payload(data_, unknownFields)

  /**
   * The field is named data to match the declared name; build() maps it onto data_.
   */
  class Builder : Message.Builder<Payload, Builder>() {
    @JvmField
    var data: ByteString? = null

    override fun build(): Payload = Payload(
        data_ = data,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Payload> = object : ProtoAdapter<Payload>(
        FieldEncoding.LENGTH_DELIMITED, 
        Payload::class, 
        "type.googleapis.com/com.avast.analytics.payload.proto.Payload", 
        Syntax.PROTO_2, 
        null
    ) {
      // Counts tag, length prefix and bytes, or nothing when data_ is null, plus the unknown bytes
      // as they are.
      override fun encodedSize(`value`: Payload): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Payload) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1 keeps only the last value read.
      override fun decode(reader: ProtoReader): Payload {
        var data_: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Payload(
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only unknown fields; the payload bytes remain.
      override fun redact(`value`: Payload): Payload = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
