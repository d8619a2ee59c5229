/*
 * Defines a proto2 protobuf message that groups optional sub-records (event, identity, product,
 * platform, geo and others) with a web activation context, plus its mutable Builder and the Wire
 * adapter that sizes, encodes, decodes and redacts it. A record is immutable. Builder and copy
 * make changed versions, and newBuilder turns a record back into a Builder. On the wire, decode
 * collects each tag into a local variable and then builds the record. Encode writes known fields
 * in ascending tag order and then appends any unrecognized bytes, so unknown data survives a
 * decode and re-encode round trip. encodedSize must always agree byte for byte with encode.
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
 * Every field is optional and defaults to null, which means absent, and is omitted when encoding.
 * Tags are not contiguous (1–6, 10, 12, 16, 19–21, 1000), so a new field needs a tag that none of
 * these uses. unknownFields holds the raw bytes of tags this class does not recognize.
 */
class WebActivationRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  val installation: Installation? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
  )
  @JvmField
  val browser: Browser? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER",
  )
  @JvmField
  val settings: Settings? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.avast.analytics.v4.proto.SMB#ADAPTER",
  )
  @JvmField
  val smb: SMB? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.v4.proto.ExternalIdentity#ADAPTER",
  )
  @JvmField
  val external_identity: ExternalIdentity? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.v4.proto.Server#ADAPTER",
  )
  @JvmField
  val server: Server? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.avast.analytics.v4.proto.CartOrder#ADAPTER",
  )
  @JvmField
  val cart_order: CartOrder? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.WebActivationEvent#ADAPTER",
  )
  @JvmField
  val context: WebActivationEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebActivationRecord, WebActivationRecord.Builder>(ADAPTER, unknownFields) {
  // Builder properties use camelCase (externalIdentity, cartOrder) where the record uses
  // snake_case, so this mapping and Builder.build must be kept in step when fields change.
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
    builder.externalIdentity = external_identity
    builder.server = server
    builder.cartOrder = cart_order
    builder.context = context
    // Without this, bytes of unrecognized tags would be lost when a record is rebuilt from its
    // builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Any argument left out keeps the current value, and passing null explicitly clears that field.
  // The result is a new record and the receiver is not changed.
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
    context: WebActivationEvent? = this.context,
    unknownFields: ByteString = this.unknownFields,
  ): WebActivationRecord = WebActivationRecord(event, identity, product, platform, geo,
      installation, browser, settings, smb, external_identity, server, cart_order, context,
      unknownFields)

  // Each field is compared with its own equals, so nested messages are compared by value. Two
  // records with identical known fields but different unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebActivationRecord) return false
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

  // The hash is cached in the inherited hashCode slot, where 0 means "not yet computed". If a
  // record's real hash happens to be 0, it is recomputed on every call, which is slower but still
  // correct.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 with wrapping Int overflow. Starting from the unknownFields
      // hash h, event ends up weighted by 37^12 and context by 37^0, so the order of these lines
      // defines the hash.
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

  // Only non-null fields are listed, in tag order, under their proto names. For example, a record
  // with only geo set prints as WebActivationRecord{geo=...}, and an empty record prints as
  // WebActivationRecord{}. Unknown fields are never printed.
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
    return result.joinToString(prefix = "WebActivationRecord{", separator = ", ", postfix = "}")
  }

  // This is a mutable accumulator. Every field starts as null, and each build() call creates a
  // new, independent immutable record from the current values.
  class Builder : Message.Builder<WebActivationRecord, Builder>() {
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

    /**
     * Maps to the record's external_identity field.
     */
    @JvmField
    var externalIdentity: ExternalIdentity? = null

    @JvmField
    var server: Server? = null

    /**
     * Maps to the record's cart_order field.
     */
    @JvmField
    var cartOrder: CartOrder? = null

    @JvmField
    var context: WebActivationEvent? = null

    /**
     * buildUnknownFields() returns whatever bytes were added through addUnknownFields, for example
     * by newBuilder.
     */
    override fun build(): WebActivationRecord = WebActivationRecord(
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

  companion object {
    /**
     * This adapter is passed to the Message superclass in the class header, so the record's own
     * serialization goes through it. LENGTH_DELIMITED means the record is framed as a
     * length-prefixed value when it is nested in another message. The type URL identifies it
     * inside protobuf Any values.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<WebActivationRecord> = object :
        ProtoAdapter<WebActivationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebActivationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebActivationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the unknown bytes plus each field's tagged size. A null field contributes nothing.
      // Tag 1000 costs two key bytes, because its key (1000 << 3) | 2 = 8002 is above 127 and
      // needs a two-byte varint. Any change to encode must be mirrored here, or length prefixes
      // written by enclosing messages will be wrong.
      override fun encodedSize(value: WebActivationRecord): Int {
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
        size += WebActivationEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
        return size
      }

      // Known fields are written in ascending tag order and unknown bytes come last. If unknown
      // tags were interleaved in the input, the re-encoded bytes can differ in order while holding
      // the same data.
      override fun encode(writer: ProtoWriter, value: WebActivationRecord) {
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
        WebActivationEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
        // Writing unknownFields back is what lets this class pass through fields it does not
        // understand without losing them.
        writer.writeBytes(value.unknownFields)
      }

      // Fields missing from the input stay null. If a tag appears more than once, each occurrence
      // is decoded separately and the later assignment replaces the earlier one.
      override fun decode(reader: ProtoReader): WebActivationRecord {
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
        var context: WebActivationEvent? = null
        // forEachTag reads tags until the message ends and returns the bytes captured by
        // readUnknownField for any tag not listed below. The captured bytes become the record's
        // unknownFields.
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
            // Tag 1000 fills the context field. Every other unlisted tag falls to the else branch
            // and is kept as unknown bytes.
            1000 -> context = WebActivationEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The record is built only after the whole message has been read, because each field may
        // appear anywhere in the input.
        return WebActivationRecord(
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

      // Each present sub-message is passed through its own adapter's redact, and absent ones stay
      // null. Unknown bytes are always dropped, since their contents cannot be inspected.
      override fun redact(value: WebActivationRecord): WebActivationRecord = value.copy(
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
        context = value.context?.let(WebActivationEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Gives Java serialization a fixed version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
