/*
 * InternalAlphaReference is a proto2 message value pairing two optional strings, container_id and
 * alpha_product_variant_id, with any unrecognized wire bytes. Its companion ADAPTER reads and
 * writes tags 1 and 2. Builder and copy derive modified instances from an immutable one. Unknown
 * bytes captured on decode are written back after the known fields and take part in equality and
 * hashing.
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

import okio.ByteString

/**
 * Null in either field means that tag is absent on the wire and contributes nothing to the encoded
 * size.
 */
class InternalAlphaReference(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val alpha_product_variant_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InternalAlphaReference, InternalAlphaReference.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied as well, so a builder round trip yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.containerId = container_id
    builder.alphaProductVariantId = alpha_product_variant_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    container_id: String? = this.container_id,
    alpha_product_variant_id: String? = this.alpha_product_variant_id,
    unknownFields: ByteString = this.unknownFields
  ) = InternalAlphaReference(container_id, alpha_product_variant_id, unknownFields)

  /**
   * Unknown fields are checked before the two strings, so identical ids with differing
   * unrecognized bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InternalAlphaReference) return false
    if (unknownFields != other.unknownFields) return false
    if (container_id != other.container_id) return false
    if (alpha_product_variant_id != other.alpha_product_variant_id) return false
    return true
  }

  /**
   * The hash is computed lazily and stored in the base class cache, where 0 stands for not yet
   * computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (alpha_product_variant_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Each present string passes through sanitize before it is embedded. Absent fields are omitted,
   * giving InternalAlphaReference{} when both are null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (alpha_product_variant_id != null) result +=
        """alpha_product_variant_id=${sanitize(alpha_product_variant_id)}"""
    return result.joinToString(prefix = "InternalAlphaReference{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<InternalAlphaReference, Builder>() {
    @JvmField
    var containerId: String? = null

    @JvmField
    var alphaProductVariantId: String? = null

    override fun build() = InternalAlphaReference(
      container_id = containerId,
      alpha_product_variant_id = alphaProductVariantId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InternalAlphaReference> = object :
        ProtoAdapter<InternalAlphaReference>(
      FieldEncoding.LENGTH_DELIMITED, 
      InternalAlphaReference::class, 
      "type.googleapis.com/com.avast.hera.InternalAlphaReference",
      Syntax.PROTO_2, 
      null
    ) {
      // Each string costs a tag byte, a varint length and its UTF-8 bytes, so container_id = "abc"
      // adds 1 + 1 + 3 = 5. A null adds 0. The total must match what encode writes.
      override fun encodedSize(value: InternalAlphaReference): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.container_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.alpha_product_variant_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InternalAlphaReference) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alpha_product_variant_id)
        // The captured unknown bytes go last, after both known tags, so unrecognized fields
        // survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InternalAlphaReference {
        var container_id: String? = null
        var alpha_product_variant_id: String? = null
        // Any tag other than 1 or 2 is read into the returned unknownFields, and a repeated tag
        // keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> container_id = ProtoAdapter.STRING.decode(reader)
            2 -> alpha_product_variant_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InternalAlphaReference(
          container_id = container_id,
          alpha_product_variant_id = alpha_product_variant_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed; both ids are kept because neither is marked redacted.
      override fun redact(value: InternalAlphaReference): InternalAlphaReference = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
