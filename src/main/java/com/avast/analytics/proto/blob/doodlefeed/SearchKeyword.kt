/*
 * Holds an immutable proto2 message with an optional int locale, a repeated list of Keyword
 * messages and any unrecognised wire bytes. The companion ADAPTER does all wire work. Decoding
 * reads tags into locals and then calls the constructor. Encoding writes the locale, then each
 * keyword, then the kept unknown bytes. The Builder, copy and decode all pass through the primary
 * constructor, so the keyword list is always stored through immutableCopyOf.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import java.io.IOException

class SearchKeyword(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val locale: Int? = null,
  keyword: List<Keyword> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchKeyword, SearchKeyword.Builder>(ADAPTER, unknownFields) {
  /**
   * Equality and hashing use this list, so two messages with the same keywords in a different
   * order are not equal.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.doodlefeed.Keyword#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val keyword: List<Keyword> = immutableCopyOf("keyword", keyword)

  /**
   * The builder gets the same keyword list and the unknown bytes, so calling build() on it
   * unchanged gives an object equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.locale = locale
    builder.keyword = keyword
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchKeyword) return false
    // Unknown bytes count too, so identical fields with different unrecognised data compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (locale != other.locale) return false
    if (keyword != other.keyword) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field, where 0 means not yet computed. A hash
   * that really is 0 is recomputed on each call, and a null locale adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + keyword.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null or empty fields are left out, so locale 5 with no keywords prints as
   * SearchKeyword{locale=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (locale != null) result += """locale=$locale"""
    if (keyword.isNotEmpty()) result += """keyword=$keyword"""
    return result.joinToString(prefix = "SearchKeyword{", separator = ", ", postfix = "}")
  }

  fun copy(
    locale: Int? = this.locale,
    keyword: List<Keyword> = this.keyword,
    unknownFields: ByteString = this.unknownFields
  ): SearchKeyword = SearchKeyword(locale, keyword, unknownFields)

  class Builder : Message.Builder<SearchKeyword, Builder>() {
    @JvmField
    var locale: Int? = null

    @JvmField
    var keyword: List<Keyword> = emptyList()

    override fun build(): SearchKeyword = SearchKeyword(locale, keyword, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchKeyword> = object : ProtoAdapter<SearchKeyword>(
      FieldEncoding.LENGTH_DELIMITED,
      SearchKeyword::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.SearchKeyword",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SearchKeyword): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.locale)
        size += Keyword.ADAPTER.asRepeated().encodedSizeWithTag(2, value.keyword)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: SearchKeyword) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.locale)
        Keyword.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.keyword)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SearchKeyword {
        var locale: Int? = null
        val keyword = mutableListOf<Keyword>()
        // If tag 1 appears more than once, the last value wins. Each tag 2 appends one Keyword in
        // wire order, and other tags are collected as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> locale = ProtoAdapter.INT32.decode(reader)
            2 -> keyword.add(Keyword.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchKeyword(
          locale = locale,
          keyword = keyword,
          unknownFields = unknownFields
        )
      }

      // Each keyword is redacted by its own adapter and the unknown bytes are dropped, while
      // locale passes through unchanged.
      override fun redact(value: SearchKeyword): SearchKeyword = value.copy(
        keyword = value.keyword.redactElements(Keyword.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
