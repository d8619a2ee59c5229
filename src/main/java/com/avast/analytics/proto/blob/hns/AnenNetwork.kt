/*
 * Holds one network's details as an immutable proto2 message: two strings for a name and an id,
 * two 64-bit times, and a router string. The companion ADAPTER converts it to and from wire bytes.
 * Instances come from the constructor, copy, Builder.build or ADAPTER.decode, and a change is made
 * by copying rather than by mutation. Decoding reads tags 1 to 5 into fields and keeps any other
 * tag's bytes in unknownFields, which encode writes back after the known fields, so extra data
 * survives a decode and re-encode.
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
import okio.ByteString

/**
 * Network-related details
 */
class AnenNetwork(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val friendly_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val network_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val time_created: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val time_connected: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val router_mac: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnenNetwork, AnenNetwork.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field into the camelCase Builder property of the same meaning and appends the
   * retained unknown bytes, so build() on an unmodified builder yields a message equal to this
   * one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.friendlyName = this.friendly_name
    builder.networkId = this.network_id
    builder.timeCreated = this.time_created
    builder.timeConnected = this.time_connected
    builder.routerMac = this.router_mac
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so copy(router_mac = null) changes only that
   * field and keeps unknownFields; redact relies on this to drop only the unknown bytes.
   */
  public fun copy(
    friendly_name: String? = this.friendly_name,
    network_id: String? = this.network_id,
    time_created: Long? = this.time_created,
    time_connected: Long? = this.time_connected,
    router_mac: String? = this.router_mac,
    unknownFields: ByteString = this.unknownFields,
  ): AnenNetwork = AnenNetwork(friendly_name, network_id, time_created, time_connected, router_mac,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnenNetwork) return false
    // Unknown bytes count toward equality: two messages with the same five fields differ if one
    // was decoded with an extra tag.
    if (unknownFields != other.unknownFields) return false
    if (friendly_name != other.friendly_name) return false
    if (network_id != other.network_id) return false
    if (time_created != other.time_created) return false
    if (time_connected != other.time_connected) return false
    if (router_mac != other.router_mac) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache held by the Message base, and 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call. Each step is result*37 plus the field's
    // hash, or plus 0 for null. With unknown hash u and only friendly_name set to hash h, the
    // result is (u*37 + h)*37^4, wrapping on Int overflow.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (friendly_name?.hashCode() ?: 0)
      result = result * 37 + (network_id?.hashCode() ?: 0)
      result = result * 37 + (time_created?.hashCode() ?: 0)
      result = result * 37 + (time_connected?.hashCode() ?: 0)
      result = result * 37 + (router_mac?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty message prints as AnenNetwork{}. Strings go through
    // sanitize, while the two Long times print as plain numbers.
    if (friendly_name != null) result += """friendly_name=${sanitize(friendly_name)}"""
    if (network_id != null) result += """network_id=${sanitize(network_id)}"""
    if (time_created != null) result += """time_created=$time_created"""
    if (time_connected != null) result += """time_connected=$time_connected"""
    if (router_mac != null) result += """router_mac=${sanitize(router_mac)}"""
    return result.joinToString(prefix = "AnenNetwork{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling a message field by field; every property starts null and
   * nothing is checked before build().
   */
  public class Builder : Message.Builder<AnenNetwork, Builder>() {
    @JvmField
    public var friendlyName: String? = null

    @JvmField
    public var networkId: String? = null

    @JvmField
    public var timeCreated: Long? = null

    @JvmField
    public var timeConnected: Long? = null

    @JvmField
    public var routerMac: String? = null

    override fun build(): AnenNetwork = AnenNetwork(
      friendly_name = friendlyName,
      network_id = networkId,
      time_created = timeCreated,
      time_connected = timeConnected,
      router_mac = routerMac,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnenNetwork> = object : ProtoAdapter<AnenNetwork>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnenNetwork::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.AnenNetwork", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must total exactly the bytes encode writes. A null field contributes 0 because
      // encodedSizeWithTag skips it, and the retained unknown bytes are counted as they are.
      override fun encodedSize(value: AnenNetwork): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.friendly_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.network_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time_created)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.time_connected)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.router_mac)
        return size
      }

      // Writes known tags in ascending order, skipping nulls, then the unknown bytes verbatim, so
      // unknown fields always follow the known ones in the output.
      override fun encode(writer: ProtoWriter, value: AnenNetwork) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.friendly_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time_created)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time_connected)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.router_mac)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AnenNetwork {
        var friendly_name: String? = null
        var network_id: String? = null
        var time_created: Long? = null
        var time_connected: Long? = null
        var router_mac: String? = null
        // forEachTag walks every tag until the message ends and returns the bytes saved by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> friendly_name = ProtoAdapter.STRING.decode(reader)
            2 -> network_id = ProtoAdapter.STRING.decode(reader)
            3 -> time_created = ProtoAdapter.INT64.decode(reader)
            4 -> time_connected = ProtoAdapter.INT64.decode(reader)
            5 -> router_mac = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnenNetwork(
          friendly_name = friendly_name,
          network_id = network_id,
          time_created = time_created,
          time_connected = time_connected,
          router_mac = router_mac,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; the five known fields are copied unchanged.
      override fun redact(value: AnenNetwork): AnenNetwork = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
