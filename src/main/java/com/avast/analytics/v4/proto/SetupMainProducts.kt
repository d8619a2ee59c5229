/*
 * Holds an optional channel string and product string as an immutable proto2 message, with Builder
 * for staged construction and ADAPTER for the wire form. ADAPTER writes tag 1, then tag 2, then
 * the retained unknown bytes. Its decode rebuilds an instance from whatever tags arrive. Bytes for
 * unrecognized tags travel with the message through copy, newBuilder, equals and hashCode.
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

class SetupMainProducts(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val channel: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetupMainProducts, SetupMainProducts.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the retained unknown bytes, so newBuilder().build() yields an equal
   * message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.channel = channel
    builder.product = product
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    channel: String? = this.channel,
    product: String? = this.product,
    unknownFields: ByteString = this.unknownFields
  ): SetupMainProducts = SetupMainProducts(channel, product, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with the same channel and product but
   * different unrecognized fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupMainProducts) return false
    if (unknownFields != other.unknownFields) return false
    if (channel != other.channel) return false
    if (product != other.product) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed, so a hash that truly
   * comes out as 0 is recomputed on every call. The result is (unknown*37 + channel)*37 + product,
   * with a null field contributing 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (channel?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, each passed through sanitize; with both fields null the result is
   * SetupMainProducts{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (channel != null) result += """channel=${sanitize(channel)}"""
    if (product != null) result += """product=${sanitize(product)}"""
    return result.joinToString(prefix = "SetupMainProducts{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SetupMainProducts, Builder>() {
    @JvmField
    public var channel: String? = null

    @JvmField
    public var product: String? = null

    public override fun build(): SetupMainProducts = SetupMainProducts(
      channel = channel,
      product = product,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetupMainProducts> = object :
        ProtoAdapter<SetupMainProducts>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupMainProducts::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupMainProducts", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 bytes. For channel "abc" the size is 1 key byte for tag 1, 1 length
      // byte and 3 data bytes, so 5 in total.
      public override fun encodedSize(value: SetupMainProducts): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetupMainProducts) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag overwrites the earlier value. Any other tag is read as an unknown field,
      // and forEachTag returns those bytes to be stored on the result.
      public override fun decode(reader: ProtoReader): SetupMainProducts {
        var channel: String? = null
        var product: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> channel = ProtoAdapter.STRING.decode(reader)
            2 -> product = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupMainProducts(
          channel = channel,
          product = product,
          unknownFields = unknownFields
        )
      }

      // Keeps channel and product unchanged and drops only the unknown bytes.
      public override fun redact(value: SetupMainProducts): SetupMainProducts = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
