/*
 * Exposure is an immutable proto2 message for one experiment exposure: two optional string ids, a
 * repeated list of ExperimentUnit and an optional ExperimentSegment. The companion ADAPTER turns
 * instances into bytes and back, and hands the nested values to ExperimentUnit.ADAPTER and
 * ExperimentSegment.ADAPTER. Fields never change after construction, so Builder and copy are the
 * only ways to get an altered instance. Tags this class does not know are kept as unknownFields
 * during decode and written back at the end of encode, so they survive a round trip.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Record of experiment exposures.
 */
class Exposure(
  experiment_id: String? = null,
  variant_id: String? = null,
  experiment_unit: List<ExperimentUnit> = emptyList(),
  segment: ExperimentSegment? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Exposure, Exposure.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1; null means the field is absent, and toString then leaves it out.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val experiment_id: String? = experiment_id

  /**
   * Tag 2; like experiment_id, null means absent.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val variant_id: String? = variant_id

  /**
   * Experimental unit information
   */
  @WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.ExperimentUnit#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Tag 3 is repeated: an empty list means no units, and decode adds one element for each tag-3
   * entry, in input order.
   */
  @JvmField
  val experiment_unit: List<ExperimentUnit> = immutableCopyOf("experiment_unit", experiment_unit)

  /**
   * Segmentation metadata for the given experiment.
   */
  @WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.ExperimentSegment#ADAPTER",
  )
  /**
   * Tag 4 is a nested message; a second tag-4 entry in the input replaces the first.
   */
  @JvmField
  val segment: ExperimentSegment? = segment

  /**
   * The fields are copied under camelCase names and the unknown bytes are appended, so calling
   * build() on an untouched builder gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.experiment_id = experiment_id
    builder.variant_id = variant_id
    builder.experiment_units = experiment_unit
    builder.segment = segment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps its current value, including unknownFields.
   */
  fun copy(
    experiment_id: String? = this.experiment_id,
    variant_id: String? = this.variant_id,
    experiment_unit: List<ExperimentUnit> = this.experiment_unit,
    segment: ExperimentSegment? = this.segment,
    unknownFields: ByteString = this.unknownFields,
  ): Exposure = Exposure(experiment_id, variant_id, experiment_unit, segment, unknownFields)

  /**
   * Unknown bytes count toward equality, so two instances whose declared fields match but whose
   * unknown fields differ are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Exposure) return false
    if (unknownFields != other.unknownFields) return false
    if (experiment_id != other.experiment_id) return false
    if (variant_id != other.variant_id) return false
    if (experiment_unit != other.experiment_unit) return false
    if (segment != other.segment) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * true result of 0 is recomputed on every call. Each step multiplies by 37 and adds the next
   * field's hash, and null fields add 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (experiment_id?.hashCode() ?: 0)
      result = result * 37 + (variant_id?.hashCode() ?: 0)
      result = result * 37 + experiment_unit.hashCode()
      result = result * 37 + (segment?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize, and absent fields and an empty unit list are skipped, so an
   * instance with nothing set prints Exposure{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (experiment_id != null) result += """experiment_id=${sanitize(experiment_id)}"""
    if (variant_id != null) result += """variant_id=${sanitize(variant_id)}"""
    if (experiment_unit.isNotEmpty()) result += """experiment_unit=$experiment_unit"""
    if (segment != null) result += """segment=$segment"""
    return result.joinToString(prefix = "Exposure{", separator = ", ", postfix = "}")
  }

  /**
   * This is the mutable counterpart of Exposure; build() passes these fields, plus any unknown
   * fields added, to the constructor.
   */
  class Builder : Message.Builder<Exposure, Builder>() {
    @JvmField
    var experiment_id: String? = null

    @JvmField
    var variant_id: String? = null

    @JvmField
    var experiment_units: List<ExperimentUnit> = emptyList()

    @JvmField
    var segment: ExperimentSegment? = null

    fun experiment_id(experiment_id: String?): Builder = apply { this.experiment_id = experiment_id }

    fun variant_id(variant_id: String?): Builder = apply { this.variant_id = variant_id }

    fun experiment_units(experiment_units: List<ExperimentUnit>): Builder =
        apply { this.experiment_units = experiment_units }

    fun segment(segment: ExperimentSegment?): Builder = apply { this.segment = segment }

    override fun build(): Exposure =
        Exposure(experiment_id = experiment_id, variant_id = variant_id, experiment_unit =
          experiment_units, segment = segment, unknownFields = buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The message is registered as a length-delimited proto2 type under its type URL.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Exposure> = object : ProtoAdapter<Exposure>(
      FieldEncoding.LENGTH_DELIMITED,
      Exposure::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Exposure",
      Syntax.PROTO_2,
      null,
    ) {
      // This must equal the number of bytes encode writes: the unknown bytes plus each field's
      // tagged size.
      override fun encodedSize(`value`: Exposure): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.experiment_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.variant_id)
        size += ExperimentUnit.ADAPTER.asRepeated().encodedSizeWithTag(3, value.experiment_unit)
        size += ExperimentSegment.ADAPTER.encodedSizeWithTag(4, value.segment)
        return size
      }

      // Fields are written in tag order 1 to 4, then the raw unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: Exposure) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.experiment_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variant_id)
        ExperimentUnit.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.experiment_unit)
        ExperimentSegment.ADAPTER.encodeWithTag(writer, 4, value.segment)
        writer.writeBytes(value.unknownFields)
      }

      // nextTag returns -1 at the end of the message. Tags 1, 2 and 4 keep their last value, while
      // tag 3 accumulates. Other tags are buffered by readUnknownField and collected by
      // endMessageAndGetUnknownFields with the token from beginMessage.
      override fun decode(reader: ProtoReader): Exposure {
        var experimentId: String? = null
        var variantId: String? = null
        val experimentUnit = mutableListOf<ExperimentUnit>()
        var segment: ExperimentSegment? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> experimentId = ProtoAdapter.STRING.decode(reader)
            2 -> variantId = ProtoAdapter.STRING.decode(reader)
            3 -> experimentUnit.add(ExperimentUnit.ADAPTER.decode(reader))
            4 -> segment = ExperimentSegment.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Exposure(
          experiment_id = experimentId,
          variant_id = variantId,
          experiment_unit = experimentUnit,
          segment = segment,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The ids are kept as they are, the units and segment are redacted through their own
      // adapters, and the unknown bytes are dropped.
      override fun redact(`value`: Exposure): Exposure = value.copy(
        experiment_unit = value.experiment_unit.redactElements(ExperimentUnit.ADAPTER),
        segment = value.segment?.let(ExperimentSegment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
