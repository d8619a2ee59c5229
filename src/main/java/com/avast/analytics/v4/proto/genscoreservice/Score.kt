/*
 * Holds one score record as an immutable protobuf message and converts it to and from the proto2
 * wire format. Values go in through the constructor or a Builder, come back out through newBuilder
 * or copy, and the companion ADAPTER sizes, encodes, decodes and redacts them. Decoding fills
 * local variables tag by tag and calls the constructor once at the end, so any field that never
 * arrives stays null and vectors stays empty. Tags the decoder does not know, and enum numbers it
 * cannot map, are kept as unknown-field bytes that encode writes back after the known fields, so a
 * decode and re-encode keeps them.
 */
package com.avast.analytics.v4.proto.genscoreservice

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
 * Every scalar and enum field is nullable with a null default, and null means absent: the adapters
 * add nothing to the size or the output for a null value, and toString leaves it out.
 */
public class Score(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val id: String? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val score: Int? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val max_score: Int? = null,
  @WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.genscoreservice.EntityType#ADAPTER",
  )
  @JvmField
  val entity_type: EntityType? = null,
  @WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.genscoreservice.ScoreMeter#ADAPTER",
  )
  @JvmField
  val score_meter: ScoreMeter? = null,
  @WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.genscoreservice.Availability#ADAPTER",
  )
  @JvmField
  val availability: Availability? = null,
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val last_sync_timestamp: Long? = null,
  vectors: List<Vectors> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Score, Score.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 8 is the only field that is not nullable; an absent field is an empty list, which
   * is what decode builds when no tag 8 arrives.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.genscoreservice.Vectors#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val vectors: List<Vectors> = immutableCopyOf("vectors", vectors)

  /**
   * Copies every field and the unknown-field bytes into a fresh Builder, so calling build() on it
   * unchanged gives a message equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.id = id
    it.score = score
    it.max_score = max_score
    it.entity_type = entity_type
    it.score_meter = score_meter
    it.availability = availability
    it.last_sync_timestamp = last_sync_timestamp
    it.vectors = vectors
    it.addUnknownFields(unknownFields)
  }

  /**
   * Unknown fields are compared first, so two messages with identical known fields but different
   * retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Score) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (score != other.score) return false
    if (max_score != other.max_score) return false
    if (entity_type != other.entity_type) return false
    if (score_meter != other.score_meter) return false
    if (availability != other.availability) return false
    if (last_sync_timestamp != other.last_sync_timestamp) return false
    if (vectors != other.vectors) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, which is valid because every field is
   * read-only; 0 means not yet computed, so a hash that really comes out as 0 is recomputed on
   * every call. Each step is result * 37 plus the next field's hash, with null adding 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (score?.hashCode() ?: 0)
      result = result * 37 + (max_score?.hashCode() ?: 0)
      result = result * 37 + (entity_type?.hashCode() ?: 0)
      result = result * 37 + (score_meter?.hashCode() ?: 0)
      result = result * 37 + (availability?.hashCode() ?: 0)
      result = result * 37 + (last_sync_timestamp?.hashCode() ?: 0)
      result = result * 37 + vectors.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints only the fields that are set, in tag order, and passes id through sanitize first; a
   * message with nothing set prints as Score{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (score != null) result += """score=$score"""
    if (max_score != null) result += """max_score=$max_score"""
    if (entity_type != null) result += """entity_type=$entity_type"""
    if (score_meter != null) result += """score_meter=$score_meter"""
    if (availability != null) result += """availability=$availability"""
    if (last_sync_timestamp != null) result += """last_sync_timestamp=$last_sync_timestamp"""
    if (vectors.isNotEmpty()) result += """vectors=$vectors"""
    return result.joinToString(prefix = "Score{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(score = 5) changes one field and keeps
   * the rest, unknown fields included; redact relies on this to replace only vectors and
   * unknownFields.
   */
  public fun copy(
    id: String? = this.id,
    score: Int? = this.score,
    max_score: Int? = this.max_score,
    entity_type: EntityType? = this.entity_type,
    score_meter: ScoreMeter? = this.score_meter,
    availability: Availability? = this.availability,
    last_sync_timestamp: Long? = this.last_sync_timestamp,
    vectors: List<Vectors> = this.vectors,
    unknownFields: ByteString = this.unknownFields,
  ): Score = Score(id, score, max_score, entity_type, score_meter, availability,
      last_sync_timestamp, vectors, unknownFields)

  /**
   * Mutable counterpart for assembling a Score field by field; build() reads the values as they
   * are at that moment, so later changes to the builder do not alter a Score already built.
   */
  public class Builder : Message.Builder<Score, Builder>() {
    @JvmField
    public var id: String? = null

    @JvmField
    public var score: Int? = null

    @JvmField
    public var max_score: Int? = null

    @JvmField
    public var entity_type: EntityType? = null

    @JvmField
    public var score_meter: ScoreMeter? = null

    @JvmField
    public var availability: Availability? = null

    @JvmField
    public var last_sync_timestamp: Long? = null

    @JvmField
    public var vectors: List<Vectors> = emptyList()

    public override fun build(): Score = Score(
      id = id,
      score = score,
      max_score = max_score,
      entity_type = entity_type,
      score_meter = score_meter,
      availability = availability,
      last_sync_timestamp = last_sync_timestamp,
      vectors = vectors,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The single adapter for this type, also handed to the Message superclass by the constructor;
     * LENGTH_DELIMITED means a Score nested in another message is written with a length prefix.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Score> = object : ProtoAdapter<Score>(
      FieldEncoding.LENGTH_DELIMITED, 
      Score::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.genscoreservice.Score", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly the bytes that encode writes, with the same tags, plus the raw unknown
      // bytes; if a field were counted here but not written there, or the reverse, the length
      // prefix of an enclosing message would be wrong.
      public override fun encodedSize(`value`: Score): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.score)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.max_score)
        size += EntityType.ADAPTER.encodedSizeWithTag(4, value.entity_type)
        size += ScoreMeter.ADAPTER.encodedSizeWithTag(5, value.score_meter)
        size += Availability.ADAPTER.encodedSizeWithTag(6, value.availability)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.last_sync_timestamp)
        size += Vectors.ADAPTER.asRepeated().encodedSizeWithTag(8, value.vectors)
        return size
      }

      // Writes known fields in ascending tag order and appends the unknown bytes last; the
      // repeated adapter writes one tag 8 record per element and nothing for an empty list.
      public override fun encode(writer: ProtoWriter, `value`: Score) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.score)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_score)
        EntityType.ADAPTER.encodeWithTag(writer, 4, value.entity_type)
        ScoreMeter.ADAPTER.encodeWithTag(writer, 5, value.score_meter)
        Availability.ADAPTER.encodeWithTag(writer, 6, value.availability)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.last_sync_timestamp)
        Vectors.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.vectors)
        writer.writeBytes(value.unknownFields)
      }

      // Tags may come in any order; if a non-repeated tag appears twice, the later value
      // overwrites the earlier one, while each tag 8 record is appended to vectors.
      public override fun decode(reader: ProtoReader): Score {
        var id: String? = null
        var score: Int? = null
        var max_score: Int? = null
        var entity_type: EntityType? = null
        var score_meter: ScoreMeter? = null
        var availability: Availability? = null
        var last_sync_timestamp: Long? = null
        val vectors = mutableListOf<Vectors>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> score = ProtoAdapter.INT32.decode(reader)
            3 -> max_score = ProtoAdapter.INT32.decode(reader)
            // An enum number with no matching constant raises EnumConstantNotFoundException; the
            // catch records it as a varint unknown field under the same tag instead of failing the
            // whole decode, and entity_type stays null.
            4 -> try {
              entity_type = EntityType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // For example, a score_meter of 9 has no ScoreMeter constant, so score_meter stays
            // null and tag 5 with value 9 is kept for re-encoding.
            5 -> try {
              score_meter = ScoreMeter.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              availability = Availability.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT64 decodes into a signed Long, so a wire value above Long.MAX_VALUE comes back
            // negative.
            7 -> last_sync_timestamp = ProtoAdapter.UINT64.decode(reader)
            8 -> vectors.add(Vectors.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields is what forEachTag returned: the skipped tags from the else branch plus
        // the unmatched enum numbers added by addUnknownField.
        return Score(
          id = id,
          score = score,
          max_score = max_score,
          entity_type = entity_type,
          score_meter = score_meter,
          availability = availability,
          last_sync_timestamp = last_sync_timestamp,
          vectors = vectors,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar and enum field as it is, redacts each Vectors element through that
      // type's own adapter, and drops all unknown bytes.
      public override fun redact(`value`: Score): Score = value.copy(
        vectors = value.vectors.redactElements(Vectors.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
