/*
 * Customer details shown on a purchase screen: free customer info and the chosen product option.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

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

class Customer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val customer_info: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_option: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Customer, Customer.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.customer_info = customer_info
    builder.product_option = product_option
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Customer) return false
    if (unknownFields != other.unknownFields) return false
    if (customer_info != other.customer_info) return false
    if (product_option != other.product_option) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (customer_info?.hashCode() ?: 0)
      result = result * 37 + (product_option?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (customer_info != null) result += """customer_info=${sanitize(customer_info)}"""
    if (product_option != null) result += """product_option=${sanitize(product_option)}"""
    return result.joinToString(prefix = "Customer{", separator = ", ", postfix = "}")
  }

  fun copy(
    customer_info: String? = this.customer_info,
    product_option: String? = this.product_option,
    unknownFields: ByteString = this.unknownFields
  ): Customer = Customer(customer_info, product_option, unknownFields)

  class Builder : Message.Builder<Customer, Builder>() {
    @JvmField
    var customer_info: String? = null

    @JvmField
    var product_option: String? = null

    fun customer_info(customer_info: String?): Builder {
      this.customer_info = customer_info
      return this
    }

    fun product_option(product_option: String?): Builder {
      this.product_option = product_option
      return this
    }

    override fun build(): Customer = Customer(
      customer_info = customer_info,
      product_option = product_option,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Customer> = object : ProtoAdapter<Customer>(
      FieldEncoding.LENGTH_DELIMITED,
      Customer::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.Customer",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Customer): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.customer_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_option)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Customer) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.customer_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_option)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Customer {
        var customer_info: String? = null
        var product_option: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> customer_info = ProtoAdapter.STRING.decode(reader)
            2 -> product_option = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Customer(
          customer_info = customer_info,
          product_option = product_option,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Customer): Customer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
