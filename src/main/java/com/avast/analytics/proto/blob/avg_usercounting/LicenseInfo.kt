/*
 * Holds one license record as an immutable protocol buffer message of eighteen optional scalar
 * fields, plus the raw bytes of any fields it does not recognise, and converts it to and from the
 * wire format. Data enters through the constructor, through Builder.build or through
 * ADAPTER.decode, and leaves through ADAPTER.encode, whose byte count must match what encodedSize
 * reports. newBuilder and copy both start from an existing instance, so unchanged fields and
 * unknown bytes carry over. The tag numbers must agree across the field annotations, encodedSize,
 * encode and the decode branches: a tag changed in one place but not the others sends data into
 * unknownFields or into the wrong field.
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
 * Every field is nullable with a null default, so null means the field was absent on the wire and
 * is different from zero or false; the class supplies no defaults of its own. unknownFields holds
 * the bytes of tags this class does not know, so they survive a decode-then-encode round trip.
 */
class LicenseInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val avg_version: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val license_number_encoding_id: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val license_type_id: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val predefined_product_type_id: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val expiration_type_id: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val license_end_type_id: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val days_to_death_id: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val crc1: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val crc1_validity: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val crc2_validity: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val not_activated: Boolean? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val oem_code: Int? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val text1: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val trial_period: Int? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val validity_period: Int? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val allowed_lang: Int? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val expiration_date: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val is_smb: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicenseInfo, LicenseInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so calling build on it right
  // away yields an instance equal to this one; a field added to the class must also be copied
  // here, or it is lost whenever the message is edited through a builder.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.avg_version = avg_version
    builder.license_number_encoding_id = license_number_encoding_id
    builder.license_type_id = license_type_id
    builder.predefined_product_type_id = predefined_product_type_id
    builder.expiration_type_id = expiration_type_id
    builder.license_end_type_id = license_end_type_id
    builder.days_to_death_id = days_to_death_id
    builder.crc1 = crc1
    builder.crc1_validity = crc1_validity
    builder.crc2_validity = crc2_validity
    builder.not_activated = not_activated
    builder.oem_code = oem_code
    builder.text1 = text1
    builder.trial_period = trial_period
    builder.validity_period = validity_period
    builder.allowed_lang = allowed_lang
    builder.expiration_date = expiration_date
    builder.is_smb = is_smb
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each argument defaults to this instance's value, so copy(is_smb = true) changes only is_smb
  // and keeps the unknown bytes; passing null explicitly clears a field, which is then absent when
  // encoded.
  fun copy(
    avg_version: Int? = this.avg_version,
    license_number_encoding_id: Int? = this.license_number_encoding_id,
    license_type_id: Int? = this.license_type_id,
    predefined_product_type_id: Int? = this.predefined_product_type_id,
    expiration_type_id: Int? = this.expiration_type_id,
    license_end_type_id: Int? = this.license_end_type_id,
    days_to_death_id: Int? = this.days_to_death_id,
    crc1: Long? = this.crc1,
    crc1_validity: Boolean? = this.crc1_validity,
    crc2_validity: Boolean? = this.crc2_validity,
    not_activated: Boolean? = this.not_activated,
    oem_code: Int? = this.oem_code,
    text1: String? = this.text1,
    trial_period: Int? = this.trial_period,
    validity_period: Int? = this.validity_period,
    allowed_lang: Int? = this.allowed_lang,
    expiration_date: String? = this.expiration_date,
    is_smb: Boolean? = this.is_smb,
    unknownFields: ByteString = this.unknownFields
  ): LicenseInfo = LicenseInfo(avg_version, license_number_encoding_id, license_type_id,
      predefined_product_type_id, expiration_type_id, license_end_type_id, days_to_death_id, crc1,
      crc1_validity, crc2_validity, not_activated, oem_code, text1, trial_period, validity_period,
      allowed_lang, expiration_date, is_smb, unknownFields)

  // Checks unknownFields first, then each field by value, with null equal only to null. Two
  // messages that differ only in an unrecognised tag are therefore unequal: the same license
  // decoded from bytes that carry an extra field 19 does not equal one built without it.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicenseInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (avg_version != other.avg_version) return false
    if (license_number_encoding_id != other.license_number_encoding_id) return false
    if (license_type_id != other.license_type_id) return false
    if (predefined_product_type_id != other.predefined_product_type_id) return false
    if (expiration_type_id != other.expiration_type_id) return false
    if (license_end_type_id != other.license_end_type_id) return false
    if (days_to_death_id != other.days_to_death_id) return false
    if (crc1 != other.crc1) return false
    if (crc1_validity != other.crc1_validity) return false
    if (crc2_validity != other.crc2_validity) return false
    if (not_activated != other.not_activated) return false
    if (oem_code != other.oem_code) return false
    if (text1 != other.text1) return false
    if (trial_period != other.trial_period) return false
    if (validity_period != other.validity_period) return false
    if (allowed_lang != other.allowed_lang) return false
    if (expiration_date != other.expiration_date) return false
    if (is_smb != other.is_smb) return false
    return true
  }

  // The hash is computed once and cached in the inherited hashCode slot, where 0 means not yet
  // computed. A message whose hash works out to exactly 0 is recomputed on every call, which gives
  // the same answer each time. Caching works only because every field is immutable.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash in declaration order, with nulls
      // counting as 0. With only is_smb = true set and the unknown bytes hashing to h, the result
      // is h times 37 to the 18th power plus 1231, the hash of Boolean true, all in wrapping Int
      // arithmetic.
      result = result * 37 + (avg_version?.hashCode() ?: 0)
      result = result * 37 + (license_number_encoding_id?.hashCode() ?: 0)
      result = result * 37 + (license_type_id?.hashCode() ?: 0)
      result = result * 37 + (predefined_product_type_id?.hashCode() ?: 0)
      result = result * 37 + (expiration_type_id?.hashCode() ?: 0)
      result = result * 37 + (license_end_type_id?.hashCode() ?: 0)
      result = result * 37 + (days_to_death_id?.hashCode() ?: 0)
      result = result * 37 + (crc1?.hashCode() ?: 0)
      result = result * 37 + (crc1_validity?.hashCode() ?: 0)
      result = result * 37 + (crc2_validity?.hashCode() ?: 0)
      result = result * 37 + (not_activated?.hashCode() ?: 0)
      result = result * 37 + (oem_code?.hashCode() ?: 0)
      result = result * 37 + (text1?.hashCode() ?: 0)
      result = result * 37 + (trial_period?.hashCode() ?: 0)
      result = result * 37 + (validity_period?.hashCode() ?: 0)
      result = result * 37 + (allowed_lang?.hashCode() ?: 0)
      result = result * 37 + (expiration_date?.hashCode() ?: 0)
      result = result * 37 + (is_smb?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields in declaration order, so an all-null message prints LicenseInfo{}
  // and one with avg_version 5 and is_smb true prints LicenseInfo{avg_version=5, is_smb=true};
  // unknownFields never appear in the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (avg_version != null) result += """avg_version=$avg_version"""
    if (license_number_encoding_id != null) result +=
        """license_number_encoding_id=$license_number_encoding_id"""
    if (license_type_id != null) result += """license_type_id=$license_type_id"""
    if (predefined_product_type_id != null) result +=
        """predefined_product_type_id=$predefined_product_type_id"""
    if (expiration_type_id != null) result += """expiration_type_id=$expiration_type_id"""
    if (license_end_type_id != null) result +=
        """license_end_type_id=$license_end_type_id"""
    if (days_to_death_id != null) result += """days_to_death_id=$days_to_death_id"""
    if (crc1 != null) result += """crc1=$crc1"""
    if (crc1_validity != null) result += """crc1_validity=$crc1_validity"""
    if (crc2_validity != null) result += """crc2_validity=$crc2_validity"""
    if (not_activated != null) result += """not_activated=$not_activated"""
    if (oem_code != null) result += """oem_code=$oem_code"""
    // The two string fields pass through the library's sanitize helper before they are placed in
    // the text, while numeric and boolean fields are interpolated directly.
    if (text1 != null) result += """text1=${sanitize(text1)}"""
    if (trial_period != null) result += """trial_period=$trial_period"""
    if (validity_period != null) result += """validity_period=$validity_period"""
    if (allowed_lang != null) result += """allowed_lang=$allowed_lang"""
    if (expiration_date != null) result += """expiration_date=${sanitize(expiration_date)}"""
    if (is_smb != null) result += """is_smb=$is_smb"""
    return result.joinToString(prefix = "LicenseInfo{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble a message field by field. It does no validation, since
  // every field is optional. build can be called more than once, and each call produces a new
  // immutable LicenseInfo from the values current at that moment.
  class Builder : Message.Builder<LicenseInfo, Builder>() {
    @JvmField
    var avg_version: Int? = null

    @JvmField
    var license_number_encoding_id: Int? = null

    @JvmField
    var license_type_id: Int? = null

    @JvmField
    var predefined_product_type_id: Int? = null

    @JvmField
    var expiration_type_id: Int? = null

    @JvmField
    var license_end_type_id: Int? = null

    @JvmField
    var days_to_death_id: Int? = null

    @JvmField
    var crc1: Long? = null

    @JvmField
    var crc1_validity: Boolean? = null

    @JvmField
    var crc2_validity: Boolean? = null

    @JvmField
    var not_activated: Boolean? = null

    @JvmField
    var oem_code: Int? = null

    @JvmField
    var text1: String? = null

    @JvmField
    var trial_period: Int? = null

    @JvmField
    var validity_period: Int? = null

    @JvmField
    var allowed_lang: Int? = null

    @JvmField
    var expiration_date: String? = null

    @JvmField
    var is_smb: Boolean? = null

    /**
     * Passes every field by name and attaches the unknown bytes collected through
     * addUnknownFields, such as those that newBuilder copies in.
     */
    override fun build(): LicenseInfo = LicenseInfo(
      avg_version = avg_version,
      license_number_encoding_id = license_number_encoding_id,
      license_type_id = license_type_id,
      predefined_product_type_id = predefined_product_type_id,
      expiration_type_id = expiration_type_id,
      license_end_type_id = license_end_type_id,
      days_to_death_id = days_to_death_id,
      crc1 = crc1,
      crc1_validity = crc1_validity,
      crc2_validity = crc2_validity,
      not_activated = not_activated,
      oem_code = oem_code,
      text1 = text1,
      trial_period = trial_period,
      validity_period = validity_period,
      allowed_lang = allowed_lang,
      expiration_date = expiration_date,
      is_smb = is_smb,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single adapter through which all encoding, decoding and redaction of this type pass; the
     * Message superclass receives it in the constructor call. LENGTH_DELIMITED is the wire type
     * this message takes when it is nested in another message. The type URL is the name used when
     * it is packed into an Any. PROTO_2 syntax matches the use of nulls, rather than zero
     * defaults, to track presence.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LicenseInfo> = object : ProtoAdapter<LicenseInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicenseInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.avg_usercounting.LicenseInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged size of every field and the raw unknown bytes. It must stay in step with
      // encode, because a writer uses this number as the length prefix when the message is nested,
      // and a mismatch corrupts every byte that follows. Under protobuf varint rules a negative
      // INT32 such as -1 takes ten bytes plus its tag, not one.
      override fun encodedSize(`value`: LicenseInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.avg_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.license_number_encoding_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.license_type_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.predefined_product_type_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.expiration_type_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.license_end_type_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.days_to_death_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.crc1)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.crc1_validity)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.crc2_validity)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.not_activated)
        size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.oem_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.text1)
        size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.trial_period)
        size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.validity_period)
        size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.allowed_lang)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.expiration_date)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.is_smb)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last. A decoded message
      // that had unknown tags between known ones therefore comes back with those tags moved to the
      // end, which protobuf readers accept because field order is free.
      override fun encode(writer: ProtoWriter, `value`: LicenseInfo) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.avg_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.license_number_encoding_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.license_type_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.predefined_product_type_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expiration_type_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.license_end_type_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.days_to_death_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.crc1)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.crc1_validity)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.crc2_validity)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.not_activated)
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.oem_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.text1)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.trial_period)
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.validity_period)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.allowed_lang)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.expiration_date)
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.is_smb)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null and fills it only when its tag appears, so absent fields stay
      // null. If a tag appears twice, the later assignment overwrites the earlier one, so the last
      // value read is kept, as protobuf requires for repeated scalar fields.
      override fun decode(reader: ProtoReader): LicenseInfo {
        var avg_version: Int? = null
        var license_number_encoding_id: Int? = null
        var license_type_id: Int? = null
        var predefined_product_type_id: Int? = null
        var expiration_type_id: Int? = null
        var license_end_type_id: Int? = null
        var days_to_death_id: Int? = null
        var crc1: Long? = null
        var crc1_validity: Boolean? = null
        var crc2_validity: Boolean? = null
        var not_activated: Boolean? = null
        var oem_code: Int? = null
        var text1: String? = null
        var trial_period: Int? = null
        var validity_period: Int? = null
        var allowed_lang: Int? = null
        var expiration_date: String? = null
        var is_smb: Boolean? = null
        // The token returned by beginMessage must be passed to endMessageAndGetUnknownFields after
        // the loop. The pair brackets this message's bytes, so nested reads stop in the right
        // place and the skipped fields are gathered.
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of the message
          if (tag == -1) break
          // Unrecognised tags fall through to readUnknownField, which keeps their bytes instead of
          // failing. Extra fields from a sender with a newer schema therefore neither break
          // decoding nor get lost.
          when (tag) {
            1 -> avg_version = ProtoAdapter.INT32.decode(reader)
            2 -> license_number_encoding_id = ProtoAdapter.INT32.decode(reader)
            3 -> license_type_id = ProtoAdapter.INT32.decode(reader)
            4 -> predefined_product_type_id = ProtoAdapter.INT32.decode(reader)
            5 -> expiration_type_id = ProtoAdapter.INT32.decode(reader)
            6 -> license_end_type_id = ProtoAdapter.INT32.decode(reader)
            7 -> days_to_death_id = ProtoAdapter.INT32.decode(reader)
            8 -> crc1 = ProtoAdapter.INT64.decode(reader)
            9 -> crc1_validity = ProtoAdapter.BOOL.decode(reader)
            10 -> crc2_validity = ProtoAdapter.BOOL.decode(reader)
            11 -> not_activated = ProtoAdapter.BOOL.decode(reader)
            12 -> oem_code = ProtoAdapter.INT32.decode(reader)
            13 -> text1 = ProtoAdapter.STRING.decode(reader)
            14 -> trial_period = ProtoAdapter.INT32.decode(reader)
            15 -> validity_period = ProtoAdapter.INT32.decode(reader)
            16 -> allowed_lang = ProtoAdapter.INT32.decode(reader)
            17 -> expiration_date = ProtoAdapter.STRING.decode(reader)
            18 -> is_smb = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Returns the bytes of every tag routed to readUnknownField during this message, in the
        // order they were read; they become the new instance's unknownFields.
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        // Builds the result only after the end of the message is reached, so a message that stops
        // partway never yields a half-filled instance from this method.
        return LicenseInfo(
          avg_version = avg_version,
          license_number_encoding_id = license_number_encoding_id,
          license_type_id = license_type_id,
          predefined_product_type_id = predefined_product_type_id,
          expiration_type_id = expiration_type_id,
          license_end_type_id = license_end_type_id,
          days_to_death_id = days_to_death_id,
          crc1 = crc1,
          crc1_validity = crc1_validity,
          crc2_validity = crc2_validity,
          not_activated = not_activated,
          oem_code = oem_code,
          text1 = text1,
          trial_period = trial_period,
          validity_period = validity_period,
          allowed_lang = allowed_lang,
          expiration_date = expiration_date,
          is_smb = is_smb,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped and every known field kept, because none of
      // the eighteen fields carries a redaction marker; an unrecognised tag could hold anything,
      // so it is the part removed.
      override fun redact(`value`: LicenseInfo): LicenseInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization version identifier for this class, held constant at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
