/*
 * Pairs an optional Identity message at tag 1 with an optional Product message at tag 2, with a
 * companion ADAPTER that sizes, encodes, decodes and redacts it. Either field may be null. A null
 * field is neither counted nor written, so it is absent on the wire and null again after decoding.
 * Unknown tags survive a decode and re-encode as unknownFields. redact clears those and passes
 * each nested message through its own adapter's redact.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class AOSProductAV(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AOSProductAV, AOSProductAV.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identity = identity
    builder.product = product
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    identity: Identity? = this.identity,
    product: Product? = this.product,
    unknownFields: ByteString = this.unknownFields,
  ): AOSProductAV = AOSProductAV(identity, product, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AOSProductAV) return false
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0 before the next multiply by 37, so messages with identity set
      // and product unset still hash consistently with equals.
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages print through their own toString, and null fields are omitted, so an empty
    // message prints as AOSProductAV{}.
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    return result.joinToString(prefix = "AOSProductAV{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AOSProductAV, Builder>() {
    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var product: Product? = null

    public override fun build(): AOSProductAV = AOSProductAV(
      identity = identity,
      product = product,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AOSProductAV> = object : ProtoAdapter<AOSProductAV>(
      FieldEncoding.LENGTH_DELIMITED, 
      AOSProductAV::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AOSProductAV", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: AOSProductAV): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag yields 0 for a null value, so an unset field costs no bytes; this
        // must match what encode writes below.
        size += Identity.ADAPTER.encodedSizeWithTag(1, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(2, value.product)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AOSProductAV) {
        // The field order and the trailing unknown bytes must stay in step with encodedSize, since
        // the writer relies on that size for the enclosing length prefix.
        Identity.ADAPTER.encodeWithTag(writer, 1, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 2, value.product)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AOSProductAV {
        var identity: Identity? = null
        var product: Product? = null
        // If a tag appears more than once, the later value replaces the earlier one instead of
        // being merged with it. Unlisted tags are collected into the returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identity = Identity.ADAPTER.decode(reader)
            2 -> product = Product.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AOSProductAV(
          identity = identity,
          product = product,
          unknownFields = unknownFields
        )
      }

      // let skips null fields, so they stay null; present nested messages are redacted by their
      // own adapters before the unknown fields are cleared.
      public override fun redact(value: AOSProductAV): AOSProductAV = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
