/*
 * Holds one certificate record as an immutable proto2 message with eight optional fields: a SHA-1
 * byte string, owner, issuer, two INT64 validity values, serial number, algorithm and file name.
 * It converts the record to and from the protobuf wire format through the Wire library.
 * ADAPTER.decode collects each field by its tag and keeps the bytes of any tag it does not know.
 * ADAPTER.encode writes the known fields in tag order and then those kept bytes, so unrecognised
 * data survives a round trip. Builder, newBuilder and copy produce changed instances, and equals,
 * hashCode and toString treat every field as nullable.
 */
package com.avast.filerep.apk.proto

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

/**
 * Every field defaults to null, meaning absent. The tag numbers in the WireField annotations are
 * each field's identity on the wire, so renaming a property changes nothing in the encoded form,
 * but changing a tag breaks compatibility with data already encoded.
 */
class Certificate(
		@WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
		@JvmField
		val sha1: ByteString? = null,
		@WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
		@JvmField
		val owner: String? = null,
		@WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
		@JvmField
		val issuer: String? = null,
		@WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
		@JvmField
		val valid_from: Long? = null,
		@WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
		@JvmField
		val valid_until: Long? = null,
		@WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
		@JvmField
		val serial_number: String? = null,
		@WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
		@JvmField
		val algorithm: String? = null,
		@WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
		@JvmField
		val file_name: String? = null,
		unknownFields: ByteString = ByteString.EMPTY
		) : Message<Certificate, Certificate.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every property into a fresh Builder, mapping the snake_case property names to the
   * Builder's camelCase fields. It also carries over the unknown-field bytes, so calling build()
   * on an unchanged builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha1 = sha1
    builder.owner = owner
    builder.issuer = issuer
    builder.validFrom = valid_from
    builder.validUntil = valid_until
    builder.serialNumber = serial_number
    builder.algorithm = algorithm
    builder.fileName = file_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Certificate) return false
    // Unknown-field bytes take part in equality, so two certificates with identical known fields
    // but different unrecognised data compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (sha1 != other.sha1) return false
    if (owner != other.owner) return false
    if (issuer != other.issuer) return false
    if (valid_from != other.valid_from) return false
    if (valid_until != other.valid_until) return false
    if (serial_number != other.serial_number) return false
    if (algorithm != other.algorithm) return false
    if (file_name != other.file_name) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in hashCode, with 0 meaning not yet computed. A hash that
    // really works out to 0 is therefore recomputed on every call, which costs only time because
    // the fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field's hash, with null adding 0, so the
      // same value in a different field gives a different result. Equal messages always hash alike
      // because the same fields drive equals.
      result = result * 37 + (sha1?.hashCode() ?: 0)
      result = result * 37 + (owner?.hashCode() ?: 0)
      result = result * 37 + (issuer?.hashCode() ?: 0)
      result = result * 37 + (valid_from?.hashCode() ?: 0)
      result = result * 37 + (valid_until?.hashCode() ?: 0)
      result = result * 37 + (serial_number?.hashCode() ?: 0)
      result = result * 37 + (algorithm?.hashCode() ?: 0)
      result = result * 37 + (file_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an empty message prints as Certificate{}. String values
    // pass through Internal.sanitize so that separators inside them cannot be mistaken for the
    // list's own delimiters.
    if (sha1 != null) result += """sha1=$sha1"""
    if (owner != null) result += """owner=${sanitize(owner)}"""
    if (issuer != null) result += """issuer=${sanitize(issuer)}"""
    if (valid_from != null) result += """valid_from=$valid_from"""
    if (valid_until != null) result += """valid_until=$valid_until"""
    if (serial_number != null) result += """serial_number=${sanitize(serial_number)}"""
    if (algorithm != null) result += """algorithm=${sanitize(algorithm)}"""
    if (file_name != null) result += """file_name=${sanitize(file_name)}"""
    return result.joinToString(prefix = "Certificate{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so a caller names only what changes; redact
   * relies on this to replace just the unknown fields.
   */
  fun copy(
    sha1: ByteString? = this.sha1,
    owner: String? = this.owner,
    issuer: String? = this.issuer,
    valid_from: Long? = this.valid_from,
    valid_until: Long? = this.valid_until,
    serial_number: String? = this.serial_number,
    algorithm: String? = this.algorithm,
    file_name: String? = this.file_name,
    unknownFields: ByteString = this.unknownFields,
  ): Certificate = Certificate(sha1, owner, issuer, valid_from, valid_until, serial_number, algorithm, file_name, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder. build() reads the fields at the moment it is called,
   * so a builder can be edited and built again, and each call returns a new message.
   */
  class Builder : Message.Builder<Certificate, Builder>() {
    @JvmField
    var sha1: ByteString? = null

    @JvmField
    var owner: String? = null

    @JvmField
    var issuer: String? = null

    @JvmField
    var validFrom: Long? = null

    @JvmField
    var validUntil: Long? = null

    @JvmField
    var serialNumber: String? = null

    @JvmField
    var algorithm: String? = null

    @JvmField
    var fileName: String? = null

    override fun build(): Certificate = Certificate(
      sha1,
      owner,
      issuer,
      validFrom,
      validUntil,
      serialNumber,
      algorithm,
      fileName,
      buildUnknownFields(),
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The type URL identifies this message when it is packed into an Any, and PROTO_2 syntax means
     * absent fields stay null rather than taking default values.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Certificate> = object : ProtoAdapter<Certificate>(
      FieldEncoding.LENGTH_DELIMITED, 
      Certificate::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.Certificate", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. Each encodedSizeWithTag call returns 0 for a null
      // field, and otherwise counts the key, any length prefix and the payload. For example, a
      // 20-byte sha1 costs 1 key byte (1 shl 3 or 2 = 10), plus 1 length byte, plus 20, giving 22;
      // valid_from = 1 costs 2.
      override fun encodedSize(`value`: Certificate): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha1)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.owner)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.issuer)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.valid_from)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.valid_until)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.serial_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.algorithm)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.file_name)
        return size
      }

      // Null fields write nothing. The unknown bytes go last, exactly as they were read, so they
      // follow the known fields even if they first stood between them.
      override fun encode(writer: ProtoWriter, `value`: Certificate) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha1)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.owner)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.issuer)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.valid_from)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.valid_until)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.serial_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.algorithm)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.file_name)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. A repeated tag overwrites the earlier value, and any
      // tag outside 1 to 8 is kept by readUnknownField in the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): Certificate {
        var sha1: ByteString? = null
        var owner: String? = null
        var issuer: String? = null
        var validFrom: Long? = null
        var validUntil: Long? = null
        var serialNumber: String? = null
        var algorithm: String? = null
        var fileName: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha1 = ProtoAdapter.BYTES.decode(reader)
            2 -> owner = ProtoAdapter.STRING.decode(reader)
            3 -> issuer = ProtoAdapter.STRING.decode(reader)
            4 -> validFrom = ProtoAdapter.INT64.decode(reader)
            5 -> validUntil = ProtoAdapter.INT64.decode(reader)
            6 -> serialNumber = ProtoAdapter.STRING.decode(reader)
            7 -> algorithm = ProtoAdapter.STRING.decode(reader)
            8 -> fileName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Certificate(
          sha1 = sha1,
          owner = owner,
          issuer = issuer,
          valid_from = validFrom,
          valid_until = validUntil,
          serial_number = serialNumber,
          algorithm = algorithm,
          file_name = fileName,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown-field bytes; all eight known fields, owner and issuer included,
      // are returned unchanged.
      override fun redact(`value`: Certificate): Certificate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
