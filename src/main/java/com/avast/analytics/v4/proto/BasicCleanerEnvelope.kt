/*
 * Defines an immutable proto2 message, using the Wire runtime, that groups a repeated list of
 * BasicCleanerRecord entries with one optional EnvelopeCommon. The companion ADAPTER does all wire
 * work: encodedSize and encode visit tag 1 (each record), then tag 2 (common), then append the
 * preserved unknown bytes, and decode rebuilds an instance from a ProtoReader. Builder and
 * newBuilder move values between the message and a mutable form, and copy and redact create
 * changed instances while leaving the original unchanged. Equality and hashing cover every field,
 * including unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.jvm.JvmField

public class BasicCleanerEnvelope(
  record: List<BasicCleanerRecord> = emptyList(),
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BasicCleanerEnvelope, BasicCleanerEnvelope.Builder>(ADAPTER, unknownFields) {
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BasicCleanerRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The constructor argument is not stored as passed; it goes through immutableCopyOf, which is
   * given the field name "record".
   */
  public val record: List<BasicCleanerRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same record and common references plus the unknown bytes, so calling
   * build() on an untouched builder gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BasicCleanerEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache slot inherited from Message, and 0 means not yet computed; a message
    // whose computed hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and then adds the next field's hash, and a
      // null common adds 0; Int arithmetic wraps on overflow.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are left out, so a default instance prints as
    // BasicCleanerEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BasicCleanerEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<BasicCleanerRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BasicCleanerEnvelope = BasicCleanerEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<BasicCleanerEnvelope, Builder>() {
    @JvmField
    public var record: List<BasicCleanerRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): BasicCleanerEnvelope = BasicCleanerEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BasicCleanerEnvelope> = object :
        ProtoAdapter<BasicCleanerEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BasicCleanerEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BasicCleanerEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must count the same fields and tags that encode writes, so the reported size matches
      // the bytes encode produces.
      public override fun encodedSize(`value`: BasicCleanerEnvelope): Int {
        var size = value.unknownFields.size
        size += BasicCleanerRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BasicCleanerEnvelope) {
        // Records are written first, each as its own tag-1 field, then common, then the unknown
        // bytes kept from decoding, so unrecognized fields survive a decode and re-encode.
        BasicCleanerRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BasicCleanerEnvelope {
        val record = mutableListOf<BasicCleanerRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag runs the block once per field read and returns the bytes collected by
        // readUnknownField for tags not handled here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one record in input order, while a repeated tag 2
            // replaces the earlier common with the later one.
            1 -> record.add(BasicCleanerRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BasicCleanerEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common go through their own adapters' redact, and all unknown bytes
      // are dropped.
      public override fun redact(`value`: BasicCleanerEnvelope): BasicCleanerEnvelope = value.copy(
        record = value.record.redactElements(BasicCleanerRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
