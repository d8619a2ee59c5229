/*
 * Defines an immutable proto2 message that pairs a user-feedback payload with optional analytics
 * context such as event, identity, product, platform and geo data, together with its binary codec.
 * Callers create records directly, through copy, or by filling a Builder and calling build. The
 * companion ADAPTER sizes, writes, reads and redacts records by handing each present sub-message
 * to that type's own adapter. Bytes for tags this class does not know are kept as unknownFields.
 * They survive decode, copy, newBuilder and re-encode, and only redact clears them.
 */
package com.avast.analytics.v4.proto.feedback

import com.avast.analytics.v4.proto.Browser
import com.avast.analytics.v4.proto.Campaign
import com.avast.analytics.v4.proto.Event
import com.avast.analytics.v4.proto.Geo
import com.avast.analytics.v4.proto.Identity
import com.avast.analytics.v4.proto.Installation
import com.avast.analytics.v4.proto.License
import com.avast.analytics.v4.proto.Platform
import com.avast.analytics.v4.proto.Product
import com.avast.analytics.v4.proto.Settings
import com.avast.analytics.v4.proto.Shepherd
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is optional, and null means it is absent on the wire. Tags run 1 to 9, then 11, 12
 * and 1000. No field uses tag 10, so a tag 10 read from input ends up in unknownFields like any
 * other unmatched tag.
 */
class UserFeedbackRecord(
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
    tag = 9,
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
    adapter = "com.avast.analytics.v4.proto.feedback.UserFeedback#ADAPTER"
  )
  @JvmField
  val feedback: UserFeedback? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserFeedbackRecord, UserFeedbackRecord.Builder>(ADAPTER, unknownFields) {
  // Puts the same sub-message references into a new Builder, along with the unknown bytes. Because
  // this record's fields are vals, changing the builder afterwards never changes this instance.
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
    builder.feedback = feedback
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(geo = null) drops only geo and keeps the
  // other fields and the unknown bytes; redact relies on this to replace selected fields.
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
    feedback: UserFeedback? = this.feedback,
    unknownFields: ByteString = this.unknownFields
  ): UserFeedbackRecord = UserFeedbackRecord(event, identity, product, platform, geo, installation,
      license, shepherd, browser, campaign, settings, feedback, unknownFields)

  // Unknown bytes count toward equality, so two records with the same known fields but different
  // unknown bytes are not equal. Sub-messages are compared through their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserFeedbackRecord) return false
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
    if (feedback != other.feedback) return false
    return true
  }

  // The result is cached in the inherited hashCode property, and 0 means "not yet computed". A
  // record whose combined hash really is 0 is therefore recomputed on every call. Each step
  // multiplies by 37 and adds the next field's hash, or 0 for null, with Int overflow wrapping
  // silently. This is safe to cache only because every field is immutable.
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
      result = result * 37 + (feedback?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, and never prints unknown bytes. A record with only
  // geo set prints as UserFeedbackRecord{geo=...}, and an empty record prints as
  // UserFeedbackRecord{}.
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
    if (feedback != null) result += """feedback=$feedback"""
    return result.joinToString(prefix = "UserFeedbackRecord{", separator = ", ", postfix = "}")
  }

  // A mutable staging area whose public fields callers set in any order before build; nothing is
  // validated, because every field may stay null.
  class Builder : Message.Builder<UserFeedbackRecord, Builder>() {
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
    var feedback: UserFeedback? = null

    /**
     * Reads the builder's fields as they stand at call time, so later changes to the builder do
     * not reach a record that is already built. buildUnknownFields supplies whatever bytes were
     * passed to addUnknownFields.
     */
    override fun build(): UserFeedbackRecord = UserFeedbackRecord(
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
      feedback = feedback,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * A single shared codec, also used by the Message base class. LENGTH_DELIMITED is how a record
     * is framed when it is nested inside another message. The type URL is the name used when the
     * record is packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UserFeedbackRecord> = object : ProtoAdapter<UserFeedbackRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserFeedbackRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.UserFeedbackRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte-for-byte with encode, because a writer relies on this size when framing
      // the record as a nested length-delimited field. encodedSizeWithTag returns 0 for a null
      // value, so absent fields add nothing. The unknown bytes are added at their raw size because
      // encode copies them verbatim.
      override fun encodedSize(value: UserFeedbackRecord): Int = Event.ADAPTER.encodedSizeWithTag(1,
          value.event) + Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
          Product.ADAPTER.encodedSizeWithTag(3, value.product) +
          Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
          Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
          Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
          License.ADAPTER.encodedSizeWithTag(7, value.license) +
          Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd) +
          Browser.ADAPTER.encodedSizeWithTag(9, value.browser) +
          Campaign.ADAPTER.encodedSizeWithTag(11, value.campaign) +
          Settings.ADAPTER.encodedSizeWithTag(12, value.settings) +
          UserFeedback.ADAPTER.encodedSizeWithTag(1000, value.feedback) + value.unknownFields.size

      // Writes known fields in ascending tag order and appends the unknown bytes last. After a
      // decode and re-encode, any unknown fields that came between known ones therefore move to
      // the end; the bytes stay the same, but their position changes.
      override fun encode(writer: ProtoWriter, value: UserFeedbackRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        Browser.ADAPTER.encodeWithTag(writer, 9, value.browser)
        Campaign.ADAPTER.encodeWithTag(writer, 11, value.campaign)
        Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
        UserFeedback.ADAPTER.encodeWithTag(writer, 1000, value.feedback)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UserFeedbackRecord {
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
        var feedback: UserFeedback? = null
        // forEachTag reads tags until the current message ends, and returns the unknown bytes it
        // gathered. If a tag appears more than once, the later value replaces the earlier one
        // through plain assignment, because nothing merges them.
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
            9 -> browser = Browser.ADAPTER.decode(reader)
            11 -> campaign = Campaign.ADAPTER.decode(reader)
            12 -> settings = Settings.ADAPTER.decode(reader)
            // The feedback payload sits at tag 1000, far above the context fields, and it is
            // decoded by UserFeedback's own adapter.
            1000 -> feedback = UserFeedback.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any field whose tag never appeared stays null, so an empty input gives a record with
        // every field null and no unknown bytes.
        return UserFeedbackRecord(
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
          feedback = feedback,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message with its own adapter, leaves null fields null and
      // discards all unknown bytes. An unrecognised field might hold sensitive data, so it cannot
      // be kept in a redacted record.
      override fun redact(value: UserFeedbackRecord): UserFeedbackRecord = value.copy(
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
        feedback = value.feedback?.let(UserFeedback.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 so that the Java serialized form of the class does not depend on a computed
     * version identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
