/*
 * Describes one web-scan event (a caller id, a setting value, the requested domain and two
 * optional nested messages) and serialises it as protobuf proto2 through Wire. The ADAPTER encodes
 * and decodes scalar fields directly and hands fields 4 and 5 to the nested types' own adapters,
 * so nested bytes are framed as length-delimited sub-messages. Decoding collects values into
 * locals and then calls the constructor once, while newBuilder and Builder.build convert between
 * the immutable message and a mutable form. Unrecognised tags are kept as raw bytes, and redact
 * walks down into the nested messages.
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
import okio.ByteString
import java.io.IOException

/**
 * Fields use different wire types: caller_id is zigzag SINT64, webshield_setting plain INT64,
 * request_domain a UTF-8 string, and fields 4 and 5 are embedded messages.
 */
class AOSWebshieldScanning(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  @JvmField
  val caller_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val webshield_setting: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_domain: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.AOSRequestDurations#ADAPTER"
  )
  @JvmField
  val request_durations: AOSRequestDurations? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.AOSProductAV#ADAPTER"
  )
  @JvmField
  val product_av: AOSProductAV? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AOSWebshieldScanning, AOSWebshieldScanning.Builder>(ADAPTER, unknownFields) {
  /**
   * Nested messages are shared by reference rather than copied, which is fine because they are
   * immutable.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.callerId = caller_id
    builder.webshieldSetting = webshield_setting
    builder.requestDomain = request_domain
    builder.requestDurations = request_durations
    builder.productAv = product_av
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    caller_id: Long? = this.caller_id,
    webshield_setting: Long? = this.webshield_setting,
    request_domain: String? = this.request_domain,
    request_durations: AOSRequestDurations? = this.request_durations,
    product_av: AOSProductAV? = this.product_av,
    unknownFields: ByteString = this.unknownFields
  ): AOSWebshieldScanning = AOSWebshieldScanning(caller_id, webshield_setting, request_domain,
      request_durations, product_av, unknownFields)

  /**
   * Nested messages are compared with their own equals, so a difference only in a nested message's
   * unknown bytes also makes the parents unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AOSWebshieldScanning) return false
    if (unknownFields != other.unknownFields) return false
    if (caller_id != other.caller_id) return false
    if (webshield_setting != other.webshield_setting) return false
    if (request_domain != other.request_domain) return false
    if (request_durations != other.request_durations) return false
    if (product_av != other.product_av) return false
    return true
  }

  /**
   * The hash builds on the nested messages' hashCode, which they cache themselves. The parent's
   * result is cached in the inherited slot unless it comes out as zero.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (caller_id?.hashCode() ?: 0)
      result = result * 37 + (webshield_setting?.hashCode() ?: 0)
      result = result * 37 + (request_domain?.hashCode() ?: 0)
      result = result * 37 + (request_durations?.hashCode() ?: 0)
      result = result * 37 + (product_av?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (caller_id != null) result += """caller_id=$caller_id"""
    if (webshield_setting != null) result += """webshield_setting=$webshield_setting"""
    // The domain is passed through Wire's sanitize before printing, unlike the numeric fields and
    // nested messages, which go in as they are.
    if (request_domain != null) result += """request_domain=${sanitize(request_domain)}"""
    if (request_durations != null) result += """request_durations=$request_durations"""
    if (product_av != null) result += """product_av=$product_av"""
    return result.joinToString(prefix = "AOSWebshieldScanning{", separator = ", ", postfix = "}")
  }

  /**
   * build() passes the properties by position, so their order must match the constructor's
   * parameter order.
   */
  class Builder : Message.Builder<AOSWebshieldScanning, Builder>() {
    @JvmField
    var callerId: Long? = null

    @JvmField
    var webshieldSetting: Long? = null

    @JvmField
    var requestDomain: String? = null

    @JvmField
    var requestDurations: AOSRequestDurations? = null

    @JvmField
    var productAv: AOSProductAV? = null

    override fun build(): AOSWebshieldScanning = AOSWebshieldScanning(
      callerId,
      webshieldSetting,
      requestDomain,
      requestDurations,
      productAv,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AOSWebshieldScanning> = object : ProtoAdapter<AOSWebshieldScanning>(
      FieldEncoding.LENGTH_DELIMITED, 
      AOSWebshieldScanning::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AOSWebshieldScanning", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: AOSWebshieldScanning): Int {
        var size = value.unknownFields.size
        // SINT64 zigzag-encodes the value so that small negatives stay short: -1 becomes varint 1,
        // and with the one-byte key the field costs 2 bytes. Under INT64 it would cost 11.
        size += ProtoAdapter.SINT64.encodedSizeWithTag(1, value.caller_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.webshield_setting)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_domain)
        // The nested size includes the key, a varint length prefix and the body reported by
        // AOSRequestDurations.ADAPTER. If the body is 4 bytes, the field costs 1 + 1 + 4 = 6.
        size += AOSRequestDurations.ADAPTER.encodedSizeWithTag(4, value.request_durations)
        size += AOSProductAV.ADAPTER.encodedSizeWithTag(5, value.product_av)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: AOSWebshieldScanning) {
        ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.caller_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.webshield_setting)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_domain)
        AOSRequestDurations.ADAPTER.encodeWithTag(writer, 4, value.request_durations)
        AOSProductAV.ADAPTER.encodeWithTag(writer, 5, value.product_av)
        // The unknown bytes go last, after every known tag, matching the order encodedSize counts
        // them in.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AOSWebshieldScanning {
        var callerId: Long? = null
        var webshieldSetting: Long? = null
        var requestDomain: String? = null
        var requestDurations: AOSRequestDurations? = null
        var productAv: AOSProductAV? = null
        // The nested adapters read only their own length-delimited slice. A second occurrence of
        // tag 4 or 5 replaces the earlier nested message rather than merging into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> callerId = ProtoAdapter.SINT64.decode(reader)
            2 -> webshieldSetting = ProtoAdapter.INT64.decode(reader)
            3 -> requestDomain = ProtoAdapter.STRING.decode(reader)
            4 -> requestDurations = AOSRequestDurations.ADAPTER.decode(reader)
            5 -> productAv = AOSProductAV.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AOSWebshieldScanning(
          caller_id = callerId,
          webshield_setting = webshieldSetting,
          request_domain = requestDomain,
          request_durations = requestDurations,
          product_av = productAv,
          unknownFields = unknownFields
        )
      }

      // Each nested message is passed through its own adapter's redact, and null stays null
      // through the safe call. The scalar and string fields are returned unchanged, and the
      // unknown bytes are dropped at every level.
      override fun redact(value: AOSWebshieldScanning): AOSWebshieldScanning = value.copy(
        request_durations = value.request_durations?.let(AOSRequestDurations.ADAPTER::redact),
        product_av = value.product_av?.let(AOSProductAV.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
