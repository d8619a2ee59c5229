/*
 * Wraps an ordered list of MessagingElement records as a proto2 message with a single repeated
 * field, tag 1. The constructor freezes the list, so neither the caller's list nor a builder's
 * list can later change a built instance. The companion ADAPTER writes each element as its own
 * tag-1 entry and, on reading, appends every tag-1 entry to a list in arrival order. Unrecognised
 * tags survive decoding as raw bytes and are written back after the elements.
 */
package com.avast.analytics.proto.blob.campaigntracking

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

class Messaging(
  messaging: List<MessagingElement> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Messaging, Messaging.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared REPEATED, so the list is neither nullable nor absent; an empty list stands for no
   * elements.
   */
  @field:WireField(
    tag = 1,
    adapter =
        "com.avast.analytics.proto.blob.campaigntracking.MessagingElement#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf makes a read-only copy, so later changes to the list passed to the constructor
   * or builder do not show through; "messaging" is the name it is given.
   */
  @JvmField
  val messaging: List<MessagingElement> = immutableCopyOf("messaging", messaging)

  /**
   * The builder receives the already frozen list, and building copies it again, so editing the
   * builder's list leaves this instance untouched.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.messaging = messaging
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(messaging: List<MessagingElement> = this.messaging,
      unknownFields: ByteString = this.unknownFields): Messaging = Messaging(messaging,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Messaging) return false
    if (unknownFields != other.unknownFields) return false
    if (messaging != other.messaging) return false
    return true
  }

  /**
   * Cached in the inherited hashCode slot like the other messages; the list's hash covers every
   * element in order, so reordering changes it.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + messaging.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list prints as Messaging{} with no field shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (messaging.isNotEmpty()) result += """messaging=$messaging"""
    return result.joinToString(prefix = "Messaging{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Messaging, Builder>() {
    @JvmField
    public var messaging: List<MessagingElement> = emptyList()

    public override fun build(): Messaging = Messaging(
        messaging = messaging,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Messaging> =
        object : ProtoAdapter<Messaging>(
      FieldEncoding.LENGTH_DELIMITED, 
      Messaging::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.campaigntracking.Messaging",
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sizes each element separately with its own tag, matching the
      // one-entry-per-element layout that encode writes.
      public override fun encodedSize(`value`: Messaging): Int {
        var size = value.unknownFields.size
        size += MessagingElement.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messaging)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Messaging) {
        MessagingElement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messaging)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 occurrence adds one element, so two tag-1 entries decode to a two-element list
      // in wire order. The mutable list is frozen again when the constructor copies it.
      public override fun decode(reader: ProtoReader): Messaging {
        val messaging = mutableListOf<MessagingElement>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> messaging.add(MessagingElement.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Messaging(
          messaging = messaging,
          unknownFields = unknownFields
        )
      }

      // Every element is redacted through MessagingElement.ADAPTER, the list order is kept and the
      // unknown bytes are cleared.
      public override fun redact(`value`: Messaging): Messaging = value.copy(
        messaging = value.messaging.redactElements(MessagingElement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private val serialVersionUID: Long = 0L
  }
}
