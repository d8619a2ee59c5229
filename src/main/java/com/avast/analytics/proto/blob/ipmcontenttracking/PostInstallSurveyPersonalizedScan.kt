/*
 * Models one proto2 message carrying a list of answer strings (tag 1), an optional screen name
 * (tag 2) and an optional program language ISO code (tag 3), and keeps any unrecognised bytes. The
 * companion ADAPTER converts it to and from the wire format. decode gathers tags into locals and
 * then constructs the instance, while encode and encodedSize walk the same fields in the same
 * order. Instances are immutable, so changes go through copy or through newBuilder followed by
 * Builder.build.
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

public class PostInstallSurveyPersonalizedScan(
  answers: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val screenName: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val programLanguageIsoCode: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostInstallSurveyPersonalizedScan, PostInstallSurveyPersonalizedScan.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so every answer is written as its own tag-1 entry, and the list order is
   * the wire order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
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

  /**
   * The unknown bytes are compared too, so two messages whose three fields match but which carry
   * different unrecognised data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostInstallSurveyPersonalizedScan) return false
    if (unknownFields != other.unknownFields) return false
    if (answers != other.answers) return false
    if (screenName != other.screenName) return false
    if (programLanguageIsoCode != other.programLanguageIsoCode) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result and 0 means not yet computed. If the mix
    // itself comes to 0, it is recomputed on every call. A null string contributes 0.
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
    // Only fields that are set are printed, so a default instance prints as
    // PostInstallSurveyPersonalizedScan{}.
    val result = mutableListOf<String>()
    if (answers.isNotEmpty()) result += """answers=${sanitize(answers)}"""
    if (screenName != null) result += """screenName=${sanitize(screenName)}"""
    if (programLanguageIsoCode != null)
        result += """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
    return result.joinToString(prefix = "PostInstallSurveyPersonalizedScan{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(screenName = "x") changes one field and
   * keeps the answers, the language code and the unknown bytes.
   */
  public fun copy(
    answers: List<String> = this.answers,
    screenName: String? = this.screenName,
    programLanguageIsoCode: String? = this.programLanguageIsoCode,
    unknownFields: ByteString = this.unknownFields,
  ): PostInstallSurveyPersonalizedScan = PostInstallSurveyPersonalizedScan(answers, screenName,
      programLanguageIsoCode, unknownFields)

  public class Builder :
      Message.Builder<PostInstallSurveyPersonalizedScan, Builder>() {
    @JvmField
    public var answers: List<String> = emptyList()

    @JvmField
    public var screenName: String? = null

    @JvmField
    public var programLanguageIsoCode: String? = null

    public override fun build(): PostInstallSurveyPersonalizedScan = PostInstallSurveyPersonalizedScan(
      answers = answers,
      screenName = screenName,
      programLanguageIsoCode = programLanguageIsoCode,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostInstallSurveyPersonalizedScan> = object :
        ProtoAdapter<PostInstallSurveyPersonalizedScan>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostInstallSurveyPersonalizedScan::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.PostInstallSurveyPersonalizedScan", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal exactly what encode writes: the raw unknown bytes plus each tagged field.
      // A null string adds nothing, and each answer adds its own tag and length.
      public override fun encodedSize(`value`: PostInstallSurveyPersonalizedScan): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.answers)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.screenName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.programLanguageIsoCode)
        return size
      }

      // Known fields are written in tag order, and the unknown bytes are written verbatim after
      // them. This keeps unrecognised input on re-encode, but moves it to the end.
      public override fun encode(writer: ProtoWriter, `value`: PostInstallSurveyPersonalizedScan):
          Unit {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.answers)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.screenName)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.programLanguageIsoCode)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PostInstallSurveyPersonalizedScan {
        var answers = mutableListOf<String>()
        var screen_name: String? = null
        var programLanguageIsoCode: String? = null
        // forEachTag visits every field in the input and returns the bytes that readUnknownField
        // keeps for tags other than 1 to 3.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Answers append in input order. If tag 2 or 3 appears more than once, the last value
            // read wins.
            1 -> answers.add(ProtoAdapter.STRING.decode(reader))
            2 -> screen_name = ProtoAdapter.STRING.decode(reader)
            3 -> programLanguageIsoCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PostInstallSurveyPersonalizedScan(
          answers = answers,
          screenName = screen_name,
          programLanguageIsoCode = programLanguageIsoCode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped here. The answers, screen name and language code pass
      // through unchanged.
      public override fun redact(`value`: PostInstallSurveyPersonalizedScan):
          PostInstallSurveyPersonalizedScan = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
