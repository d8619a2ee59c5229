/*
 * Pairs a file path and its path kind with a hash value and its hash kind, as an immutable proto2
 * Wire message whose four fields are optional and null when absent. The companion ADAPTER writes
 * the fields in tag order followed by retained unknown-field bytes, reads them back, and reports
 * an encoded size that must match what encode writes. Two of the fields are enums. On decode, an
 * enum number the enum does not define is kept as an unknown field rather than failing, so it
 * still round-trips. Builder, newBuilder and copy produce modified copies.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PathHashRecord(
  path_type: PathType? = null,
  path: String? = null,
  hash_type: HashType? = null,
  hash: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PathHashRecord, PathHashRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * A number that PathType does not define leaves this null and is kept in unknownFields instead.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathType#ADAPTER"
  )
  @JvmField
  val path_type: PathType? = path_type

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val path: String? = path

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.morphisec.HashType#ADAPTER"
  )
  @JvmField
  val hash_type: HashType? = hash_type

  /**
   * Raw hash bytes held in an immutable ByteString, whose equals and hashCode go by content.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val hash: ByteString? = hash

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.path_type = path_type
    builder.path = path
    builder.hash_type = hash_type
    builder.hash = hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Because unknownFields is compared, two decoded records can both have hash_type null yet differ
   * if one carried an undefined hash number under tag 3.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PathHashRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (path_type != other.path_type) return false
    if (path != other.path) return false
    if (hash_type != other.hash_type) return false
    if (hash != other.hash) return false
    return true
  }

  /**
   * Computed once and cached in the Message hashCode property; a result that truly equals 0 is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (path_type?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (hash_type?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are omitted; path goes through Internal.sanitize, and hash prints through
   * ByteString's own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (path_type != null) result += """path_type=$path_type"""
    if (path != null) result += """path=${sanitize(path)}"""
    if (hash_type != null) result += """hash_type=$hash_type"""
    if (hash != null) result += """hash=$hash"""
    return result.joinToString(prefix = "PathHashRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    path_type: PathType? = this.path_type,
    path: String? = this.path,
    hash_type: HashType? = this.hash_type,
    hash: ByteString? = this.hash,
    unknownFields: ByteString = this.unknownFields
  ): PathHashRecord = PathHashRecord(path_type, path, hash_type, hash, unknownFields)

  class Builder : Message.Builder<PathHashRecord, Builder>() {
    @JvmField
    var path_type: PathType? = null

    @JvmField
    var path: String? = null

    @JvmField
    var hash_type: HashType? = null

    @JvmField
    var hash: ByteString? = null

    override fun build(): PathHashRecord = PathHashRecord(
      path_type = path_type,
      path = path,
      hash_type = hash_type,
      hash = hash,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PathHashRecord> = object : ProtoAdapter<PathHashRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      PathHashRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.PathHashRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes; null fields contribute 0 bytes because the WithTag helpers
      // skip them.
      override fun encodedSize(value: PathHashRecord): Int {
        var size = value.unknownFields.size
        size += PathType.ADAPTER.encodedSizeWithTag(1, value.path_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
        size += HashType.ADAPTER.encodedSizeWithTag(3, value.hash_type)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.hash)
        return size
      }

      // Unknown bytes go last, which also writes back any undefined enum numbers caught during
      // decode.
      override fun encode(writer: ProtoWriter, value: PathHashRecord) {
        PathType.ADAPTER.encodeWithTag(writer, 1, value.path_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
        HashType.ADAPTER.encodeWithTag(writer, 3, value.hash_type)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PathHashRecord {
        var path_type: PathType? = null
        var path: String? = null
        var hash_type: HashType? = null
        var hash: ByteString? = null
        // Collects every tag until the message ends; a repeated tag overwrites the earlier value,
        // and the bytes added as unknown fields become the record's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An undefined varint makes the enum adapter throw EnumConstantNotFoundException;
            // re-adding the number as a VARINT unknown field keeps decoding going, so tag 1 with
            // value 99 yields path_type null plus unknown bytes holding tag 1 and 99.
            1 -> try {
                path_type = PathType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            2 -> path = ProtoAdapter.STRING.decode(reader)
            // The same fallback applies to hash_type under tag 3.
            3 -> try {
                hash_type = HashType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            4 -> hash = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PathHashRecord(
          path_type = path_type,
          path = path,
          hash_type = hash_type,
          hash = hash,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; path and hash are copied unchanged.
      override fun redact(value: PathHashRecord): PathHashRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
