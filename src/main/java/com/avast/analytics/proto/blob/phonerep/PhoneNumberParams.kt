/*
 * Holds one phone number's parameters, namely a 64-bit number, a 32-bit country code and the
 * number as a string, each optional, and serializes them as protobuf fields 1, 2 and 3.
 * ADAPTER.decode reads tags in any order, assigning each known one and keeping the rest as unknown
 * bytes. encode writes the three fields in tag order, followed by those bytes. The Builder, copy
 * and newBuilder carry all three values plus the unknown bytes between immutable instances, and
 * equals and hashCode cover the same set.
 */
package com.avast.analytics.proto.blob.phonerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PhoneNumberParams(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val number: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val country_code: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val raw_number: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PhoneNumberParams, PhoneNumberParams.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.number = number
    builder.countryCode = country_code
    builder.rawNumber = raw_number
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    number: Long? = this.number,
    country_code: Int? = this.country_code,
    raw_number: String? = this.raw_number,
    unknownFields: ByteString = this.unknownFields
  ): PhoneNumberParams = PhoneNumberParams(number, country_code, raw_number, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PhoneNumberParams) return false
    // Unknown bytes take part in equality, so decoded messages that differ only in unrecognized
    // tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (number != other.number) return false
    if (country_code != other.country_code) return false
    if (raw_number != other.raw_number) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field and recomputes it while that field is zero;
    // each step folds in one field as result * 37 plus that field's hash, with 0 for null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (number?.hashCode() ?: 0)
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (raw_number?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (number != null) result += """number=$number"""
    if (country_code != null) result += """country_code=$country_code"""
    // raw_number is the only field passed through Wire's sanitize before it goes into the text;
    // null fields are omitted, so a number of 5 alone prints PhoneNumberParams{number=5}.
    if (raw_number != null) result += """raw_number=${sanitize(raw_number)}"""
    return result.joinToString(prefix = "PhoneNumberParams{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<PhoneNumberParams, Builder>() {
    @JvmField
    public var number: Long? = null

    @JvmField
    public var countryCode: Int? = null

    @JvmField
    public var rawNumber: String? = null

    public override fun build(): PhoneNumberParams = PhoneNumberParams(
      number = number,
      country_code = countryCode,
      raw_number = rawNumber,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PhoneNumberParams> = object :
        ProtoAdapter<PhoneNumberParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      PhoneNumberParams::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.phonerep.PhoneNumberParams", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: PhoneNumberParams): Int {
        var size = value.unknownFields.size
        // Each present field costs its tag key plus its varint value: number 5 under tag 1 is one
        // key byte and one value byte, 2 in all, while a negative INT32 country_code takes ten
        // value bytes because protobuf sign-extends it.
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.number)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.raw_number)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PhoneNumberParams) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.number)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.raw_number)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PhoneNumberParams {
        var number: Long? = null
        var country_code: Int? = null
        var raw_number: String? = null
        // forEachTag returns the bytes of every tag that the loop passes to readUnknownField; a
        // known tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> number = ProtoAdapter.INT64.decode(reader)
            2 -> country_code = ProtoAdapter.INT32.decode(reader)
            3 -> raw_number = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PhoneNumberParams(
          number = number,
          country_code = country_code,
          raw_number = raw_number,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; number, country_code and raw_number are returned
      // unchanged.
      public override fun redact(`value`: PhoneNumberParams): PhoneNumberParams = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
