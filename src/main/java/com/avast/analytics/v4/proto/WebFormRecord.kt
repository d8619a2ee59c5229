/*
 * Models one analytics record about a web form as an immutable proto2 protobuf message. It bundles
 * thirteen optional sub-messages, each tied to a fixed field tag, plus the raw bytes of any tag it
 * does not recognise. Records come from the constructor, from copy, or from the mutable Builder,
 * whose build call takes a snapshot of its fields and collected unknown bytes. The companion
 * ADAPTER turns records into wire bytes and back, handing each field to that field's own ADAPTER.
 * Its redact keeps the sub-messages but redacts each one and drops the unknown bytes. equals,
 * hashCode and toString all treat a null field as absent.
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
 * Every field is nullable and defaults to null, so calling the constructor with no arguments gives
 * a record with nothing set. The tags skip numbers (6 to 10, 12 to 16, 21 to 1000). Only the
 * listed tags become properties, and any other tag ends up in unknownFields.
 */
public class WebFormRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
  )
  @JvmField
  public val browser: Browser? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER"
  )
  @JvmField
  public val settings: Settings? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.avast.analytics.v4.proto.SMB#ADAPTER"
  )
  @JvmField
  public val smb: SMB? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.v4.proto.ExternalIdentity#ADAPTER"
  )
  @JvmField
  public val external_identity: ExternalIdentity? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.v4.proto.Server#ADAPTER"
  )
  @JvmField
  public val server: Server? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.avast.analytics.v4.proto.CartOrder#ADAPTER"
  )
  @JvmField
  public val cart_order: CartOrder? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.WebFormEvent#ADAPTER"
  )
  @JvmField
  public val context: WebFormEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebFormRecord, WebFormRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every property into a fresh Builder, mapping external_identity and cart_order onto the
  // builder's camel-case externalIdentity and cartOrder. It also carries the unknown bytes over,
  // so building straight away yields a record equal to this one.
  public override fun newBuilder(): Builder {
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
    builder.externalIdentity = external_identity
    builder.server = server
    builder.cartOrder = cart_order
    builder.context = context
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(geo = null) clears only geo and keeps
  // everything else, including unknownFields. The result is a new instance, and this record is
  // left unchanged.
  public fun copy(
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
    context: WebFormEvent? = this.context,
    unknownFields: ByteString = this.unknownFields
  ): WebFormRecord = WebFormRecord(event, identity, product, platform, geo, installation, browser,
      settings, smb, external_identity, server, cart_order, context, unknownFields)

  // Two records are equal only when their unknown bytes and all thirteen fields match. The
  // unknownFields comparison runs first, so records that differ only in unrecognised data are
  // rejected before any field is compared.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebFormRecord) return false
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

  // The hash is cached in the hashCode field inherited from Message, where zero means not yet
  // computed. A record whose hash really comes out as zero is therefore recomputed on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds in one field as result * 37 + fieldHash, and a null field adds 0. For
      // example, starting from 5 with an event hash of 2 gives 5 * 37 + 2 = 187, and a null
      // identity then gives 187 * 37 = 6919.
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
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order. A record holding just geo prints as
  // WebFormRecord{geo=...}, one with nothing set prints WebFormRecord{}, and unknown bytes are
  // never shown.
  public override fun toString(): String {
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
    return result.joinToString(prefix = "WebFormRecord{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart for assembling a record field by field. @JvmField exposes its properties
  // as plain fields that Java can set directly. Unknown bytes added through the inherited
  // addUnknownFields are gathered by buildUnknownFields when build runs.
  public class Builder : Message.Builder<WebFormRecord, Builder>() {
    @JvmField
    public var event: Event? = null

    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var geo: Geo? = null

    @JvmField
    public var installation: Installation? = null

    @JvmField
    public var browser: Browser? = null

    @JvmField
    public var settings: Settings? = null

    @JvmField
    public var smb: SMB? = null

    @JvmField
    public var externalIdentity: ExternalIdentity? = null

    @JvmField
    public var server: Server? = null

    @JvmField
    public var cartOrder: CartOrder? = null

    @JvmField
    public var context: WebFormEvent? = null

    /**
     * Builds a new immutable record from the current field values. Reassigning builder fields
     * afterwards does not change records already built, so build can be called repeatedly.
     */
    public override fun build(): WebFormRecord = WebFormRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      browser = browser,
      settings = settings,
      smb = smb,
      external_identity = externalIdentity,
      server = server,
      cart_order = cartOrder,
      context = context,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the shared ADAPTER through which all encoding, decoding and redaction of this type runs.
  // The message constructor passes it up to Message, so each instance is tied to this adapter.
  public companion object {
    /**
     * Declared length-delimited because a record embedded in another message is written as a
     * length prefix followed by its bytes. The type URL names the type when it is packed into an
     * Any, and the syntax selects proto2 rules.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<WebFormRecord> = object :
        ProtoAdapter<WebFormRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebFormRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebFormRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. Each field's size includes its tag and length
      // prefix, while a null field contributes 0, so a record with nothing set and no unknown
      // bytes has size 0.
      public override fun encodedSize(`value`: WebFormRecord): Int {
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
        size += WebFormEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
        return size
      }

      // Writes the known fields in ascending tag order, skipping nulls, then appends the stored
      // unknown bytes unchanged. As a result, after a decode and re-encode, unrecognised fields
      // move to the end of the output.
      public override fun encode(writer: ProtoWriter, `value`: WebFormRecord) {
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
        WebFormEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. If a tag appears twice, the later decoded value
      // replaces the earlier one. Any tag not listed is handed to readUnknownField, so forEachTag
      // returns it as the unknownFields bytes.
      public override fun decode(reader: ProtoReader): WebFormRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var browser: Browser? = null
        var settings: Settings? = null
        var smb: SMB? = null
        var externalIdentity: ExternalIdentity? = null
        var server: Server? = null
        var cartOrder: CartOrder? = null
        var context: WebFormEvent? = null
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
            19 -> externalIdentity = ExternalIdentity.ADAPTER.decode(reader)
            20 -> server = Server.ADAPTER.decode(reader)
            21 -> cartOrder = CartOrder.ADAPTER.decode(reader)
            // Tag 1000 fills the property named context, which holds a WebFormEvent.
            1000 -> context = WebFormEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebFormRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          browser = browser,
          settings = settings,
          smb = smb,
          external_identity = externalIdentity,
          server = server,
          cart_order = cartOrder,
          context = context,
          unknownFields = unknownFields
        )
      }

      // Produces a copy in which every present sub-message is passed through its own adapter's
      // redact and nulls stay null. All unknown bytes are dropped, so nothing unrecognised
      // survives redaction.
      public override fun redact(`value`: WebFormRecord): WebFormRecord = value.copy(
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
        context = value.context?.let(WebFormEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
