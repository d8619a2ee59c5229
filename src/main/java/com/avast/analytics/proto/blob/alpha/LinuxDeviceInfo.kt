/*
 * Models a proto2 message for Linux device data with one optional bytes field at tag 1. Alongside
 * it, unknownFields holds the raw bytes of any other fields met while parsing. The object is
 * immutable, so new values come from copy or from newBuilder followed by build. The companion
 * ADAPTER converts between instances and the wire format, and its encodedSize must report exactly
 * what encode writes.
 */
package com.avast.analytics.proto.blob.alpha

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
 * Linux device information message structure
 */
class LinuxDeviceInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  public val dummy: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LinuxDeviceInfo, LinuxDeviceInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the current field and unknown bytes, so build returns an equal message
   * unless something is changed.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.dummy = dummy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(dummy: ByteString? = this.dummy, unknownFields: ByteString = this.unknownFields):
      LinuxDeviceInfo = LinuxDeviceInfo(dummy, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LinuxDeviceInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (dummy != other.dummy) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines the hash of unknownFields with that of dummy, using 0 for null and a multiplier
      // of 37. Because super.hashCode treats 0 as unset, the value is cached after the first call
      // unless it happens to be 0.
      result = result * 37 + (dummy?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (dummy != null) result += """dummy=$dummy"""
    return result.joinToString(prefix = "LinuxDeviceInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<LinuxDeviceInfo, Builder>() {
    @JvmField
    public var dummy: ByteString? = null

    public override fun build(): LinuxDeviceInfo = LinuxDeviceInfo(
      dummy = dummy,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LinuxDeviceInfo> = object : ProtoAdapter<LinuxDeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      LinuxDeviceInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.LinuxDeviceInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: LinuxDeviceInfo): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag, the length prefix and the bytes, and adds nothing
        // when dummy is null. For example, a 3-byte dummy adds 1 + 1 + 3 = 5 bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.dummy)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LinuxDeviceInfo): Unit {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.dummy)
        // Unknown fields are appended after field 1, so tags that came before it in the input move
        // behind it when re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LinuxDeviceInfo {
        var dummy: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> dummy = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LinuxDeviceInfo(
          dummy = dummy,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: LinuxDeviceInfo): LinuxDeviceInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
