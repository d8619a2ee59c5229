/*
 * Holds per-application statistics as an immutable proto2 message with six optional fields: two
 * strings and four nested messages, each null when absent. The companion ADAPTER converts
 * instances to protobuf bytes and back, matching each field to its tag 1 through 6. Bytes under
 * any other tag are kept as unknownFields, so they survive a decode-then-encode round trip.
 * Builder and copy() produce changed instances, and redact() uses copy() to strip nested content
 * and unknown fields.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Statistics of one application.
 */
public class AppInfoStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val package_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.appinfo.StorageInfo#ADAPTER",
  )
  @JvmField
  public val storage_stats: StorageInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.appinfo.BatteryInfo#ADAPTER",
  )
  @JvmField
  public val battery_stats: BatteryInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.appinfo.NetworkInfo#ADAPTER",
  )
  @JvmField
  public val network_stats: NetworkInfo? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.appinfo.StorageInfoV26#ADAPTER",
  )
  @JvmField
  public val storage_stats_v26: StorageInfoV26? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val source_package: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppInfoStats, AppInfoStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a mutable Builder with every field and the retained unknown-field bytes, so calling
   * build() on it unchanged yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.package_name = package_name
    builder.storage_stats = storage_stats
    builder.battery_stats = battery_stats
    builder.network_stats = network_stats
    builder.storage_stats_v26 = storage_stats_v26
    builder.source_package = source_package
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so only named arguments change. unknownFields
   * also carries over unless it is replaced, which redact() relies on to clear it.
   */
  public fun copy(
    package_name: String? = this.package_name,
    storage_stats: StorageInfo? = this.storage_stats,
    battery_stats: BatteryInfo? = this.battery_stats,
    network_stats: NetworkInfo? = this.network_stats,
    storage_stats_v26: StorageInfoV26? = this.storage_stats_v26,
    source_package: String? = this.source_package,
    unknownFields: ByteString = this.unknownFields,
  ): AppInfoStats =
      AppInfoStats(package_name, storage_stats, battery_stats, network_stats, storage_stats_v26,
      source_package, unknownFields)

  /**
   * Unknown-field bytes count toward equality, so two instances with the same six fields but
   * different unrecognized data from decoding are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppInfoStats) return false
    if (unknownFields != other.unknownFields) return false
    if (package_name != other.package_name) return false
    if (storage_stats != other.storage_stats) return false
    if (battery_stats != other.battery_stats) return false
    if (network_stats != other.network_stats) return false
    if (storage_stats_v26 != other.storage_stats_v26) return false
    if (source_package != other.source_package) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really works out to 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the field's hash, with 0 for a null field. With all fields null, the result is
   * unknownFields.hashCode() times 37 to the sixth power, in Int arithmetic that may wrap.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (package_name?.hashCode() ?: 0)
      result = result * 37 + (storage_stats?.hashCode() ?: 0)
      result = result * 37 + (battery_stats?.hashCode() ?: 0)
      result = result * 37 + (network_stats?.hashCode() ?: 0)
      result = result * 37 + (storage_stats_v26?.hashCode() ?: 0)
      result = result * 37 + (source_package?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in tag order; strings go through sanitize, while nested messages
   * print through their own toString. With only package_name set, the output is
   * AppInfoStats{package_name=...}, and with nothing set it is AppInfoStats{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (package_name != null) result += """package_name=${sanitize(package_name)}"""
    if (storage_stats != null) result += """storage_stats=$storage_stats"""
    if (battery_stats != null) result += """battery_stats=$battery_stats"""
    if (network_stats != null) result += """network_stats=$network_stats"""
    if (storage_stats_v26 != null) result += """storage_stats_v26=$storage_stats_v26"""
    if (source_package != null) result += """source_package=${sanitize(source_package)}"""
    return result.joinToString(prefix = "AppInfoStats{", separator = ", ", postfix = "}")
  }

  /**
   * Fields are plain mutable properties with no checks. build() snapshots them together with any
   * unknown fields added through addUnknownFields.
   */
  public class Builder : Message.Builder<AppInfoStats, Builder>() {
    public var package_name: String? = null

    public var storage_stats: StorageInfo? = null

    public var battery_stats: BatteryInfo? = null

    public var network_stats: NetworkInfo? = null

    public var storage_stats_v26: StorageInfoV26? = null

    public var source_package: String? = null

    public override fun build(): AppInfoStats =
        AppInfoStats(package_name, storage_stats, battery_stats, network_stats, storage_stats_v26,
        source_package, buildUnknownFields())
  }

  public companion object {
    /**
     * A length-delimited proto2 adapter registered under the type URL given here. The three
     * overrides below must agree on tags 1 to 6 for bytes to round-trip.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AppInfoStats> = object : ProtoAdapter<AppInfoStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppInfoStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.AppInfoStats", 
      PROTO_2, 
      null
    ) {
      // Must equal the byte count that encode() writes. Each field's size includes its tag and,
      // for strings and messages, the length prefix, while a null field adds nothing.
      public override fun encodedSize(`value`: AppInfoStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name)
        size += StorageInfo.ADAPTER.encodedSizeWithTag(2, value.storage_stats)
        size += BatteryInfo.ADAPTER.encodedSizeWithTag(3, value.battery_stats)
        size += NetworkInfo.ADAPTER.encodedSizeWithTag(4, value.network_stats)
        size += StorageInfoV26.ADAPTER.encodedSizeWithTag(5, value.storage_stats_v26)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.source_package)
        return size
      }

      // Writes known fields in ascending tag order, skipping nulls, and appends the unknown-field
      // bytes last. A decoded message therefore re-encodes with its unrecognized data intact.
      public override fun encode(writer: ProtoWriter, `value`: AppInfoStats) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
        StorageInfo.ADAPTER.encodeWithTag(writer, 2, value.storage_stats)
        BatteryInfo.ADAPTER.encodeWithTag(writer, 3, value.battery_stats)
        NetworkInfo.ADAPTER.encodeWithTag(writer, 4, value.network_stats)
        StorageInfoV26.ADAPTER.encodeWithTag(writer, 5, value.storage_stats_v26)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_package)
        writer.writeBytes(value.unknownFields)
      }

      // Reads fields in whatever order they arrive. If a tag repeats, the later value replaces the
      // earlier one, including for the nested messages, which are not merged. forEachTag gathers
      // the bytes of every unmatched tag and returns them as unknownFields.
      public override fun decode(reader: ProtoReader): AppInfoStats {
        var package_name: String? = null
        var storage_stats: StorageInfo? = null
        var battery_stats: BatteryInfo? = null
        var network_stats: NetworkInfo? = null
        var storage_stats_v26: StorageInfoV26? = null
        var source_package: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> package_name = ProtoAdapter.STRING.decode(reader)
            2 -> storage_stats = StorageInfo.ADAPTER.decode(reader)
            3 -> battery_stats = BatteryInfo.ADAPTER.decode(reader)
            4 -> network_stats = NetworkInfo.ADAPTER.decode(reader)
            5 -> storage_stats_v26 = StorageInfoV26.ADAPTER.decode(reader)
            6 -> source_package = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppInfoStats(
          package_name = package_name,
          storage_stats = storage_stats,
          battery_stats = battery_stats,
          network_stats = network_stats,
          storage_stats_v26 = storage_stats_v26,
          source_package = source_package,
          unknownFields = unknownFields
        )
      }

      // Keeps both strings, replaces each present nested message with its adapter's redacted form,
      // leaves null ones null, and drops all unknown fields.
      public override fun redact(`value`: AppInfoStats): AppInfoStats = value.copy(
        storage_stats = value.storage_stats?.let(StorageInfo.ADAPTER::redact),
        battery_stats = value.battery_stats?.let(BatteryInfo.ADAPTER::redact),
        network_stats = value.network_stats?.let(NetworkInfo.ADAPTER::redact),
        storage_stats_v26 = value.storage_stats_v26?.let(StorageInfoV26.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
