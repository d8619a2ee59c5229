/*
 * Models a proto2 message that groups MITRE technique and tactic entries with an optional attack
 * target, and converts it to and from the protobuf wire format through the Wire runtime. Instances
 * are immutable, and changes go through newBuilder() or copy(), both of which end in the primary
 * constructor. The companion ADAPTER encodes, sizes, decodes and redacts the message, handing each
 * element to SingleTTP.ADAPTER or AttackTarget.ADAPTER. Unrecognised tags are kept as raw bytes in
 * unknownFields and written back after the known fields.
 */
package com.avast.analytics.honeypots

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

/**
 * The list parameters are not stored directly; the class body turns them into immutable copies, so
 * later changes to a caller's mutable list cannot alter this message.
 */
class MitreTTP(
  mitre_techniques: List<SingleTTP> = emptyList(),
  mitre_tactics: List<SingleTTP> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.honeypots.AttackTarget#ADAPTER"
  )
  @JvmField
  val attack_target: AttackTarget? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MitreTTP, MitreTTP.Builder>(ADAPTER, unknownFields) {
  /**
   * Each element is written as its own tag-1 record, so an empty list writes nothing at all.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.honeypots.SingleTTP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val mitre_techniques: List<SingleTTP> = immutableCopyOf("mitre_techniques", mitre_techniques)

  /**
   * On decode, elements keep the order in which they appeared in the input.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.honeypots.SingleTTP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val mitre_tactics: List<SingleTTP> = immutableCopyOf("mitre_tactics", mitre_tactics)

  /**
   * The builder starts from this message's values and unknown bytes, so calling build() with no
   * changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mitre_techniques = mitre_techniques
    builder.mitre_tactics = mitre_tactics
    builder.attack_target = attack_target
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes must match too, so the same known values decoded from inputs with different
   * extra tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MitreTTP) return false
    if (unknownFields != other.unknownFields) return false
    if (mitre_techniques != other.mitre_techniques) return false
    if (mitre_tactics != other.mitre_tactics) return false
    if (attack_target != other.attack_target) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose hash
   * is exactly 0 is recomputed on each call. If every part hashes to 1, the result is
   * ((1*37+1)*37+1)*37+1 = 52060.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mitre_techniques.hashCode()
      result = result * 37 + mitre_tactics.hashCode()
      result = result * 37 + (attack_target?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists and a null target are left out, so a message with nothing set prints as
   * MitreTTP{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (mitre_techniques.isNotEmpty()) result += """mitre_techniques=$mitre_techniques"""
    if (mitre_tactics.isNotEmpty()) result += """mitre_tactics=$mitre_tactics"""
    if (attack_target != null) result += """attack_target=$attack_target"""
    return result.joinToString(prefix = "MitreTTP{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted parameters keep their current values, and any new lists pass through the constructor
   * and get copied.
   */
  fun copy(
    mitre_techniques: List<SingleTTP> = this.mitre_techniques,
    mitre_tactics: List<SingleTTP> = this.mitre_tactics,
    attack_target: AttackTarget? = this.attack_target,
    unknownFields: ByteString = this.unknownFields
  ): MitreTTP = MitreTTP(mitre_techniques, mitre_tactics, attack_target, unknownFields)

  class Builder : Message.Builder<MitreTTP, Builder>() {
    @JvmField
    var mitre_techniques: List<SingleTTP> = emptyList()

    @JvmField
    var mitre_tactics: List<SingleTTP> = emptyList()

    @JvmField
    var attack_target: AttackTarget? = null

    // buildUnknownFields() gathers the bytes added through addUnknownFields, so a builder from
    // newBuilder() carries them forward.
    override fun build(): MitreTTP = MitreTTP(
      mitre_techniques = mitre_techniques,
      mitre_tactics = mitre_tactics,
      attack_target = attack_target,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MitreTTP> = object : ProtoAdapter<MitreTTP>(
      FieldEncoding.LENGTH_DELIMITED, 
      MitreTTP::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.MitreTTP", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal exactly what encode writes, because the total sizes length prefixes, so a
      // change to one method needs the same change in the other.
      override fun encodedSize(value: MitreTTP): Int {
        var size = value.unknownFields.size
        size += SingleTTP.ADAPTER.asRepeated().encodedSizeWithTag(1, value.mitre_techniques)
        size += SingleTTP.ADAPTER.asRepeated().encodedSizeWithTag(2, value.mitre_tactics)
        size += AttackTarget.ADAPTER.encodedSizeWithTag(3, value.attack_target)
        return size
      }

      // Known fields go out in tag order, followed by the unknown bytes, unchanged.
      override fun encode(writer: ProtoWriter, value: MitreTTP) {
        SingleTTP.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.mitre_techniques)
        SingleTTP.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.mitre_tactics)
        AttackTarget.ADAPTER.encodeWithTag(writer, 3, value.attack_target)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MitreTTP {
        var mitre_techniques: MutableList<SingleTTP> = mutableListOf()
        var mitre_tactics: MutableList<SingleTTP> = mutableListOf()
        var attack_target: AttackTarget? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mitre_techniques.add(SingleTTP.ADAPTER.decode(reader))
            2 -> mitre_tactics.add(SingleTTP.ADAPTER.decode(reader))
            // A repeated tag 3 overwrites the earlier value, so the last one wins.
            3 -> attack_target = AttackTarget.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MitreTTP(
          mitre_techniques = mitre_techniques,
          mitre_tactics = mitre_tactics,
          attack_target = attack_target,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, and all unknown bytes are dropped.
      override fun redact(value: MitreTTP): MitreTTP = value.copy(
        mitre_techniques = value.mitre_techniques.redactElements(SingleTTP.ADAPTER),
        mitre_tactics = value.mitre_tactics.redactElements(SingleTTP.ADAPTER),
        attack_target = value.attack_target?.let(AttackTarget.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
