/*
 * Holds an immutable protobuf message of twelve optional fields (mostly strings, plus an Identity,
 * a UserStatus enum and a boolean), and the Wire adapter that turns it into and out of proto2
 * bytes. Instances come from the constructor, from Builder.build or from ADAPTER.decode, which
 * reads tags in any order and keeps tags it does not recognise as raw bytes in unknownFields.
 * newBuilder and copy carry every field, unknownFields included, so unread data survives a round
 * trip through either. equals and hashCode both include unknownFields. redact runs identity
 * through Identity's own redact and drops the unknown bytes.
 */
package com.avast.analytics.payload.safeprice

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
 * Every field defaults to null, which means absent on the wire. Encoding writes nothing for a null
 * field, so after a round trip an explicit null and an unset field look the same.
 */
class OfferRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tag: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val query: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val limit: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.safeprice.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.safeprice.UserStatus#ADAPTER"
  )
  @JvmField
  val status: UserStatus? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val voucherSearch: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val lang: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val referer: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferRequest, OfferRequest.Builder>(ADAPTER, unknownFields) {
  // Copies each field into a fresh Builder and then appends unknownFields, so calling build() on
  // an untouched builder yields a request equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tag = tag
    builder.campaign = campaign
    builder.uuid = uuid
    builder.url = url
    builder.query = query
    builder.limit = limit
    builder.identity = identity
    builder.status = status
    builder.country = country
    builder.voucherSearch = voucherSearch
    builder.lang = lang
    builder.referer = referer
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(url = x) changes only url and keeps
  // unknownFields. redact relies on this to replace just two fields.
  fun copy(
    tag: String? = this.tag,
    campaign: String? = this.campaign,
    uuid: String? = this.uuid,
    url: String? = this.url,
    query: String? = this.query,
    limit: String? = this.limit,
    identity: Identity? = this.identity,
    status: UserStatus? = this.status,
    country: String? = this.country,
    voucherSearch: Boolean? = this.voucherSearch,
    lang: String? = this.lang,
    referer: String? = this.referer,
    unknownFields: ByteString = this.unknownFields
  ): OfferRequest = OfferRequest(tag, campaign, uuid, url, query, limit, identity, status, country,
      voucherSearch, lang, referer, unknownFields)

  // Checks unknownFields first, then each field in declaration order. identity and status are
  // compared with their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OfferRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (tag != other.tag) return false
    if (campaign != other.campaign) return false
    if (uuid != other.uuid) return false
    if (url != other.url) return false
    if (query != other.query) return false
    if (limit != other.limit) return false
    if (identity != other.identity) return false
    if (status != other.status) return false
    if (country != other.country) return false
    if (voucherSearch != other.voucherSearch) return false
    if (lang != other.lang) return false
    if (referer != other.referer) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and zero means not yet computed, so a
  // request whose hash really is zero recomputes it on every call. Each step multiplies by 37 and
  // adds the field's hash, with null counting as 0. For example, if unknownFields hashes to 1 and
  // tag hashes to 2 with everything else null, the value after tag is 1*37+2 = 39, which is then
  // multiplied by 37 for each of the ten later null fields. Int overflow simply wraps.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (tag?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + (limit?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (voucherSearch?.hashCode() ?: 0)
      result = result * 37 + (lang?.hashCode() ?: 0)
      result = result * 37 + (referer?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields. Strings pass through Internal.sanitize, while identity, status and
  // voucherSearch use their own toString. A request with nothing set prints OfferRequest{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (tag != null) result += """tag=${sanitize(tag)}"""
    if (campaign != null) result += """campaign=${sanitize(campaign)}"""
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (query != null) result += """query=${sanitize(query)}"""
    if (limit != null) result += """limit=${sanitize(limit)}"""
    if (identity != null) result += """identity=$identity"""
    if (status != null) result += """status=$status"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (voucherSearch != null) result += """voucherSearch=$voucherSearch"""
    if (lang != null) result += """lang=${sanitize(lang)}"""
    if (referer != null) result += """referer=${sanitize(referer)}"""
    return result.joinToString(prefix = "OfferRequest{", separator = ", ", postfix = "}")
  }

  // Mutable staging object with public fields. Nothing is validated, and build() snapshots the
  // current values together with any bytes added through addUnknownFields.
  class Builder : Message.Builder<OfferRequest, Builder>() {
    @JvmField
    var tag: String? = null

    @JvmField
    var campaign: String? = null

    @JvmField
    var uuid: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var query: String? = null

    @JvmField
    var limit: String? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var status: UserStatus? = null

    @JvmField
    var country: String? = null

    @JvmField
    var voucherSearch: Boolean? = null

    @JvmField
    var lang: String? = null

    @JvmField
    var referer: String? = null

    public override fun build(): OfferRequest = OfferRequest(tag, campaign, uuid, url, query,
        limit, identity, status, country, voucherSearch, lang, referer, buildUnknownFields())
  }

  companion object {
    /**
     * Single shared adapter that the Message base class uses for serialization. Being
     * length-delimited, it lets this message be nested as a field inside other messages.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OfferRequest> = object : ProtoAdapter<OfferRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      OfferRequest::class, 
      "type.googleapis.com/com.avast.analytics.payload.safeprice.OfferRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up the tagged size of each present field (a null field adds zero) plus the raw
      // unknown bytes. This must match, field for field, what encode writes.
      override fun encodedSize(value: OfferRequest): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
          value.tag) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.campaign) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.uuid) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.url) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.query) +
          ProtoAdapter.STRING.encodedSizeWithTag(6, value.limit) +
          Identity.ADAPTER.encodedSizeWithTag(7, value.identity) +
          UserStatus.ADAPTER.encodedSizeWithTag(8, value.status) +
          ProtoAdapter.STRING.encodedSizeWithTag(9, value.country) +
          ProtoAdapter.BOOL.encodedSizeWithTag(10, value.voucherSearch) +
          ProtoAdapter.STRING.encodedSizeWithTag(11, value.lang) +
          ProtoAdapter.STRING.encodedSizeWithTag(12, value.referer) + value.unknownFields.size

      // Writes fields in tag order 1 to 12, then appends unknownFields verbatim. Unread tags
      // therefore survive a decode then encode, though they move to the end.
      override fun encode(writer: ProtoWriter, value: OfferRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.campaign)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.query)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.limit)
        Identity.ADAPTER.encodeWithTag(writer, 7, value.identity)
        UserStatus.ADAPTER.encodeWithTag(writer, 8, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.country)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.voucherSearch)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.lang)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.referer)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null and is overwritten each time its tag appears, so if a tag
      // repeats, the last value wins.
      override fun decode(reader: ProtoReader): OfferRequest {
        var tag: String? = null
        var campaign: String? = null
        var uuid: String? = null
        var url: String? = null
        var query: String? = null
        var limit: String? = null
        var identity: Identity? = null
        var status: UserStatus? = null
        var country: String? = null
        var voucherSearch: Boolean? = null
        var lang: String? = null
        var referer: String? = null
        // forEachTag loops over the tags in the input and returns the bytes of every field handed
        // to readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { nextTag ->
          when (nextTag) {
            1 -> tag = ProtoAdapter.STRING.decode(reader)
            2 -> campaign = ProtoAdapter.STRING.decode(reader)
            3 -> uuid = ProtoAdapter.STRING.decode(reader)
            4 -> url = ProtoAdapter.STRING.decode(reader)
            5 -> query = ProtoAdapter.STRING.decode(reader)
            6 -> limit = ProtoAdapter.STRING.decode(reader)
            7 -> identity = Identity.ADAPTER.decode(reader)
            // An enum number that UserStatus does not know is kept as a varint unknown field
            // instead of failing the whole decode. status then stays null, or keeps a known value
            // read earlier.
            8 -> try {
              status = UserStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> country = ProtoAdapter.STRING.decode(reader)
            10 -> voucherSearch = ProtoAdapter.BOOL.decode(reader)
            11 -> lang = ProtoAdapter.STRING.decode(reader)
            12 -> referer = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        return OfferRequest(
          tag = tag,
          campaign = campaign,
          uuid = uuid,
          url = url,
          query = query,
          limit = limit,
          identity = identity,
          status = status,
          country = country,
          voucherSearch = voucherSearch,
          lang = lang,
          referer = referer,
          unknownFields = unknownFields
        )
      }

      // Only identity and unknownFields change, and a null identity stays null. Every string
      // field, including uuid and url, is returned unchanged.
      override fun redact(value: OfferRequest): OfferRequest = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serial version used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
