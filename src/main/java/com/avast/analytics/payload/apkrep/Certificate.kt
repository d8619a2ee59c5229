/*
 * Represents a certificate record as an immutable proto2 message built on Wire, with eight
 * optional fields and any unrecognised wire data kept in unknownFields. Instances come from the
 * constructor, from copy, or from the mutable Builder; newBuilder copies snake_case properties
 * into camelCase builder fields and build maps them back. The companion ADAPTER does all
 * serialization: encodedSize and encode walk tags 1 to 8 and then append unknown fields, while
 * decode accepts tags in any order and keeps the unknown ones. equals and hashCode include
 * unknownFields, so two messages that differ only in unknown data are not equal.
 */
package com.avast.analytics.payload.apkrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable and defaults to null, meaning absent; encodeWithTag writes nothing for a
 * null value, so an all-null message encodes to just its unknown fields.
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
   * Copies every field and the unknown fields, so calling build on the result without changes
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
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

  /**
   * Each parameter defaults to the current value, so copy(owner = "x") changes only owner and
   * keeps unknownFields.
   */
  public fun copy(
    sha1: ByteString? = this.sha1,
    owner: String? = this.owner,
    issuer: String? = this.issuer,
    valid_from: Long? = this.valid_from,
    valid_until: Long? = this.valid_until,
    serial_number: String? = this.serial_number,
    algorithm: String? = this.algorithm,
    file_name: String? = this.file_name,
    unknownFields: ByteString = this.unknownFields
  ): Certificate = Certificate(sha1, owner, issuer, valid_from, valid_until, serial_number,
      algorithm, file_name, unknownFields)

  /**
   * Compares unknownFields first, then each field by value; ByteString compares sha1 by content,
   * not by identity.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Certificate) return false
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

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose real hash is 0 recomputes it on every call. Each step multiplies by 37 and adds
   * the next field's hash, using 0 for null; for example, a running value of 2 followed by a null
   * field gives 74.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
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

  /**
   * Null fields are left out and string fields pass through Internal.sanitize; a message with only
   * valid_from = 5 prints as Certificate{valid_from=5}, and one with nothing set prints
   * Certificate{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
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
   * Mutable and not synchronized; all fields start as null, and unknown fields added through
   * addUnknownFields are kept by the base builder.
   */
  public class Builder : Message.Builder<Certificate, Builder>() {
    @JvmField
    public var sha1: ByteString? = null

    @JvmField
    public var owner: String? = null

    @JvmField
    public var issuer: String? = null

    @JvmField
    public var validFrom: Long? = null

    @JvmField
    public var validUntil: Long? = null

    @JvmField
    public var serialNumber: String? = null

    @JvmField
    public var algorithm: String? = null

    @JvmField
    public var fileName: String? = null

    /**
     * Fields are passed positionally, so their order must match the constructor parameters;
     * buildUnknownFields supplies the stored unknown data.
     */
    public override fun build(): Certificate = Certificate(sha1, owner, issuer, validFrom,
        validUntil, serialNumber, algorithm, fileName, buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED because an embedded message is written as a length prefix followed by its
     * bytes; the null last argument gives the adapter no identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Certificate> = object : ProtoAdapter<Certificate>(
      FieldEncoding.LENGTH_DELIMITED, 
      Certificate::class, 
      "type.googleapis.com/com.avast.rep.apk.proto.Certificate", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes encode writes, because writers use it for the
      // length prefix of embedded messages; a null field adds 0.
      public override fun encodedSize(`value`: Certificate): Int {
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

      // Known fields are written in ascending tag order and the raw unknown bytes last, so
      // re-encoding a decoded message moves unknown fields to the end even if they appeared
      // earlier in the input.
      public override fun encode(writer: ProtoWriter, `value`: Certificate) {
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

      public override fun decode(reader: ProtoReader): Certificate {
        var sha1: ByteString? = null
        var owner: String? = null
        var issuer: String? = null
        var valid_from: Long? = null
        var valid_until: Long? = null
        var serial_number: String? = null
        var algorithm: String? = null
        var file_name: String? = null
        // forEachTag reads until the end of the message and returns the bytes of every field sent
        // to readUnknownField; if a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha1 = ProtoAdapter.BYTES.decode(reader)
            2 -> owner = ProtoAdapter.STRING.decode(reader)
            3 -> issuer = ProtoAdapter.STRING.decode(reader)
            4 -> valid_from = ProtoAdapter.INT64.decode(reader)
            5 -> valid_until = ProtoAdapter.INT64.decode(reader)
            6 -> serial_number = ProtoAdapter.STRING.decode(reader)
            7 -> algorithm = ProtoAdapter.STRING.decode(reader)
            // Any other tag falls through to readUnknownField, which preserves it instead of
            // dropping it, so it can be written back out.
            8 -> file_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Certificate(
          sha1 = sha1,
          owner = owner,
          issuer = issuer,
          valid_from = valid_from,
          valid_until = valid_until,
          serial_number = serial_number,
          algorithm = algorithm,
          file_name = file_name,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown fields are removed and every known value
      // stays as it is.
      public override fun redact(`value`: Certificate): Certificate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
