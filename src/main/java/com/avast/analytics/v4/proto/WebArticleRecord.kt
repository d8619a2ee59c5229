/*
 * Defines one analytics record as a Wire proto2 message: a fixed set of optional sub-messages
 * (event, identity, product, platform, geo, installation, browser, settings, smb, external
 * identity, server, cart order and a web article context), each under its own tag. Records are
 * immutable; changes go through copy or through newBuilder, edits on the Builder, then build. The
 * companion ADAPTER turns a record into bytes and back by handing each present field to that field
 * type's own ADAPTER under its tag. Tags the reader does not know are kept as raw bytes in
 * unknownFields, written back after the known fields, and dropped only by redact.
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
 * Every field is nullable with a null default, and null means the tag is absent on the wire, so a
 * record built with no arguments encodes to zero bytes. Tag numbers are not contiguous (7 to 9, 11
 * and others are unused here); an unused tag met while decoding lands in unknownFields rather than
 * failing.
 */
class WebArticleRecord(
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
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
  )
  @JvmField
  val browser: Browser? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER"
  )
  @JvmField
  val settings: Settings? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.avast.analytics.v4.proto.SMB#ADAPTER"
  )
  @JvmField
  val smb: SMB? = null,
  /**
   * External identity.
   */
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.v4.proto.ExternalIdentity#ADAPTER"
  )
  @JvmField
  val external_identity: ExternalIdentity? = null,
  /**
   * Server side context.
   */
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.v4.proto.Server#ADAPTER"
  )
  @JvmField
  val server: Server? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.avast.analytics.v4.proto.CartOrder#ADAPTER"
  )
  @JvmField
  val cart_order: CartOrder? = null,
  /**
   * Context
   */
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.WebArticleEvent#ADAPTER"
  )
  @JvmField
  val context: WebArticleEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebArticleRecord, WebArticleRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so calling build() on it with
  // no edits gives a record equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.browser = browser
    builder.settings = settings
    builder.smb = smb
    builder.external_identity = external_identity
    builder.server = server
    builder.cart_order = cart_order
    builder.context = context
    // Without this step the rebuilt record would lose any tags this reader did not recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so only the named arguments change; for example
  // copy(geo = null) keeps all other fields and the unknown bytes. The sub-message objects are
  // passed as they are, not duplicated.
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    browser: Browser? = this.browser,
    settings: Settings? = this.settings,
    smb: SMB? = this.smb,
    external_identity: ExternalIdentity? = this.external_identity,
    server: Server? = this.server,
    cart_order: CartOrder? = this.cart_order,
    context: WebArticleEvent? = this.context,
    unknownFields: ByteString = this.unknownFields
  ): WebArticleRecord = WebArticleRecord(event, identity, product, platform, geo, installation,
      browser, settings, smb, external_identity, server, cart_order, context, unknownFields)

  // Field-by-field comparison that also compares unknownFields, so two records with the same known
  // fields but different unrecognised bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebArticleRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (browser != other.browser) return false
    if (settings != other.settings) return false
    if (smb != other.smb) return false
    if (external_identity != other.external_identity) return false
    if (server != other.server) return false
    if (cart_order != other.cart_order) return false
    if (context != other.context) return false
    return true
  }

  // The result is cached in the inherited hashCode slot, and 0 there means "not computed yet". A
  // record whose hash really is 0 is simply recomputed on each call, which stays correct. Each
  // step multiplies by 37 and adds the next field's hash, or 0 for null, in Int arithmetic that
  // wraps on overflow. For example, if the unknown bytes hash to h and only event is set with hash
  // e, the result is h·37^13 + e·37^12. The field order here must not change, or cached hashes
  // would stop matching equals-equal records in other processes' expectations.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (settings?.hashCode() ?: 0)
      result = result * 37 + (smb?.hashCode() ?: 0)
      result = result * 37 + (external_identity?.hashCode() ?: 0)
      result = result * 37 + (server?.hashCode() ?: 0)
      result = result * 37 + (cart_order?.hashCode() ?: 0)
      result = result * 37 + (context?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, so an empty record prints as WebArticleRecord{}. The
  // unknown bytes are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (browser != null) result += """browser=$browser"""
    if (settings != null) result += """settings=$settings"""
    if (smb != null) result += """smb=$smb"""
    if (external_identity != null) result += """external_identity=$external_identity"""
    if (server != null) result += """server=$server"""
    if (cart_order != null) result += """cart_order=$cart_order"""
    if (context != null) result += """context=$context"""
    return result.joinToString(prefix = "WebArticleRecord{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of the record. The fields are public and can be set directly in any order;
  // build() performs no checks because every field is optional.
  class Builder : Message.Builder<WebArticleRecord, Builder>() {
    /**
     * Each Builder field mirrors the constructor parameter of the same name and starts as null,
     * which leaves its tag out of the encoded message.
     */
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
    var browser: Browser? = null

    @JvmField
    var settings: Settings? = null

    @JvmField
    var smb: SMB? = null

    @JvmField
    var external_identity: ExternalIdentity? = null

    @JvmField
    var server: Server? = null

    @JvmField
    var cart_order: CartOrder? = null

    /**
     * Holds the message written under tag 1000, the highest tag in this record.
     */
    @JvmField
    var context: WebArticleEvent? = null

    /**
     * buildUnknownFields() returns the bytes collected through addUnknownFields, so unrecognised
     * tags carried in from newBuilder reach the new record.
     */
    override fun build(): WebArticleRecord = WebArticleRecord(
      event,
      identity,
      product,
      platform,
      geo,
      installation,
      browser,
      settings,
      smb,
      external_identity,
      server,
      cart_order,
      context,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Sub-messages are written as length-delimited fields, and the URL string is the type name
     * this adapter reports for the message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<WebArticleRecord> = object : ProtoAdapter<WebArticleRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      WebArticleRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.WebArticleRecord",
      Syntax.PROTO_2,
      null
    ) {
      // Must add up to exactly the bytes that encode writes. encodedSizeWithTag counts tag, length
      // prefix and body for a present field and contributes nothing for a null one, and the raw
      // unknown bytes are counted at their stored length.
      override fun encodedSize(value: WebArticleRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += Browser.ADAPTER.encodedSizeWithTag(10, value.browser)
        size += Settings.ADAPTER.encodedSizeWithTag(12, value.settings)
        size += SMB.ADAPTER.encodedSizeWithTag(16, value.smb)
        size += ExternalIdentity.ADAPTER.encodedSizeWithTag(19, value.external_identity)
        size += Server.ADAPTER.encodedSizeWithTag(20, value.server)
        size += CartOrder.ADAPTER.encodedSizeWithTag(21, value.cart_order)
        size += WebArticleEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
        return size
      }

      // Writes the known fields in ascending tag order; encodeWithTag writes nothing for a null
      // field, so absent fields cost no bytes.
      override fun encode(writer: ProtoWriter, value: WebArticleRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
        Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
        SMB.ADAPTER.encodeWithTag(writer, 16, value.smb)
        ExternalIdentity.ADAPTER.encodeWithTag(writer, 19, value.external_identity)
        Server.ADAPTER.encodeWithTag(writer, 20, value.server)
        CartOrder.ADAPTER.encodeWithTag(writer, 21, value.cart_order)
        WebArticleEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
        // Unknown bytes go out last and unchanged, so tags this reader could not interpret survive
        // a decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and fills a field only when its tag appears in the input. A tag
      // that appears twice is assigned twice, so the later occurrence replaces the earlier one.
      override fun decode(reader: ProtoReader): WebArticleRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var browser: Browser? = null
        var settings: Settings? = null
        var smb: SMB? = null
        var external_identity: ExternalIdentity? = null
        var server: Server? = null
        var cart_order: CartOrder? = null
        var context: WebArticleEvent? = null
        // forEachTag reads the message tag by tag until the input ends and returns the bytes
        // gathered by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag not named in this when block goes to readUnknownField, which keeps its raw
            // bytes instead of failing, so input from a wider schema still decodes.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            10 -> browser = Browser.ADAPTER.decode(reader)
            12 -> settings = Settings.ADAPTER.decode(reader)
            16 -> smb = SMB.ADAPTER.decode(reader)
            19 -> external_identity = ExternalIdentity.ADAPTER.decode(reader)
            20 -> server = Server.ADAPTER.decode(reader)
            21 -> cart_order = CartOrder.ADAPTER.decode(reader)
            1000 -> context = WebArticleEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags that never appeared stay null here, matching the constructor defaults.
        return WebArticleRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          browser = browser,
          settings = settings,
          smb = smb,
          external_identity = external_identity,
          server = server,
          cart_order = cart_order,
          context = context,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each present sub-message is replaced by its adapter's redacted
      // form, while null fields stay null. The unknown bytes are dropped entirely because their
      // content cannot be inspected field by field.
      override fun redact(value: WebArticleRecord): WebArticleRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        settings = value.settings?.let(Settings.ADAPTER::redact),
        smb = value.smb?.let(SMB.ADAPTER::redact),
        external_identity = value.external_identity?.let(ExternalIdentity.ADAPTER::redact),
        server = value.server?.let(Server.ADAPTER::redact),
        cart_order = value.cart_order?.let(CartOrder.ADAPTER::redact),
        context = value.context?.let(WebArticleEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number that Java serialization checks when it reads instances of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
