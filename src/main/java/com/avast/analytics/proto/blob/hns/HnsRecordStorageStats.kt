/*
 * Groups two repeated lists of per-device statistics, tcp entries under tag 1 and udp entries
 * under tag 2, as one proto2 message. Decoding appends each occurrence of a tag to its list, so
 * entries keep their input order even when tcp and udp records are interleaved. Encoding then
 * writes all tcp entries before all udp entries. The element types supply their own ADAPTER, which
 * this message calls for nested sizing, encoding, decoding and redaction. Builder, copy and
 * newBuilder work on whole lists rather than single elements.
 */
package com.avast.analytics.proto.blob.hns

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

class HnsRecordStorageStats(
  tcp: List<HnsDeviceTcpStats> = emptyList(),
  udp: List<HnsDeviceUdpStats> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsRecordStorageStats, HnsRecordStorageStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Each element is its own length-delimited tag-1 record, handled by HnsDeviceTcpStats.ADAPTER.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.hns.HnsDeviceTcpStats#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tcp: List<HnsDeviceTcpStats> = immutableCopyOf("tcp", tcp)

  /**
   * Each element is its own tag-2 record, handled by HnsDeviceUdpStats.ADAPTER.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.hns.HnsDeviceUdpStats#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val udp: List<HnsDeviceUdpStats> = immutableCopyOf("udp", udp)

  /**
   * The builder gets the same list references as this message, so replacing a list on the builder
   * does not affect this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tcp = tcp
    builder.udp = udp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * List equality is element by element and order-sensitive: the same entries in a different order
   * do not compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsRecordStorageStats) return false
    if (unknownFields != other.unknownFields) return false
    if (tcp != other.tcp) return false
    if (udp != other.udp) return false
    return true
  }

  /**
   * Each list's hashCode covers all its elements, so the first call walks both lists and later
   * calls read the cache.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tcp.hashCode()
      result = result * 37 + udp.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists are omitted, so a message with no entries prints as HnsRecordStorageStats{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (tcp.isNotEmpty()) result += """tcp=$tcp"""
    if (udp.isNotEmpty()) result += """udp=$udp"""
    return result.joinToString(prefix = "HnsRecordStorageStats{", separator = ", ", postfix = "}")
  }

  fun copy(
    tcp: List<HnsDeviceTcpStats> = this.tcp,
    udp: List<HnsDeviceUdpStats> = this.udp,
    unknownFields: ByteString = this.unknownFields
  ): HnsRecordStorageStats = HnsRecordStorageStats(tcp, udp, unknownFields)

  /**
   * Both lists default to empty, so build on a fresh Builder gives a message with no tcp or udp
   * entries.
   */
  class Builder : Message.Builder<HnsRecordStorageStats, Builder>() {
    @JvmField
    var tcp: List<HnsDeviceTcpStats> = emptyList()

    @JvmField
    var udp: List<HnsDeviceUdpStats> = emptyList()

    override fun build(): HnsRecordStorageStats {
      return HnsRecordStorageStats(
        tcp = tcp,
        udp = udp,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<HnsRecordStorageStats> = object : ProtoAdapter<HnsRecordStorageStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsRecordStorageStats::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsRecordStorageStats",
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sums the size of every element with its tag, and an empty list contributes 0.
      override fun encodedSize(value: HnsRecordStorageStats): Int {
        var size = value.unknownFields.size
        size += HnsDeviceTcpStats.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tcp)
        size += HnsDeviceUdpStats.ADAPTER.asRepeated().encodedSizeWithTag(2, value.udp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HnsRecordStorageStats) {
        HnsDeviceTcpStats.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tcp)
        HnsDeviceUdpStats.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.udp)
        writer.writeBytes(value.unknownFields)
      }

      // Fresh mutable lists collect the decoded elements, and the constructor stores them as the
      // message's lists.
      override fun decode(reader: ProtoReader): HnsRecordStorageStats {
        val tcp = mutableListOf<HnsDeviceTcpStats>()
        val udp = mutableListOf<HnsDeviceUdpStats>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one nested HnsDeviceTcpStats and appends it. Three
            // tag-1 records give a tcp list of size 3.
            1 -> tcp.add(HnsDeviceTcpStats.ADAPTER.decode(reader))
            2 -> udp.add(HnsDeviceUdpStats.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsRecordStorageStats(
          tcp = tcp,
          udp = udp,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by its own adapter, so nested fields marked for redaction are
      // cleared. This message's own unrecognised bytes are dropped.
      override fun redact(value: HnsRecordStorageStats): HnsRecordStorageStats = value.copy(
        tcp = value.tcp.redactElements(HnsDeviceTcpStats.ADAPTER),
        udp = value.udp.redactElements(HnsDeviceUdpStats.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
