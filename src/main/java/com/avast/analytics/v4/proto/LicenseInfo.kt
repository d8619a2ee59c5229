/*
 * Models a protobuf message that pairs an optional ApplicationModule with an optional License, and
 * converts it to and from wire bytes through the Wire ADAPTER in the companion. Instances are
 * immutable and change through copy, or through newBuilder followed by Builder.build. The
 * adapter's encodedSize and encode visit the same fields in tag order. decode accepts tags in any
 * order and keeps unrecognised ones in unknownFields, and redact drops those bytes while redacting
 * the nested License.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Both fields default to null, which means absent on the wire; unknownFields holds the raw bytes
 * of tags this class does not recognise, so they survive a decode-encode round trip.
 */
class LicenseInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.ApplicationModule#ADAPTER"
  )
  @JvmField
  val app_module: ApplicationModule? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicenseInfo, LicenseInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_module = app_module
    builder.license = license
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicenseInfo) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (app_module != other.app_module) return false
    if (license != other.license) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, with 0 meaning not yet computed, so a hash that
    // really is 0 is recomputed on every call. Example: an unknownFields hash of 1 with both
    // fields null gives 1*37+0 = 37, then 37*37+0 = 1369.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_module?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (app_module != null) result += """app_module=$app_module"""
    if (license != null) result += """license=$license"""
    return result.joinToString(prefix = "LicenseInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    app_module: ApplicationModule? = this.app_module,
    license: License? = this.license,
    unknownFields: ByteString = this.unknownFields
  ): LicenseInfo = LicenseInfo(app_module, license, unknownFields)

  class Builder : Message.Builder<LicenseInfo, Builder>() {
    @JvmField
    var app_module: ApplicationModule? = null

    @JvmField
    var license: License? = null

    override fun build(): LicenseInfo = LicenseInfo(app_module, license, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<LicenseInfo> = object : ProtoAdapter<LicenseInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicenseInfo::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.LicenseInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: LicenseInfo): Int {
        // This must stay in step with encode: encodedSizeWithTag yields 0 for a null field,
        // matching encodeWithTag writing nothing for it.
        var size = value.unknownFields.size
        size += ApplicationModule.ADAPTER.encodedSizeWithTag(1, value.app_module)
        size += License.ADAPTER.encodedSizeWithTag(2, value.license)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LicenseInfo) {
        ApplicationModule.ADAPTER.encodeWithTag(writer, 1, value.app_module)
        License.ADAPTER.encodeWithTag(writer, 2, value.license)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LicenseInfo {
        var app_module: ApplicationModule? = null
        var license: License? = null
        // forEachTag returns the bytes gathered by readUnknownField and addUnknownField; if a tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              app_module = ApplicationModule.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is not dropped; it is kept as a varint unknown field
              // under the same tag, and app_module stays null.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> license = License.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicenseInfo(
          app_module = app_module,
          license = license,
          unknownFields = unknownFields
        )
      }

      // Only license goes through its adapter's redact; app_module is kept as it is and the
      // unknown bytes are cleared.
      override fun redact(value: LicenseInfo): LicenseInfo = value.copy(
        app_module = value.app_module,
        license = value.license?.let(License.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
