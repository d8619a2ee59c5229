/*
 * Holds a proto2 record of six optional locale values and converts it to and from wire bytes. The
 * companion ADAPTER does all encoding and decoding, while the message and its Builder hold the
 * values it reads and writes. On decode, bytes for tags the adapter does not recognise are kept in
 * unknownFields. They are carried through copy, newBuilder and equality, and written back after
 * the known fields on encode, so a round trip does not lose them.
 */
package com.avast.analytics.proto.blob.avg_usercounting

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning absent on the wire. Tags 1 to 5 are
 * consecutive and timezone uses tag 10; changing a tag would break reading of data already
 * encoded.
 */
class Locale(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country_code: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val connection_type: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val zip_code: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val locale: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val installed_language: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val timezone: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Locale, Locale.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field into its camel-case Builder counterpart along with the unknown bytes, so
   * build() on an untouched builder yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.countryCode = country_code
    builder.connectionType = connection_type
    builder.zipCode = zip_code
    builder.locale = locale
    builder.installedLanguage = installed_language
    builder.timezone = timezone
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * An omitted parameter keeps this instance's value, and passing null explicitly clears that
   * field; the adapter's redact relies on this.
   */
  public fun copy(
    country_code: String? = this.country_code,
    connection_type: String? = this.connection_type,
    zip_code: String? = this.zip_code,
    locale: String? = this.locale,
    installed_language: Int? = this.installed_language,
    timezone: Double? = this.timezone,
    unknownFields: ByteString = this.unknownFields
  ): Locale = Locale(country_code, connection_type, zip_code, locale, installed_language, timezone,
      unknownFields)

  /**
   * Unknown fields are compared first, so two messages with identical known fields still differ if
   * they carry different unrecognised bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Locale) return false
    if (unknownFields != other.unknownFields) return false
    if (country_code != other.country_code) return false
    if (connection_type != other.connection_type) return false
    if (zip_code != other.zip_code) return false
    if (locale != other.locale) return false
    if (installed_language != other.installed_language) return false
    if (timezone != other.timezone) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with zero meaning not yet computed, so a
   * message whose hash is exactly zero is recomputed on each call. Absent fields contribute 0
   * before the next multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (connection_type?.hashCode() ?: 0)
      result = result * 37 + (zip_code?.hashCode() ?: 0)
      result = result * 37 + (locale?.hashCode() ?: 0)
      result = result * 37 + (installed_language?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only present fields are listed: strings pass through sanitize, while numbers print raw. A
   * message with every field null prints Locale{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (connection_type != null) result += """connection_type=${sanitize(connection_type)}"""
    if (zip_code != null) result += """zip_code=${sanitize(zip_code)}"""
    if (locale != null) result += """locale=${sanitize(locale)}"""
    if (installed_language != null) result += """installed_language=$installed_language"""
    if (timezone != null) result += """timezone=$timezone"""
    return result.joinToString(prefix = "Locale{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging object for a Locale. Nothing is validated, since every field may be null.
   */
  public class Builder : Message.Builder<Locale, Builder>() {
    @JvmField
    public var countryCode: String? = null

    @JvmField
    public var connectionType: String? = null

    @JvmField
    public var zipCode: String? = null

    @JvmField
    public var locale: String? = null

    @JvmField
    public var installedLanguage: Int? = null

    @JvmField
    public var timezone: Double? = null

    /**
     * buildUnknownFields supplies any unknown bytes added through addUnknownFields, such as those
     * copied in by newBuilder.
     */
    public override fun build(): Locale = Locale(
      countryCode,
      connectionType,
      zipCode,
      locale,
      installedLanguage,
      timezone,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Locale> = object : ProtoAdapter<Locale>(
      FieldEncoding.LENGTH_DELIMITED, 
      Locale::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.avg_usercounting.Locale", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag yields 0 for null, so absent fields add nothing. For example,
      // country_code "US" costs 4 bytes (a key byte, a length byte and two data bytes), and
      // timezone costs 9 (a key byte and a fixed 8-byte double).
      public override fun encodedSize(value: Locale): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.connection_type) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.zip_code) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale) +
          ProtoAdapter.INT32.encodedSizeWithTag(5, value.installed_language) +
          ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.timezone)

      // Writes the known fields in tag order, skipping nulls, then appends the raw unknown bytes,
      // so the output length matches encodedSize.
      public override fun encode(writer: ProtoWriter, value: Locale) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.connection_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.zip_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.installed_language)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.timezone)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null, so a tag missing from the input leaves its field null. If a tag
      // appears more than once, the last value read wins.
      public override fun decode(reader: ProtoReader): Locale {
        var country_code: String? = null
        var connection_type: String? = null
        var zip_code: String? = null
        var locale: String? = null
        var installed_language: Int? = null
        var timezone: Double? = null
        // forEachTag visits each field and returns the bytes gathered by readUnknownField for
        // unrecognised tags, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> country_code = ProtoAdapter.STRING.decode(reader)
            2 -> connection_type = ProtoAdapter.STRING.decode(reader)
            3 -> zip_code = ProtoAdapter.STRING.decode(reader)
            4 -> locale = ProtoAdapter.STRING.decode(reader)
            5 -> installed_language = ProtoAdapter.INT32.decode(reader)
            10 -> timezone = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Locale(
          country_code = country_code,
          connection_type = connection_type,
          zip_code = zip_code,
          locale = locale,
          installed_language = installed_language,
          timezone = timezone,
          unknownFields = unknownFields
        )
      }

      // Clears every known field and drops the unknown bytes, so a redacted Locale encodes to zero
      // bytes and prints as Locale{}.
      public override fun redact(value: Locale): Locale = value.copy(
        country_code = null,
        connection_type = null,
        zip_code = null,
        locale = null,
        installed_language = null,
        timezone = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
