/*
 * Defines a proto2 message with two repeated lists, of unsigned 32-bit ids and of strings, plus
 * one optional unsigned 32-bit score. It handles the builder, adapter and unknown bytes the same
 * way as the sibling message. The lists default to empty rather than null, so an absent list shows
 * as an empty one. The adapter writes each list element as its own tagged entry, and decoding
 * appends entries in the order they arrive.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The two list parameters become properties only below, after copying; total_score stays null when
 * absent.
 */
class SuricataRules(
  rule_ids: List<Int> = emptyList(),
  rule_names: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val total_score: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SuricataRules, SuricataRules.Builder>(ADAPTER, unknownFields) {
  /**
   * UINT32 values are held in a Kotlin Int, so numbers above Int.MAX_VALUE appear negative:
   * 4294967295 on the wire reads as -1 here, and the same holds for total_score.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REPEATED
  )
  /**
   * Stores a read-only copy, so later changes to the list that was passed in, such as the
   * decoder's mutable list, do not alter this message.
   */
  @JvmField
  public val rule_ids: List<Int> = immutableCopyOf("rule_ids", rule_ids)

  /**
   * Order is kept and duplicates are allowed; equality compares the names element by element in
   * order.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val rule_names: List<String> = immutableCopyOf("rule_names", rule_names)

  /**
   * Hands the stored lists to the builder as they are; the builder's list fields are read-only
   * types, so changing one means assigning a new list, which build() copies again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ruleIds = rule_ids
    builder.ruleNames = rule_names
    builder.totalScore = total_score
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SuricataRules) return false
    if (unknownFields != other.unknownFields) return false
    if (rule_ids != other.rule_ids) return false
    if (rule_names != other.rule_names) return false
    if (total_score != other.total_score) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rule_ids.hashCode()
      result = result * 37 + rule_names.hashCode()
      result = result * 37 + (total_score?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out like null scalars, so a message with only total_score = 7 prints
    // SuricataRules{total_score=7}.
    if (rule_ids.isNotEmpty()) result += """rule_ids=$rule_ids"""
    if (rule_names.isNotEmpty()) result += """rule_names=${sanitize(rule_names)}"""
    if (total_score != null) result += """total_score=$total_score"""
    return result.joinToString(prefix = "SuricataRules{", separator = ", ", postfix = "}")
  }

  public fun copy(
    rule_ids: List<Int> = this.rule_ids,
    rule_names: List<String> = this.rule_names,
    total_score: Int? = this.total_score,
    unknownFields: ByteString = this.unknownFields
  ): SuricataRules = SuricataRules(rule_ids, rule_names, total_score, unknownFields)

  public class Builder : Message.Builder<SuricataRules, Builder>() {
    @JvmField
    public var ruleIds: List<Int> = emptyList()

    @JvmField
    public var ruleNames: List<String> = emptyList()

    @JvmField
    public var totalScore: Int? = null

    public override fun build(): SuricataRules = SuricataRules(
      rule_ids = ruleIds,
      rule_names = ruleNames,
      total_score = totalScore,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SuricataRules> = object : ProtoAdapter<SuricataRules>(
      FieldEncoding.LENGTH_DELIMITED, 
      SuricataRules::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.SuricataRules", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: SuricataRules): Int {
        var size = value.unknownFields.size
        // An empty list costs 0 bytes and each element adds its own tag; ids [1, 2] cost 4 bytes,
        // one tag byte and one varint byte each.
        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.rule_ids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.rule_names)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.total_score)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SuricataRules): Unit {
        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.rule_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.rule_names)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.total_score)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SuricataRules {
        val rule_ids = mutableListOf<Int>()
        val rule_names = mutableListOf<String>()
        var total_score: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 or tag 2 entry appends one element, so repeated entries accumulate in
            // arrival order, whereas a repeated tag 3 overwrites the score.
            1 -> rule_ids.add(ProtoAdapter.UINT32.decode(reader))
            2 -> rule_names.add(ProtoAdapter.STRING.decode(reader))
            3 -> total_score = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SuricataRules(
          rule_ids = rule_ids,
          rule_names = rule_names,
          total_score = total_score,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; the lists and the score are kept because none is marked as
      // redacted.
      public override fun redact(`value`: SuricataRules): SuricataRules = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
