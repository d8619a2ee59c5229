/*
 * Holds one feedback section as an immutable proto2 message and converts it to and from wire bytes
 * through the companion ADAPTER. The section has an optional string id, an optional section-type
 * enum and a repeated list of strings. Decoding collects fields into locals and then calls the
 * constructor. Encoding writes tags 1 to 3 and then replays any unknown fields, so bytes from
 * unrecognised tags or enum numbers survive a round trip. The Builder and copy both rebuild
 * through the same constructor.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * `value` is a plain parameter, not a property, so the body can store an immutable copy; later
 * changes to the caller's list do not show through.
 */
class MultistepFeedbackSection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val `id`: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.feedback.MultistepFeedbackSection${'$'}FeedbackSectionType#ADAPTER",
  )
  @JvmField
  val type: FeedbackSectionType? = null,
  `value`: kotlin.collections.List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MultistepFeedbackSection, MultistepFeedbackSection.Builder>(ADAPTER, unknownFields) {
  /**
   * Strings cannot be packed, so each element is written as its own tag-3 field, and decode
   * appends them in arrival order.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val `value`: kotlin.collections.List<String> = immutableCopyOf("value", `value`)

  /**
   * Unknown fields are carried over so that build() keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.type = type
    builder.`value` = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count, so two sections with the same known fields but different unrecognised
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultistepFeedbackSection) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (`value` != other.`value`) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really is 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + value.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out, so an unset section prints as
   * MultistepFeedbackSection{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (type != null) result += """type=$type"""
    if (value.isNotEmpty()) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "MultistepFeedbackSection{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    `id`: String? = this.`id`,
    type: FeedbackSectionType? = this.type,
    `value`: kotlin.collections.List<String> = this.`value`,
    unknownFields: ByteString = this.unknownFields,
  ): MultistepFeedbackSection = MultistepFeedbackSection(`id`, type, `value`, unknownFields)

  public class Builder : Message.Builder<MultistepFeedbackSection, Builder>() {
    @JvmField
    public var id: String? = null

    @JvmField
    public var type: FeedbackSectionType? = null

    @JvmField
    public var `value`: kotlin.collections.List<String> = emptyList()

    // Unknown fields gathered through addUnknownFields are folded in here.
    override fun build(): MultistepFeedbackSection = MultistepFeedbackSection(
        id = id,
        type = type,
        `value` = `value`,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * fromValue below must list every constant for decoding to recognise it.
   */
  public enum class FeedbackSectionType(
    public override val `value`: Int,
  ) : WireEnum {
    UNDEFINED_SECTION_TYPE(0),
    TEXT_INPUT(1),
    TEXT_AREA(2),
    RADIO(3),
    CHECKBOX(4),
    GRADING_0TO5(5),
    NPS(6),
    GRADING(7);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FeedbackSectionType> = object : EnumAdapter<FeedbackSectionType>(
          FeedbackSectionType::class, 
          Syntax.PROTO_2, 
          UNDEFINED_SECTION_TYPE
      ) {
        // Returning null makes the EnumAdapter throw EnumConstantNotFoundException, which decode
        // catches.
        override fun fromValue(`value`: Int): FeedbackSectionType? = FeedbackSectionType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): FeedbackSectionType? = when (value) {
        0 -> UNDEFINED_SECTION_TYPE
        1 -> TEXT_INPUT
        2 -> TEXT_AREA
        3 -> RADIO
        4 -> CHECKBOX
        5 -> GRADING_0TO5
        6 -> NPS
        7 -> GRADING
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MultistepFeedbackSection> = object :
        ProtoAdapter<MultistepFeedbackSection>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultistepFeedbackSection::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MultistepFeedbackSection", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode, and null fields add nothing. For example, id
      // "ab" costs 4 bytes (key, length, two data bytes), and type RADIO costs 2 (key plus varint
      // 3).
      override fun encodedSize(`value`: MultistepFeedbackSection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.`id`)
        size += FeedbackSectionType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.`value`)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MultistepFeedbackSection) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.`id`)
        FeedbackSectionType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.`value`)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MultistepFeedbackSection {
        var `id`: String? = null
        var type: FeedbackSectionType? = null
        val `value` = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> `id` = ProtoAdapter.STRING.decode(reader)
            // An unknown enum number is kept as a varint unknown field under tag 2 rather than
            // failing the message. type stays null, and re-encoding writes the number back.
            2 -> try {
              type = FeedbackSectionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> `value`.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MultistepFeedbackSection(
          `id` = `id`,
          type = type,
          `value` = `value`,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped.
      override fun redact(`value`: MultistepFeedbackSection): MultistepFeedbackSection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
