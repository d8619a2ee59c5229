/*
 * Defines a protobuf (proto2) message of seven optional fields: three strings, three byte strings
 * and one unsigned 32-bit number, plus unknown fields kept as raw bytes. Instances are immutable
 * and can be changed only through copy or through a Builder that newBuilder seeds. The companion
 * ADAPTER turns instances into wire bytes and back by field tag. Unknown fields survive a
 * decode/encode round trip and take part in equality and hashing.
 */
package com.avast.analytics.skyline.domain

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each constructor field maps to the wire tag and scalar adapter named in its WireField
 * annotation; null means the field is absent.
 */
class NewDomainMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val domain: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hostname: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val domain_hash: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val client_id: ByteString? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val client_ip: ByteString? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val first_seen: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NewDomainMessage, NewDomainMessage.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.domain = domain
    builder.hostname = hostname
    builder.url = url
    builder.domain_hash = domain_hash
    builder.client_id = client_id
    builder.client_ip = client_ip
    builder.first_seen = first_seen
    // Copying the unknown fields into the builder lets build() write them back out, so a rebuilt
    // message still carries tags this class does not know.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NewDomainMessage) return false
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (domain != other.domain) return false
    if (hostname != other.hostname) return false
    if (url != other.url) return false
    if (domain_hash != other.domain_hash) return false
    if (client_id != other.client_id) return false
    if (client_ip != other.client_ip) return false
    if (first_seen != other.first_seen) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is a per-instance cache in which 0 means not yet computed; a hash that really
    // comes out as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null; for example, a
      // running value of 2 followed by a null domain gives 74.
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (hostname?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (domain_hash?.hashCode() ?: 0)
      result = result * 37 + (client_id?.hashCode() ?: 0)
      result = result * 37 + (client_ip?.hashCode() ?: 0)
      result = result * 37 + (first_seen?.hashCode() ?: 0)
      // Storing the result is sound only because every field is immutable.
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String values go through Wire's sanitize before printing; byte strings and the number are
    // printed with their own toString.
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (hostname != null) result += """hostname=${sanitize(hostname)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (domain_hash != null) result += """domain_hash=$domain_hash"""
    if (client_id != null) result += """client_id=$client_id"""
    if (client_ip != null) result += """client_ip=$client_ip"""
    if (first_seen != null) result += """first_seen=$first_seen"""
    // Only non-null fields appear, so a message with every field empty prints as
    // NewDomainMessage{}.
    return result.joinToString(prefix = "NewDomainMessage{", separator = ", ", postfix = "}")
  }

  public fun copy(
    domain: String? = this.domain,
    hostname: String? = this.hostname,
    url: String? = this.url,
    domain_hash: ByteString? = this.domain_hash,
    client_id: ByteString? = this.client_id,
    client_ip: ByteString? = this.client_ip,
    first_seen: Int? = this.first_seen,
    unknownFields: ByteString = this.unknownFields
  ): NewDomainMessage = NewDomainMessage(domain, hostname, url, domain_hash, client_id, client_ip,
      first_seen, unknownFields)

  /**
   * Mutable counterpart used for step-by-step construction; its fields start as null and are not
   * checked when build() runs.
   */
  public class Builder : Message.Builder<NewDomainMessage, Builder>() {
    @JvmField
    public var domain: String? = null

    @JvmField
    public var hostname: String? = null

    @JvmField
    public var url: String? = null

    @JvmField
    public var domain_hash: ByteString? = null

    @JvmField
    public var client_id: ByteString? = null

    @JvmField
    public var client_ip: ByteString? = null

    @JvmField
    public var first_seen: Int? = null

    // buildUnknownFields() returns the bytes collected through addUnknownFields, which is empty
    // unless newBuilder or a caller added some.
    override fun build(): NewDomainMessage = NewDomainMessage(domain, hostname, url, domain_hash,
        client_id, client_ip, first_seen, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NewDomainMessage> = object :
        ProtoAdapter<NewDomainMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      NewDomainMessage::class, 
      "type.googleapis.com/com.avast.analytics.skyline.domain.NewDomainMessage", 
      PROTO_2, 
      null
    ) {
      // Must add up exactly the bytes that encode writes; null fields add 0, and the unknown bytes
      // are counted once at their raw length.
      override fun encodedSize(`value`: NewDomainMessage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hostname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.domain_hash)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.client_id)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.client_ip)
        // first_seen is an unsigned 32-bit value held in a signed Int, so values above
        // Int.MAX_VALUE read as negative numbers.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.first_seen)
        return size
      }

      // Fields are written in ascending tag order, and the unknown bytes are appended last,
      // unchanged.
      override fun encode(writer: ProtoWriter, `value`: NewDomainMessage) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hostname)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.domain_hash)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.client_id)
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.client_ip)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.first_seen)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NewDomainMessage {
        var domain: String? = null
        var hostname: String? = null
        var url: String? = null
        var domain_hash: ByteString? = null
        var client_id: ByteString? = null
        var client_ip: ByteString? = null
        var first_seen: Int? = null
        // forEachTag calls the lambda once for each tag it reads and returns the bytes that
        // readUnknownField saved for tags 8 and above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag that appears more than once overwrites the earlier value, so the last
            // occurrence wins.
            1 -> domain = ProtoAdapter.STRING.decode(reader)
            2 -> hostname = ProtoAdapter.STRING.decode(reader)
            3 -> url = ProtoAdapter.STRING.decode(reader)
            4 -> domain_hash = ProtoAdapter.BYTES.decode(reader)
            5 -> client_id = ProtoAdapter.BYTES.decode(reader)
            6 -> client_ip = ProtoAdapter.BYTES.decode(reader)
            7 -> first_seen = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A field whose tag never appeared stays null rather than taking a default value.
        return NewDomainMessage(
          domain = domain,
          hostname = hostname,
          url = url,
          domain_hash = domain_hash,
          client_id = client_id,
          client_ip = client_ip,
          first_seen = first_seen,
          unknownFields = unknownFields
        )
      }

      // No known field is dropped here; redaction only discards the unknown bytes.
      override fun redact(`value`: NewDomainMessage): NewDomainMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version at 0 so that serialized instances keep a constant version
     * id.
     */
    private const val serialVersionUID: Long = 0L
  }
}
