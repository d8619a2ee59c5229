/*
 * Records a change from one edition number to another as an immutable protocol buffers message,
 * with a companion ADAPTER that encodes and decodes it. Decoding fills two locals from tags 1 and
 * 2 and keeps every other tag as unknown fields. Encode appends those unknown fields after the
 * known ones, so they survive a round trip. Builder and copy each produce new instances rather
 * than changing this one.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both editions are optional signed INT32 values, where null means absent. A negative number such
 * as -1 still encodes as a ten-byte varint.
 */
public class EditionConversion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val original_edition: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val new_edition: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EditionConversion, EditionConversion.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.original_edition = original_edition
    builder.new_edition = new_edition
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    original_edition: Int? = this.original_edition,
    new_edition: Int? = this.new_edition,
    unknownFields: ByteString = this.unknownFields,
  ): EditionConversion = EditionConversion(original_edition, new_edition, unknownFields)

  /**
   * Unknown fields are compared first, so differing unrecognised bytes make otherwise identical
   * messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EditionConversion) return false
    if (unknownFields != other.unknownFields) return false
    if (original_edition != other.original_edition) return false
    if (new_edition != other.new_edition) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not computed. For
   * example, with unknown-field hash h and only new_edition = 5 set, the result is (h * 37 + 0) *
   * 37 + 5.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (original_edition?.hashCode() ?: 0)
    result = result * 37 + (new_edition?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Absent editions are left out, so a message with neither set prints EditionConversion{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (original_edition != null) result += """original_edition=$original_edition"""
    if (new_edition != null) result += """new_edition=$new_edition"""
    return result.joinToString(prefix = "EditionConversion{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<EditionConversion, Builder>() {
    @JvmField
    public var original_edition: Int? = null

    @JvmField
    public var new_edition: Int? = null

    override fun build(): EditionConversion = EditionConversion(original_edition, new_edition,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EditionConversion> = object : ProtoAdapter<EditionConversion>(
      FieldEncoding.LENGTH_DELIMITED, 
      EditionConversion::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.EditionConversion", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields contribute zero bytes, and the total must match what encode writes.
      override fun encodedSize(`value`: EditionConversion): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.original_edition)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.new_edition)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EditionConversion) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.original_edition)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.new_edition)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EditionConversion {
        var original_edition: Int? = null
        var new_edition: Int? = null
        // A repeated tag overwrites the earlier value, and any other tag is read into the unknown
        // fields returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> original_edition = ProtoAdapter.INT32.decode(reader)
            2 -> new_edition = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EditionConversion(
          original_edition = original_edition,
          new_edition = new_edition,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; both edition numbers are kept.
      override fun redact(`value`: EditionConversion): EditionConversion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
