/*
 * Holds an origin kind and an integer hash as an immutable proto2 message with its own Wire
 * ADAPTER. Decoding collects tags into local variables and constructs one Origin. Encoding writes
 * tag 1, then tag 2, then any preserved unknown bytes, so unrecognized fields survive a round
 * trip. newBuilder and copy both carry the unknown bytes along, and both equality and the cached
 * hash include them.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Origin(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.clickstream.OriginType#ADAPTER"
  )
  @JvmField
  val origin: OriginType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val hash: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Origin, Origin.Builder>(ADAPTER, unknownFields) {
  /**
   * Starts the builder with the current values and unknown bytes, and build() then puts them back
   * together through buildUnknownFields.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.origin = origin
    builder.hash = hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    origin: OriginType? = this.origin,
    hash: Int? = this.hash,
    unknownFields: ByteString = this.unknownFields
  ): Origin = Origin(origin, hash, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Origin) return false
    if (unknownFields != other.unknownFields) return false
    if (origin != other.origin) return false
    if (hash != other.hash) return false
    return true
  }

  /**
   * The result is stored in the inherited cache, and because 0 is treated as unset, the
   * computation runs again only when the combined hash is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (origin != null) result += """origin=$origin"""
    if (hash != null) result += """hash=$hash"""
    return result.joinToString(prefix = "Origin{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Origin, Builder>() {
    @JvmField
    var origin: OriginType? = null

    @JvmField
    var hash: Int? = null

    override fun build(): Origin = Origin(
      origin = origin,
      hash = hash,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Origin> = object : ProtoAdapter<Origin>(
      FieldEncoding.LENGTH_DELIMITED, 
      Origin::class, 
      "type.googleapis.com/com.avast.analytics.payload.clickstream.Origin", 
      Syntax.PROTO_2, 
      null
    ) {
      // hash uses plain INT32, not zigzag, so a negative hash such as -1 is written as 10 varint
      // bytes plus 1 key byte, 11 in all, while a hash of 1 costs 2.
      override fun encodedSize(`value`: Origin): Int {
        var size = value.unknownFields.size
        size += OriginType.ADAPTER.encodedSizeWithTag(1, value.origin)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.hash)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Origin) {
        OriginType.ADAPTER.encodeWithTag(writer, 1, value.origin)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.hash)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Origin {
        var origin: OriginType? = null
        var hash: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // When the adapter throws for an OriginType number it does not know, the caught
              // value is stored as an unknown varint under tag 1 and origin stays null, so
              // re-encoding writes the number back.
              origin = OriginType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 overwrites the earlier hash, so the last value wins.
            2 -> hash =ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Origin(
          origin = origin,
          hash = hash,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and origin and hash stay as they were.
      override fun redact(`value`: Origin): Origin = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
