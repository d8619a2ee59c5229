/*
 * Defines an immutable proto2 message holding an identity, a license, a repeated list of installed
 * product strings and four optional strings, and converts it to and from wire bytes with the Wire
 * library. The constructor freezes the product list. Builder assembles a message step by step, and
 * newBuilder and copy go back the other way. The companion ADAPTER does all byte work: encodedSize
 * and encode must agree, decode accepts fields in any order and keeps unmatched tags, and redact
 * hands the nested messages to their own adapters.
 */
package com.avast.analytics.proto.blob.alpharollout

import com.avast.analytics.v4.proto.Identity
import com.avast.analytics.v4.proto.License
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional. A null value or an empty list is left out of the encoding, so an
 * all-default instance encodes to nothing but its unknown fields.
 */
@Suppress("DeprecatedMember")
class DeleteFromCohort(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  installed_products: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val app_version: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val app_name: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val platform: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val geoip_country: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteFromCohort, DeleteFromCohort.Builder>(ADAPTER, unknownFields) {
  /**
   * This list is declared in the body rather than the constructor so the incoming list can be
   * copied first. immutableCopyOf yields a read-only copy, so later changes to the caller's list,
   * such as the decoder's mutable list, never reach the message.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val installed_products: List<String> = immutableCopyOf("installed_products", installed_products)

  /**
   * The list is passed straight across because it is already read-only; build() copies it again
   * anyway.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identity = identity
    builder.license = license
    builder.installedProducts = installed_products
    builder.appVersion = app_version
    builder.appName = app_name
    builder.platform = platform
    builder.geoipCountry = geoip_country
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in the comparison, so two messages with equal known fields but
   * different retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteFromCohort) return false
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (license != other.license) return false
    if (installed_products != other.installed_products) return false
    if (app_version != other.app_version) return false
    if (app_name != other.app_name) return false
    if (platform != other.platform) return false
    if (geoip_country != other.geoip_country) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose real hash is 0 recomputes it on every call. Each step multiplies by 37 and adds
   * the next field's hash, counting null as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + this.installed_products.hashCode()
      result = result * 37 + (app_version?.hashCode() ?: 0)
      result = result * 37 + (app_name?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geoip_country?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed, so an empty message prints as DeleteFromCohort{}. Strings pass
   * through sanitize, while nested messages use their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity != null) result += """identity=$identity"""
    if (license != null) result += """license=$license"""
    if (installed_products.isNotEmpty()) result += """installed_products=${sanitize(installed_products)}"""
    if (app_version != null) result += """app_version=${sanitize(app_version)}"""
    if (app_name != null) result += """app_name=${sanitize(app_name)}"""
    if (platform != null) result += """platform=${sanitize(platform)}"""
    if (geoip_country != null) result += """geoip_country=${sanitize(geoip_country)}"""
    return result.joinToString(", ", prefix = "DeleteFromCohort{", postfix = "}")
  }

  /**
   * Any parameter left out keeps this message's value. The result goes through the constructor, so
   * the list is copied again and unknown fields are kept unless replaced.
   */
  fun copy(
    identity: Identity? = this.identity,
    license: License? = this.license,
    installed_products: List<String> = this.installed_products,
    app_version: String? = this.app_version,
    app_name: String? = this.app_name,
    platform: String? = this.platform,
    geoip_country: String? = this.geoip_country,
    unknownFields: ByteString = this.unknownFields
  ): DeleteFromCohort = DeleteFromCohort(identity, license, installed_products, app_version, app_name,
      platform, geoip_country, unknownFields)

  /**
   * Mutable holder whose camelCase fields mirror the message. Nothing is checked, and build()
   * attaches the unknown fields gathered through addUnknownFields.
   */
  class Builder : Message.Builder<DeleteFromCohort, Builder>() {
    @JvmField
    var identity: Identity? = null
    @JvmField
    var license: License? = null
    @JvmField
    var installedProducts: List<String> = emptyList()
    @JvmField
    var appVersion: String? = null
    @JvmField
    var appName: String? = null
    @JvmField
    var platform: String? = null
    @JvmField
    var geoipCountry: String? = null
    override fun build(): DeleteFromCohort = DeleteFromCohort(identity, license,
        installedProducts, appVersion, appName, platform, geoipCountry, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED because, inside another message, this one is written as a length-prefixed
     * run of bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteFromCohort> = object : ProtoAdapter<DeleteFromCohort>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteFromCohort::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpharollout.DeleteFromCohort", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte: it is each field's tagged size plus the raw unknown
      // bytes, which lets a parent write the length prefix before the body.
      override fun encodedSize(value: DeleteFromCohort): Int = value.unknownFields.size +
        Identity.ADAPTER.encodedSizeWithTag(1, value.identity) +
        License.ADAPTER.encodedSizeWithTag(2, value.license) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.installed_products) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_version) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_name) +
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.platform) +
        ProtoAdapter.STRING.encodedSizeWithTag(7, value.geoip_country)

      // Known fields are written in tag order, then the unknown bytes are appended unchanged so
      // data this schema does not know survives a round trip. Each product string becomes its own
      // tag 3 entry.
      override fun encode(writer: ProtoWriter, value: DeleteFromCohort) {
        Identity.ADAPTER.encodeWithTag(writer, 1, value.identity)
        License.ADAPTER.encodeWithTag(writer, 2, value.license)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.installed_products)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.geoip_country)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeleteFromCohort {
        var identity: Identity? = null
        var license: License? = null
        val installed_products = mutableListOf<String>()
        var app_version: String? = null
        var app_name: String? = null
        var platform: String? = null
        var geoip_country: String? = null
        // forEachTag reads to the end of the message and returns the bytes that readUnknownField
        // kept for unmatched tags. A scalar seen twice keeps its last value, while tag 3 appends,
        // so entries "a" then "b" give [a, b].
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identity = Identity.ADAPTER.decode(reader)
            2 -> license = License.ADAPTER.decode(reader)
            3 -> installed_products.add(ProtoAdapter.STRING.decode(reader))
            4 -> app_version = ProtoAdapter.STRING.decode(reader)
            5 -> app_name = ProtoAdapter.STRING.decode(reader)
            6 -> platform = ProtoAdapter.STRING.decode(reader)
            7 -> geoip_country = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteFromCohort(
          identity = identity,
          license = license,
          installed_products = installed_products,
          app_version = app_version,
          app_name = app_name,
          platform = platform,
          geoip_country = geoip_country,
          unknownFields = unknownFields
        )
      }

      // Only identity and license go through their own redact. The strings and the product list
      // stay as they are, and unknown fields are dropped because their contents cannot be
      // inspected.
      override fun redact(value: DeleteFromCohort): DeleteFromCohort = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
