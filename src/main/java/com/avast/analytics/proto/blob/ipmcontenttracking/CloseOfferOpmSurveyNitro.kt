/*
 * Holds a list of answers, a screen name and a language ISO code, and converts them to and from
 * protobuf bytes through ADAPTER. Decoding gathers tags 1 to 3 into locals before calling the
 * constructor. Encoding writes those tags and then the unknown bytes, so fields this class does
 * not know survive a round trip. Instances never change after construction, which the cached hash
 * depends on.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional: a null string or an empty list means the tag was absent, and
 * unknownFields carries the raw bytes of any other tag.
 */
public class CloseOfferOpmSurveyNitro(
  answers: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val screenName: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val programLanguageIsoCode: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CloseOfferOpmSurveyNitro, CloseOfferOpmSurveyNitro.Builder>(ADAPTER, unknownFields) {
  /**
   * Stored as an immutable copy of the constructor argument, so later changes to the caller's list
   * cannot alter the message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val answers: List<String> = immutableCopyOf("answers", answers)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.answers = answers
    builder.screenName = screenName
    builder.programLanguageIsoCode = programLanguageIsoCode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    answers: List<String> = this.answers,
    screenName: String? = this.screenName,
    programLanguageIsoCode: String? = this.programLanguageIsoCode,
    unknownFields: ByteString = this.unknownFields
  ): CloseOfferOpmSurveyNitro = CloseOfferOpmSurveyNitro(answers, screenName,
      programLanguageIsoCode, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloseOfferOpmSurveyNitro) return false
    if (unknownFields != other.unknownFields) return false
    if (answers != other.answers) return false
    if (screenName != other.screenName) return false
    if (programLanguageIsoCode != other.programLanguageIsoCode) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache from Message where 0 means not yet computed, so a message whose real
    // hash is 0 recomputes on every call. Each step multiplies by 37 and adds the next part, and a
    // null string adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + answers.hashCode()
      result = result * 37 + (screenName?.hashCode() ?: 0)
      result = result * 37 + (programLanguageIsoCode?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Absent fields are skipped, so a message with every field at its default prints as
    // CloseOfferOpmSurveyNitro{}.
    val result = mutableListOf<String>()
    if (answers.isNotEmpty()) result += """answers=${sanitize(answers)}"""
    if (screenName != null) result += """screenName=${sanitize(screenName)}"""
    if (programLanguageIsoCode != null) result +=
        """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
    return result.joinToString(prefix = "CloseOfferOpmSurveyNitro{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<CloseOfferOpmSurveyNitro, Builder>() {
    @JvmField
    public var answers: List<String> = emptyList()

    @JvmField
    public var screenName: String? = null

    @JvmField
    public var programLanguageIsoCode: String? = null

    public override fun build(): CloseOfferOpmSurveyNitro = CloseOfferOpmSurveyNitro(
      answers = answers,
      screenName = screenName,
      programLanguageIsoCode = programLanguageIsoCode,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CloseOfferOpmSurveyNitro> = object :
        ProtoAdapter<CloseOfferOpmSurveyNitro>(
      FieldEncoding.LENGTH_DELIMITED,
      CloseOfferOpmSurveyNitro::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.CloseOfferOpmSurveyNitro",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the bytes encode writes. A null string adds nothing, and each answer is its own
      // tag-1 record: answers ["x", "y"] take 3 bytes each (key 10, length 1, one byte of text), 6
      // in all.
      public override fun encodedSize(`value`: CloseOfferOpmSurveyNitro): Int {
        var size = value.unknownFields.size
        size += STRING.asRepeated().encodedSizeWithTag(1, value.answers)
        size += STRING.encodedSizeWithTag(2, value.screenName)
        size += STRING.encodedSizeWithTag(3, value.programLanguageIsoCode)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CloseOfferOpmSurveyNitro): Unit {
        STRING.asRepeated().encodeWithTag(writer, 1, value.answers)
        STRING.encodeWithTag(writer, 2, value.screenName)
        STRING.encodeWithTag(writer, 3, value.programLanguageIsoCode)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CloseOfferOpmSurveyNitro {
        var answers = mutableListOf<String>()
        var screenName: String? = null
        var programLanguageIsoCode: String? = null
        // forEachTag reads to the end of the message and returns the bytes kept by
        // readUnknownField. Tag-1 records append in arrival order, a second tag 2 or 3 replaces
        // the first, and a missing tag leaves null or an empty list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> answers.add(STRING.decode(reader))
            2 -> screenName = STRING.decode(reader)
            3 -> programLanguageIsoCode = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloseOfferOpmSurveyNitro(
          answers = answers,
          screenName = screenName,
          programLanguageIsoCode = programLanguageIsoCode,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so all known values stay and only the unknown bytes are
      // dropped.
      public override fun redact(`value`: CloseOfferOpmSurveyNitro): CloseOfferOpmSurveyNitro =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
