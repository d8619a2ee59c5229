/*
 * Defines an immutable proto2 message that groups a ClientInfo, a URL string and an AditionalInfo
 * under tags 1 to 3, with a Wire adapter for sizing, writing, reading and redacting it. Decoding
 * and redaction hand the nested messages to their own ADAPTERs, so this type's wire behaviour
 * depends on theirs. copy() and Builder are the ways to derive changed instances, and both carry
 * unknownFields forward so that unrecognised bytes are written back on re-encode.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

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

class ClientEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
  )
  val client: ClientInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.AditionalInfo#ADAPTER"
  )
  val aditional_info: AditionalInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientEvent, ClientEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder field aditionalInfo maps to aditional_info. All three fields and the unknown bytes
   * are copied, so an unchanged build() gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client = client
    builder.url = url
    builder.aditionalInfo = aditional_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    client: ClientInfo? = this.client,
    url: String? = this.url,
    aditional_info: AditionalInfo? = this.aditional_info,
    unknownFields: ByteString = this.unknownFields
  ): ClientEvent = ClientEvent(client, url, aditional_info, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientEvent) return false
    // Retained unknown bytes count toward equality, and the nested messages are compared with
    // their own equals.
    if (unknownFields != other.unknownFields) return false
    if (client != other.client) return false
    if (url != other.url) return false
    if (aditional_info != other.aditional_info) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means "not yet computed". The fields are folded in order as result * 37 + their
    // hash, with null adding 0, and the result is stored on the instance.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (aditional_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client != null) result += """client=$client"""
    // Only the URL goes through sanitize(). Nested messages print through their own toString, and
    // null fields are left out.
    if (url != null) result += """url=${sanitize(url)}"""
    if (aditional_info != null) result += """aditional_info=$aditional_info"""
    return result.joinToString(prefix = "ClientEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ClientEvent, Builder>() {
    @JvmField
    var client: ClientInfo? = null

    @JvmField
    var url: String? = null

    @JvmField
    var aditionalInfo: AditionalInfo? = null

    override fun build(): ClientEvent = ClientEvent(
      client = client,
      url = url,
      aditional_info = aditionalInfo,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientEvent> = object : ProtoAdapter<ClientEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      ClientEvent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ClientEvent",
      Syntax.PROTO_2
    ) {
      // Must add exactly what encode() writes: the unknown bytes plus each tagged field, with
      // nested sizes taken from the nested adapters.
      override fun encodedSize(`value`: ClientEvent): Int {
        var size = value.unknownFields.size
        size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += AditionalInfo.ADAPTER.encodedSizeWithTag(3, value.aditional_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ClientEvent) {
        ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        AditionalInfo.ADAPTER.encodeWithTag(writer, 3, value.aditional_info)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClientEvent {
        var client: ClientInfo? = null
        var url: String? = null
        var aditional_info: AditionalInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested message is decoded in full by its own adapter. A repeated tag replaces
            // the earlier value.
            1 -> client = ClientInfo.ADAPTER.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> aditional_info = AditionalInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientEvent(
          client = client,
          url = url,
          aditional_info = aditional_info,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both nested messages through their adapters, keeps url unchanged
      // and drops the unknown bytes at this level.
      override fun redact(`value`: ClientEvent): ClientEvent = value.copy(
        client = value.client?.let(ClientInfo.ADAPTER::redact),
        aditional_info = value.aditional_info?.let(AditionalInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

  }
}
