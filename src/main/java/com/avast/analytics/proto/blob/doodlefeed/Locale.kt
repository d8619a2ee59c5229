/*
 * Defines an immutable proto2 message made of six optional 32-bit integer fields, with a Builder
 * and a Wire ProtoAdapter for reading and writing the protobuf wire format. ADAPTER.decode
 * collects the values of tags 1 to 6 into locals and passes them, with any unrecognized bytes, to
 * the constructor. encode writes those fields in tag order followed by the unknown bytes. The
 * Builder, copy and newBuilder all preserve unknownFields, so unknown data passes through
 * unchanged when a message is read, modified and written again.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * A null field is one that is absent from the encoded bytes. unknownFields keeps the raw bytes of
 * every tag outside 1 to 6 and goes to Message together with ADAPTER.
 */
class Locale(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val language: Int? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val locale: Int? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val codepage_locale: Int? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val codepage_nation: Int? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val codepage_kb1: Int? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val codepage_kb2: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Locale, Locale.Builder>(ADAPTER, unknownFields) {
  /**
   * Loads all six values and the unknown bytes into a new Builder, so building it without changes
   * gives an equal Locale.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.language = language
    builder.locale = locale
    builder.codepage_locale = codepage_locale
    builder.codepage_nation = codepage_nation
    builder.codepage_kb1 = codepage_kb1
    builder.codepage_kb2 = codepage_kb2
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes before the known fields, so messages that differ only in
   * unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Locale) return false
    if (unknownFields != other.unknownFields) return false
    if (language != other.language) return false
    if (locale != other.locale) return false
    if (codepage_locale != other.codepage_locale) return false
    if (codepage_nation != other.codepage_nation) return false
    if (codepage_kb1 != other.codepage_kb1) return false
    if (codepage_kb2 != other.codepage_kb2) return false
    return true
  }

  /**
   * Computed lazily and stored in the base class's hashCode slot, where 0 marks "not cached".
   * Starting from the unknown-field hash h, each field multiplies by 37 and adds its value's hash,
   * or 0 when null. For example, with only language = 3 set, the result becomes h*37+3 and is then
   * multiplied by 37 five more times.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (locale?.hashCode() ?: 0)
      result = result * 37 + (codepage_locale?.hashCode() ?: 0)
      result = result * 37 + (codepage_nation?.hashCode() ?: 0)
      result = result * 37 + (codepage_kb1?.hashCode() ?: 0)
      result = result * 37 + (codepage_kb2?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Shows only fields that are set, in tag order. An empty message prints Locale{}, and unknown
   * bytes never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (language != null) result += """language=$language"""
    if (locale != null) result += """locale=$locale"""
    if (codepage_locale != null) result += """codepage_locale=$codepage_locale"""
    if (codepage_nation != null) result += """codepage_nation=$codepage_nation"""
    if (codepage_kb1 != null) result += """codepage_kb1=$codepage_kb1"""
    if (codepage_kb2 != null) result += """codepage_kb2=$codepage_kb2"""
    return result.joinToString(prefix = "Locale{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters default to the receiver's values, so copy(locale = 7) replaces one field and keeps
   * the other five and the unknown bytes. A new object is returned.
   */
  fun copy(
    language: Int? = this.language,
    locale: Int? = this.locale,
    codepage_locale: Int? = this.codepage_locale,
    codepage_nation: Int? = this.codepage_nation,
    codepage_kb1: Int? = this.codepage_kb1,
    codepage_kb2: Int? = this.codepage_kb2,
    unknownFields: ByteString = this.unknownFields
  ): Locale = Locale(language, locale, codepage_locale, codepage_nation, codepage_kb1, codepage_kb2,
      unknownFields)

  /**
   * Mutable builder whose fields all start null. Unknown fields gathered through the base Builder
   * are turned into a byte string by buildUnknownFields inside build.
   */
  class Builder : Message.Builder<Locale, Builder>() {
    @JvmField
    var language: Int? = null

    @JvmField
    var locale: Int? = null

    @JvmField
    var codepage_locale: Int? = null

    @JvmField
    var codepage_nation: Int? = null

    @JvmField
    var codepage_kb1: Int? = null

    @JvmField
    var codepage_kb2: Int? = null
    // Each call constructs a fresh Locale from the builder's current state, leaving the builder
    // reusable.
    override fun build(): Locale = Locale(
      language = language,
      locale = locale,
      codepage_locale = codepage_locale,
      codepage_nation = codepage_nation,
      codepage_kb1 = codepage_kb1,
      codepage_kb2 = codepage_kb2,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L
    /**
     * Shared codec for this type, using LENGTH_DELIMITED encoding and proto2 syntax, under the
     * type URL given here. The constructor hands it to Message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Locale> = object : ProtoAdapter<Locale>(
      FieldEncoding.LENGTH_DELIMITED,
      Locale::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.Locale",
      Syntax.PROTO_2,
      null
    ) {
      // Returns the exact encoded length. Each non-null field contributes its tag plus its varint,
      // a null contributes 0, and the unknown-byte length is added at the start.
      override fun encodedSize(`value`: Locale): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.language)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.locale)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.codepage_locale)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.codepage_nation)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.codepage_kb1)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.codepage_kb2)
        return size
      }

      // Null fields are skipped by encodeWithTag. Unknown bytes are appended after tag 6 as they
      // were read.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Locale) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.language)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.locale)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.codepage_locale)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.codepage_nation)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.codepage_kb1)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.codepage_kb2)
        writer.writeBytes(value.unknownFields)
      }

      // Loops over every tag until the end of the message. A tag seen twice keeps its last value,
      // and tags outside 1 to 6 are read into the unknown bytes that forEachTag returns once the
      // loop finishes.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Locale {
        var language: Int? = null
        var locale: Int? = null
        var codepage_locale: Int? = null
        var codepage_nation: Int? = null
        var codepage_kb1: Int? = null
        var codepage_kb2: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> language = ProtoAdapter.INT32.decode(reader)
            2 -> locale = ProtoAdapter.INT32.decode(reader)
            3 -> codepage_locale = ProtoAdapter.INT32.decode(reader)
            4 -> codepage_nation = ProtoAdapter.INT32.decode(reader)
            5 -> codepage_kb1 = ProtoAdapter.INT32.decode(reader)
            6 -> codepage_kb2 = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Locale(
          language = language,
          locale = locale,
          codepage_locale = codepage_locale,
          codepage_nation = codepage_nation,
          codepage_kb1 = codepage_kb1,
          codepage_kb2 = codepage_kb2,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with only the unknown bytes removed. The six known integers are carried
      // over unchanged.
      override fun redact(`value`: Locale): Locale = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
