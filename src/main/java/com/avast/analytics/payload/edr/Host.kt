/*
 * Holds a description of a host as nine optional fields and converts it to and from the Protocol
 * Buffers wire format using Wire. Host is immutable. Its Builder collects values in mutable fields
 * and build() turns them into a Host, while newBuilder and copy go the other way. The companion
 * ADAPTER computes sizes, encodes and decodes. Tags it does not recognise are kept as raw
 * unknownFields bytes, so they survive a decode-then-encode round trip. A null field means the
 * value is absent and is written as nothing.
 */
package com.avast.analytics.payload.edr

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
 * Each tag number in a WireField annotation must match the number that ADAPTER uses in
 * encodedSize, encode and decode, or values will be read into the wrong field.
 */
public class Host(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val hostname: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val ip: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val mac: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val type: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val uptime: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val architecture: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val domain: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Host, Host.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are copied across, so calling build() on an unchanged
   * builder gives a Host equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hostname = hostname
    builder.name = name
    builder.id = id
    builder.ip = ip
    builder.mac = mac
    builder.type = type
    builder.uptime = uptime
    builder.architecture = architecture
    builder.domain = domain
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown bytes are compared too, so two hosts with the same named fields but different
   * unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Host) return false
    if (unknownFields != other.unknownFields) return false
    if (hostname != other.hostname) return false
    if (name != other.name) return false
    if (id != other.id) return false
    if (ip != other.ip) return false
    if (mac != other.mac) return false
    if (type != other.type) return false
    if (uptime != other.uptime) return false
    if (architecture != other.architecture) return false
    if (domain != other.domain) return false
    return true
  }

  public override fun hashCode(): Int {
    // Message caches the hash in super.hashCode, and 0 means it has not been computed yet. A null
    // field hashes to 0 through Kotlin's nullable hashCode, so an absent field only multiplies the
    // running result by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hostname.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + ip.hashCode()
      result = result * 37 + mac.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + uptime.hashCode()
      result = result * 37 + architecture.hashCode()
      result = result * 37 + domain.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and strings go through sanitize. For example, a Host with
   * only uptime = 5 prints Host{uptime=5}, and one with no fields set prints Host{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (hostname != null) result += """hostname=${sanitize(hostname)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (id != null) result += """id=${sanitize(id)}"""
    if (ip != null) result += """ip=${sanitize(ip)}"""
    if (mac != null) result += """mac=${sanitize(mac)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (uptime != null) result += """uptime=$uptime"""
    if (architecture != null) result += """architecture=${sanitize(architecture)}"""
    if (domain != null) result += """domain=${sanitize(domain)}"""
    return result.joinToString(prefix = "Host{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so passing null explicitly clears that field in
   * the new instance.
   */
  public fun copy(
    hostname: String? = this.hostname,
    name: String? = this.name,
    id: String? = this.id,
    ip: String? = this.ip,
    mac: String? = this.mac,
    type: String? = this.type,
    uptime: Long? = this.uptime,
    architecture: String? = this.architecture,
    domain: String? = this.domain,
    unknownFields: ByteString = this.unknownFields,
  ): Host = Host(hostname, name, id, ip, mac, type, uptime, architecture, domain, unknownFields)

  /**
   * All builder fields start as null and are set by assigning the public fields directly. Any
   * field that is never set stays absent in the built Host.
   */
  public class Builder : Message.Builder<Host, Builder>() {
    @JvmField
    public var hostname: String? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var id: String? = null

    @JvmField
    public var ip: String? = null

    @JvmField
    public var mac: String? = null

    @JvmField
    public var type: String? = null

    @JvmField
    public var uptime: Long? = null

    @JvmField
    public var architecture: String? = null

    @JvmField
    public var domain: String? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, which is how
    // newBuilder carries unrecognised tags over.
    public override fun build(): Host = Host(
      hostname = hostname,
      name = name,
      id = id,
      ip = ip,
      mac = mac,
      type = type,
      uptime = uptime,
      architecture = architecture,
      domain = domain,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED means a Host nested inside another message is written with a length prefix,
     * and PROTO_2 keeps null distinct from empty or zero values.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Host> = object : ProtoAdapter<Host>(
      FieldEncoding.LENGTH_DELIMITED, 
      Host::class, 
      "type.googleapis.com/com.avast.analytics.payload.edr.Host",
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. This total
      // has to equal the number of bytes that encode actually writes.
      public override fun encodedSize(`value`: Host): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hostname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.mac)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.uptime)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.architecture)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.domain)
        return size
      }

      // Known fields are written in ascending tag order and the unknown bytes are appended last.
      // Because of this, re-encoding a decoded Host can reorder unrecognised tags relative to the
      // known ones.
      public override fun encode(writer: ProtoWriter, `value`: Host) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hostname)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mac)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.type)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.uptime)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.architecture)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.domain)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null and stays null if its tag never appears in the input.
      public override fun decode(reader: ProtoReader): Host {
        var hostname: String? = null
        var name: String? = null
        var id: String? = null
        var ip: String? = null
        var mac: String? = null
        var type: String? = null
        var uptime: Long? = null
        var architecture: String? = null
        var domain: String? = null
        // forEachTag reads tags until the message ends and returns the unknown fields it
        // collected. If a tag appears twice, the later assignment overwrites the earlier one, so
        // the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hostname = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> id = ProtoAdapter.STRING.decode(reader)
            4 -> ip = ProtoAdapter.STRING.decode(reader)
            5 -> mac = ProtoAdapter.STRING.decode(reader)
            6 -> type = ProtoAdapter.STRING.decode(reader)
            7 -> uptime = ProtoAdapter.INT64.decode(reader)
            8 -> architecture = ProtoAdapter.STRING.decode(reader)
            9 -> domain = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Host(
          hostname = hostname,
          name = name,
          id = id,
          ip = ip,
          mac = mac,
          type = type,
          uptime = uptime,
          architecture = architecture,
          domain = domain,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes. No named field is marked as redacted, so hostname,
      // ip, mac and the rest are kept unchanged.
      public override fun redact(`value`: Host): Host = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The class is serializable through Message, and this value fixes the serialization version at
     * 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
