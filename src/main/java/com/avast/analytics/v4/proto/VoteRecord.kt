/*
 * Defines an immutable proto2 message that pairs an optional vote request (tag 1000) with eleven
 * optional context sub-messages, each at its own tag. Instances are made through the constructor,
 * through copy, or through the mutable Builder. The companion ADAPTER does all wire work:
 * encodedSize and encode walk the fields in tag order, decode rebuilds an instance from the tags
 * it meets, and redact returns a copy with redacted children. Bytes for tags this class does not
 * know are kept in unknownFields, so they survive decode, equality, hashing and re-encoding.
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
 * Every field is nullable and defaults to null, so an empty record is valid. Tag 9 is not declared
 * here, so a tag-9 field on the wire ends up in unknownFields.
 */
class VoteRecord(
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
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  @JvmField
  val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
  )
  @JvmField
  val browser: Browser? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.v4.proto.Campaign#ADAPTER"
  )
  @JvmField
  val campaign: Campaign? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER"
  )
  @JvmField
  val settings: Settings? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.VoteRequest#ADAPTER"
  )
  @JvmField
  val vote: VoteRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VoteRecord, VoteRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
  // unchanged gives a record equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.shepherd = shepherd
    builder.browser = browser
    builder.campaign = campaign
    builder.settings = settings
    builder.vote = vote
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(geo = null) clears only geo and keeps
  // the rest, including unknownFields; redact below relies on this.
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    browser: Browser? = this.browser,
    campaign: Campaign? = this.campaign,
    settings: Settings? = this.settings,
    vote: VoteRequest? = this.vote,
    unknownFields: ByteString = this.unknownFields
  ): VoteRecord = VoteRecord(event, identity, product, platform, geo, installation, license,
      shepherd, browser, campaign, settings, vote, unknownFields)

  // Unknown bytes take part in equality, so two records with the same known fields but different
  // unrecognized data are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VoteRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (browser != other.browser) return false
    if (campaign != other.campaign) return false
    if (settings != other.settings) return false
    if (vote != other.vote) return false
    return true
  }

  // The result is cached in the base class's hashCode slot, where 0 means "not yet computed"; a
  // record whose hash really is 0 is therefore recomputed on each call, with the same answer.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fields are folded in tag order as result * 37 + fieldHash, with a null field adding 0;
      // Int overflow simply wraps. For example, if only event is set, every later step multiplies
      // by 37 and adds 0.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      result = result * 37 + (settings?.hashCode() ?: 0)
      result = result * 37 + (vote?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, so an empty record prints as VoteRecord{}; unknownFields is
  // never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (browser != null) result += """browser=$browser"""
    if (campaign != null) result += """campaign=$campaign"""
    if (settings != null) result += """settings=$settings"""
    if (vote != null) result += """vote=$vote"""
    return result.joinToString(prefix = "VoteRecord{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of the record; all fields start null and are assigned directly because
  // they are exposed as plain JVM fields.
  class Builder : Message.Builder<VoteRecord, Builder>() {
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
    var installation: Installation? = null

    @JvmField
    var license: License? = null

    @JvmField
    var shepherd: Shepherd? = null

    @JvmField
    var browser: Browser? = null

    @JvmField
    var campaign: Campaign? = null

    @JvmField
    var settings: Settings? = null

    @JvmField
    var vote: VoteRequest? = null

    /**
     * buildUnknownFields() gathers any bytes added with addUnknownFields, such as those copied in
     * by newBuilder.
     */
    override fun build(): VoteRecord = VoteRecord(event, identity, product, platform, geo, installation,
        license, shepherd, browser, campaign, settings, vote, buildUnknownFields())
  }

  companion object {
    /**
     * Single adapter used by the Message base class and by other messages' adapters; the type URL
     * and PROTO_2 syntax identify this message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VoteRecord> = object : ProtoAdapter<VoteRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      VoteRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.VoteRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree exactly with what encode writes. Each known field adds its tagged length, and
      // an absent field adds 0. The key for tag 1 to 12 fits in one varint byte, since (12 << 3) |
      // 2 = 98 < 128. Tag 1000 needs two bytes, because (1000 << 3) | 2 = 8002 lies between 128
      // and 16383.
      override fun encodedSize(`value`: VoteRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += Browser.ADAPTER.encodedSizeWithTag(10, value.browser)
        size += Campaign.ADAPTER.encodedSizeWithTag(11, value.campaign)
        size += Settings.ADAPTER.encodedSizeWithTag(12, value.settings)
        size += VoteRequest.ADAPTER.encodedSizeWithTag(1000, value.vote)
        return size
      }

      // Writes the known fields in ascending tag order and then the raw unknown bytes last.
      // Unknown fields that came between known ones in the input are therefore moved to the end
      // when re-encoded.
      override fun encode(writer: ProtoWriter, `value`: VoteRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
        Campaign.ADAPTER.encodeWithTag(writer, 11, value.campaign)
        Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
        VoteRequest.ADAPTER.encodeWithTag(writer, 1000, value.vote)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a tag that never appears leaves its field null. If a tag
      // appears more than once, the later value replaces the earlier one, because each branch is a
      // plain assignment.
      override fun decode(reader: ProtoReader): VoteRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var browser: Browser? = null
        var campaign: Campaign? = null
        var settings: Settings? = null
        var vote: VoteRequest? = null
        // forEachTag calls the block once per field key and returns the bytes gathered by
        // readUnknownField for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            10 -> browser = Browser.ADAPTER.decode(reader)
            11 -> campaign = Campaign.ADAPTER.decode(reader)
            12 -> settings = Settings.ADAPTER.decode(reader)
            1000 -> vote = VoteRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value tied to its own parameter, so reordering the
        // constructor parameters cannot silently swap fields.
        return VoteRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          browser = browser,
          campaign = campaign,
          settings = settings,
          vote = vote,
          unknownFields = unknownFields
        )
      }

      // Each present child is replaced by its own adapter's redacted form, and null children stay
      // null. Unknown bytes are dropped to EMPTY, since their content cannot be inspected.
      override fun redact(`value`: VoteRecord): VoteRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        campaign = value.campaign?.let(Campaign.ADAPTER::redact),
        settings = value.settings?.let(Settings.ADAPTER::redact),
        vote = value.vote?.let(VoteRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed identifier for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
