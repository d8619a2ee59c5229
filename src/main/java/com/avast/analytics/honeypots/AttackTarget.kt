/*
 * Holds an immutable proto2 message with three optional strings and a repeated string list, along
 * with the Builder and ADAPTER that turn it into wire bytes and back. Instances come from the
 * constructor, from Builder.build or from ADAPTER.decode. newBuilder and copy work the other way,
 * starting a new builder or instance from every current field. Bytes under tags the adapter does
 * not know are kept in unknownFields and written again after the known fields, so a decode and
 * re-encode keeps them.
 */
package com.avast.analytics.honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class AttackTarget (
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vendor: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_class: String? = null,
  tags: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AttackTarget, AttackTarget.Builder>(ADAPTER, unknownFields) {
  /**
   * tags is declared in the body, not as a constructor property, so the passed list goes through
   * immutableCopyOf under the name "tags" first. REPEATED makes each element its own tag-4 record.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tags: List<String> = immutableCopyOf("tags", tags)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vendor = vendor
    builder.product = product
    builder.product_class = product_class
    builder.tags = tags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AttackTarget) return false
    // Unknown bytes count toward equality, so two messages whose known fields match but that were
    // decoded with different extra bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (vendor != other.vendor) return false
    if (product != other.product) return false
    if (product_class != other.product_class) return false
    if (tags != other.tags) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class slot, where 0 means not yet computed, so a hash that
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vendor?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (product_class?.hashCode() ?: 0)
      result = result * 37 + tags.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields and an empty tags list are left out, so AttackTarget(vendor = "x") prints as
    // AttackTarget{vendor=x}.
    if (vendor != null) result += """vendor=${sanitize(vendor)}"""
    if (product != null) result += """product=${sanitize(product)}"""
    if (product_class != null) result += """product_class=${sanitize(product_class)}"""
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    return result.joinToString(prefix = "AttackTarget{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(product = null) clears only product and
   * keeps the other fields and the unknown bytes.
   */
  fun copy(
    vendor: String? = this.vendor,
    product: String? = this.product,
    product_class: String? = this.product_class,
    tags: List<String> = this.tags,
    unknownFields: ByteString = this.unknownFields
  ): AttackTarget = AttackTarget(vendor, product, product_class, tags, unknownFields)

  class Builder : Message.Builder<AttackTarget, Builder>() {
    @JvmField
    var vendor: String? = null

    @JvmField
    var product: String? = null

    @JvmField
    var product_class: String? = null

    @JvmField
    var tags: List<String> = emptyList()

    override fun build(): AttackTarget = AttackTarget(
      vendor = vendor,
      product = product,
      product_class = product_class,
      tags = tags,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AttackTarget> = object : ProtoAdapter<AttackTarget>(
      FieldEncoding.LENGTH_DELIMITED, 
      AttackTarget::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.AttackTarget", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must add up exactly what encode writes, because the size frames the message when it
      // is nested. Null fields and an empty list add nothing. For example, vendor = "abc" costs
      // one tag byte, one length byte and three data bytes, five in all.
      override fun encodedSize(`value`: AttackTarget): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vendor)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.product_class)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.tags)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AttackTarget) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vendor)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_class)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tags)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AttackTarget {
        var vendor: String? = null
        var product: String? = null
        var product_class: String? = null
        val tags = mutableListOf<String>()
        // forEachTag reads to the end of the message and returns the unknown bytes it collected.
        // If tag 1, 2 or 3 appears more than once, the last value wins, while each tag-4 record
        // adds one list element.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vendor = ProtoAdapter.STRING.decode(reader)
            2 -> product = ProtoAdapter.STRING.decode(reader)
            3 -> product_class = ProtoAdapter.STRING.decode(reader)
            4 -> tags.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AttackTarget(
          vendor = vendor,
          product = product,
          product_class = product_class,
          tags = tags,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped.
      override fun redact(`value`: AttackTarget): AttackTarget = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
