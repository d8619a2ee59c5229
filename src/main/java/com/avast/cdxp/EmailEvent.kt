/*
 * Holds one email event as ten optional string fields and converts it to and from the protocol
 * buffer wire format through the Wire library. The ADAPTER in the companion object does the wire
 * work. Its decode reads tags 1 to 10 into locals and keeps any other tag as raw unknown bytes.
 * Its encodedSize and encode write those same tags in numeric order, followed by the unknown
 * bytes. Instances are immutable, so changes go through copy, or through newBuilder, whose
 * Builder.build produces a new instance. equals, hashCode and toString all cover the ten fields,
 * and equals and hashCode also cover the unknown bytes.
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
import okio.ByteString

/**
 * Each property maps to a proto2 optional string field with the tag given in its annotation, and
 * null means the field is absent and is left out on the wire. unknownFields carries the bytes of
 * tags this class does not know, so they survive a decode and re-encode round trip.
 */
class EmailEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_type: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val batch_date: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_date_time: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val brand: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email_address_uss_hash: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign_name: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val template_name: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val batch_id: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val list_id: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val subscriber_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmailEvent, EmailEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field, unknown bytes included, into a fresh Builder, so building it without
  // changes yields an instance equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventType = event_type
    builder.batchDate = batch_date
    builder.eventDateTime = event_date_time
    builder.brand = brand
    builder.emailAddressUssHash = email_address_uss_hash
    builder.campaignName = campaign_name
    builder.templateName = template_name
    builder.batchId = batch_id
    builder.listId = list_id
    builder.subscriberId = subscriber_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(brand = x) replaces only brand and keeps
  // the rest, unknown bytes included. redact below relies on this to clear nothing but
  // unknownFields.
  public fun copy(
    event_type: String? = this.event_type,
    batch_date: String? = this.batch_date,
    event_date_time: String? = this.event_date_time,
    brand: String? = this.brand,
    email_address_uss_hash: String? = this.email_address_uss_hash,
    campaign_name: String? = this.campaign_name,
    template_name: String? = this.template_name,
    batch_id: String? = this.batch_id,
    list_id: String? = this.list_id,
    subscriber_id: String? = this.subscriber_id,
    unknownFields: ByteString = this.unknownFields
  ): EmailEvent = EmailEvent(event_type, batch_date, event_date_time, brand,
      email_address_uss_hash, campaign_name, template_name, batch_id, list_id, subscriber_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailEvent) return false
    // Unknown bytes are compared first, so two events with identical known fields but different
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (batch_date != other.batch_date) return false
    if (event_date_time != other.event_date_time) return false
    if (brand != other.brand) return false
    if (email_address_uss_hash != other.email_address_uss_hash) return false
    if (campaign_name != other.campaign_name) return false
    if (template_name != other.template_name) return false
    if (batch_id != other.batch_id) return false
    if (list_id != other.list_id) return false
    if (subscriber_id != other.subscriber_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is a cache kept in the Message base class, where 0 means not yet computed.
    // Immutability keeps the cached value valid, but a combined hash that happens to be 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with multiplier 37, and a null field adds 0. For example, with only
      // event_type set (hash h) and unknown bytes hashing to u, the result is (u*37 + h)
      // multiplied by 37 nine more times, wrapping on Int overflow.
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (batch_date?.hashCode() ?: 0)
      result = result * 37 + (event_date_time?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (email_address_uss_hash?.hashCode() ?: 0)
      result = result * 37 + (campaign_name?.hashCode() ?: 0)
      result = result * 37 + (template_name?.hashCode() ?: 0)
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (list_id?.hashCode() ?: 0)
      result = result * 37 + (subscriber_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted and unknown bytes never appear, so an event with only brand "x"
    // prints EmailEvent{brand=x}. Internal.sanitize escapes characters that could break the
    // brace-and-comma layout.
    if (event_type != null) result += """event_type=${sanitize(event_type)}"""
    if (batch_date != null) result += """batch_date=${sanitize(batch_date)}"""
    if (event_date_time != null) result +=
        """event_date_time=${sanitize(event_date_time)}"""
    if (brand != null) result += """brand=${sanitize(brand)}"""
    if (email_address_uss_hash != null) result +=
        """email_address_uss_hash=${sanitize(email_address_uss_hash)}"""
    if (campaign_name != null) result += """campaign_name=${sanitize(campaign_name)}"""
    if (template_name != null) result += """template_name=${sanitize(template_name)}"""
    if (batch_id != null) result += """batch_id=${sanitize(batch_id)}"""
    if (list_id != null) result += """list_id=${sanitize(list_id)}"""
    if (subscriber_id != null) result += """subscriber_id=${sanitize(subscriber_id)}"""
    return result.joinToString(prefix = "EmailEvent{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart filled by newBuilder; its camelCase fields mirror the message properties
  // one to one and all start as null.
  public class Builder : Message.Builder<EmailEvent, Builder>() {
    @JvmField
    public var eventType: String? = null

    @JvmField
    public var batchDate: String? = null

    @JvmField
    public var eventDateTime: String? = null

    @JvmField
    public var brand: String? = null

    @JvmField
    public var emailAddressUssHash: String? = null

    @JvmField
    public var campaignName: String? = null

    @JvmField
    public var templateName: String? = null

    @JvmField
    public var batchId: String? = null

    @JvmField
    public var listId: String? = null

    @JvmField
    public var subscriberId: String? = null

    /**
     * buildUnknownFields returns the bytes collected through addUnknownFields, or empty when none
     * were added.
     */
    public override fun build(): EmailEvent = EmailEvent(
      eventType,
      batchDate,
      eventDateTime,
      brand,
      emailAddressUssHash,
      campaignName,
      templateName,
      batchId,
      listId,
      subscriberId,
      buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Fixed serial version used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Single shared codec for this type. LENGTH_DELIMITED means that, inside another message, the
     * event is written as a length-prefixed block.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EmailEvent> = object : ProtoAdapter<EmailEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmailEvent::class, 
      "type.googleapis.com/com.avast.cdxp.EmailEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: EmailEvent): Int {
        // Must agree byte for byte with encode, because callers may use it to write length
        // prefixes. encodedSizeWithTag returns 0 for null, so absent fields cost nothing. For
        // example, brand "ab" under tag 4 adds 1 tag byte, 1 length byte and 2 data bytes, 4 in
        // total.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.batch_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_date_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address_uss_hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.campaign_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.template_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.batch_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.list_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.subscriber_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmailEvent) {
        // encodeWithTag skips null values, and known fields always go out in tag order 1 to 10.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.batch_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_date_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address_uss_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.campaign_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.template_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.batch_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.list_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.subscriber_id)
        // Unknown bytes are appended last and unchanged, so their original position relative to
        // known fields is not kept.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmailEvent {
        // Locals start as null, so a field missing from the input stays null in the result.
        var event_type: String? = null
        var batch_date: String? = null
        var event_date_time: String? = null
        var brand: String? = null
        var email_address_uss_hash: String? = null
        var campaign_name: String? = null
        var template_name: String? = null
        var batch_id: String? = null
        var list_id: String? = null
        var subscriber_id: String? = null
        // forEachTag runs the block once per field and returns the collected unknown bytes when
        // the message ends. Tags outside 1 to 10 go to readUnknownField, which records them for
        // that result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each read overwrites the local, so the last value
            // on the wire wins.
            1 -> event_type = ProtoAdapter.STRING.decode(reader)
            2 -> batch_date = ProtoAdapter.STRING.decode(reader)
            3 -> event_date_time = ProtoAdapter.STRING.decode(reader)
            4 -> brand = ProtoAdapter.STRING.decode(reader)
            5 -> email_address_uss_hash = ProtoAdapter.STRING.decode(reader)
            6 -> campaign_name = ProtoAdapter.STRING.decode(reader)
            7 -> template_name = ProtoAdapter.STRING.decode(reader)
            8 -> batch_id = ProtoAdapter.STRING.decode(reader)
            9 -> list_id = ProtoAdapter.STRING.decode(reader)
            10 -> subscriber_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments put each decoded local in its matching constructor slot.
        return EmailEvent(
          event_type = event_type,
          batch_date = batch_date,
          event_date_time = event_date_time,
          brand = brand,
          email_address_uss_hash = email_address_uss_hash,
          campaign_name = campaign_name,
          template_name = template_name,
          batch_id = batch_id,
          list_id = list_id,
          subscriber_id = subscriber_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. None of the ten fields is annotated as redacted, so
      // every string, including the hash and the ids, stays in the result.
      public override fun redact(`value`: EmailEvent): EmailEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
