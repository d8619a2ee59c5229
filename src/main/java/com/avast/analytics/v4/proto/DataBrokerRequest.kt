/*
 * Holds a proto2 message with three optional string fields and converts it to and from protobuf
 * bytes through the companion ADAPTER. Decoding fills the fields by tag and keeps any other tags
 * as raw unknownFields bytes. Encoding writes those bytes back after the known fields, so they
 * survive a round trip. The Builder and copy are two ways to make a new instance; neither one
 * changes an existing instance.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class DataBrokerRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val job_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val broker_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val status: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataBrokerRequest, DataBrokerRequest.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, who use copy instead; Java callers can still use it to get a
   * Builder preloaded with every field, unknown bytes included.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.job_id = job_id
    builder.broker_id = broker_id
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    job_id: String? = this.job_id,
    broker_id: String? = this.broker_id,
    status: String? = this.status,
    unknownFields: ByteString = this.unknownFields,
  ): DataBrokerRequest = DataBrokerRequest(job_id, broker_id, status, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataBrokerRequest) return false
    // Unknown bytes count toward equality, so two requests with the same three strings but
    // different unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (job_id != other.job_id) return false
    if (broker_id != other.broker_id) return false
    if (status != other.status) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed; a hash that
    // itself works out to 0 is simply recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (job_id?.hashCode() ?: 0)
      result = result * 37 + (broker_id?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out rather than printed, so a request with only status set to "ok"
    // prints as DataBrokerRequest{status=ok}; unknown fields never appear.
    if (job_id != null) result += """job_id=${sanitize(job_id)}"""
    if (broker_id != null) result += """broker_id=${sanitize(broker_id)}"""
    if (status != null) result += """status=${sanitize(status)}"""
    return result.joinToString(prefix = "DataBrokerRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DataBrokerRequest, Builder>() {
    @JvmField
    public var job_id: String? = null

    @JvmField
    public var broker_id: String? = null

    @JvmField
    public var status: String? = null

    public override fun build(): DataBrokerRequest =
        DataBrokerRequest(job_id, broker_id, status, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DataBrokerRequest> = object :
        ProtoAdapter<DataBrokerRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataBrokerRequest::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DataBrokerRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes: each tagged string plus the unknown bytes
      // copied as they are; a null field adds nothing because the adapter skips it.
      public override fun encodedSize(`value`: DataBrokerRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.job_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.broker_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DataBrokerRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.job_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.broker_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.status)
        // Unknown bytes go last, after tags 1 to 3, so a decoded message is written out again with
        // its unrecognised tags intact.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DataBrokerRequest {
        var job_id: String? = null
        var broker_id: String? = null
        var status: String? = null
        // forEachTag returns the bytes of every tag routed to readUnknownField; if a known tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> job_id = ProtoAdapter.STRING.decode(reader)
            2 -> broker_id = ProtoAdapter.STRING.decode(reader)
            3 -> status = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataBrokerRequest(
          job_id = job_id,
          broker_id = broker_id,
          status = status,
          unknownFields = unknownFields
        )
      }

      // None of the three strings is marked as sensitive, so redaction only drops the unknown
      // bytes and keeps job_id, broker_id and status.
      public override fun redact(`value`: DataBrokerRequest): DataBrokerRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
