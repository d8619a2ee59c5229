/*
 * Immutable proto2 message pairing an optional event string (tag 1) with an optional nested
 * WebActivation (tag 2), plus raw bytes for tags it does not recognise. Its companion ADAPTER
 * encodes both fields in tag order followed by the saved unknown bytes, and decodes by reading
 * tags into locals before constructing the message. copy and newBuilder/Builder.build both carry
 * the unknown bytes along, so an unchanged round trip gives an equal message. equals and hashCode
 * compare unknownFields as well as the two fields.
 */
package com.avast.analytics.v4.proto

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

public class WebActivationEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val event: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.WebActivation#ADAPTER",
  )
  public val activation: WebActivation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebActivationEvent, WebActivationEvent.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.activation = activation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    event: String? = this.event,
    activation: WebActivation? = this.activation,
    unknownFields: ByteString = this.unknownFields,
  ): WebActivationEvent = WebActivationEvent(event, activation, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebActivationEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (activation != other.activation) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, with 0 meaning "not computed". Null
   * fields contribute 0: for example, with both event and activation null the result is
   * unknownFields.hashCode() * 37 * 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (activation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are set appear. event goes through Wire's sanitize before being placed in
    // the text, while activation uses its own toString.
    if (event != null) result += """event=${sanitize(event)}"""
    if (activation != null) result += """activation=$activation"""
    return result.joinToString(prefix = "WebActivationEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<WebActivationEvent, Builder>() {
    @JvmField
    public var event: String? = null

    @JvmField
    public var activation: WebActivation? = null

    public override fun build(): WebActivationEvent = WebActivationEvent(
      event = event,
      activation = activation,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebActivationEvent> = object :
        ProtoAdapter<WebActivationEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebActivationEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebActivationEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: WebActivationEvent): Int {
        var size = value.unknownFields.size
        // Must stay in step with encode below: each null field adds 0 bytes here and is skipped on
        // write.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
        size += WebActivation.ADAPTER.encodedSizeWithTag(2, value.activation)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: WebActivationEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
        WebActivation.ADAPTER.encodeWithTag(writer, 2, value.activation)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebActivationEvent {
        var event: String? = null
        var activation: WebActivation? = null
        // A repeated tag 1 or tag 2 overwrites the earlier value, so the last occurrence wins. Any
        // other tag is kept as unknown bytes and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = ProtoAdapter.STRING.decode(reader)
            2 -> activation = WebActivation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebActivationEvent(
          event = event,
          activation = activation,
          unknownFields = unknownFields
        )
      }

      // Only activation is redacted, and only when it is non-null. event is copied through
      // unchanged, and unknown bytes are dropped.
      public override fun redact(value: WebActivationEvent): WebActivationEvent = value.copy(
        activation = value.activation?.let(WebActivation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
