/*
 * Carries an optional locale string, a nested LicenseBlob message and a VPN name string as an
 * immutable protobuf message under tags 1, 2 and 3. ADAPTER encodes and decodes it and hands the
 * nested license to LicenseBlob.ADAPTER, while tags it does not recognise are kept in
 * unknownFields and written back on encode. Builder and newBuilder give a mutable form, and copy
 * gives a changed immutable one.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class StatusBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val locale: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.vpn.analytics.proto.LicenseBlob#ADAPTER"
  )
  @JvmField
  val license: LicenseBlob? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpnName: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StatusBlob, StatusBlob.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all three fields and the unread bytes, so an untouched builder rebuilds an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.locale = locale
    builder.license = license
    builder.vpnName = vpnName
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StatusBlob) return false
    // Equality also compares the nested license through its own equals and includes the unread
    // bytes.
    if (unknownFields != other.unknownFields) return false
    if (locale != other.locale) return false
    if (license != other.license) return false
    if (vpnName != other.vpnName) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, where 0 marks it as unset, so a true hash of 0 is recomputed
    // on every call; null fields contribute 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + license.hashCode()
      result = result * 37 + vpnName.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The two strings pass through sanitize before printing, while the license prints through its
    // own toString.
    if (locale != null) result += """locale=${sanitize(locale)}"""
    if (license != null) result += """license=$license"""
    if (vpnName != null) result += """vpnName=${sanitize(vpnName)}"""
    return result.joinToString(prefix = "StatusBlob{", separator = ", ", postfix = "}")
  }

  fun copy(
    locale: String? = this.locale,
    license: LicenseBlob? = this.license,
    vpnName: String? = this.vpnName,
    unknownFields: ByteString = this.unknownFields
  ): StatusBlob = StatusBlob(locale, license, vpnName, unknownFields)

  class Builder : Message.Builder<StatusBlob, Builder>() {
    @JvmField
    var locale: String? = null

    @JvmField
    var license: LicenseBlob? = null

    @JvmField
    var vpnName: String? = null

    override fun build(): StatusBlob {
      return StatusBlob(
        locale = locale,
        license = license,
        vpnName = vpnName,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StatusBlob> = object : ProtoAdapter<StatusBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      StatusBlob::class, 
      "type.googleapis.com/com.avast.vpn.analytics.StatusBlob", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: StatusBlob): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
        // The nested license counts as a length-delimited field: its key, a length prefix and its
        // own encoded size; a null license adds 0.
        size += LicenseBlob.ADAPTER.encodedSizeWithTag(2, value.license)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vpnName)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StatusBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        LicenseBlob.ADAPTER.encodeWithTag(writer, 2, value.license)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vpnName)
        // Unread bytes are appended after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StatusBlob {
        var locale: String? = null
        var license: LicenseBlob? = null
        var vpnName: String? = null
        // A repeated tag overwrites the earlier value, license included, so the last occurrence
        // wins; unknown tags are gathered into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> locale = ProtoAdapter.STRING.decode(reader)
            2 -> license = LicenseBlob.ADAPTER.decode(reader)
            3 -> vpnName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StatusBlob(
          locale = locale,
          license = license,
          vpnName = vpnName,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the license through its adapter and drops the unread bytes; the
      // locale and name strings are kept, and a null license stays null.
      override fun redact(value: StatusBlob): StatusBlob = value.copy(
        license = value.license?.let(LicenseBlob.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
