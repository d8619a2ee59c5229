/*
 * Groups a platform, a product and a geo value from the analytics v4 proto types into one
 * immutable proto2 message, which the ADAPTER in the companion sizes, encodes, decodes and
 * redacts. Every field is optional. unknownFields keeps the bytes of tags the decoder does not
 * map, so they are re-emitted on encode and count in equals and hashCode. newBuilder,
 * Builder.build and copy move values between the immutable message and its mutable or modified
 * forms.
 */
package com.avast.analytics.payload.dod

import com.avast.analytics.v4.proto.Geo
import com.avast.analytics.v4.proto.Platform
import com.avast.analytics.v4.proto.Product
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
 * Only tags 2, 3 and 5 are mapped; data under tag 1, 4 or any other number goes into unknownFields
 * instead of causing a failure.
 */
class ClientInfo(
    @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
    )
    @JvmField
    val platform: Platform? = null,
    @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
    )
    @JvmField
    val geo: Geo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the three fields and the unknown bytes into a new Builder, so build() reproduces an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.platform = platform
    builder.product = product
    builder.geo = geo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, and each nested value is compared with its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (platform != other.platform) return false
    if (product != other.product) return false
    if (geo != other.geo) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field, with zero meaning not yet computed;
   * each field is folded in with multiplier 37, and a null counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an instance with nothing set prints ClientInfo{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (platform != null) result += """platform=$platform"""
    if (product != null) result += """product=$product"""
    if (geo != null) result += """geo=$geo"""
    return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    platform: Platform? = this.platform,
    product: Product? = this.product,
    geo: Geo? = this.geo,
    unknownFields: ByteString = this.unknownFields
  ): ClientInfo = ClientInfo(platform, product, geo, unknownFields)

  class Builder : Message.Builder<ClientInfo, Builder>() {
    @JvmField
    var platform: Platform? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var geo: Geo? = null

    // Hands the unknown fields collected in the builder to the new message.
    override fun build(): ClientInfo = ClientInfo(
      platform = platform,
      product = product,
      geo = geo,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.ClientInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly what encode writes; each null field contributes 0.
      override fun encodedSize(value: ClientInfo): Int {
        var size = value.unknownFields.size
        size += Platform.ADAPTER.encodedSizeWithTag(2, value.platform)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        return size
      }

      // Writes the present fields in ascending tag order, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: ClientInfo) {
        Platform.ADAPTER.encodeWithTag(writer, 2, value.platform)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClientInfo {
        var platform: Platform? = null
        var product: Product? = null
        var geo: Geo? = null
        // A repeated tag replaces the earlier value, and every other tag is kept as an unknown
        // field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> platform = Platform.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientInfo(
          platform = platform,
          product = product,
          geo = geo,
          unknownFields = unknownFields
        )
      }

      // Passes each present nested value through its own adapter's redact and drops the unknown
      // bytes, so redaction reaches into platform, product and geo, while null fields stay null.
      override fun redact(value: ClientInfo): ClientInfo = value.copy(
        platform = value.platform?.let(Platform.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
