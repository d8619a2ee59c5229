/*
 * Pairs a WindowsNotificationRecord (tag 1) with an EnvelopeCommon (tag 2) in one immutable Wire
 * proto2 message. The companion ADAPTER sizes, encodes, decodes and redacts it by delegating each
 * field to that field's own adapter. Bytes for tags it does not know are kept in unknownFields and
 * written back on encode. Changes go through copy or newBuilder and Builder.build, and both keep
 * those bytes.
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

public class WindowsNotificationEnvelope(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WindowsNotificationRecord#ADAPTER"
  )
  @JvmField
  public val record: WindowsNotificationRecord? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WindowsNotificationEnvelope, WindowsNotificationEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so an untouched builder rebuilds an equal envelope.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: WindowsNotificationRecord? = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): WindowsNotificationEnvelope = WindowsNotificationEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WindowsNotificationEnvelope) return false
    // Envelopes differing only in unknown bytes compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The cached value lives in the Message base, and 0 means not yet computed. Example: an
    // unknown-fields hash of 5, a record hash of 3 and a null common give (5*37+3)*37+0 = 6956.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (record?.hashCode() ?: 0)
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record != null) result += """record=$record"""
    if (common != null) result += """common=$common"""
    // An envelope with both fields null prints as WindowsNotificationEnvelope{}.
    return result.joinToString(prefix = "WindowsNotificationEnvelope{", separator = ", ",
        postfix = "}")
  }

  public class Builder :
      Message.Builder<WindowsNotificationEnvelope, Builder>() {
    @JvmField
    public var record: WindowsNotificationRecord? = null

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): WindowsNotificationEnvelope = WindowsNotificationEnvelope(record,
        common, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WindowsNotificationEnvelope> = object :
        ProtoAdapter<WindowsNotificationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      WindowsNotificationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WindowsNotificationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Tags 1 and 2 each take a one-byte key, and a null field adds 0. The total must match the
      // bytes encode emits.
      override fun encodedSize(value: WindowsNotificationEnvelope): Int {
        var size = value.unknownFields.size
        size += WindowsNotificationRecord.ADAPTER.encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WindowsNotificationEnvelope): Unit {
        WindowsNotificationRecord.ADAPTER.encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes go after both known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WindowsNotificationEnvelope {
        var record: WindowsNotificationRecord? = null
        var common: EnvelopeCommon? = null
        // Any tag other than 1 or 2 is read as an unknown field and returned by forEachTag. A
        // repeated tag 1 or 2 keeps only its last decoded value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record = WindowsNotificationRecord.ADAPTER.decode(reader)
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WindowsNotificationEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is rebuilt through its adapter's redact, and unknown bytes are
      // dropped entirely.
      override fun redact(value: WindowsNotificationEnvelope): WindowsNotificationEnvelope =
          value.copy(
        record = value.record?.let(WindowsNotificationRecord.ADAPTER::redact),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version at 0 for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
