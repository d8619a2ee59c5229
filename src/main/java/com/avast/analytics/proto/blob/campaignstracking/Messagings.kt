/*
 * Holds a repeated list of MessagingElement messages as a proto2 Wire message that can be
 * serialized, parsed, compared, copied and redacted. ADAPTER decodes by appending each field-1
 * record to a list and keeping every other tag as raw unknown-field bytes. On encode it writes the
 * list back ahead of those bytes, so unrecognized data survives a round trip. The message itself
 * never changes: Builder and copy produce new instances, and hashCode caches its result in the
 * base class.
 */
package com.avast.analytics.proto.blob.campaignstracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class Messagings(
  messaging: List<MessagingElement> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Messagings, Messagings.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.MessagingElement#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val messaging: List<MessagingElement> = immutableCopyOf("messaging", messaging)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.messaging = messaging
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Messagings) return false
    if (unknownFields != other.unknownFields) return false
    if (messaging != other.messaging) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode holds 0 until first computed, so the hash is built once and reused; a
    // computed value of exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + messaging.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing, giving "Messagings{}".
    if (messaging.isNotEmpty()) result += """messaging=$messaging"""
    return result.joinToString(prefix = "Messagings{", separator = ", ", postfix = "}")
  }

  fun copy(
    messaging: List<MessagingElement> = this.messaging,
    unknownFields: ByteString = this.unknownFields
  ): Messagings = Messagings(messaging, unknownFields)

  class Builder : Message.Builder<Messagings, Builder>() {
    @JvmField
    var messaging: List<MessagingElement> = emptyList()

    override fun build(): Messagings = Messagings(
      messaging = messaging,
      unknownFields = buildUnknownFields()
    )

    fun messaging(messaging: List<MessagingElement>): Builder {
      // Throws when the list contains a null element; assigning the public field directly skips
      // this check.
      checkElementsNotNull(messaging)
      this.messaging = messaging
      return this
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Messagings> = object : ProtoAdapter<Messagings>(
      FieldEncoding.LENGTH_DELIMITED,
      Messagings::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.campaignstracking.Messagings",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Messagings): Int {
        var size = value.unknownFields.size
        size += MessagingElement.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messaging)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Messagings) {
        // Each element is written as its own tag-1 length-delimited record, then the raw unknown
        // bytes are appended.
        MessagingElement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messaging)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Messagings {
        val messaging = mutableListOf<MessagingElement>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every occurrence of tag 1 appends one element, so records keep their wire order and
            // repeats add rather than replace.
            1 -> messaging.add(MessagingElement.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Messagings(
          messaging = messaging,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by its own adapter, and unknown bytes are dropped from the
      // result.
      override fun redact(value: Messagings): Messagings = value.copy(
        messaging = value.messaging.redactElements(MessagingElement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
