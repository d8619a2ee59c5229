/*
 * Install referrer details: the referrer string, its click time and the install time.
 */
package com.avast.analytics.proto.blob.deviceinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class InstallInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val referrer: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val referrer_click_time: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val install_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallInfo, InstallInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.referrer = referrer
    builder.referrer_click_time = referrer_click_time
    builder.install_time = install_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (referrer != other.referrer) return false
    if (referrer_click_time != other.referrer_click_time) return false
    if (install_time != other.install_time) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (referrer?.hashCode() ?: 0)
      result = result * 37 + (referrer_click_time?.hashCode() ?: 0)
      result = result * 37 + (install_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (referrer != null) result += """referrer=${sanitize(referrer)}"""
    if (referrer_click_time != null) result += """referrer_click_time=$referrer_click_time"""
    if (install_time != null) result += """install_time=$install_time"""
    return result.joinToString(prefix = "InstallInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    referrer: String? = this.referrer,
    referrer_click_time: Long? = this.referrer_click_time,
    install_time: Long? = this.install_time,
    unknownFields: ByteString = this.unknownFields
  ): InstallInfo = InstallInfo(referrer, referrer_click_time, install_time, unknownFields)

  class Builder : Message.Builder<InstallInfo, Builder>() {
    @JvmField
    var referrer: String? = null

    @JvmField
    var referrer_click_time: Long? = null

    @JvmField
    var install_time: Long? = null

    fun referrer(referrer: String?): Builder {
      this.referrer = referrer
      return this
    }

    fun referrer_click_time(referrer_click_time: Long?): Builder {
      this.referrer_click_time = referrer_click_time
      return this
    }

    fun install_time(install_time: Long?): Builder {
      this.install_time = install_time
      return this
    }

    override fun build(): InstallInfo = InstallInfo(
      referrer = referrer,
      referrer_click_time = referrer_click_time,
      install_time = install_time,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstallInfo> = object : ProtoAdapter<InstallInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      InstallInfo::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.deviceinfo.InstallInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: InstallInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.referrer)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.referrer_click_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.install_time)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InstallInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.referrer)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.referrer_click_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.install_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstallInfo {
        var referrer: String? = null
        var referrer_click_time: Long? = null
        var install_time: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> referrer = ProtoAdapter.STRING.decode(reader)
            2 -> referrer_click_time = ProtoAdapter.INT64.decode(reader)
            3 -> install_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstallInfo(
          referrer = referrer,
          referrer_click_time = referrer_click_time,
          install_time = install_time,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: InstallInfo): InstallInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
