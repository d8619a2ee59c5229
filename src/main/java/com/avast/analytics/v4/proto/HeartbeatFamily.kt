/*
 * Wraps one optional 32-bit client status under tag 1, together with any undeclared fields.
 * ADAPTER encodes and decodes the status as a protobuf INT32 varint, and Builder, newBuilder and
 * copy move the status and unknown bytes between mutable and immutable forms. Equality, hashing
 * and encoding all include the unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * This record contains only one field which indicates status of client.
 */
class HeartbeatFamily(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val client_status: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatFamily, HeartbeatFamily.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_status = client_status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal only when both the status and the raw unknown bytes match, so the same
   * status with different unknown tags compares unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartbeatFamily) return false
    if (unknownFields != other.unknownFields) return false
    if (client_status != other.client_status) return false
    return true
  }

  /**
   * Cached the same way as the envelope: with status 5 and an unknownFields hash u, the result is
   * u*37 + 5.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (client_status?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * A null status prints as HeartbeatFamily{}, and status 3 prints as
   * HeartbeatFamily{client_status=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_status != null) result += """client_status=$client_status"""
    return result.joinToString(prefix = "HeartbeatFamily{", separator = ", ", postfix = "}")
  }

  fun copy(
    client_status: Int? = this.client_status,
    unknownFields: ByteString = this.unknownFields
  ): HeartbeatFamily = HeartbeatFamily(client_status, unknownFields)

  class Builder : Message.Builder<HeartbeatFamily, Builder>() {
    @JvmField
    var client_status: Int? = null

    override fun build(): HeartbeatFamily {
      return HeartbeatFamily(
        client_status = client_status,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HeartbeatFamily> = object : ProtoAdapter<HeartbeatFamily>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartbeatFamily::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatFamily", 
      PROTO_2, 
      null
    ) {
      // A null status adds nothing. Status 1 adds two bytes, a tag byte plus a one-byte varint,
      // while a negative value takes a ten-byte INT32 varint plus the tag byte.
      override fun encodedSize(value: HeartbeatFamily): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.client_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HeartbeatFamily) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.client_status)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HeartbeatFamily {
        var client_status: Int? = null
        // A repeated tag 1 overwrites the earlier value, so the last status on the wire wins; all
        // other tags are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_status = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HeartbeatFamily(
          client_status = client_status,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; client_status is not marked for redaction and
      // survives.
      override fun redact(value: HeartbeatFamily): HeartbeatFamily = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
