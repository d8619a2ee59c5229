/*
 * Holds a proto2 message with a repeated list of issue-category strings, one optional free-text
 * string, and unknown bytes. The constructor stores an immutable copy of the list, so the Builder,
 * copy and the decoder can pass in mutable lists without the message changing afterwards. The
 * companion ADAPTER writes tag 1 once per list element, then tag 2, then the unknown bytes. decode
 * collects repeated tag 1 entries back into a list in wire order.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The list parameter is a plain parameter rather than a property, because the stored property is
 * declared in the body so that it can hold the copy.
 */
class RatingBoosterBlob(
  issue_category: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val other_issue: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RatingBoosterBlob, RatingBoosterBlob.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * Holds an immutable copy of the argument, so later changes to the caller's list leave this
   * message as it was.
   */
  @JvmField
  public val issue_category: List<String> = immutableCopyOf("issue_category", issue_category)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the same immutable list, so entries are changed by assigning a new
    // list, not by mutating this one.
    builder.issue_category = issue_category
    builder.other_issue = other_issue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    issue_category: List<String> = this.issue_category,
    other_issue: String? = this.other_issue,
    unknownFields: ByteString = this.unknownFields,
  ): RatingBoosterBlob = RatingBoosterBlob(issue_category, other_issue, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatingBoosterBlob) return false
    if (unknownFields != other.unknownFields) return false
    if (issue_category != other.issue_category) return false
    if (other_issue != other.other_issue) return false
    return true
  }

  /**
   * Cached in super.hashCode like the other fields' contributions. The list hash depends on
   * element order, so ["a", "b"] and ["b", "a"] give different hashes and are also unequal.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + issue_category.hashCode()
      result = result * 37 + other_issue.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, as is a null other_issue, so a message with neither field set
    // prints as RatingBoosterBlob{}.
    if (issue_category.isNotEmpty()) result += """issue_category=${sanitize(issue_category)}"""
    if (other_issue != null) result += """other_issue=${sanitize(other_issue)}"""
    return result.joinToString(prefix = "RatingBoosterBlob{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<RatingBoosterBlob, Builder>() {
    @JvmField
    public var issue_category: List<String> = emptyList()

    @JvmField
    public var other_issue: String? = null

    public override fun build(): RatingBoosterBlob {
      return RatingBoosterBlob(
        issue_category = issue_category,
        other_issue = other_issue,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RatingBoosterBlob> = object : ProtoAdapter<RatingBoosterBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      RatingBoosterBlob::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.RatingBoosterBlob", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: RatingBoosterBlob): Int {
        var size = value.unknownFields.size
        // Each element costs its own tag and length prefix, and an empty list adds nothing. For
        // example, ["x", "yz"] costs 3 plus 4 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.issue_category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.other_issue)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: RatingBoosterBlob) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.issue_category)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.other_issue)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): RatingBoosterBlob {
        // Starts as a mutable list because each tag 1 occurrence appends one element in wire
        // order. The constructor then stores an immutable copy of it.
        val issue_category = mutableListOf<String>()
        var other_issue: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> issue_category.add(ProtoAdapter.STRING.decode(reader))
            2 -> other_issue = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RatingBoosterBlob(
          issue_category = issue_category,
          other_issue = other_issue,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both string fields are kept unchanged.
      public override fun redact(`value`: RatingBoosterBlob): RatingBoosterBlob = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
