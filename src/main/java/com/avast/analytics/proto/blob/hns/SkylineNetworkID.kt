/*
 * Wraps one optional network GUID string as an immutable protobuf message with Wire encoding,
 * using the same builder, copy, equality, cached-hash and adapter pattern as ScanDepth. The
 * ADAPTER writes the string as field 1 and carries every other tag through decode and encode as
 * unknown bytes. Redaction clears only those bytes and leaves the GUID in place.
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

import java.io.IOException

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Message for unique identification of network.
 */
public class SkylineNetworkID(
  network_guid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SkylineNetworkID, SkylineNetworkID.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val network_guid: String? = network_guid

  /**
   * Seeds a Builder with the GUID and the unknown bytes, so a message rebuilt from it equals this
   * one until something is changed.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.network_guid = network_guid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SkylineNetworkID) return false
    // Equality needs both the GUID and the unknown bytes to match, and a null GUID equals only
    // another null one.
    if (unknownFields != other.unknownFields) return false
    if (network_guid != other.network_guid) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on the first call and then cached: the unknown-bytes hash times 37, plus the GUID's
    // hash, or plus 0 when the GUID is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (network_guid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The GUID goes through Wire's sanitize, which escapes characters such as commas or braces so
    // they can't be mistaken for the output's own separators; a null GUID gives
    // SkylineNetworkID{}.
    if (network_guid != null) result += """network_guid=${sanitize(network_guid)}"""
    return result.joinToString(prefix = "SkylineNetworkID{", separator = ", ", postfix = "}")
  }

  public fun copy(
    network_guid: String? = this.network_guid,
    unknownFields: ByteString = this.unknownFields
  ): SkylineNetworkID = SkylineNetworkID(network_guid, unknownFields)

  public class Builder : Message.Builder<SkylineNetworkID, Builder>() {
    @JvmField
    public var network_guid: String? = null

    override fun build(): SkylineNetworkID = SkylineNetworkID(
      network_guid = network_guid,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SkylineNetworkID> = object : ProtoAdapter<SkylineNetworkID>(
      FieldEncoding.LENGTH_DELIMITED, 
      SkylineNetworkID::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.SkylineNetworkID", 
      Syntax.PROTO_2, 
      null
    ) {
      // With a null GUID only the unknown bytes are counted, which matches encode writing nothing
      // for field 1.
      override fun encodedSize(value: SkylineNetworkID): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.network_guid)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: SkylineNetworkID) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.network_guid)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SkylineNetworkID {
        var network_guid: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If field 1 appears more than once, the last string read is kept.
            1 -> network_guid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SkylineNetworkID(
          network_guid = network_guid,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the GUID and drops only the unknown fields.
      override fun redact(value: SkylineNetworkID): SkylineNetworkID = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
