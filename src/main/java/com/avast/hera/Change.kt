/*
 * Groups three optional nested messages at tags 1 to 3: a StringChange for product_group, a
 * DateChange for expiration and an IntChange for dimension. The ADAPTER hands sizing, encoding,
 * decoding and redaction of each field to that nested type's own ADAPTER, and handles only the
 * tags and the unknown fields itself. As with other messages in this package, unrecognized tags
 * are kept in unknownFields and written back after the known ones.
 */
package com.avast.hera

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Generic changes
 */
class Change(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.hera.StringChange#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val product_group: StringChange? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.hera.DateChange#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val expiration: DateChange? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.hera.IntChange#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val dimension: IntChange? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Change, Change.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the same nested message references, not copies, along with the
   * unknown-field bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_group = product_group
    builder.expiration = expiration
    builder.dimension = dimension
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep the current nested messages; passing null for one removes that change
   * from the copy.
   */
  fun copy(
    product_group: StringChange? = this.product_group,
    expiration: DateChange? = this.expiration,
    dimension: IntChange? = this.dimension,
    unknownFields: ByteString = this.unknownFields
  ): Change = Change(product_group, expiration, dimension, unknownFields)

  /**
   * Nested messages are compared through their own equals, after the unknown fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Change) return false
    if (unknownFields != other.unknownFields) return false
    if (product_group != other.product_group) return false
    if (expiration != other.expiration) return false
    if (dimension != other.dimension) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, which is recomputed while it stays 0. Nested hashes
   * are folded in with multiplier 37, and a null field counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_group?.hashCode() ?: 0)
      result = result * 37 + (expiration?.hashCode() ?: 0)
      result = result * 37 + (dimension?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Nested values print through their own toString, without sanitize. A Change with no fields set
   * prints as Change{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_group != null) result += """product_group=$product_group"""
    if (expiration != null) result += """expiration=$expiration"""
    if (dimension != null) result += """dimension=$dimension"""
    return result.joinToString(prefix = "Change{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Change, Builder>() {
    @kotlin.jvm.JvmField
    var product_group: StringChange? = null

    @kotlin.jvm.JvmField
    var expiration: DateChange? = null

    @kotlin.jvm.JvmField
    var dimension: IntChange? = null

    override fun build(): Change = Change(
      product_group,
      expiration,
      dimension,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<Change> = object : ProtoAdapter<Change>(
      FieldEncoding.LENGTH_DELIMITED,
      Change::class,
      "type.googleapis.com/com.avast.hera.Change",
      Syntax.PROTO_2,
      null
    ) {
      // Each nested encodedSizeWithTag covers the tag, the length prefix and the nested body, so
      // the total matches what encode writes.
      override fun encodedSize(value: Change): Int =
          value.unknownFields.size + StringChange.ADAPTER.encodedSizeWithTag(1,
          value.product_group) + DateChange.ADAPTER.encodedSizeWithTag(2, value.expiration) +
          IntChange.ADAPTER.encodedSizeWithTag(3, value.dimension)

      // Tags are written in order 1, 2, 3, followed by the raw unknown bytes.
      override fun encode(writer: ProtoWriter, value: Change) {
        StringChange.ADAPTER.encodeWithTag(writer, 1, value.product_group)
        DateChange.ADAPTER.encodeWithTag(writer, 2, value.expiration)
        IntChange.ADAPTER.encodeWithTag(writer, 3, value.dimension)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Change {
        var product_group: StringChange? = null
        var expiration: DateChange? = null
        var dimension: IntChange? = null
        // Each recognized tag is decoded by the matching nested adapter. If a tag repeats, the
        // later nested message replaces the earlier one instead of being combined with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_group = StringChange.ADAPTER.decode(reader)
            2 -> expiration = DateChange.ADAPTER.decode(reader)
            3 -> dimension = IntChange.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Change(
          product_group = product_group,
          expiration = expiration,
          dimension = dimension,
          unknownFields = unknownFields
        )
      }

      // Unlike a flat message, redaction recurses: each present nested message goes through its
      // own adapter's redact, and ?.let leaves absent fields null. Unknown fields are cleared at
      // this level.
      override fun redact(value: Change): Change = value.copy(
        product_group = value.product_group?.let(StringChange.ADAPTER::redact),
        expiration = value.expiration?.let(DateChange.ADAPTER::redact),
        dimension = value.dimension?.let(IntChange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
