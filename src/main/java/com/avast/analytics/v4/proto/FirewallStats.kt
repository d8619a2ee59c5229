/*
 * Defines an immutable proto2 message that holds two optional unsigned 64-bit counters and two
 * repeated string lists, along with Wire's plumbing around it. Instances come from the
 * constructor, from Builder.build or from ADAPTER.decode. ADAPTER.encode writes them back to
 * bytes, and newBuilder and copy derive modified instances. Tags unknown at decode time are kept
 * in unknownFields and written back unchanged, so a round trip preserves data this schema does not
 * name. encodedSize and encode must stay in step field for field.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The counters are nullable: null means the field was absent on the wire and is skipped when
 * encoding, which differs from an explicit 0, which is written. The list parameters are plain
 * constructor parameters, copied into the immutable properties declared in the body.
 */
class FirewallStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val num_intrusions_blocked: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val num_firewallactivity_monitored: Long? = null,
  wireless_network: List<String> = emptyList(),
  wired_network: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FirewallStats, FirewallStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3 is a repeated string: each element is written as its own tag-and-length record, so order
   * is preserved and duplicates are kept.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf snapshots the caller's list, so later changes to a mutable list passed in, for
   * example from Builder, do not alter this message.
   */
  @JvmField
  val wireless_network: List<String> = immutableCopyOf("wireless_network", wireless_network)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val wired_network: List<String> = immutableCopyOf("wired_network", wired_network)

  /**
   * Copies every field, including unknownFields, so calling build() on an untouched builder yields
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.num_intrusions_blocked = num_intrusions_blocked
    builder.num_firewallactivity_monitored = num_firewallactivity_monitored
    builder.wireless_network = wireless_network
    builder.wired_network = wired_network
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value. Passing unknownFields = ByteString.EMPTY is how
   * redact drops the preserved bytes.
   */
  fun copy(
    num_intrusions_blocked: Long? = this.num_intrusions_blocked,
    num_firewallactivity_monitored: Long? = this.num_firewallactivity_monitored,
    wireless_network: List<String> = this.wireless_network,
    wired_network: List<String> = this.wired_network,
    unknownFields: ByteString = this.unknownFields
  ): FirewallStats = FirewallStats(num_intrusions_blocked, num_firewallactivity_monitored,
      wireless_network, wired_network, unknownFields)

  /**
   * Also compares unknownFields, so two messages with identical known fields but different
   * preserved unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirewallStats) return false
    if (unknownFields != other.unknownFields) return false
    if (num_intrusions_blocked != other.num_intrusions_blocked) return false
    if (num_firewallactivity_monitored != other.num_firewallactivity_monitored) return false
    if (wireless_network != other.wireless_network) return false
    if (wired_network != other.wired_network) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // hashCode is a cache held in the Message base class, and 0 means not yet computed. A hash
    // that happens to equal 0 is therefore recomputed on every call. Caching holds only because
    // every field is a val.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (num_intrusions_blocked?.hashCode() ?: 0)
      result = result * 37 + (num_firewallactivity_monitored?.hashCode() ?: 0)
      result = result * 37 + wireless_network.hashCode()
      result = result * 37 + wired_network.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set. With num_intrusions_blocked = 3 and both lists empty, this
   * returns FirewallStats{num_intrusions_blocked=3}. String lists pass through sanitize before
   * printing.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (num_intrusions_blocked != null) result += """num_intrusions_blocked=$num_intrusions_blocked"""
    if (num_firewallactivity_monitored != null) result += """num_firewallactivity_monitored=$num_firewallactivity_monitored"""
    if (wireless_network.isNotEmpty()) result += """wireless_network=${sanitize(wireless_network)}"""
    if (wired_network.isNotEmpty()) result += """wired_network=${sanitize(wired_network)}"""
    return result.joinToString(prefix = "FirewallStats{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling a message field by field. It does no validation, since
   * every field is optional or repeated.
   */
  class Builder : Message.Builder<FirewallStats, Builder>() {
    @JvmField
    var num_intrusions_blocked: Long? = null

    @JvmField
    var num_firewallactivity_monitored: Long? = null

    @JvmField
    var wireless_network: List<String> = emptyList()

    @JvmField
    var wired_network: List<String> = emptyList()

    override fun build(): FirewallStats = FirewallStats(
      num_intrusions_blocked = num_intrusions_blocked,
      num_firewallactivity_monitored = num_firewallactivity_monitored,
      wireless_network = wireless_network,
      wired_network = wired_network,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FirewallStats> = object : ProtoAdapter<FirewallStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      FirewallStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FirewallStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes, byte for byte. A null counter adds 0, while a set one adds
      // a tag byte plus its varint, so the value 5 takes 2 bytes in total. Each string adds a tag,
      // a length and its UTF-8 bytes, so "eth0" adds 6.
      override fun encodedSize(value: FirewallStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.num_intrusions_blocked)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.num_firewallactivity_monitored)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.wireless_network)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.wired_network)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FirewallStats) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.num_intrusions_blocked)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.num_firewallactivity_monitored)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.wireless_network)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.wired_network)
        // Unknown fields go last, after the known tags in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FirewallStats {
        var num_intrusions_blocked: Long? = null
        var num_firewallactivity_monitored: Long? = null
        val wireless_network = mutableListOf<String>()
        val wired_network = mutableListOf<String>()
        // forEachTag walks every field of the message and returns the bytes gathered by
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated scalar tag overwrites the earlier value, so the last occurrence wins.
            1 -> num_intrusions_blocked = ProtoAdapter.UINT64.decode(reader)
            2 -> num_firewallactivity_monitored = ProtoAdapter.UINT64.decode(reader)
            // Repeated string tags append, which keeps wire order.
            3 -> wireless_network.add(ProtoAdapter.STRING.decode(reader))
            4 -> wired_network.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FirewallStats(
          num_intrusions_blocked = num_intrusions_blocked,
          num_firewallactivity_monitored = num_firewallactivity_monitored,
          wireless_network = wireless_network,
          wired_network = wired_network,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the preserved unknown bytes are removed. The counters
      // and network lists pass through unchanged.
      override fun redact(value: FirewallStats): FirewallStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
