/*
 * Holds four optional strings, domain, url, ignore and style, as an immutable proto2 message under
 * tags 1 to 4, with any other tags kept as unknownFields bytes. The companion ADAPTER does the
 * size, encode and decode work, and RulesUpdate uses this same adapter for every entry of its
 * repeated rules field, so a change here changes how each rule inside a RulesUpdate is read and
 * written. Builder and copy are the two ways to get a changed instance, since the properties
 * themselves cannot be reassigned.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Rule message
 */
class Rule(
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
  val url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ignore: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val style: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Rule, Rule.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.domain = domain
    builder.url = url
    builder.ignore = ignore
    builder.style = style
    // Carrying the unknown bytes into the builder keeps them when the message is rebuilt; without
    // this line they would be lost on build().
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(url = x) changes only url and keeps the
   * other three strings and the unknown bytes.
   */
  fun copy(
    domain: String? = this.domain,
    url: String? = this.url,
    ignore: String? = this.ignore,
    style: String? = this.style,
    unknownFields: ByteString = this.unknownFields
  ): Rule = Rule(domain, url, ignore, style, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Rule) return false
    // The check is field by field with no normalisation, so an empty string and null count as
    // different values.
    if (unknownFields != other.unknownFields) return false
    if (domain != other.domain) return false
    if (url != other.url) return false
    if (ignore != other.ignore) return false
    if (style != other.style) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so field order matters: swapping the values of
      // domain and url generally gives a different hash even though the same strings are present.
      result = result * 37 + domain.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + ignore.hashCode()
      result = result * 37 + style.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, in tag order; a rule with no fields set prints as Rule{}.
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (ignore != null) result += """ignore=${sanitize(ignore)}"""
    if (style != null) result += """style=${sanitize(style)}"""
    return result.joinToString(prefix = "Rule{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Rule, Builder>() {
    @JvmField
    var domain: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var ignore: String? = null

    @JvmField
    var style: String? = null

    /**
     * Fields left unset on the builder stay null in the built message, and buildUnknownFields
     * supplies whatever unknown bytes were added.
     */
    override fun build(): Rule = Rule(
      domain = domain,
      url = url,
      ignore = ignore,
      style = style,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Rule> = object : ProtoAdapter<Rule>(
      FieldEncoding.LENGTH_DELIMITED, 
      Rule::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.Rule", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Rule): Int {
        var size = value.unknownFields.size
        // For a set string the cost is key byte + varint length + bytes, e.g. domain "a.com" is 1
        // + 1 + 5 = 7; strings of 128 bytes or more need a two-byte length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ignore)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.style)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Rule) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ignore)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.style)
        // Unknown bytes are appended last, after tags 1 to 4 in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Rule {
        var domain: String? = null
        var url: String? = null
        var ignore: String? = null
        var style: String? = null
        // forEachTag runs the block once per field read and returns the bytes gathered by
        // readUnknownField for tags other than 1 to 4; a repeated known tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> domain = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> ignore = ProtoAdapter.STRING.decode(reader)
            4 -> style = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Rule(
          domain = domain,
          url = url,
          ignore = ignore,
          style = style,
          unknownFields = unknownFields
        )
      }

      // None of the four strings is redacted; only the unknown bytes are cleared.
      override fun redact(value: Rule): Rule = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0
  }
}
