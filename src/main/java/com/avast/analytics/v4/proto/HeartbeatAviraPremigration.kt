/*
 * Defines a proto2 message that holds an optional 64-bit device id, an optional hardware id string
 * and a repeated list of nested license records. Each license record has three optional strings
 * and an optional boolean. Instances are immutable: to change one, call copy, or call newBuilder,
 * edit the fields and call build. Each class has a companion ADAPTER that turns instances into
 * wire bytes and back. It writes fields in tag order and appends any unknown fields that were
 * read, so fields from a newer schema survive a decode and re-encode. The outer adapter hands each
 * license to the nested adapter, and redaction is delegated per element in the same way.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null device_id or hardware_id means the field is absent and is left out of the encoding.
 * unknownFields keeps the bytes for tags this schema does not know.
 */
class HeartbeatAviraPremigration(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField val device_id: Long? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField val hardware_id: String? = null,
    licenses: List<AviraLicenseSimple> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatAviraPremigration, HeartbeatAviraPremigration.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3 is repeated, so each list element is written as its own length-delimited field with tag
   * 3, not as one packed block.
   */
  @field:WireField(
          tag = 3,
          adapter = 
                  "com.avast.analytics.v4.proto.HeartbeatAviraPremigration${'$'}AviraLicenseSimple#ADAPTER",
          label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is copied into an unmodifiable list, so later changes to the caller's
   * list do not reach this message.
   */
  @JvmField
  val licenses: List<AviraLicenseSimple> = immutableCopyOf("licenses", licenses)

  /**
   * The builder gets the same list reference. Because that list is unmodifiable, replace
   * builder.licenses with a new list rather than mutating it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_id = device_id
    builder.hardware_id = hardware_id
    builder.licenses = licenses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the current value, so copy(hardware_id = "x") changes only that
   * field and keeps unknownFields.
   */
  fun copy(
    device_id: Long? = this.device_id,
    hardware_id: String? = this.hardware_id,
    licenses: List<AviraLicenseSimple> = this.licenses,
    unknownFields: ByteString = this.unknownFields
  ): HeartbeatAviraPremigration = HeartbeatAviraPremigration(device_id, hardware_id, licenses,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartbeatAviraPremigration) return false
    if (unknownFields != other.unknownFields) return false
    if (device_id != other.device_id) return false
    if (hardware_id != other.hardware_id) return false
    if (licenses != other.licenses) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed. A combination that
   * happens to hash to 0 is recomputed on every call. The unknown fields come first, then the
   * fields in tag order, each folded in with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (hardware_id?.hashCode() ?: 0)
      result = result * 37 + licenses.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only fields that are set appear, strings pass through sanitize, and unknown fields are never
   * shown. For example, a message with only device_id = 7 prints the class name followed by
   * {device_id=7}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_id != null) result += """device_id=$device_id"""
    if (hardware_id != null) result += """hardware_id=${sanitize(hardware_id)}"""
    if (licenses.isNotEmpty()) result += """licenses=$licenses"""
    return result.joinToString(prefix = "HeartbeatAviraPremigration{", separator = ", ",
        postfix = "}")
  }

  /**
   * The mutable counterpart, used to assemble a message field by field. Nothing is checked,
   * because every field is optional.
   */
  class Builder : Message.Builder<HeartbeatAviraPremigration, Builder>() {
    @JvmField
    var device_id: Long? = null

    @JvmField
    var hardware_id: String? = null

    @JvmField
    var licenses: List<AviraLicenseSimple> = emptyList()

    /**
     * The list goes through the constructor, so build takes an unmodifiable copy and later edits
     * to the builder do not affect the built message.
     */
    override fun build(): HeartbeatAviraPremigration = HeartbeatAviraPremigration(device_id,
        hardware_id, licenses, buildUnknownFields())
  }

  /**
   * The adapter encodes as a length-delimited message, so the message can be embedded inside other
   * messages. The type URL identifies this message type.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HeartbeatAviraPremigration> = object :
        ProtoAdapter<HeartbeatAviraPremigration>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartbeatAviraPremigration::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatAviraPremigration", 
      PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode, because writers use it to emit length prefixes.
      // Null fields add 0. For example, device_id = 1 adds 2 bytes (one tag byte, one varint
      // byte), and hardware_id = "ab" adds 4 bytes (tag, length, two data bytes).
      override fun encodedSize(value: HeartbeatAviraPremigration): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hardware_id)
        size += AviraLicenseSimple.ADAPTER.asRepeated().encodedSizeWithTag(3, value.licenses)
        return size
      }

      // Null scalars and an empty list write nothing, so an empty message encodes to no bytes
      // beyond any unknown fields.
      override fun encode(writer: ProtoWriter, value: HeartbeatAviraPremigration) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hardware_id)
        AviraLicenseSimple.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.licenses)
        // Unknown fields always go last, after the known ones, wherever their tags sat in the
        // input.
        writer.writeBytes(value.unknownFields)
      }

      // Fields may arrive in any order. If a scalar tag appears more than once, the last value
      // wins. License entries are appended in the order they arrive.
      override fun decode(reader: ProtoReader): HeartbeatAviraPremigration {
        var device_id: Long? = null
        var hardware_id: String? = null
        val licenses = mutableListOf<AviraLicenseSimple>()
        // forEachTag reads until the end of the current message. It returns the bytes collected by
        // readUnknownField, which become the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.INT64.decode(reader)
            2 -> hardware_id = ProtoAdapter.STRING.decode(reader)
            3 -> licenses.add(AviraLicenseSimple.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HeartbeatAviraPremigration(
          device_id = device_id,
          hardware_id = hardware_id,
          licenses = licenses,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so device_id and hardware_id are kept. Only each license
      // is redacted, and the unknown fields are dropped.
      override fun redact(value: HeartbeatAviraPremigration): HeartbeatAviraPremigration =
          value.copy(
        licenses = value.licenses.redactElements(AviraLicenseSimple.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * A nested record for one license. All four fields are optional, and null means the field is
   * absent on the wire.
   */
  class AviraLicenseSimple(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField val license_id: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField val license_type: String? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField val license_app_id: String? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField val license_primary: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AviraLicenseSimple, AviraLicenseSimple.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all four fields and the unknown bytes, so calling build on the untouched builder
     * yields an equal message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.license_id = license_id
      builder.license_type = license_type
      builder.license_app_id = license_app_id
      builder.license_primary = license_primary
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      license_id: String? = this.license_id,
      license_type: String? = this.license_type,
      license_app_id: String? = this.license_app_id,
      license_primary: Boolean? = this.license_primary,
      unknownFields: ByteString = this.unknownFields
    ): AviraLicenseSimple = AviraLicenseSimple(license_id, license_type, license_app_id,
        license_primary, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AviraLicenseSimple) return false
      if (unknownFields != other.unknownFields) return false
      if (license_id != other.license_id) return false
      if (license_type != other.license_type) return false
      if (license_app_id != other.license_app_id) return false
      if (license_primary != other.license_primary) return false
      return true
    }

    /**
     * Uses the same caching rule as the outer hash: 0 in the base field means not yet computed.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (license_id?.hashCode() ?: 0)
        result = result * 37 + (license_type?.hashCode() ?: 0)
        result = result * 37 + (license_app_id?.hashCode() ?: 0)
        result = result * 37 + (license_primary?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * The boolean is printed as is, while the three strings are passed through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (license_id != null) result += """license_id=${sanitize(license_id)}"""
      if (license_type != null) result += """license_type=${sanitize(license_type)}"""
      if (license_app_id != null) result += """license_app_id=${sanitize(license_app_id)}"""
      if (license_primary != null) result += """license_primary=$license_primary"""
      return result.joinToString(prefix = "AviraLicenseSimple{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<AviraLicenseSimple, Builder>() {
      @JvmField
      var license_id: String? = null

      @JvmField
      var license_type: String? = null

      @JvmField
      var license_app_id: String? = null

      @JvmField
      var license_primary: Boolean? = null

      override fun build(): AviraLicenseSimple = AviraLicenseSimple(license_id, license_type,
          license_app_id, license_primary, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AviraLicenseSimple> = object : ProtoAdapter<AviraLicenseSimple>(
        FieldEncoding.LENGTH_DELIMITED, 
        AviraLicenseSimple::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatAviraPremigration.AviraLicenseSimple", 
        PROTO_2, 
        null
      ) {
        // A set license_primary always costs 2 bytes, a tag byte plus a one-byte varint, whether
        // it is true or false.
        override fun encodedSize(value: AviraLicenseSimple): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.license_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.license_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.license_app_id)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.license_primary)
          return size
        }

        override fun encode(writer: ProtoWriter, value: AviraLicenseSimple) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.license_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.license_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.license_app_id)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.license_primary)
          writer.writeBytes(value.unknownFields)
        }

        // As in the outer decoder, a repeated scalar tag overwrites the earlier value, and
        // unrecognized tags are kept for re-encoding.
        override fun decode(reader: ProtoReader): AviraLicenseSimple {
          var license_id: String? = null
          var license_type: String? = null
          var license_app_id: String? = null
          var license_primary: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> license_id = ProtoAdapter.STRING.decode(reader)
              2 -> license_type = ProtoAdapter.STRING.decode(reader)
              3 -> license_app_id = ProtoAdapter.STRING.decode(reader)
              4 -> license_primary = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AviraLicenseSimple(
            license_id = license_id,
            license_type = license_type,
            license_app_id = license_app_id,
            license_primary = license_primary,
            unknownFields = unknownFields
          )
        }

        // Nothing in this record is marked redacted, so redaction only drops unknown fields and
        // leaves all four values in place.
        override fun redact(value: AviraLicenseSimple): AviraLicenseSimple = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
