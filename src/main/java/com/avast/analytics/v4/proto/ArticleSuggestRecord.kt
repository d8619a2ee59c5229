/*
 * Defines an immutable proto2 message that pairs shared event context (event, identity, product,
 * platform, geo, license) with an article-suggestion payload, plus the Wire adapter that converts
 * it to and from bytes. Records are built directly, derived with copy, or assembled through
 * Builder, whose build carries over any unknown fields gathered earlier. ADAPTER is the single
 * codec. decode reads tags from a ProtoReader into local variables, and encode writes each present
 * field by tag and then appends the unknown bytes. encodedSize mirrors encode so writers can size
 * buffers in advance. Every field is optional, and an absent field is null.
 */
package com.avast.analytics.v4.proto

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
 * Tags 1–6 hold the shared context and tag 1000 holds the payload. unknownFields keeps the bytes
 * of tags this type does not recognise, so a decode then encode round trip preserves them.
 */
class ArticleSuggestRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.ArticleSuggest#ADAPTER"
  )
  @JvmField
  val article_suggest: ArticleSuggest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ArticleSuggestRecord, ArticleSuggestRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a builder prefilled with every field and the unknown bytes, so changing one field and
   * calling build yields an otherwise identical record.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.article_suggest = article_suggest
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared before the fields. A record carrying extra unrecognised tags
   * therefore never equals one without them, even when every named field matches.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ArticleSuggestRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (article_suggest != other.article_suggest) return false
    return true
  }

  /**
   * The inherited hashCode field memoises the result, with 0 meaning not yet computed, so a record
   * whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds the
   * field hash, or 0 for null. For example, unknown hash 0 with only event set to hash 5 gives 5
   * after event, then 5*37^6 after the six remaining null steps.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (article_suggest?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty record prints ArticleSuggestRecord{}. Unknown
   * fields never appear in the output.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (article_suggest != null) result += """article_suggest=$article_suggest"""
    return result.joinToString(prefix = "ArticleSuggestRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(geo = null) clears only geo and keeps
   * everything else, unknown bytes included.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    article_suggest: ArticleSuggest? = this.article_suggest,
    unknownFields: ByteString = this.unknownFields
  ): ArticleSuggestRecord = ArticleSuggestRecord(event, identity, product, platform, geo, license,
      article_suggest, unknownFields)

  /**
   * Mutable counterpart used by newBuilder. Its fields are JVM fields, so Java callers assign them
   * directly before calling build.
   */
  class Builder : Message.Builder<ArticleSuggestRecord, Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var geo: Geo? = null

    @JvmField
    var license: License? = null

    @JvmField
    var article_suggest: ArticleSuggest? = null

    // Unknown fields come from whatever addUnknownFields calls have accumulated, such as the bytes
    // newBuilder copies over.
    override fun build(): ArticleSuggestRecord {
      return ArticleSuggestRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        license = license,
        article_suggest = article_suggest,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * LENGTH_DELIMITED means the record is written as a length-prefixed submessage when nested
     * inside another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ArticleSuggestRecord> = object :
        ProtoAdapter<ArticleSuggestRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      ArticleSuggestRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ArticleSuggestRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // forEachTag runs the lambda once per field in stream order and returns the bytes of every
      // tag sent to readUnknownField. If a tag repeats, the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): ArticleSuggestRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var article_suggest: ArticleSuggest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            // Tag 1000 needs a multi-byte key on the wire but is read the same way as the low
            // tags.
            1000 -> article_suggest = ArticleSuggest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ArticleSuggestRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          article_suggest = article_suggest,
          unknownFields = unknownFields
        )
      }

      // Fields are written in ascending tag order, and encodeWithTag writes nothing for a null
      // value. Unknown bytes go last, so they follow the known fields wherever they sat in the
      // input.
      public override fun encode(writer: ProtoWriter, value: ArticleSuggestRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        ArticleSuggest.ADAPTER.encodeWithTag(writer, 1000, value.article_suggest)
        writer.writeBytes(value.unknownFields)
      }

      // Must stay in step with encode. It sums the same tag-prefixed sizes plus the raw
      // unknown-byte count, and a null field adds zero.
      public override fun encodedSize(value: ArticleSuggestRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        size += ArticleSuggest.ADAPTER.encodedSizeWithTag(1000, value.article_suggest)
        return size
      }

      // Each present submessage is redacted through its own adapter, null fields stay null, and
      // all unknown bytes are discarded.
      public override fun redact(value: ArticleSuggestRecord): ArticleSuggestRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        article_suggest = value.article_suggest?.let(ArticleSuggest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
