/*
 * Defines a proto2 message that pairs a FulfillmentType (tag 1) with a string value (tag 2), both
 * optional, and keeps unrecognized fields as raw bytes. Builder and copy build new immutable
 * instances through the constructor. The companion ADAPTER sizes, writes and reads the wire form,
 * and encodedSize and encode walk the fields in the same order. Decoding accepts enum numbers that
 * FulfillmentType does not know by storing them among the unknown fields, so they survive a decode
 * and re-encode.
 */
package com.avast.giveaway

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Fulfillment(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.giveaway.FulfillmentType#ADAPTER"
  )
  @JvmField
  val type: FulfillmentType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Fulfillment, Fulfillment.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Fulfillment) return false
    // Unrecognized bytes take part in equality, so a message carrying a preserved unknown enum
    // number differs from one without it.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached the same way: 0 marks an uncomputed hash, and a null field contributes 0
    // at its step.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    // The string passes through sanitize before it is printed, while type prints as its constant
    // name.
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "Fulfillment{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: FulfillmentType? = this.type,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): Fulfillment = Fulfillment(type, value, unknownFields)

  class Builder : Message.Builder<Fulfillment, Builder>() {
    @JvmField
    var type: FulfillmentType? = null

    @JvmField
    var value: String? = null

    override fun build(): com.avast.giveaway.Fulfillment = Fulfillment(
        type = type,
        value = value,
        unknownFields = buildUnknownFields()
      )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Fulfillment> = object : ProtoAdapter<Fulfillment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Fulfillment::class, 
      "type.googleapis.com/com.avast.giveaway.Fulfillment", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: com.avast.giveaway.Fulfillment): Int {
        var size = value.unknownFields.size
        // A null type or value contributes no bytes. This total must agree with what encode
        // writes.
        size += FulfillmentType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: com.avast.giveaway.Fulfillment) {
        FulfillmentType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): com.avast.giveaway.Fulfillment {
        var type: FulfillmentType? = null
        var value: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = FulfillmentType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A tag-1 number outside FulfillmentType, for example 5, leaves type null and is
              // kept as a varint unknown field under tag 1. Re-encoding the message therefore
              // still emits 5.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, the last string read wins.
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return com.avast.giveaway.Fulfillment(
          type = type,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknown fields, which also discards any preserved unknown enum
      // number; type and value are kept.
      override fun redact(value: com.avast.giveaway.Fulfillment): com.avast.giveaway.Fulfillment =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
