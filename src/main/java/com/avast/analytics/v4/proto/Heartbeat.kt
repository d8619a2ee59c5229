/*
 * Defines the heartbeat record as an immutable protobuf (proto2) message holding an optional
 * 64-bit uptime and three optional nested messages, av, vpn and family, under tags 1 to 4. The
 * companion ADAPTER turns it into bytes and back. encodedSize and encode walk the fields in tag
 * order and then append the preserved unknown bytes. decode reads tags until the message ends, and
 * redact strips the nested messages and unknown data. Builder is the mutable counterpart:
 * newBuilder fills it from a message and build freezes it again.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import java.io.IOException

import kotlin.jvm.JvmField

import okio.ByteString

class Heartbeat(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val uptime: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.HeartbeatAV#ADAPTER"
  )
  @JvmField
  val av: com.avast.analytics.v4.proto.HeartbeatAV? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.HeartbeatVPN#ADAPTER"
  )
  @JvmField
  val vpn: com.avast.analytics.v4.proto.HeartbeatVPN? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.HeartbeatFamily#ADAPTER"
  )
  @JvmField
  val family: com.avast.analytics.v4.proto.HeartbeatFamily? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Heartbeat, Heartbeat.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are carried over, so calling build() on an untouched builder
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uptime = uptime
    builder.av = av
    builder.vpn = vpn
    builder.family = family
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Heartbeat) return false
    // Unknown bytes take part in equality, so two messages with the same known values but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (uptime != other.uptime) return false
    if (av != other.av) return false
    if (vpn != other.vpn) return false
    if (family != other.family) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field is a cache inherited from Message, and 0 means not yet computed. A
    // message whose hash really works out to 0 is therefore recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The running hash is multiplied by 37 before each field is added, with null counting as 0,
      // so the order of the fields changes the result.
      result = result * 37 + (uptime?.hashCode() ?: 0)
      result = result * 37 + (av?.hashCode() ?: 0)
      result = result * 37 + (vpn?.hashCode() ?: 0)
      result = result * 37 + (family?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only uptime 5 prints as Heartbeat{uptime=5}.
    if (uptime != null) result += """uptime=$uptime"""
    if (av != null) result += """av=$av"""
    if (vpn != null) result += """vpn=$vpn"""
    if (family != null) result += """family=$family"""
    return result.joinToString(prefix = "Heartbeat{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to this message's current value, so only the named fields change in
   * the new instance.
   */
  fun copy(
    uptime: Long? = this.uptime,
    av: com.avast.analytics.v4.proto.HeartbeatAV? = this.av,
    vpn: com.avast.analytics.v4.proto.HeartbeatVPN? = this.vpn,
    family: com.avast.analytics.v4.proto.HeartbeatFamily? = this.family,
    unknownFields: ByteString = this.unknownFields
  ): Heartbeat = Heartbeat(uptime, av, vpn, family, unknownFields)

  class Builder : Message.Builder<Heartbeat, Builder>() {
    @JvmField
    var uptime: Long? = null

    @JvmField
    var av: com.avast.analytics.v4.proto.HeartbeatAV? = null

    @JvmField
    var vpn: com.avast.analytics.v4.proto.HeartbeatVPN? = null

    @JvmField
    var family: com.avast.analytics.v4.proto.HeartbeatFamily? = null

    // buildUnknownFields() carries into the message any unknown tags added on the builder, so they
    // are encoded again later.
    override fun build(): Heartbeat = Heartbeat(
      uptime = uptime,
      av = av,
      vpn = vpn,
      family = family,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Heartbeat> = object : ProtoAdapter<Heartbeat>(
      FieldEncoding.LENGTH_DELIMITED, 
      Heartbeat::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Heartbeat",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Heartbeat): Int {
        // The count starts from the raw unknown bytes because encode appends them verbatim. A null
        // field adds nothing, because Wire skips absent fields.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uptime)
        size += com.avast.analytics.v4.proto.HeartbeatAV.ADAPTER.encodedSizeWithTag(2, value.av)
        size += com.avast.analytics.v4.proto.HeartbeatVPN.ADAPTER.encodedSizeWithTag(3, value.vpn)
        size += com.avast.analytics.v4.proto.HeartbeatFamily.ADAPTER.encodedSizeWithTag(4, value.family)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Heartbeat) {
        // Fields are written in ascending tag order. The unknown bytes go last, so a decode
        // followed by an encode keeps tags this class does not model.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uptime)
        com.avast.analytics.v4.proto.HeartbeatAV.ADAPTER.encodeWithTag(writer, 2, value.av)
        com.avast.analytics.v4.proto.HeartbeatVPN.ADAPTER.encodeWithTag(writer, 3, value.vpn)
        com.avast.analytics.v4.proto.HeartbeatFamily.ADAPTER.encodeWithTag(writer, 4, value.family)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Heartbeat {
        var uptime: Long? = null
        var av: com.avast.analytics.v4.proto.HeartbeatAV? = null
        var vpn: com.avast.analytics.v4.proto.HeartbeatVPN? = null
        var family: com.avast.analytics.v4.proto.HeartbeatFamily? = null
        // forEachTag reads until the end of the message and returns the bytes gathered by
        // readUnknownField. If a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uptime = ProtoAdapter.INT64.decode(reader)
            2 -> av = HeartbeatAV.ADAPTER.decode(reader)
            3 -> vpn = HeartbeatVPN.ADAPTER.decode(reader)
            4 -> family = HeartbeatFamily.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Heartbeat(
          uptime = uptime,
          av = av,
          vpn = vpn,
          family = family,
          unknownFields = unknownFields
        )
      }

      // Uptime is kept unchanged, while each present nested message is redacted by its own
      // adapter. Unknown bytes are always dropped because their content cannot be inspected.
      override fun redact(`value`: Heartbeat): Heartbeat = value.copy(
        av = value.av?.let(com.avast.analytics.v4.proto.HeartbeatAV.ADAPTER::redact),
        vpn = value.vpn?.let(com.avast.analytics.v4.proto.HeartbeatVPN.ADAPTER::redact),
        family = value.family?.let(com.avast.analytics.v4.proto.HeartbeatFamily.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
