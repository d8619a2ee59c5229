/*
 * Defines an immutable protobuf message with two optional strings, uuid at tag 1 and product_name
 * at tag 2, together with its proto2 adapter. Values come from the constructor, from copy, from
 * the mutable Builder or from ADAPTER.decode, and every route carries the raw bytes of undeclared
 * tags alongside the two fields. ADAPTER writes the fields in tag order and then those unknown
 * bytes, so a decode followed by an encode keeps fields this schema does not know.
 */
package com.avast.cdxp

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

class ProductNameForAvastAccountId(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProductNameForAvastAccountId, ProductNameForAvastAccountId.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uuid = uuid
    builder.product_name = product_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality requires both strings and the unknown bytes to match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProductNameForAvastAccountId) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (product_name != other.product_name) return false
    return true
  }

  /**
   * Uses the hash cached in Message, where 0 means not yet computed. It starts from the unknown
   * bytes and folds in uuid and then product_name with multiplier 37, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (product_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints only non-null fields, for example ProductNameForAvastAccountId{uuid=u1} when
   * product_name is null. Unknown bytes are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (product_name != null) result += """product_name=${sanitize(product_name)}"""
    return result.joinToString(prefix = "ProductNameForAvastAccountId{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults each argument to the current value, so copy(product_name = "p") keeps uuid and the
   * unknown bytes.
   */
  fun copy(
    uuid: String? = this.uuid,
    product_name: String? = this.product_name,
    unknownFields: ByteString = this.unknownFields
  ): ProductNameForAvastAccountId = ProductNameForAvastAccountId(uuid, product_name, unknownFields)

  /**
   * Both fields start null, and build() attaches the unknown bytes collected by the base builder,
   * including those copied in by newBuilder.
   */
  class Builder : Message.Builder<ProductNameForAvastAccountId, Builder>() {
    @JvmField
    var uuid: String? = null

    @JvmField
    var product_name: String? = null

    override fun build(): ProductNameForAvastAccountId = ProductNameForAvastAccountId(
      uuid,
      product_name,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L
    @JvmField
    val ADAPTER: ProtoAdapter<ProductNameForAvastAccountId> = object :
        ProtoAdapter<ProductNameForAvastAccountId>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProductNameForAvastAccountId::class, 
      "type.googleapis.com/com.avast.cdxp.ProductNameForAvastAccountId", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes byte for byte, because it serves as the length prefix when
      // the message is nested. With only uuid "ab" set the result is 4: one key byte, one length
      // byte and two data bytes.
      override fun encodedSize(`value`: ProductNameForAvastAccountId): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProductNameForAvastAccountId) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ProductNameForAvastAccountId {
        var uuid: String? = null
        var product_name: String? = null
        // A repeated tag overwrites the earlier value and an absent tag leaves its field null. Any
        // other tag is gathered into the returned unknown bytes, which the constructor stores for
        // re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> product_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProductNameForAvastAccountId(
          uuid = uuid,
          product_name = product_name,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes and keeps both declared strings unchanged.
      override fun redact(`value`: ProductNameForAvastAccountId): ProductNameForAvastAccountId =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
