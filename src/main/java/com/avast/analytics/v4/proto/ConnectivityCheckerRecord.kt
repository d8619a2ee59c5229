/*
 * Holds one analytics record and converts it to and from the protobuf wire format using the Wire
 * runtime. The record is made of eight shared context messages plus a connectivity-checker
 * payload. Instances are read-only; changes go through copy(), or through newBuilder(), whose
 * mutable fields build() turns into a new record. The companion ADAPTER does all binary work:
 * encodedSize and encode walk the fields in tag order, decode rebuilds a record from a tag stream,
 * and redact produces a scrubbed copy. Bytes for tags this class does not recognise are kept in
 * unknownFields, so they survive a decode then encode round trip.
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
 * Every field is optional and defaults to null, and a null field is simply absent on the wire.
 * Tags 1 to 8 carry context and tag 1000 carries the payload.
 */
class ConnectivityCheckerRecord(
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
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  @JvmField
  val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.ConnectivityChecker#ADAPTER"
  )
  @JvmField
  val connectivity_checker: ConnectivityChecker? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConnectivityCheckerRecord, ConnectivityCheckerRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the preserved unknown bytes into a fresh Builder, so building it
  // unchanged yields a record equal to this one.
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
    builder.connectivity_checker = connectivity_checker
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Named arguments replace only the fields given. For example, copy(geo = null) keeps the other
  // eight fields and the unknown bytes as they were. redact below relies on this to swap in
  // scrubbed values.
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    connectivity_checker: ConnectivityChecker? = this.connectivity_checker,
    unknownFields: ByteString = this.unknownFields
  ): ConnectivityCheckerRecord = ConnectivityCheckerRecord(event, identity, product, platform, geo,
      installation, license, shepherd, connectivity_checker, unknownFields)

  // Equality is structural over all nine fields and the unknown bytes, and nested messages are
  // compared with their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectivityCheckerRecord) return false
    // Checked first, so two records with identical known fields but different unrecognised tags
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (connectivity_checker != other.connectivity_checker) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field of the Message base class, and 0 means not yet computed. A
    // record whose real hash happens to be 0 is therefore recomputed on every call. The cache is
    // never cleared, which fits because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, counting null
      // as 0. Field order therefore matters: moving a value from one field to another generally
      // changes the result.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (connectivity_checker?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order. For example, a record with just geo and license
  // set prints ConnectivityCheckerRecord{geo=..., license=...}, and one with no fields set prints
  // ConnectivityCheckerRecord{}. Unknown fields are never shown.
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
    if (connectivity_checker != null) result += """connectivity_checker=$connectivity_checker"""
    return result.joinToString(prefix = "ConnectivityCheckerRecord{", separator = ", ", postfix =
        "}")
  }

  // Mutable counterpart used by newBuilder(). Its fields are public JVM fields with no checks, and
  // unknown bytes are accumulated through the base class.
  class Builder : Message.Builder<ConnectivityCheckerRecord, Builder>() {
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
    var connectivity_checker: ConnectivityChecker? = null

    /**
     * Reads the current field values into a new record. The builder can be changed and built again
     * afterwards without affecting records already returned.
     */
    override fun build(): ConnectivityCheckerRecord = ConnectivityCheckerRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        installation = installation,
        license = license,
        shepherd = shepherd,
        connectivity_checker = connectivity_checker,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single adapter Wire uses for this type, declared as length-delimited and proto2. Any
     * message that nests a ConnectivityCheckerRecord reaches its size, encoding and decoding
     * through this object.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectivityCheckerRecord> = object : ProtoAdapter<ConnectivityCheckerRecord>(
      FieldEncoding.LENGTH_DELIMITED, ConnectivityCheckerRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.ConnectivityCheckerRecord", Syntax.PROTO_2, null) {
      // Must agree byte for byte with encode, because an enclosing message writes this size as a
      // length prefix before the body. encodedSizeWithTag contributes 0 for a null field, so
      // absent fields cost nothing.
      override fun encodedSize(value: ConnectivityCheckerRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        // Tag 1000 with wire type 2 gives key (1000 << 3) | 2 = 8002, which needs two varint
        // bytes. Tags 1 to 8 give keys of at most 66, which fit in one byte.
        size += ConnectivityChecker.ADAPTER.encodedSizeWithTag(1000, value.connectivity_checker)
        return size
      }

      // Present fields are written in ascending tag order and nulls are skipped. The bytes written
      // here must total exactly what encodedSize reported.
      override fun encode(writer: ProtoWriter, value: ConnectivityCheckerRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        ConnectivityChecker.ADAPTER.encodeWithTag(writer, 1000, value.connectivity_checker)
        // Unknown bytes are appended after all known fields. A decoded record therefore re-encodes
        // with its unrecognised tags intact, though possibly in a different position than in the
        // input.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at null, so a tag missing from the input leaves that field absent in
      // the result.
      override fun decode(reader: ProtoReader): ConnectivityCheckerRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var connectivity_checker: ConnectivityChecker? = null
        // forEachTag reads tags until the message ends. It returns, as a ByteString, the bytes of
        // every tag handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later decoded value replaces the earlier one,
            // since each branch is a plain assignment.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            1000 -> connectivity_checker = ConnectivityChecker.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConnectivityCheckerRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          connectivity_checker = connectivity_checker,
          unknownFields = unknownFields
        )
      }

      // Recurses into each present nested message through its own adapter and leaves null fields
      // null. unknownFields is set to empty, so no unrecognised data survives in the result.
      override fun redact(value: ConnectivityCheckerRecord): ConnectivityCheckerRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        connectivity_checker = value.connectivity_checker?.let(ConnectivityChecker.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed id for Java serialization of this Message subclass.
     */
    private const val serialVersionUID: Long = 0L
  }
}
