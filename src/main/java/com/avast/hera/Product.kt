/*
 * Identifies a product by an optional string sku plus optional ProductType and ProductSubtype enum
 * values, held in an immutable proto2 message. Instances come from the constructor, copy, Builder
 * or decoding, and the companion ADAPTER writes and reads the protobuf bytes. The enum fields are
 * encoded by their own adapters. A number that matches no enum constant is not lost: it is kept
 * among the unknown bytes so that re-encoding writes it back.
 */
package com.avast.hera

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

class Product(
  @field:JvmField
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  val sku: String? = null,
  @field:JvmField
  @field:WireField(
      adapter = "com.avast.hera.ProductType#ADAPTER",
      tag = 2
  )
  val type: ProductType? = null,
  @field:JvmField
  @field:WireField(
      adapter = "com.avast.hera.ProductSubtype#ADAPTER",
      tag = 3
  )
  val subtype: ProductSubtype? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Product, Product.Builder>(ADAPTER, unknownFields) {
  /**
   * Includes the unknown bytes, which may hold enum numbers that this code could not map to
   * constants.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sku = sku
    builder.type = type
    builder.subtype = subtype
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    sku: String? = this.sku,
    type: ProductType? = this.type,
    subtype: ProductSubtype? = this.subtype,
    unknownFields: ByteString = this.unknownFields
  ): Product = Product(sku, type, subtype, unknownFields)

  /**
   * Enum fields compare by identity of the constant. An unrecognized enum number lives only in the
   * unknown bytes, so it still affects equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Product) return false
    if (unknownFields != other.unknownFields) return false
    if (sku != other.sku) return false
    if (type != other.type) return false
    if (subtype != other.subtype) return false
    return true
  }

  /**
   * Cached in the base-class field with 0 as the unset mark. Each present field is folded in as
   * result*37 plus its hash, and a null field counts as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sku?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (subtype?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the sku goes through sanitize; the enums print by their constant names, and null fields
   * are omitted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sku != null) result += """sku=${sanitize(sku)}"""
    if (type != null) result += """type=$type"""
    if (subtype != null) result += """subtype=$subtype"""
    return result.joinToString(prefix = "Product{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Product, Builder>() {
    @JvmField
    var sku: String? = null

    @JvmField
    var type: ProductType? = null

    @JvmField
    var subtype: ProductSubtype? = null

    override fun build(): Product = Product(sku, type, subtype, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Product> = object : ProtoAdapter<Product>(
      FieldEncoding.LENGTH_DELIMITED, 
      Product::class, 
      "type.googleapis.com/com.avast.hera.Product", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each enum field's size comes from that enum's adapter. A null sku, type or subtype adds
      // nothing, just as encode writes nothing for it.
      override fun encodedSize(`value`: Product): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sku)
        size += ProductType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProductSubtype.ADAPTER.encodedSizeWithTag(3, value.subtype)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Product) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sku)
        ProductType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProductSubtype.ADAPTER.encodeWithTag(writer, 3, value.subtype)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag keeps the last value read. Unknown tags are collected into the bytes
      // returned by forEachTag.
      override fun decode(reader: ProtoReader): Product {
        var sku: String? = null
        var type: ProductType? = null
        var subtype: ProductSubtype? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sku = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant leaves type null and is re-added as a
            // varint under tag 2. Say the wire holds 99 and no constant has it: type stays null
            // and tag 2 with 99 is kept for re-encoding.
            2 -> try {
              type = ProductType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same fallback as tag 2: an unmatched subtype number stays null in the field and is
            // stored as a tag-3 varint among the unknown bytes.
            3 -> try {
              subtype = ProductSubtype.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Product(
          sku = sku,
          type = type,
          subtype = subtype,
          unknownFields = unknownFields
        )
      }

      // Removes the unknown bytes, including any unmatched enum numbers kept there, and leaves
      // sku, type and subtype as they are.
      override fun redact(`value`: Product): Product = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
