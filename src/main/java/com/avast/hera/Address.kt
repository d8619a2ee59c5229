/*
 * A proto2 message of eight optional string fields at tags 1 to 8, serialized with the Wire
 * library. The companion ADAPTER measures, writes, reads and redacts instances. newBuilder,
 * Builder.build and copy all carry every field plus the retained unknownFields, so a decode, edit
 * and re-encode round trip keeps tags this class does not know. Decoding gathers unrecognized tags
 * into unknownFields, encode writes them back after the known fields, and equals and hashCode both
 * take them into account.
 */
package com.avast.hera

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
 * Every field is nullable and null means absent. A tag missing from the input stays null after
 * decode.
 */
class Address(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @kotlin.jvm.JvmField
  val county: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @kotlin.jvm.JvmField
  val state: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @kotlin.jvm.JvmField
  val country: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @kotlin.jvm.JvmField
  val city: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @kotlin.jvm.JvmField
  val postal_code: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @kotlin.jvm.JvmField
  val company_name: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @kotlin.jvm.JvmField
  val uss_email_hash: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @kotlin.jvm.JvmField
  val tax_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Address, Address.Builder>(ADAPTER, unknownFields) {
  /**
   * Assigns each field and the unknown-field bytes to a fresh Builder, so building it straight
   * away yields a message equal to this one. Later changes to the builder never alter this
   * instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.county = county
    builder.state = state
    builder.country = country
    builder.city = city
    builder.postal_code = postal_code
    builder.company_name = company_name
    builder.uss_email_hash = uss_email_hash
    builder.tax_id = tax_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so only the named arguments change. For example,
   * copy(city = null) drops the city but keeps the other seven fields and the unknown fields.
   */
  fun copy(
    county: String? = this.county,
    state: String? = this.state,
    country: String? = this.country,
    city: String? = this.city,
    postal_code: String? = this.postal_code,
    company_name: String? = this.company_name,
    uss_email_hash: String? = this.uss_email_hash,
    tax_id: String? = this.tax_id,
    unknownFields: ByteString = this.unknownFields
  ): Address = Address(county, state, country, city, postal_code, company_name, uss_email_hash,
      tax_id, unknownFields)

  /**
   * Unknown fields are compared first. Two addresses with identical strings but different unknown
   * bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Address) return false
    if (unknownFields != other.unknownFields) return false
    if (county != other.county) return false
    if (state != other.state) return false
    if (country != other.country) return false
    if (city != other.city) return false
    if (postal_code != other.postal_code) return false
    if (company_name != other.company_name) return false
    if (uss_email_hash != other.uss_email_hash) return false
    if (tax_id != other.tax_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose real hash is 0 is recomputed on every call. Each field is folded in with
   * multiplier 37 and null counts as 0. With all eight fields null, the result is
   * unknownFields.hashCode() times 37 to the eighth, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (county?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (postal_code?.hashCode() ?: 0)
      result = result * 37 + (company_name?.hashCode() ?: 0)
      result = result * 37 + (uss_email_hash?.hashCode() ?: 0)
      result = result * 37 + (tax_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in tag order, each passed through sanitize. An address with every
   * field null prints as Address{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (county != null) result += """county=${sanitize(county)}"""
    if (state != null) result += """state=${sanitize(state)}"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (city != null) result += """city=${sanitize(city)}"""
    if (postal_code != null) result += """postal_code=${sanitize(postal_code)}"""
    if (company_name != null) result += """company_name=${sanitize(company_name)}"""
    if (uss_email_hash != null) result += """uss_email_hash=${sanitize(uss_email_hash)}"""
    if (tax_id != null) result += """tax_id=${sanitize(tax_id)}"""
    return result.joinToString(prefix = "Address{", separator = ", ", postfix = "}")
  }

  /**
   * The mutable counterpart of Address. Callers set the public fields and then call build.
   */
  class Builder : Message.Builder<Address, Builder>() {
    @kotlin.jvm.JvmField
    var county: String? = null

    @kotlin.jvm.JvmField
    var state: String? = null

    @kotlin.jvm.JvmField
    var country: String? = null

    @kotlin.jvm.JvmField
    var city: String? = null

    @kotlin.jvm.JvmField
    var postal_code: String? = null

    @kotlin.jvm.JvmField
    var company_name: String? = null

    @kotlin.jvm.JvmField
    var uss_email_hash: String? = null

    @kotlin.jvm.JvmField
    var tax_id: String? = null

    /**
     * buildUnknownFields carries any bytes added through addUnknownFields, including those copied
     * in by newBuilder.
     */
    override fun build(): Address = Address(
      county,
      state,
      country,
      city,
      postal_code,
      company_name,
      uss_email_hash,
      tax_id,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0

    /**
     * Length-delimited encoding lets an Address be nested as a field of another message. The
     * string names its type URL for proto2.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Address> = object : ProtoAdapter<Address>(
      FieldEncoding.LENGTH_DELIMITED,
      Address::class,
      "type.googleapis.com/com.avast.hera.Address",
      Syntax.PROTO_2,
      null
    ) {
      // Has to equal the number of bytes encode writes: the raw unknown bytes plus each field's
      // tag and payload.
      override fun encodedSize(value: Address): Int =
          value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.county) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.state) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.country) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.city) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.postal_code) +
          ProtoAdapter.STRING.encodedSizeWithTag(6, value.company_name) +
          ProtoAdapter.STRING.encodedSizeWithTag(7, value.uss_email_hash) +
          ProtoAdapter.STRING.encodedSizeWithTag(8, value.tax_id)

      // Known fields go out in ascending tag order and the unknown bytes are appended last. A
      // re-encoded message can therefore place unknown tags after known ones even if the input
      // interleaved them.
      override fun encode(writer: ProtoWriter, value: Address) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.county)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.city)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.postal_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.company_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uss_email_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.tax_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Address {
        var county: String? = null
        var state: String? = null
        var country: String? = null
        var city: String? = null
        var postal_code: String? = null
        var company_name: String? = null
        var uss_email_hash: String? = null
        var tax_id: String? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. When a tag appears twice, the later value overwrites the earlier one;
        // for example, two city entries leave only the second.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> county = ProtoAdapter.STRING.decode(reader)
            2 -> state = ProtoAdapter.STRING.decode(reader)
            3 -> country = ProtoAdapter.STRING.decode(reader)
            4 -> city = ProtoAdapter.STRING.decode(reader)
            5 -> postal_code = ProtoAdapter.STRING.decode(reader)
            6 -> company_name = ProtoAdapter.STRING.decode(reader)
            7 -> uss_email_hash = ProtoAdapter.STRING.decode(reader)
            8 -> tax_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Address(
          county = county,
          state = state,
          country = country,
          city = city,
          postal_code = postal_code,
          company_name = company_name,
          uss_email_hash = uss_email_hash,
          tax_id = tax_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are stripped. All eight strings, including tax_id and
      // uss_email_hash, survive redaction unchanged.
      override fun redact(value: Address): Address = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
