/*
 * Defines an immutable proto2 message that pairs an optional 64-bit timestamp with an optional
 * FileRepSingleRequest and FileRepSingleResponse, plus unknown fields kept from decoding. It works
 * like the other Wire messages here: copy or newBuilder and then build make new values, and the
 * companion ADAPTER sizes, encodes, decodes and redacts it. equals and hashCode include unknown
 * fields, and toString omits null fields.
 */
package com.avast.analytics.payload.filerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All three fields are optional, so either side of the request/response pair may be absent. The
 * timestamp is a signed INT64, and its unit is not fixed by this code.
 */
class TreeMedusaRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val timestamp: Long? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "com.avast.analytics.payload.filerep.FileRepSingleRequest#ADAPTER"
  )
  @JvmField
  val request: FileRepSingleRequest? = null,
  @field:WireField(
    tag = 3,
    adapter =
        "com.avast.analytics.payload.filerep.FileRepSingleResponse#ADAPTER"
  )
  @JvmField
  val response: FileRepSingleResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TreeMedusaRequest, TreeMedusaRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown fields into a fresh Builder. Changing the Builder never
   * affects this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timestamp = timestamp
    builder.request = request
    builder.response = response
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep the current values, so copy(timestamp = t) changes only the timestamp.
   */
  fun copy(
    timestamp: Long? = this.timestamp,
    request: FileRepSingleRequest? = this.request,
    response: FileRepSingleResponse? = this.response,
    unknownFields: ByteString = this.unknownFields
  ): TreeMedusaRequest = TreeMedusaRequest(timestamp, request, response, unknownFields)

  /**
   * Unknown fields are compared first, so messages with the same known fields but different extra
   * bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TreeMedusaRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (request != other.request) return false
    if (response != other.response) return false
    return true
  }

  /**
   * The value is cached in the base class's hashCode slot, with 0 meaning "not computed". Fields
   * are folded in as result * 37 + field hash, with null adding 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    return result.joinToString(prefix = "TreeMedusaRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builder is a mutable mirror of the message with no validation.
   */
  class Builder : Message.Builder<TreeMedusaRequest, Builder>() {
    @JvmField
    var timestamp: Long? = null

    @JvmField
    var request: FileRepSingleRequest? = null

    @JvmField
    var response: FileRepSingleResponse? = null

    override fun build(): TreeMedusaRequest = TreeMedusaRequest(
      timestamp,
      request,
      response,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TreeMedusaRequest> = object :
        ProtoAdapter<TreeMedusaRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TreeMedusaRequest::class, 
      "type.googleapis.com/com.avast.analytics.payload.filerep.TreeMedusaRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum includes the unknown-field bytes. A negative timestamp costs 11 bytes, because
      // INT64 writes negatives as a 10-byte varint after the 1-byte key.
      override fun encodedSize(value: TreeMedusaRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        size += FileRepSingleRequest.ADAPTER.encodedSizeWithTag(2, value.request)
        size += FileRepSingleResponse.ADAPTER.encodedSizeWithTag(3, value.response)
        return size
      }

      // The write order here must yield exactly the byte count that encodedSize reports.
      override fun encode(writer: ProtoWriter, value: TreeMedusaRequest) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        FileRepSingleRequest.ADAPTER.encodeWithTag(writer, 2, value.request)
        FileRepSingleResponse.ADAPTER.encodeWithTag(writer, 3, value.response)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag overwrites the earlier value, with the last one winning. Tags other than 1
      // to 3 are kept as unknown fields.
      override fun decode(reader: ProtoReader): TreeMedusaRequest {
        var timestamp: Long? = null
        var request: FileRepSingleRequest? = null
        var response: FileRepSingleResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            2 -> request = FileRepSingleRequest.ADAPTER.decode(reader)
            3 -> response = FileRepSingleResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TreeMedusaRequest(
          timestamp = timestamp,
          request = request,
          response = response,
          unknownFields = unknownFields
        )
      }

      // The timestamp is left unchanged, both nested messages go through their own redact, and
      // unknown fields are cleared.
      override fun redact(value: TreeMedusaRequest): TreeMedusaRequest = value.copy(
        request = value.request?.let(FileRepSingleRequest.ADAPTER::redact),
        response = value.response?.let(FileRepSingleResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is Java-serializable, and this fixes the serial version.
     */
    private const val serialVersionUID: Long = 0L
  }
}
