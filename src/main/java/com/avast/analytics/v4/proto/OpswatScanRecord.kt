/*
 * Holds one OPSWAT scan record: eight shared context sub-messages under tags 1–8 plus the scan
 * telemetry under tag 1000, as a proto2 message for the Wire runtime. ADAPTER encodes the fields
 * in tag order followed by preserved unknown bytes, and decode fills local variables per tag
 * before building the instance. The Builder names the tag 1000 value telemetry, while the message,
 * copy and toString call it opswat_scan. newBuilder, build and decode each translate between the
 * two names. The envelope class carries lists of these records and delegates to this ADAPTER for
 * each one.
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
import java.io.IOException
import java.util.ArrayList

/**
 * * OPSWAT Scan Record with event value (see [OpswatScanTelemetry])
 */
public class OpswatScanRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
  )
  @JvmField
  public val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.OpswatScanTelemetry#ADAPTER",
  )
  @JvmField
  public val opswat_scan: OpswatScanTelemetry? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OpswatScanRecord, OpswatScanRecord.Builder>(ADAPTER, unknownFields) {
  // The opswat_scan value lands in Builder.telemetry. Both names refer to the same tag 1000 field,
  // and build maps it back.
  override fun newBuilder(): Builder = Builder().apply {
    event = this@OpswatScanRecord.event
    identity = this@OpswatScanRecord.identity
    product = this@OpswatScanRecord.product
    platform = this@OpswatScanRecord.platform
    geo = this@OpswatScanRecord.geo
    installation = this@OpswatScanRecord.installation
    license = this@OpswatScanRecord.license
    shepherd = this@OpswatScanRecord.shepherd
    telemetry = this@OpswatScanRecord.opswat_scan
    addUnknownFields(unknownFields)
  }

  // Every field plus unknownFields must match. A field added to the constructor has to be added
  // here too, or messages differing only in it would compare equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpswatScanRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (opswat_scan != other.opswat_scan) return false
    return true
  }

  // Fields are mixed with multiplier 37 in constructor order, with a null field adding 0. The
  // order matters: swapping two lines gives different hash values even for the same data.
  override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not yet computed
    var result = super.hashCode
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
      result = result * 37 + (opswat_scan?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Only non-null fields are printed, in tag order. A record with only geo set prints as
  // "OpswatScanRecord{geo=...}".
  override fun toString(): String {
    val result = ArrayList<String>()
    if (event != null) result += "event=$event"
    if (identity != null) result += "identity=$identity"
    if (product != null) result += "product=$product"
    if (platform != null) result += "platform=$platform"
    if (geo != null) result += "geo=$geo"
    if (installation != null) result += "installation=$installation"
    if (license != null) result += "license=$license"
    if (shepherd != null) result += "shepherd=$shepherd"
    if (opswat_scan != null) result += "opswat_scan=$opswat_scan"
    return result.joinToString(prefix = "OpswatScanRecord{", separator = ", ", postfix = "}")
  }

  // Parameters follow constructor order, so positional callers depend on it. The tag 1000 value is
  // passed as opswat_scan here, not telemetry.
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    opswat_scan: OpswatScanTelemetry? = this.opswat_scan,
    unknownFields: ByteString = this.unknownFields,
  ): OpswatScanRecord = OpswatScanRecord(event, identity, product, platform, geo, installation, license,
      shepherd, opswat_scan, unknownFields)

  // All builder fields start null, matching the message defaults. A field left unset is simply
  // omitted when encoded.
  public class Builder : Message.Builder<OpswatScanRecord, Builder>() {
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
    public var telemetry: OpswatScanTelemetry? = null

    // Builder.telemetry becomes the message's opswat_scan, and buffered unknown fields are
    // finalized here.
    override fun build(): OpswatScanRecord = OpswatScanRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      shepherd = shepherd,
      opswat_scan = telemetry,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OpswatScanRecord> = object : ProtoAdapter<OpswatScanRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpswatScanRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OpswatScanRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the byte count encode writes, since a parent uses it for the length
      // prefix. The tag 1000 key is (1000 << 3) | 2 = 8002, which takes two varint bytes. Tags 1–8
      // give keys up to (8 << 3) | 2 = 66 and fit in one byte. Null fields add nothing.
      override fun encodedSize(`value`: OpswatScanRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += OpswatScanTelemetry.ADAPTER.encodedSizeWithTag(1000, value.opswat_scan)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: OpswatScanRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        OpswatScanTelemetry.ADAPTER.encodeWithTag(writer, 1000, value.opswat_scan)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): OpswatScanRecord {
        // Locals start null, so any tag missing from the input stays null in the result.
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var telemetry: OpswatScanTelemetry? = null
        // forEachTag hands over one tag at a time and returns the bytes of unrecognized tags. A
        // repeated singular tag overwrites the earlier value, so the last occurrence wins.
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
            // Tag 1000 is read into the local telemetry and passed on as opswat_scan when the
            // record is built below.
            1000 -> telemetry = OpswatScanTelemetry.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OpswatScanRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          opswat_scan = telemetry,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is passed through its own adapter's redact, nulls stay null, and
      // unknown bytes are dropped entirely.
      override fun redact(`value`: OpswatScanRecord): OpswatScanRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        opswat_scan = value.opswat_scan?.let(OpswatScanTelemetry.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
