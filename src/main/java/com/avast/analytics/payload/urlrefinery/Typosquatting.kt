/*
 * Holds one proto2 message with four optional string fields and one optional float field, and maps
 * it to and from protobuf bytes through the companion ADAPTER. Absent tags stay null. decode
 * gathers tags into locals before building an immutable instance, and encode writes the present
 * fields by tag and then the unknown bytes. encodedSize has to equal what encode writes. Builder
 * names the third field originalKeyword where the message uses original_keyword, and newBuilder
 * and build convert between the two names.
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

class Typosquatting(
  space: String? = null,
  keyword: String? = null,
  original_keyword: String? = null,
  score: Float? = null,
  matcher: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Typosquatting, Typosquatting.Builder>(ADAPTER, unknownFields) {
  /**
   * These tag numbers must agree with encodedSize, encode and decode below.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val space: String? = space

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val keyword: String? = keyword

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val original_keyword: String? = original_keyword

  /**
   * Protobuf float is a fixed 32-bit field: score always takes 5 bytes when present (key 37 plus
   * four bytes), whatever its value.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  public val score: Float? = score

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val matcher: String? = matcher

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.space = space
    builder.keyword = keyword
    // The builder field is spelled originalKeyword, so renaming either side means editing this
    // line and build() together.
    builder.originalKeyword = original_keyword
    builder.score = score
    builder.matcher = matcher
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    space: String? = this.space,
    keyword: String? = this.keyword,
    original_keyword: String? = this.original_keyword,
    score: Float? = this.score,
    matcher: String? = this.matcher,
    unknownFields: ByteString = this.unknownFields
  ): Typosquatting = Typosquatting(space, keyword, original_keyword, score, matcher, unknownFields)

  /**
   * Unknown bytes are compared as well as the five fields.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Typosquatting) return false
    if (unknownFields != other.unknownFields) return false
    if (this.space != other.space) return false
    if (this.keyword != other.keyword) return false
    if (this.original_keyword != other.original_keyword) return false
    if (this.score != other.score) return false
    if (this.matcher != other.matcher) return false
    return true
  }

  /**
   * Cached in the base hashCode field with 0 meaning not yet computed, so a hash that really comes
   * out 0 is computed again on each call; null fields add 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + space.hashCode()
      result = result * 37 + keyword.hashCode()
      result = result * 37 + original_keyword.hashCode()
      result = result * 37 + score.hashCode()
      result = result * 37 + matcher.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, strings passed through sanitize; for example keyword "k" and
   * score 0.5 give Typosquatting{keyword=k, score=0.5}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (space != null) result += """space=${sanitize(space)}"""
    if (keyword != null) result += """keyword=${sanitize(keyword)}"""
    if (original_keyword != null) result += """original_keyword=${sanitize(original_keyword)}"""
    if (score != null) result += """score=$score"""
    if (matcher != null) result += """matcher=${sanitize(matcher)}"""
    return result.joinToString(prefix = "Typosquatting{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Typosquatting, Builder>() {
    @JvmField
    public var space: String? = null

    @JvmField
    public var keyword: String? = null

    @JvmField
    public var originalKeyword: String? = null

    @JvmField
    public var score: Float? = null

    @JvmField
    public var matcher: String? = null

    /**
     * Maps originalKeyword back to original_keyword and adds the unknown bytes the builder
     * collected.
     */
    public override fun build(): Typosquatting = Typosquatting(
      space = space,
      keyword = keyword,
      original_keyword = originalKeyword,
      score = score,
      matcher = matcher,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Fixed serialization id for Java serialization.
     */
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Typosquatting> = object : ProtoAdapter<Typosquatting>(
      FieldEncoding.LENGTH_DELIMITED, 
      Typosquatting::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Typosquatting",
      Syntax.PROTO_2, 
      null
    ) {
      // For example keyword "ab" (key 18, length 2, two bytes) plus score (5 bytes) gives 9 bytes
      // before unknownFields.size.
      public override fun encodedSize(`value`: Typosquatting): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.space)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.keyword)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.original_keyword)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.score)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.matcher)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: Typosquatting) {
        // Null fields are skipped by encodeWithTag. Unknown bytes are appended after the known
        // tags.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.space)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.keyword)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.original_keyword)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.score)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.matcher)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): Typosquatting {
        var space: String? = null
        var keyword: String? = null
        var original_keyword: String? = null
        var score: Float? = null
        var matcher: String? = null
        // The last value of a repeated tag wins. Tags other than 1 to 5 are kept as unknownFields
        // so a re-encode keeps them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> space = ProtoAdapter.STRING.decode(reader)
            2 -> keyword = ProtoAdapter.STRING.decode(reader)
            3 -> original_keyword = ProtoAdapter.STRING.decode(reader)
            4 -> score = ProtoAdapter.FLOAT.decode(reader)
            5 -> matcher = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Typosquatting(
          space = space,
          keyword = keyword,
          original_keyword = original_keyword,
          score = score,
          matcher = matcher,
          unknownFields = unknownFields
        )
      }

      // Removes every field and the unknown bytes, so the result equals an empty Typosquatting.
      public override fun redact(`value`: Typosquatting): Typosquatting = value.copy(
        space = null,
        keyword = null,
        original_keyword = null,
        score = null,
        matcher = null,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
