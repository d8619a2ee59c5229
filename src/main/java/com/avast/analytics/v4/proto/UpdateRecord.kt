/*
 * Defines an immutable proto2 message that groups optional nested records (event, identity,
 * product, platform, geo, installation, license, shepherd, browser) with an update payload under
 * tag 1000, serialized through a Wire ProtoAdapter. Bytes enter through ADAPTER.decode, which
 * reads tags into locals and builds one instance. Bytes leave through encode, which writes present
 * fields by tag and then any unrecognized bytes, so unknown data survives a round trip. Builder,
 * newBuilder and copy let callers derive changed instances without mutating one, and hashCode
 * caches its result in the base message's field after the first computation.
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
 * Every field is nullable and defaults to null, so an empty message is valid. unknownFields holds
 * raw bytes for tags this class does not recognize, and they are re-emitted on encode.
 */
class UpdateRecord(

    @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.Event#ADAPTER")
    @JvmField
    val event: Event? = null,

    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER")
    @JvmField
    val identity: Identity? = null,

    @field:WireField(tag = 3, adapter = "com.avast.analytics.v4.proto.Product#ADAPTER")
    @JvmField
    val product: Product? = null,

    @field:WireField(tag = 4, adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER")
    @JvmField
    val platform: Platform? = null,

    @field:WireField(tag = 5, adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER")
    @JvmField
    val geo: Geo? = null,

    @field:WireField(tag = 6, adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER")
    @JvmField
    val installation: Installation? = null,

    @field:WireField(tag = 7, adapter = "com.avast.analytics.v4.proto.License#ADAPTER")
    @JvmField
    val license: License? = null,

    @field:WireField(tag = 8, adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER")
    @JvmField
    val shepherd: Shepherd? = null,

    @field:WireField(tag = 9, adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER")
    @JvmField
    val browser: Browser? = null,

    @field:WireField(tag = 1000, adapter = "com.avast.analytics.v4.proto.Update#ADAPTER")
    @JvmField
    val updates: Update? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateRecord, UpdateRecord.Builder>(ADAPTER, unknownFields) {
  // Copies each field into a fresh Builder so that build() on an unchanged builder yields a
  // message equal to this one.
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
    builder.updates = updates
    // Carries the unrecognized bytes over as well, so they survive an edit made through the
    // builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Defaults every parameter to the current value, so a call such as copy(geo = g) changes one
  // field and keeps the rest, unknown bytes included.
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
    updates: Update? = this.updates,
    unknownFields: ByteString = this.unknownFields
  ): UpdateRecord = UpdateRecord(event, identity, product, platform, geo, installation, license,
      shepherd, browser, updates, unknownFields)

  // Compares unknownFields first, so two records with identical known fields but different
  // unrecognized bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateRecord) return false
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
    if (updates != other.updates) return false
    return true
  }

  // The inherited hashCode field starts at 0 and marks "not yet computed". Example: with
  // unknownFields hash u, only event set with hash h, and all other fields null, the result is
  // u·37^10 + h·37^9 with Int overflow wrapping. If the result happens to be 0, it is recomputed
  // on every call.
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
      result = result * 37 + (updates?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields in declaration order, so a record with only geo prints
  // "UpdateRecord{geo=…}" and an empty one prints "UpdateRecord{}". Unknown fields are never
  // shown.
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
    if (updates != null) result += """updates=$updates"""
    return result.joinToString(prefix = "UpdateRecord{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart used to assemble a record field by field. All its fields start null,
  // matching the constructor defaults.
  class Builder : Message.Builder<UpdateRecord, Builder>() {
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
    var updates: Update? = null

    /**
     * buildUnknownFields() returns the bytes collected through addUnknownFields, or empty bytes if
     * none were added.
     */
    override fun build(): UpdateRecord = UpdateRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      shepherd = shepherd,
      browser = browser,
      updates = updates,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses length-delimited encoding because the record is embedded as a nested message, and it
     * registers proto2 syntax with its type URL for packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateRecord> = object : ProtoAdapter<UpdateRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UpdateRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. encodedSizeWithTag adds nothing for a null value.
      // Each present field costs its tag key, a length prefix and its body. Tag 1000 needs a
      // two-byte key, because 1000<<3|2 = 8002 is a varint larger than 127.
      override fun encodedSize(value: UpdateRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += Browser.ADAPTER.encodedSizeWithTag(9, value.browser)
        size += Update.ADAPTER.encodedSizeWithTag(1000, value.updates)
        return size
      }

      // Writes fields in ascending tag order and skips nulls inside encodeWithTag.
      override fun encode(writer: ProtoWriter, value: UpdateRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        Browser.ADAPTER.encodeWithTag(writer, 9, value.browser)
        Update.ADAPTER.encodeWithTag(writer, 1000, value.updates)
        // Appends unrecognized bytes verbatim after the known fields, in the order they were
        // collected on decode.
        writer.writeBytes(value.unknownFields)
      }

      // Each field stays null unless its tag appears in the input.
      override fun decode(reader: ProtoReader): UpdateRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var browser: Browser? = null
        var updates: Update? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag repeats, the later value replaces the earlier one through
        // plain assignment.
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
          1000 -> updates = Update.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        // Builds the record only after the whole message has been read, so a failure partway
        // through yields no partial instance.
        return UpdateRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          browser = browser,
          updates = updates,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested record through its own adapter and leaves null fields null. Unknown
      // fields are emptied because their contents cannot be inspected for sensitive data.
      override fun redact(value: UpdateRecord): UpdateRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        updates = value.updates?.let(Update.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the message, so serialized instances keep a stable
     * identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
