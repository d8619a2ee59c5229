/*
 * Holds one identification record as an immutable proto2 message: a component id, a rule id, a
 * nested IdentificationResultV2 and a list of observation strings. The companion ADAPTER turns it
 * into wire bytes and back. Size, encoding, decoding and redaction hand the nested field to
 * IdentificationResultV2.ADAPTER. Tag 4 is repeated: each string goes on the wire as its own
 * tagged entry and is gathered back into a list in arrival order. As in the other messages,
 * unknown-field bytes pass through the Builder, copy and a decode/encode round trip.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import com.squareup.wire.internal.sanitize
import okio.ByteString

class DeviceIdentificationV2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val component_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val rule_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.deviceid.IdentificationResultV2#ADAPTER",
  )
  @JvmField
  val identification_result: IdentificationResultV2? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val generic_observations: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceIdentificationV2, DeviceIdentificationV2.Builder>(ADAPTER, unknownFields) {
  /**
   * All four fields and the unknown bytes are carried over, so build() without changes gives an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.componentId = component_id
    builder.ruleId = rule_id
    builder.identificationResult = identification_result
    builder.genericObservations = generic_observations
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    componentId: String? = this.component_id,
    ruleId: String? = this.rule_id,
    identificationResult: IdentificationResultV2? = this.identification_result,
    genericObservations: List<String> = this.generic_observations,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceIdentificationV2 {
      return DeviceIdentificationV2(componentId, ruleId, identificationResult, genericObservations.toList(), unknownFields)
  }

  /**
   * The observation lists are compared with List equality, so order and duplicates matter. The
   * nested result is compared with its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceIdentificationV2) return false
    if (unknownFields != other.unknownFields) return false
    if (component_id != other.component_id) return false
    if (rule_id != other.rule_id) return false
    if (identification_result != other.identification_result) return false
    if (generic_observations != other.generic_observations) return false
    return true
  }

  /**
   * The fields are combined with multiplier 37. An empty observation list still adds
   * List.hashCode, which is 1, not 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (component_id?.hashCode() ?: 0)
      result = result * 37 + (rule_id?.hashCode() ?: 0)
      result = result * 37 + (identification_result?.hashCode() ?: 0)
      result = result * 37 + generic_observations.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The nested result is printed through its own toString without sanitizing. The observation list
   * is left out when it is empty, as are null fields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (component_id != null) {
      result += """component_id=${sanitize(component_id)}"""
    }
    if (rule_id != null) {
      result += """rule_id=${sanitize(rule_id)}"""
    }
    if (identification_result != null) {
      result += """identification_result=$identification_result"""
    }
    if (generic_observations.isNotEmpty()) {
      result += """generic_observations=${sanitize(generic_observations)}"""
    }
    return result.joinToString(prefix = "DeviceIdentificationV2{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DeviceIdentificationV2, Builder>() {
    @JvmField
    var componentId: String? = null

    @JvmField
    var ruleId: String? = null

    @JvmField
    var identificationResult: IdentificationResultV2? = null

    /**
     * It defaults to an empty list, so a build that never sets it gives an empty list rather than
     * null.
     */
    @JvmField
    var genericObservations: List<String> = emptyList()

    override fun build(): DeviceIdentificationV2 = DeviceIdentificationV2(componentId, ruleId, identificationResult, genericObservations.toList(), buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DeviceIdentificationV2> = object : ProtoAdapter<DeviceIdentificationV2>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceIdentificationV2::class, 
      "type.googleapis.com/com.avast.analytics.deviceid.DeviceIdentificationV2", 
      Syntax.PROTO_2, 
      null
    ) {
      // The repeated adapter sizes each element with its own tag-4 key. For example, ["a","bc"]
      // gives (1+1+1)+(1+1+2) = 7 bytes, and an empty list gives 0.
      override fun encodedSize(`value`: DeviceIdentificationV2): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.component_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.rule_id)
        // The nested message adds a key, a length prefix and its own encoded size. A null result
        // adds nothing.
        size += IdentificationResultV2.ADAPTER.encodedSizeWithTag(3, value.identification_result)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.generic_observations)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceIdentificationV2) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.component_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rule_id)
        // Field order here must stay the same as in encodedSize's accounting of the same fields.
        // Unknown bytes are appended after all known tags.
        IdentificationResultV2.ADAPTER.encodeWithTag(writer, 3, value.identification_result)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.generic_observations)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceIdentificationV2 {
        var componentId: String? = null
        var ruleId: String? = null
        var identificationResult: IdentificationResultV2? = null
        // Each tag-4 entry is appended in the order it arrives: "x" then "y" gives [x, y]. The
        // list stays empty when tag 4 never appears.
        val genericObservations = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> componentId = ProtoAdapter.STRING.decode(reader)
            2 -> ruleId = ProtoAdapter.STRING.decode(reader)
            // A second tag-3 entry replaces the earlier result instead of being merged into it.
            3 -> identificationResult = IdentificationResultV2.ADAPTER.decode(reader)
            4 -> genericObservations.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceIdentificationV2(
          component_id = componentId,
          rule_id = ruleId,
          identification_result = identificationResult,
          generic_observations = genericObservations,
          unknownFields = unknownFields
        )
      }

      // The nested result is redacted by its own adapter, and null stays null. The ids and
      // observation strings are kept, and the unknown-field bytes are dropped.
      override fun redact(`value`: DeviceIdentificationV2): DeviceIdentificationV2 = value.copy(
        identificationResult = value.identification_result?.let(IdentificationResultV2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
