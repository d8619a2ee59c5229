/*
 * Defines the Customer protobuf message, which has three optional string fields (account_uuid,
 * sfdc_customer_id and uss_email_hash), and its Wire adapter. Decoding goes through
 * ADAPTER.decode, which fills local variables tag by tag and builds one immutable instance.
 * Encoding calls encodedSize and encode, and the two must agree byte for byte. Tags the class does
 * not know are gathered into unknownFields during decode and written back after the known fields
 * during encode, so a decode-then-encode round trip keeps them. Builder, newBuilder and copy give
 * modified instances while the original stays unchanged.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All three fields are nullable, and null means the tag was absent from the input. An empty string
 * is a present value and is encoded. The constructor does not check the contents of any string.
 */
class Customer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val account_uuid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sfdc_customer_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uss_email_hash: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Customer, Customer.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder takes every field, including the unknown bytes, so build() on it without edits
   * returns an equal Customer.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.account_uuid = account_uuid
    builder.sfdc_customer_id = sfdc_customer_id
    builder.uss_email_hash = uss_email_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    account_uuid: String? = this.account_uuid,
    sfdc_customer_id: String? = this.sfdc_customer_id,
    uss_email_hash: String? = this.uss_email_hash,
    unknownFields: ByteString = this.unknownFields
  ): Customer = Customer(account_uuid, sfdc_customer_id, uss_email_hash, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Customer) return false
    // Unknown fields are compared first. Messages whose known values match but whose extra tags
    // differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (account_uuid != other.account_uuid) return false
    if (sfdc_customer_id != other.sfdc_customer_id) return false
    if (uss_email_hash != other.uss_email_hash) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The cached value lives in the base class, and 0 marks it as not yet computed. Each field is
    // folded in with a multiplier of 37, and a null field adds 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (account_uuid?.hashCode() ?: 0)
      result = result * 37 + (sfdc_customer_id?.hashCode() ?: 0)
      result = result * 37 + (uss_email_hash?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Absent fields are left out of the output. If only account_uuid is "a1" the result is
   * Customer{account_uuid=a1}, and with no fields set it is Customer{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (account_uuid != null) result += """account_uuid=${sanitize(account_uuid)}"""
    if (sfdc_customer_id != null) result += """sfdc_customer_id=${sanitize(sfdc_customer_id)}"""
    if (uss_email_hash != null) result += """uss_email_hash=${sanitize(uss_email_hash)}"""
    return result.joinToString(prefix = "Customer{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Customer, Builder>() {
    @JvmField
    var account_uuid: String? = null

    @JvmField
    var sfdc_customer_id: String? = null

    @JvmField
    var uss_email_hash: String? = null

    override fun build(): Customer = Customer(
      account_uuid = account_uuid,
      sfdc_customer_id = sfdc_customer_id,
      uss_email_hash = uss_email_hash,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Customer> = object : ProtoAdapter<Customer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Customer::class, 
      "type.googleapis.com/com.avast.hera.Customer", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null string adds 0. A set string costs 1 key byte, then a varint length, then its UTF-8
      // bytes. For example, "abc" on tag 1 is 1 + 1 + 3 = 5 bytes, and an empty string is 2 bytes.
      override fun encodedSize(value: Customer): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.account_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sfdc_customer_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uss_email_hash)
        return size
      }

      // Fields go out in tag order 1, 2, 3, and unknown bytes are appended at the end. Any new
      // field must be added here and in encodedSize in the same way.
      override fun encode(writer: ProtoWriter, value: Customer) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sfdc_customer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uss_email_hash)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Customer {
        var account_uuid: String? = null
        var sfdc_customer_id: String? = null
        var uss_email_hash: String? = null
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // collected. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> account_uuid = ProtoAdapter.STRING.decode(reader)
            2 -> sfdc_customer_id = ProtoAdapter.STRING.decode(reader)
            3 -> uss_email_hash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Customer(
          account_uuid = account_uuid,
          sfdc_customer_id = sfdc_customer_id,
          uss_email_hash = uss_email_hash,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. All three string fields, uss_email_hash included, stay
      // in the redacted copy.
      override fun redact(value: Customer): Customer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
