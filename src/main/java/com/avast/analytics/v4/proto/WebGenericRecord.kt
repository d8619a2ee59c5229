/*
 * Defines an immutable proto2 message that carries up to thirteen optional sub-messages describing
 * one web record, plus a mutable Builder and a Wire ProtoAdapter. Decoding reads tags into local
 * variables and then builds the record in one constructor call. Encoding writes each present field
 * with its tag and then appends the raw unrecognized bytes. newBuilder and copy both start from an
 * existing instance, so neither changes the receiver. equals, hashCode and toString all walk the
 * same thirteen fields in tag order, and the hash is cached in the inherited hashCode field once
 * it is computed.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * Each property is nullable, and null means the field is absent on the wire. The tags are not
 * contiguous (1–6, 10, 12, 16, 19–21 and 1000), so tags in the gaps land in unknownFields and are
 * written back unchanged when the record is re-encoded.
 */
class WebGenericRecord(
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
         adapter = "com.avast.analytics.v4.proto.WebGenericEvent#ADAPTER"
   )
   @JvmField
   val context: WebGenericEvent? = null,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<WebGenericRecord, WebGenericRecord.Builder>(ADAPTER, unknownFields) {
   // Copies every property into a fresh Builder. The builder uses camelCase names
   // (externalIdentity, cartOrder) where this class uses snake_case, so renaming a field means
   // editing both sides.
   override fun newBuilder(): WebGenericRecord.Builder {
      val builder = WebGenericRecord.Builder()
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
      // Without this call, a record rebuilt through the builder would silently lose the bytes of
      // tags this class does not recognize.
      builder.addUnknownFields(unknownFields)
      return builder
   }

   // Every parameter defaults to the current value, so copy(geo = null) clears only geo and keeps
   // all other fields and the unknown bytes. The result is a new instance, and the receiver is not
   // changed.
   fun copy(
      event: Event? = this@WebGenericRecord.event,
      identity: Identity? = this@WebGenericRecord.identity,
      product: Product? = this@WebGenericRecord.product,
      platform: Platform? = this@WebGenericRecord.platform,
      geo: Geo? = this@WebGenericRecord.geo,
      installation: Installation? = this@WebGenericRecord.installation,
      browser: Browser? = this@WebGenericRecord.browser,
      settings: Settings? = this@WebGenericRecord.settings,
      smb: SMB? = this@WebGenericRecord.smb,
      external_identity: ExternalIdentity? = this@WebGenericRecord.external_identity,
      server: Server? = this@WebGenericRecord.server,
      cart_order: CartOrder? = this@WebGenericRecord.cart_order,
      context: WebGenericEvent? = this@WebGenericRecord.context,
      unknownFields: ByteString = this@WebGenericRecord.unknownFields
   ): WebGenericRecord = WebGenericRecord(event, identity, product, platform, geo, installation,
         browser, settings, smb, external_identity, server, cart_order, context, unknownFields)

   // Compares unknownFields first and then each sub-message with its own equals, so two records
   // with the same known fields but different unrecognized bytes are not equal.
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is WebGenericRecord) return false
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

   // The inherited hashCode field holds 0 until the value is first computed, so a record whose
   // real hash is 0 is recomputed on every call but always gives the same answer.
   override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
         // Each step folds in one more field as result * 37 + fieldHash, with 0 for null, and Int
         // overflow simply wraps. For example, a starting value of 1 and an event hash of 2 give 1
         // * 37 + 2 = 39 before identity is added.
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
         hashCode = result
      }
      return result
   }

   // Lists only the non-null fields in tag order. When every field is null the output is
   // "WebGenericRecord{}", and unknownFields are never printed.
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
      return result.joinToString(prefix = "WebGenericRecord{", separator = ", ", postfix = "}")
   }

   // A mutable accumulator whose build() creates a new record from the current values, so a single
   // builder can produce several independent records.
   class Builder internal constructor() : Message.Builder<WebGenericRecord,
         WebGenericRecord.Builder>() {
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
       * Feeds the external_identity constructor parameter when build() runs.
       */
      @JvmField
      var externalIdentity: ExternalIdentity? = null

      @JvmField
      var server: Server? = null

      /**
       * Feeds the cart_order constructor parameter when build() runs.
       */
      @JvmField
      var cartOrder: CartOrder? = null

      @JvmField
      var context: WebGenericEvent? = null

      /**
       * Arguments are passed by position, so their order must match the primary constructor
       * exactly. buildUnknownFields returns the bytes gathered through addUnknownFields.
       */
      override fun build(): WebGenericRecord = WebGenericRecord(event, identity, product, platform,
            geo, installation, browser, settings, smb, externalIdentity, server, cartOrder, context,
            buildUnknownFields())
   }

   companion object {
      /**
       * This adapter is passed to the Message superclass constructor, and every serialization of
       * this class goes through it. It declares LENGTH_DELIMITED encoding and proto2 syntax.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<WebGenericRecord> = object : ProtoAdapter<WebGenericRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebGenericRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebGenericRecord", 
            Syntax.PROTO_2, 
            null
      ) {
         // Must agree byte for byte with what encode writes, because Wire uses it to size length
         // prefixes. A null field contributes 0, so an empty record's size is just the size of its
         // unknown bytes.
         override fun encodedSize(value: WebGenericRecord): Int {
            var size = value.unknownFields.size
            // Tag 1 needs a one-byte key; tag 1000 needs a two-byte key, because field numbers of
            // 16 and above no longer fit in a single varint byte alongside the wire type.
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
            size += WebGenericEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
            return size
         }

         // Writes the known fields in ascending tag order and the unknown bytes last. After a
         // round trip, unrecognized tags therefore end up after tag 1000 even if they came earlier
         // in the input.
         override fun encode(writer: ProtoWriter, value: WebGenericRecord) {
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
            WebGenericEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
            writer.writeBytes(value.unknownFields)
         }

         // forEachTag reads until the end of this message and returns the bytes gathered by
         // readUnknownField for any tag not matched below. Fields missing from the input stay
         // null.
         @Throws(IOException::class)
         override fun decode(reader: ProtoReader): WebGenericRecord {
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
            var context: WebGenericEvent? = null
            // If a tag appears more than once, each assignment replaces the previous value, so the
            // last occurrence is kept whole.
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
                1000 -> context = WebGenericEvent.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Named arguments tie each decoded local to its constructor parameter, so reordering
            // the parameters cannot swap values here.
            return WebGenericRecord(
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

         // Each present sub-message is passed through its own adapter's redact, and null fields
         // stay null. unknownFields are reset to empty, so a redacted record carries no
         // unrecognized bytes.
         override fun redact(value: WebGenericRecord): WebGenericRecord = value.copy(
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
            context = value.context?.let(WebGenericEvent.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
         )
      }

      /**
       * Fixed at 0 for the Java serialization of Message instances.
       */
      private const val serialVersionUID: Long = 0L
   }
}
