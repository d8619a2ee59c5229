/*
 * Wraps a repeated list of ExtendedAttribute messages as an immutable proto2 message with a
 * matching Builder and codec. The constructor snapshots the list, and decode collects each tag-1
 * entry in arrival order. encode writes the list back followed by any unknown bytes, so both order
 * and unrecognised fields survive a round trip.
 */
package com.avast.analytics.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Payment(
  extended_attributes: List<ExtendedAttribute> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Payment, Payment.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.alpha.ExtendedAttribute#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stores an immutable copy, so later changes to the list that was passed in, such as the
   * decoder's mutable list or one held in a Builder, do not reach this message.
   */
  @JvmField
  val extended_attributes: List<ExtendedAttribute> = immutableCopyOf("extended_attributes",
      extended_attributes)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder receives the same immutable list; to change the entries, assign a new list to
    // it.
    builder.extended_attributes = extended_attributes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Payment) return false
    if (unknownFields != other.unknownFields) return false
    if (extended_attributes != other.extended_attributes) return false
    return true
  }

  /**
   * List hashing depends on order, so the same attributes in a different order give a different
   * hash, which matches the order-sensitive equals.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + extended_attributes.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so Payment() prints as Payment{}.
    if (extended_attributes.isNotEmpty()) result += """extended_attributes=$extended_attributes"""
    return result.joinToString(prefix = "Payment{", separator = ", ", postfix = "}")
  }

  public fun copy(extended_attributes: List<ExtendedAttribute> = this.extended_attributes,
      unknownFields: ByteString = this.unknownFields): Payment = Payment(extended_attributes,
      unknownFields)

  public class Builder : Message.Builder<Payment, Builder>() {
    @JvmField
    public var extended_attributes: List<ExtendedAttribute> = emptyList()

    override fun build(): Payment = Payment(
      extended_attributes = extended_attributes,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Payment> = object : ProtoAdapter<Payment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Payment::class, 
      "type.googleapis.com/com.avast.analytics.alpha.Payment", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: Payment): Int = 
        value.unknownFields.size + ExtendedAttribute.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.extended_attributes)

      public override
          // Writes each element as its own tag-1 record, and an empty list writes nothing; the
          // unknown bytes follow, and also only sequences that second write after the first.
          fun encode(writer: ProtoWriter, value: Payment): Unit = ExtendedAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.extended_attributes)
          .also { writer.writeBytes(value.unknownFields) }

      public override fun decode(reader: ProtoReader): Payment {
        val extended_attributes = mutableListOf<ExtendedAttribute>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one element, so three entries in the input yield a
            // three-element list in the same order.
            1 -> extended_attributes.add(ExtendedAttribute.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Payment(
          extended_attributes = extended_attributes,
          unknownFields = unknownFields
        )
      }

      // Applies ExtendedAttribute's own redaction to every element, in addition to dropping this
      // message's unknown bytes.
      public override fun redact(value: Payment): Payment = value.copy(
        extended_attributes = value.extended_attributes.redactElements(ExtendedAttribute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
