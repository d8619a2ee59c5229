/*
 * Carries repeated answer strings, a screen name and a language ISO code as one protobuf message,
 * with ADAPTER doing the byte conversion. Values flow from decode or Builder into the constructor,
 * and back out through encode, newBuilder or copy. Unknown tags are held as raw bytes and written
 * back after the known ones. Because instances are immutable, the hash is computed once and
 * cached.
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

public class ConsRenewal(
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
) : Message<ConsRenewal, ConsRenewal.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor parameter is copied into an immutable list, so the message keeps its answers
   * even if the caller's list is later changed.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val answers: List<String> = immutableCopyOf("answers", answers)

  /**
   * Passes on the current values and unknown bytes, so building the result unchanged gives a
   * message equal to this one.
   */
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
  ): ConsRenewal = ConsRenewal(answers, screenName, programLanguageIsoCode, unknownFields)

  /**
   * Two messages are equal only when their unknown bytes also match, so the same known fields with
   * different extra tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConsRenewal) return false
    if (unknownFields != other.unknownFields) return false
    if (answers != other.answers) return false
    if (screenName != other.screenName) return false
    if (programLanguageIsoCode != other.programLanguageIsoCode) return false
    return true
  }

  public override fun hashCode(): Int {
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
    val result = mutableListOf<String>()
    if (answers.isNotEmpty()) result += """answers=${sanitize(answers)}"""
    if (screenName != null) result += """screenName=${sanitize(screenName)}"""
    if (programLanguageIsoCode != null) result +=
        """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
    return result.joinToString(prefix = "ConsRenewal{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ConsRenewal, Builder>() {
    @JvmField
    public var answers: List<String> = emptyList()

    @JvmField
    public var screenName: String? = null

    @JvmField
    public var programLanguageIsoCode: String? = null

    /**
     * buildUnknownFields supplies the bytes gathered through addUnknownFields, including those
     * carried over by newBuilder.
     */
    public override fun build(): ConsRenewal = ConsRenewal(
      answers = answers,
      screenName = screenName,
      programLanguageIsoCode = programLanguageIsoCode,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConsRenewal> = object : ProtoAdapter<ConsRenewal>(
      FieldEncoding.LENGTH_DELIMITED,
      ConsRenewal::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.ConsRenewal",
      Syntax.PROTO_2,
      null
    ) {
      // Sums each field's tagged size plus the unknown bytes, matching encode byte for byte. For
      // example, screenName "ab" adds 4 bytes: key 18 for tag 2, length 2, then two bytes of text.
      public override fun encodedSize(`value`: ConsRenewal): Int {
        var size = value.unknownFields.size
        size += STRING.asRepeated().encodedSizeWithTag(1, value.answers)
        size += STRING.encodedSizeWithTag(2, value.screenName)
        size += STRING.encodedSizeWithTag(3, value.programLanguageIsoCode)
        return size
      }

      // Known tags go out in order 1, 2, 3, then the unknown bytes exactly as they were read.
      public override fun encode(writer: ProtoWriter, `value`: ConsRenewal): Unit {
        STRING.asRepeated().encodeWithTag(writer, 1, value.answers)
        STRING.encodeWithTag(writer, 2, value.screenName)
        STRING.encodeWithTag(writer, 3, value.programLanguageIsoCode)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ConsRenewal {
        var answers = mutableListOf<String>()
        var screenName: String? = null
        var programLanguageIsoCode: String? = null
        // Each field is handled as it arrives. Every tag-1 record adds one answer, a repeated tag
        // 2 or 3 keeps only its last value, and any other tag goes to readUnknownField, whose
        // bytes forEachTag returns once the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> answers.add(STRING.decode(reader))
            2 -> screenName = STRING.decode(reader)
            3 -> programLanguageIsoCode = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConsRenewal(
          answers = answers,
          screenName = screenName,
          programLanguageIsoCode = programLanguageIsoCode,
          unknownFields = unknownFields
        )
      }

      // Nothing here is flagged for redaction, so this only strips the unknown bytes and keeps
      // every known field.
      public override fun redact(`value`: ConsRenewal): ConsRenewal = value.copy(
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
