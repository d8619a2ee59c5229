/*
 * Usage is an immutable proto2 message holding an optional byte hash and two optional int64 opened
 * and closed timestamps, and its companion ADAPTER encodes and decodes it. Unrecognised tags read
 * during decode are kept as unknown fields and written back after the known fields on encode.
 * Builder and copy create changed instances, and equals and hashCode take the unknown bytes into
 * account as well as the three fields.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

class Usage(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val hash: ByteString? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val opened_timestamp: Long? = null,
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val closed_timestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Usage, Usage.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers the fields and the unknown bytes into a Builder, so a round trip through build()
   * yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hash = hash
    builder.openedTimestamp = opened_timestamp
    builder.closedTimestamp = closed_timestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    hash: ByteString? = this.hash,
    opened_timestamp: Long? = this.opened_timestamp,
    closed_timestamp: Long? = this.closed_timestamp,
    unknownFields: ByteString = this.unknownFields
  ): Usage = Usage(hash, opened_timestamp, closed_timestamp, unknownFields)

  override fun equals(other: kotlin.Any?): Boolean {
    if (other === this) return true
    if (other !is Usage) return false
    // A difference in retained unknown bytes alone makes two messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (hash != other.hash) return false
    if (opened_timestamp != other.opened_timestamp) return false
    if (closed_timestamp != other.closed_timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 stands for "not yet computed", so a hash that truly comes out as 0 is
    // recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hash?.hashCode() ?: 0)
      result = result * 37 + (opened_timestamp?.hashCode() ?: 0)
      result = result * 37 + (closed_timestamp?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are left out; a message with only closed_timestamp = 5 prints as
    // Usage{closed_timestamp=5}.
    val result = mutableListOf<String>()
    if (hash != null) result += """hash=$hash"""
    if (opened_timestamp != null) result += """opened_timestamp=$opened_timestamp"""
    if (closed_timestamp != null) result += """closed_timestamp=$closed_timestamp"""
    return result.joinToString(prefix = "Usage{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Usage, Builder>() {
    var hash: ByteString? = null

    var openedTimestamp: Long? = null

    var closedTimestamp: Long? = null

    override fun build(): Usage = Usage(
      hash = hash,
      opened_timestamp = openedTimestamp,
      closed_timestamp = closedTimestamp,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Usage> = object : ProtoAdapter<Usage>(
      FieldEncoding.LENGTH_DELIMITED, 
      Usage::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.Usage", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds nothing. INT64 is a varint, so opened_timestamp = 300 takes a one-byte
      // key plus two bytes, while a negative value takes ten bytes plus the key; a 32-byte hash
      // takes a key, a one-byte length and 32 bytes, 34 in all.
      override fun encodedSize(`value`: Usage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.hash)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.opened_timestamp)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.closed_timestamp)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Usage) {
        // Fields are written in tag order, followed by the unknown bytes, which matches the sum
        // computed in encodedSize.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.hash)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.opened_timestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.closed_timestamp)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Usage {
        var hash: ByteString? = null
        var opened_timestamp: Long? = null
        var closed_timestamp: Long? = null
        // Tags that are absent leave their variables null. A tag seen twice keeps its last value,
        // and any other tag goes into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hash = ProtoAdapter.BYTES.decode(reader)
            2 -> opened_timestamp = ProtoAdapter.INT64.decode(reader)
            3 -> closed_timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Usage(
          hash = hash,
          opened_timestamp = opened_timestamp,
          closed_timestamp = closed_timestamp,
          unknownFields = unknownFields
        )
      }

      // The redacted copy keeps the hash and both timestamps and clears only the unknown bytes.
      override fun redact(`value`: Usage): Usage = value.copy(
        hash = value.hash,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
