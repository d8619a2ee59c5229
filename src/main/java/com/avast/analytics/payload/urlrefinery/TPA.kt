/*
 * Holds one proto2 message with six optional string fields and one optional int32 field, and
 * converts it to and from protobuf bytes through the ADAPTER in the companion object. A null field
 * means the tag is absent. decode collects tags into locals and builds an immutable TPA, while
 * encode writes each present field by tag and then the unknown bytes it kept. encodedSize must
 * give exactly the byte count encode writes. Builder offers a mutable route to a new instance and
 * copy a one-call route.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

class TPA(
  brand: String? = null,
  country: String? = null,
  category: String? = null,
  strain: String? = null,
  score: Int? = null,
  reason: String? = null,
  comment: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TPA, TPA.Builder>(ADAPTER, unknownFields) {
  /**
   * Tags 1 to 7 in these annotations must match the numbers used in encodedSize, encode and
   * decode, or a round trip loses or swaps fields.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val brand: String? = brand

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val country: String? = country

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val category: String? = category

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val strain: String? = strain

  /**
   * Protobuf int32 writes a negative value as a ten-byte varint, so a small negative score costs
   * more space than a small positive one.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val score: Int? = score

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val reason: String? = reason

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val comment: String? = comment

  /**
   * Copies every field and the unknown bytes, so calling build() on an untouched builder gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.brand = brand
    builder.country = country
    builder.category = category
    builder.strain = strain
    builder.score = score
    builder.reason = reason
    builder.comment = comment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so only the named ones change; passing null
   * removes a field.
   */
  public fun copy(
    brand: String? = this.brand,
    country: String? = this.country,
    category: String? = this.category,
    strain: String? = this.strain,
    score: Int? = this.score,
    reason: String? = this.reason,
    comment: String? = this.comment,
    unknownFields: ByteString = this.unknownFields
  ): TPA = TPA(brand, country, category, strain, score, reason, comment, unknownFields)

  /**
   * Unknown bytes count too: two messages with the same seven fields but different unknownFields
   * are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TPA) return false
    if (unknownFields != other.unknownFields) return false
    if (brand != other.brand) return false
    if (country != other.country) return false
    if (category != other.category) return false
    if (strain != other.strain) return false
    if (score != other.score) return false
    if (reason != other.reason) return false
    if (comment != other.comment) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, and 0 means not yet computed. A null
   * field adds 0 through the nullable hashCode extension. A hash that really comes out 0 is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + brand.hashCode()
      result = result * 37 + country.hashCode()
      result = result * 37 + category.hashCode()
      result = result * 37 + strain.hashCode()
      result = result * 37 + score.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + comment.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and passes strings through sanitize; for example brand "a" and
   * score 5 give TPA{brand=a, score=5}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (brand != null) result += """brand=${sanitize(brand)}"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (category != null) result += """category=${sanitize(category)}"""
    if (strain != null) result += """strain=${sanitize(strain)}"""
    if (score != null) result += """score=$score"""
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (comment != null) result += """comment=${sanitize(comment)}"""
    return result.joinToString(prefix = "TPA{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TPA, Builder>() {
    @JvmField
    public var brand: String? = null

    @JvmField
    public var country: String? = null

    @JvmField
    public var category: String? = null

    @JvmField
    public var strain: String? = null

    @JvmField
    public var score: Int? = null

    @JvmField
    public var reason: String? = null

    @JvmField
    public var comment: String? = null

    /**
     * buildUnknownFields gathers any bytes added with addUnknownFields, including those copied in
     * by newBuilder.
     */
    public override fun build(): TPA = TPA(
      brand = brand,
      country = country,
      category = category,
      strain = strain,
      score = score,
      reason = reason,
      comment = comment,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Fixed serialization id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is how a TPA is framed when it sits inside another message, and the type
     * URL names it when packed as Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TPA> = object : ProtoAdapter<TPA>(
      FieldEncoding.LENGTH_DELIMITED, 
      TPA::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.TPA",
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing. For example brand "ab" adds 4 bytes (key 10, length 2, two bytes)
      // and score 5 adds 2 bytes (key 40, value 5).
      public override fun encodedSize(`value`: TPA): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.strain)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.score)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.comment)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: TPA) {
        // encodeWithTag writes nothing for a null value. Unknown bytes go last, so a re-encoded
        // message may order its tags differently from its input.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.strain)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.score)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.comment)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): TPA {
        var brand: String? = null
        var country: String? = null
        var category: String? = null
        var strain: String? = null
        var score: Int? = null
        var reason: String? = null
        var comment: String? = null
        // A repeated tag overwrites the earlier value, so the last one wins. Tags outside 1 to 7
        // are kept by readUnknownField and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> brand = ProtoAdapter.STRING.decode(reader)
            2 -> country = ProtoAdapter.STRING.decode(reader)
            3 -> category = ProtoAdapter.STRING.decode(reader)
            4 -> strain = ProtoAdapter.STRING.decode(reader)
            5 -> score = ProtoAdapter.INT32.decode(reader)
            6 -> reason = ProtoAdapter.STRING.decode(reader)
            7 -> comment = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TPA(
          brand = brand,
          country = country,
          category = category,
          strain = strain,
          score = score,
          reason = reason,
          comment = comment,
          unknownFields = unknownFields
        )
      }

      // Clears all seven fields and the unknown bytes, so the result equals a TPA built with no
      // arguments.
      public override fun redact(`value`: TPA): TPA = value.copy(
        brand = null,
        country = null,
        category = null,
        strain = null,
        score = null,
        reason = null,
        comment = null,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
