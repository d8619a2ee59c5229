/*
 * Carries a repeated list of AnenNetwork messages under protobuf tag 1 and maps it to and from
 * proto2 wire format through the companion ADAPTER. Each element is sized, encoded, decoded and
 * redacted by AnenNetwork.ADAPTER, while any other tag read during decoding is saved as unknown
 * bytes and written back unchanged on encode. Instances are immutable: changes go through copy or
 * newBuilder followed by build, both of which pass through the copying constructor.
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
import okio.ByteString

class AnenInfo(
  network: List<AnenNetwork> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnenInfo, AnenInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor stores an immutable copy of the list it is given, so mutating the original
   * list afterwards has no effect on this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.hns.AnenNetwork#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val network: List<AnenNetwork> = immutableCopyOf("network", network)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder starts from this message's immutable list; replacing builder.network with a
    // different list leaves this message unchanged.
    builder.network = network
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(network: List<AnenNetwork> = this.network, unknownFields: ByteString =
      this.unknownFields): AnenInfo = AnenInfo(network, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnenInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (network != other.network) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in super.hashCode. For example, an unknownFields hash
    // of 1 and a list hash of 3 give 1*37+3 = 40. A computed value of 0 cannot be told apart from
    // "not cached", so it is recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + network.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With no networks the output is just AnenInfo{}.
    if (network.isNotEmpty()) result += """network=$network"""
    return result.joinToString(prefix = "AnenInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AnenInfo, Builder>() {
    @JvmField
    public var network: List<AnenNetwork> = emptyList()

    public override fun build(): AnenInfo = AnenInfo(
      network = network,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnenInfo> = object : ProtoAdapter<AnenInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnenInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.AnenInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AnenInfo): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds a tag and length for every element, so n elements produce n
        // separate tag-1 records.
        size += AnenNetwork.ADAPTER.asRepeated().encodedSizeWithTag(1, value.network)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AnenInfo) {
        AnenNetwork.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.network)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AnenInfo {
        // Each tag-1 record adds one AnenNetwork to the list, so repeated records accumulate
        // instead of overwriting one another.
        var network = mutableListOf<AnenNetwork>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network.add(AnenNetwork.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AnenInfo(
          network = network,
          unknownFields = unknownFields
        )
      }

      // Every element is redacted by AnenNetwork's adapter, and unknown bytes are dropped, since
      // their contents cannot be redacted selectively.
      public override fun redact(`value`: AnenInfo): AnenInfo = value.copy(
        network = value.network.redactElements(AnenNetwork.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
