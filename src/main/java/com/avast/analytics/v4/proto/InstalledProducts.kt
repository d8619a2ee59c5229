/*
 * Holds a protobuf message with one repeated field of InstalledProduct entries, built and read
 * through the Wire runtime. Callers create it with the constructor, copy or Builder, and ADAPTER
 * converts it to and from bytes. Decoding collects every tag-1 entry in wire order and keeps
 * unrecognized tags in unknownFields, so re-encoding writes them back. encodedSize and encode must
 * cover the same fields, so that a size prefix matches the bytes actually written.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString

class InstalledProducts(
  installed_product: List<InstalledProduct> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstalledProducts, InstalledProducts.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InstalledProduct#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val installed_product: List<InstalledProduct> = immutableCopyOf("installed_product",
      installed_product)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.installed_product = installed_product
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstalledProducts) return false
    if (unknownFields != other.unknownFields) return false
    if (installed_product != other.installed_product) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where zero means not yet computed; a
    // unknownFields hash of 5 and a list hash of 7 give 5*37+7 = 192. A result that happens to be
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + installed_product.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no entries prints as InstalledProducts{}.
    if (installed_product.isNotEmpty()) result += """installed_product=$installed_product"""
    return result.joinToString(prefix = "InstalledProducts{", separator = ", ", postfix = "}")
  }

  fun copy(installed_product: List<InstalledProduct> = this.installed_product, unknownFields:
      ByteString = this.unknownFields): InstalledProducts =
      InstalledProducts(installed_product, unknownFields)

  class Builder : Message.Builder<InstalledProducts, Builder>() {
    @JvmField
    var installed_product: List<InstalledProduct> = emptyList()

    public override fun build(): InstalledProducts = InstalledProducts(
      installed_product = installed_product,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstalledProducts> = object : ProtoAdapter<InstalledProducts>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstalledProducts::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstalledProducts", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: InstalledProducts): Int {
        var size = value.unknownFields.size
        // Each element is sized as its own tag-1 record, so an empty list adds nothing.
        size += InstalledProduct.ADAPTER.asRepeated().encodedSizeWithTag(1, value.installed_product)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: InstalledProducts) {
        InstalledProduct.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.installed_product)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): InstalledProducts {
        val installed_product = mutableListOf<InstalledProduct>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes one element and appends it, so entries keep their wire
            // order even when unknown tags come between them.
            1 -> installed_product.add(InstalledProduct.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InstalledProducts(
          installed_product = installed_product,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: InstalledProducts): InstalledProducts = value.copy(
        installed_product = value.installed_product.redactElements(InstalledProduct.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
