/*
 * Holds a proto2 message of answer strings (tag 1), an optional screen name (tag 2) and an
 * optional program language ISO code (tag 3), plus any unknown fields met while decoding. Reading
 * and writing go through the companion ADAPTER, whose decode feeds the constructor and whose
 * encode and encodedSize must agree byte for byte. Values never change after construction, so
 * edits are made with copy or with newBuilder and build.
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
 * answers is a plain parameter rather than a property, so it can be stored through immutableCopyOf
 * below instead of being kept as the caller's list.
 */
public class PostInstallSurveyPersonalizedScanTree(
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
) : Message<PostInstallSurveyPersonalizedScanTree, PostInstallSurveyPersonalizedScanTree.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val answers: List<String> = immutableCopyOf("answers", answers)

  /**
   * The builder receives the current values and unknown bytes, so calling build right away gives a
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

  /**
   * The comparison covers the unknown bytes first, then each field, and returns false at the first
   * difference.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostInstallSurveyPersonalizedScanTree) return false
    if (unknownFields != other.unknownFields) return false
    if (answers != other.answers) return false
    if (screenName != other.screenName) return false
    if (programLanguageIsoCode != other.programLanguageIsoCode) return false
    return true
  }

  public override fun hashCode(): Int {
    // Multiplying by 37 before each addition makes the hash depend on which field holds a value,
    // not only on the values.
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
    // An empty answers list and null strings are omitted from the output, and the values that are
    // shown pass through sanitize.
    val result = mutableListOf<String>()
    if (answers.isNotEmpty()) result += """answers=${sanitize(answers)}"""
    if (screenName != null) result += """screenName=${sanitize(screenName)}"""
    if (programLanguageIsoCode != null)
        result += """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
    return result.joinToString(prefix = "PostInstallSurveyPersonalizedScanTree{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    answers: List<String> = this.answers,
    screenName: String? = this.screenName,
    programLanguageIsoCode: String? = this.programLanguageIsoCode,
    unknownFields: ByteString = this.unknownFields,
  ): PostInstallSurveyPersonalizedScanTree = PostInstallSurveyPersonalizedScanTree(answers,
      screenName, programLanguageIsoCode, unknownFields)

  /**
   * Mutable form returned by newBuilder, and its fields start at the same defaults as the
   * constructor.
   */
  public class Builder :
      Message.Builder<PostInstallSurveyPersonalizedScanTree, Builder>() {
    @JvmField
    public var answers: List<String> = emptyList()

    @JvmField
    public var screenName: String? = null

    @JvmField
    public var programLanguageIsoCode: String? = null

    // Unknown bytes come from whatever was added through addUnknownFields.
    public override fun build(): PostInstallSurveyPersonalizedScanTree =
        PostInstallSurveyPersonalizedScanTree(
      answers = answers,
      screenName = screenName,
      programLanguageIsoCode = programLanguageIsoCode,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * This is the only adapter for the type. It pairs length-delimited encoding and proto2 syntax
     * with the type URL shown, and the constructor hands it to Message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PostInstallSurveyPersonalizedScanTree> = object :
        ProtoAdapter<PostInstallSurveyPersonalizedScanTree>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostInstallSurveyPersonalizedScanTree::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.PostInstallSurveyPersonalizedScanTree", 
      Syntax.PROTO_2, 
      null
    ) {
      // The parts summed here mirror encode, and a mismatch would break length prefixes when this
      // message is nested in another.
      public override fun encodedSize(`value`: PostInstallSurveyPersonalizedScanTree): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.answers)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.screenName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.programLanguageIsoCode)
        return size
      }

      // Tags 1, 2 and 3 are written first and the unknown bytes last, so unrecognised data
      // survives a decode and re-encode.
      public override fun encode(writer: ProtoWriter,
          `value`: PostInstallSurveyPersonalizedScanTree): Unit {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.answers)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.screenName)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.programLanguageIsoCode)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PostInstallSurveyPersonalizedScanTree {
        // The locals begin at the constructor defaults, so a field absent from the input ends up
        // as an empty list or null.
        var answers = mutableListOf<String>()
        var screen_name: String? = null
        var programLanguageIsoCode: String? = null
        // Fields with tags outside 1 to 3 are kept by readUnknownField and come back from
        // forEachTag as unknownFields. Repeated tag-2 or tag-3 entries keep the last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> answers.add(ProtoAdapter.STRING.decode(reader))
            2 -> screen_name = ProtoAdapter.STRING.decode(reader)
            3 -> programLanguageIsoCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PostInstallSurveyPersonalizedScanTree(
          answers = answers,
          screenName = screen_name,
          programLanguageIsoCode = programLanguageIsoCode,
          unknownFields = unknownFields
        )
      }

      // The result keeps every known field and differs from the input only by having
      // ByteString.EMPTY as its unknown bytes.
      public override fun redact(`value`: PostInstallSurveyPersonalizedScanTree):
          PostInstallSurveyPersonalizedScanTree = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
