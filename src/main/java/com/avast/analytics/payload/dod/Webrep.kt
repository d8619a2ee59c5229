/*
 * Models a web reputation record of five optional proto2 fields and converts it to and from the
 * protobuf wire format with Wire. Webrep is immutable: it is read through ADAPTER.decode, changed
 * through newBuilder or copy, and written through ADAPTER.encode, which must write exactly
 * ADAPTER.encodedSize bytes. Unknown tags and unknown rating_level numbers are kept in
 * unknownFields, so decoding and re-encoding a record keeps them.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means absent on the wire. rating, weight and
 * ttl use zigzag SINT32 so small negative numbers stay short, while flags uses plain INT64.
 */
class Webrep(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val rating: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val weight: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val ttl: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val flags: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.dod.Webrep${'$'}RatingLevel#ADAPTER"
  )
  @JvmField
  val rating_level: RatingLevel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Webrep, Webrep.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh mutable Builder, so calling build() on
   * an untouched builder gives an equal Webrep.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rating = rating
    builder.weight = weight
    builder.ttl = ttl
    builder.flags = flags
    builder.ratingLevel = rating_level
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The ratingLevel parameter maps to the rating_level property, and any argument left out keeps
   * this object's value.
   */
  fun copy(
    rating: Int? = this.rating,
    weight: Int? = this.weight,
    ttl: Int? = this.ttl,
    flags: Long? = this.flags,
    ratingLevel: RatingLevel? = this.rating_level,
    unknownFields: ByteString = this.unknownFields
  ): Webrep = Webrep(rating, weight, ttl, flags, ratingLevel, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Webrep) return false
    if (unknownFields != other.unknownFields) return false
    if (rating != other.rating) return false
    if (weight != other.weight) return false
    if (ttl != other.ttl) return false
    if (flags != other.flags) return false
    if (rating_level != other.rating_level) return false
    return true
  }

  /**
   * The hash is cached in the base Message's hashCode slot, where 0 means not yet computed, so a
   * hash that works out to 0 is recomputed on every call. A null field adds 0 before the next
   * multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (rating?.hashCode() ?: 0)
      result = result * 37 + (weight?.hashCode() ?: 0)
      result = result * 37 + (ttl?.hashCode() ?: 0)
      result = result * 37 + (flags?.hashCode() ?: 0)
      result = result * 37 + (rating_level?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a record with just rating 3 and ttl 60 prints as
   * Webrep{rating=3, ttl=60}. An empty one prints as Webrep{}, and unknownFields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (rating != null) result += """rating=$rating"""
    if (weight != null) result += """weight=$weight"""
    if (ttl != null) result += """ttl=$ttl"""
    if (flags != null) result += """flags=$flags"""
    if (rating_level != null) result += """rating_level=$rating_level"""
    return result.joinToString(prefix = "Webrep{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Webrep, Builder>() {
    @JvmField
    var rating: Int? = null

    @JvmField
    var weight: Int? = null

    @JvmField
    var ttl: Int? = null

    @JvmField
    var flags: Long? = null

    @JvmField
    var ratingLevel: RatingLevel? = null

    override fun build(): Webrep = Webrep(
      rating = rating,
      weight = weight,
      ttl = ttl,
      flags = flags,
      rating_level = ratingLevel,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * A proto2 enum with no zero entry. The enum adapter goes through fromValue, which returns null
   * for any number other than 1 or 2.
   */
  enum class RatingLevel(
    override val value: Int
  ) : WireEnum {
    GOOD(1),

    AVERAGE(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RatingLevel> = object : EnumAdapter<RatingLevel>(
        RatingLevel::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): RatingLevel? = RatingLevel.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): RatingLevel? = when (value) {
        1 -> GOOD
        2 -> AVERAGE
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Webrep> = object : ProtoAdapter<Webrep>(
      FieldEncoding.LENGTH_DELIMITED, 
      Webrep::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.Webrep", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing. For example, rating = -1 zigzags to 1 and costs 2 bytes, one for
      // the tag and one for the value, while flags = -1 as INT64 costs 11 bytes.
      override fun encodedSize(value: Webrep): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.rating)
        size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.weight)
        size += ProtoAdapter.SINT32.encodedSizeWithTag(3, value.ttl)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.flags)
        size += RatingLevel.ADAPTER.encodedSizeWithTag(5, value.rating_level)
        return size
      }

      // Fields are written in tag order, and the kept unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: Webrep) {
        ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.rating)
        ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.weight)
        ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.ttl)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.flags)
        RatingLevel.ADAPTER.encodeWithTag(writer, 5, value.rating_level)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Webrep {
        var rating: Int? = null
        var weight: Int? = null
        var ttl: Int? = null
        var flags: Long? = null
        var ratingLevel: RatingLevel? = null
        // forEachTag visits every field record and returns the bytes collected for unknown tags.
        // If a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rating = ProtoAdapter.SINT32.decode(reader)
            2 -> weight = ProtoAdapter.SINT32.decode(reader)
            3 -> ttl = ProtoAdapter.SINT32.decode(reader)
            4 -> flags = ProtoAdapter.INT64.decode(reader)
            // A number RatingLevel doesn't know, such as 3, makes the enum adapter throw. The raw
            // number is then stored as an unknown varint under tag 5 and rating_level stays null,
            // instead of the whole decode failing.
            5 -> try {
              ratingLevel = RatingLevel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Webrep(
          rating = rating,
          weight = weight,
          ttl = ttl,
          flags = flags,
          rating_level = ratingLevel,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every declared field and drops only the unknown bytes.
      override fun redact(value: Webrep): Webrep = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
