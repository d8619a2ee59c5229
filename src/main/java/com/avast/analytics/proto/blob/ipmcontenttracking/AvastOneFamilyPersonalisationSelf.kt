/*
 * Holds a proto2 message made of a repeated string segment (tag 1), two optional strings
 * screenName (tag 2) and programLanguageIsoCode (tag 3), and the raw bytes of any tags it does not
 * know. Instances never change: edits go through copy, or through newBuilder and then build. The
 * companion ADAPTER sizes, writes and reads the fields in tag order and carries the unknown bytes
 * through a round trip.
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
 * segment comes in as a plain constructor parameter so that the stored property can be a copy; the
 * two optional strings are stored as passed, and null means the field is absent.
 */
class AvastOneFamilyPersonalisationSelf(
    segment: List<String> = emptyList(),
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
) : Message<AvastOneFamilyPersonalisationSelf, AvastOneFamilyPersonalisationSelf.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val segment: List<String> = immutableCopyOf("segment", segment)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.segment = segment
    builder.screenName = screenName
    builder.programLanguageIsoCode = programLanguageIsoCode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    segment: List<String> = this.segment,
    screenName: String? = this.screenName,
    programLanguageIsoCode: String? = this.programLanguageIsoCode,
    unknownFields: ByteString = this.unknownFields
  ): AvastOneFamilyPersonalisationSelf = AvastOneFamilyPersonalisationSelf(segment, screenName,
      programLanguageIsoCode, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AvastOneFamilyPersonalisationSelf) return false
    // Unknown bytes count toward equality, so two messages with the same fields but different
    // carried-through tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (segment != other.segment) return false
    if (screenName != other.screenName) return false
    if (programLanguageIsoCode != other.programLanguageIsoCode) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. Each field is folded
    // in as result * 37 + h, and null strings count as 0. A message whose hash really comes out as
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + segment.hashCode()
      result = result * 37 + (screenName?.hashCode() ?: 0)
      result = result * 37 + (programLanguageIsoCode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and null strings are left out, so a default message prints as the class name
    // with empty braces.
    if (segment.isNotEmpty()) result += """segment=${sanitize(segment)}"""
    if (screenName != null) result += """screenName=${sanitize(screenName)}"""
    if (programLanguageIsoCode != null) result +=
        """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
    return result.joinToString(prefix = "AvastOneFamilyPersonalisationSelf{", separator = ", ",
        postfix = "}")
  }

  class Builder : Message.Builder<AvastOneFamilyPersonalisationSelf,
      AvastOneFamilyPersonalisationSelf.Builder>() {
    @JvmField
    var segment: List<String> = emptyList()

    @JvmField
    var screenName: String? = null

    @JvmField
    var programLanguageIsoCode: String? = null

    override fun build(): AvastOneFamilyPersonalisationSelf = AvastOneFamilyPersonalisationSelf(
      segment = segment,
      screenName = screenName,
      programLanguageIsoCode = programLanguageIsoCode,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AvastOneFamilyPersonalisationSelf> = object :
        ProtoAdapter<AvastOneFamilyPersonalisationSelf>(
      FieldEncoding.LENGTH_DELIMITED, 
      AvastOneFamilyPersonalisationSelf::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.AvastOneFamilyPersonalisationSelf", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode, because the size is written as the length
      // prefix when this message is nested. Null fields and an empty list add nothing.
      override fun encodedSize(value: AvastOneFamilyPersonalisationSelf): Int {
        var size = value.unknownFields.size
        size += STRING.asRepeated().encodedSizeWithTag(1, value.segment)
        size += STRING.encodedSizeWithTag(2, value.screenName)
        size += STRING.encodedSizeWithTag(3, value.programLanguageIsoCode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AvastOneFamilyPersonalisationSelf) {
        STRING.asRepeated().encodeWithTag(writer, 1, value.segment)
        STRING.encodeWithTag(writer, 2, value.screenName)
        STRING.encodeWithTag(writer, 3, value.programLanguageIsoCode)
        // Unknown bytes are written last, after the known tags, exactly as they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AvastOneFamilyPersonalisationSelf {
        val segment = mutableListOf<String>()
        var screenName: String? = null
        var programLanguageIsoCode: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one element, so reading "a" and then "b" gives [a,
            // b]. If tag 2 or tag 3 repeats, the later value overwrites the earlier one, so the
            // last value wins.
            1 -> segment.add(STRING.decode(reader))
            2 -> screenName = STRING.decode(reader)
            3 -> programLanguageIsoCode = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AvastOneFamilyPersonalisationSelf(
          segment = segment,
          screenName = screenName,
          programLanguageIsoCode = programLanguageIsoCode,
          unknownFields = unknownFields
        )
      }

      // This only clears the unknown bytes. No field is marked redacted, so segment and both
      // strings stay as they are.
      override fun redact(value: AvastOneFamilyPersonalisationSelf): AvastOneFamilyPersonalisationSelf = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
