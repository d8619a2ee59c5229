/*
 * Holds one analytics record as an immutable proto2 message made of thirteen optional nested
 * sub-messages, plus any wire bytes whose tags it does not recognize. Values are built either by
 * the constructor and copy or by the mutable Builder, whose build() produces a new instance;
 * newBuilder goes the other way. The companion ADAPTER does all wire work: encodedSize and encode
 * must agree field for field, decode rebuilds an instance from a reader, and redact walks every
 * present sub-message. The same ADAPTER is passed to the Message superclass, so the inherited
 * serialization goes through it.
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
 * Every field is nullable, and null means the tag is absent on the wire. Tags are not contiguous
 * (1–6, 10, 12, 16, 19–21, 1000), so a new field needs a tag that is unused in all four adapter
 * methods as well as here. unknownFields keeps the raw bytes of unrecognized tags, so they survive
 * a decode and re-encode round trip.
 */
class WebLinkRecord(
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
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.v4.proto.ExternalIdentity#ADAPTER"
  )
  @JvmField
  val external_identity: ExternalIdentity? = null,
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
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.WebLinkEvent#ADAPTER"
  )
  @JvmField
  val context: WebLinkEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebLinkRecord, WebLinkRecord.Builder>(ADAPTER, unknownFields) {
  // The builder receives the same sub-message references and the unknown bytes, so building it
  // unchanged yields a record equal to this one.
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
    // Without this step, build() would drop any unrecognized tags that came in from decode.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields takes part in equality, so two records with identical known fields but different
  // unrecognized bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebLinkRecord) return false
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

  // The value is cached in the inherited hashCode field, and 0 means not yet computed; a record
  // whose hash really is 0 is recomputed on each call. Each step is result*37 + fieldHash, with
  // null adding 0, so starting from u with field hashes a then b gives (u*37+a)*37+b, and Int
  // overflow simply wraps.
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
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (settings?.hashCode() ?: 0)
      result = result * 37 + (smb?.hashCode() ?: 0)
      result = result * 37 + (external_identity?.hashCode() ?: 0)
      result = result * 37 + (server?.hashCode() ?: 0)
      result = result * 37 + (cart_order?.hashCode() ?: 0)
      result = result * 37 + (context?.hashCode() ?: 0)
      // All fields are vals, so the cached value never goes stale.
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed and unknownFields is never printed, so an empty record prints
  // WebLinkRecord{}.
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
    return result.joinToString(prefix = "WebLinkRecord{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so copy(geo = null) removes only geo and keeps
  // every other field, including unknownFields.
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
    context: WebLinkEvent? = this.context,
    unknownFields: ByteString = this.unknownFields
  ): WebLinkRecord = WebLinkRecord(event, identity, product, platform, geo, installation, browser,
      settings, smb, external_identity, server, cart_order, context, unknownFields)

  // No checks are made on build, which matches proto2 optional fields: a builder with nothing set
  // builds a valid empty record.
  class Builder : Message.Builder<WebLinkRecord, Builder>() {
    // These are plain public fields for Java callers, start as null, and are read only when
    // build() runs.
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

    @JvmField
    var context: WebLinkEvent? = null

    // buildUnknownFields returns whatever was passed to addUnknownFields, so a builder from
    // newBuilder keeps the original unrecognized bytes.
    override fun build(): WebLinkRecord = WebLinkRecord(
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
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED means that, when nested in another message, this record is written as a
     * length prefix followed by its bytes. The type URL and PROTO_2 syntax identify it for lookups
     * by type name.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<WebLinkRecord> = object : ProtoAdapter<WebLinkRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      WebLinkRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.WebLinkRecord",
      Syntax.PROTO_2,
      null
    ) {
      // encodedSizeWithTag counts nothing for a null value, so absent fields cost no bytes. The
      // key size depends on the tag: tags 1–15 take one key byte. Tag 16 gives 16<<3|2 = 130,
      // which is over 127 and needs two bytes. Tag 1000 gives 8002, which also needs two.
      override fun encodedSize(value: WebLinkRecord): Int {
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
        size += WebLinkEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
        return size
      }

      // Known fields are written in ascending tag order, and null ones are skipped. The byte count
      // must equal encodedSize, because an enclosing message writes that size as the length prefix
      // before these bytes.
      override fun encode(writer: ProtoWriter, value: WebLinkRecord) {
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
        WebLinkEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
        // The stored unknown bytes already contain their own tags and lengths, so they are
        // appended verbatim after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Fields can arrive in any order. If a tag appears twice, the later sub-message replaces the
      // earlier one because each case is a plain assignment.
      override fun decode(reader: ProtoReader): WebLinkRecord {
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
        var context: WebLinkEvent? = null
        // forEachTag reads until this message's bytes end and returns the bytes gathered by
        // readUnknownField for every tag not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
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
            1000 -> context = WebLinkEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags that never appeared leave their field null.
        return WebLinkRecord(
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

      // Each present sub-message goes through its own adapter's redact, and absent ones stay null.
      // Unknown fields are cleared, so the result carries only known fields in their redacted
      // form.
      override fun redact(value: WebLinkRecord): WebLinkRecord = value.copy(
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
        context = value.context?.let(WebLinkEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
