/*
 * Holds one proto2 message with an optional string operation, an optional int result and a
 * repeated list of SpocEntity values, and converts it to and from protobuf bytes through the Wire
 * library. The companion ADAPTER does the byte work: decode reads tags in any order into local
 * variables and then builds the message, and encode writes tags 1, 2 and 3 in that order followed
 * by any unrecognised bytes kept from decoding. Instances are immutable, so changes go through
 * copy, or through newBuilder, editing the Builder and calling build.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

public class SpocClientStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val operation: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val result: Int? = null,
  spoc_entity: List<SpocEntity> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpocClientStats, SpocClientStats.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.SpocEntity#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The repeated field is declared in the class body rather than in the constructor so the
   * incoming list can be passed through immutableCopyOf, under its field name, before it is
   * stored.
   */
  @JvmField
  public val spoc_entity: List<SpocEntity> = immutableCopyOf("spoc_entity", spoc_entity)

  /**
   * The builder starts with the same values, and the unknown fields are carried over so that a
   * later build() keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.result = result
    builder.spoc_entity = spoc_entity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    operation: String? = this.operation,
    result: Int? = this.result,
    spoc_entity: List<SpocEntity> = this.spoc_entity,
    unknownFields: ByteString = this.unknownFields,
  ): SpocClientStats = SpocClientStats(operation, result, spoc_entity, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same known values but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpocClientStats) return false
    if (unknownFields != other.unknownFields) return false
    if (operation != other.operation) return false
    if (result != other.result) return false
    if (spoc_entity != other.spoc_entity) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
   * field folds in as result * 37 + fieldHash, and a null field counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation?.hashCode() ?: 0)
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + spoc_entity.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out, and operation goes through sanitize. With only
   * result = 5 set, this gives SpocClientStats{result=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation != null) result += """operation=${sanitize(operation)}"""
    if (this.result != null) result += """result=${this.result}"""
    if (spoc_entity.isNotEmpty()) result += """spoc_entity=$spoc_entity"""
    return result.joinToString(prefix = "SpocClientStats{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SpocClientStats, Builder>() {
    @JvmField
    public var operation: String? = null

    @JvmField
    public var result: Int? = null

    @JvmField
    public var spoc_entity: List<SpocEntity> = emptyList()

    override fun build(): SpocClientStats = SpocClientStats(
      operation = operation,
      result = result,
      spoc_entity = spoc_entity,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpocClientStats> = object : ProtoAdapter<SpocClientStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpocClientStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SpocClientStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match what encode writes. A null scalar or an empty list adds 0 bytes, and the
      // unknown fields add their raw length.
      override fun encodedSize(value: SpocClientStats): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.operation) +
        ProtoAdapter.INT32.encodedSizeWithTag(2, value.result) +
        SpocEntity.ADAPTER.asRepeated().encodedSizeWithTag(3, value.spoc_entity) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: SpocClientStats) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.operation)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.result)
        SpocEntity.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.spoc_entity)
        writer.writeBytes(value.unknownFields)
      }

      // If tag 1 or 2 appears more than once, the later value overwrites the earlier one. Each tag
      // 3 adds one more entity, in wire order. Tags this code does not know are kept by
      // readUnknownField and returned by forEachTag.
      override fun decode(reader: ProtoReader): SpocClientStats {
        var operation: String? = null
        var result: Int? = null
        val spoc_entity = mutableListOf<SpocEntity>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> operation = ProtoAdapter.STRING.decode(reader)
            2 -> result = ProtoAdapter.INT32.decode(reader)
            3 -> spoc_entity.add(SpocEntity.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SpocClientStats(
          operation = operation,
          result = result,
          spoc_entity = spoc_entity,
          unknownFields = unknownFields
        )
      }

      // Each entity goes through SpocEntity's redact and unknown fields are dropped, while
      // operation and result pass through unchanged.
      override fun redact(value: SpocClientStats): SpocClientStats = value.copy(
        spoc_entity = value.spoc_entity.redactElements(SpocEntity.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
