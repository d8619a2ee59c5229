/*
 * Defines an immutable protocol-buffer message on the Wire runtime with sixteen optional fields:
 * mostly strings, one boolean, one EventType enum and one nested Fulfillment message, plus the raw
 * bytes of any fields it does not recognize. Instances come from the constructor, from Builder,
 * from copy, or from ADAPTER.decode, and newBuilder and copy carry every field, unknownFields
 * included, from one instance to the next. The companion ADAPTER does all serialization:
 * encodedSize and encode walk tags 1 to 16 in order and then append the unknown bytes, decode
 * rebuilds an instance from tags in any order, and redact drops unknown bytes and redacts the
 * nested Fulfillment. equals, hashCode, toString, newBuilder, copy, Builder and the adapter all
 * enumerate the same field list, so adding or removing a field means editing each of them in step.
 */
package com.avast.giveaway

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
 * Every property defaults to null, which in this proto2 message means the field is absent and is
 * not written to the wire. Each WireField tag must equal the tag used in the adapter's
 * encodedSize, encode and decode, or reflective and hand-written paths disagree. unknownFields is
 * handed to Message and holds bytes of tags this class has no property for, so they survive a
 * decode and re-encode.
 */
class Giveaway(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val external_order_line_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val external_order_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val external_billing_subscription_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val activation_code: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val experiment_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val experiment_variant_id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val sendout_id: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val test_flag: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val product_ems_sku: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val product_ems_sku_original: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.giveaway.Giveaway${'$'}EventType#ADAPTER",
  )
  @JvmField
  val event_type: EventType? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val external_order_line_id_current: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val external_order_id_current: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val external_billing_subscription_id_current: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.avast.giveaway.Fulfillment#ADAPTER",
  )
  @JvmField
  val fulfillment: Fulfillment? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Giveaway, Giveaway.Builder>(ADAPTER, unknownFields) {
  // Copies every property into a fresh mutable Builder and re-adds the unknown bytes, so calling
  // build() on the result right away yields an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.container_id = container_id
    builder.external_order_line_id = external_order_line_id
    builder.external_order_id = external_order_id
    builder.external_billing_subscription_id = external_billing_subscription_id
    builder.activation_code = activation_code
    builder.experiment_id = experiment_id
    builder.experiment_variant_id = experiment_variant_id
    builder.sendout_id = sendout_id
    builder.test_flag = test_flag
    builder.product_ems_sku = product_ems_sku
    builder.product_ems_sku_original = product_ems_sku_original
    builder.event_type = event_type
    builder.external_order_line_id_current = external_order_line_id_current
    builder.external_order_id_current = external_order_id_current
    builder.external_billing_subscription_id_current = external_billing_subscription_id_current
    builder.fulfillment = fulfillment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(test_flag = true) returns a new instance
  // that differs only in test_flag and keeps the same unknownFields. redact relies on this to
  // replace just two fields.
  fun copy(
    container_id: String? = this.container_id,
    external_order_line_id: String? = this.external_order_line_id,
    external_order_id: String? = this.external_order_id,
    external_billing_subscription_id: String? = this.external_billing_subscription_id,
    activation_code: String? = this.activation_code,
    experiment_id: String? = this.experiment_id,
    experiment_variant_id: String? = this.experiment_variant_id,
    sendout_id: String? = this.sendout_id,
    test_flag: Boolean? = this.test_flag,
    product_ems_sku: String? = this.product_ems_sku,
    product_ems_sku_original: String? = this.product_ems_sku_original,
    event_type: EventType? = this.event_type,
    external_order_line_id_current: String? = this.external_order_line_id_current,
    external_order_id_current: String? = this.external_order_id_current,
    external_billing_subscription_id_current: String? =
        this.external_billing_subscription_id_current,
    fulfillment: Fulfillment? = this.fulfillment,
    unknownFields: ByteString = this.unknownFields,
  ): Giveaway = Giveaway(container_id, external_order_line_id, external_order_id,
      external_billing_subscription_id, activation_code, experiment_id, experiment_variant_id,
      sendout_id, test_flag, product_ems_sku, product_ems_sku_original, event_type,
      external_order_line_id_current, external_order_id_current,
      external_billing_subscription_id_current, fulfillment, unknownFields)

  // Checks the cheap reference case first, then unknownFields, then each property in declaration
  // order. Two messages with identical known fields but different unknown bytes are therefore not
  // equal. fulfillment is compared through its own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Giveaway) return false
    if (unknownFields != other.unknownFields) return false
    if (container_id != other.container_id) return false
    if (external_order_line_id != other.external_order_line_id) return false
    if (external_order_id != other.external_order_id) return false
    if (external_billing_subscription_id != other.external_billing_subscription_id) return false
    if (activation_code != other.activation_code) return false
    if (experiment_id != other.experiment_id) return false
    if (experiment_variant_id != other.experiment_variant_id) return false
    if (sendout_id != other.sendout_id) return false
    if (test_flag != other.test_flag) return false
    if (product_ems_sku != other.product_ems_sku) return false
    if (product_ems_sku_original != other.product_ems_sku_original) return false
    if (event_type != other.event_type) return false
    if (external_order_line_id_current != other.external_order_line_id_current) return false
    if (external_order_id_current != other.external_order_id_current) return false
    if (external_billing_subscription_id_current !=
        other.external_billing_subscription_id_current) {
      return false
    }
    if (fulfillment != other.fulfillment) return false
    return true
  }

  // The inherited hashCode field caches the result, with 0 meaning "not yet computed". Caching is
  // sound because every property is a val. The hash starts from unknownFields and folds in each
  // field as result * 37 + fieldHash, with null contributing 0. For example, if the unknown bytes
  // hash to h and only container_id is set with hash c, the result after the container_id step is
  // h * 37 + c, and that value is then multiplied by 37 once for each of the fifteen later fields.
  // A sum that happens to be exactly 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (external_order_line_id?.hashCode() ?: 0)
      result = result * 37 + (external_order_id?.hashCode() ?: 0)
      result = result * 37 + (external_billing_subscription_id?.hashCode() ?: 0)
      result = result * 37 + (activation_code?.hashCode() ?: 0)
      result = result * 37 + (experiment_id?.hashCode() ?: 0)
      result = result * 37 + (experiment_variant_id?.hashCode() ?: 0)
      result = result * 37 + (sendout_id?.hashCode() ?: 0)
      result = result * 37 + (test_flag?.hashCode() ?: 0)
      result = result * 37 + (product_ems_sku?.hashCode() ?: 0)
      result = result * 37 + (product_ems_sku_original?.hashCode() ?: 0)
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (external_order_line_id_current?.hashCode() ?: 0)
      result = result * 37 + (external_order_id_current?.hashCode() ?: 0)
      result = result * 37 + (external_billing_subscription_id_current?.hashCode() ?: 0)
      result = result * 37 + (fulfillment?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in declaration order, and leaves unknownFields out. An instance
  // with nothing set prints as Giveaway{}. String values go through Internal.sanitize before they
  // are embedded.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (external_order_line_id != null) result +=
        """external_order_line_id=${sanitize(external_order_line_id)}"""
    if (external_order_id != null) result +=
        """external_order_id=${sanitize(external_order_id)}"""
    if (external_billing_subscription_id != null) result +=
        """external_billing_subscription_id=${sanitize(external_billing_subscription_id)}"""
    if (activation_code != null) result +=
        """activation_code=${sanitize(activation_code)}"""
    if (experiment_id != null) result += """experiment_id=${sanitize(experiment_id)}"""
    if (experiment_variant_id != null) result +=
        """experiment_variant_id=${sanitize(experiment_variant_id)}"""
    if (sendout_id != null) result += """sendout_id=${sanitize(sendout_id)}"""
    // The boolean, the enum and the nested message are not strings, so they are printed with their
    // own toString instead of going through sanitize.
    if (test_flag != null) result += """test_flag=$test_flag"""
    if (product_ems_sku != null) result += """product_ems_sku=${sanitize(product_ems_sku)}"""
    if (product_ems_sku_original != null) result +=
        """product_ems_sku_original=${sanitize(product_ems_sku_original)}"""
    if (event_type != null) result += """event_type=$event_type"""
    if (external_order_line_id_current != null) result +=
        """external_order_line_id_current=${sanitize(external_order_line_id_current)}"""
    if (external_order_id_current != null) result +=
        """external_order_id_current=${sanitize(external_order_id_current)}"""
    if (external_billing_subscription_id_current != null) result +=
        """external_billing_subscription_id_current=${sanitize(external_billing_subscription_id_current)}"""
    if (fulfillment != null) result += """fulfillment=$fulfillment"""
    return result.joinToString(prefix = "Giveaway{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart with public JvmField properties that Java callers can assign directly.
  // It does no validation, because every field is optional, so build never rejects a partially
  // filled builder.
  class Builder : Message.Builder<Giveaway, Builder>() {
    @JvmField
    var container_id: String? = null

    @JvmField
    var external_order_line_id: String? = null

    @JvmField
    var external_order_id: String? = null

    @JvmField
    var external_billing_subscription_id: String? = null

    @JvmField
    var activation_code: String? = null

    @JvmField
    var experiment_id: String? = null

    @JvmField
    var experiment_variant_id: String? = null

    @JvmField
    var sendout_id: String? = null

    @JvmField
    var test_flag: Boolean? = null

    @JvmField
    var product_ems_sku: String? = null

    @JvmField
    var product_ems_sku_original: String? = null

    @JvmField
    var event_type: EventType? = null

    @JvmField
    var external_order_line_id_current: String? = null

    @JvmField
    var external_order_id_current: String? = null

    @JvmField
    var external_billing_subscription_id_current: String? = null

    @JvmField
    var fulfillment: Fulfillment? = null

    /**
     * buildUnknownFields returns the bytes collected through addUnknownFields, such as those
     * copied in by newBuilder, so unknown data survives a newBuilder-then-build round trip.
     */
    override fun build(): Giveaway = Giveaway(container_id, external_order_line_id, external_order_id,
        external_billing_subscription_id, activation_code, experiment_id, experiment_variant_id,
        sendout_id, test_flag, product_ems_sku, product_ems_sku_original, event_type,
        external_order_line_id_current, external_order_id_current,
        external_billing_subscription_id_current, fulfillment, buildUnknownFields())
  }

  // Each constant's value is its wire number, not its ordinal. Only the numbers are written on the
  // wire, so renumbering a constant would change how existing encoded data is read.
  enum class EventType(
    override val value: Int,
  ) : WireEnum {
    AUTO_RENEWAL(0),
    MANUAL_RENEWAL(1),
    PAYMENT_INFO_UPDATE(2),
    ;

    /**
     * AUTO_RENEWAL is passed to EnumAdapter as the proto2 default constant, the one with number 0.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
        EventType::class,
        Syntax.PROTO_2,
        AUTO_RENEWAL
      ) {
        // Delegates to the companion lookup. A null result tells EnumAdapter that the number is
        // unknown, and decoding then throws EnumConstantNotFoundException, which Giveaway's decode
        // catches.
        override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
      }

      /**
       * Maps only 0, 1 and 2. Any other number, negative or out of range such as 5, returns null
       * rather than throwing.
       */
      @JvmStatic
      fun fromValue(value: Int): EventType? = when (value) {
        0 -> AUTO_RENEWAL
        1 -> MANUAL_RENEWAL
        2 -> PAYMENT_INFO_UPDATE
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is how a Giveaway is framed when it is nested inside another message. The
     * type URL identifies the message when it is packed into a google.protobuf.Any value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Giveaway> = object : ProtoAdapter<Giveaway>(
      FieldEncoding.LENGTH_DELIMITED, 
      Giveaway::class, 
      "type.googleapis.com/com.avast.giveaway.Giveaway",
      Syntax.PROTO_2,
      null
    ) {
      // Sums the unknown byte count and each field's tagged size. encodedSizeWithTag returns 0 for
      // a null value, so absent fields cost nothing. For example, container_id "abc" adds 5 bytes:
      // one key byte for tag 1, one length byte, and three characters. This total must match what
      // encode writes, because it is used to size the length prefix when the message is nested.
      override fun encodedSize(value: Giveaway): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.container_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.external_order_line_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.external_order_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.external_billing_subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.activation_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.experiment_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.experiment_variant_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.sendout_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.test_flag)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.product_ems_sku)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.product_ems_sku_original)
        size += EventType.ADAPTER.encodedSizeWithTag(12, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.external_order_line_id_current)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.external_order_id_current)
        size +=
            ProtoAdapter.STRING.encodedSizeWithTag(15,
                value.external_billing_subscription_id_current)
        size += Fulfillment.ADAPTER.encodedSizeWithTag(16, value.fulfillment)
        return size
      }

      // Writes fields in ascending tag order and skips nulls, because encodeWithTag writes nothing
      // for a null value. The tag numbers and adapters here must stay identical to those in
      // encodedSize and decode.
      override fun encode(writer: ProtoWriter, value: Giveaway) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.external_order_line_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.external_order_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.external_billing_subscription_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.activation_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.experiment_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.experiment_variant_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.sendout_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.test_flag)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.product_ems_sku)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.product_ems_sku_original)
        EventType.ADAPTER.encodeWithTag(writer, 12, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.external_order_line_id_current)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.external_order_id_current)
        ProtoAdapter.STRING.encodeWithTag(writer, 15,
            value.external_billing_subscription_id_current)
        Fulfillment.ADAPTER.encodeWithTag(writer, 16, value.fulfillment)
        // The unknown bytes are written last and byte-for-byte, so fields that this class does not
        // model are passed through unchanged when it re-encodes a message it received.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null and is set only when its tag appears, so missing tags decode as
      // null. A tag seen twice simply overwrites the variable, so the last value wins; this
      // includes fulfillment, which is replaced rather than merged. Tags with no matching branch
      // are handed to readUnknownField, and forEachTag returns everything gathered that way as
      // unknownFields.
      override fun decode(reader: ProtoReader): Giveaway {
        var container_id: String? = null
        var external_order_line_id: String? = null
        var external_order_id: String? = null
        var external_billing_subscription_id: String? = null
        var activation_code: String? = null
        var experiment_id: String? = null
        var experiment_variant_id: String? = null
        var sendout_id: String? = null
        var test_flag: Boolean? = null
        var product_ems_sku: String? = null
        var product_ems_sku_original: String? = null
        var event_type: EventType? = null
        var external_order_line_id_current: String? = null
        var external_order_id_current: String? = null
        var external_billing_subscription_id_current: String? = null
        var fulfillment: Fulfillment? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> container_id = ProtoAdapter.STRING.decode(reader)
            2 -> external_order_line_id = ProtoAdapter.STRING.decode(reader)
            3 -> external_order_id = ProtoAdapter.STRING.decode(reader)
            4 -> external_billing_subscription_id = ProtoAdapter.STRING.decode(reader)
            5 -> activation_code = ProtoAdapter.STRING.decode(reader)
            6 -> experiment_id = ProtoAdapter.STRING.decode(reader)
            7 -> experiment_variant_id = ProtoAdapter.STRING.decode(reader)
            8 -> sendout_id = ProtoAdapter.STRING.decode(reader)
            9 -> test_flag = ProtoAdapter.BOOL.decode(reader)
            10 -> product_ems_sku = ProtoAdapter.STRING.decode(reader)
            11 -> product_ems_sku_original = ProtoAdapter.STRING.decode(reader)
            // An enum number that fromValue does not know, such as 7, raises
            // EnumConstantNotFoundException. Instead of failing the whole decode, the number is
            // stored as a varint unknown field under tag 12, so event_type stays null but the
            // original value is written back out by encode.
            12 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> external_order_line_id_current = ProtoAdapter.STRING.decode(reader)
            14 -> external_order_id_current = ProtoAdapter.STRING.decode(reader)
            15 -> external_billing_subscription_id_current = ProtoAdapter.STRING.decode(reader)
            // The nested message is decoded by Fulfillment's own adapter from the length-delimited
            // bytes that follow tag 16.
            16 -> fulfillment = Fulfillment.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this call correct even though it has sixteen same-typed, nullable
        // parameters, where positional mistakes would go unnoticed by the compiler.
        return Giveaway(
          container_id = container_id,
          external_order_line_id = external_order_line_id,
          external_order_id = external_order_id,
          external_billing_subscription_id = external_billing_subscription_id,
          activation_code = activation_code,
          experiment_id = experiment_id,
          experiment_variant_id = experiment_variant_id,
          sendout_id = sendout_id,
          test_flag = test_flag,
          product_ems_sku = product_ems_sku,
          product_ems_sku_original = product_ems_sku_original,
          event_type = event_type,
          external_order_line_id_current = external_order_line_id_current,
          external_order_id_current = external_order_id_current,
          external_billing_subscription_id_current = external_billing_subscription_id_current,
          fulfillment = fulfillment,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar field as it is but drops all unknown bytes, and passes fulfillment,
      // when present, through Fulfillment.ADAPTER.redact, so any redaction rules of the nested
      // message also apply here.
      override fun redact(value: Giveaway): Giveaway = value.copy(
        fulfillment = value.fulfillment?.let(Fulfillment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
