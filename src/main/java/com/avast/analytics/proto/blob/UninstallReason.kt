/*
 * Holds one uninstall reason as two optional text fields, category at tag 1 and comment at tag 2,
 * and converts it to and from protobuf bytes through the shared ADAPTER. The message is immutable,
 * so changes go through copy or through newBuilder, whose Builder creates a fresh instance on
 * build. Tags the adapter does not recognize are kept as raw bytes in unknownFields. Those bytes
 * take part in equals and hashCode and are written back after the known fields, so a round trip
 * keeps data this class cannot read.
 */
package com.avast.analytics.proto.blob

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

class UninstallReason(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val category: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val comment: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UninstallReason, UninstallReason.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are carried into the builder as well, so rebuilding without edits gives an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.category = category
    builder.comment = comment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    category: String? = this.category,
    comment: String? = this.comment,
    unknownFields: ByteString = this.unknownFields,
  ): UninstallReason = UninstallReason(category, comment, unknownFields)

  /**
   * Unknown bytes are compared as well as both fields, so two reasons with the same category and
   * comment but different extra tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstallReason) return false
    if (unknownFields != other.unknownFields) return false
    if (category != other.category) return false
    if (comment != other.comment) return false
    return true
  }

  /**
   * The result is cached in the base class field, where zero means not yet computed. With both
   * fields null, the value is the unknown-bytes hash times 1369 (37 squared). A result that
   * happens to be zero is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (comment?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an empty reason prints as UninstallReason{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (category != null) result += """category=${sanitize(category)}"""
    if (comment != null) result += """comment=${sanitize(comment)}"""
    return result.joinToString(prefix = "UninstallReason{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UninstallReason, Builder>() {
    @JvmField
    var category: String? = null

    @JvmField
    var comment: String? = null

    override fun build(): UninstallReason = UninstallReason(
      category = category,
      comment = comment,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UninstallReason> = object : ProtoAdapter<UninstallReason>(
      FieldEncoding.LENGTH_DELIMITED, 
      UninstallReason::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.UninstallReason", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing. For category "ab" with no comment and no unknown bytes, the size
      // is 4: one key byte, one length byte and two text bytes.
      override fun encodedSize(`value`: UninstallReason): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.comment)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UninstallReason) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UninstallReason {
        var category: String? = null
        var comment: String? = null
        // forEachTag returns the bytes gathered by readUnknownField. A repeated tag 1 or 2
        // overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> category = ProtoAdapter.STRING.decode(reader)
            2 -> comment = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UninstallReason(
          category = category,
          comment = comment,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; both known fields survive because neither is marked for
      // redaction.
      override fun redact(`value`: UninstallReason): UninstallReason = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
