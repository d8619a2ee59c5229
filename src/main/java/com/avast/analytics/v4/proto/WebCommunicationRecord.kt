/*
 * Holds one analytics record made of optional sub-messages: event, identity, product, platform,
 * geo, installation, browser, settings, SMB, external identity, server, cart order and a context
 * payload, each under its own protobuf tag. Values are immutable; a change goes through copy or
 * through newBuilder, edits on the Builder, then build. The companion ADAPTER turns records into
 * protobuf bytes and back, one tag per field. Tags the reader does not know are kept as
 * unknownFields and written back out after the known fields. Equality, hashing and redaction all
 * cover the same thirteen fields plus unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, and a null field is absent on the wire. Tags are
 * not consecutive (1–6, 10, 12, 16, 19–21, 1000), so a new field must use an unused tag and be
 * added to every member below.
 */
class WebCommunicationRecord(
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
    adapter = "com.avast.analytics.v4.proto.WebCommunicationEvent#ADAPTER"
  )
  @JvmField
  val context: WebCommunicationEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebCommunicationRecord, WebCommunicationRecord.Builder>(ADAPTER, unknownFields) {
  // Moves each field into a fresh Builder so callers can edit a mutable copy, and carries
  // unknownFields across so a rebuilt record re-encodes bytes it could not parse.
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
    // Builder fields are camelCase while record fields keep snake_case, so external_identity maps
    // to externalIdentity here and in build.
    builder.externalIdentity = external_identity
    builder.server = server
    builder.cartOrder = cart_order
    builder.context = context
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Every parameter defaults to the current value, so copy(geo = null) keeps the other twelve
  // fields and unknownFields and only drops geo.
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
    context: WebCommunicationEvent? = this.context,
    unknownFields: ByteString = this.unknownFields
  ): WebCommunicationRecord = WebCommunicationRecord(event = event, identity = identity,
      product = product, platform = platform, geo = geo, installation = installation, browser =
      browser, settings = settings, smb = smb, external_identity = external_identity, server =
      server, cart_order = cart_order, context = context, unknownFields = unknownFields)

  // Two records are equal only if unknownFields and all thirteen fields match. A record decoded
  // with an extra unknown tag therefore differs from one built with the same known fields.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebCommunicationRecord) return false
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

  // The hash starts from unknownFields and folds in each field in declaration order as result*37
  // plus the field's hash, with 0 for null. For example, if unknownFields hashes to 0 and only
  // event is set with hash 5, the result is 5*37^12 in wrapping Int arithmetic.
  override fun hashCode(): Int {
    var result = super.hashCode
    // A stored 0 means the hash has not been computed yet. A record whose real hash is 0 is
    // recomputed on every call, which gives the same value each time.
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
      // Safe to cache because every field is a val. Any change makes a new record through copy or
      // the Builder.
      super.hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in declaration order. A record with every field null prints as
  // WebCommunicationRecord{}.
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
    return result.joinToString(prefix = "WebCommunicationRecord{", separator = ", ", postfix = "}")
  }

  // A mutable holder with one public field per record field, all starting as null. Unknown fields
  // collected through the base class are attached by build.
  class Builder : Message.Builder<WebCommunicationRecord, Builder>() {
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
    var externalIdentity: ExternalIdentity? = null

    @JvmField
    var server: Server? = null

    @JvmField
    var cartOrder: CartOrder? = null

    @JvmField
    var context: WebCommunicationEvent? = null

    /**
     * Builds a new immutable record from the current values. The builder can be changed and built
     * again, and each build returns a separate record.
     */
    override fun build(): WebCommunicationRecord = WebCommunicationRecord(event = event, identity =
        identity, product = product, platform = platform, geo = geo, installation = installation,
        browser = browser, settings = settings, smb = smb, external_identity = externalIdentity,
        server = server, cart_order = cartOrder, context = context, unknownFields =
        buildUnknownFields())
  }

  companion object {
    /**
     * Reads and writes the record as a length-delimited proto2 message, registered under the given
     * type URL.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<WebCommunicationRecord> = object : ProtoAdapter<WebCommunicationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebCommunicationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebCommunicationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the bytes of every set field, each with its key, to the raw length of unknownFields.
      // Tags 1–12 take a one-byte key, tags 16–21 take two bytes (16<<3 = 128 already needs a
      // second varint byte), and tag 1000 takes two bytes (key 8002).
      override fun encodedSize(`value`: WebCommunicationRecord): Int {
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
        size += WebCommunicationEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
        return size
      }

      // Writes the known fields in ascending tag order and skips null ones. The order and tags
      // must match encodedSize, or the length the caller reserved will be wrong.
      override fun encode(writer: ProtoWriter, `value`: WebCommunicationRecord) {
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
        WebCommunicationEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
        // Unknown fields go last, as raw bytes, so tags this version of the schema does not know
        // are kept when a record is passed through.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and fills one in each time its tag is read. If a tag appears
      // more than once, the last value read is kept and earlier ones are replaced.
      override fun decode(reader: ProtoReader): WebCommunicationRecord {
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
        var context: WebCommunicationEvent? = null
        // forEachTag goes through the message's tags until the message ends and returns, as a
        // ByteString, whatever readUnknownField stored for tags not listed below.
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
            // Tag 1000 holds the WebCommunicationEvent payload, stored in the field named context.
            1000 -> context = WebCommunicationEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared stay null, so an empty input decodes to a record with
        // every field null and empty unknownFields.
        return WebCommunicationRecord(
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

      // Redacts each set sub-message with that message's own adapter, leaves null fields null, and
      // drops unknownFields entirely, since bytes of unknown meaning cannot be redacted field by
      // field.
      override fun redact(`value`: WebCommunicationRecord): WebCommunicationRecord = value.copy(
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
        context = value.context?.let(WebCommunicationEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id at 0, so the serialized form does not depend on an
     * id computed from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
