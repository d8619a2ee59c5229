/*
 * Records one use of a stored password as a proto2 message carrying common data, a domain and a
 * URL, each optional, plus any unread wire bytes. Data passes through the companion ADAPTER.
 * encode writes tags 1 to 3 and then the kept unknown bytes, decode reads tags in any order back
 * into an instance, and redact yields a trimmed copy. Changes go through newBuilder or copy, and
 * Builder.build calls the same constructor.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Null fields are left out when encoding; unknownFields defaults to empty for instances built in
 * code.
 */
class PasswordUsed(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
  )
  @JvmField
  val common: CommonData? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val domain: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PasswordUsed, PasswordUsed.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown bytes across too, so rebuilding without edits keeps the unread tags.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.common = common
    builder.domain = domain
    builder.url = url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unnamed arguments keep their current values, so copy(url = null) removes only the URL.
   */
  fun copy(
    common: CommonData? = this.common,
    domain: String? = this.domain,
    url: String? = this.url,
    unknownFields: ByteString = this.unknownFields
  ): PasswordUsed = PasswordUsed(common, domain, url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PasswordUsed) return false
    // Unknown bytes are compared first and count toward equality.
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (domain != other.domain) return false
    if (url != other.url) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field; with all three fields null each step
   * adds 0, so the result is the unknown-bytes hash times 37 cubed, that is times 50653, with
   * overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints only non-null fields, passing domain and url through sanitize; an empty message prints
   * PasswordUsed{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "PasswordUsed{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<PasswordUsed, Builder>() {
    @JvmField
    var common: CommonData? = null

    @JvmField
    var domain: String? = null

    @JvmField
    var url: String? = null

    /**
     * Arguments are positional, so they must follow the constructor's parameter order.
     */
    override fun build(): PasswordUsed = PasswordUsed(
      common,
      domain,
      url,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PasswordUsed> = object : ProtoAdapter<PasswordUsed>(
      FieldEncoding.LENGTH_DELIMITED, 
      PasswordUsed::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.PasswordUsed", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add 0 to the sum; the total must equal the bytes encode writes.
      override fun encodedSize(value: PasswordUsed): Int {
        var size = value.unknownFields.size
        size += CommonData.ADAPTER.encodedSizeWithTag(1, value.common)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PasswordUsed) {
        CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        // Unknown bytes always come after tag 3 when re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      // A missing tag leaves its field null, and a repeated tag keeps the last value read.
      override fun decode(reader: ProtoReader): PasswordUsed {
        var common: CommonData? = null
        var domain: String? = null
        var url: String? = null
        // forEachTag returns the bytes of every tag routed to readUnknownField, and these become
        // the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> common = CommonData.ADAPTER.decode(reader)
          2 -> domain = ProtoAdapter.STRING.decode(reader)
          3 -> url = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
        return PasswordUsed(
          common = common,
          domain = domain,
          url = url,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes and redacts the nested CommonData; domain and url stay in the
      // copy unchanged.
      override fun redact(value: PasswordUsed): PasswordUsed = value.copy(
        common = value.common?.let(CommonData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
