/*
 * Holds one optional Device.DeviceUserParams as field 1 of an immutable proto2 message, and
 * carries unrecognized fields along as raw bytes. The companion ADAPTER handles sizing, encoding,
 * decoding and redaction. newBuilder copies params and unknown fields into a mutable Builder,
 * whose build turns them back into a new message; copy gives a changed instance without a builder.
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

public class WrapperUserParams(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.netid.Device${'$'}DeviceUserParams#ADAPTER"
  )
  @JvmField
  public val params: Device.DeviceUserParams? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WrapperUserParams, WrapperUserParams.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.params = params
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WrapperUserParams) return false
    // Unknown fields take part in equality, so two messages with equal params but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (params != other.params) return false
    return true
  }

  public override fun hashCode(): Int {
    // A result of 0 is treated as "not cached", so the hash is computed once and then stored in
    // super.hashCode for later calls.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (params?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-null params is printed; with none set the output is "WrapperUserParams{}".
    if (params != null) result += """params=$params"""
    return result.joinToString(prefix = "WrapperUserParams{", separator = ", ", postfix = "}")
  }

  public fun copy(params: Device.DeviceUserParams? = this.params, unknownFields: ByteString = this.unknownFields):
      WrapperUserParams = WrapperUserParams(params, unknownFields)

  public class Builder : Message.Builder<WrapperUserParams, Builder>() {
    @JvmField
    public var params: Device.DeviceUserParams? = null

    public override fun build(): WrapperUserParams = WrapperUserParams(
      params = params,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WrapperUserParams> = object : ProtoAdapter<WrapperUserParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      WrapperUserParams::class, 
      "type.googleapis.com/com.avast.analytics.netid.WrapperUserParams", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: WrapperUserParams): Int {
        var size = value.unknownFields.size
        // A null params adds 0 bytes, so the size is then just the unknown bytes; it must agree
        // with what encode writes.
        size += Device.DeviceUserParams.ADAPTER.encodedSizeWithTag(1, value.params)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: WrapperUserParams) {
        Device.DeviceUserParams.ADAPTER.encodeWithTag(writer, 1, value.params)
        // The unknown bytes are written after field 1, preserving them on a round trip.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WrapperUserParams {
        var params: Device.DeviceUserParams? = null
        // Every tag other than 1 is routed to readUnknownField, and forEachTag returns those bytes
        // once the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> params = Device.DeviceUserParams.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WrapperUserParams(
          params = params,
          unknownFields = unknownFields
        )
      }

      // params is redacted by its own adapter when present, and unknown fields are cleared, since
      // nothing is known about what they hold.
      public override fun redact(value: WrapperUserParams): WrapperUserParams = value.copy(
        params = value.params?.let(Device.DeviceUserParams.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
