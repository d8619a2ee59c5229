/*
 * Carries a reputation record as a proto2 message with one byte string (sha1) and four optional
 * INT64 values (emergence, flags, apk_prevalence, user_prevalence), encoded and decoded through
 * the Wire ADAPTER. Decoding collects fields by tag and keeps any unrecognised tag as raw bytes,
 * which encoding appends after the known fields, so extra data passes through unchanged. Builder,
 * newBuilder and copy create modified instances. equals and the cached hashCode cover both the
 * known fields and those raw bytes.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All five fields are nullable and default to null when absent. flags is a plain Long whose bits
 * are not interpreted anywhere here, and tags 1 to 5 fix the wire layout.
 */
class CertificateReputation(
		@WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
		@JvmField
		val sha1: ByteString? = null,
		@WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
		@JvmField
		val emergence: Long? = null,
		@WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
		@JvmField
		val flags: Long? = null,
		@WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
		@JvmField
		val apk_prevalence: Long? = null,
		@WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
		@JvmField
		val user_prevalence: Long? = null,
		unknownFields: ByteString = ByteString.EMPTY
		) : Message<CertificateReputation,
    CertificateReputation.Builder>(ADAPTER, unknownFields) {
  /**
   * Maps snake_case properties to the Builder's camelCase fields and keeps the unknown fields, so
   * calling build() without edits yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha1 = sha1
    builder.emergence = emergence
    builder.flags = flags
    builder.apkPrevalence = apk_prevalence
    builder.userPrevalence = user_prevalence
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CertificateReputation) return false
    // Comparing unknown fields first makes messages that differ only in unrecognised data unequal.
    if (unknownFields != other.unknownFields) return false
    if (sha1 != other.sha1) return false
    if (emergence != other.emergence) return false
    if (flags != other.flags) return false
    if (apk_prevalence != other.apk_prevalence) return false
    if (user_prevalence != other.user_prevalence) return false
    return true
  }

  override fun hashCode(): Int {
    // 0 doubles as the marker for a hash not yet computed, so a hash that truly comes out as 0 is
    // simply recomputed on each call; the result is the same every time because the fields are
    // immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha1?.hashCode() ?: 0)
      result = result * 37 + (emergence?.hashCode() ?: 0)
      result = result * 37 + (flags?.hashCode() ?: 0)
      result = result * 37 + (apk_prevalence?.hashCode() ?: 0)
      result = result * 37 + (user_prevalence?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are skipped, so an empty message prints as CertificateReputation{}; the Long
    // values print as plain decimals.
    if (sha1 != null) result += """sha1=$sha1"""
    if (emergence != null) result += """emergence=$emergence"""
    if (flags != null) result += """flags=$flags"""
    if (apk_prevalence != null) result += """apk_prevalence=$apk_prevalence"""
    if (user_prevalence != null) result += """user_prevalence=$user_prevalence"""
    return result.joinToString(prefix = "CertificateReputation{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to its current value; redact overrides only unknownFields.
   */
  fun copy(
    sha1: ByteString? = this.sha1,
    emergence: Long? = this.emergence,
    flags: Long? = this.flags,
    apk_prevalence: Long? = this.apk_prevalence,
    user_prevalence: Long? = this.user_prevalence,
    unknownFields: ByteString = this.unknownFields,
  ): CertificateReputation = CertificateReputation(sha1, emergence, flags, apk_prevalence,
      user_prevalence, unknownFields)

  /**
   * Values set here are read when build() runs, and build() also attaches the unknown fields
   * gathered through addUnknownFields.
   */
  class Builder : Message.Builder<CertificateReputation, Builder>() {
    @JvmField
    var sha1: ByteString? = null

    @JvmField
    var emergence: Long? = null

    @JvmField
    var flags: Long? = null

    @JvmField
    var apkPrevalence: Long? = null

    @JvmField
    var userPrevalence: Long? = null

    override fun build(): CertificateReputation = CertificateReputation(
      sha1,
      emergence,
      flags,
      apkPrevalence,
      userPrevalence,
      buildUnknownFields(),
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CertificateReputation> = object : ProtoAdapter<CertificateReputation>(
      FieldEncoding.LENGTH_DELIMITED, 
      CertificateReputation::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.CertificateReputation", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums exactly what encode writes. INT64 encodes the value as a 64-bit varint, so emergence
      // = 300 costs 1 key byte plus 2 varint bytes, 3 in all. Any negative value takes 10 varint
      // bytes plus the key, 11 in all. A null field adds nothing.
      override fun encodedSize(`value`: CertificateReputation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha1)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.emergence)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.flags)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.apk_prevalence)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.user_prevalence)
        return size
      }

      // Fields go out in tag order and null ones are skipped entirely; the retained unknown bytes
      // are written last.
      override fun encode(writer: ProtoWriter, `value`: CertificateReputation) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha1)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.emergence)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.flags)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.apk_prevalence)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.user_prevalence)
        writer.writeBytes(value.unknownFields)
      }

      // A tag seen twice keeps its last value. Tags outside 1 to 5 end up in the returned
      // unknownFields rather than being dropped.
      override fun decode(reader: ProtoReader): CertificateReputation {
        var sha1: ByteString? = null
        var emergence: Long? = null
        var flags: Long? = null
        var apkPrevalence: Long? = null
        var userPrevalence: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha1 = ProtoAdapter.BYTES.decode(reader)
            2 -> emergence = ProtoAdapter.INT64.decode(reader)
            3 -> flags = ProtoAdapter.INT64.decode(reader)
            4 -> apkPrevalence = ProtoAdapter.INT64.decode(reader)
            5 -> userPrevalence = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CertificateReputation(
          sha1 = sha1,
          emergence = emergence,
          flags = flags,
          apk_prevalence = apkPrevalence,
          user_prevalence = userPrevalence,
          unknownFields = unknownFields
        )
      }

      // Strips only the unknown fields; sha1 and the four Long values are returned unchanged.
      override fun redact(`value`: CertificateReputation): CertificateReputation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
