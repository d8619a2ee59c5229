/*
 * Defines an immutable proto2 message made of a repeated list of records under tag 1 and an
 * optional common part under tag 2, together with its Wire adapter. The constructor copies
 * whatever list it receives into an immutable list, so the mutable list filled during decode, or a
 * list assigned to Builder.record, cannot change the message afterwards. Encoding writes all
 * records, then common, then any preserved unknown bytes. Decoding appends records in the order
 * they arrive.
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

/**
 * IPM Envelope message. This message holds IPM records.
 */
class IpmEnvelope(
  record: List<IpmRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IpmEnvelope, IpmEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.IpmRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is declared in the class body so that the constructor argument can pass through
   * immutableCopyOf; the "record" string names the field for that helper.
   */
  @JvmField
  val record: List<IpmRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IpmEnvelope) return false
    // List equality compares element by element, so the same records in a different order make the
    // envelopes unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed hash is cached in the message.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list's own hash depends on element order, so reordering the records changes the
      // result.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted just like a null field, so an empty envelope prints as
    // "IpmEnvelope{}".
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "IpmEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<IpmRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): IpmEnvelope = IpmEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<IpmEnvelope, Builder>() {
    // Assigning this list shares it with the builder only until build, because the constructor
    // takes its own copy.
    @JvmField
    var record: List<IpmRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build() = IpmEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IpmEnvelope> = object : ProtoAdapter<IpmEnvelope>(
      FieldEncoding.LENGTH_DELIMITED,
      IpmEnvelope::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.IpmEnvelope",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: IpmEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated writes one tag-1 entry per record. An empty list adds 0 bytes, and three
        // records add three tagged, length-prefixed entries.
        size += IpmRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IpmEnvelope) {
        IpmRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 occurrence is appended, so records keep their wire order and repeated tags
      // accumulate. A repeated tag 2, by contrast, keeps only its last value.
      override fun decode(reader: ProtoReader): IpmEnvelope {
        val record = mutableListOf<IpmRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(IpmRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IpmEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // redactElements runs the record adapter's redact on every element. Common is redacted only
      // if it is present, and all unknown bytes are dropped.
      override fun redact(value: IpmEnvelope): IpmEnvelope = value.copy(
        record = value.record.redactElements(IpmRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version marker for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
