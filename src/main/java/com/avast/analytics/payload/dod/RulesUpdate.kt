/*
 * Pairs an optional version string with an ordered list of Rule messages and converts the pair to
 * and from protobuf bytes through the companion ADAPTER. Each rule is handed to Rule.ADAPTER, one
 * length-delimited tag-2 entry per rule, and unrecognised tags are kept as unknownFields bytes and
 * written back on encode. Builder and copy produce changed instances.
 */
package com.avast.analytics.payload.dod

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

/**
 * RulesUpdate message
 */
class RulesUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  rules: List<Rule> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RulesUpdate, RulesUpdate.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated: each element is its own tag-2 entry, not one combined block.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.dod.Rule#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val rules: List<Rule> = immutableCopyOf("rules", rules)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    // The builder receives the message's list reference; build() sends it back through the
    // constructor and so through immutableCopyOf.
    builder.rules = rules
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    version: String? = this.version,
    rules: List<Rule> = this.rules,
    unknownFields: ByteString = this.unknownFields
  ): RulesUpdate = RulesUpdate(version, rules, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RulesUpdate) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    // List equality is ordered, so the same rules in a different order make the messages unequal.
    if (rules != other.rules) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + rules.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=${sanitize(version)}"""
    // The list is printed with each Rule's own toString and left out entirely when empty.
    if (rules.isNotEmpty()) result += """rules=$rules"""
    return result.joinToString(prefix = "RulesUpdate{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<RulesUpdate, Builder>() {
    @JvmField
    var version: String? = null

    @JvmField
    var rules: List<Rule> = emptyList()

    override fun build(): RulesUpdate = RulesUpdate(
      version = version,
      rules = rules,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RulesUpdate> = object : ProtoAdapter<RulesUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      RulesUpdate::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.RulesUpdate", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: RulesUpdate): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        // Each rule costs a key byte, a varint length and its own encoded size, e.g. a 7-byte Rule
        // adds 1 + 1 + 7 = 9; an empty list adds nothing.
        size += Rule.ADAPTER.asRepeated().encodedSizeWithTag(2, value.rules)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RulesUpdate) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        Rule.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rules)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RulesUpdate {
        var version: String? = null
        val rules = mutableListOf<Rule>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            // Every tag-2 entry is appended, so decoded rules keep their order on the wire and
            // repeats are all kept.
            2 -> rules.add(Rule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RulesUpdate(
          version = version,
          rules = rules,
          unknownFields = unknownFields
        )
      }

      // Unlike the single-message adapters, this one also redacts every rule through Rule.ADAPTER,
      // which clears each rule's own unknown bytes.
      override fun redact(value: RulesUpdate): RulesUpdate = value.copy(
        rules = value.rules.redactElements(Rule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0
  }
}
