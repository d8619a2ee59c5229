/*
 * Models a proto2 message with an entry id, a scan id, a repeated list of BreachedAttribute
 * messages and an unsigned 64-bit record timestamp, together with its Wire adapter. The companion
 * ADAPTER decodes tags into local variables and then calls the constructor, while encode and
 * encodedSize walk the fields in tag order, passing nested attributes to
 * BreachedAttribute.ADAPTER. Instances are immutable: changes go through copy or through
 * newBuilder and build. Bytes from unrecognised tags stay in unknownFields, so they survive a
 * decode-encode round trip.
 */
package com.avast.analytics.payload.breachguard

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class BreachMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val entryId: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val scanId: String? = null,
  breachedAttribute: List<BreachedAttribute> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val recordTimestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BreachMetadata, BreachMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3 is repeated, so each attribute is written as its own tag 3 record, and an empty list
   * writes nothing. immutableCopyOf keeps the message from sharing a mutable list such as decode's
   * working list.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.breachguard.BreachedAttribute#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val breachedAttribute: List<BreachedAttribute> =
      immutableCopyOf("breachedAttribute", breachedAttribute)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.entryId = entryId
    builder.scanId = scanId
    builder.breachedAttribute = breachedAttribute
    builder.recordTimestamp = recordTimestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    entryId: String? = this.entryId,
    scanId: String? = this.scanId,
    breachedAttribute: List<BreachedAttribute> = this.breachedAttribute,
    recordTimestamp: Long? = this.recordTimestamp,
    unknownFields: ByteString = this.unknownFields,
  ): BreachMetadata = BreachMetadata(entryId, scanId, breachedAttribute, recordTimestamp,
      unknownFields)

  /**
   * Compares unknownFields first, so two messages with equal known fields but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (entryId != other.entryId) return false
    if (scanId != other.scanId) return false
    if (breachedAttribute != other.breachedAttribute) return false
    if (recordTimestamp != other.recordTimestamp) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (entryId?.hashCode() ?: 0)
      result = result * 37 + (scanId?.hashCode() ?: 0)
      result = result * 37 + breachedAttribute.hashCode()
      result = result * 37 + (recordTimestamp?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set or non-empty, so a message with nothing set prints as
   * BreachMetadata{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (entryId != null) result += """entryId=${sanitize(entryId)}"""
    if (scanId != null) result += """scanId=${sanitize(scanId)}"""
    if (breachedAttribute.isNotEmpty()) result += """breachedAttribute=$breachedAttribute"""
    if (recordTimestamp != null) result += """recordTimestamp=$recordTimestamp"""
    return result.joinToString(prefix = "BreachMetadata{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BreachMetadata, Builder>() {
    @JvmField
    var entryId: String? = null

    @JvmField
    var scanId: String? = null

    @JvmField
    var breachedAttribute: List<BreachedAttribute> = emptyList()

    @JvmField
    var recordTimestamp: Long? = null

    override fun build(): BreachMetadata = BreachMetadata(
      entryId = entryId,
      scanId = scanId,
      breachedAttribute = breachedAttribute,
      recordTimestamp = recordTimestamp,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BreachMetadata> = object : ProtoAdapter<BreachMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachMetadata::class, 
      "type.googleapis.com/com.avast.analytics.payload.breachguard.BreachMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must stay in step with encode, because this size supplies the length prefix when the
      // message is nested. Null fields add 0. For example, entryId "abc" costs 5 bytes (tag,
      // length and three characters), and recordTimestamp 300 costs 3 bytes (one tag byte and two
      // varint bytes).
      override fun encodedSize(`value`: BreachMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.entryId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scanId)
        size += BreachedAttribute.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.breachedAttribute)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.recordTimestamp)
        return size
      }

      // Writes known fields in tag order, skipping nulls, and then appends the retained unknown
      // bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: BreachMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.entryId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scanId)
        BreachedAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.breachedAttribute)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.recordTimestamp)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BreachMetadata {
        var entryId: String? = null
        var scanId: String? = null
        val breachedAttribute = mutableListOf<BreachedAttribute>()
        var recordTimestamp: Long? = null
        // forEachTag runs the block once per field read and returns the bytes of every tag passed
        // to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, the last value wins, whereas each occurrence
            // of tag 3 appends another attribute.
            1 -> entryId = ProtoAdapter.STRING.decode(reader)
            2 -> scanId = ProtoAdapter.STRING.decode(reader)
            3 -> breachedAttribute.add(BreachedAttribute.ADAPTER.decode(reader))
            // UINT64 values are held in a signed Long, so timestamps at or above 2^63 read back as
            // negative.
            4 -> recordTimestamp = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachMetadata(
          entryId = entryId,
          scanId = scanId,
          breachedAttribute = breachedAttribute,
          recordTimestamp = recordTimestamp,
          unknownFields = unknownFields
        )
      }

      // Drops unknown bytes here and, through redactElements, in every nested attribute, while the
      // strings and the timestamp are kept as they are.
      override fun redact(`value`: BreachMetadata): BreachMetadata = value.copy(
        breachedAttribute = value.breachedAttribute.redactElements(BreachedAttribute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
