/*
 * Holds the request and response headers of one HTTP exchange as two ordered lists of KeyValue
 * pairs, and converts them to and from protobuf (proto2) bytes through the ADAPTER in the
 * companion. Decoding appends each tag-1 or tag-2 entry to the matching list and keeps any other
 * tag as raw unknown-field bytes. Encoding writes both lists and then those bytes. Instances are
 * never changed: edits go through copy, or through newBuilder followed by build.
 */
package com.avast.analytics.proto.blob.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

public class HttpMetadata(
  request_headers: List<KeyValue> = emptyList(),
  response_headers: List<KeyValue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HttpMetadata, HttpMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field: each header is written as its own tag-1 entry, in list order, rather than as
   * one packed block.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.redirkill.KeyValue#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val request_headers: List<KeyValue> = immutableCopyOf("request_headers", request_headers)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.redirkill.KeyValue#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val response_headers: List<KeyValue> = immutableCopyOf("response_headers", response_headers)

  /**
   * Carries over the unknown-field bytes as well, so a message rebuilt from this builder still
   * writes out tags this class does not recognise.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_headers = request_headers
    builder.response_headers = response_headers
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    request_headers: List<KeyValue> = this.request_headers,
    response_headers: List<KeyValue> = this.response_headers,
    unknownFields: ByteString = this.unknownFields,
  ): HttpMetadata = HttpMetadata(request_headers, response_headers, unknownFields)

  /**
   * Unknown bytes count toward equality, so equal header lists with different unrecognised tags
   * are not equal. List comparison is order-sensitive and element-wise via KeyValue.equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HttpMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (request_headers != other.request_headers) return false
    if (response_headers != other.response_headers) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * result that really is 0 is recomputed on each call. With two empty lists, each list
   * contributes 1, giving (u*37+1)*37+1, where u is the hash of the unknown fields.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + request_headers.hashCode()
      result = result * 37 + response_headers.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so a message with no headers prints as HttpMetadata{}. Unknown
   * fields are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_headers.isNotEmpty()) result += """request_headers=$request_headers"""
    if (response_headers.isNotEmpty()) result += """response_headers=$response_headers"""
    return result.joinToString(prefix = "HttpMetadata{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<HttpMetadata, Builder>() {
    @JvmField
    public var request_headers: List<KeyValue> = emptyList()

    @JvmField
    public var response_headers: List<KeyValue> = emptyList()

    public override fun build(): HttpMetadata = HttpMetadata(
      request_headers = request_headers,
      response_headers = response_headers,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HttpMetadata> = object : ProtoAdapter<HttpMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      HttpMetadata::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.HttpMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal exactly what encode writes, because this size becomes the length prefix
      // when the message is nested.
      public override fun encodedSize(value: HttpMetadata): Int {
        var size = value.unknownFields.size
        size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.request_headers)
        size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.response_headers)
        return size
      }

      // All request headers come before all response headers, and the unknown bytes go last.
      // Unrecognised tags are therefore re-emitted after the known fields, whatever their original
      // position.
      public override fun encode(writer: ProtoWriter, value: HttpMetadata) {
        KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.request_headers)
        KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.response_headers)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): HttpMetadata {
        val request_headers = mutableListOf<KeyValue>()
        val response_headers = mutableListOf<KeyValue>()
        // forEachTag runs to the end of this message and returns the bytes collected by
        // readUnknownField. Three tag-1 entries yield a three-element request_headers list in wire
        // order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_headers.add(KeyValue.ADAPTER.decode(reader))
            2 -> response_headers.add(KeyValue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HttpMetadata(
          request_headers = request_headers,
          response_headers = response_headers,
          unknownFields = unknownFields
        )
      }

      // Each header goes through KeyValue.ADAPTER.redact, and unknown bytes are dropped because
      // their content cannot be inspected.
      public override fun redact(value: HttpMetadata): HttpMetadata = value.copy(
        request_headers = value.request_headers.redactElements(KeyValue.ADAPTER),
        response_headers = value.response_headers.redactElements(KeyValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
