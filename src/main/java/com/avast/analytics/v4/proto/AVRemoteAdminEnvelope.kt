/*
 * Holds a proto2 message that bundles an ordered list of AVRemoteAdminRecord entries with one
 * optional EnvelopeCommon, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Instances are immutable: changes go through newBuilder then Builder.build, or through
 * copy, and both paths end in the constructor. Decoding accepts tags in any order, gathers records
 * in arrival order and keeps unrecognised tags as unknownFields, which encoding writes back.
 * equals, hashCode and toString all cover the same two fields plus unknownFields.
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

class AVRemoteAdminEnvelope(
  record: List<AVRemoteAdminRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AVRemoteAdminEnvelope, AVRemoteAdminEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.AVRemoteAdminRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<AVRemoteAdminRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder = Builder().also {
    it.record = record
    it.common = common
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    record: List<AVRemoteAdminRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): AVRemoteAdminEnvelope = AVRemoteAdminEnvelope(
    record = record,
    common = common,
    unknownFields = unknownFields
  )

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AVRemoteAdminEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field starts at 0 and caches the result; a message whose hash works
    // out to 0 recomputes on every call. Example: unknownFields hash 1, record hash 2 and null
    // common give 1*37+2 = 39, then 39*37+0 = 1443.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are left out, so a default message prints as
    // AVRemoteAdminEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "AVRemoteAdminEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AVRemoteAdminEnvelope, Builder>() {
    @JvmField
    public var record: List<AVRemoteAdminRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): AVRemoteAdminEnvelope = AVRemoteAdminEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AVRemoteAdminEnvelope> = object :
        ProtoAdapter<AVRemoteAdminEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      AVRemoteAdminEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AVRemoteAdminEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AVRemoteAdminEnvelope): Int {
        // Must count exactly the bytes encode writes: every record with its tag 1 header, common
        // under tag 2 (nothing when null), and the raw unknownFields bytes.
        var size = value.unknownFields.size
        size += AVRemoteAdminRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AVRemoteAdminEnvelope) {
        AVRemoteAdminRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields are appended after the known ones, so their original position among the
        // fields is not kept.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AVRemoteAdminEnvelope {
        var record: MutableList<AVRemoteAdminRecord>? = null
        var common: EnvelopeCommon? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> {
              // The list is created only on the first tag 1 and each later tag 1 appends to it, so
              // records keep read order; if none are read the message gets an empty list.
              if (record == null) {
                record = mutableListOf()
              }

              record!!.add(AVRemoteAdminRecord.ADAPTER.decode(reader))
            }
            // A repeated tag 2 overwrites the earlier value, so the last EnvelopeCommon read wins.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AVRemoteAdminEnvelope(
          record = record ?: emptyList(),
          common = common,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each record and the common part go through their own adapter's redact, and all unknown
      // fields are dropped.
      public override fun redact(`value`: AVRemoteAdminEnvelope): AVRemoteAdminEnvelope = value.copy(
        record = value.record.redactElements(AVRemoteAdminRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
