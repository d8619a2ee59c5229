/*
 * Holds one installation analytics record as an immutable proto2 message made of thirteen optional
 * nested messages, each keyed by a fixed wire tag. Values are built either through the
 * constructor, `copy`, or the mutable `Builder`, and `newBuilder` turns a record back into a
 * builder with the same content. The companion `ADAPTER` turns records into bytes and back:
 * `encodedSize` and `encode` walk the fields in the same tag order, and `decode` rebuilds a record
 * from a tag stream. Tags it does not recognise are kept as `unknownFields`, so they survive a
 * decode–encode round trip, while `redact` strips them and redacts each nested message.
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
 * Every field is nullable and null means the tag is absent on the wire; tags run 1 to 11, then
 * jump to 1000 and 1001, and those numbers must stay stable for existing encoded data to decode.
 */
public class InstallRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  public val license: License? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  public val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
  )
  public val browser: Browser? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Campaign#ADAPTER"
  )
  public val campaign: Campaign? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER"
  )
  public val settings: Settings? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.Install#ADAPTER"
  )
  public val install: Install? = null,
  @field:WireField(
    tag = 1001,
    adapter = "com.avast.analytics.v4.proto.InstallReference#ADAPTER"
  )
  public val install_ref: InstallReference? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallRecord, InstallRecord.Builder>(ADAPTER, unknownFields) {
  // Assigns each property to a fresh builder by reference, so building without changes yields a
  // record equal to this one.
  public override fun newBuilder(): Builder {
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
    builder.install = install
    builder.install_ref = install_ref
    // Without this step, tags this class does not recognise would be lost on a
    // newBuilder().build() round trip, and the result would no longer equal the source.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so only named arguments change; passing null
  // explicitly removes that field, for example copy(geo = null).
  public fun copy(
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
    install: Install? = this.install,
    install_ref: InstallReference? = this.install_ref,
    unknownFields: ByteString = this.unknownFields
  ): InstallRecord {
    return InstallRecord(event, identity, product, platform, geo, installation, license, shepherd,
        browser, campaign, settings, install, install_ref, unknownFields)
  }

  // Unknown fields take part in equality, so two records with identical known fields but different
  // unrecognised tags from decoding compare unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallRecord) return false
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
    if (install != other.install) return false
    if (install_ref != other.install_ref) return false
    return true
  }

  // Uses the `hashCode` property inherited from Message as a cache, with 0 meaning not yet
  // computed; a record whose hash really comes out as 0 is recomputed on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Seeds with the unknown fields, then folds each field in tag order as result * 37 +
      // fieldHash, with null counting as 0 and Int overflow simply wrapping; for example, if the
      // seed were 1 and every field null, the result would be 37^13 truncated to Int.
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
      result = result * 37 + (install?.hashCode() ?: 0)
      result = result * 37 + (install_ref?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, and never shows unknown fields; a record with
  // everything null prints as InstallRecord{}.
  public override fun toString(): String {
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
    if (install != null) result += """install=$install"""
    if (install_ref != null) result += """install_ref=$install_ref"""
    return result.joinToString(prefix = "InstallRecord{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used by newBuilder and by callers that set fields one at a time; the
  // fields are plain public JVM fields with no checks, and build() can be called more than once.
  public class Builder : Message.Builder<InstallRecord, Builder>() {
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
    public var license: License? = null

    @JvmField
    public var shepherd: Shepherd? = null

    @JvmField
    public var browser: Browser? = null

    @JvmField
    public var campaign: Campaign? = null

    @JvmField
    public var settings: Settings? = null

    @JvmField
    public var install: Install? = null

    @JvmField
    public var install_ref: InstallReference? = null

    /**
     * Collects whatever unknown fields were added to the builder, which is how newBuilder
     * preserves them.
     */
    public override fun build(): InstallRecord = InstallRecord(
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
      install = install,
      install_ref = install_ref,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Fixed at 0 so serialized forms do not depend on a generated default.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Messages are written as length-delimited values, which is why the nested adapters are given
     * tags and sizes; the type URL and PROTO_2 syntax identify this message to generic Wire
     * tooling.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<InstallRecord> = object : ProtoAdapter<InstallRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstallRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstallRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly what encode writes, field for field, since writers use it for length
      // prefixes when this record is nested; absent fields add nothing, and the unknown bytes
      // count at their raw size.
      public override fun encodedSize(`value`: InstallRecord): Int {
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
        size += Campaign.ADAPTER.encodedSizeWithTag(10, value.campaign)
        size += Settings.ADAPTER.encodedSizeWithTag(11, value.settings)
        size += Install.ADAPTER.encodedSizeWithTag(1000, value.install)
        size += InstallReference.ADAPTER.encodedSizeWithTag(1001, value.install_ref)
        return size
      }

      // Writes known fields in ascending tag order and appends the unknown bytes last, so
      // re-encoding a decoded record can reorder tags relative to the original bytes without
      // changing their meaning.
      public override fun encode(writer: ProtoWriter, `value`: InstallRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        Browser.ADAPTER.encodeWithTag(writer, 9, value.browser)
        Campaign.ADAPTER.encodeWithTag(writer, 10, value.campaign)
        Settings.ADAPTER.encodeWithTag(writer, 11, value.settings)
        Install.ADAPTER.encodeWithTag(writer, 1000, value.install)
        InstallReference.ADAPTER.encodeWithTag(writer, 1001, value.install_ref)
        // The stored unknown bytes already include their own tags, so they are written raw with no
        // tag of their own.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null so any tag missing from the input stays absent in the result
      // rather than taking a default.
      public override fun decode(reader: ProtoReader): InstallRecord {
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
        var install: Install? = null
        var install_ref: InstallReference? = null
        // forEachTag hands over each tag in stream order and returns the bytes of every tag routed
        // to readUnknownField, which become the record's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch assigns a whole new nested value, so if a tag appears twice the later
            // occurrence replaces the earlier one; for example, two tag 5 entries leave only the
            // second Geo.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            9 -> browser = Browser.ADAPTER.decode(reader)
            10 -> campaign = Campaign.ADAPTER.decode(reader)
            11 -> settings = Settings.ADAPTER.decode(reader)
            1000 -> install = Install.ADAPTER.decode(reader)
            1001 -> install_ref = InstallReference.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Uses named arguments so the mapping from locals to properties cannot shift if the
        // parameter order changes.
        return InstallRecord(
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
          install = install,
          install_ref = install_ref,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is passed to its own adapter's redact, absent ones stay null,
      // and the unknown fields are always emptied, because their content cannot be inspected here.
      public override fun redact(`value`: InstallRecord): InstallRecord = value.copy(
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
        install = value.install?.let(Install.ADAPTER::redact),
        install_ref = value.install_ref?.let(InstallReference.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
