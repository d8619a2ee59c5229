/*
 * Holds two optional strings, domain and parent, as an immutable proto2 message that Wire reads
 * and writes through the companion ADAPTER. Values come from the constructor, from copy, or from a
 * Builder that newBuilder prefills and build turns back into a message. ADAPTER's decode gathers
 * fields from a ProtoReader, and encode and encodedSize write them back under the same tags. Tags
 * the reader does not know are kept as raw bytes in unknownFields and written after the known
 * fields, so a round trip keeps them.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class DomainContext(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val domain: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val parent: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DomainContext, DomainContext.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.domain = domain
    builder.parent = parent
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    domain: String? = this.domain,
    parent: String? = this.parent,
    unknownFields: ByteString = this.unknownFields,
  ): DomainContext = DomainContext(domain, parent, unknownFields)

  /**
   * Two messages are equal only when both strings and the raw unknown bytes match, so the same
   * domain and parent with different unknown bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DomainContext) return false
    if (unknownFields != other.unknownFields) return false
    if (domain != other.domain) return false
    if (parent != other.parent) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a message whose
   * mix comes out at 0 is recomputed on every call. With unknown-field hash u, domain hash d and a
   * null parent, the result is (u * 37 + d) * 37, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (parent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with neither field set prints as DomainContext{}; set
   * strings go through sanitize before joining.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (parent != null) result += """parent=${sanitize(parent)}"""
    return result.joinToString(prefix = "DomainContext{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DomainContext, Builder>() {
    @JvmField
    public var domain: String? = null

    @JvmField
    public var parent: String? = null

    public override fun build(): DomainContext = DomainContext(
      domain = domain,
      parent = parent,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DomainContext> = object :
        ProtoAdapter<DomainContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      DomainContext::class, 
      "type.googleapis.com/DomainContext", 
      PROTO_2, 
      null
    ) {
      // This must count exactly the bytes encode writes. A null field adds 0, and a set string
      // costs its tag byte, its length varint and its UTF-8 bytes, so domain "ab" adds 1 + 1 + 2 =
      // 4.
      public override fun encodedSize(`value`: DomainContext): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.parent)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DomainContext): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.parent)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DomainContext {
        var domain: String? = null
        var parent: String? = null
        // forEachTag reads tags until the message ends and returns every field handed to
        // readUnknownField; if tag 1 or 2 appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> domain = ProtoAdapter.STRING.decode(reader)
            2 -> parent = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DomainContext(
          domain = domain,
          parent = parent,
          unknownFields = unknownFields
        )
      }

      // No known field is marked for redaction, so only the unknown bytes are dropped.
      public override fun redact(`value`: DomainContext): DomainContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
