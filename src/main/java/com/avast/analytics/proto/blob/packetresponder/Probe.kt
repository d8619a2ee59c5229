/*
 * Holds one packet-responder probe result as an immutable protobuf message: seven optional scalar
 * or nested fields, a repeated list of ProbeStage entries, and any unrecognised wire bytes kept as
 * unknownFields. The companion ADAPTER turns bytes into a Probe in decode and back in encode, and
 * encodedSize predicts the byte count that encode produces. Changes go through newBuilder or copy,
 * each of which yields a new Probe. hashCode caches its result in the inherited hashCode field,
 * which works because no property changes after construction.
 */
package com.avast.analytics.proto.blob.packetresponder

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

/**
 * Every scalar field is nullable with a null default, so a field absent from the input stays null
 * instead of taking a protobuf default; the tag numbers fix the wire layout, and changing one
 * breaks reading of data already written.
 */
class Probe(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val identifier: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val context: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val correlation_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.packetresponder.ProbeError#ADAPTER"
  )
  @JvmField
  val error: ProbeError? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val succeeded: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val duration: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val ping_packet_loss: Double? = null,
  stages: List<ProbeStage> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Probe, Probe.Builder>(ADAPTER, unknownFields) {
  /**
   * stages is declared in the body rather than the constructor so that the constructor argument
   * can go through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.packetresponder.ProbeStage#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val stages: List<ProbeStage> = immutableCopyOf("stages", stages)

  /**
   * Fills a Builder with every current value, including the preserved unknown bytes, so calling
   * build on an untouched builder gives a Probe equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identifier = identifier
    builder.context = context
    builder.correlation_id = correlation_id
    builder.error = error
    builder.succeeded = succeeded
    builder.duration = duration
    builder.ping_packet_loss = ping_packet_loss
    // The builder gets the stored list itself, so stages are changed by assigning a new list to
    // builder.stages.
    builder.stages = stages
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(succeeded = false) changes only that
   * field; the result goes through the constructor, so stages passes through immutableCopyOf
   * again.
   */
  fun copy(
    identifier: String? = this.identifier,
    context: String? = this.context,
    correlation_id: String? = this.correlation_id,
    error: ProbeError? = this.error,
    succeeded: Boolean? = this.succeeded,
    duration: Int? = this.duration,
    ping_packet_loss: Double? = this.ping_packet_loss,
    stages: List<ProbeStage> = this.stages,
    unknownFields: ByteString = this.unknownFields
  ): Probe = Probe(identifier, context, correlation_id, error, succeeded, duration,
      ping_packet_loss, stages, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Probe) return false
    // Unknown bytes are compared first, so two probes decoded from inputs that differ only in
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    if (context != other.context) return false
    if (correlation_id != other.correlation_id) return false
    if (error != other.error) return false
    if (succeeded != other.succeeded) return false
    if (duration != other.duration) return false
    if (ping_packet_loss != other.ping_packet_loss) return false
    // stages compares element by element in list order, so the same stages in a different order
    // are not equal.
    if (stages != other.stages) return false
    return true
  }

  /**
   * Folds the unknown-field hash and each field together with multiplier 37, and a null field adds
   * 0; with unknown-field hash u and all other fields null or empty, the result is u·37^8 + 1 (an
   * empty list hashes to 1), wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means not yet computed, so a probe whose hash really is 0 recomputes it on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identifier?.hashCode() ?: 0)
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (correlation_id?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (succeeded?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (ping_packet_loss?.hashCode() ?: 0)
      result = result * 37 + stages.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set, in tag order, with strings passed through sanitize and
   * empty stages left out; a probe with only succeeded = true prints as Probe{succeeded=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (identifier != null) result += """identifier=${sanitize(identifier)}"""
    if (context != null) result += """context=${sanitize(context)}"""
    if (correlation_id != null) result += """correlation_id=${sanitize(correlation_id)}"""
    if (error != null) result += """error=$error"""
    if (succeeded != null) result += """succeeded=$succeeded"""
    if (duration != null) result += """duration=$duration"""
    if (ping_packet_loss != null) result += """ping_packet_loss=$ping_packet_loss"""
    if (stages.isNotEmpty()) result += """stages=$stages"""
    return result.joinToString(prefix = "Probe{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder and by callers building a probe field by field; nothing
   * is checked before build.
   */
  class Builder : Message.Builder<Probe, Builder>() {
    @JvmField
    var identifier: String? = null

    @JvmField
    var context: String? = null

    @JvmField
    var correlation_id: String? = null

    @JvmField
    var error: ProbeError? = null

    @JvmField
    var succeeded: Boolean? = null

    @JvmField
    var duration: Int? = null

    @JvmField
    var ping_packet_loss: Double? = null

    @JvmField
    var stages: List<ProbeStage> = emptyList()

    /**
     * buildUnknownFields carries over any bytes added with addUnknownFields, as newBuilder does.
     */
    override fun build(): Probe = Probe(identifier, context, correlation_id, error, succeeded,
        duration, ping_packet_loss, stages, buildUnknownFields())
  }

  companion object {
    /**
     * Treats Probe as a length-delimited proto2 message; encodedSize, encode, decode and redact
     * must all pair the same tags with the same adapters.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Probe> = object : ProtoAdapter<Probe>(
      FieldEncoding.LENGTH_DELIMITED, 
      Probe::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.packetresponder.Probe", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged size of each field plus the raw unknown bytes, and a null scalar or empty
      // stages list adds nothing. This total must equal what encode writes, because it is used as
      // the length prefix when a Probe is nested inside another message.
      override fun encodedSize(value: Probe): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.identifier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.context)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.correlation_id)
        size += ProbeError.ADAPTER.encodedSizeWithTag(4, value.error)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.succeeded)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.duration)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.ping_packet_loss)
        // asRepeated sizes each stage as its own tag 8 entry, so the cost grows with the list
        // length.
        size += ProbeStage.ADAPTER.asRepeated().encodedSizeWithTag(8, value.stages)
        return size
      }

      // Writes fields in ascending tag order, skips nulls, and appends the preserved unknown bytes
      // at the end, so a decode and encode round trip keeps fields this class does not know.
      override fun encode(writer: ProtoWriter, value: Probe) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.context)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.correlation_id)
        ProbeError.ADAPTER.encodeWithTag(writer, 4, value.error)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.succeeded)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.duration)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.ping_packet_loss)
        ProbeStage.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.stages)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start null or empty, so any tag missing from the input leaves its field unset.
      override fun decode(reader: ProtoReader): Probe {
        var identifier: String? = null
        var context: String? = null
        var correlation_id: String? = null
        var error: ProbeError? = null
        var succeeded: Boolean? = null
        var duration: Int? = null
        var ping_packet_loss: Double? = null
        val stages = mutableListOf<ProbeStage>()
        // forEachTag reads tags until the message ends and returns the bytes collected by
        // readUnknownField for any tag other than 1 to 8.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, each assignment overwrites the previous one,
            // so the last occurrence wins; this also holds for error at tag 4.
            1 -> identifier = ProtoAdapter.STRING.decode(reader)
            2 -> context = ProtoAdapter.STRING.decode(reader)
            3 -> correlation_id = ProtoAdapter.STRING.decode(reader)
            4 -> error = ProbeError.ADAPTER.decode(reader)
            5 -> succeeded = ProtoAdapter.BOOL.decode(reader)
            6 -> duration = ProtoAdapter.INT32.decode(reader)
            7 -> ping_packet_loss = ProtoAdapter.DOUBLE.decode(reader)
            // Each tag 8 occurrence appends one stage, so stages keep the order in which they
            // appear in the input.
            8 -> stages.add(ProbeStage.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Probe(
          identifier = identifier,
          context = context,
          correlation_id = correlation_id,
          error = error,
          succeeded = succeeded,
          duration = duration,
          ping_packet_loss = ping_packet_loss,
          stages = stages,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with error and every stage passed through their own adapters' redact and
      // with the unknown bytes dropped; the string, flag and number fields are kept, since none of
      // their annotations marks them as redacted.
      override fun redact(`value`: Probe): Probe = value.copy(
        error = value.error?.let(ProbeError.ADAPTER::redact),
        stages = value.stages.redactElements(ProbeStage.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
