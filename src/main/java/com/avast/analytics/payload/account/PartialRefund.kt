/*
 * Defines an immutable protobuf message that carries one optional 32-bit integer,
 * discount_percent, at field tag 1, along with any unrecognised bytes from the wire. The companion
 * ADAPTER is the only path between the object and bytes. Decoding builds an instance from a
 * ProtoReader, and encoding writes the known field followed by the retained unknown bytes. The
 * Builder and copy are the ways to derive a changed instance, since every field is a val.
 */
package com.avast.analytics.payload.account

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * discount_percent is null when tag 1 was absent on the wire. Callers must tell that case apart
 * from an explicit 0.
 */
public class PartialRefund(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val discount_percent: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartialRefund, PartialRefund.Builder>(ADAPTER, unknownFields) {
  /**
   * HIDDEN keeps newBuilder out of Kotlin callers, who are expected to use copy instead, while
   * Java callers can still reach it.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.discount_percent = discount_percent
    // Carrying the unknown fields into the builder lets a rebuilt message re-emit bytes this class
    // does not understand.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(discount_percent: Int? = this.discount_percent, unknownFields: ByteString =
      this.unknownFields): PartialRefund = PartialRefund(discount_percent, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartialRefund) return false
    // Unknown fields take part in equality, so two messages with the same discount_percent but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (discount_percent != other.discount_percent) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message once computed
    var result = super.hashCode
    // Zero serves as the "not yet computed" marker. If a message's real hash happens to be 0, it
    // is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, with unknown-field hash h and discount_percent = 10 the result is h*37 + 10.
      // A null discount_percent contributes 0.
      result = result * 37 + (discount_percent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so an empty message prints as "PartialRefund{}" and
    // discount_percent = 15 prints as "PartialRefund{discount_percent=15}".
    if (discount_percent != null) result += """discount_percent=$discount_percent"""
    return result.joinToString(prefix = "PartialRefund{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<PartialRefund, Builder>() {
    @JvmField
    public var discount_percent: Int? = null

    public override fun build(): PartialRefund = PartialRefund(
      discount_percent = discount_percent,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartialRefund> = object : ProtoAdapter<PartialRefund>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartialRefund::class, 
      "type.googleapis.com/com.avast.analytics.payload.account.PartialRefund", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: PartialRefund): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag yields 0 for a null value. For 10 it adds 2 bytes (one tag byte, one
        // varint byte). A negative int32 takes a 10-byte varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.discount_percent)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartialRefund) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.discount_percent)
        // The unknown bytes are written after the known field, and encodedSize counts both, so the
        // two methods must stay in step.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PartialRefund {
        var discount_percent: Int? = null
        // forEachTag collects every tag not handled below into the returned ByteString. If tag 1
        // repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> discount_percent = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartialRefund(
          discount_percent = discount_percent,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are stripped. discount_percent survives redaction because it is
      // not marked as redacted.
      public override fun redact(`value`: PartialRefund): PartialRefund = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization identity of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
