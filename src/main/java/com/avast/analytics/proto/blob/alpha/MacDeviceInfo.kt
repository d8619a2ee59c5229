/*
 * Holds a proto2 message for Mac device data: one optional bytes field, dummy, at tag 1, plus
 * unknownFields keeping whatever other tagged data the parser met. Values are fixed at
 * construction, so edits go through copy or through newBuilder and build. Serialization runs only
 * through the companion ADAPTER. Its encode, encodedSize and decode treat tag 1 alike and pass
 * other tags through as raw bytes.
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
 * Mac OS X device information message structure
 */
class MacDeviceInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  public val dummy: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MacDeviceInfo, MacDeviceInfo.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.dummy = dummy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(dummy: ByteString? = this.dummy, unknownFields: ByteString = this.unknownFields):
      MacDeviceInfo = MacDeviceInfo(dummy, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacDeviceInfo) return false
    // Equality needs identical unknown bytes as well as equal dummy content, so two messages that
    // differ only in an unrecognised field compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (dummy != other.dummy) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (dummy?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent dummy prints as MacDeviceInfo{}, and unknownFields are never printed.
    if (dummy != null) result += """dummy=$dummy"""
    return result.joinToString(prefix = "MacDeviceInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<MacDeviceInfo, Builder>() {
    @JvmField
    public var dummy: ByteString? = null

    /**
     * buildUnknownFields gathers the bytes added with addUnknownFields, including those copied in
     * by newBuilder.
     */
    public override fun build(): MacDeviceInfo = MacDeviceInfo(
      dummy = dummy,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MacDeviceInfo> = object : ProtoAdapter<MacDeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      MacDeviceInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.MacDeviceInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: MacDeviceInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.dummy)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MacDeviceInfo): Unit {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.dummy)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MacDeviceInfo {
        var dummy: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // BYTES.decode reads one length-prefixed value. Every other tag goes to
            // readUnknownField and ends up in the returned unknownFields.
            1 -> dummy = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MacDeviceInfo(
          dummy = dummy,
          unknownFields = unknownFields
        )
      }

      // Redaction strips unknownFields and keeps dummy, so a redacted copy of a message with no
      // unknown fields equals the original.
      public override fun redact(`value`: MacDeviceInfo): MacDeviceInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
