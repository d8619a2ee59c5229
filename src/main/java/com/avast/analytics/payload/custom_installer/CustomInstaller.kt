/*
 * Models a proto2 message with three optional nested messages under tags 1, 2 and 3, plus any
 * unrecognized bytes kept as unknown fields. Instances are immutable: the Builder gathers values
 * and build() snapshots them, while copy() and newBuilder() carry the existing values forward. The
 * companion ADAPTER does the wire work. Decoding collects fields into locals before constructing
 * the message, and encoding writes tags 1 to 3 in order and then the kept unknown bytes. Each
 * nested field is sized, written, read and redacted by its own type's ADAPTER.
 */
package com.avast.analytics.payload.custom_installer

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CustomInstaller(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.payload.custom_installer.Installer#ADAPTER"
  )
  @JvmField
  val installer: Installer? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.custom_installer.Customization#ADAPTER"
  )
  @JvmField
  val customization: Customization? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.custom_installer.Request#ADAPTER"
  )
  @JvmField
  val request: Request? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomInstaller, CustomInstaller.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied into the builder so that a newBuilder().build() round trip keeps
   * bytes this class does not recognize.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.installer = installer
    builder.customization = customization
    builder.request = request
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each default argument takes the current value, so only named arguments change. Unknown fields
   * are kept unless a caller replaces them, as redact does with EMPTY.
   */
  fun copy(
    installer: Installer? = this.installer,
    customization: Customization? = this.customization,
    request: Request? = this.request,
    unknownFields: ByteString = this.unknownFields
  ): CustomInstaller = CustomInstaller(installer, customization, request, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomInstaller) return false
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (installer != other.installer) return false
    if (customization != other.customization) return false
    if (request != other.request) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call. With all three fields null and
    // unknown-field hash h, the result is ((h*37)*37)*37 = h*50653.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (installer?.hashCode() ?: 0)
      result = result * 37 + (customization?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out and unknown fields never appear, so an all-null message prints as
    // CustomInstaller{}.
    if (installer != null) result += """installer=$installer"""
    if (customization != null) result += """customization=$customization"""
    if (request != null) result += """request=$request"""
    return result.joinToString(prefix = "CustomInstaller{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<CustomInstaller, Builder>() {
    @JvmField
    var installer: Installer? = null

    @JvmField
    var customization: Customization? = null

    @JvmField
    var request: Request? = null

    override fun build(): CustomInstaller = CustomInstaller(
        installer = installer,
        customization = customization,
        request = request,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CustomInstaller> = object : ProtoAdapter<CustomInstaller>(
        FieldEncoding.LENGTH_DELIMITED, 
        CustomInstaller::class, 
        "type.googleapis.com/com.avast.analytics.payload.custom_installer.CustomInstaller", 
        Syntax.PROTO_2, 
        null
    ) {
      override fun encodedSize(value: CustomInstaller): Int {
        // Null fields add 0 bytes and are not written by encode, so the size counts only present
        // fields plus the kept unknown bytes.
        var size = value.unknownFields.size
        size += Installer.ADAPTER.encodedSizeWithTag(1, value.installer)
        size += Customization.ADAPTER.encodedSizeWithTag(2, value.customization)
        size += Request.ADAPTER.encodedSizeWithTag(3, value.request)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CustomInstaller) {
        Installer.ADAPTER.encodeWithTag(writer, 1, value.installer)
        Customization.ADAPTER.encodeWithTag(writer, 2, value.customization)
        Request.ADAPTER.encodeWithTag(writer, 3, value.request)
        // Unknown bytes are written last, after the known tags, and their length is already
        // included in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CustomInstaller {
        var installer: Installer? = null
        var customization: Customization? = null
        var request: Request? = null
        // forEachTag reads each field in turn and returns the unknown bytes it gathered. If a tag
        // repeats, the later value replaces the earlier one, and no merge takes place.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> installer = Installer.ADAPTER.decode(reader)
            2 -> customization = Customization.ADAPTER.decode(reader)
            3 -> request = Request.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomInstaller(
            installer = installer,
            customization = customization,
            request = request,
            unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters, and unknown fields are dropped because
      // their contents cannot be checked for sensitive data.
      override fun redact(value: CustomInstaller): CustomInstaller = value.copy(
        installer = value.installer?.let(Installer.ADAPTER::redact),
        customization = value.customization?.let(Customization.ADAPTER::redact),
        request = value.request?.let(Request.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
