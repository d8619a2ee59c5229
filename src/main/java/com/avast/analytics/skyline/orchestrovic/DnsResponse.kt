/*
 * Models the answer to a DNS lookup as a proto2 message with the same opaque transaction id at tag
 * 1, the question reused as a DnsResolve.Query at tag 2, and a numeric result code at tag 3. The
 * companion ADAPTER reads and writes these fields and hands the nested question to Query's
 * adapter. It keeps unrecognized tags as unknown bytes, which encode writes back out. Builder,
 * newBuilder, copy and build carry the three fields plus the unknown bytes between the mutable and
 * immutable forms.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class DnsResponse(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val transaction_id: ByteString? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.skyline.orchestrovic.DnsResolve${'$'}Query#ADAPTER"
  )
  @JvmField
  val query: DnsResolve.Query? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val rcode: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsResponse, DnsResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transactionId = transaction_id
    builder.query = query
    builder.rcode = rcode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsResponse) return false
    // Unknown bytes count toward equality, as do all three fields compared by value.
    if (unknownFields != other.unknownFields) return false
    if (transaction_id != other.transaction_id) return false
    if (query != other.query) return false
    if (rcode != other.rcode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Computed on the first call and cached in the base class; the three fields are folded in tag
    // order with multiplier 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (transaction_id?.hashCode() ?: 0)
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + (rcode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transaction_id != null) result += """transaction_id=$transaction_id"""
    if (query != null) result += """query=$query"""
    // rcode is printed as its raw integer; absent fields are omitted.
    if (rcode != null) result += """rcode=$rcode"""
    return result.joinToString(prefix = "DnsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    transaction_id: ByteString? = this.transaction_id,
    query: DnsResolve.Query? = this.query,
    rcode: Int? = this.rcode,
    unknownFields: ByteString = this.unknownFields
  ): DnsResponse = DnsResponse(transaction_id, query, rcode, unknownFields)

  class Builder : Message.Builder<DnsResponse, Builder>() {
    @JvmField
    var transactionId: ByteString? = null

    @JvmField
    var query: DnsResolve.Query? = null

    @JvmField
    var rcode: Int? = null

    // Unknown fields added to the builder are gathered by buildUnknownFields into the new message.
    override fun build(): DnsResponse = DnsResponse(
        unknownFields = buildUnknownFields(),
        transaction_id = transactionId,
        query = query,
        rcode = rcode
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DnsResponse> = object : ProtoAdapter<DnsResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        DnsResponse::class, 
        "type.googleapis.com/DnsResponse", 
        Syntax.PROTO_2, 
        null
    ) {
      override fun encodedSize(value: DnsResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.transaction_id)
        size += DnsResolve.Query.ADAPTER.encodedSizeWithTag(2, value.query)
        // An rcode of 3 costs 2 bytes, a tag plus a one-byte varint; null costs nothing, matching
        // encode, which writes nothing for null.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rcode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DnsResponse) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.transaction_id)
        DnsResolve.Query.ADAPTER.encodeWithTag(writer, 2, value.query)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rcode)
        // Unknown bytes are appended last, after field 3.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DnsResponse {
        var transaction_id: ByteString? = null
        var query: DnsResolve.Query? = null
        var rcode: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transaction_id = ProtoAdapter.BYTES.decode(reader)
            2 -> query = DnsResolve.Query.ADAPTER.decode(reader)
            // Any int is accepted for rcode, so unrecognized codes are stored rather than
            // rejected.
            3 -> rcode = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields missing from the input stay null, since these optional fields carry no defaults.
        return DnsResponse(
            transaction_id = transaction_id,
            query = query,
            rcode = rcode,
            unknownFields = unknownFields
        )
      }

      // Strips unknown bytes here and inside the nested Query; transaction id and rcode pass
      // through unchanged.
      override fun redact(value: DnsResponse): DnsResponse = value.copy(
          query = value.query?.let(DnsResolve.Query.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
