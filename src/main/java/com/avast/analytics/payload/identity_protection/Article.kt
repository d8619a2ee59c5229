/*
 * Carries an optional article id and article domain, both strings, and moves them through the
 * proto2 wire format with the companion ADAPTER. The message is immutable: copy() or newBuilder()
 * followed by build() produce changed instances, and both carry the unknown fields forward. When
 * decoding, tags other than 1 and 2 are kept as raw bytes and written back after the known fields
 * on encode.
 */
package com.avast.analytics.payload.identity_protection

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

class Article(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val article_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val article_domain: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<com.avast.analytics.payload.identity_protection.Article,
    com.avast.analytics.payload.identity_protection.Article.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.articleId = article_id
    builder.articleDomain = article_domain
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep the current values, including the unknown bytes.
   */
  fun copy(
    article_id: String? = this.article_id,
    article_domain: String? = this.article_domain,
    unknownFields: ByteString = this.unknownFields
  ): Article = Article(article_id, article_domain, unknownFields)

  open override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Article) return false
    // Unknown fields count toward equality, as they do in hashCode.
    if (unknownFields != other.unknownFields) return false
    if (article_id != other.article_id) return false
    if (article_domain != other.article_domain) return false
    return true
  }

  /**
   * The hash is computed once and cached, with 0 meaning not cached, so u*37+i and then
   * (u*37+i)*37+d, where u is the unknown-field hash, i the id hash and d the domain hash, and
   * null contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (article_id?.hashCode() ?: 0)
      result = result * 37 + (article_domain?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each present string is run through Internal.sanitize before being joined, and null fields
    // are skipped, so an empty message prints Article{}.
    if (article_id != null) result += """article_id=${sanitize(article_id)}"""
    if (article_domain != null) result += """article_domain=${sanitize(article_domain)}"""
    return result.joinToString(prefix = "Article{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<com.avast.analytics.payload.identity_protection.Article,
      com.avast.analytics.payload.identity_protection.Article.Builder>() {
    var articleId: String? = null

    var articleDomain: String? = null

    override fun build(): Article = Article(articleId, articleDomain, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Article> = object : ProtoAdapter<Article>(
      FieldEncoding.LENGTH_DELIMITED, 
      Article::class, 
      "type.googleapis.com/com.avast.analytics.payload.identity_protection.Article", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must stay in step with encode: it counts the two tagged strings, each skipped when
      // null, plus the unknown bytes.
      override fun encodedSize(value: Article): Int {
        var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.article_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.article_domain)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Article) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.article_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.article_domain)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Article {
        var article_id: String? = null
        var article_domain: String? = null
        // If the same tag occurs more than once, the last string read wins, because each read
        // overwrites the local variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> article_id = ProtoAdapter.STRING.decode(reader)
            2 -> article_domain = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Article(
          article_id = article_id,
          article_domain = article_domain,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed, and both strings are kept as they are.
      override fun redact(value: Article): Article = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
