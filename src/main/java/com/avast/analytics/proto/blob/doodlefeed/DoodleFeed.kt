/*
 * Holds a proto2 message with optional sub-messages, two byte blobs and three repeated integer
 * lists as immutable fields, keeping any unrecognized wire data in unknownFields. ADAPTER converts
 * between instances and bytes. encode writes the fields in tag order and appends unknownFields,
 * while decode collects tags into locals and then calls the constructor. newBuilder and
 * Builder.build copy every field in both directions, and copy does the same with named arguments.
 * equals and hashCode cover all fields, including unknownFields.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Singular fields are nullable, with null meaning absent. The repeated fields come in as plain
 * constructor parameters so that the body can replace them with immutable copies.
 */
class DoodleFeed(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.doodlefeed.Hardware#ADAPTER"
  )
  @JvmField
  val hardware: Hardware? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.doodlefeed.System#ADAPTER"
  )
  @JvmField
  val system: System? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.doodlefeed.Locale#ADAPTER"
  )
  @JvmField
  val locale: Locale? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.proto.blob.doodlefeed.Settings#ADAPTER"
  )
  @JvmField
  val settings: Settings? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.proto.blob.doodlefeed.Stats#ADAPTER"
  )
  @JvmField
  val stats: Stats? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.proto.blob.doodlefeed.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val visited_domains: ByteString? = null,
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val desktop_apps: ByteString? = null,
  domains: List<Int> = emptyList(),
  apps: List<Int> = emptyList(),
  apps_v2: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DoodleFeed, DoodleFeed.Builder>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf snapshots the caller's list, so later changes to a mutable list passed in,
   * such as the one decode builds, do not reach this message.
   */
  @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val domains: List<Int> = immutableCopyOf("domains", domains)

  @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val apps: List<Int> = immutableCopyOf("apps", apps)

  /**
   * Stored as Int although the wire type is unsigned, so a value above Int.MAX_VALUE, such as
   * 4294967295, is held as -1.
   */
  @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val apps_v2: List<Int> = immutableCopyOf("apps_v2", apps_v2)

  /**
   * Hands every field, including unknownFields, to a fresh Builder, so building it unchanged gives
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardware = hardware
    builder.system = system
    builder.locale = locale
    builder.settings = settings
    builder.stats = stats
    builder.license = license
    builder.visited_domains = visited_domains
    builder.desktop_apps = desktop_apps
    builder.domains = domains
    builder.apps = apps
    builder.apps_v2 = apps_v2
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(apps = listOf(7)) changes only apps.
   * redact relies on this to keep the byte and list fields.
   */
  fun copy(
    hardware: Hardware? = this.hardware,
    system: System? = this.system,
    locale: Locale? = this.locale,
    settings: Settings? = this.settings,
    stats: Stats? = this.stats,
    license: License? = this.license,
    visited_domains: ByteString? = this.visited_domains,
    desktop_apps: ByteString? = this.desktop_apps,
    domains: List<Int> = this.domains,
    apps: List<Int> = this.apps,
    apps_v2: List<Int> = this.apps_v2,
    unknownFields: ByteString = this.unknownFields
  ): DoodleFeed = DoodleFeed(
      hardware = hardware,
      system = system,
      locale = locale,
      settings = settings,
      stats = stats,
      license = license,
      visited_domains = visited_domains,
      desktop_apps = desktop_apps,
      domains = domains,
      apps = apps,
      apps_v2 = apps_v2,
      unknownFields = unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DoodleFeed) return false
    // Because unknownFields is compared too, two messages with identical known fields but
    // different unrecognized bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (hardware != other.hardware) return false
    if (system != other.system) return false
    if (locale != other.locale) return false
    if (settings != other.settings) return false
    if (stats != other.stats) return false
    if (license != other.license) return false
    if (visited_domains != other.visited_domains) return false
    if (desktop_apps != other.desktop_apps) return false
    if (domains != other.domains) return false
    if (apps != other.apps) return false
    if (apps_v2 != other.apps_v2) return false
    return true
  }

  /**
   * hashCode is a cached field inherited from Message, and 0 means not yet computed. A message
   * whose combined hash happens to be 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so the position of a field matters: swapping the
      // values of two fields generally changes the result. Absent fields add 0.
      result = result * 37 + (hardware?.hashCode() ?: 0)
      result = result * 37 + (system?.hashCode() ?: 0)
      result = result * 37 + (locale?.hashCode() ?: 0)
      result = result * 37 + (settings?.hashCode() ?: 0)
      result = result * 37 + (stats?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (visited_domains?.hashCode() ?: 0)
      result = result * 37 + (desktop_apps?.hashCode() ?: 0)
      result = result * 37 + domains.hashCode()
      result = result * 37 + apps.hashCode()
      result = result * 37 + apps_v2.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set singular fields and non-empty lists are printed, and unknownFields never is. A
   * message holding only apps = [1, 2] prints DoodleFeed{apps=[1, 2]}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hardware != null) result += """hardware=$hardware"""
    if (system != null) result += """system=$system"""
    if (locale != null) result += """locale=$locale"""
    if (settings != null) result += """settings=$settings"""
    if (stats != null) result += """stats=$stats"""
    if (license != null) result += """license=$license"""
    if (visited_domains != null) result += """visited_domains=$visited_domains"""
    if (desktop_apps != null) result += """desktop_apps=$desktop_apps"""
    if (domains.isNotEmpty()) result += """domains=$domains"""
    if (apps.isNotEmpty()) result += """apps=$apps"""
    if (apps_v2.isNotEmpty()) result += """apps_v2=$apps_v2"""
    return result.joinToString(prefix = "DoodleFeed{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder or by hand. Its fields are public and assigned
   * directly, and build turns them into a new immutable message.
   */
  class Builder : Message.Builder<DoodleFeed, Builder>() {
    @JvmField
    var hardware: Hardware? = null

    @JvmField
    var system: System? = null

    @JvmField
    var locale: Locale? = null

    @JvmField
    var settings: Settings? = null

    @JvmField
    var stats: Stats? = null

    @JvmField
    var license: License? = null

    @JvmField
    var visited_domains: ByteString? = null

    @JvmField
    var desktop_apps: ByteString? = null

    /**
     * A list assigned here is not copied until build passes it through the constructor's
     * immutableCopyOf.
     */
    @JvmField
    var domains: List<Int> = emptyList()

    @JvmField
    var apps: List<Int> = emptyList()

    @JvmField
    var apps_v2: List<Int> = emptyList()

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, so unrecognized data
     * survives a newBuilder round trip.
     */
    override fun build(): DoodleFeed = DoodleFeed(
      hardware = hardware,
      system = system,
      locale = locale,
      settings = settings,
      stats = stats,
      license = license,
      visited_domains = visited_domains,
      desktop_apps = desktop_apps,
      domains = domains,
      apps = apps,
      apps_v2 = apps_v2,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The type URL identifies this message type when it is packed into a protobuf Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DoodleFeed> = object : ProtoAdapter<DoodleFeed>(
      FieldEncoding.LENGTH_DELIMITED, 
      DoodleFeed::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.DoodleFeed", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match exactly what encode writes, because the result sizes the length prefix when
      // this message is nested. Null singular fields and empty lists contribute 0 bytes.
      override fun encodedSize(value: DoodleFeed): Int {
        var size = value.unknownFields.size
        size += Hardware.ADAPTER.encodedSizeWithTag(1, value.hardware)
        size += System.ADAPTER.encodedSizeWithTag(2, value.system)
        size += Locale.ADAPTER.encodedSizeWithTag(3, value.locale)
        size += Settings.ADAPTER.encodedSizeWithTag(4, value.settings)
        size += Stats.ADAPTER.encodedSizeWithTag(5, value.stats)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(10, value.visited_domains)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(11, value.desktop_apps)
        // asRepeated gives each element its own tag instead of packing them. So apps = [1, 2]
        // costs 2 bytes per element (key byte 104 plus one value byte), 4 in total. A negative
        // INT32 value takes 10 bytes by itself.
        size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(12, value.domains)
        size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(13, value.apps)
        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(14, value.apps_v2)
        return size
      }

      // Known fields go out in ascending tag order, and nested messages are written through their
      // own adapters.
      override fun encode(writer: ProtoWriter, value: DoodleFeed) {
        Hardware.ADAPTER.encodeWithTag(writer, 1, value.hardware)
        System.ADAPTER.encodeWithTag(writer, 2, value.system)
        Locale.ADAPTER.encodeWithTag(writer, 3, value.locale)
        Settings.ADAPTER.encodeWithTag(writer, 4, value.settings)
        Stats.ADAPTER.encodeWithTag(writer, 5, value.stats)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.visited_domains)
        ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.desktop_apps)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 12, value.domains)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 13, value.apps)
        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 14, value.apps_v2)
        // Unrecognized fields are written last, as the raw bytes that decode captured, so they
        // pass through a decode and encode cycle unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Locals start as null or empty, so a field missing from the input stays absent in the
      // result.
      override fun decode(reader: ProtoReader): DoodleFeed {
        var hardware: Hardware? = null
        var system: System? = null
        var locale: Locale? = null
        var settings: Settings? = null
        var stats: Stats? = null
        var license: License? = null
        var visited_domains: ByteString? = null
        var desktop_apps: ByteString? = null
        val domains = mutableListOf<Int>()
        val apps = mutableListOf<Int>()
        val apps_v2 = mutableListOf<Int>()
        // forEachTag runs the block once per field key and returns the bytes of every field passed
        // to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second occurrence of a singular tag replaces the earlier value, so the last one in
            // the input wins.
            1 -> hardware = Hardware.ADAPTER.decode(reader)
            2 -> system = System.ADAPTER.decode(reader)
            3 -> locale = Locale.ADAPTER.decode(reader)
            4 -> settings = Settings.ADAPTER.decode(reader)
            5 -> stats = Stats.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            10 -> visited_domains = ProtoAdapter.BYTES.decode(reader)
            11 -> desktop_apps = ProtoAdapter.BYTES.decode(reader)
            // Repeated tags append, so list order follows wire order and duplicates are kept.
            12 -> domains.add(ProtoAdapter.INT32.decode(reader))
            13 -> apps.add(ProtoAdapter.INT32.decode(reader))
            // Reads one unsigned value per occurrence into an Int, with the same wrap-around shown
            // for the apps_v2 field.
            14 -> apps_v2.add(ProtoAdapter.UINT32.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DoodleFeed(
          hardware = hardware,
          system = system,
          locale = locale,
          settings = settings,
          stats = stats,
          license = license,
          visited_domains = visited_domains,
          desktop_apps = desktop_apps,
          domains = domains,
          apps = apps,
          apps_v2 = apps_v2,
          unknownFields = unknownFields
        )
      }

      // Nested messages go through their own redact and unknownFields is dropped. The byte blobs
      // and integer lists stay as they were, because copy defaults them to the current values.
      override fun redact(value: DoodleFeed): DoodleFeed = value.copy(
        hardware = value.hardware?.let(Hardware.ADAPTER::redact),
        system = value.system?.let(System.ADAPTER::redact),
        locale = value.locale?.let(Locale.ADAPTER::redact),
        settings = value.settings?.let(Settings.ADAPTER::redact),
        stats = value.stats?.let(Stats.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
