/*
 * Holds a proto2 message with a repeated string answers (tag 1), optional strings screenName (tag
 * 2) and programLanguageIsoCode (tag 3), and the raw bytes of any unrecognised tags. A message
 * never changes once built: copy makes a changed instance, and newBuilder hands the values to a
 * mutable Builder whose build makes a new one. ADAPTER in the companion converts between these
 * objects and the protobuf wire format.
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
 * answers is a constructor parameter rather than a property, so that the property below can hold a
 * copy instead of the caller's list.
 */
class AvastOnePostInstallFreeWelcomePage(
    answers: List<String> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val screenName: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val programLanguageIsoCode: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AvastOnePostInstallFreeWelcomePage, AvastOnePostInstallFreeWelcomePage.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val answers: List<String> = immutableCopyOf("answers", answers)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder gets the same list reference. build sends it back through the constructor, which
    // copies it again.
    builder.answers = answers
    builder.screenName = screenName
    builder.programLanguageIsoCode = programLanguageIsoCode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument that is left out keeps this message's current value, including the unknown bytes.
   */
  fun copy(
    answers: List<String> = this.answers,
    screenName: String? = this.screenName,
    programLanguageIsoCode: String? = this.programLanguageIsoCode,
    unknownFields: ByteString = this.unknownFields
  ): AvastOnePostInstallFreeWelcomePage = AvastOnePostInstallFreeWelcomePage(answers, screenName,
      programLanguageIsoCode, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AvastOnePostInstallFreeWelcomePage) return false
    if (unknownFields != other.unknownFields) return false
    if (answers != other.answers) return false
    if (screenName != other.screenName) return false
    if (programLanguageIsoCode != other.programLanguageIsoCode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The result is stored in the base class's hashCode field and reused on later calls. 0 means
    // uncomputed, so the hash is computed once unless it truly equals 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + answers.hashCode()
      result = result * 37 + (screenName?.hashCode() ?: 0)
      result = result * 37 + (programLanguageIsoCode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields that are empty or null are skipped, and sanitize formats each value that is printed.
    if (answers.isNotEmpty()) result += """answers=${sanitize(answers)}"""
    if (screenName != null) result += """screenName=${sanitize(screenName)}"""
    if (programLanguageIsoCode != null) result +=
        """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
    return result.joinToString(prefix = "AvastOnePostInstallFreeWelcomePage{", separator = ", ",
        postfix = "}")
  }

  class Builder : Message.Builder<AvastOnePostInstallFreeWelcomePage,
      AvastOnePostInstallFreeWelcomePage.Builder>() {
    @JvmField
    var answers: List<String> = emptyList()

    @JvmField
    var screenName: String? = null

    @JvmField
    var programLanguageIsoCode: String? = null

    /**
     * buildUnknownFields gathers any bytes that were added to the builder, such as those from
     * addUnknownFields in newBuilder.
     */
    override fun build(): AvastOnePostInstallFreeWelcomePage = AvastOnePostInstallFreeWelcomePage(
      answers = answers,
      screenName = screenName,
      programLanguageIsoCode = programLanguageIsoCode,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AvastOnePostInstallFreeWelcomePage> = object :
        ProtoAdapter<AvastOnePostInstallFreeWelcomePage>(
      FieldEncoding.LENGTH_DELIMITED, 
      AvastOnePostInstallFreeWelcomePage::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.AvastOnePostInstallFreeWelcomePage", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must equal what encode writes. Each answers element costs its own tag and length
      // prefix, and null optional strings cost nothing.
      override fun encodedSize(value: AvastOnePostInstallFreeWelcomePage): Int {
        var size = value.unknownFields.size
        size += STRING.asRepeated().encodedSizeWithTag(1, value.answers)
        size += STRING.encodedSizeWithTag(2, value.screenName)
        size += STRING.encodedSizeWithTag(3, value.programLanguageIsoCode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AvastOnePostInstallFreeWelcomePage) {
        // The fields go out in tag order 1, 2, 3, with the unknown bytes last, so a decode
        // followed by an encode writes them back after the known fields.
        STRING.asRepeated().encodeWithTag(writer, 1, value.answers)
        STRING.encodeWithTag(writer, 2, value.screenName)
        STRING.encodeWithTag(writer, 3, value.programLanguageIsoCode)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AvastOnePostInstallFreeWelcomePage {
        val answers = mutableListOf<String>()
        var screenName: String? = null
        var programLanguageIsoCode: String? = null
        // forEachTag visits every tag in the input. Whatever readUnknownField collects for the
        // unmatched tags is returned here as a ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag 1 may appear many times, and each occurrence adds one element in input order.
            // For tags 2 and 3 only the last occurrence is kept.
            1 -> answers.add(STRING.decode(reader))
            2 -> screenName = STRING.decode(reader)
            3 -> programLanguageIsoCode = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AvastOnePostInstallFreeWelcomePage(
          answers = answers,
          screenName = screenName,
          programLanguageIsoCode = programLanguageIsoCode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. No field is marked redacted, so answers and both
      // strings are kept.
      override fun redact(value: AvastOnePostInstallFreeWelcomePage): AvastOnePostInstallFreeWelcomePage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
