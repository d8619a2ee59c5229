/*
 * Holds a repeated list of AVNetworkConnection messages under protobuf tag 1 and converts it to
 * and from the proto2 wire format through the companion ADAPTER. Decoding collects each tag-1
 * record in the order it appears and keeps every other tag as raw unknown bytes. Encoding writes
 * those bytes back after the list, so unrecognised data survives a round trip. The Builder and
 * copy both create instances through the constructor, which stores an immutable copy of the list.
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

class AVNetworkInboundStats(
  connection: List<AVNetworkConnection> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AVNetworkInboundStats, AVNetworkInboundStats.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list, such as one held by a Builder, cannot alter this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.hns.AVNetworkConnection#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val connection: List<AVNetworkConnection> = immutableCopyOf("connection", connection)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the same immutable list reference, so it cannot change this message's
    // list; assigning a new list to the builder only affects what build() produces.
    builder.connection = connection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(connection: List<AVNetworkConnection> = this.connection, unknownFields: ByteString = this.unknownFields): AVNetworkInboundStats =
      AVNetworkInboundStats(connection, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AVNetworkInboundStats) return false
    if (unknownFields != other.unknownFields) return false
    if (connection != other.connection) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. For example, an
    // unknownFields hash of 2 and a list hash of 5 give 2*37+5 = 79, which is stored for later
    // calls. A result that is itself 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + connection.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted, so a message with no connections prints as
    // AVNetworkInboundStats{}.
    if (connection.isNotEmpty()) result += """connection=$connection"""
    return result.joinToString(prefix = "AVNetworkInboundStats{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AVNetworkInboundStats, Builder>() {
    @JvmField
    public var connection: List<AVNetworkConnection> = emptyList()

    public override fun build(): AVNetworkInboundStats = AVNetworkInboundStats(
      connection = connection,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AVNetworkInboundStats> = object : ProtoAdapter<AVNetworkInboundStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      AVNetworkInboundStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.AVNetworkInboundStats", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AVNetworkInboundStats): Int {
        var size = value.unknownFields.size
        // Each element is sized with its own tag and length prefix, so an empty list adds nothing
        // beyond the unknown bytes.
        size += AVNetworkConnection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.connection)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AVNetworkInboundStats) {
        AVNetworkConnection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.connection)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AVNetworkInboundStats {
        // Tag 1 may occur any number of times on the wire; each occurrence appends one decoded
        // element, so wire order is kept.
        var connection = mutableListOf<AVNetworkConnection>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> connection.add(AVNetworkConnection.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AVNetworkInboundStats(
          connection = connection,
          unknownFields = unknownFields
        )
      }

      // Redacts each element through AVNetworkConnection's adapter and drops all unknown bytes,
      // because this adapter cannot tell which of them would need redacting.
      public override fun redact(`value`: AVNetworkInboundStats): AVNetworkInboundStats = value.copy(
        connection = value.connection.redactElements(AVNetworkConnection.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
