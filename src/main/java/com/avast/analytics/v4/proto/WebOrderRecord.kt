/*
 * Holds one web order analytics record as an immutable proto2 message built on Wire, with thirteen
 * optional nested messages at tags 1 to 6, 10, 12, 16, 19 to 21 and 1000. The companion ADAPTER
 * turns wire bytes into an instance through decode, and back through encodedSize and encode, while
 * Builder and copy make changed copies of an otherwise read-only value. Fields whose tags the
 * adapter does not know are kept as raw bytes in unknownFields and written back after the known
 * fields. The base Message class stores the hash cache that hashCode fills on first use.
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
 * Every field is nullable and defaults to null, so an unset field and a field decoded as absent
 * look the same. The constructor takes snake_case names that match the proto field names.
 */
class WebOrderRecord(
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
    adapter = "com.avast.analytics.v4.proto.WebOrderEvent#ADAPTER"
  )
  @JvmField
  val context: WebOrderEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebOrderRecord, WebOrderRecord.Builder>(ADAPTER, unknownFields) {
  // Copies each field into a fresh Builder, mapping snake_case properties to the builder's
  // camelCase ones, such as external_identity to externalIdentity. Changing the builder does not
  // affect this instance.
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
    // Without this step, bytes for unrecognized tags would be lost the next time the record is
    // built and re-encoded.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Nested messages are compared with their own equals, so two records are equal only when every
  // submessage matches field by field.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebOrderRecord) return false
    // Unknown bytes are compared before the known fields, so two records with the same known
    // fields but different unrecognized tags are not equal.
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

  // Returns the cached value when it is non-zero; otherwise it folds unknownFields and then each
  // field, in tag order, into a base-37 running hash.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been computed yet, so a record whose real hash is zero is
    // rehashed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, but the multiply still runs, so position matters. If only event is
      // set with hash e and unknownFields hashes to h, then the result is (h*37+e) multiplied by
      // 37 twelve more times, wrapping on Int overflow.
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
      // Caching the hash is sound only because every field is a val.
      super.hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, so a record with nothing set prints as WebOrderRecord{}.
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
    return result.joinToString(prefix = "WebOrderRecord{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so copy(geo = null) clears just geo and keeps the
  // rest, including unknownFields.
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
    context: WebOrderEvent? = this.context,
    unknownFields: ByteString = this.unknownFields,
  ): WebOrderRecord = WebOrderRecord(event, identity, product, platform, geo, installation, browser,
      settings, smb, external_identity, server, cart_order, context, unknownFields)

  // The builder's fields are mutable, and nothing is checked when build runs, because every field
  // is optional.
  class Builder : Message.Builder<WebOrderRecord, Builder>() {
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
    var context: WebOrderEvent? = null

    // buildUnknownFields supplies the bytes added through addUnknownFields, which is how
    // newBuilder keeps unknown tags across a rebuild.
    override fun build(): WebOrderRecord = WebOrderRecord(
      event,
      identity,
      product,
      platform,
      geo,
      installation,
      browser,
      settings,
      smb,
      externalIdentity,
      server,
      cartOrder,
      context,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Encodes the record as a length-delimited proto2 message, registered under the type URL given
     * below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<WebOrderRecord> = object : ProtoAdapter<WebOrderRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      WebOrderRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.WebOrderRecord",
      Syntax.PROTO_2,
      null
    ) {
      // Each encodedSizeWithTag returns 0 for a null field and otherwise adds the key size plus
      // the length prefix and body. The key is a varint of tag*8+2: tags 1 to 6, 10 and 12 need
      // one byte, tags 16 and 19 to 21 need two (16*8+2 = 130 > 127), and tag 1000 gives 8002,
      // which still fits in two bytes.
      override fun encodedSize(value: WebOrderRecord): Int = + value.unknownFields.size + Event.ADAPTER.encodedSizeWithTag(1, value.event) + Identity.ADAPTER.encodedSizeWithTag(2, value.identity) + Product.ADAPTER.encodedSizeWithTag(3, value.product) + Platform.ADAPTER.encodedSizeWithTag(4, value.platform) + Geo.ADAPTER.encodedSizeWithTag(5, value.geo) + Installation.ADAPTER.encodedSizeWithTag(6, value.installation) + Browser.ADAPTER.encodedSizeWithTag(10, value.browser) + Settings.ADAPTER.encodedSizeWithTag(12, value.settings) + SMB.ADAPTER.encodedSizeWithTag(16, value.smb) + ExternalIdentity.ADAPTER.encodedSizeWithTag(19, value.external_identity) + Server.ADAPTER.encodedSizeWithTag(20, value.server) + CartOrder.ADAPTER.encodedSizeWithTag(21, value.cart_order) + WebOrderEvent.ADAPTER.encodedSizeWithTag(1000, value.context)

      // Writes the known fields in ascending tag order and skips null fields, so the output has to
      // match the total from encodedSize for the length prefix to be right.
      override fun encode(writer: ProtoWriter, value: WebOrderRecord) {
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
        WebOrderEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
        // Unknown fields always come last. A record decoded with unknown tags placed between known
        // ones is therefore re-encoded with those bytes moved to the end.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends, in any order. Each known tag decodes its submessage
      // into a local variable, and every other tag is skipped and saved as raw bytes.
      override fun decode(reader: ProtoReader): WebOrderRecord {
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
        var context: WebOrderEvent? = null
        // forEachTag returns the bytes collected by readUnknownField for the tags that no branch
        // matches, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When the same tag appears twice, the later value replaces the earlier one, because
            // each branch is a plain assignment.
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
            1000 -> context = WebOrderEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared stay null, so an empty input decodes to a record with
        // every field null and no unknown bytes.
        return WebOrderRecord(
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

      // Replaces each present submessage with its own adapter's redacted form, keeps absent ones
      // null, and drops all unknown bytes, because their contents cannot be inspected.
      override fun redact(value: WebOrderRecord): WebOrderRecord = value.copy(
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
        context = value.context?.let(WebOrderEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
