/*
 * Holds one hash value together with the kind of hash it is, and converts the pair to and from
 * protobuf bytes through the Wire library. Both fields are optional and null when absent. Tags
 * this type does not know are kept as raw bytes in unknownFields, so decoding and then encoding
 * writes them back unchanged. The Builder is the mutable path to a new instance, newBuilder and
 * copy start from an existing one, and ADAPTER does all the reading, writing, sizing and
 * redaction.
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

class HashRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.morphisec.HashType#ADAPTER"
  )
  @JvmField
  val hash_type: HashType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val hash: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HashRecord, HashRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the raw unknown bytes, so building straight away yields a record
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hashType = hash_type
    builder.hash = hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HashRecord) return false
    // Unknown fields take part in equality, so two records with the same hash but different unread
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (hash_type != other.hash_type) return false
    if (hash != other.hash) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where zero means not yet computed. A
    // record whose hash really comes to zero is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hash_type?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hash_type != null) result += """hash_type=$hash_type"""
    if (hash != null) result += """hash=$hash"""
    return result.joinToString(prefix = "HashRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    hash_type: HashType? = this.hash_type,
    hash: ByteString? = this.hash,
    unknownFields: ByteString = this.unknownFields
  ): HashRecord = HashRecord(hash_type, hash, unknownFields)

  class Builder : Message.Builder<HashRecord, Builder>() {
    @JvmField
    var hashType: HashType? = null

    @JvmField
    var hash: ByteString? = null

    override fun build(): HashRecord {
      return HashRecord(
        hash_type = hashType,
        hash = hash,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HashRecord> = object : ProtoAdapter<HashRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      HashRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.HashRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must count exactly the bytes encode writes, because an enclosing message writes this
      // length in front of the record. A null field adds nothing.
      override fun encodedSize(value: HashRecord): Int {
        var size = value.unknownFields.size
        size += HashType.ADAPTER.encodedSizeWithTag(1, value.hash_type)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.hash)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HashRecord) {
        HashType.ADAPTER.encodeWithTag(writer, 1, value.hash_type)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hash)
        // The unknown bytes are written last, after the known tags, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HashRecord {
        var hashType: HashType? = null
        var hash: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no HashType constant, such as 7, is not dropped. It is stored as an
            // unknown varint under tag 1, so hash_type stays null but re-encoding still writes 7
            // back.
            1 -> try {
              hashType = HashType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> hash = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HashRecord(
          hash_type = hashType,
          hash = hash,
          unknownFields = unknownFields
        )
      }

      // Both known fields, including the hash bytes, are kept. Only the unknown bytes are dropped.
      override fun redact(value: HashRecord): HashRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
