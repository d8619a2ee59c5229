/*
 * Models one shopping-feed record as an immutable protobuf message with six optional fields, all
 * null by default. The companion ADAPTER turns instances into protobuf bytes and back. newBuilder
 * and copy start from an existing instance so that changed versions can be made. Field tags the
 * decoder does not recognise are kept in unknownFields, so a decode followed by an encode writes
 * them back out.
 */
package com.avast.analytics.proto.blob.shopfeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

class ShoppingFeed(
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val guid: ByteString? = null,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val eshop: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val timestamp: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val card_id: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val price: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val success: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ShoppingFeed, ShoppingFeed.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown-field bytes into a new builder, so calling build() without
   * changes gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.eshop = eshop
    builder.timestamp = timestamp
    builder.card_id = card_id
    builder.price = price
    builder.success = success
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only when their unknown-field bytes and all six known fields match, so
   * messages that differ only in unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShoppingFeed) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (eshop != other.eshop) return false
    if (timestamp != other.timestamp) return false
    if (card_id != other.card_id) return false
    if (price != other.price) return false
    if (success != other.success) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means it has not been computed yet.
   * Each null field adds 0. For example, if the unknown fields hash to h and only success is set,
   * the result is h*37^6 + success.hashCode(). A hash that really works out to 0 is recomputed on
   * every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (eshop?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (card_id?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (success?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are not null, for example "ShoppingFeed{eshop=x, price=5}". The
   * eshop value goes through sanitize before it is added.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=$guid"""
    if (eshop != null) result += """eshop=${sanitize(eshop)}"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (card_id != null) result += """card_id=$card_id"""
    if (price != null) result += """price=$price"""
    if (success != null) result += """success=$success"""
    return result.joinToString(prefix = "ShoppingFeed{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value. Passing null clears a field.
   */
  fun copy(
    guid: ByteString? = this.guid,
    eshop: String? = this.eshop,
    timestamp: Long? = this.timestamp,
    card_id: Int? = this.card_id,
    price: Long? = this.price,
    success: Boolean? = this.success,
    unknownFields: ByteString = this.unknownFields
  ): ShoppingFeed = ShoppingFeed(guid, eshop, timestamp, card_id, price, success, unknownFields)

  class Builder : Message.Builder<ShoppingFeed, Builder>() {
    @JvmField
    var guid: ByteString? = null

    @JvmField
    var eshop: String? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var card_id: Int? = null

    @JvmField
    var price: Long? = null

    @JvmField
    var success: Boolean? = null

    // buildUnknownFields supplies any unknown bytes added to the builder, such as those carried
    // over by newBuilder.
    override fun build(): ShoppingFeed = ShoppingFeed(
      guid = guid,
      eshop = eshop,
      timestamp = timestamp,
      card_id = card_id,
      price = price,
      success = success,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShoppingFeed> = object : ProtoAdapter<ShoppingFeed>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShoppingFeed::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.shopfeed.ShoppingFeed", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size adds up each field's tagged encoding in the same order that encode writes them.
      // Null fields add nothing. Unknown fields add their raw byte length.
      override fun encodedSize(value: ShoppingFeed): Int = 0 +
          ProtoAdapter.BYTES.encodedSizeWithTag(6, value.guid) +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.eshop) +
          ProtoAdapter.UINT64.encodedSizeWithTag(2, value.timestamp) +
          ProtoAdapter.UINT32.encodedSizeWithTag(3, value.card_id) +
          ProtoAdapter.UINT64.encodedSizeWithTag(4, value.price) +
          ProtoAdapter.BOOL.encodedSizeWithTag(5, value.success) + value.unknownFields.size

      // Writes fields in declaration order rather than tag order, so guid (tag 6) comes first.
      // Null fields are skipped, and the unknown bytes are written last, unchanged.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ShoppingFeed) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.eshop)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.timestamp)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.card_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.price)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.success)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ShoppingFeed {
        var guid: ByteString? = null
        var eshop: String? = null
        var timestamp: Long? = null
        var card_id: Int? = null
        var price: Long? = null
        var success: Boolean? = null
        // Reads tags until the message ends. If a tag appears more than once, the last value read
        // wins. Any tag outside 1 to 6 is collected into the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            6 -> guid = ProtoAdapter.BYTES.decode(reader)
            1 -> eshop = ProtoAdapter.STRING.decode(reader)
            2 -> timestamp = ProtoAdapter.UINT64.decode(reader)
            // A uint32 is held in an Int, so wire values of 2^31 or more appear as negative
            // numbers. The uint64 fields behave the same way in a Long.
            3 -> card_id = ProtoAdapter.UINT32.decode(reader)
            4 -> price = ProtoAdapter.UINT64.decode(reader)
            5 -> success = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShoppingFeed(
          guid = guid,
          eshop = eshop,
          timestamp = timestamp,
          card_id = card_id,
          price = price,
          success = success,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed. All six known fields are kept as they are.
      override fun redact(value: ShoppingFeed): ShoppingFeed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
