/*
 * Defines an immutable protobuf record that bundles the shared analytics sub messages with one
 * rating feedback payload, and the Wire adapter that encodes, decodes and redacts it. Callers
 * either build an instance directly or fill a Builder, and newBuilder and copy rebuild it with
 * selected fields changed. The companion ADAPTER is the single codec: encodedSize and encode walk
 * the same fields in the same tag order, and decode maps each tag back to a constructor argument.
 * Bytes under tags the adapter does not know are kept as unknownFields, so they survive a decode
 * and encode round trip.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Analytics v4 record: the common sub messages use tags 1 to 12 (no 9),
 * the rating feedback uses tag 1000.
 */
class RatingFeedbackRecord(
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
    adapter = "com.avast.analytics.v4.proto.feedback.RatingFeedback#ADAPTER"
  )
  @JvmField
  val feedback: RatingFeedback? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RatingFeedbackRecord, RatingFeedbackRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every known field and the retained unknown bytes into a fresh Builder, so calling build
  // without changes gives a record equal to this one.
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

  // Each parameter defaults to the current value, so a call like copy(feedback = f) changes only
  // that field and keeps unknownFields unless they are passed explicitly.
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
    feedback: RatingFeedback? = this.feedback,
    unknownFields: ByteString = this.unknownFields
  ): RatingFeedbackRecord = RatingFeedbackRecord(
    event = event, identity = identity, product = product, platform = platform, geo = geo,
        installation = installation, license = license, shepherd = shepherd, browser = browser,
        campaign = campaign, settings = settings, feedback = feedback, unknownFields = unknownFields
  )

  // Two records are equal only if all twelve sub messages and the raw unknown bytes match, so a
  // record decoded with extra unrecognised tags never equals one built without them.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatingFeedbackRecord) return false
    // Unknown bytes are compared first, before the nested messages, which may take more work to
    // compare.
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

  // The hash is computed once and cached in the inherited hashCode field, which is safe because
  // every field is a val.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means not yet computed, so a record whose real hash happens to be zero is recomputed on
    // every call, with the same result each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so the result
      // depends on field order: the same sub message under event or under identity gives different
      // hashes.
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

  // Only non-null fields are listed, and unknownFields never are, so an empty record prints as
  // RatingFeedbackRecord{}.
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
    return result.joinToString(prefix = "RatingFeedbackRecord{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used by newBuilder and by callers that set fields one at a time; unknown
  // bytes added with addUnknownFields are kept separately and attached in build.
  class Builder : Message.Builder<RatingFeedbackRecord, Builder>() {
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
    var feedback: RatingFeedback? = null

    /**
     * Every field may stay null, so build never fails, and buildUnknownFields hands over whatever
     * unknown bytes were added to this builder.
     */
    override fun build() = RatingFeedbackRecord(
      event = event, identity = identity, product = product, platform = platform,
          geo = geo, installation = installation, license = license, shepherd = shepherd,
          browser = browser, campaign = campaign, settings = settings, feedback = feedback,
          unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Registers the record as a length-delimited proto2 message under its type URL; the other
     * nested adapters are found through these same ADAPTER fields.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RatingFeedbackRecord> = object :
        ProtoAdapter<RatingFeedbackRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      RatingFeedbackRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.RatingFeedbackRecord",
      Syntax.PROTO_2,
      null
    ) {
      // Must add up exactly the bytes that encode writes, because the writer sizes the length
      // prefix of an enclosing message from this value.
      override fun encodedSize(value: RatingFeedbackRecord): Int {
        var size = value.unknownFields.size
        // A null field adds zero, since Wire writes neither a key nor a length for an absent
        // optional message.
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
        // Tag 1000 needs a two byte key: (1000 << 3) | 2 = 8002, which is above 127 and below
        // 16384, while tags 1 to 12 give keys of at most 98 and fit in one byte.
        size += RatingFeedback.ADAPTER.encodedSizeWithTag(1000, value.feedback)
        return size
      }

      // Fields are written in ascending tag order, and null fields are skipped by encodeWithTag.
      override fun encode(writer: ProtoWriter, value: RatingFeedbackRecord) {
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
        RatingFeedback.ADAPTER.encodeWithTag(writer, 1000, value.feedback)
        // Retained unknown bytes are already in wire form, so they are appended as-is after the
        // known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so any tag missing from the input stays null in the result
      // rather than being filled with a default.
      override fun decode(reader: ProtoReader): RatingFeedbackRecord {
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
        var feedback: RatingFeedback? = null
        // forEachTag calls the lambda once per field key, and returns as a ByteString the bytes
        // gathered by readUnknownField for unmatched tags, including tag 9 or any tag above 12
        // other than 1000.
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
            1000 -> feedback = RatingFeedback.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The record is built only after the whole input is read, so no partially filled instance
        // is ever exposed.
        return RatingFeedbackRecord(
          event = event, identity = identity, product = product, platform = platform, geo = geo,
              installation = installation, license = license, shepherd = shepherd, browser = browser,
              campaign = campaign, settings = settings, feedback = feedback,
              unknownFields = unknownFields)
      }

      // Each present sub message is passed through its own adapter's redact, null fields stay
      // null, and unknownFields are cleared because bytes that were never parsed cannot be checked
      // field by field.
      override fun redact(value: RatingFeedbackRecord): RatingFeedbackRecord = value.copy(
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
        feedback = value.feedback?.let(RatingFeedback.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
