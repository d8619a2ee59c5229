/*
 * Holds an optional pair of raw byte fields, ipv4 and ipv6, as an immutable proto2 message and
 * converts it to and from wire bytes through the companion ADAPTER. Reading runs decode into the
 * constructor. Writing runs encodedSize and encode, which emit tag 1, then tag 2, then re-append
 * any unrecognised bytes kept in unknownFields. newBuilder, Builder.build and copy all end in the
 * same constructor, so retained unknown bytes survive every edit and round trip.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class IP(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val ipv4: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val ipv6: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IP, IP.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ipv4 = ipv4
    builder.ipv6 = ipv6
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Retained unknown bytes count toward equality, so two messages with equal ipv4 and ipv6 but
   * different unknownFields compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IP) return false
    if (unknownFields != other.unknownFields) return false
    if (ipv4 != other.ipv4) return false
    if (ipv6 != other.ipv6) return false
    return true
  }

  /**
   * The result is cached in the base-class field, with 0 meaning not yet computed, so a hash that
   * really works out to 0 is recomputed on every call. The hash folds in unknownFields, ipv4 and
   * ipv6 with multiplier 37, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ipv4?.hashCode() ?: 0)
      result = result * 37 + (ipv6?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ipv4 != null) result += """ipv4=$ipv4"""
    if (ipv6 != null) result += """ipv6=$ipv6"""
    return result.joinToString(prefix = "IP{", separator = ", ", postfix = "}")
  }

  public fun copy(
    ipv4: ByteString? = this.ipv4,
    ipv6: ByteString? = this.ipv6,
    unknownFields: ByteString = this.unknownFields
  ): IP = IP(ipv4, ipv6, unknownFields)

  public class Builder : Message.Builder<IP, Builder>() {
    @JvmField
    public var ipv4: ByteString? = null

    @JvmField
    public var ipv6: ByteString? = null

    override fun build(): IP = IP(
      ipv4 = ipv4,
      ipv6 = ipv6,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IP> = object : ProtoAdapter<IP>(
      FieldEncoding.LENGTH_DELIMITED, 
      IP::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.IP", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 bytes here and is skipped by encode, so an empty message with no
      // unknown bytes sizes to 0; the two methods must stay in step.
      override fun encodedSize(value: IP): Int = 
        BYTES.encodedSizeWithTag(1, value.ipv4) +
        BYTES.encodedSizeWithTag(2, value.ipv6) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: IP) {
        BYTES.encodeWithTag(writer, 1, value.ipv4)
        BYTES.encodeWithTag(writer, 2, value.ipv6)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IP {
        var ipv4: ByteString? = null
        var ipv6: ByteString? = null
        // forEachTag visits every tag and returns the bytes that were routed to readUnknownField.
        // A tag seen twice simply overwrites the variable, so the last ipv4 or ipv6 wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ipv4 = BYTES.decode(reader)
            2 -> ipv6 = BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IP(
          ipv4 = ipv4,
          ipv6 = ipv6,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; ipv4 and ipv6 are kept unchanged.
      override fun redact(value: IP): IP = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
