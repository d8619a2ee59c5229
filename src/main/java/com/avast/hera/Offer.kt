/*
 * Defines a protobuf message for an offer with seven optional fields (six strings and one
 * boolean), tags 1 to 7, plus a companion adapter that converts it to and from the wire format.
 * Decoding goes through ADAPTER.decode, which collects fields and any unrecognised tags, then
 * builds an immutable Offer. Encoding writes the known fields in tag order and then replays the
 * saved unknown bytes, so fields this schema does not know still survive a round trip. Builder and
 * copy both produce new instances, and the hash is cached on the instance after its first
 * computation.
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

/**
 * Every field is nullable and defaults to null, which marks it absent under proto2 rules rather
 * than empty; unknownFields carries the raw bytes of unrecognised tags from decoding.
 */
class Offer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offer_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offer_label: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offer_type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offer_code: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offer_operation: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offer_operation_type: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val won_pricing_arbitration: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Offer, Offer.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with every current value and the saved unknown bytes, so build() on an
   * untouched builder yields an equal Offer.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.offerId = offer_id
    builder.offerLabel = offer_label
    builder.offerType = offer_type
    builder.offerCode = offer_code
    builder.offerOperation = offer_operation
    builder.offerOperationType = offer_operation_type
    builder.wonPricingArbitration = won_pricing_arbitration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, so two offers with identical fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this)
      return true
    if (other !is Offer)
      return false
    if (unknownFields != other.unknownFields)
      return false
    if (offer_id != other.offer_id)
      return false
    if (offer_label != other.offer_label)
      return false
    if (offer_type != other.offer_type)
      return false
    if (offer_code != other.offer_code)
      return false
    if (offer_operation != other.offer_operation)
      return false
    if (offer_operation_type != other.offer_operation_type)
      return false
    if (won_pricing_arbitration != other.won_pricing_arbitration)
      return false
    return true
  }

  /**
   * Folds the unknown-field hash and each field's hash (0 for null) as result*37 + h, then caches
   * it in the inherited hashCode field; if the fold itself comes out 0, it is recomputed on every
   * call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (offer_id?.hashCode() ?: 0)
      result = result * 37 + (offer_label?.hashCode() ?: 0)
      result = result * 37 + (offer_type?.hashCode() ?: 0)
      result = result * 37 + (offer_code?.hashCode() ?: 0)
      result = result * 37 + (offer_operation?.hashCode() ?: 0)
      result = result * 37 + (offer_operation_type?.hashCode() ?: 0)
      result = result * 37 + (won_pricing_arbitration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, passing strings through sanitize and printing the boolean as is,
   * so an offer with no fields set prints Offer{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (offer_id != null)
      result += """offer_id=${sanitize(offer_id)}"""
    if (offer_label != null)
      result += """offer_label=${sanitize(offer_label)}"""
    if (offer_type != null)
      result += """offer_type=${sanitize(offer_type)}"""
    if (offer_code != null)
      result += """offer_code=${sanitize(offer_code)}"""
    if (offer_operation != null)
      result += """offer_operation=${sanitize(offer_operation)}"""
    if (offer_operation_type != null)
      result += """offer_operation_type=${sanitize(offer_operation_type)}"""
    if (won_pricing_arbitration != null)
      result += """won_pricing_arbitration=$won_pricing_arbitration"""
    return result.joinToString(prefix = "Offer{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, and unknown bytes carry over unless
   * replaced.
   */
  fun copy(
    offer_id: String? = this.offer_id,
    offer_label: String? = this.offer_label,
    offer_type: String? = this.offer_type,
    offer_code: String? = this.offer_code,
    offer_operation: String? = this.offer_operation,
    offer_operation_type: String? = this.offer_operation_type,
    won_pricing_arbitration: Boolean? = this.won_pricing_arbitration,
    unknownFields: ByteString = this.unknownFields
  ): Offer = Offer(offer_id, offer_label, offer_type, offer_code, offer_operation, offer_operation_type, won_pricing_arbitration, unknownFields)

  /**
   * Mutable staging area whose properties start null; nothing is validated before build.
   */
  class Builder : Message.Builder<Offer, Builder>() {
    var offerId: String? = null

    var offerLabel: String? = null

    var offerType: String? = null

    var offerCode: String? = null

    var offerOperation: String? = null

    var offerOperationType: String? = null

    var wonPricingArbitration: Boolean? = null

    // buildUnknownFields supplies whatever unknown bytes were added, such as those copied in by
    // newBuilder.
    override fun build(): Offer = Offer(
      offer_id = offerId,
      offer_label = offerLabel,
      offer_type = offerType,
      offer_code = offerCode,
      offer_operation = offerOperation,
      offer_operation_type = offerOperationType,
      won_pricing_arbitration = wonPricingArbitration,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited proto2 adapter, registered with a type URL naming this message and with no
     * source file recorded.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Offer> = object : ProtoAdapter<Offer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Offer::class, 
      "type.googleapis.com/com.avast.hera.Offer",
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 bytes; for example, offer_id "ab" adds one key byte, one length byte
      // and two data bytes, 4 in total, and won_pricing_arbitration true adds a key byte plus a
      // value byte, 2 in total.
      override fun encodedSize(value: Offer): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.offer_id) + ProtoAdapter.STRING.encodedSizeWithTag(2,
          value.offer_label) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.offer_type) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.offer_code) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.offer_operation) +
          ProtoAdapter.STRING.encodedSizeWithTag(6, value.offer_operation_type) +
          ProtoAdapter.BOOL.encodedSizeWithTag(7, value.won_pricing_arbitration)

      // Null fields are skipped, so only present values reach the output, in ascending tag order.
      override fun encode(writer: ProtoWriter, value: Offer) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.offer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offer_label)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.offer_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.offer_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.offer_operation)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.offer_operation_type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.won_pricing_arbitration)
        // Unknown bytes go last, after all known tags, keeping them for readers that understand
        // them.
        writer.writeBytes(value.unknownFields)
      }

      // Locals start null so that a tag missing from the input stays absent in the result.
      override fun decode(reader: ProtoReader): Offer {
        var offer_id: String? = null
        var offer_label: String? = null
        var offer_type: String? = null
        var offer_code: String? = null
        var offer_operation: String? = null
        var offer_operation_type: String? = null
        var won_pricing_arbitration: Boolean? = null
        // If a tag repeats, the later value overwrites the earlier one; tags outside 1 to 7 are
        // kept by readUnknownField and returned as the ByteString from forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> offer_id = ProtoAdapter.STRING.decode(reader)
            2 -> offer_label = ProtoAdapter.STRING.decode(reader)
            3 -> offer_type = ProtoAdapter.STRING.decode(reader)
            4 -> offer_code = ProtoAdapter.STRING.decode(reader)
            5 -> offer_operation = ProtoAdapter.STRING.decode(reader)
            6 -> offer_operation_type = ProtoAdapter.STRING.decode(reader)
            7 -> won_pricing_arbitration = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Offer(
          offer_id = offer_id,
          offer_label = offer_label,
          offer_type = offer_type,
          offer_code = offer_code,
          offer_operation = offer_operation,
          offer_operation_type = offer_operation_type,
          won_pricing_arbitration = won_pricing_arbitration,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are removed and all seven
      // fields are kept.
      override fun redact(value: Offer): Offer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version so that Java serialization of Offer keeps a stable
     * identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
