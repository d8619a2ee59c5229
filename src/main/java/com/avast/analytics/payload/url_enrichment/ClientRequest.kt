/*
 * Wire message with two optional proto2 string fields, source at tag 1 and url at tag 2. It
 * follows the same shape as the other payload messages: an immutable class, a Builder, and a
 * companion ADAPTER that encodes and decodes it. Unknown tags read during decoding are kept as raw
 * bytes and re-emitted on encode, and newBuilder, copy and build carry them along.
 */
package com.avast.analytics.payload.url_enrichment

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ClientRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val source: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val url: String? = null,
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
   * copy(url = u) keeps source and the unknown bytes from this instance.
   */
  public fun copy(
    source: String? = this.source,
    url: String? = this.url,
    unknownFields: ByteString = this.unknownFields,
  ): ClientRequest = ClientRequest(source, url, unknownFields)

  /**
   * Unknown bytes take part in equality, so messages that differ only in unrecognised tags are
   * unequal.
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
   * The hash is cached after the first non-zero result. It combines as (unknownHash * 37 +
   * sourceHash) * 37 + urlHash, with null counting as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * With both fields null this yields ClientRequest{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (source != null) result += """source=${sanitize(source)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "ClientRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ClientRequest, Builder>() {
    @JvmField
    public var source: String? = null

    @JvmField
    public var url: String? = null

    public override fun build(): ClientRequest = ClientRequest(
      source = source,
      url = url,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientRequest> = object : ProtoAdapter<ClientRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientRequest::class, 
      "type.googleapis.com/com.avast.analytics.payload.url_enrichment.ClientRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // For example, source = "web" and url = null with no unknown bytes gives 1 tag byte + 1
      // length byte + 3 = 5, and the null url adds nothing.
      public override fun encodedSize(`value`: ClientRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ClientRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        writer.writeBytes(value.unknownFields)
      }

      // A missing field decodes as null, a repeated tag keeps its last value, and any other tag is
      // stored in unknownFields.
      public override fun decode(reader: ProtoReader): ClientRequest {
        var source: String? = null
        var url: String? = null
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

      // Neither field is marked for redaction, so both survive and only the unknown bytes are
      // cleared.
      public override fun redact(`value`: ClientRequest): ClientRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
