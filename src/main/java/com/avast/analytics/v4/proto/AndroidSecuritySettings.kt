/*
 * Holds five optional 32-bit integer settings as a proto2 message and converts it to and from wire
 * bytes. The companion ADAPTER does the byte work: encodedSize and encode walk tags 1 to 5 in
 * order and then append any preserved unknown bytes, while decode fills locals tag by tag and
 * builds the immutable instance. Builder and copy are the two ways to derive new instances, and
 * equals, hashCode and toString all read the same five fields plus unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each property is nullable so a field absent on the wire stays null rather than becoming 0. The
 * WireField tag must match the number used in ADAPTER. unknownFields carries bytes for tags this
 * class does not know, so they survive a decode-then-encode round trip.
 */
class AndroidSecuritySettings(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val vps_up_to_date: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val vps_updates: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val usb_debugging: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val allow_installation_from_unknown_sources: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val important_notifications: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidSecuritySettings, AndroidSecuritySettings.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vpsUpToDate = vps_up_to_date
    builder.vpsUpdates = vps_updates
    builder.usbDebugging = usb_debugging
    builder.allowInstallationFromUnknownSources = allow_installation_from_unknown_sources
    builder.importantNotifications = important_notifications
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal only when all five fields and the raw unknown bytes match. A message
   * decoded with an extra unrecognised tag is therefore not equal to one built without it.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidSecuritySettings) return false
    if (unknownFields != other.unknownFields) return false
    if (vps_up_to_date != other.vps_up_to_date) return false
    if (vps_updates != other.vps_updates) return false
    if (usb_debugging != other.usb_debugging) return false
    if (allow_installation_from_unknown_sources !=
        other.allow_installation_from_unknown_sources) return false
    if (important_notifications != other.important_notifications) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * combined value of exactly 0 is recomputed on every call. Each step multiplies by 37 and adds
   * the next field's hash, and a null field adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vps_up_to_date?.hashCode() ?: 0)
      result = result * 37 + (vps_updates?.hashCode() ?: 0)
      result = result * 37 + (usb_debugging?.hashCode() ?: 0)
      result = result * 37 + (allow_installation_from_unknown_sources?.hashCode() ?: 0)
      result = result * 37 + (important_notifications?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with just usb_debugging = 1 prints as
   * AndroidSecuritySettings{usb_debugging=1}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (vps_up_to_date != null) result += """vps_up_to_date=$vps_up_to_date"""
    if (vps_updates != null) result += """vps_updates=$vps_updates"""
    if (usb_debugging != null) result += """usb_debugging=$usb_debugging"""
    if (allow_installation_from_unknown_sources != null)
      result +=
          """allow_installation_from_unknown_sources=$allow_installation_from_unknown_sources"""
    if (important_notifications != null)
      result += """important_notifications=$important_notifications"""
    return result.joinToString(prefix = "AndroidSecuritySettings{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so callers override only what they name. Passing
   * null explicitly clears that field.
   */
  public fun copy(
    vps_up_to_date: Int? = this.vps_up_to_date,
    vps_updates: Int? = this.vps_updates,
    usb_debugging: Int? = this.usb_debugging,
    allow_installation_from_unknown_sources: Int? = this.allow_installation_from_unknown_sources,
    important_notifications: Int? = this.important_notifications,
    unknownFields: ByteString = this.unknownFields,
  ): AndroidSecuritySettings = AndroidSecuritySettings(vps_up_to_date, vps_updates, usb_debugging,
      allow_installation_from_unknown_sources, important_notifications, unknownFields)

  /**
   * Mutable counterpart used by newBuilder. Its camelCase fields map one-to-one, in order, onto
   * the snake_case constructor parameters in build().
   */
  class Builder : Message.Builder<AndroidSecuritySettings, Builder>() {
    @JvmField
    public var vpsUpToDate: Int? = null

    @JvmField
    public var vpsUpdates: Int? = null

    @JvmField
    public var usbDebugging: Int? = null

    @JvmField
    public var allowInstallationFromUnknownSources: Int? = null

    @JvmField
    public var importantNotifications: Int? = null

    // Unknown fields added through the base builder are collected by buildUnknownFields and handed
    // to the new instance.
    public override fun build(): AndroidSecuritySettings = AndroidSecuritySettings(vpsUpToDate,
        vpsUpdates, usbDebugging, allowInstallationFromUnknownSources, importantNotifications,
        buildUnknownFields())
  }

  public companion object {
    /**
     * Encodes the message as length-delimited proto2 data under the shown type URL. All conversion
     * of this class to and from bytes goes through this single adapter.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidSecuritySettings> = object :
        ProtoAdapter<AndroidSecuritySettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidSecuritySettings::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AndroidSecuritySettings", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must equal exactly the bytes that encode writes. encodedSizeWithTag gives 0 for
      // a null field. For tag 1 holding 1 it gives 2: one key byte (1 shl 3 = 8) and one varint
      // byte. A negative value takes ten varint bytes.
      public override fun encodedSize(`value`: AndroidSecuritySettings): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.vps_up_to_date)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.vps_updates)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.usb_debugging)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.allow_installation_from_unknown_sources)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.important_notifications)
        return size
      }

      // Writes tags in ascending order and skips null fields, then appends the saved unknown bytes
      // unchanged at the end.
      public override fun encode(writer: ProtoWriter, `value`: AndroidSecuritySettings) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.vps_up_to_date)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.vps_updates)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.usb_debugging)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.allow_installation_from_unknown_sources)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.important_notifications)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads each tag until the message ends and returns the unknown bytes it
      // collected. If a tag appears twice, the later value overwrites the earlier one, and fields
      // never seen remain null.
      public override fun decode(reader: ProtoReader): AndroidSecuritySettings {
        var vps_up_to_date: Int? = null
        var vps_updates: Int? = null
        var usb_debugging: Int? = null
        var allow_installation_from_unknown_sources: Int? = null
        var important_notifications: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vps_up_to_date = ProtoAdapter.INT32.decode(reader)
            2 -> vps_updates = ProtoAdapter.INT32.decode(reader)
            3 -> usb_debugging = ProtoAdapter.INT32.decode(reader)
            4 -> allow_installation_from_unknown_sources = ProtoAdapter.INT32.decode(reader)
            5 -> important_notifications = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidSecuritySettings(
          vps_up_to_date = vps_up_to_date,
          vps_updates = vps_updates,
          usb_debugging = usb_debugging,
          allow_installation_from_unknown_sources = allow_installation_from_unknown_sources,
          important_notifications = important_notifications,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops the unknown bytes and keeps all
      // five values.
      public override fun redact(`value`: AndroidSecuritySettings): AndroidSecuritySettings =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is Serializable, and this fixes the serialization stream version for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
