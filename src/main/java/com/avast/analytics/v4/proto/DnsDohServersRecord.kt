/*
 * Holds one record: eight optional context messages under tags 1 to 8 and the DnsDohServers
 * payload under tag 1000, all in a Wire proto2 message. Every field is nullable and independent,
 * so a record with nothing set is valid and encodes to just its unknown bytes. ADAPTER sizes and
 * writes the fields in tag order, and decodes by tag with the last occurrence winning. It keeps
 * unrecognized tags as unknownFields. DnsDohServersEnvelope carries lists of these records under
 * its own tag 1.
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
import kotlin.jvm.JvmField

/**
 * The constructor parameters are the fields themselves, and each WireField annotation names its
 * tag and its adapter by string. A tag changed here must also change in encodedSize, encode and
 * decode, or the annotations and ADAPTER would describe different wire formats.
 */
class DnsDohServersRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  val license: License? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.DnsDohServers#ADAPTER"
  )
  val servers: DnsDohServers? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohServersRecord, DnsDohServersRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown bytes into a fresh Builder, so calling build() on an
   * untouched builder gives a record equal to this one.
   */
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
    builder.servers = servers
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohServersRecord) return false
    // Unknown bytes are compared first, then each field in tag order. Any difference, including in
    // preserved unknown fields, makes the records unequal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (servers != other.servers) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not computed. Each step
    // multiplies by 37 and adds the next field's hash, or 0 for null, with Int arithmetic wrapping
    // on overflow. With unknown hash u and only servers set to hash s, the result is u*37^9 + s.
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
      result = result * 37 + (servers?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order. For example, DnsDohServersRecord{geo=...,
   * servers=...} when just those two are set.
   */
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
    if (servers != null) result += """servers=$servers"""
    return result.joinToString(prefix = "DnsDohServersRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(servers = x) changes only servers and
   * keeps unknownFields. redact relies on this and overrides unknownFields.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    servers: DnsDohServers? = this.servers,
    unknownFields: ByteString = this.unknownFields
  ): DnsDohServersRecord = DnsDohServersRecord(event, identity, product, platform, geo, installation, license,
      shepherd, servers, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder. Its fields are public JVM fields with no checks, and
   * build() passes them straight to the constructor together with buildUnknownFields().
   */
  class Builder : Message.Builder<DnsDohServersRecord, Builder>() {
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
    var servers: DnsDohServers? = null

    override fun build(): DnsDohServersRecord = DnsDohServersRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      shepherd = shepherd,
      servers = servers,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohServersRecord> = object : ProtoAdapter<DnsDohServersRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohServersRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohServersRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must give exactly the byte count that encode writes, and null fields add 0. Tags 1 to 8
      // fit a one-byte key. Tag 1000 needs two bytes, because its key (1000 << 3) | 2 = 8002 is
      // above 127 and below 16384.
      override fun encodedSize(value: DnsDohServersRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += DnsDohServers.ADAPTER.encodedSizeWithTag(1000, value.servers)
        return size
      }

      // Fields are written in ascending tag order, nulls skipped, with the tag-1000 payload after
      // all context messages and the unknown bytes appended at the end.
      override fun encode(writer: ProtoWriter, value: DnsDohServersRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        DnsDohServers.ADAPTER.encodeWithTag(writer, 1000, value.servers)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DnsDohServersRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var servers: DnsDohServers? = null
        // forEachTag loops to the end of the message and returns the bytes of every field sent to
        // readUnknownField. A tag seen twice overwrites the earlier value.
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
            1000 -> servers = DnsDohServers.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohServersRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          servers = servers,
          unknownFields = unknownFields
        )
      }

      // Every present field is redacted by its own adapter, nulls stay null, and all unknown bytes
      // are dropped, so the result holds only fields this class declares.
      override fun redact(value: DnsDohServersRecord): DnsDohServersRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        servers = value.servers?.let(DnsDohServers.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version constant, fixed at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
