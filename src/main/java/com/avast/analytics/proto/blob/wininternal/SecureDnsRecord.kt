/*
 * Defines a proto2 message that pairs an optional unsigned 32-bit rcode (tag 1) with a repeated
 * list of SecureDnsValue entries (tag 2), plus the bytes of any fields it does not recognise. The
 * companion ADAPTER converts between wire bytes and instances. decode fills the two fields as
 * their tags arrive and keeps everything else as unknownFields. encode writes rcode, then the
 * list, then those unknown bytes. Builder, copy and decode all end in the constructor, which
 * freezes the list.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * rcode is null when tag 1 was absent. UINT32 is carried in a signed Int, so wire values above
 * Int.MAX_VALUE come back negative.
 */
public class SecureDnsRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val rcode: Int? = null,
  value: List<SecureDnsValue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SecureDnsRecord, SecureDnsRecord.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.wininternal.SecureDnsValue#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val value: List<SecureDnsValue> = immutableCopyOf("value", value)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rcode = rcode
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    rcode: Int? = this.rcode,
    value: List<SecureDnsValue> = this.value,
    unknownFields: ByteString = this.unknownFields
  ): SecureDnsRecord = SecureDnsRecord(rcode, value, unknownFields)

  /**
   * Equality also compares unknownFields, so two records with the same rcode and values but
   * different unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SecureDnsRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (rcode != other.rcode) return false
    if (value != other.value) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null rcode contributes 0. For example, with an unknownFields hash of 3, an rcode hash of
      // 2 and a list hash of 10, the cached result is (3 * 37 + 2) * 37 + 10 = 4191.
      result = result * 37 + (rcode?.hashCode() ?: 0)
      result = result * 37 + value.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (rcode != null) result += """rcode=$rcode"""
    if (value.isNotEmpty()) result += """value=$value"""
    return result.joinToString(prefix = "SecureDnsRecord{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SecureDnsRecord, Builder>() {
    @JvmField
    public var rcode: Int? = null

    @JvmField
    public var value: List<SecureDnsValue> = listOf()

    public override fun build(): SecureDnsRecord = SecureDnsRecord(
      rcode = rcode,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SecureDnsRecord> = object : ProtoAdapter<SecureDnsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SecureDnsRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.SecureDnsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: SecureDnsRecord): Int {
        var size = value.unknownFields.size
        // A null rcode adds nothing to the size, and encode writes nothing for it, so the field
        // stays absent on the wire.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.rcode)
        size += SecureDnsValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.value)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SecureDnsRecord) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.rcode)
        SecureDnsValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SecureDnsRecord {
        var rcode: Int? = null
        val value = mutableListOf<SecureDnsValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each read overwrites the previous one and the last
            // value wins. Tag 2 entries instead accumulate in arrival order.
            1 -> rcode = ProtoAdapter.UINT32.decode(reader)
            2 -> value.add(SecureDnsValue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SecureDnsRecord(
          rcode = rcode,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps rcode unchanged, redacts each value with its own adapter and drops all
      // unknown bytes.
      public override fun redact(value: SecureDnsRecord): SecureDnsRecord = value.copy(
        value = value.value.redactElements(SecureDnsValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
