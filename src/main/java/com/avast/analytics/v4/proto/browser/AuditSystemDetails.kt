/*
 * Carries a client's RAM capacity and three name or version strings as an immutable proto2
 * message, with encoding and decoding done by the companion ADAPTER. To alter a message, either
 * call copy, or call newBuilder, write Builder fields and call build. Both paths keep
 * unknownFields, so unrecognised tags come back out on encode. encodedSize and encode must list
 * the same four fields with the same tags. decode is their inverse and closes each message with
 * the token from beginMessage.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Client system details
 */
public class AuditSystemDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  public val ram_capacity: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val os_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val os_version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val browser_version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuditSystemDetails, AuditSystemDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers all four values and the unknown bytes, so calling build() on the untouched result
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ram_capacity = ram_capacity
    builder.os_name = os_name
    builder.os_version = os_version
    builder.browser_version = browser_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first and count toward equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuditSystemDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (ram_capacity != other.ram_capacity) return false
    if (os_name != other.os_name) return false
    if (os_version != other.os_version) return false
    if (browser_version != other.browser_version) return false
    return true
  }

  /**
   * Cached in super.hashCode, with 0 meaning not yet computed. Each step is result * 37 plus that
   * property's hash, and a null property contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ram_capacity.hashCode()
      result = result * 37 + os_name.hashCode()
      result = result * 37 + os_version.hashCode()
      result = result * 37 + browser_version.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null values are left out, and each string passes through sanitize while ram_capacity is
   * printed as is; a message with only ram_capacity set to 8 gives
   * AuditSystemDetails{ram_capacity=8}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ram_capacity != null) result += """ram_capacity=$ram_capacity"""
    if (os_name != null) result += """os_name=${sanitize(os_name)}"""
    if (os_version != null) result += """os_version=${sanitize(os_version)}"""
    if (browser_version != null) result += """browser_version=${sanitize(browser_version)}"""
    return result.joinToString(prefix = "AuditSystemDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are not named keep their current values, so copy(ram_capacity = 16) replaces
   * just that number and keeps the strings and unknownFields.
   */
  public fun copy(
    ram_capacity: Int? = this.ram_capacity,
    os_name: String? = this.os_name,
    os_version: String? = this.os_version,
    browser_version: String? = this.browser_version,
    unknownFields: ByteString = this.unknownFields,
  ): AuditSystemDetails = AuditSystemDetails(ram_capacity, os_name, os_version, browser_version,
      unknownFields)

  public class Builder : Message.Builder<AuditSystemDetails, Builder>() {
    @JvmField
    public var ram_capacity: Int? = null

    @JvmField
    public var os_name: String? = null

    @JvmField
    public var os_version: String? = null

    @JvmField
    public var browser_version: String? = null

    // unknownFields comes from buildUnknownFields, that is, whatever addUnknownFields collected,
    // as newBuilder does.
    public override fun build(): AuditSystemDetails = AuditSystemDetails(
      ram_capacity = ram_capacity,
      os_name = os_name,
      os_version = os_version,
      browser_version = browser_version,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuditSystemDetails> = object :
        ProtoAdapter<AuditSystemDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuditSystemDetails::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.AuditSystemDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode exactly. For strings, the size counts the tag, a length prefix and the
      // UTF-8 bytes of the value, so a non-ASCII character in os_name can add more than one byte.
      public override fun encodedSize(`value`: AuditSystemDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.ram_capacity)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.os_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.os_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.browser_version)
        return size
      }

      // Fields are written in tag order and only when non-null, followed by the unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: AuditSystemDetails): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ram_capacity)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.os_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.os_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.browser_version)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AuditSystemDetails {
        var ram_capacity: Int? = null
        var os_name: String? = null
        var os_version: String? = null
        var browser_version: String? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // A repeated tag keeps its last value; tags outside 1 to 4 are handed to
          // readUnknownField and end up in unknownFields.
          when (tag) {
            1 -> ram_capacity = ProtoAdapter.INT32.decode(reader)
            2 -> os_name = ProtoAdapter.STRING.decode(reader)
            3 -> os_version = ProtoAdapter.STRING.decode(reader)
            4 -> browser_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return AuditSystemDetails(
          ram_capacity = ram_capacity,
          os_name = os_name,
          os_version = os_version,
          browser_version = browser_version,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; ram_capacity and the strings stay, because none of the
      // fields is marked redacted.
      public override fun redact(`value`: AuditSystemDetails): AuditSystemDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
