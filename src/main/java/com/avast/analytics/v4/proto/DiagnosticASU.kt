/*
 * Holds up to three optional text values, an error, its description and its source, as a proto2
 * message that the Wire runtime encodes and decodes through the companion ADAPTER. No field is
 * required, so both build() and decode always succeed, and a message with nothing set is valid and
 * encodes to just its unknown bytes, or to no bytes at all. Builder, newBuilder and copy give
 * mutable and copy-based ways to derive instances. Unrecognized tags are kept in unknownFields
 * through decoding, equality, hashing and re-encoding, and only redact removes them.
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
import kotlin.jvm.JvmField
import okio.ByteString

class DiagnosticASU(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val asu_error: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val asu_error_desc: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val asu_error_src: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DiagnosticASU, DiagnosticASU.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the three fields and the unknown bytes, so building the result unchanged gives an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.asu_error = asu_error
    builder.asu_error_desc = asu_error_desc
    builder.asu_error_src = asu_error_src
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep their current values, so copy(asu_error = null) clears just that field.
   */
  fun copy(
    asu_error: String? = this.asu_error,
    asu_error_desc: String? = this.asu_error_desc,
    asu_error_src: String? = this.asu_error_src,
    unknownFields: ByteString = this.unknownFields,
  ): DiagnosticASU = DiagnosticASU(asu_error, asu_error_desc, asu_error_src, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiagnosticASU) return false
    // Preserved unknown tags count toward equality, so messages with identical fields can still
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (asu_error != other.asu_error) return false
    if (asu_error_desc != other.asu_error_desc) return false
    if (asu_error_src != other.asu_error_src) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited field with 0 meaning not computed, and a message with
    // all fields null and no unknown bytes hashes to 0 and so is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (asu_error?.hashCode() ?: 0)
      result = result * 37 + (asu_error_desc?.hashCode() ?: 0)
      result = result * 37 + (asu_error_src?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset fields are left out, so an empty message prints as DiagnosticASU{}.
    if (asu_error != null) result += "asu_error=${sanitize(asu_error)}"
    if (asu_error_desc != null) result += "asu_error_desc=${sanitize(asu_error_desc)}"
    if (asu_error_src != null) result += "asu_error_src=${sanitize(asu_error_src)}"
    return result.joinToString(prefix = "DiagnosticASU{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DiagnosticASU, Builder>() {
    @JvmField
    var asu_error: String? = null

    @JvmField
    var asu_error_desc: String? = null

    @JvmField
    var asu_error_src: String? = null

    /**
     * Performs no validation, because every field is optional.
     */
    override fun build(): DiagnosticASU = DiagnosticASU(
      asu_error = asu_error,
      asu_error_desc = asu_error_desc,
      asu_error_src = asu_error_src,
      unknownFields = buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DiagnosticASU> = object : ProtoAdapter<DiagnosticASU>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiagnosticASU::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DiagnosticASU", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: DiagnosticASU): Int {
        // The unknown bytes count toward the size because encode appends them, and null fields add
        // nothing.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asu_error)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.asu_error_desc)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.asu_error_src)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DiagnosticASU) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asu_error)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asu_error_desc)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.asu_error_src)
        // Unknown bytes follow tags 1 to 3.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DiagnosticASU {
        var asu_error: String? = null
        var asu_error_desc: String? = null
        var asu_error_src: String? = null
        // Tags other than 1 to 3 are gathered into the returned unknown bytes, and a repeated tag
        // keeps only its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> asu_error = ProtoAdapter.STRING.decode(reader)
            2 -> asu_error_desc = ProtoAdapter.STRING.decode(reader)
            3 -> asu_error_src = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiagnosticASU(
          asu_error = asu_error,
          asu_error_desc = asu_error_desc,
          asu_error_src = asu_error_src,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes, and the three error strings stay as they are.
      override fun redact(`value`: DiagnosticASU): DiagnosticASU = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
