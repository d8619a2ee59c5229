/*
 * Holds a batch of APK reputation requests as a proto2 message, along with an optional protocol
 * value and the latency of the previous request, and converts it to and from the protobuf wire
 * format. The companion ADAPTER does the encoding, size computation, decoding and redaction. The
 * constructor, copy, Builder.build and decode all end in the primary constructor, so the requests
 * list always passes through immutableCopyOf there. Tags the adapter does not recognize are kept
 * in unknownFields and written back after the known fields.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

public class ApkReputationRequestMulti(
  @field:WireField(
    tag = 1,
    adapter= "com.avast.filerep.apk.proto.Protocol#ADAPTER",
  )
  @JvmField
  public val protocol: Protocol? = null,
  requests: List<ApkReputationRequest> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter= "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val last_request_latency: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApkReputationRequestMulti, ApkReputationRequestMulti.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter= "com.avast.filerep.apk.proto.ApkReputationRequest#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val requests: List<ApkReputationRequest> = immutableCopyOf("requests", requests)

  /**
   * Seeds a Builder with the current field values and unknown fields, so calling build on an
   * unchanged builder yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.protocol = protocol
    builder.requests = requests
    builder.last_request_latency = last_request_latency
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkReputationRequestMulti) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (protocol != other.protocol) return false
    if (requests != other.requests) return false
    if (last_request_latency != other.last_request_latency) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // field folds in as result * 37 + h, with 0 for a null field. With unknownFields hash u,
    // protocol hash p, requests hash r and a null latency, the value is ((u*37+p)*37+r)*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (protocol?.hashCode() ?: 0)
      result = result * 37 + requests.hashCode()
      result = result * 37 + (last_request_latency?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only set fields are listed. With just protocol set the output is
    // ApkReputationRequestMulti{protocol=...}, and with nothing set it is
    // ApkReputationRequestMulti{}.
    val result = mutableListOf<String>()
    if (protocol != null) result += """protocol=$protocol"""
    if (requests.isNotEmpty()) result += """requests=$requests"""
    if (last_request_latency != null) result += """last_request_latency=$last_request_latency"""
    return result.joinToString(prefix = "ApkReputationRequestMulti{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    protocol: Protocol? = this.protocol,
    requests: List<ApkReputationRequest> = this.requests,
    last_request_latency: Long? = this.last_request_latency,
    unknownFields: ByteString = this.unknownFields,
  ): ApkReputationRequestMulti = ApkReputationRequestMulti(protocol, requests, last_request_latency,
      unknownFields)

  public class Builder :
      Message.Builder<ApkReputationRequestMulti, Builder>() {
    @JvmField
    public var protocol: Protocol? = null

    @JvmField
    public var requests: List<ApkReputationRequest> = emptyList()

    @JvmField
    public var last_request_latency: Long? = null

    public override fun build(): ApkReputationRequestMulti = ApkReputationRequestMulti(
      protocol = protocol,
      requests = requests,
      last_request_latency = last_request_latency,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApkReputationRequestMulti> = object : ProtoAdapter<ApkReputationRequestMulti>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApkReputationRequestMulti::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.ApkReputationRequestMulti", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ApkReputationRequestMulti): Int {
        // Must add up to exactly what encode writes. A null field or an empty list contributes
        // nothing, so an empty message with no unknown fields has size 0.
        var size = value.unknownFields.size
        size += Protocol.ADAPTER.encodedSizeWithTag(1, value.protocol)
        size += ApkReputationRequest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.requests)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.last_request_latency)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ApkReputationRequestMulti) {
        Protocol.ADAPTER.encodeWithTag(writer, 1, value.protocol)
        ApkReputationRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.requests)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.last_request_latency)
        // Unknown fields go out as one block after all known tags.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ApkReputationRequestMulti {
        var protocol: Protocol? = null
        val requests = mutableListOf<ApkReputationRequest>()
        var last_request_latency: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // A number that Protocol has no constant for is not dropped. It is recorded as a
              // varint unknown field under tag 1, so re-encoding writes it back.
              protocol = Protocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each occurrence of tag 2 appends one request, so the list keeps wire order. A
            // repeated tag 3 instead keeps only its last value.
            2 -> requests.add(ApkReputationRequest.ADAPTER.decode(reader))
            3 -> last_request_latency = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkReputationRequestMulti(
          protocol = protocol,
          requests = requests,
          last_request_latency = last_request_latency,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: ApkReputationRequestMulti): ApkReputationRequestMulti =
          value.copy(
        requests = value.requests.redactElements(ApkReputationRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
