/*
 * Holds a two-field protobuf message, a source string and a url string, both optional. ADAPTER
 * encodes them as tags 1 and 2 followed by any unknown bytes, and decodes them back while keeping
 * unrecognised tags in unknownFields. The Builder, newBuilder and copy give mutable and copying
 * routes to new instances.
 */
package com.avast.analytics.proto.v4.events.product.url_enrichment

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

class ClientRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val source: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientRequest, ClientRequest.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.source = source
    builder.url = url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, so messages with identical source and url but different
   * unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (url != other.url) return false
    return true
  }

  /**
   * Cached after the first computation, with null fields contributing 0 to the 37-based
   * combination.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + url.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Omits null fields, so a message with only url set to x prints ClientRequest{url=x}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (source != null) result += """source=${sanitize(source)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "ClientRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    source: String? = this.source,
    url: String? = this.url,
    unknownFields: ByteString = this.unknownFields,
  ): ClientRequest = ClientRequest(source, url, unknownFields)

  public class Builder : Message.Builder<ClientRequest, Builder>() {
    @JvmField
    public var source: String? = null

    @JvmField
    public var url: String? = null

    // Builds from the current fields plus any unknown fields added through the builder.
    public override fun build(): ClientRequest = ClientRequest(source, url, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientRequest> = object :
        ProtoAdapter<ClientRequest>(FieldEncoding.LENGTH_DELIMITED, ClientRequest::class,
        "type.googleapis.com/ClientRequest", Syntax.PROTO_2, null) {
      // An empty message with no unknown bytes has size 0, since each null field adds nothing.
      public override fun encodedSize(value: ClientRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ClientRequest): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        // Unknown bytes are appended after the known fields, so a decoded message re-encodes with
        // them preserved.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ClientRequest {
        var source: String? = null
        var url: String? = null
        // Repeated tags overwrite earlier values, so the last occurrence wins, and other tags are
        // kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> source = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientRequest(
          source = source,
          url = url,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes, leaving source and url as they are.
      public override fun redact(value: ClientRequest): ClientRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
