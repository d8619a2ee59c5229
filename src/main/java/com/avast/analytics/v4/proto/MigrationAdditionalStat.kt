/*
 * Holds one optional pair of strings (tags 1 and 2) as an immutable proto2 message. The companion
 * ADAPTER turns it into wire bytes and back. Instances come from the constructor, from copy, or
 * from Builder, which newBuilder fills from an existing message. Bytes under unrecognised tags are
 * kept in unknownFields, so decoding and then re-encoding writes them out again. Equality and the
 * cached hash both take those bytes into account.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MigrationAdditionalStat(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MigrationAdditionalStat, MigrationAdditionalStat.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so calling build() on an unchanged builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    key: String? = this.key,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields,
  ): MigrationAdditionalStat = MigrationAdditionalStat(key, value, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MigrationAdditionalStat) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. The hash
    // starts from the unknown-bytes hash and then folds in each field as result * 37 + fieldHash,
    // with null counting as 0. A message whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with neither field set prints as
    // "MigrationAdditionalStat{}".
    if (key != null) result += """key=${sanitize(key)}"""
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "MigrationAdditionalStat{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MigrationAdditionalStat, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var value: String? = null

    override fun build(): MigrationAdditionalStat = MigrationAdditionalStat(
      key = key,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MigrationAdditionalStat> = object :
        ProtoAdapter<MigrationAdditionalStat>(
      FieldEncoding.LENGTH_DELIMITED, 
      MigrationAdditionalStat::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MigrationAdditionalStat", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up the same pieces that encode writes: each tagged string field, plus the raw unknown
      // bytes.
      override fun encodedSize(`value`: MigrationAdditionalStat): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MigrationAdditionalStat) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        // Unknown bytes are written after the known fields, unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MigrationAdditionalStat {
        var key: String? = null
        var value: String? = null
        // forEachTag reads every tag and returns the bytes of unrecognised tags. If tag 1 or 2
        // appears more than once, each read replaces the last, so the final occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MigrationAdditionalStat(
          key = key,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; key and value are copied through unchanged.
      override fun redact(`value`: MigrationAdditionalStat): MigrationAdditionalStat = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
