/*
 * Holds one optional Device.DeviceCPE as field 1 of an immutable proto2 message, and keeps any
 * fields it does not recognize as raw bytes so they survive a decode and re-encode. The companion
 * ADAPTER converts between the message and its wire bytes: it sizes and writes field 1 first, then
 * the unknown bytes. newBuilder and Builder.build move values between the immutable message and a
 * mutable builder, and copy makes a changed instance.
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class WrapperDeviceCPE(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.netid.Device${'$'}DeviceCPE#ADAPTER"
  )
  @JvmField
  public val cpe: Device.DeviceCPE? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WrapperDeviceCPE, WrapperDeviceCPE.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cpe = cpe
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WrapperDeviceCPE) return false
    if (unknownFields != other.unknownFields) return false
    if (cpe != other.cpe) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning "not yet computed", so a message whose
    // hash truly comes out 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (cpe?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null cpe is left out entirely, so a message with no cpe prints as "WrapperDeviceCPE{}".
    if (cpe != null) result += """cpe=$cpe"""
    return result.joinToString(prefix = "WrapperDeviceCPE{", separator = ", ", postfix = "}")
  }

  public fun copy(cpe: Device.DeviceCPE? = this.cpe, unknownFields: ByteString = this.unknownFields):
      WrapperDeviceCPE = WrapperDeviceCPE(cpe, unknownFields)

  public class Builder : Message.Builder<WrapperDeviceCPE, Builder>() {
    @JvmField
    public var cpe: Device.DeviceCPE? = null

    public override fun build(): WrapperDeviceCPE = WrapperDeviceCPE(
      cpe = cpe,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WrapperDeviceCPE> = object : ProtoAdapter<WrapperDeviceCPE>(
      FieldEncoding.LENGTH_DELIMITED, 
      WrapperDeviceCPE::class, 
      "type.googleapis.com/com.avast.analytics.netid.WrapperDeviceCPE", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: WrapperDeviceCPE): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null cpe, so an absent field costs no bytes; this
        // total must match exactly what encode writes.
        size += Device.DeviceCPE.ADAPTER.encodedSizeWithTag(1, value.cpe)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: WrapperDeviceCPE) {
        Device.DeviceCPE.ADAPTER.encodeWithTag(writer, 1, value.cpe)
        // Unknown bytes are appended after field 1, so re-encoding keeps them, though their
        // position relative to cpe may differ from the input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WrapperDeviceCPE {
        var cpe: Device.DeviceCPE? = null
        // forEachTag reads until the end of this message and returns the bytes that
        // readUnknownField collected for unrecognized tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the previous value instead of
            // merging into it.
            1 -> cpe = Device.DeviceCPE.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WrapperDeviceCPE(
          cpe = cpe,
          unknownFields = unknownFields
        )
      }

      // cpe is redacted through its own adapter, and unknown fields are dropped because their
      // content cannot be inspected.
      public override fun redact(value: WrapperDeviceCPE): WrapperDeviceCPE = value.copy(
        cpe = value.cpe?.let(Device.DeviceCPE.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
