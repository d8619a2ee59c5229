/*
 * Defines an immutable proto2 message for installer offer data, built on the Wire runtime, with
 * optional scalar, string and enum fields, one repeated string list, and raw bytes kept for fields
 * the schema does not know. Values flow in through the constructor, the mutable Builder and
 * build(), or copy(), and flow out again through newBuilder(). The companion ADAPTER turns
 * instances into wire bytes and back: encodedSize and encode must walk the same tags with the same
 * adapters, and decode gathers each field into locals before creating one instance. equals,
 * hashCode and toString all cover every field plus unknownFields.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable so that "not sent" stays distinct from a default value such as false or
 * 0. installed_apps is a plain parameter rather than a property so the body can store a copy of
 * it, and unknownFields is handed straight to the Message base class.
 */
class InstallerOffer(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val json_version: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val data_source: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val is_valid: Boolean? = null,
  @field:WireField(tag = 4, adapter = "com.avast.analytics.proto.blob.piriform.InstallerOfferMode#ADAPTER")
  @JvmField
  val offer_mode: InstallerOfferMode? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val offer_id: Int? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val offer_url: String? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val offer_params: String? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val offer_title: String? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val ip_usage_type: String? = null,
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val ip_company_name: String? = null,
  @field:WireField(tag = 11, adapter = "com.avast.analytics.proto.blob.piriform.OS#ADAPTER")
  @JvmField
  val os: OS? = null,
  @field:WireField(tag = 12, adapter = "com.avast.analytics.proto.blob.piriform.OsType#ADAPTER")
  @JvmField
  val os_type: OsType? = null,
  @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val cpu_64_bit: Boolean? = null,
  @field:WireField(tag = 14, adapter = "com.avast.analytics.proto.blob.piriform.ProductType#ADAPTER")
  @JvmField
  val product_type: ProductType? = null,
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val version: String? = null,
  installed_apps: List<String> = emptyList(),
  @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val machine_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallerOffer, InstallerOffer.Builder>(ADAPTER, unknownFields) {
  // The annotation sits on the body property because the constructor parameter of the same name is
  // not a property; REPEATED marks tag 16 as a list of strings.
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val installed_apps: List<String> = immutableCopyOf("installed_apps", installed_apps)

  // Copies every field and the unknown bytes into a fresh Builder. Sharing the installed_apps
  // reference is harmless because the message's list is never mutated.
  override fun newBuilder(): Builder = Builder().apply {
    json_version = this@InstallerOffer.json_version
    data_source = this@InstallerOffer.data_source
    is_valid = this@InstallerOffer.is_valid
    offer_mode = this@InstallerOffer.offer_mode
    offer_id = this@InstallerOffer.offer_id
    offer_url = this@InstallerOffer.offer_url
    offer_params = this@InstallerOffer.offer_params
    offer_title = this@InstallerOffer.offer_title
    ip_usage_type = this@InstallerOffer.ip_usage_type
    ip_company_name = this@InstallerOffer.ip_company_name
    os = this@InstallerOffer.os
    os_type = this@InstallerOffer.os_type
    cpu_64_bit = this@InstallerOffer.cpu_64_bit
    product_type = this@InstallerOffer.product_type
    version = this@InstallerOffer.version
    installed_apps = this@InstallerOffer.installed_apps
    machine_key = this@InstallerOffer.machine_key
    addUnknownFields(unknownFields)
  }

  // unknownFields takes part in the comparison, so two messages with the same known fields but
  // different unrecognised bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallerOffer) return false
    if (unknownFields != other.unknownFields) return false
    if (json_version != other.json_version) return false
    if (data_source != other.data_source) return false
    if (is_valid != other.is_valid) return false
    if (offer_mode != other.offer_mode) return false
    if (offer_id != other.offer_id) return false
    if (offer_url != other.offer_url) return false
    if (offer_params != other.offer_params) return false
    if (offer_title != other.offer_title) return false
    if (ip_usage_type != other.ip_usage_type) return false
    if (ip_company_name != other.ip_company_name) return false
    if (os != other.os) return false
    if (os_type != other.os_type) return false
    if (cpu_64_bit != other.cpu_64_bit) return false
    if (product_type != other.product_type) return false
    if (version != other.version) return false
    if (installed_apps != other.installed_apps) return false
    if (machine_key != other.machine_key) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result in the message, and 0 means "not yet computed". If a
    // message really hashes to 0, it is recomputed on each call, but the result is the same.
    var result = super.hashCode
    // Computed once and cached in the message.
    if (result == 0) {
      // Each step is result * 37 + fieldHash, so field order matters. Null fields add 0, because
      // Kotlin's hashCode() on a null reference returns 0. For example, if the first fold gives 2,
      // the next field with hash 5 gives 2 * 37 + 5 = 79.
      result = unknownFields.hashCode()
      result = result * 37 + json_version.hashCode()
      result = result * 37 + data_source.hashCode()
      result = result * 37 + is_valid.hashCode()
      result = result * 37 + offer_mode.hashCode()
      result = result * 37 + offer_id.hashCode()
      result = result * 37 + offer_url.hashCode()
      result = result * 37 + offer_params.hashCode()
      result = result * 37 + offer_title.hashCode()
      result = result * 37 + ip_usage_type.hashCode()
      result = result * 37 + ip_company_name.hashCode()
      result = result * 37 + os.hashCode()
      result = result * 37 + os_type.hashCode()
      result = result * 37 + cpu_64_bit.hashCode()
      result = result * 37 + product_type.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + installed_apps.hashCode()
      result = result * 37 + machine_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only fields that are set appear, and an empty installed_apps list is left out. A message
    // with only offer_id = 5 prints as InstallerOffer{offer_id=5}, and an empty message prints as
    // InstallerOffer{}.
    val result = mutableListOf<String>()
    // String values go through sanitize before being joined into the text.
    if (json_version != null) result += "json_version=${sanitize(json_version)}"
    if (data_source != null) result += "data_source=${sanitize(data_source)}"
    if (is_valid != null) result += "is_valid=$is_valid"
    if (offer_mode != null) result += "offer_mode=$offer_mode"
    if (offer_id != null) result += "offer_id=$offer_id"
    if (offer_url != null) result += "offer_url=${sanitize(offer_url)}"
    if (offer_params != null) result += "offer_params=${sanitize(offer_params)}"
    if (offer_title != null) result += "offer_title=${sanitize(offer_title)}"
    if (ip_usage_type != null) result += "ip_usage_type=${sanitize(ip_usage_type)}"
    if (ip_company_name != null) result += "ip_company_name=${sanitize(ip_company_name)}"
    if (os != null) result += "os=$os"
    if (os_type != null) result += "os_type=$os_type"
    if (cpu_64_bit != null) result += "cpu_64_bit=$cpu_64_bit"
    if (product_type != null) result += "product_type=$product_type"
    if (version != null) result += "version=${sanitize(version)}"
    if (installed_apps.isNotEmpty()) result += "installed_apps=${sanitize(installed_apps)}"
    if (machine_key != null) result += "machine_key=${sanitize(machine_key)}"
    return result.joinToString(prefix = "InstallerOffer{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers name only what changes; passing null
  // explicitly clears an optional field. The result passes through the constructor, so
  // installed_apps is copied again.
  fun copy(
    json_version: String? = this.json_version,
    data_source: String? = this.data_source,
    is_valid: Boolean? = this.is_valid,
    offer_mode: InstallerOfferMode? = this.offer_mode,
    offer_id: Int? = this.offer_id,
    offer_url: String? = this.offer_url,
    offer_params: String? = this.offer_params,
    offer_title: String? = this.offer_title,
    ip_usage_type: String? = this.ip_usage_type,
    ip_company_name: String? = this.ip_company_name,
    os: OS? = this.os,
    os_type: OsType? = this.os_type,
    cpu_64_bit: Boolean? = this.cpu_64_bit,
    product_type: ProductType? = this.product_type,
    version: String? = this.version,
    installed_apps: List<String> = this.installed_apps,
    machine_key: String? = this.machine_key,
    unknownFields: ByteString = this.unknownFields
  ): InstallerOffer = InstallerOffer(
    json_version,
    data_source,
    is_valid,
    offer_mode,
    offer_id,
    offer_url,
    offer_params,
    offer_title,
    ip_usage_type,
    ip_company_name,
    os,
    os_type,
    cpu_64_bit,
    product_type,
    version,
    installed_apps,
    machine_key,
    unknownFields
  )

  // A mutable counterpart to the message for step-by-step construction. Its fields are public
  // @JvmField variables, so Java callers can assign them directly.
  class Builder : Message.Builder<InstallerOffer, Builder>() {
    @JvmField
    var json_version: String? = null

    @JvmField
    var data_source: String? = null

    @JvmField
    var is_valid: Boolean? = null

    @JvmField
    var offer_mode: InstallerOfferMode? = null

    @JvmField
    var offer_id: Int? = null

    @JvmField
    var offer_url: String? = null

    @JvmField
    var offer_params: String? = null

    @JvmField
    var offer_title: String? = null

    @JvmField
    var ip_usage_type: String? = null

    @JvmField
    var ip_company_name: String? = null

    @JvmField
    var os: OS? = null

    @JvmField
    var os_type: OsType? = null

    @JvmField
    var cpu_64_bit: Boolean? = null

    @JvmField
    var product_type: ProductType? = null

    @JvmField
    var version: String? = null

    // Starts empty rather than null, which matches the constructor's non-null list parameter.
    @JvmField
    var installed_apps: List<String> = emptyList()

    @JvmField
    var machine_key: String? = null

    // buildUnknownFields() returns whatever bytes were added through addUnknownFields, for example
    // the ones carried over by newBuilder().
    override fun build(): InstallerOffer = InstallerOffer(
      json_version,
      data_source,
      is_valid,
      offer_mode,
      offer_id,
      offer_url,
      offer_params,
      offer_title,
      ip_usage_type,
      ip_company_name,
      os,
      os_type,
      cpu_64_bit,
      product_type,
      version,
      installed_apps,
      machine_key,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses LENGTH_DELIMITED because the message is written as a nested byte block when it is
     * embedded. The type URL names the message for Any-style packing, and the proto2 syntax keeps
     * unset fields null instead of giving them defaults.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<InstallerOffer> = object : ProtoAdapter<InstallerOffer>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstallerOffer::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.piriform.InstallerOffer", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag adds nothing for a null value, so unset fields take no bytes. The
      // repeated adapter counts a tag plus a length-prefixed string for every element of
      // installed_apps. This sum must match what encode writes byte for byte.
      override fun encodedSize(value: InstallerOffer): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.json_version) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_source) +
          ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_valid) +
          InstallerOfferMode.ADAPTER.encodedSizeWithTag(4, value.offer_mode) +
          ProtoAdapter.INT32.encodedSizeWithTag(5, value.offer_id) +
          ProtoAdapter.STRING.encodedSizeWithTag(6, value.offer_url) +
          ProtoAdapter.STRING.encodedSizeWithTag(7, value.offer_params) +
          ProtoAdapter.STRING.encodedSizeWithTag(8, value.offer_title) +
          ProtoAdapter.STRING.encodedSizeWithTag(9, value.ip_usage_type) +
          ProtoAdapter.STRING.encodedSizeWithTag(10, value.ip_company_name) +
          OS.ADAPTER.encodedSizeWithTag(11, value.os) +
          OsType.ADAPTER.encodedSizeWithTag(12, value.os_type) +
          ProtoAdapter.BOOL.encodedSizeWithTag(13, value.cpu_64_bit) +
          ProductType.ADAPTER.encodedSizeWithTag(14, value.product_type) +
          ProtoAdapter.STRING.encodedSizeWithTag(15, value.version) +
          ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.installed_apps) +
          ProtoAdapter.STRING.encodedSizeWithTag(17, value.machine_key)

      // Known fields are written in ascending tag order, and unset ones are skipped by
      // encodeWithTag.
      override fun encode(writer: ProtoWriter, value: InstallerOffer) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_source)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_valid)
        InstallerOfferMode.ADAPTER.encodeWithTag(writer, 4, value.offer_mode)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.offer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.offer_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.offer_params)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.offer_title)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ip_usage_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.ip_company_name)
        OS.ADAPTER.encodeWithTag(writer, 11, value.os)
        OsType.ADAPTER.encodeWithTag(writer, 12, value.os_type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.cpu_64_bit)
        ProductType.ADAPTER.encodeWithTag(writer, 14, value.product_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.version)
        // Each list element is written as its own tag 16 entry, in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.installed_apps)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.machine_key)
        // Unrecognised bytes always go last, so after one decode and encode they move after all
        // known fields, wherever they first appeared.
        writer.writeBytes(value.unknownFields)
      }

      // Each field is gathered into a local first, because the message is immutable and can only
      // be created once every tag has been read.
      override fun decode(reader: ProtoReader): InstallerOffer {
        var json_version: String? = null
        var data_source: String? = null
        var is_valid: Boolean? = null
        var offer_mode: InstallerOfferMode? = null
        var offer_id: Int? = null
        var offer_url: String? = null
        var offer_params: String? = null
        var offer_title: String? = null
        var ip_usage_type: String? = null
        var ip_company_name: String? = null
        var os: OS? = null
        var os_type: OsType? = null
        var cpu_64_bit: Boolean? = null
        var product_type: ProductType? = null
        var version: String? = null
        var machine_key: String? = null
        val installed_apps = mutableListOf<String>()
        // forEachTag calls the lambda once per field in the input and returns the bytes recorded
        // as unknown along the way. A scalar tag that appears twice overwrites the earlier value,
        // so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> json_version = ProtoAdapter.STRING.decode(reader)
            2 -> data_source = ProtoAdapter.STRING.decode(reader)
            3 -> is_valid = ProtoAdapter.BOOL.decode(reader)
            // An enum number this code does not know does not fail the decode. offer_mode stays
            // null, and the raw number is recorded as a varint under tag 4. For example, a value
            // of 99 ends up in unknownFields and is written back out by encode.
            4 -> try {
              offer_mode = InstallerOfferMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> offer_id = ProtoAdapter.INT32.decode(reader)
            6 -> offer_url = ProtoAdapter.STRING.decode(reader)
            7 -> offer_params = ProtoAdapter.STRING.decode(reader)
            8 -> offer_title = ProtoAdapter.STRING.decode(reader)
            9 -> ip_usage_type = ProtoAdapter.STRING.decode(reader)
            10 -> ip_company_name = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 4, for unknown OS numbers under tag 11.
            11 -> try {
              os = OS.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for unknown OsType numbers under tag 12.
            12 -> try {
              os_type = OsType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> cpu_64_bit = ProtoAdapter.BOOL.decode(reader)
            // Same handling for unknown ProductType numbers under tag 14.
            14 -> try {
              product_type = ProductType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> version = ProtoAdapter.STRING.decode(reader)
            // Each occurrence appends one element, so the list keeps the order of the wire data.
            // Duplicate strings are kept.
            16 -> installed_apps.add(ProtoAdapter.STRING.decode(reader))
            17 -> machine_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing the mutable local list is fine because the constructor copies it.
        return InstallerOffer(
          json_version = json_version,
          data_source = data_source,
          is_valid = is_valid,
          offer_mode = offer_mode,
          offer_id = offer_id,
          offer_url = offer_url,
          offer_params = offer_params,
          offer_title = offer_title,
          ip_usage_type = ip_usage_type,
          ip_company_name = ip_company_name,
          os = os,
          os_type = os_type,
          cpu_64_bit = cpu_64_bit,
          product_type = product_type,
          version = version,
          installed_apps = installed_apps,
          machine_key = machine_key,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. No known field is marked for redaction, so every known
      // value survives unchanged.
      override fun redact(value: InstallerOffer): InstallerOffer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
