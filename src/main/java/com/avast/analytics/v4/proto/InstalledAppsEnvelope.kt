/*
 * Bundles a repeated list of InstalledAppsRecord values under tag 1 with one optional
 * EnvelopeCommon under tag 2 and converts the pair to and from protobuf bytes through ADAPTER.
 * That adapter hands each nested value to its own type's adapter for sizing, encoding, decoding
 * and redaction. The message is immutable, so Builder, newBuilder and copy are the ways to produce
 * a changed instance. Unknown tags are preserved across decode and encode.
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
import kotlin.jvm.JvmField
import okio.ByteString

class InstalledAppsEnvelope(
  record: List<InstalledAppsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstalledAppsEnvelope, InstalledAppsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InstalledAppsRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<InstalledAppsRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<InstalledAppsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): InstalledAppsEnvelope = InstalledAppsEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstalledAppsEnvelope) return false
    // Unknown bytes, the record list and the common block must all match. Lists compare element by
    // element in order, so the same records in a different order make the envelopes unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      // Multiplying by 37 before each addition makes field order count in the hash; a null common
      // adds 0.
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    // Nested values print through their own toString, so the text embeds every record and the
    // common block.
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "InstalledAppsEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<InstalledAppsEnvelope, Builder>() {
    @JvmField
    public var record: List<InstalledAppsRecord> = listOf()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): InstalledAppsEnvelope = InstalledAppsEnvelope(
      record,
      common,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstalledAppsEnvelope> = object :
        ProtoAdapter<InstalledAppsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstalledAppsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstalledAppsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: InstalledAppsEnvelope): Int {
        var size = value.unknownFields.size
        // Records are sized one by one as separate tag-1 fields, and a null common adds nothing.
        // An envelope with no records and no common therefore encodes to just its unknown bytes,
        // which can be zero bytes.
        size += InstalledAppsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InstalledAppsEnvelope): Unit {
        // Records are always written before common, whatever order they were read in, followed by
        // the unknown bytes.
        InstalledAppsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): InstalledAppsEnvelope {
        val record = mutableListOf<InstalledAppsRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(InstalledAppsRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, the last one decoded replaces the earlier ones
            // rather than being merged with them.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstalledAppsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: InstalledAppsEnvelope): InstalledAppsEnvelope =
          value.copy(
        record = value.record.redactElements(InstalledAppsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
