/*
 * Holds one proto2 record describing a network destination (IP, protocol, and the port both as
 * text and as a number) together with nested YaraRules and SuricataRules messages, and converts it
 * to and from protobuf bytes through the companion ADAPTER. Sizing, writing, reading and redacting
 * the nested messages are delegated to their own ADAPTERs, so each level of nesting handles only
 * its own fields. newBuilder, Builder and copy move the same six fields, plus the retained unknown
 * bytes, between immutable instances and a mutable builder.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The port is carried twice, as a string at tag 3 and as a number at tag 6. Each is read, written
 * and compared on its own, with no link between them in this class.
 */
class DynamicAnalysis(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val destination_ip: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val destination_protocol: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val destination_port: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.urlrefinery.YaraRules#ADAPTER",
  )
  @JvmField
  val yara: YaraRules? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.urlrefinery.SuricataRules#ADAPTER",
  )
  @JvmField
  val suricata: SuricataRules? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val destination_port_number: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DynamicAnalysis, DynamicAnalysis.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.destination_ip = destination_ip
    builder.destination_protocol = destination_protocol
    builder.destination_port = destination_port
    builder.yara = yara
    builder.suricata = suricata
    builder.destination_port_number = destination_port_number
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DynamicAnalysis) return false
    // Comparing unknown bytes first lets messages with different unrecognized tags fail fast. The
    // nested yara and suricata values are then compared through their own equals, so equality is
    // deep.
    if (unknownFields != other.unknownFields) return false
    if (destination_ip != other.destination_ip) return false
    if (destination_protocol != other.destination_protocol) return false
    if (destination_port != other.destination_port) return false
    if (yara != other.yara) return false
    if (suricata != other.suricata) return false
    if (destination_port_number != other.destination_port_number) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so the hash is computed once per instance unless
    // the result itself is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + destination_ip.hashCode()
      result = result * 37 + destination_protocol.hashCode()
      result = result * 37 + destination_port.hashCode()
      result = result * 37 + yara.hashCode()
      result = result * 37 + suricata.hashCode()
      result = result * 37 + destination_port_number.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (destination_ip != null) result += """destination_ip=${sanitize(destination_ip)}"""
    if (destination_protocol != null) result +=
        """destination_protocol=${sanitize(destination_protocol)}"""
    if (destination_port != null) result += """destination_port=${sanitize(destination_port)}"""
    // Nested messages are printed with their own toString inside these braces, and any that are
    // absent are omitted.
    if (yara != null) result += """yara=$yara"""
    if (suricata != null) result += """suricata=$suricata"""
    if (destination_port_number != null) result +=
        """destination_port_number=$destination_port_number"""
    return result.joinToString(prefix = "DynamicAnalysis{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults are the current values, so copy(yara = null) removes only the YARA part and keeps
   * every other field and the unknown bytes.
   */
  fun copy(
    destination_ip: String? = this.destination_ip,
    destination_protocol: String? = this.destination_protocol,
    destination_port: String? = this.destination_port,
    yara: YaraRules? = this.yara,
    suricata: SuricataRules? = this.suricata,
    destination_port_number: Int? = this.destination_port_number,
    unknownFields: ByteString = this.unknownFields,
  ): DynamicAnalysis = DynamicAnalysis(destination_ip, destination_protocol, destination_port, yara,
      suricata, destination_port_number, unknownFields)

  class Builder : Message.Builder<DynamicAnalysis, Builder>() {
    @JvmField
    var destination_ip: String? = null

    @JvmField
    var destination_protocol: String? = null

    @JvmField
    var destination_port: String? = null

    @JvmField
    var yara: YaraRules? = null

    @JvmField
    var suricata: SuricataRules? = null

    @JvmField
    var destination_port_number: Int? = null

    // Unknown fields added to the builder through addUnknownFields are merged into one ByteString
    // here.
    override fun build(): DynamicAnalysis {
      return DynamicAnalysis(
        destination_ip = destination_ip,
        destination_protocol = destination_protocol,
        destination_port = destination_port,
        yara = yara,
        suricata = suricata,
        destination_port_number = destination_port_number,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DynamicAnalysis> = object : ProtoAdapter<DynamicAnalysis>(
      FieldEncoding.LENGTH_DELIMITED, 
      DynamicAnalysis::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.DynamicAnalysis", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DynamicAnalysis): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.destination_ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.destination_protocol)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.destination_port)
        // A present nested message costs its tag byte, a length prefix and its own encodedSize,
        // and a null one costs 0.
        size += YaraRules.ADAPTER.encodedSizeWithTag(4, value.yara)
        size += SuricataRules.ADAPTER.encodedSizeWithTag(5, value.suricata)
        // UINT32 writes the Int as an unsigned varint, so port 443 costs one tag byte plus two
        // varint bytes. A negative Int is written as its unsigned 32-bit value and takes five
        // varint bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.destination_port_number)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DynamicAnalysis) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.destination_protocol)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destination_port)
        YaraRules.ADAPTER.encodeWithTag(writer, 4, value.yara)
        SuricataRules.ADAPTER.encodeWithTag(writer, 5, value.suricata)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.destination_port_number)
        // Unknown bytes always come last, after the six known fields written in tag order.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DynamicAnalysis {
        var destination_ip: String? = null
        var destination_protocol: String? = null
        var destination_port: String? = null
        var yara: YaraRules? = null
        var suricata: SuricataRules? = null
        var destination_port_number: Int? = null
        // Tags are handled in stream order. When a nested-message tag repeats, the later message
        // replaces the earlier one rather than being merged with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> destination_ip = ProtoAdapter.STRING.decode(reader)
            2 -> destination_protocol = ProtoAdapter.STRING.decode(reader)
            3 -> destination_port = ProtoAdapter.STRING.decode(reader)
            4 -> yara = YaraRules.ADAPTER.decode(reader)
            5 -> suricata = SuricataRules.ADAPTER.decode(reader)
            // UINT32 decodes into a Kotlin Int, so wire values of 2147483648 and above come back
            // as negative numbers.
            6 -> destination_port_number = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DynamicAnalysis(
          destination_ip = destination_ip,
          destination_protocol = destination_protocol,
          destination_port = destination_port,
          yara = yara,
          suricata = suricata,
          destination_port_number = destination_port_number,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: each present nested message is passed through its own adapter's
      // redact, null ones stay null, and this level's unknown bytes are dropped, while the four
      // destination fields are kept unchanged.
      override fun redact(value: DynamicAnalysis): DynamicAnalysis = value.copy(
        yara = value.yara?.let(YaraRules.ADAPTER::redact),
        suricata = value.suricata?.let(SuricataRules.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used when Java serialization is applied to the Message superclass.
     */
    private const val serialVersionUID: Long = 0L
  }
}
