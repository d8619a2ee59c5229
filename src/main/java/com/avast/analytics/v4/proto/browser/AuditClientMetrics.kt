/*
 * Holds nine optional 32-bit counters as an immutable proto2 message and converts it to and from
 * wire bytes through the companion ADAPTER. Instances come from the constructor, from Builder, or
 * from ADAPTER.decode, which reads tags 1 to 9 into fields and keeps any other tag as raw
 * unknownFields bytes. encode and encodedSize walk the same tags in the same order and then append
 * unknownFields, so a decode followed by an encode keeps unrecognised data. newBuilder, copy and
 * Builder.build all carry unknownFields along, and equality and the cached hash include them.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every counter is nullable, and null means the tag was absent; such fields are neither written
 * nor shown by toString.
 */
class AuditClientMetrics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_texts: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_images: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_videos: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_urls: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_chats: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_conversations: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_comments: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_dom_parse_count: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val total_mutation_events: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AuditClientMetrics, AuditClientMetrics.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a mutable builder preloaded with every field, so a caller can change some values and
   * build a new instance while the unknown fields survive.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.total_texts = total_texts
    builder.total_images = total_images
    builder.total_videos = total_videos
    builder.total_urls = total_urls
    builder.total_chats = total_chats
    builder.total_conversations = total_conversations
    builder.total_comments = total_comments
    builder.total_dom_parse_count = total_dom_parse_count
    builder.total_mutation_events = total_mutation_events
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Default arguments take the current values, so copy(total_urls = 4) changes only that field;
   * redact relies on this to clear just unknownFields.
   */
  fun copy(
    total_texts: Int? = this.total_texts,
    total_images: Int? = this.total_images,
    total_videos: Int? = this.total_videos,
    total_urls: Int? = this.total_urls,
    total_chats: Int? = this.total_chats,
    total_conversations: Int? = this.total_conversations,
    total_comments: Int? = this.total_comments,
    total_dom_parse_count: Int? = this.total_dom_parse_count,
    total_mutation_events: Int? = this.total_mutation_events,
    unknownFields: ByteString = this.unknownFields
  ) = AuditClientMetrics(
    total_texts = total_texts,
    total_images = total_images,
    total_videos = total_videos,
    total_urls = total_urls,
    total_chats = total_chats,
    total_conversations = total_conversations,
    total_comments = total_comments,
    total_dom_parse_count = total_dom_parse_count,
    total_mutation_events = total_mutation_events,
    unknownFields = unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuditClientMetrics) return false
    // Unknown field bytes take part in equality, so two messages with identical counters but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (total_texts != other.total_texts) return false
    if (total_images != other.total_images) return false
    if (total_videos != other.total_videos) return false
    if (total_urls != other.total_urls) return false
    if (total_chats != other.total_chats) return false
    if (total_conversations != other.total_conversations) return false
    if (total_comments != other.total_comments) return false
    if (total_dom_parse_count != other.total_dom_parse_count) return false
    if (total_mutation_events != other.total_mutation_events) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * result that is itself 0 is recomputed on each call. Each step multiplies by 37 and adds the
   * field's hash, with null counting as 0 and Int overflow wrapping: an unknownFields hash of h
   * and total_texts = 5 give h * 37 + 5 before the next field is folded in.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (total_texts?.hashCode() ?: 0)
      result = result * 37 + (total_images?.hashCode() ?: 0)
      result = result * 37 + (total_videos?.hashCode() ?: 0)
      result = result * 37 + (total_urls?.hashCode() ?: 0)
      result = result * 37 + (total_chats?.hashCode() ?: 0)
      result = result * 37 + (total_conversations?.hashCode() ?: 0)
      result = result * 37 + (total_comments?.hashCode() ?: 0)
      result = result * 37 + (total_dom_parse_count?.hashCode() ?: 0)
      result = result * 37 + (total_mutation_events?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (total_texts != null) result += """total_texts=$total_texts"""
    if (total_images != null) result += """total_images=$total_images"""
    if (total_videos != null) result += """total_videos=$total_videos"""
    if (total_urls != null) result += """total_urls=$total_urls"""
    if (total_chats != null) result += """total_chats=$total_chats"""
    if (total_conversations != null) result += """total_conversations=$total_conversations"""
    if (total_comments != null) result += """total_comments=$total_comments"""
    if (total_dom_parse_count != null) result += """total_dom_parse_count=$total_dom_parse_count"""
    if (total_mutation_events != null) result += """total_mutation_events=$total_mutation_events"""
    // For total_texts = 3 and total_urls = 2 the result is AuditClientMetrics{total_texts=3,
    // total_urls=2}; with no field set it is AuditClientMetrics{}.
    return result.joinToString(prefix = "AuditClientMetrics{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder; its fields start null, and unknown fields collected
   * with addUnknownFields are attached by build.
   */
  class Builder : Message.Builder<AuditClientMetrics, Builder>() {
    @JvmField
    var total_texts: Int? = null

    @JvmField
    var total_images: Int? = null

    @JvmField
    var total_videos: Int? = null

    @JvmField
    var total_urls: Int? = null

    @JvmField
    var total_chats: Int? = null

    @JvmField
    var total_conversations: Int? = null

    @JvmField
    var total_comments: Int? = null

    @JvmField
    var total_dom_parse_count: Int? = null

    @JvmField
    var total_mutation_events: Int? = null

    override fun build() = AuditClientMetrics(
      total_texts = total_texts,
      total_images = total_images,
      total_videos = total_videos,
      total_urls = total_urls,
      total_chats = total_chats,
      total_conversations = total_conversations,
      total_comments = total_comments,
      total_dom_parse_count = total_dom_parse_count,
      total_mutation_events = total_mutation_events,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Shared codec for this message. LENGTH_DELIMITED means it is written length-prefixed when
     * nested in another message, and the type URL identifies it when packed in an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AuditClientMetrics> = object : ProtoAdapter<AuditClientMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuditClientMetrics::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.AuditClientMetrics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes. Each present INT32 field costs one tag byte plus
      // its varint, so total_texts = 5 adds 2 bytes, a negative count takes 10 value bytes, and a
      // null field adds nothing.
      override fun encodedSize(value: AuditClientMetrics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.total_texts)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_images)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_videos)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_urls)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.total_chats)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.total_conversations)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.total_comments)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.total_dom_parse_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.total_mutation_events)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AuditClientMetrics) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.total_texts)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_images)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_videos)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_urls)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.total_chats)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.total_conversations)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.total_comments)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.total_dom_parse_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.total_mutation_events)
        // Unknown fields go after the known tags, so the output holds tags 1 to 9 in order and
        // then whatever was kept from decoding.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at null so that tags missing from the input stay absent; if a tag
      // repeats, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): AuditClientMetrics {
        var total_texts: Int? = null
        var total_images: Int? = null
        var total_videos: Int? = null
        var total_urls: Int? = null
        var total_chats: Int? = null
        var total_conversations: Int? = null
        var total_comments: Int? = null
        var total_dom_parse_count: Int? = null
        var total_mutation_events: Int? = null
        // forEachTag reads tags until the message ends and returns the bytes captured by
        // readUnknownField for tags outside 1 to 9.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_texts = ProtoAdapter.INT32.decode(reader)
            2 -> total_images = ProtoAdapter.INT32.decode(reader)
            3 -> total_videos = ProtoAdapter.INT32.decode(reader)
            4 -> total_urls = ProtoAdapter.INT32.decode(reader)
            5 -> total_chats = ProtoAdapter.INT32.decode(reader)
            6 -> total_conversations = ProtoAdapter.INT32.decode(reader)
            7 -> total_comments = ProtoAdapter.INT32.decode(reader)
            8 -> total_dom_parse_count = ProtoAdapter.INT32.decode(reader)
            9 -> total_mutation_events = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuditClientMetrics(
          total_texts = total_texts,
          total_images = total_images,
          total_videos = total_videos,
          total_urls = total_urls,
          total_chats = total_chats,
          total_conversations = total_conversations,
          total_comments = total_comments,
          total_dom_parse_count = total_dom_parse_count,
          total_mutation_events = total_mutation_events,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; no counter is marked for redaction, so all known values
      // stay in the result.
      override fun redact(value: AuditClientMetrics): AuditClientMetrics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
