/*
 * Defines an immutable proto2 message holding two unsigned 32-bit numbers, a float and two
 * NearestHash submessages, all optional, plus unknown fields kept from decoding. A new value is
 * made with copy, or with newBuilder followed by Builder.build. The companion ADAPTER is handed to
 * the Message base and does all binary sizing, encoding, decoding and redaction. equals, hashCode
 * and toString all treat null as "field absent".
 */
package com.avast.analytics.payload.filerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field defaults to null, so an empty message is valid. UINT32 values are held in a signed
 * Int, so wire values above 2147483647 read back as negative numbers.
 */
class TreeMedusaMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val version: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val rule_id: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val probability: Float? = null,
  @field:WireField(
    tag = 4,
    adapter =
        "com.avast.analytics.payload.filerep.NearestHash#ADAPTER"
  )
  @JvmField
  val nearest_clean: NearestHash? = null,
  @field:WireField(
    tag = 5,
    adapter =
        "com.avast.analytics.payload.filerep.NearestHash#ADAPTER"
  )
  @JvmField
  val nearest_malware: NearestHash? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TreeMedusaMetadata, TreeMedusaMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Builder fields use camelCase names, so each snake_case property is copied across by hand.
   * Unknown fields are carried over so that build keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.ruleId = rule_id
    builder.probability = probability
    builder.nearestClean = nearest_clean
    builder.nearestMalware = nearest_malware
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value, including unknownFields.
   */
  fun copy(
    version: Int? = this.version,
    rule_id: Int? = this.rule_id,
    probability: Float? = this.probability,
    nearest_clean: NearestHash? = this.nearest_clean,
    nearest_malware: NearestHash? = this.nearest_malware,
    unknownFields: ByteString = this.unknownFields
  ): TreeMedusaMetadata = TreeMedusaMetadata(version, rule_id, probability, nearest_clean,
      nearest_malware, unknownFields)

  /**
   * Two messages are equal only when their unknown fields match as well as all five fields, so the
   * same known data decoded from different bytes can compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TreeMedusaMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (rule_id != other.rule_id) return false
    if (probability != other.probability) return false
    if (nearest_clean != other.nearest_clean) return false
    if (nearest_malware != other.nearest_malware) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means "not yet computed". Each step multiplies by
   * 37 and adds the next field's hash, with null adding 0. A message whose hash really is 0 is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (rule_id?.hashCode() ?: 0)
      result = result * 37 + (probability?.hashCode() ?: 0)
      result = result * 37 + (nearest_clean?.hashCode() ?: 0)
      result = result * 37 + (nearest_malware?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with no fields set prints as TreeMedusaMetadata{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=$version"""
    if (rule_id != null) result += """rule_id=$rule_id"""
    if (probability != null) result += """probability=$probability"""
    if (nearest_clean != null) result += """nearest_clean=$nearest_clean"""
    if (nearest_malware != null) result += """nearest_malware=$nearest_malware"""
    return result.joinToString(prefix = "TreeMedusaMetadata{", separator = ", ", postfix = "}")
  }

  /**
   * Builder is a mutable holder with no checks; build accepts any mix of null fields.
   */
  class Builder : Message.Builder<TreeMedusaMetadata, Builder>() {
    @JvmField
    var version: Int? = null

    @JvmField
    var ruleId: Int? = null

    @JvmField
    var probability: Float? = null

    @JvmField
    var nearestClean: NearestHash? = null

    @JvmField
    var nearestMalware: NearestHash? = null

    override fun build(): TreeMedusaMetadata = TreeMedusaMetadata(
      version,
      ruleId,
      probability,
      nearestClean,
      nearestMalware,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Proto2 syntax with no source file; the type URL names the message for Any-style packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TreeMedusaMetadata> = object :
        ProtoAdapter<TreeMedusaMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      TreeMedusaMetadata::class, 
      "type.googleapis.com/com.avast.analytics.payload.filerep.TreeMedusaMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // Absent fields add 0 bytes. For example, version = 1 adds 2 bytes (1 key byte and 1 varint
      // byte), and probability adds 5 (1 key byte and 4 fixed bytes).
      override fun encodedSize(value: TreeMedusaMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.version)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.rule_id)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.probability)
        size += NearestHash.ADAPTER.encodedSizeWithTag(4, value.nearest_clean)
        size += NearestHash.ADAPTER.encodedSizeWithTag(5, value.nearest_malware)
        return size
      }

      // Fields are written in tag order, and the unknown fields kept from decoding are appended
      // after them unchanged.
      override fun encode(writer: ProtoWriter, value: TreeMedusaMetadata) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.rule_id)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.probability)
        NearestHash.ADAPTER.encodeWithTag(writer, 4, value.nearest_clean)
        NearestHash.ADAPTER.encodeWithTag(writer, 5, value.nearest_malware)
        writer.writeBytes(value.unknownFields)
      }

      // A field that appears more than once keeps its last value. A repeated submessage replaces
      // the earlier one and is not merged with it.
      override fun decode(reader: ProtoReader): TreeMedusaMetadata {
        var version: Int? = null
        var ruleId: Int? = null
        var probability: Float? = null
        var nearestClean: NearestHash? = null
        var nearestMalware: NearestHash? = null
        // forEachTag keeps the raw bytes of tags not handled here and returns them as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.UINT32.decode(reader)
            2 -> ruleId = ProtoAdapter.UINT32.decode(reader)
            3 -> probability = ProtoAdapter.FLOAT.decode(reader)
            4 -> nearestClean = NearestHash.ADAPTER.decode(reader)
            5 -> nearestMalware = NearestHash.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TreeMedusaMetadata(
          version = version,
          rule_id = ruleId,
          probability = probability,
          nearest_clean = nearestClean,
          nearest_malware = nearestMalware,
          unknownFields = unknownFields
        )
      }

      // The scalar fields are kept as they are, both NearestHash values are redacted by their own
      // adapter, and unknown fields are dropped.
      override fun redact(value: TreeMedusaMetadata): TreeMedusaMetadata = value.copy(
        nearest_clean = value.nearest_clean?.let(NearestHash.ADAPTER::redact),
        nearest_malware = value.nearest_malware?.let(NearestHash.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
