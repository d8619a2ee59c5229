/*
 * Holds one proto2 message with a list of BrowserSocialMediaExtensionCoreRecord entries on
 * repeated tag 1 and an optional EnvelopeCommon on tag 2, with unrecognised bytes kept aside. The
 * companion ADAPTER sizes, writes and reads it, treating each tag-1 occurrence as one more list
 * element. Builder, newBuilder and copy pass the list and common between instances. redact redacts
 * every element and common and drops unknown bytes.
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
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * record is a plain parameter, not a property, because the stored field below gets its value
 * through immutableCopyOf.
 */
class BrowserSocialMediaExtensionCoreEnvelope(
  record: List<BrowserSocialMediaExtensionCoreRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BrowserSocialMediaExtensionCoreEnvelope,
    BrowserSocialMediaExtensionCoreEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * This is repeated field 1. An empty list means no tag-1 entries were read or will be written.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BrowserSocialMediaExtensionCoreRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<BrowserSocialMediaExtensionCoreRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same list instance; build() sends it back through the constructor and
   * immutableCopyOf.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<BrowserSocialMediaExtensionCoreRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BrowserSocialMediaExtensionCoreEnvelope = BrowserSocialMediaExtensionCoreEnvelope(
    record,
    common,
    unknownFields
  )

  /**
   * List equality compares elements in order, so the same records in a different order make two
   * envelopes unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BrowserSocialMediaExtensionCoreEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Uses the same cached hash as other messages, where 0 means not computed. An empty list adds
   * the hash of an empty List, not 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty record list is left out, just like a null common.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result.add("record=$record")
    if (common != null) result.add("common=$common")
    return result.joinToString(prefix = "BrowserSocialMediaExtensionCoreEnvelope{", separator =
        ", ", postfix = "}")
  }

  class Builder :
      Message.Builder<BrowserSocialMediaExtensionCoreEnvelope,
      BrowserSocialMediaExtensionCoreEnvelope.Builder>() {
    /**
     * Assigning this replaces the whole list; left at its default, build() gives an envelope with
     * no records.
     */
    @JvmField
    public var record: List<BrowserSocialMediaExtensionCoreRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): BrowserSocialMediaExtensionCoreEnvelope =
        BrowserSocialMediaExtensionCoreEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BrowserSocialMediaExtensionCoreEnvelope> = object :
        ProtoAdapter<BrowserSocialMediaExtensionCoreEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BrowserSocialMediaExtensionCoreEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BrowserSocialMediaExtensionCoreEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sizes each element as its own tag-1 entry, so an empty list adds nothing.
      override fun encodedSize(value: BrowserSocialMediaExtensionCoreEnvelope): Int {
        var size = value.unknownFields.size
        size +=
            BrowserSocialMediaExtensionCoreRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Each record is written as a separate tag-1 field in list order, followed by common and
      // then the unknown bytes.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: BrowserSocialMediaExtensionCoreEnvelope) {
        BrowserSocialMediaExtensionCoreRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Each record is appended as it is read, so tag-1 entries split by other tags keep their
      // relative order. A repeated tag 2 keeps only the last value.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): BrowserSocialMediaExtensionCoreEnvelope {
        var common: EnvelopeCommon? = null
        val record = mutableListOf<BrowserSocialMediaExtensionCoreRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(BrowserSocialMediaExtensionCoreRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BrowserSocialMediaExtensionCoreEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // redactElements applies the record adapter's redact to every element in order.
      override fun redact(value: BrowserSocialMediaExtensionCoreEnvelope):
          BrowserSocialMediaExtensionCoreEnvelope = value.copy(
        record =
            value.record.redactElements(BrowserSocialMediaExtensionCoreRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
