/*
 * Groups a topic string with an ordered list of Payload messages into one proto2 message under
 * tags 1 and 2. Encoding writes the topic, then each Payload as its own length-delimited tag-2
 * record via Payload.ADAPTER, then the unknown bytes. Decoding appends every tag-2 record to a
 * list in arrival order. The list passed to the constructor goes through immutableCopyOf, and that
 * stored list is what equals, hashCode, toString, the Builder and copy use.
 */
package com.avast.analytics.payload.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PayloadBatch(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val topic: String? = null,
  payload: List<Payload> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PayloadBatch, PayloadBatch.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the class body rather than the constructor so that the incoming list can be passed
   * through immutableCopyOf first; the REPEATED label lets it hold any number of entries.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.proto.Payload#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val payload: List<Payload> = immutableCopyOf("payload", payload)

  /**
   * The Builder receives the stored list itself; build() passes whatever list the builder then
   * holds back through immutableCopyOf.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.topic = topic
    builder.payload = payload
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PayloadBatch) return false
    if (unknownFields != other.unknownFields) return false
    if (topic != other.topic) return false
    if (payload != other.payload) return false
    return true
  }

  /**
   * The list hash depends on element order, so the same payloads in another order hash and compare
   * differently.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (topic?.hashCode() ?: 0)
      result = result * 37 + payload.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty payload list is left out, just as a null topic is.
   */
  override fun toString(): String {
    val result = ArrayList<String>()
    if (topic != null) result += "topic=" + sanitize(topic)
    if (payload.isNotEmpty()) result += "payload=" + payload
    return result.joinToString(prefix = "PayloadBatch{", separator = ", ", postfix = "}")
  }

  fun copy(
    topic: String? = this.topic,
    payload: List<Payload> = this.payload,
    unknownFields: ByteString = this.unknownFields
  ): PayloadBatch = PayloadBatch(topic, payload, unknownFields)

  class Builder : Message.Builder<PayloadBatch, Builder>() {
    @JvmField
    var topic: String? = null

    @JvmField
    var payload: List<Payload> = emptyList()

    override fun build(): PayloadBatch = PayloadBatch(
        topic = topic,
        payload = payload,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PayloadBatch> = object : ProtoAdapter<PayloadBatch>(
        FieldEncoding.LENGTH_DELIMITED, 
        PayloadBatch::class, 
        "type.googleapis.com/com.avast.analytics.payload.proto.PayloadBatch", 
        Syntax.PROTO_2, 
        null
    ) {
      // asRepeated sizes each element as its own tag-2 entry; an empty list adds 0.
      override fun encodedSize(`value`: PayloadBatch): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.topic)
        size += Payload.ADAPTER.asRepeated().encodedSizeWithTag(2, value.payload)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PayloadBatch) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.topic)
        // For example, two payloads produce two separate tag-2 records in list order, and decode
        // rebuilds a two-element list in the same order.
        Payload.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.payload)
        writer.writeBytes(value.unknownFields)
      }

      // For topic the last occurrence wins, while every payload occurrence is kept, even when
      // interleaved with other tags.
      override fun decode(reader: ProtoReader): PayloadBatch {
        var topic: String? = null
        val payload = mutableListOf<Payload>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> topic = ProtoAdapter.STRING.decode(reader)
            2 -> payload.add(Payload.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PayloadBatch(
          topic = topic,
          payload = payload,
          unknownFields = unknownFields
        )
      }

      // Each element goes through Payload.ADAPTER.redact, which strips its unknown fields, and the
      // batch's own unknown bytes are dropped too; topic is kept.
      override fun redact(`value`: PayloadBatch): PayloadBatch = value.copy(
        payload = value.payload.redactElements(Payload.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
