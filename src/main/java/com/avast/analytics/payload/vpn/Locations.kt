/*
 * Defines a proto2 message holding an optional export timestamp and a repeated list of locations,
 * each location carrying a key, two FQDN strings and a repeated permission enum, all serialized
 * with Wire. Bytes reach the objects through each companion ADAPTER: decode reads tags into locals
 * and then builds an immutable message, and encode writes the known fields in tag order followed
 * by the preserved unknown bytes. Builders come from newBuilder and give back a fresh message from
 * build(). Redaction strips unknown fields at both levels, and hash codes are computed lazily and
 * cached.
 */
package com.avast.analytics.payload.vpn

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class Locations(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val exported_timestamp: Long? = null,
  locations: List<Location> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Locations, Locations.Builder>(ADAPTER, unknownFields) {
  @JvmField
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.vpn.Locations${'$'}Location#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is copied into an immutable list, so changing the caller's list later
   * does not change this message. Tags 2 to 4 are not declared at this level; any such fields on
   * the wire are kept in unknownFields by decode.
   */
  val locations: List<Location> = immutableCopyOf("locations", locations)

  /**
   * The builder receives the same list reference. build() sends it back through the constructor,
   * which copies it again, so a built message never shares a mutable list with the builder.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.exportedTimestamp = exported_timestamp
    builder.locations = locations
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Locations) return false
    // Unknown fields are compared first, so two messages with identical known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (exported_timestamp != other.exported_timestamp) return false
    if (locations != other.locations) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field, where 0 means "not yet computed". A
    // message whose real hash is 0 is therefore recomputed on every call. Each field is folded in
    // with multiplier 37, in declaration order.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (exported_timestamp?.hashCode() ?: 0)
      result = result * 37 + locations.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out, so a message with no data prints as "Locations{}".
    if (exported_timestamp != null) result += """exported_timestamp=$exported_timestamp"""
    if (locations.isNotEmpty()) result += """locations=$locations"""
    return result.joinToString(prefix = "Locations{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value. The result is a new message, and its list goes
   * through immutableCopyOf again.
   */
  fun copy(
    exported_timestamp: Long? = this.exported_timestamp,
    locations: List<Location> = this.locations,
    unknownFields: ByteString = this.unknownFields
  ): Locations = Locations(exported_timestamp, locations, unknownFields)

  class Builder : Message.Builder<Locations, Builder>() {
    @JvmField
    var exportedTimestamp: Long? = null

    @JvmField
    var locations: List<Location> = emptyList()

    // buildUnknownFields() gathers whatever addUnknownFields put into this builder, including the
    // bytes copied over by newBuilder.
    override fun build(): Locations = Locations(
      exported_timestamp = exportedTimestamp,
      locations = locations,
      unknownFields = buildUnknownFields()
    )
  }

  class Location(
    @JvmField
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val location_key: String? = null,
    @JvmField
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val sl_fqdn: String? = null,
    @JvmField
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val hma_fqdn: String? = null,
    vpn_permissions: List<VpnPermission> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Location, Location.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.payload.vpn.Locations${'$'}Location${'$'}VpnPermission#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * The same immutable copy applies to vpn_permissions. Enum numbers the adapter could not map
     * never reach this list; they stay in unknownFields.
     */
    val vpn_permissions: List<VpnPermission> = immutableCopyOf("vpn_permissions", vpn_permissions)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.locationKey = location_key
      builder.slFqdn = sl_fqdn
      builder.hmaFqdn = hma_fqdn
      builder.vpnPermissions = vpn_permissions
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Location) return false
      if (unknownFields != other.unknownFields) return false
      if (location_key != other.location_key) return false
      if (sl_fqdn != other.sl_fqdn) return false
      if (hma_fqdn != other.hma_fqdn) return false
      if (vpn_permissions != other.vpn_permissions) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (location_key?.hashCode() ?: 0)
        result = result * 37 + (sl_fqdn?.hashCode() ?: 0)
        result = result * 37 + (hma_fqdn?.hashCode() ?: 0)
        result = result * 37 + vpn_permissions.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The string fields are passed through sanitize before being embedded, while the permission
      // list prints through the enums' own toString.
      if (location_key != null) result += """location_key=${sanitize(location_key)}"""
      if (sl_fqdn != null) result += """sl_fqdn=${sanitize(sl_fqdn)}"""
      if (hma_fqdn != null) result += """hma_fqdn=${sanitize(hma_fqdn)}"""
      if (vpn_permissions.isNotEmpty()) result += """vpn_permissions=$vpn_permissions"""
      return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    fun copy(
      location_key: String? = this.location_key,
      sl_fqdn: String? = this.sl_fqdn,
      hma_fqdn: String? = this.hma_fqdn,
      vpn_permissions: List<VpnPermission> = this.vpn_permissions,
      unknownFields: ByteString = this.unknownFields
    ): Location = Location(location_key, sl_fqdn, hma_fqdn, vpn_permissions, unknownFields)

    enum class VpnPermission(
      override val value: Int
    ) : WireEnum {
      // The wire numbers run from 0 to 7 without gaps. The constant with value 0 is also the
      // default that EnumAdapter is given below.
      SECURELINE(0),

      HIDEMYASS(1),

      SECUREVPN(2),

      FREE_SECURELINE(3),

      SECUREME(4),

      KYIVSTAR(5),

      AVASTONE(6),

      FREE_AVASTONE(7);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VpnPermission> = object : EnumAdapter<VpnPermission>(
          VpnPermission::class,
          Syntax.PROTO_2,
          SECURELINE
        ) {
          // Delegates to fromValue. When fromValue returns null, EnumAdapter throws
          // EnumConstantNotFoundException, and Location's decode catches that exception.
          override fun fromValue(value: Int): VpnPermission? = VpnPermission.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): VpnPermission? = when (value) {
          0 -> SECURELINE
          1 -> HIDEMYASS
          2 -> SECUREVPN
          3 -> FREE_SECURELINE
          4 -> SECUREME
          5 -> KYIVSTAR
          6 -> AVASTONE
          7 -> FREE_AVASTONE
          else -> null
        }
      }
    }

    class Builder : Message.Builder<Location, Builder>() {
      @JvmField
      var locationKey: String? = null

      @JvmField
      var slFqdn: String? = null

      @JvmField
      var hmaFqdn: String? = null

      @JvmField
      var vpnPermissions: List<VpnPermission> = emptyList()

      override fun build(): Location = Location(
        location_key = locationKey,
        sl_fqdn = slFqdn,
        hma_fqdn = hmaFqdn,
        vpn_permissions = vpnPermissions,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
        FieldEncoding.LENGTH_DELIMITED, 
        Location::class, 
        "type.googleapis.com/com.avast.analytics.payload.vpn.Locations.Location", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must match exactly the bytes that encode writes. encodedSizeWithTag adds nothing
        // for null strings. For example, a location_key of "ab" costs 1 tag byte, 1 length byte
        // and 2 data bytes, which is 4 in total. The permissions go through asRepeated, so each
        // element is sized with its own tag.
        override fun encodedSize(`value`: Location): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.location_key)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sl_fqdn)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.hma_fqdn)
          size += VpnPermission.ADAPTER.asRepeated().encodedSizeWithTag(4, value.vpn_permissions)
          return size
        }

        // Known fields are written in tag order, and the raw unknown bytes come last. After a
        // round trip, a preserved unknown permission value therefore appears after the recognized
        // tag-4 entries.
        override fun encode(writer: ProtoWriter, `value`: Location) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.location_key)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sl_fqdn)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hma_fqdn)
          VpnPermission.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.vpn_permissions)
          writer.writeBytes(value.unknownFields)
        }

        // Each local starts as null or empty and is filled as tags arrive. A string tag that
        // appears twice keeps its last value. Tags other than 1 to 4 are collected as unknown
        // fields and returned by forEachTag.
        override fun decode(reader: ProtoReader): Location {
          var location_key: String? = null
          var sl_fqdn: String? = null
          var hma_fqdn: String? = null
          val vpn_permissions = mutableListOf<VpnPermission>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> location_key = ProtoAdapter.STRING.decode(reader)
              2 -> sl_fqdn = ProtoAdapter.STRING.decode(reader)
              3 -> hma_fqdn = ProtoAdapter.STRING.decode(reader)
              // A permission number that fromValue does not know, such as 9, is stored as a tag-4
              // varint unknown field. Re-encoding keeps it, but it never shows up in
              // vpn_permissions.
              4 -> try {
                vpn_permissions.add(VpnPermission.ADAPTER.decode(reader))
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Keep unrecognized enum values as unknown fields
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Location(
            location_key = location_key,
            sl_fqdn = sl_fqdn,
            hma_fqdn = hma_fqdn,
            vpn_permissions = vpn_permissions,
            unknownFields = unknownFields
          )
        }

        // All known fields are kept and only the preserved unknown bytes are dropped. No nested
        // messages need redacting here.
        override fun redact(`value`: Location): Location = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Locations> = object : ProtoAdapter<Locations>(
      FieldEncoding.LENGTH_DELIMITED, 
      Locations::class, 
      "type.googleapis.com/com.avast.analytics.payload.vpn.Locations", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each location is length-delimited, so every element costs a tag, a length varint and
      // Location.ADAPTER's encodedSize. An empty list adds 0.
      override fun encodedSize(`value`: Locations): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.exported_timestamp)
        size += Location.ADAPTER.asRepeated().encodedSizeWithTag(5, value.locations)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Locations) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.exported_timestamp)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.locations)
        writer.writeBytes(value.unknownFields)
      }

      // Only tags 1 and 5 are recognized at this level. Everything else is collected into
      // unknownFields so that it survives re-encoding.
      override fun decode(reader: ProtoReader): Locations {
        var exported_timestamp: Long? = null
        val locations = mutableListOf<Location>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> exported_timestamp = ProtoAdapter.INT64.decode(reader)
            // Every tag-5 occurrence is decoded as a full nested message and appended, which keeps
            // the wire order of the locations.
            5 -> locations.add(Location.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Locations(
          exported_timestamp = exported_timestamp,
          locations = locations,
          unknownFields = unknownFields
        )
      }

      // Each nested Location is redacted through its own adapter, so unknown fields are removed at
      // both levels while all known values stay.
      override fun redact(`value`: Locations): Locations = value.copy(
        locations = value.locations.redactElements(Location.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
