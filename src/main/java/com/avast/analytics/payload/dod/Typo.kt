/*
 * Wraps two optional strings (tags 1 and 2) and one optional bool at tag 4 as an immutable Wire
 * message. A companion ADAPTER reads and writes them in proto2 form. Tag 3 has no field here, so
 * decoding sends it, like any other unlisted tag, to readUnknownField. Its bytes therefore live on
 * in unknownFields and are written back out after the known fields on encode. Builder, copy and
 * newBuilder carry the same three values plus the unknown bytes between instances.
 */
package com.avast.analytics.payload.dod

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

class Typo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url_to: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val brand_domain: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_typo: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Typo, Typo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.urlTo = url_to
    builder.brandDomain = brand_domain
    builder.isTypo = is_typo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when the unknown bytes match as well as url_to, brand_domain and is_typo.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Typo) return false
    if (unknownFields != other.unknownFields) return false
    if (url_to != other.url_to) return false
    if (brand_domain != other.brand_domain) return false
    if (is_typo != other.is_typo) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed. A null field adds 0,
   * and a hash that comes out as exactly 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url_to.hashCode()
      result = result * 37 + brand_domain.hashCode()
      result = result * 37 + is_typo.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, with strings passed through sanitize; for example, is_typo = true on
   * its own prints Typo{is_typo=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url_to != null) result += """url_to=${sanitize(url_to)}"""
    if (brand_domain != null) result += """brand_domain=${sanitize(brand_domain)}"""
    if (is_typo != null) result += """is_typo=$is_typo"""
    return result.joinToString(prefix = "Typo{", separator = ", ", postfix = "}")
  }

  fun copy(
    url_to: String? = this.url_to,
    brand_domain: String? = this.brand_domain,
    is_typo: Boolean? = this.is_typo,
    unknownFields: ByteString = this.unknownFields
  ): Typo = Typo(url_to, brand_domain, is_typo, unknownFields)

  class Builder : Message.Builder<Typo, Builder>() {
    @JvmField
    var urlTo: String? = null

    @JvmField
    var brandDomain: String? = null

    @JvmField
    var isTypo: Boolean? = null

    override fun build(): Typo = Typo(
        url_to = urlTo,
        brand_domain = brandDomain,
        is_typo = isTypo,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Typo> = object : ProtoAdapter<Typo>(
      FieldEncoding.LENGTH_DELIMITED, 
      Typo::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.Typo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes, byte for byte. Example: url_to = "ab" costs one key byte,
      // one length byte and two content bytes, 4 in all. A set is_typo costs a key byte plus one
      // value byte, 2. Null fields add nothing.
      override fun encodedSize(value: Typo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url_to)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand_domain)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_typo)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Typo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url_to)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand_domain)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_typo)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Typo {
        var urlTo: String? = null
        var brandDomain: String? = null
        var isTypo: Boolean? = null
        // A tag 3 entry falls to the else branch and is kept, not dropped; a repeated tag keeps
        // the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> urlTo = ProtoAdapter.STRING.decode(reader)
            2 -> brandDomain = ProtoAdapter.STRING.decode(reader)
            4 -> isTypo = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Typo(
          url_to = urlTo,
          brand_domain = brandDomain,
          is_typo = isTypo,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps url_to, brand_domain and is_typo and only empties unknownFields.
      override fun redact(`value`: Typo): Typo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
