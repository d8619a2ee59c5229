/*
 * An immutable proto2 message carrying an identity, a license, a repeated list of strings and four
 * optional strings. Instances come from the constructor, from copy, from Builder.build or from
 * ADAPTER.decode. The companion ADAPTER sizes, writes, reads and redacts the message. Tags the
 * decoder does not recognise are kept as raw bytes in unknownFields and written back after the
 * known fields on encode, so a decode-then-encode round trip keeps them.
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
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is optional: null, or an empty list for installed_products, means absent, and absent
 * fields are skipped on encode and in toString.
 */
class DeleteFromCohortPaid(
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
) : Message<DeleteFromCohortPaid, DeleteFromCohortPaid.Builder>(ADAPTER, unknownFields) {
  /**
   * Unlike the other fields, this one is declared in the body because the constructor argument
   * goes through immutableCopyOf instead of being stored as given. The property name is passed
   * along with the list.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val installed_products: List<String> = immutableCopyOf("installed_products", installed_products)

  /**
   * Every field and the retained unknown bytes are carried over, so building the returned builder
   * unchanged yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.`identity` = identity
    builder.`license` = license
    builder.`installed_products` = installed_products
    builder.`app_version` = app_version
    builder.`app_name` = app_name
    builder.`platform` = platform
    builder.`geoip_country` = geoip_country
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality. Two messages with identical known fields but different
   * retained unknown tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteFromCohortPaid) return false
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

  override fun hashCode(): Int {
    // The hash is cached in the Message base class, where 0 means not yet computed. A hash that
    // truly comes out as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null. For example,
      // with identity, license and all strings null and an empty list, the result is the
      // unknownFields hash multiplied by 37 seven times, plus the empty list's hash at its step.
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + installed_products.hashCode()
      result = result * 37 + (app_version?.hashCode() ?: 0)
      result = result * 37 + (app_name?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geoip_country?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null strings and an empty list are left out. A message with nothing set prints as
   * DeleteFromCohortPaid{}. String values go through sanitize, while identity and license use
   * their own toString.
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
    return result.joinToString(prefix = "DeleteFromCohortPaid{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this message's current value. The result is built through the
   * constructor, so installed_products passes through immutableCopyOf again.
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
  ): DeleteFromCohortPaid = DeleteFromCohortPaid(identity, license, installed_products, app_version,
      app_name, platform, geoip_country, unknownFields)

  /**
   * A mutable holder with no checks. Any combination of fields, including all null, builds
   * successfully, and the unknown fields added to the builder are attached by build.
   */
  class Builder : Message.Builder<DeleteFromCohortPaid,
      Builder>() {
    @JvmField
    var `identity`: Identity? = null

    @JvmField
    var `license`: License? = null

    @JvmField
    var `installed_products`: List<String> = emptyList()

    @JvmField
    var `app_version`: String? = null

    @JvmField
    var `app_name`: String? = null

    @JvmField
    var `platform`: String? = null

    @JvmField
    var `geoip_country`: String? = null

    override fun build(): DeleteFromCohortPaid = DeleteFromCohortPaid(
        identity = identity, 
        license = license, 
        installed_products = installed_products, 
        app_version = app_version, 
        app_name = app_name, 
        platform = platform, 
        geoip_country = geoip_country, 
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Written as a length-delimited field when nested in another message. It is registered under
     * the type URL below with proto2 syntax.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteFromCohortPaid> = object :
        ProtoAdapter<DeleteFromCohortPaid>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteFromCohortPaid::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.alpharollout.DeleteFromCohortPaid",
      Syntax.PROTO_2,
      null
    ) {
      // The total must match the bytes that encode writes. Null singular fields and an empty list
      // add nothing, so an empty message's size is just the size of its unknown bytes.
      override fun encodedSize(`value`: DeleteFromCohortPaid): Int {
        var size = value.unknownFields.size
        size += Identity.ADAPTER.encodedSizeWithTag(1, value.`identity`)
        size += License.ADAPTER.encodedSizeWithTag(2, value.`license`)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.`installed_products`)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.`app_version`)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.`app_name`)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.`platform`)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.`geoip_country`)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: DeleteFromCohortPaid) {
        Identity.ADAPTER.encodeWithTag(writer, 1, value.`identity`)
        License.ADAPTER.encodeWithTag(writer, 2, value.`license`)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.`installed_products`)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.`app_version`)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.`app_name`)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.`platform`)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.`geoip_country`)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): DeleteFromCohortPaid {
        var `identity`: Identity? = null
        var `license`: License? = null
        val `installed_products` = mutableListOf<String>()
        var `app_version`: String? = null
        var `app_name`: String? = null
        var `platform`: String? = null
        var `geoip_country`: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated singular tag overwrites the earlier value. If tag 4 arrives as "a" and
            // then as "b", app_version ends up as "b"; a repeated tag 1 or 2 likewise keeps only
            // the last decoded message.
            1 -> `identity` = Identity.ADAPTER.decode(reader)
            2 -> `license` = License.ADAPTER.decode(reader)
            // Each tag-3 entry appends one string. Entries "x" and then "y" decode to ["x", "y"]
            // in wire order.
            3 -> `installed_products`.add(ProtoAdapter.STRING.decode(reader))
            4 -> `app_version` = ProtoAdapter.STRING.decode(reader)
            5 -> `app_name` = ProtoAdapter.STRING.decode(reader)
            6 -> `platform` = ProtoAdapter.STRING.decode(reader)
            7 -> `geoip_country` = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The collected list passes through the constructor, so the message stores it via
        // immutableCopyOf rather than keeping the mutable list.
        return DeleteFromCohortPaid(
          `identity` = `identity`,
          `license` = `license`,
          `installed_products` = `installed_products`,
          `app_version` = `app_version`,
          `app_name` = `app_name`,
          `platform` = `platform`,
          `geoip_country` = `geoip_country`,
          unknownFields = unknownFields
        )
      }

      // Only the nested identity and license are redacted, each by its own adapter, and unknown
      // bytes are dropped. installed_products and the four strings are copied over as they are.
      override fun redact(`value`: DeleteFromCohortPaid): DeleteFromCohortPaid = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }

}
