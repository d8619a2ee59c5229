/*
 * Describes a blocked hit as an immutable proto2 message with a Wire adapter: a url, a domain, a
 * nested Geo record and any number of certificate strings. Decoding gathers fields into locals and
 * builds the message once at the end, while Builder and copy produce changed versions. Unknown
 * tags are kept in unknownFields and written back after the known fields. Redaction passes the
 * nested Geo through Geo's own adapter.
 */
package com.avast.analytics.payload.dod.url_detection_hit

import com.avast.analytics.v4.proto.Geo
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class BlockedObject(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val domain: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo_ip: Geo? = null,
  certificate: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BlockedObject, BlockedObject.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is repeated. The constructor argument is passed through immutableCopyOf, and the
   * property holds the result, so it is never null and an absent field is an empty list.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val certificate: List<String> = immutableCopyOf("certificate", certificate)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.domain = domain
    builder.geoIp = geo_ip
    builder.certificate = certificate
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    url: String? = this.url,
    domain: String? = this.domain,
    geoIp: Geo? = this.geo_ip,
    certificate: List<String> = this.certificate,
    unknownFields: ByteString = this.unknownFields
  ): BlockedObject =
      BlockedObject(url, domain, geoIp, certificate, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BlockedObject) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (domain != other.domain) return false
    if (geo_ip != other.geo_ip) return false
    if (certificate != other.certificate) return false
    return true
  }

  /**
   * certificate is never null, so its hash is taken directly, and an empty list and an absent
   * field hash the same. The result is cached in the base hashCode slot, where 0 means not yet
   * computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (geo_ip?.hashCode() ?: 0)
      result = result * 37 + certificate.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings and the certificate list pass through sanitize before printing. An empty certificate
   * list is left out, and geo_ip uses Geo's own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=${sanitize(url)}"""
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (geo_ip != null) result += """geo_ip=$geo_ip"""
    if (certificate.isNotEmpty()) result += """certificate=${sanitize(certificate)}"""
    return result.joinToString(prefix = "BlockedObject{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BlockedObject, Builder>() {
    @JvmField
    var url: String? = null

    @JvmField
    var domain: String? = null

    @JvmField
    var geoIp: Geo? = null

    /**
     * Defaults to an empty list, so build() with no certificates gives an empty repeated field
     * rather than null.
     */
    @JvmField
    var certificate: List<String> = listOf()

    override fun build(): BlockedObject = BlockedObject(
      url = url,
      domain = domain,
      geo_ip = geoIp,
      certificate = certificate,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BlockedObject> = object : ProtoAdapter<BlockedObject>(
      FieldEncoding.LENGTH_DELIMITED,
      BlockedObject::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.url_detection_hit.BlockedObject", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: BlockedObject): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
        size += Geo.ADAPTER.encodedSizeWithTag(3, value.geo_ip)
        // Each certificate becomes its own tag-4 record, so two entries of lengths 5 and 7 add
        // (1+1+5) + (1+1+7) = 16 bytes. An empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.certificate)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BlockedObject) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        Geo.ADAPTER.encodeWithTag(writer, 3, value.geo_ip)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.certificate)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BlockedObject {
        var url: String? = null
        var domain: String? = null
        var geoIp: Geo? = null
        // Every tag-4 record appends one string, so the list keeps wire order. A repeated tag 1, 2
        // or 3 keeps only its last value.
        val certificate = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> domain = ProtoAdapter.STRING.decode(reader)
            3 -> geoIp = Geo.ADAPTER.decode(reader)
            4 -> certificate.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BlockedObject(
          url = url,
          domain = domain,
          geo_ip = geoIp,
          certificate = certificate,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps url, domain and certificate unchanged. It replaces geo_ip with Geo's
      // redacted form when present and drops the unknown bytes.
      override fun redact(value: BlockedObject): BlockedObject = value.copy(
        geoIp = value.geo_ip?.let(Geo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
