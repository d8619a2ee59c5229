/*
 * Models a proto2 record of DHCPv6 option data and converts it to and from the protobuf wire
 * format through the Wire runtime. The companion ADAPTER does the byte-level work: decode reads
 * tags into local variables and then calls the constructor, while encode and encodedSize walk the
 * fields in tag order. Builder is the mutable path to an instance, and newBuilder and copy derive
 * modified instances from an existing immutable one. Tags this schema does not know are kept as
 * raw bytes in unknownFields, so they survive decoding and re-encoding, and they take part in
 * equality.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The first three constructor properties are required, so an instance can never lack them, while
 * the last three default to null when they are absent.
 */
class Dhcp6Options(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  val message_type: Int,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  val options: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  val options_request: String,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val vendor: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val enterprise_id: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val hostname: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Dhcp6Options, Dhcp6Options.Builder>(ADAPTER, unknownFields) {
  /**
   * Also carries unknownFields across, so calling build() on an untouched builder yields a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.message_type = message_type
    builder.options = options
    builder.options_request = options_request
    builder.vendor = vendor
    builder.enterprise_id = enterprise_id
    builder.hostname = hostname
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the current value, so the call copy(hostname = "h") changes only
   * the hostname and keeps the unknown bytes.
   */
  fun copy(
    message_type: Int = this.message_type,
    options: String = this.options,
    options_request: String = this.options_request,
    vendor: String? = this.vendor,
    enterprise_id: Int? = this.enterprise_id,
    hostname: String? = this.hostname,
    unknownFields: ByteString = this.unknownFields,
  ): Dhcp6Options =
      Dhcp6Options(message_type, options, options_request, vendor, enterprise_id, hostname,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Dhcp6Options) return false
    // The cheapest mismatch to detect is checked first, and two messages that differ only in
    // preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (message_type != other.message_type) return false
    if (options != other.options) return false
    if (options_request != other.options_request) return false
    if (vendor != other.vendor) return false
    if (enterprise_id != other.enterprise_id) return false
    if (hostname != other.hostname) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that happens to evaluate to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message_type.hashCode()
      result = result * 37 + options.hashCode()
      result = result * 37 + options_request.hashCode()
      // An absent optional field contributes 0, which folds in as result * 37 + 0.
      result = result * 37 + (vendor?.hashCode() ?: 0)
      result = result * 37 + (enterprise_id?.hashCode() ?: 0)
      result = result * 37 + (hostname?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "message_type=$message_type"
    result += "options=${sanitize(options)}"
    result += "options_request=${sanitize(options_request)}"
    // Optional fields appear only when set, while the required ones are always printed.
    if (vendor != null) result += "vendor=${sanitize(vendor)}"
    if (enterprise_id != null) result += "enterprise_id=$enterprise_id"
    if (hostname != null) result += "hostname=${sanitize(hostname)}"
    return result.joinToString(prefix = "Dhcp6Options{", separator = ", ", postfix = "}")
  }

  /**
   * All builder fields are nullable so that a message can be assembled step by step, and the
   * required-field check is deferred to build().
   */
  class Builder : Message.Builder<Dhcp6Options, Builder>() {
    @JvmField
    var message_type: Int? = null

    @JvmField
    var options: String? = null

    @JvmField
    var options_request: String? = null

    @JvmField
    var vendor: String? = null

    @JvmField
    var enterprise_id: Int? = null

    @JvmField
    var hostname: String? = null

    /**
     * Throws the exception created by missingRequiredFields if any of the three required fields is
     * still null, and the optional fields pass through as they are.
     */
    override fun build(): Dhcp6Options =
        Dhcp6Options(
      message_type = message_type ?: throw
          missingRequiredFields(message_type, "message_type"),
      options = options ?: throw
          missingRequiredFields(options, "options"),
      options_request = options_request ?: throw
          missingRequiredFields(options_request, "options_request"),
      vendor = vendor,
      enterprise_id = enterprise_id,
      hostname = hostname,
      unknownFields = buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Dhcp6Options> = object : ProtoAdapter<Dhcp6Options>(
      FieldEncoding.LENGTH_DELIMITED, 
      Dhcp6Options::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Dhcp6Options", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: Dhcp6Options): Int {
        // Starts from the raw unknown bytes because encode appends them after the known fields,
        // and a null optional field adds 0 bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.message_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.options)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.options_request)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.vendor)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.enterprise_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.hostname)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Dhcp6Options) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.message_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.options)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.options_request)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.vendor)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.enterprise_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.hostname)
        // Unknown fields are written last, after the known tags 1 to 6.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Dhcp6Options {
        var message_type: Int? = null
        var options: String? = null
        var options_request: String? = null
        var vendor: String? = null
        var enterprise_id: Int? = null
        var hostname: String? = null
        // forEachTag runs the block once per tag in the input and returns the bytes that
        // readUnknownField collected, so unrecognized tags are kept. A tag that repeats overwrites
        // the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message_type = ProtoAdapter.INT32.decode(reader)
            2 -> options = ProtoAdapter.STRING.decode(reader)
            3 -> options_request = ProtoAdapter.STRING.decode(reader)
            4 -> vendor = ProtoAdapter.STRING.decode(reader)
            5 -> enterprise_id = ProtoAdapter.INT32.decode(reader)
            6 -> hostname = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The decoded input is rejected if any of tags 1, 2 or 3 never appeared.
        return Dhcp6Options(
          message_type = message_type ?: throw
              missingRequiredFields(message_type, "message_type"),
          options = options ?: throw
              missingRequiredFields(options, "options"),
          options_request = options_request ?: throw
              missingRequiredFields(options_request, "options_request"),
          vendor = vendor,
          enterprise_id = enterprise_id,
          hostname = hostname,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and every declared field is kept unchanged.
      override fun redact(`value`: Dhcp6Options): Dhcp6Options = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
