/*
 * Holds one issue report together with the context messages that go with it, and converts it to
 * and from the protobuf proto2 wire format through the Wire library. The record is immutable and
 * changes only through copy, or through newBuilder followed by edits and build, and both routes
 * carry unknown fields across. ADAPTER is the single codec. decode reads tags until the message
 * ends, sends each known tag to the nested type's adapter, and keeps the rest as raw unknown-field
 * bytes. encodedSize and encode walk the same tags in the same order so the size and the bytes
 * agree. Equality, hashing, printing, copying, building and redaction each list every field by
 * hand, so a new field must be added to all of them.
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
 * Every field is optional and defaults to null. Tags run 1 to 8, 10 to 12 and 1000, so tag 9 or
 * any other number seen on the wire survives only as unknown-field bytes. Those bytes are handed
 * to Message and come back out when the record is encoded again.
 */
class IssueRecord(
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
    adapter = "com.avast.analytics.v4.proto.Issue#ADAPTER"
  )
  @JvmField
  val issue: Issue? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IssueRecord, IssueRecord.Builder>(ADAPTER, unknownFields) {
  // Seeds a fresh Builder with every field plus the unknown-field bytes, so calling build() on an
  // unchanged builder yields a record equal to this one.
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
    builder.issue = issue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(geo = null) returns the same record with
  // only geo cleared. unknownFields is carried over unless it is passed explicitly.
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
    issue: Issue? = this.issue,
    unknownFields: ByteString = this.unknownFields
  ): IssueRecord = IssueRecord(event, identity, product, platform, geo, installation, license,
      shepherd, browser, campaign, settings, issue, unknownFields)

  // Unknown fields take part in equality: two decoded records with the same known fields but
  // different unrecognised bytes are not equal. Nested messages are compared with their own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IssueRecord) return false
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
    if (issue != other.issue) return false
    return true
  }

  // Uses the hashCode field inherited from Message as a cache, where 0 means not yet computed, so
  // a result that itself comes out as 0 is recomputed on every call. Each step multiplies the
  // running value by 37 and adds the next field's hash, with null counting as 0, in the same field
  // order as equals.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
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
      result = result * 37 + (issue?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, so a record with every field null prints IssueRecord{}. Unknown
  // fields are never shown.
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
    if (issue != null) result += """issue=$issue"""
    return result.joinToString(prefix = "IssueRecord{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart for step-by-step construction. Unknown fields added through
  // addUnknownFields are gathered by buildUnknownFields only when build runs.
  class Builder : Message.Builder<IssueRecord, Builder>() {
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

    var issue: Issue? = null

    override fun build(): IssueRecord = IssueRecord(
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
      issue = issue,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Codec Wire uses to size, write, read and redact records. It is declared LENGTH_DELIMITED, so
     * a record nested inside another message is written as a length-prefixed block.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IssueRecord> = object : ProtoAdapter<IssueRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      IssueRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.IssueRecord",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the number of bytes encode writes. encodedSizeWithTag adds nothing for a null
      // field; otherwise it counts the key, the length prefix and the body. For tags 1 to 12 the
      // key fits in one byte, while tag 1000 gives key 1000*8+2 = 8002, which needs two varint
      // bytes.
      override fun encodedSize(`value`: IssueRecord): Int {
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
        size += Issue.ADAPTER.encodedSizeWithTag(1000, value.issue)
        return size
      }

      // Writes known fields in ascending tag order, skipping nulls, then appends the saved
      // unknown-field bytes unchanged. A decode followed by an encode therefore keeps fields this
      // type does not know, but places them after the known ones.
      override fun encode(writer: ProtoWriter, `value`: IssueRecord) {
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
        Issue.ADAPTER.encodeWithTag(writer, 1000, value.issue)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, so a tag that never appears leaves its field null in the
      // result.
      override fun decode(reader: ProtoReader): IssueRecord {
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
        var issue: Issue? = null
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the
        // loop ends; it marks this message's bounds and collects the unknown fields read in
        // between.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. If a tag appears twice, the later
          // decoded value replaces the earlier one. Any unlisted tag, such as 9, is read by
          // readUnknownField into the reader's unknown-field buffer rather than dropped.
          when (val tag = reader.nextTag()) {
            -1 -> break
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
            1000 -> issue = Issue.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown fields are taken only after the loop, because endMessageAndGetUnknownFields
        // closes the message opened with the token.
        return IssueRecord(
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
          issue = issue,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Returns a copy in which each present nested message is replaced by its adapter's redacted
      // version and null fields stay null. Unknown fields are dropped because their contents
      // cannot be inspected.
      override fun redact(`value`: IssueRecord): IssueRecord = value.copy(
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
        issue = value.issue?.let(Issue.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version id for Java serialization of records.
     */
    private const val serialVersionUID: Long = 0L
  }
}
