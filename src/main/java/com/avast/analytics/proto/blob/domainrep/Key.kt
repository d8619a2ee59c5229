/*
 * Models a key made of an optional byte string sha256 and an optional domain string as an
 * immutable proto2 message, with the companion ADAPTER converting it to and from wire bytes.
 * Decoding reads tag 1 as bytes and tag 2 as Wire STRING text and keeps any other tag in
 * unknownFields. Encoding writes the two tags in order, then replays those unknown bytes.
 * newBuilder, Builder.build and copy all funnel into the same constructor, so retained unknown
 * bytes stay attached through edits and re-encoding.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class Key(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val sha256: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val domain: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Key, Key.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.domain = domain
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared first, so keys with the same sha256 and domain but different
   * retained unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Key) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (domain != other.domain) return false
    return true
  }

  /**
   * The hash is cached in the base class, with 0 standing for not yet computed, and is built from
   * unknownFields, then sha256, then domain using multiplier 37. A null field contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (domain?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty Key prints Key{}. The domain is passed through
   * Wire's sanitize before being embedded, while sha256 uses ByteString's own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=$sha256"""
    if (domain != null) result += """domain=${sanitize(domain)}"""
    return result.joinToString(prefix = "Key{", separator = ", ", postfix = "}")
  }

  public fun copy(
    sha256: ByteString? = this.sha256,
    domain: String? = this.domain,
    unknownFields: ByteString = this.unknownFields
  ): Key = Key(sha256, domain, unknownFields)

  public class Builder : Message.Builder<Key, Builder>() {
    @JvmField
    public var sha256: ByteString? = null

    @JvmField
    public var domain: String? = null

    override fun build(): Key = Key(
      sha256 = sha256,
      domain = domain,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Key> = object : ProtoAdapter<Key>(
      FieldEncoding.LENGTH_DELIMITED, 
      Key::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.Key", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each null field contributes 0 and is also skipped by encode. The total must equal what
      // encode writes, or a parent message's length prefix would be wrong.
      override fun encodedSize(value: Key): Int = 
        BYTES.encodedSizeWithTag(1, value.sha256) +
        STRING.encodedSizeWithTag(2, value.domain) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: Key) {
        BYTES.encodeWithTag(writer, 1, value.sha256)
        STRING.encodeWithTag(writer, 2, value.domain)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Key {
        var sha256: ByteString? = null
        var domain: String? = null
        // Tags 1 and 2 are decoded into locals; any other tag is kept verbatim and ends up in the
        // returned unknownFields. A repeated tag overwrites the local, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = BYTES.decode(reader)
            2 -> domain = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Key(
          sha256 = sha256,
          domain = domain,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips unknown bytes; sha256 and domain pass through untouched.
      override fun redact(value: Key): Key = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
