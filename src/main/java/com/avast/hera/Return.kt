/*
 * Holds one return record as an immutable proto2 message read and written with Wire: times, return
 * and order ids, reason, price, currency, quantity, a channel, an event type, a refund type and a
 * status. Builder gathers values one at a time and build() makes the message, while newBuilder()
 * and copy() go from a message back to editable values. The companion ADAPTER turns messages into
 * bytes and back, sizes them and redacts them. Tags the decoder does not know are kept in
 * unknownFields and written again on encode, so they survive a decode and re-encode round trip.
 */
package com.avast.hera

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional and null means absent. An absent field is neither written on encode nor
 * shown by toString, and unknownFields defaults to empty bytes.
 */
class Return(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val created_at: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val last_modified_at: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val return_internal_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val return_external_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val reason: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val price: Double? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val currency: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val quantity: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.hera.Channel#ADAPTER"
  )
  @JvmField
  val channel: Channel? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_internal_id: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_external_id: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_item_internal_id: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_item_external_id: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.hera.Return${'$'}EventType#ADAPTER"
  )
  @JvmField
  val event_type: EventType? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val refund_type: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val status: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Return, Return.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so calling build() on the
  // untouched builder gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.created_at = created_at
    builder.last_modified_at = last_modified_at
    builder.return_internal_id = return_internal_id
    builder.return_external_id = return_external_id
    builder.reason = reason
    builder.price = price
    builder.currency = currency
    builder.quantity = quantity
    builder.channel = channel
    builder.order_internal_id = order_internal_id
    builder.order_external_id = order_external_id
    builder.order_item_internal_id = order_item_internal_id
    builder.order_item_external_id = order_item_external_id
    builder.event_type = event_type
    builder.refund_type = refund_type
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each argument defaults to the current value, so only the named fields change. unknownFields is
  // carried over unless it is passed in, which is why redact passes ByteString.EMPTY explicitly.
  fun copy(
    created_at: Long? = this.created_at,
    last_modified_at: Long? = this.last_modified_at,
    return_internal_id: String? = this.return_internal_id,
    return_external_id: String? = this.return_external_id,
    reason: String? = this.reason,
    price: Double? = this.price,
    currency: String? = this.currency,
    quantity: Int? = this.quantity,
    channel: Channel? = this.channel,
    order_internal_id: String? = this.order_internal_id,
    order_external_id: String? = this.order_external_id,
    order_item_internal_id: String? = this.order_item_internal_id,
    order_item_external_id: String? = this.order_item_external_id,
    event_type: EventType? = this.event_type,
    refund_type: String? = this.refund_type,
    status: String? = this.status,
    unknownFields: ByteString = this.unknownFields
  ): Return = Return(created_at, last_modified_at, return_internal_id, return_external_id, reason,
      price, currency, quantity, channel, order_internal_id, order_external_id,
      order_item_internal_id, order_item_external_id, event_type, refund_type, status, unknownFields)

  // Unknown bytes are compared before any field. Two messages with the same known fields but
  // different unrecognised tags are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Return) return false
    if (unknownFields != other.unknownFields) return false
    if (created_at != other.created_at) return false
    if (last_modified_at != other.last_modified_at) return false
    if (return_internal_id != other.return_internal_id) return false
    if (return_external_id != other.return_external_id) return false
    if (reason != other.reason) return false
    if (price != other.price) return false
    if (currency != other.currency) return false
    if (quantity != other.quantity) return false
    if (channel != other.channel) return false
    if (order_internal_id != other.order_internal_id) return false
    if (order_external_id != other.order_external_id) return false
    if (order_item_internal_id != other.order_item_internal_id) return false
    if (order_item_external_id != other.order_item_external_id) return false
    if (event_type != other.event_type) return false
    if (refund_type != other.refund_type) return false
    if (status != other.status) return false
    return true
  }

  // The result is cached in the hashCode field inherited from Message, where 0 means "not computed
  // yet". A hash that really comes out as 0 is recomputed on every call. Each step multiplies by
  // 37 and adds the next field's hash, with null adding 0. For example, from a running value r, a
  // created_at of 5 gives r*37+5, because a Long of 5 hashes to 5. Int overflow simply wraps
  // around.
  override fun hashCode(): Int {
    // Reading the cache is enough because every field is a val, so the hash cannot go stale.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (last_modified_at?.hashCode() ?: 0)
      result = result * 37 + (return_internal_id?.hashCode() ?: 0)
      result = result * 37 + (return_external_id?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      result = result * 37 + (quantity?.hashCode() ?: 0)
      result = result * 37 + (channel?.hashCode() ?: 0)
      result = result * 37 + (order_internal_id?.hashCode() ?: 0)
      result = result * 37 + (order_external_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_internal_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_external_id?.hashCode() ?: 0)
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (refund_type?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order. Strings pass through sanitize, while numbers,
  // the channel and the enum are printed as they are. For example, created_at=10 and quantity=3
  // give "Return{created_at=10, quantity=3}", and an empty message gives "Return{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (created_at != null) result += """created_at=$created_at"""
    if (last_modified_at != null) result += """last_modified_at=$last_modified_at"""
    if (return_internal_id != null) result += """return_internal_id=${sanitize(return_internal_id)}"""
    if (return_external_id != null) result += """return_external_id=${sanitize(return_external_id)}"""
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (price != null) result += """price=$price"""
    if (currency != null) result += """currency=${sanitize(currency)}"""
    if (quantity != null) result += """quantity=$quantity"""
    if (channel != null) result += """channel=$channel"""
    if (order_internal_id != null) result += """order_internal_id=${sanitize(order_internal_id)}"""
    if (order_external_id != null) result += """order_external_id=${sanitize(order_external_id)}"""
    if (order_item_internal_id != null) result += """order_item_internal_id=${sanitize(order_item_internal_id)}"""
    if (order_item_external_id != null) result += """order_item_external_id=${sanitize(order_item_external_id)}"""
    if (event_type != null) result += """event_type=$event_type"""
    if (refund_type != null) result += """refund_type=${sanitize(refund_type)}"""
    if (status != null) result += """status=${sanitize(status)}"""
    return result.joinToString(prefix = "Return{", separator = ", ", postfix = "}")
  }

  // A mutable twin of the message. Its fields are public JvmFields so Java callers can set them
  // directly, and all of them start as null.
  class Builder : Message.Builder<Return, Builder>() {
    @JvmField
    var created_at: Long? = null

    @JvmField
    var last_modified_at: Long? = null

    @JvmField
    var return_internal_id: String? = null

    @JvmField
    var return_external_id: String? = null

    @JvmField
    var reason: String? = null

    @JvmField
    var price: Double? = null

    @JvmField
    var currency: String? = null

    @JvmField
    var quantity: Int? = null

    @JvmField
    var channel: Channel? = null

    @JvmField
    var order_internal_id: String? = null

    @JvmField
    var order_external_id: String? = null

    @JvmField
    var order_item_internal_id: String? = null

    @JvmField
    var order_item_external_id: String? = null

    @JvmField
    var event_type: EventType? = null

    @JvmField
    var refund_type: String? = null

    @JvmField
    var status: String? = null

    /**
     * Takes a snapshot of the current values. buildUnknownFields() supplies whatever was added
     * through addUnknownFields, for example by newBuilder().
     */
    override fun build(): Return = Return(
      created_at = created_at,
      last_modified_at = last_modified_at,
      return_internal_id = return_internal_id,
      return_external_id = return_external_id,
      reason = reason,
      price = price,
      currency = currency,
      quantity = quantity,
      channel = channel,
      order_internal_id = order_internal_id,
      order_external_id = order_external_id,
      order_item_internal_id = order_item_internal_id,
      order_item_external_id = order_item_external_id,
      event_type = event_type,
      refund_type = refund_type,
      status = status,
      unknownFields = buildUnknownFields()
    )
  }

  // value is the number written on the wire for each constant.
  enum class EventType(
    override val value: Int
  ) : WireEnum {
    CREATE(0),

    CHANGE(1),

    INITIAL_IMPORT(2);

    companion object {
      /**
       * CREATE is passed to EnumAdapter as its identity constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
        EventType::class, 
        Syntax.PROTO_2, 
        CREATE
      ) {
        // Delegates to the companion lookup, so a number with no constant yields null. EnumAdapter
        // then reports this as EnumConstantNotFoundException, which decode catches for tag 14.
        override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
      }

      /**
       * Maps 0, 1 and 2 to their constants and anything else to null. For example, 3 gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): EventType? {
        return when(value) {
          0 -> CREATE
          1 -> CHANGE
          2 -> INITIAL_IMPORT
          else -> null
        }
      }
    }
  }

  companion object {
    /**
     * Encodes the message as a length-delimited proto2 value, and the type URL names it when it is
     * packed.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Return> = object : ProtoAdapter<Return>(
      FieldEncoding.LENGTH_DELIMITED, 
      Return::class, 
      "type.googleapis.com/com.avast.hera.Return", 
      Syntax.PROTO_2
    ) {
      // Must agree byte for byte with encode, because callers use it to size length prefixes. A
      // null field adds 0, since encodedSizeWithTag skips absent values, so an empty message
      // measures only its unknown bytes.
      override fun encodedSize(`value`: Return): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.created_at)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.last_modified_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.return_internal_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.return_external_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.reason)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.currency)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.quantity)
        size += Channel.ADAPTER.encodedSizeWithTag(9, value.channel)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.order_internal_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.order_external_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.order_item_internal_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.order_item_external_id)
        size += Return.EventType.ADAPTER.encodedSizeWithTag(14, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.refund_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.status)
        return size
      }

      // Known fields are written in tag order and the preserved unknown bytes come last. A new
      // field needs matching lines here, in encodedSize and in decode.
      override fun encode(writer: ProtoWriter, `value`: Return) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.created_at)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.last_modified_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.return_internal_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.return_external_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reason)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.price)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.currency)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.quantity)
        Channel.ADAPTER.encodeWithTag(writer, 9, value.channel)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.order_internal_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.order_external_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.order_item_internal_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.order_item_external_id)
        Return.EventType.ADAPTER.encodeWithTag(writer, 14, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.refund_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a tag missing from the input stays absent. If a tag appears
      // more than once, the later value wins because the assignment overwrites.
      override fun decode(reader: ProtoReader): Return {
        var created_at: Long? = null
        var last_modified_at: Long? = null
        var return_internal_id: String? = null
        var return_external_id: String? = null
        var reason: String? = null
        var price: Double? = null
        var currency: String? = null
        var quantity: Int? = null
        var channel: Channel? = null
        var order_internal_id: String? = null
        var order_external_id: String? = null
        var order_item_internal_id: String? = null
        var order_item_external_id: String? = null
        var event_type: EventType? = null
        var refund_type: String? = null
        var status: String? = null
        // forEachTag calls the block once per tag and returns the bytes collected by
        // readUnknownField and addUnknownField as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> created_at = ProtoAdapter.INT64.decode(reader)
            2 -> last_modified_at = ProtoAdapter.INT64.decode(reader)
            3 -> return_internal_id = ProtoAdapter.STRING.decode(reader)
            4 -> return_external_id = ProtoAdapter.STRING.decode(reader)
            5 -> reason = ProtoAdapter.STRING.decode(reader)
            6 -> price = ProtoAdapter.DOUBLE.decode(reader)
            7 -> currency = ProtoAdapter.STRING.decode(reader)
            8 -> quantity = ProtoAdapter.INT32.decode(reader)
            9 -> channel = Channel.ADAPTER.decode(reader)
            10 -> order_internal_id = ProtoAdapter.STRING.decode(reader)
            11 -> order_external_id = ProtoAdapter.STRING.decode(reader)
            12 -> order_item_internal_id = ProtoAdapter.STRING.decode(reader)
            13 -> order_item_external_id = ProtoAdapter.STRING.decode(reader)
            // A number with no EventType constant does not fail the decode. The number is kept as
            // a varint unknown field under tag 14, so re-encoding writes it back. For example, 7
            // leaves event_type unchanged and puts tag 14 with value 7 into unknownFields.
            14 -> try {
              event_type = Return.EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> refund_type = ProtoAdapter.STRING.decode(reader)
            16 -> status = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message directly from the locals, so nothing passes through a Builder here.
        return Return(
          created_at = created_at,
          last_modified_at = last_modified_at,
          return_internal_id = return_internal_id,
          return_external_id = return_external_id,
          reason = reason,
          price = price,
          currency = currency,
          quantity = quantity,
          channel = channel,
          order_internal_id = order_internal_id,
          order_external_id = order_external_id,
          order_item_internal_id = order_item_internal_id,
          order_item_external_id = order_item_external_id,
          event_type = event_type,
          refund_type = refund_type,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Only the channel is redacted, through its own adapter's redact, and all unknown bytes are
      // dropped. Every other field is copied unchanged.
      override fun redact(`value`: Return): Return = value.copy(
        channel = value.channel?.let(Channel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the serialization version id of the class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
