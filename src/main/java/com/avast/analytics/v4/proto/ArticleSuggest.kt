/*
 * Holds one protobuf message with a repeated string (tag 1) and an optional string (tag 2), and
 * converts it to and from the wire format through the companion ADAPTER. Instances are immutable.
 * Changes go through copy(), or through newBuilder() and then build(). The adapter's encodedSize
 * and encode handle the fields in the same tag order. decode rebuilds an instance from a
 * ProtoReader and keeps unrecognised tags as unknownFields, so they are written back out
 * unchanged.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ArticleSuggest(
  article_id_collection: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val article_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ArticleSuggest, ArticleSuggest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val article_id_collection: List<String> = immutableCopyOf("article_id_collection",
      article_id_collection)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.article_id_collection = this.article_id_collection
    builder.article_id = this.article_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ArticleSuggest) return false
    // Unknown fields count toward equality, so two messages with the same known values but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (article_id_collection != other.article_id_collection) return false
    if (article_id != other.article_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field; 0 means not computed yet.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + article_id_collection.hashCode()
      result = result * 37 + (article_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val elements = mutableListOf<String>()
    // Empty or null fields are left out, so a default instance prints as ArticleSuggest{}.
    if (article_id_collection.isNotEmpty()) elements += "article_id_collection=${sanitize(article_id_collection)}"
    if (article_id != null) elements += "article_id=${sanitize(article_id)}"
    return elements.joinToString(", ", "ArticleSuggest{", "}")
  }

  fun copy(
    article_id_collection: List<String> = this.article_id_collection,
    article_id: String? = this.article_id,
    unknownFields: ByteString = this.unknownFields
  ): ArticleSuggest = ArticleSuggest(article_id_collection, article_id, unknownFields)

  class Builder : Message.Builder<ArticleSuggest, Builder>() {
    @JvmField
    var article_id_collection: List<String> = emptyList()

    @JvmField
    var article_id: String? = null

    override fun build(): ArticleSuggest = ArticleSuggest(article_id_collection, article_id,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ArticleSuggest> = object : ProtoAdapter<ArticleSuggest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ArticleSuggest::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ArticleSuggest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ArticleSuggest): Int {
        var size = value.unknownFields.size
        // Must count exactly what encode writes, since the size is used as the length prefix when
        // this message is nested.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.article_id_collection)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.article_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ArticleSuggest) {
        // Each list element is written as its own tag 1 entry, and a null article_id writes
        // nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.article_id_collection)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.article_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ArticleSuggest {
        var article_id_collection = mutableListOf<String>()
        var article_id: String? = null
        // forEachTag reads to the end of the message and returns the bytes of every tag handed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag 1 entries append in arrival order, while a later tag 2 replaces an earlier one:
            // tags 1 a, 2 x, 1 b, 2 y decode to [a, b] and y.
            1 -> article_id_collection.add(ProtoAdapter.STRING.decode(reader))
            2 -> article_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ArticleSuggest(
          article_id_collection = article_id_collection,
          article_id = article_id,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked for redaction, so only the unknown fields are dropped.
      override fun redact(value: ArticleSuggest): ArticleSuggest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
