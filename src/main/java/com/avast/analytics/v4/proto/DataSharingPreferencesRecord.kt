/*
 * Holds one analytics record that bundles event, identity, product, platform, geo, installation
 * and license context with a data sharing preferences payload, and turns it to and from protobuf
 * wire bytes. Instances are immutable, so changes go through copy or through newBuilder. That
 * Builder collects field values and unknown fields before build creates a fresh record. The
 * companion ADAPTER does the byte work: encodedSize and encode walk the fields in tag order,
 * decode gathers them into locals before one constructor call, and redact rebuilds the record with
 * each nested message redacted. Every field is optional, and null means absent on the wire.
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
 * Each field names its tag and the adapter that encodes it; unknownFields keeps the bytes of tags
 * this class does not know, so they survive a decode followed by a re-encode.
 */
class DataSharingPreferencesRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.DataSharingPreferences#ADAPTER"
  )
  @JvmField
  val preferences: DataSharingPreferences? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DataSharingPreferencesRecord,
DataSharingPreferencesRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so building it unchanged yields
   * a record equal to this one.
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
    builder.preferences = preferences
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value, unknownFields included, so copy(geo = null)
   * drops only the geo field and keeps everything else.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    preferences: DataSharingPreferences? = this.preferences,
    unknownFields: ByteString = this.unknownFields
  ): DataSharingPreferencesRecord = DataSharingPreferencesRecord(event, identity, product, platform,
      geo, installation, license, preferences, unknownFields)

  /**
   * Unknown fields take part in equality, so two records with the same known fields but different
   * leftover bytes from decoding are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataSharingPreferencesRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (preferences != other.preferences) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really comes out as 0 is rebuilt on every call. Null fields contribute 0, and each
   * step multiplies by 37, so the order of fields affects the value.
   */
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
      result = result * 37 + (preferences?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order; an all-null record prints as
   * DataSharingPreferencesRecord{}.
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
    if (preferences != null) result += """preferences=$preferences"""
    return result.joinToString(prefix = "DataSharingPreferencesRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * Mutable counterpart used by newBuilder; its fields start null, and build passes them straight
   * to the constructor.
   */
  class Builder : Message.Builder<DataSharingPreferencesRecord, Builder>() {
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
    var preferences: DataSharingPreferences? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
     * newBuilder copies in.
     */
    override fun build(): DataSharingPreferencesRecord = DataSharingPreferencesRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      preferences = preferences,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited proto2 adapter registered under the type URL; the trailing null is the
     * source file argument.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DataSharingPreferencesRecord> = object : ProtoAdapter<DataSharingPreferencesRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataSharingPreferencesRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DataSharingPreferencesRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, and a null field adds 0. Tag 1000 needs a two-byte
      // key: (1000 shl 3) or 2 gives 8002, which is above the one-byte varint limit of 127.
      override fun encodedSize(value: DataSharingPreferencesRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += DataSharingPreferences.ADAPTER.encodedSizeWithTag(1000, value.preferences)
        return size
      }

      // Writes the known fields in ascending tag order and appends the retained unknown bytes
      // last; absent fields write nothing.
      override fun encode(writer: ProtoWriter, value: DataSharingPreferencesRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        DataSharingPreferences.ADAPTER.encodeWithTag(writer, 1000, value.preferences)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag calls the lambda once per tag and returns the bytes kept by readUnknownField. A
      // tag seen twice overwrites the earlier value, so its last occurrence wins.
      override fun decode(reader: ProtoReader): DataSharingPreferencesRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var preferences: DataSharingPreferences? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> preferences = DataSharingPreferences.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataSharingPreferencesRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          preferences = preferences,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, and unknown fields are
      // emptied, so no bytes outside the known fields reach the redacted copy.
      override fun redact(value: DataSharingPreferencesRecord): DataSharingPreferencesRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        preferences = value.preferences?.let(DataSharingPreferences.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version id for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
