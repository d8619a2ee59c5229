/*
 * Carries issuer, thumbprint, subject and serial strings plus two INT64 values, valid_to and
 * valid_from, as an immutable Wire protocol-buffers message. Every field is optional, and null
 * means the field is absent on the wire. The companion ADAPTER writes tags 1 to 6 in order
 * followed by any preserved unknown bytes, and decode rebuilds the message through the
 * constructor. Builder names the two INT64 fields validTo and validFrom while the message uses
 * valid_to and valid_from, so newBuilder and build map between them by hand.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class Certificate(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val issuer: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val thumbprint: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val subject: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val valid_to: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val valid_from: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val serial: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Certificate, Certificate.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.issuer = issuer
    builder.thumbprint = thumbprint
    builder.subject = subject
    // The builder names differ here. A new message field has to be added to this mapping, to
    // build(), copy, equals, hashCode, toString and to all three adapter methods.
    builder.validTo = valid_to
    builder.validFrom = valid_from
    builder.serial = serial
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(serial = null) gives the same
   * certificate with serial absent and the unknown bytes kept.
   */
  fun copy(
      issuer: String? = this.issuer,
      thumbprint: String? = this.thumbprint,
      subject: String? = this.subject,
      valid_to: Long? = this.valid_to,
      valid_from: Long? = this.valid_from,
      serial: String? = this.serial,
      unknownFields: ByteString = this.unknownFields
  ): Certificate = Certificate(issuer, thumbprint, subject, valid_to, valid_from, serial,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Certificate) return false
    // Unknown bytes are compared first and take part in equality.
    if (unknownFields != other.unknownFields) return false
    if (issuer != other.issuer) return false
    if (thumbprint != other.thumbprint) return false
    if (subject != other.subject) return false
    if (valid_to != other.valid_to) return false
    if (valid_from != other.valid_from) return false
    if (serial != other.serial) return false
    return true
  }

  override fun hashCode(): Int {
    // Starting from the unknown-bytes hash, each field in tag order multiplies the running value
    // by 37 and adds its own hash, or 0 for null, with Int overflow wrapping. For the INT64 fields
    // the hash is Long.hashCode, the XOR of the high and low 32-bit halves, so 5L contributes 5.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (issuer?.hashCode() ?: 0)
      result = result * 37 + (thumbprint?.hashCode() ?: 0)
      result = result * 37 + (subject?.hashCode() ?: 0)
      result = result * 37 + (valid_to?.hashCode() ?: 0)
      result = result * 37 + (valid_from?.hashCode() ?: 0)
      result = result * 37 + (serial?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize while the Long values print directly. With only serial "A1"
    // set, the output is Certificate{serial=A1}.
    if (issuer != null) result += """issuer=${sanitize(issuer)}"""
    if (thumbprint != null) result += """thumbprint=${sanitize(thumbprint)}"""
    if (subject != null) result += """subject=${sanitize(subject)}"""
    if (valid_to != null) result += """valid_to=$valid_to"""
    if (valid_from != null) result += """valid_from=$valid_from"""
    if (serial != null) result += """serial=${sanitize(serial)}"""
    return result.joinToString(prefix = "Certificate{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Certificate, Builder>() {
    @JvmField
    var issuer: String? = null

    @JvmField
    var thumbprint: String? = null

    @JvmField
    var subject: String? = null

    @JvmField
    var validTo: Long? = null

    @JvmField
    var validFrom: Long? = null

    @JvmField
    var serial: String? = null

    /**
     * Builder fields left unset stay null and so stay absent from the built message.
     */
    override fun build(): Certificate = Certificate(
        issuer = issuer,
        thumbprint = thumbprint,
        subject = subject,
        valid_to = validTo,
        valid_from = validFrom,
        serial = serial,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Certificate> = object : ProtoAdapter<Certificate>(
      FieldEncoding.LENGTH_DELIMITED, 
      Certificate::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Certificate", 
      Syntax.PROTO_2, 
      null
    ) {
      // This size must agree with what encode writes. INT64 is a plain varint, so valid_to = 300
      // costs a one-byte key plus two varint bytes, 3 in all, while any negative value costs the
      // key plus 10 varint bytes.
      override fun encodedSize(value: Certificate): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.issuer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.thumbprint)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subject)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.valid_to)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.valid_from)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.serial)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Certificate) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.issuer)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thumbprint)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subject)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.valid_to)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.valid_from)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.serial)
        // Unknown bytes go last, after all known tags, so fields that decode did not recognise are
        // written back unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Certificate {
        var issuer: String? = null
        var thumbprint: String? = null
        var subject: String? = null
        var valid_to: Long? = null
        var valid_from: Long? = null
        var serial: String? = null
        // Any tag outside 1 to 6 is kept by readUnknownField in the returned bytes. A repeated
        // known tag overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> issuer = ProtoAdapter.STRING.decode(reader)
            2 -> thumbprint = ProtoAdapter.STRING.decode(reader)
            3 -> subject = ProtoAdapter.STRING.decode(reader)
            4 -> valid_to = ProtoAdapter.INT64.decode(reader)
            5 -> valid_from = ProtoAdapter.INT64.decode(reader)
            6 -> serial = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Certificate(
          issuer = issuer,
          thumbprint = thumbprint,
          subject = subject,
          valid_to = valid_to,
          valid_from = valid_from,
          serial = serial,
          unknownFields = unknownFields
        )
      }

      // Redaction here clears only the unknown bytes, and the declared fields are copied
      // unchanged.
      override fun redact(value: Certificate): Certificate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed identifier used by Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
