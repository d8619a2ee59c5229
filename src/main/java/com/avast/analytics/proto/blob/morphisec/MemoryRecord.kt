/*
 * Pairs a memory address with the bytes found there, and converts the pair to and from protobuf
 * bytes using the Wire library. The address is an unsigned 64-bit field held in a signed Long, and
 * the contents are an immutable ByteString. Instances never change: edits go through copy, or
 * newBuilder followed by build. ADAPTER is the single place that reads, writes, sizes and redacts
 * the record, and it keeps unfamiliar tags as raw unknownFields.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class MemoryRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val address: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val value: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MemoryRecord, MemoryRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.address = address
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (address != other.address) return false
    // ByteString compares contents, not identity, so two records read from separate buffers with
    // the same bytes are equal.
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (address?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (address != null) result += """address=$address"""
    if (value != null) result += """value=$value"""
    return result.joinToString(prefix = "MemoryRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    address: Long? = this.address,
    value: ByteString? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): MemoryRecord = MemoryRecord(address, value, unknownFields)

  class Builder : Message.Builder<MemoryRecord, Builder>() {
    @JvmField
    var address: Long? = null

    @JvmField
    var value: ByteString? = null

    override fun build(): MemoryRecord {
      return MemoryRecord(
        address = address,
        value = value,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MemoryRecord> = object : ProtoAdapter<MemoryRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      MemoryRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.MemoryRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: MemoryRecord): Int {
        var size = value.unknownFields.size
        // Addresses are varints, so their size grows with magnitude. Address 0x1000 takes one tag
        // byte plus two value bytes, while any address with the top bit set takes ten.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.address)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MemoryRecord) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.address)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MemoryRecord {
        var address: Long? = null
        var value: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> address = ProtoAdapter.UINT64.decode(reader)
            // BYTES reads the length prefix and then exactly that many bytes. A field that is
            // present but has zero length yields a non-null ByteString, whereas an absent tag
            // leaves value null.
            2 -> value = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MemoryRecord(
          address = address,
          value = value,
          unknownFields = unknownFields
        )
      }

      // The address and contents survive redaction unchanged; only the unknown bytes are dropped.
      // The memory contents therefore still appear in redacted output.
      override fun redact(value: MemoryRecord): MemoryRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
