/*
 * Defines an immutable proto2 message with five optional fields: one string, one enum of type
 * Protocol, and three unsigned 32-bit integers. It also keeps the bytes of any fields it does not
 * recognise. The companion ADAPTER turns wire bytes into an instance through decode, and writes an
 * instance back out through encodedSize and encode; the two must agree field for field. Builder
 * and newBuilder carry values, including the unrecognised bytes, between instances, so a
 * decode–modify–encode round trip keeps data it does not understand.
 */
package com.avast.analytics.proto.blob.hns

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

/**
 * Every field is nullable; null means the tag was absent, and the adapter then writes nothing for
 * it. The UINT32 fields are held in Int, so wire values above Int.MAX_VALUE read back as negative
 * numbers (4294967295 becomes -1).
 */
class ExecutedProcessor(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val proc_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val interface_ip_idx: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.hns.Protocol#ADAPTER",
  )
  @JvmField
  val service_protocol: Protocol? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val service_port: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val reports_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExecutedProcessor, ExecutedProcessor.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown bytes, so building straight back yields an instance equal
   * to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.proc_id = proc_id
    builder.interface_ip_idx = interface_ip_idx
    builder.service_protocol = service_protocol
    builder.service_port = service_port
    builder.reports_count = reports_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExecutedProcessor) return false
    // Unknown bytes take part in equality, so two instances with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (proc_id != other.proc_id) return false
    if (interface_ip_idx != other.interface_ip_idx) return false
    if (service_protocol != other.service_protocol) return false
    if (service_port != other.service_port) return false
    if (reports_count != other.reports_count) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and zero means not yet computed. A hash that
   * really works out to zero is therefore recomputed on every call, which still gives the same
   * value.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    // Each step multiplies by 37 and adds the field hash, with null counting as 0, in declaration
    // order.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (proc_id?.hashCode() ?: 0)
      result = result * 37 + (interface_ip_idx?.hashCode() ?: 0)
      result = result * 37 + (service_protocol?.hashCode() ?: 0)
      result = result * 37 + (service_port?.hashCode() ?: 0)
      result = result * 37 + (reports_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out. For example, service_port=80 and reports_count=3 give
   * "ExecutedProcessor{service_port=80, reports_count=3}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the string field goes through sanitize; the numeric and enum fields are printed as they
    // are.
    if (proc_id != null) result += """proc_id=${sanitize(proc_id)}"""
    if (interface_ip_idx != null) result += """interface_ip_idx=$interface_ip_idx"""
    if (service_protocol != null) result += """service_protocol=$service_protocol"""
    if (service_port != null) result += """service_port=$service_port"""
    if (reports_count != null) result += """reports_count=$reports_count"""
    return result.joinToString(prefix = "ExecutedProcessor{", separator = ", ", postfix = "}")
  }

  public fun copy(
    proc_id: String? = this.proc_id,
    interface_ip_idx: Int? = this.interface_ip_idx,
    service_protocol: Protocol? = this.service_protocol,
    service_port: Int? = this.service_port,
    reports_count: Int? = this.reports_count,
    unknownFields: ByteString = this.unknownFields
  ): ExecutedProcessor = ExecutedProcessor(proc_id, interface_ip_idx, service_protocol, service_port,
      reports_count, unknownFields)

  public class Builder : Message.Builder<ExecutedProcessor, Builder>() {
    @JvmField
    public var proc_id: String? = null

    @JvmField
    public var interface_ip_idx: Int? = null

    @JvmField
    public var service_protocol: Protocol? = null

    @JvmField
    public var service_port: Int? = null

    @JvmField
    public var reports_count: Int? = null

    // Unknown fields gathered by the builder become the new instance's unknownFields.
    public override fun build(): ExecutedProcessor = ExecutedProcessor(
      proc_id = proc_id,
      interface_ip_idx = interface_ip_idx,
      service_protocol = service_protocol,
      service_port = service_port,
      reports_count = reports_count,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExecutedProcessor> = object : ProtoAdapter<ExecutedProcessor>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExecutedProcessor::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.ExecutedProcessor", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count the same tags as encode, plus the raw unknown bytes, because length-delimited
      // nesting writes this size before the body.
      public override fun encodedSize(value: ExecutedProcessor): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.proc_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.interface_ip_idx)
        size += Protocol.ADAPTER.encodedSizeWithTag(3, value.service_protocol)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.service_port)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.reports_count)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ExecutedProcessor) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.proc_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.interface_ip_idx)
        Protocol.ADAPTER.encodeWithTag(writer, 3, value.service_protocol)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.service_port)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.reports_count)
        // Unknown bytes are written last and unchanged, after the known tags 1 to 5.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ExecutedProcessor {
        var proc_id: String? = null
        var interface_ip_idx: Int? = null
        var service_protocol: Protocol? = null
        var service_port: Int? = null
        var reports_count: Int? = null
        // forEachTag runs once per tag on the wire and returns the unknown bytes it collected. A
        // tag that repeats overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> proc_id = ProtoAdapter.STRING.decode(reader)
            2 -> interface_ip_idx = ProtoAdapter.UINT32.decode(reader)
            // An enum number with no matching Protocol constant leaves service_protocol null. It
            // is saved as a tag 3 varint among the unknown fields, so encoding writes it back out.
            3 -> try {
              service_protocol = Protocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> service_port = ProtoAdapter.UINT32.decode(reader)
            5 -> reports_count = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExecutedProcessor(
          proc_id = proc_id,
          interface_ip_idx = interface_ip_idx,
          service_protocol = service_protocol,
          service_port = service_port,
          reports_count = reports_count,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so only the unknown bytes are dropped and all five known
      // values stay.
      public override fun redact(value: ExecutedProcessor): ExecutedProcessor = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
