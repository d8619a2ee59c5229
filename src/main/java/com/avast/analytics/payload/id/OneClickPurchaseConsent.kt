/*
 * Models an immutable proto2 message with five optional fields and converts it to and from the
 * wire format through the companion ADAPTER. Instances come from the constructor, from copy, from
 * Builder.build or from ADAPTER.decode, and newBuilder goes the other way, so a message can pass
 * through a Builder unchanged. Tags the decoder does not recognise are kept as raw bytes in
 * unknownFields, written back last by encode and counted by equals and hashCode. As a result, two
 * messages that differ only in unknown data are not equal. redact strips only those unknown bytes
 * and keeps every named field.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, meaning absent: encode writes nothing for a null field, and decode
 * leaves a field null when its tag never appears in the input.
 */
class OneClickPurchaseConsent(
  @field:WireField(
    tag = 1, 
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  @field:WireField(
    tag = 2, 
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val consentGiven: Boolean? = null,
  @field:WireField(
    tag = 3, 
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val event_timestamp: Long? = null,
  @field:WireField(
    tag = 4, 
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val paymentOptionId: String? = null,
  @field:WireField(
    tag = 5, 
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val origin: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OneClickPurchaseConsent, OneClickPurchaseConsent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, renaming event_timestamp to the
   * Builder's eventTimestamp, so calling build() on the untouched result yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uuid = uuid
    builder.consentGiven = consentGiven
    builder.eventTimestamp = event_timestamp
    builder.paymentOptionId = paymentOptionId
    builder.origin = origin
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(origin = null) changes only origin and
   * keeps everything else, including unknownFields; redact relies on this to clear only the
   * unknown bytes.
   */
  fun copy(
    uuid: String? = this.uuid,
    consentGiven: Boolean? = this.consentGiven,
    event_timestamp: Long? = this.event_timestamp,
    paymentOptionId: String? = this.paymentOptionId,
    origin: String? = this.origin,
    unknownFields: ByteString = this.unknownFields
  ): OneClickPurchaseConsent = OneClickPurchaseConsent(uuid, consentGiven, event_timestamp,
      paymentOptionId, origin, unknownFields)

  /**
   * Unknown bytes are compared first, then each field with null-aware !=, so null matches only
   * null. A decoded message carrying extra unknown tags is therefore not equal to one built with
   * the same named fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OneClickPurchaseConsent) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (consentGiven != other.consentGiven) return false
    if (event_timestamp != other.event_timestamp) return false
    if (paymentOptionId != other.paymentOptionId) return false
    if (origin != other.origin) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed; a message
   * whose hash works out to exactly 0 is recomputed on each call but still returns the same value.
   * Each step multiplies by 37 and adds the field's hash, with null adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (consentGiven?.hashCode() ?: 0)
      result = result * 37 + (event_timestamp?.hashCode() ?: 0)
      result = result * 37 + (paymentOptionId?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with nothing set prints as
   * OneClickPurchaseConsent{}. String fields pass through sanitize, the Boolean and Long print as
   * they are, and unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (consentGiven != null) result += """consentGiven=$consentGiven"""
    if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
    if (paymentOptionId != null) result += """paymentOptionId=${sanitize(paymentOptionId)}"""
    if (origin != null) result += """origin=${sanitize(origin)}"""
    return result.joinToString(prefix = "OneClickPurchaseConsent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder; every field starts null and build() accepts any of
   * them unset, since no field is required.
   */
  class Builder : Message.Builder<OneClickPurchaseConsent, Builder>() {
    @JvmField
    var uuid: String? = null

    @JvmField
    var consentGiven: Boolean? = null

    @JvmField
    var eventTimestamp: Long? = null

    @JvmField
    var paymentOptionId: String? = null

    @JvmField
    var origin: String? = null

    override fun build(): OneClickPurchaseConsent = OneClickPurchaseConsent(
      uuid = uuid,
      consentGiven = consentGiven,
      event_timestamp = eventTimestamp,
      paymentOptionId = paymentOptionId,
      origin = origin,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited proto2 adapter registered under its type URL. encodedSize, encode and
     * decode must agree on tag numbers and scalar adapters, or a written message will not read
     * back the same.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OneClickPurchaseConsent> = object :
        ProtoAdapter<OneClickPurchaseConsent>(
      FieldEncoding.LENGTH_DELIMITED, 
      OneClickPurchaseConsent::class, 
      "type.googleapis.com/com.avast.analytics.payload.id.OneClickPurchaseConsent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the raw unknown bytes to each field's tag-plus-value size, where a null field
      // contributes 0; a message with no fields set and no unknown data therefore sizes to 0.
      override fun encodedSize(value: OneClickPurchaseConsent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.consentGiven)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.event_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.paymentOptionId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.origin)
        return size
      }

      // Writes tags 1 to 5 in order and appends the unknown bytes last, producing exactly the byte
      // count that encodedSize reports.
      override fun encode(writer: ProtoWriter, value: OneClickPurchaseConsent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.consentGiven)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.event_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.paymentOptionId)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.origin)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OneClickPurchaseConsent {
        var uuid: String? = null
        var consentGiven: Boolean? = null
        var event_timestamp: Long? = null
        var paymentOptionId: String? = null
        var origin: String? = null
        // forEachTag visits every tag in the input and returns the bytes that readUnknownField
        // collected for unhandled tags. If a tag repeats, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> consentGiven = ProtoAdapter.BOOL.decode(reader)
            3 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
            4 -> paymentOptionId = ProtoAdapter.STRING.decode(reader)
            5 -> origin = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OneClickPurchaseConsent(
          uuid = uuid,
          consentGiven = consentGiven,
          event_timestamp = event_timestamp,
          paymentOptionId = paymentOptionId,
          origin = origin,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five named fields, uuid included, pass through
      // unchanged.
      override fun redact(value: OneClickPurchaseConsent): OneClickPurchaseConsent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
