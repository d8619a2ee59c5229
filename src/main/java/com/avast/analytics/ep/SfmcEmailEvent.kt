/*
 * Holds one email event as nine optional text fields and converts it to and from protocol buffer
 * bytes in proto2 form using the Wire runtime. The companion ADAPTER does the byte work: decode
 * reads tags into locals and then builds an instance, while encodedSize and encode write each
 * non-null field under its tag and then append the retained unknown bytes. Builder and newBuilder
 * give a mutable path that ends in build, and copy gives an immutable one. Instances never change,
 * so hashCode caches its result in the base class after the first call.
 */
package com.avast.analytics.ep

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
 * Each property maps to the tag number in its annotation, and those numbers must stay fixed for
 * existing bytes to decode the same way. unknownFields keeps the raw bytes of tags this class does
 * not know, so they survive a decode followed by an encode.
 */
class SfmcEmailEvent(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val event_type: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val batch_date: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val event_date_time: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val brand: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val email_address_uss_hash: String? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val campaign_name: String? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val template_name: String? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val container_id: String? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val account_uuid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SfmcEmailEvent, SfmcEmailEvent.Builder>(ADAPTER, unknownFields) {

  /**
   * Every field and the unknown bytes are copied, so calling build on an untouched builder yields
   * an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.batch_date = batch_date
    builder.event_date_time = event_date_time
    builder.brand = brand
    builder.email_address_uss_hash = email_address_uss_hash
    builder.campaign_name = campaign_name
    builder.template_name = template_name
    builder.container_id = container_id
    builder.account_uuid = account_uuid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(brand = "x") changes only brand and keeps
   * the other eight fields and unknownFields.
   */
  fun copy(
    event_type: String? = this.event_type,
    batch_date: String? = this.batch_date,
    event_date_time: String? = this.event_date_time,
    brand: String? = this.brand,
    email_address_uss_hash: String? = this.email_address_uss_hash,
    campaign_name: String? = this.campaign_name,
    template_name: String? = this.template_name,
    container_id: String? = this.container_id,
    account_uuid: String? = this.account_uuid,
    unknownFields: ByteString = this.unknownFields
  ): SfmcEmailEvent = SfmcEmailEvent(event_type, batch_date, event_date_time, brand,
      email_address_uss_hash, campaign_name, template_name, container_id, account_uuid,
      unknownFields)

  /**
   * unknownFields is compared as well, so two events with the same nine fields but different
   * retained unknown bytes are not equal, which matches hashCode folding those bytes in.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SfmcEmailEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (batch_date != other.batch_date) return false
    if (event_date_time != other.event_date_time) return false
    if (brand != other.brand) return false
    if (email_address_uss_hash != other.email_address_uss_hash) return false
    if (campaign_name != other.campaign_name) return false
    if (template_name != other.template_name) return false
    if (container_id != other.container_id) return false
    if (account_uuid != other.account_uuid) return false
    return true
  }

  /**
   * The hash starts from the unknown bytes, and for each field in tag order it multiplies by 37
   * and adds that field's hash, or 0 for null. With all nine fields null the result is the
   * unknown-bytes hash times 37 to the ninth power, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a message whose real hash is 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (batch_date?.hashCode() ?: 0)
      result = result * 37 + (event_date_time?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (email_address_uss_hash?.hashCode() ?: 0)
      result = result * 37 + (campaign_name?.hashCode() ?: 0)
      result = result * 37 + (template_name?.hashCode() ?: 0)
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (account_uuid?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, each passed through sanitize, so an event with every field
   * null prints as SfmcEmailEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=${sanitize(event_type)}"""
    if (batch_date != null) result += """batch_date=${sanitize(batch_date)}"""
    if (event_date_time != null) result += """event_date_time=${sanitize(event_date_time)}"""
    if (brand != null) result += """brand=${sanitize(brand)}"""
    if (email_address_uss_hash != null) result +=
        """email_address_uss_hash=${sanitize(email_address_uss_hash)}"""
    if (campaign_name != null) result += """campaign_name=${sanitize(campaign_name)}"""
    if (template_name != null) result += """template_name=${sanitize(template_name)}"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (account_uuid != null) result += """account_uuid=${sanitize(account_uuid)}"""
    return result.joinToString(prefix = "SfmcEmailEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Every field starts as null. Bytes given to addUnknownFields, for example by newBuilder, come
   * back through buildUnknownFields when build runs.
   */
  class Builder : Message.Builder<SfmcEmailEvent, Builder>() {
    @JvmField
    var event_type: String? = null

    @JvmField
    var batch_date: String? = null

    @JvmField
    var event_date_time: String? = null

    @JvmField
    var brand: String? = null

    @JvmField
    var email_address_uss_hash: String? = null

    @JvmField
    var campaign_name: String? = null

    @JvmField
    var template_name: String? = null

    @JvmField
    var container_id: String? = null

    @JvmField
    var account_uuid: String? = null

    /**
     * Every field is optional, so build performs no checks and any field left unset stays null.
     */
    override fun build(): SfmcEmailEvent = SfmcEmailEvent(event_type, batch_date, event_date_time,
        brand, email_address_uss_hash, campaign_name, template_name, container_id, account_uuid,
        buildUnknownFields())
  }

  companion object {
    /**
     * A fixed value keeps Java serialization of instances stable.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is used because, when this message is nested in another, it is written as a
     * length prefix followed by its bytes. The type URL and PROTO_2 name it for Any packing and
     * for the syntax rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SfmcEmailEvent> = object : ProtoAdapter<SfmcEmailEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SfmcEmailEvent::class, 
      "type.googleapis.com/com.avast.analytics.ep.SfmcEmailEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the number of bytes encode writes, because a writer uses it for the length
      // prefix when the message is nested. Null fields add 0. With only brand = "ab" set, the size
      // is one key byte for tag 4, one length byte and two data bytes, 4 in all, plus the unknown
      // byte count.
      override fun encodedSize(value: SfmcEmailEvent): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
          value.event_type) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.batch_date) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_date_time) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.brand) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address_uss_hash) +
          ProtoAdapter.STRING.encodedSizeWithTag(6, value.campaign_name) +
          ProtoAdapter.STRING.encodedSizeWithTag(7, value.template_name) +
          ProtoAdapter.STRING.encodedSizeWithTag(8, value.container_id) +
          ProtoAdapter.STRING.encodedSizeWithTag(9, value.account_uuid) + value.unknownFields.size

      // Fields go out in ascending tag order and null ones are skipped, with the unknown bytes
      // appended last exactly as they were kept.
      override fun encode(writer: ProtoWriter, value: SfmcEmailEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.batch_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_date_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address_uss_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.campaign_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.template_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.account_uuid)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, so a tag missing from the input leaves its field null.
      override fun decode(reader: ProtoReader): SfmcEmailEvent {
        var event_type: String? = null
        var batch_date: String? = null
        var event_date_time: String? = null
        var brand: String? = null
        var email_address_uss_hash: String? = null
        var campaign_name: String? = null
        var template_name: String? = null
        var container_id: String? = null
        var account_uuid: String? = null
        // forEachTag calls the block once per tag and returns the bytes collected for tags sent to
        // readUnknownField. If a tag appears more than once, the last value wins because each
        // assignment overwrites the one before.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_type = ProtoAdapter.STRING.decode(reader)
            2 -> batch_date = ProtoAdapter.STRING.decode(reader)
            3 -> event_date_time = ProtoAdapter.STRING.decode(reader)
            4 -> brand = ProtoAdapter.STRING.decode(reader)
            5 -> email_address_uss_hash = ProtoAdapter.STRING.decode(reader)
            6 -> campaign_name = ProtoAdapter.STRING.decode(reader)
            7 -> template_name = ProtoAdapter.STRING.decode(reader)
            8 -> container_id = ProtoAdapter.STRING.decode(reader)
            9 -> account_uuid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SfmcEmailEvent(
          event_type = event_type,
          batch_date = batch_date,
          event_date_time = event_date_time,
          brand = brand,
          email_address_uss_hash = email_address_uss_hash,
          campaign_name = campaign_name,
          template_name = template_name,
          container_id = container_id,
          account_uuid = account_uuid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. All nine strings, email_address_uss_hash included, are
      // kept because no field annotation marks one as redacted.
      override fun redact(value: SfmcEmailEvent): SfmcEmailEvent = value.copy(
        unknownFields = ByteString.EMPTY)
    }
  }
}
