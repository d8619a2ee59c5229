/*
 * Holds one proto2 record combining a timestamp, an offer request, response and offer, a status
 * string, raw guid bytes and two small enums, all optional. The companion ADAPTER measures,
 * writes, reads and redacts the record. Nested messages go through their own adapters, and bytes
 * with unrecognized tags are kept in unknownFields so they survive re-encoding. Builder,
 * newBuilder and copy are the only ways to get a changed instance, because every field is
 * read-only. equals and hashCode cover unknownFields as well as the known fields.
 */
package com.avast.analytics.payload.safeprice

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

class HdfsWrap(
    @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
    @JvmField
    val timestamp: Long? = null,
    @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.safeprice.HdfsWrap${'$'}Type#ADAPTER"
  )
    @JvmField
    val request_type: HdfsWrap.Type? = null,
    @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.safeprice.OfferRequestLite#ADAPTER"
  )
    @JvmField
    val request: OfferRequestLite? = null,
    @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.safeprice.OfferResponseLite#ADAPTER"
  )
    @JvmField
    val response: OfferResponseLite? = null,
    @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
    @JvmField
    val status: String? = null,
    @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.safeprice.Offer#ADAPTER"
  )
    @JvmField
    val offer: Offer? = null,
    @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
    @JvmField
    val guid: ByteString? = null,
    @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.safeprice.HdfsWrap${'$'}AvClient#ADAPTER"
  )
    @JvmField
    val av_client: HdfsWrap.AvClient? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HdfsWrap, HdfsWrap.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on the untouched builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timestamp = timestamp
    builder.request_type = request_type
    builder.request = request
    builder.response = response
    builder.status = status
    builder.offer = offer
    builder.guid = guid
    builder.av_client = av_client
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, including unknownFields. redact relies on this
   * to replace only the nested messages and to clear unknownFields.
   */
  fun copy(
    timestamp: Long? = this.timestamp,
    request_type: HdfsWrap.Type? = this.request_type,
    request: OfferRequestLite? = this.request,
    response: OfferResponseLite? = this.response,
    status: String? = this.status,
    offer: Offer? = this.offer,
    guid: ByteString? = this.guid,
    av_client: HdfsWrap.AvClient? = this.av_client,
    unknownFields: ByteString = this.unknownFields
  ): HdfsWrap = HdfsWrap(timestamp, request_type, request, response, status, offer, guid, av_client,
      unknownFields)

  /**
   * unknownFields is compared first, so two records with the same known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HdfsWrap) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (request_type != other.request_type) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (status != other.status) return false
    if (offer != other.offer) return false
    if (guid != other.guid) return false
    if (av_client != other.av_client) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and 0 means not yet computed. A record
    // whose hash really is 0 is recomputed on every call. With all fields null, the result is
    // unknownFields.hashCode() multiplied by 37 eight times, with Int overflow wrapping.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (offer?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (av_client?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty record prints HdfsWrap{}. The status text is
   * passed through Internal.sanitize before it is embedded.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (request_type != null) result += """request_type=$request_type"""
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    if (status != null) result += """status=${sanitize(status)}"""
    if (offer != null) result += """offer=$offer"""
    if (guid != null) result += """guid=$guid"""
    if (av_client != null) result += """av_client=$av_client"""
    return result.joinToString(prefix = "HdfsWrap{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart with every field starting null. build() checks nothing, since no field
   * is required.
   */
  class Builder : Message.Builder<HdfsWrap, Builder>() {
    @JvmField
    var timestamp: Long? = null

    @JvmField
    var request_type: HdfsWrap.Type? = null

    @JvmField
    var request: OfferRequestLite? = null

    @JvmField
    var response: OfferResponseLite? = null

    @JvmField
    var status: String? = null

    @JvmField
    var offer: Offer? = null

    @JvmField
    var guid: ByteString? = null

    @JvmField
    var av_client: HdfsWrap.AvClient? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, for example those
     * carried over by newBuilder.
     */
    override fun build(): HdfsWrap = HdfsWrap(
      timestamp,
      request_type,
      request,
      response,
      status,
      offer,
      guid,
      av_client,
      buildUnknownFields())
  }

  /**
   * The kind of request. OFFER is number 0 and is the adapter's default.
   */
  enum class Type(override val value: Int) : WireEnum {
    OFFER(0),

    PICKED(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HdfsWrap.Type> = object : EnumAdapter<HdfsWrap.Type>(
        HdfsWrap.Type::class, Syntax.PROTO_2, OFFER) {
        override fun fromValue(value: Int): HdfsWrap.Type? = HdfsWrap.Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): HdfsWrap.Type? = when (value) {
        0 -> OFFER
        1 -> PICKED
        else -> null
      }
    }
  }

  /**
   * The client kind, with AVAST as number 0 and the default.
   */
  enum class AvClient(override val value: Int) : WireEnum {
    AVAST(0),

    AVG(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HdfsWrap.AvClient> = object :
          EnumAdapter<HdfsWrap.AvClient>(HdfsWrap.AvClient::class, Syntax.PROTO_2, AVAST) {
        override fun fromValue(value: Int): HdfsWrap.AvClient? = HdfsWrap.AvClient.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): HdfsWrap.AvClient? = when (value) {
        0 -> AVAST
        1 -> AVG
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HdfsWrap> = object : ProtoAdapter<HdfsWrap>(
      FieldEncoding.LENGTH_DELIMITED, 
      HdfsWrap::class, 
      "type.googleapis.com/com.avast.analytics.payload.safeprice.HdfsWrap", 
      Syntax.PROTO_2, 
      null
    ) {
      // An absent field adds 0, because encodedSizeWithTag counts nothing for null. For example,
      // timestamp 5 alone takes 2 bytes: the key (1 shl 3 or 0 = 8) fits one varint byte, and 5
      // fits another. This total must match what encode writes.
      override fun encodedSize(value: HdfsWrap): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        size += HdfsWrap.Type.ADAPTER.encodedSizeWithTag(2, value.request_type)
        size += OfferRequestLite.ADAPTER.encodedSizeWithTag(3, value.request)
        size += OfferResponseLite.ADAPTER.encodedSizeWithTag(4, value.response)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.status)
        size += Offer.ADAPTER.encodedSizeWithTag(6, value.offer)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.guid)
        size += HdfsWrap.AvClient.ADAPTER.encodedSizeWithTag(8, value.av_client)
        return size
      }

      // Fields are written in ascending tag order and null fields are skipped.
      override fun encode(writer: ProtoWriter, value: HdfsWrap) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        HdfsWrap.Type.ADAPTER.encodeWithTag(writer, 2, value.request_type)
        OfferRequestLite.ADAPTER.encodeWithTag(writer, 3, value.request)
        OfferResponseLite.ADAPTER.encodeWithTag(writer, 4, value.response)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.status)
        Offer.ADAPTER.encodeWithTag(writer, 6, value.offer)
        ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.guid)
        HdfsWrap.AvClient.ADAPTER.encodeWithTag(writer, 8, value.av_client)
        // Unrecognized bytes go after the known fields, so data from a newer schema is passed
        // along unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Locals start null and forEachTag fills them in whatever order the tags arrive. A tag that
      // appears twice simply overwrites the earlier value. The return value of forEachTag is the
      // collected unknown bytes.
      override fun decode(reader: ProtoReader): HdfsWrap {
        var timestamp: Long? = null
        var request_type: HdfsWrap.Type? = null
        var request: OfferRequestLite? = null
        var response: OfferResponseLite? = null
        var status: String? = null
        var offer: Offer? = null
        var guid: ByteString? = null
        var av_client: HdfsWrap.AvClient? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            // If the number is not in Type, for example 5, the adapter throws. That number is then
            // kept as a varint unknown field under tag 2, and request_type stays null.
            2 -> try {
              request_type = HdfsWrap.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> request = OfferRequestLite.ADAPTER.decode(reader)
            4 -> response = OfferResponseLite.ADAPTER.decode(reader)
            5 -> status = ProtoAdapter.STRING.decode(reader)
            6 -> offer = Offer.ADAPTER.decode(reader)
            7 -> guid = ProtoAdapter.BYTES.decode(reader)
            // The same rule applies for AvClient: an unrecognized number is kept under tag 8
            // instead of failing the whole decode.
            8 -> try {
              av_client = HdfsWrap.AvClient.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return HdfsWrap(
          timestamp = timestamp,
          request_type = request_type,
          request = request,
          response = response,
          status = status,
          offer = offer,
          guid = guid,
          av_client = av_client,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and unknown bytes are dropped. The
      // scalar fields and guid are copied as they are.
      override fun redact(value: HdfsWrap): HdfsWrap = value.copy(
        request = value.request?.let(OfferRequestLite.ADAPTER::redact),
        response = value.response?.let(OfferResponseLite.ADAPTER::redact),
        offer = value.offer?.let(Offer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A constant serialization identifier for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
