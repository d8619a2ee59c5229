/*
 * Holds an optional native device, native application and web application sub-message and converts
 * it to and from the proto2 wire format through the ADAPTER in the companion. An instance is
 * immutable, so changes go through copy() or through newBuilder(), edit the Builder, then build().
 * ADAPTER hands each field to the nested type's own adapter, so size, encoding, decoding and
 * redaction all recurse into the sub-messages. Unknown tags read while decoding are kept and
 * written back on encode.
 */
package com.avast.analytics.payload.identity_protection

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class ApplicationDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.identity_protection.NativeDevice#ADAPTER"
  )
  @JvmField
  val native_device: NativeDevice? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.identity_protection.NativeApplication#ADAPTER"
  )
  @JvmField
  val native_application: NativeApplication? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.identity_protection.WebApplication#ADAPTER"
  )
  @JvmField
  val web_application: WebApplication? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<com.avast.analytics.payload.identity_protection.ApplicationDetails,
    com.avast.analytics.payload.identity_protection.ApplicationDetails.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies the three fields and the retained unknown bytes into a fresh Builder, so
   * newBuilder().build() gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.nativeDevice = native_device
    builder.nativeApplication = native_application
    builder.webApplication = web_application
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * An argument left out keeps this instance's value, and passing null explicitly clears that
   * field.
   */
  fun copy(
    native_device: NativeDevice? = this.native_device,
    native_application: NativeApplication? = this.native_application,
    web_application: WebApplication? = this.web_application,
    unknownFields: ByteString = this.unknownFields
  ): ApplicationDetails = ApplicationDetails(native_device, native_application, web_application,
      unknownFields)

  open override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplicationDetails) return false
    // Unknown fields are compared first, so messages with the same three fields but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (native_device != other.native_device) return false
    if (native_application != other.native_application) return false
    if (web_application != other.web_application) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really is 0 is recomputed on every call. With unknown-field hash u and field hashes d, a
   * and w (0 for null), the result is ((u*37+d)*37+a)*37+w.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (native_device?.hashCode() ?: 0)
      result = result * 37 + (native_application?.hashCode() ?: 0)
      result = result * 37 + (web_application?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed and unknown fields are left out, so an empty message prints
    // as ApplicationDetails{}.
    val result = mutableListOf<String>()
    if (native_device != null) result += """native_device=$native_device"""
    if (native_application != null) result += """native_application=$native_application"""
    if (web_application != null) result += """web_application=$web_application"""
    return result.joinToString(prefix = "ApplicationDetails{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<com.avast.analytics.payload.identity_protection.ApplicationDetails,
      com.avast.analytics.payload.identity_protection.ApplicationDetails.Builder>() {
    var nativeDevice: NativeDevice? = null

    var nativeApplication: NativeApplication? = null

    var webApplication: WebApplication? = null

    /**
     * Unknown fields collected through addUnknownFields are folded back in here, which keeps them
     * across a newBuilder round trip.
     */
    override fun build(): ApplicationDetails = ApplicationDetails(nativeDevice, nativeApplication,
        webApplication, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApplicationDetails> = object : ProtoAdapter<ApplicationDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApplicationDetails::class, 
      "type.googleapis.com/com.avast.analytics.payload.identity_protection.ApplicationDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match what encode writes, so it sums the same three tagged fields plus the
      // unknown bytes; a null field adds nothing.
      override fun encodedSize(value: ApplicationDetails): Int {
        var size = value.unknownFields.size + NativeDevice.ADAPTER.encodedSizeWithTag(1, value.native_device)
        size += NativeApplication.ADAPTER.encodedSizeWithTag(2, value.native_application)
        size += WebApplication.ADAPTER.encodedSizeWithTag(3, value.web_application)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApplicationDetails) {
        NativeDevice.ADAPTER.encodeWithTag(writer, 1, value.native_device)
        NativeApplication.ADAPTER.encodeWithTag(writer, 2, value.native_application)
        WebApplication.ADAPTER.encodeWithTag(writer, 3, value.web_application)
        // Known fields are written in tag order 1, 2, 3 and the retained unknown bytes are
        // appended last, so re-encoding may place unrecognized fields after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApplicationDetails {
        var native_device: NativeDevice? = null
        var native_application: NativeApplication? = null
        var web_application: WebApplication? = null
        // forEachTag reads fields until the message ends and returns the bytes of the skipped
        // tags; if a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> native_device = NativeDevice.ADAPTER.decode(reader)
            2 -> native_application = NativeApplication.ADAPTER.decode(reader)
            3 -> web_application = WebApplication.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplicationDetails(
          native_device = native_device,
          native_application = native_application,
          web_application = web_application,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted by its own adapter, null fields stay null and all
      // unknown fields are dropped.
      override fun redact(value: ApplicationDetails): ApplicationDetails = value.copy(
        native_device = value.native_device?.let(NativeDevice.ADAPTER::redact),
        native_application = value.native_application?.let(NativeApplication.ADAPTER::redact),
        web_application = value.web_application?.let(WebApplication.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
