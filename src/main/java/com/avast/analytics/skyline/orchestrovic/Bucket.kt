/*
 * Bucket is an immutable protocol-buffer message with two optional numeric fields, an int32 index
 * under tag 1 and an int64 value under tag 2, plus any unrecognized bytes read alongside them. The
 * companion ADAPTER does all wire conversion. decode fills locals tag by tag and then builds the
 * message. encode and encodedSize walk the fields in the same tag order, and the Builder and copy
 * rebuild instances from the current field values.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class Bucket(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val index: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val value: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Bucket, Bucket.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the retained unknown bytes, so build() on an unmodified builder
   * yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.index = index
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    index: Int? = this.index,
    value: Long? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): Bucket = Bucket(index, value, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Bucket) return false
    if (unknownFields != other.unknownFields) return false
    if (index != other.index) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with zero meaning not yet computed, so a message whose
    // computed hash is zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (index?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so index 3 with no value prints as Bucket{index=3}.
    if (index != null) result += """index=$index"""
    if (value != null) result += """value=$value"""
    return result.joinToString(prefix = "Bucket{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Bucket, Builder>() {
    @JvmField
    var index: Int? = null

    @JvmField
    var value: Long? = null

    override fun build(): Bucket = Bucket(
      index = index,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Bucket> = object : ProtoAdapter<Bucket>(
      FieldEncoding.LENGTH_DELIMITED, 
      Bucket::class, 
      "type.googleapis.com/Bucket", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: Bucket): Int {
        // Must count exactly the bytes encode writes, unknown bytes included; a null field adds
        // zero because no tag is emitted for it.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.index)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Bucket) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.index)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Bucket {
        var index: Int? = null
        var value: Long? = null
        // Each recognized tag overwrites its local, so a repeated tag keeps its last value; any
        // other tag is stored in the unknown-field bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> index = ProtoAdapter.INT32.decode(reader)
            2 -> value = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Bucket(
          index = index,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked for redaction, so only the unknown bytes are dropped.
      override fun redact(`value`: Bucket): Bucket = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
