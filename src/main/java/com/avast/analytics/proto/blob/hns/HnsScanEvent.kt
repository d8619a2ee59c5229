/*
 * Defines one immutable proto2 message type with Wire: a scan event made of optional scalars, two
 * enums, many nested messages and three repeated lists, plus any unrecognised bytes kept in
 * unknownFields. Bytes come in through ADAPTER.decode, which reads tag by tag into locals and then
 * calls the constructor. They go out through encodedSize and encode, which write each field under
 * its tag and then the unknown bytes. Builder, newBuilder and copy carry every field across
 * unchanged. equals, hashCode and toString cover every field, the hash is cached after its first
 * computation, and redact gives a copy with nested messages redacted and unknown bytes dropped.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every single-valued field is nullable, and null means the field is absent: encode writes nothing
 * for it and decode leaves it null when its tag never appears. The repeated fields device,
 * router_mac and network_id are plain constructor parameters, not properties, so the class body
 * can copy them into immutable lists. Tags the class does not declare, such as 1, 3, 7 or 12, are
 * never matched by decode and end up in unknownFields.
 */
class HnsScanEvent(
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.hns.HnsScanType#ADAPTER"
  )
  @JvmField
  val type: HnsScanType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val started: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val duration: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val canceled: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val issue_count: Int? = null,
  device: List<com.avast.analytics.proto.blob.hns.HnsScanDevice> = emptyList(),
  router_mac: List<String> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.hns.HnsConnectivity#ADAPTER"
  )
  @JvmField
  val connectivity: HnsConnectivity? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.proto.blob.hns.HnsIdentityInfo#ADAPTER"
  )
  @JvmField
  val info: HnsIdentityInfo? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.analytics.proto.blob.hns.HnsResult#ADAPTER"
  )
  @JvmField
  val result: HnsResult? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.proto.blob.hns.HnsVersion#ADAPTER"
  )
  @JvmField
  val versions: HnsVersion? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.avast.analytics.proto.blob.hns.HnsWifi#ADAPTER"
  )
  @JvmField
  val wifi: HnsWifi? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.avast.analytics.proto.blob.hns.HnsBackendStats#ADAPTER"
  )
  @JvmField
  val backend_stats: HnsBackendStats? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val shadow_device_count: Int? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.proto.blob.hns.ScanDepth#ADAPTER"
  )
  @JvmField
  val scan_depth: ScanDepth? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val scan_id: String? = null,
  network_id: List<String> = emptyList(),
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val algo_revision: String? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.avast.analytics.proto.blob.hns.ScanResult#ADAPTER"
  )
  @JvmField
  val scan_result: ScanResult? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.avast.analytics.proto.blob.hns.AnenInfo#ADAPTER"
  )
  @JvmField
  val anen: AnenInfo? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.avast.analytics.proto.blob.hns.HnsScanStartConditions#ADAPTER"
  )
  @JvmField
  val start_conditions: HnsScanStartConditions? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val driver_version: String? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.avast.analytics.proto.blob.hns.HnsUniverseInfo#ADAPTER"
  )
  @JvmField
  val universe_info: HnsUniverseInfo? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.avast.analytics.proto.blob.hns.HnsRecordStorageStats#ADAPTER"
  )
  @JvmField
  val rec_stats: HnsRecordStorageStats? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val total_duration: Long? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val net_rep_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsScanEvent, HnsScanEvent.Builder>(ADAPTER, unknownFields) {
  // Tag 9 is repeated, so decode appends one element per occurrence and encode writes one tagged
  // record per element. The property keeps an immutable copy of the parameter, so a caller or
  // decode changing its own mutable list later does not change this message; the name string only
  // labels any error the copy raises.
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.hns.HnsScanDevice#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val device: List<com.avast.analytics.proto.blob.hns.HnsScanDevice> = immutableCopyOf("device", device)

  // Repeated string field under tag 10, copied into an immutable list the same way as device so
  // the message cannot be changed through the caller's list.
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val router_mac: List<String> = immutableCopyOf("router_mac", router_mac)

  // Repeated string field under tag 22, handled like router_mac; an empty list is not encoded and
  // is left out of toString.
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val network_id: List<String> = immutableCopyOf("network_id", network_id)

  // Gives a Builder preloaded with every field, so build() with no changes yields a message equal
  // to this one. The lists are handed over by reference, which is harmless because they are
  // immutable.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.started = started
    builder.duration = duration
    builder.canceled = canceled
    builder.issue_count = issue_count
    builder.device = device
    builder.router_mac = router_mac
    builder.connectivity = connectivity
    builder.info = info
    builder.result = result
    builder.versions = versions
    builder.wifi = wifi
    builder.backend_stats = backend_stats
    builder.shadow_device_count = shadow_device_count
    builder.scan_depth = scan_depth
    builder.scan_id = scan_id
    builder.network_id = network_id
    builder.algo_revision = algo_revision
    builder.scan_result = scan_result
    builder.anen = anen
    builder.start_conditions = start_conditions
    builder.driver_version = driver_version
    builder.universe_info = universe_info
    builder.rec_stats = rec_stats
    builder.total_duration = total_duration
    builder.net_rep_key = net_rep_key
    // Without this step, unrecognised tags read during decode would be lost when a message is
    // rebuilt from its builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only if every declared field and the raw unknownFields bytes match.
  // Lists compare element by element in order, so the same devices in a different order make the
  // messages unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsScanEvent) return false
    // Checked first, so messages whose known fields match but that came from bytes with different
    // unrecognised fields are still unequal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (started != other.started) return false
    if (duration != other.duration) return false
    if (canceled != other.canceled) return false
    if (issue_count != other.issue_count) return false
    if (device != other.device) return false
    if (router_mac != other.router_mac) return false
    if (connectivity != other.connectivity) return false
    if (info != other.info) return false
    if (result != other.result) return false
    if (versions != other.versions) return false
    if (wifi != other.wifi) return false
    if (backend_stats != other.backend_stats) return false
    if (shadow_device_count != other.shadow_device_count) return false
    if (scan_depth != other.scan_depth) return false
    if (scan_id != other.scan_id) return false
    if (network_id != other.network_id) return false
    if (algo_revision != other.algo_revision) return false
    if (scan_result != other.scan_result) return false
    if (anen != other.anen) return false
    if (start_conditions != other.start_conditions) return false
    if (driver_version != other.driver_version) return false
    if (universe_info != other.universe_info) return false
    if (rec_stats != other.rec_stats) return false
    if (total_duration != other.total_duration) return false
    if (net_rep_key != other.net_rep_key) return false
    return true
  }

  // The hashCode property inherited from Message caches the value, and 0 means "not yet computed".
  // The hash starts from unknownFields and folds in each field as result * 37 + fieldHash, with a
  // null field adding 0. For example, if unknownFields hashes to h and type is null, the first
  // step gives h * 37 + 0. If the final sum happens to be 0 it is recomputed on every call, which
  // is still correct because the message cannot change.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (started?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (canceled?.hashCode() ?: 0)
      result = result * 37 + (issue_count?.hashCode() ?: 0)
      result = result * 37 + device.hashCode()
      result = result * 37 + router_mac.hashCode()
      result = result * 37 + (connectivity?.hashCode() ?: 0)
      result = result * 37 + (info?.hashCode() ?: 0)
      // Written as this.result because the local accumulator named result hides the property of
      // the same name.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (versions?.hashCode() ?: 0)
      result = result * 37 + (wifi?.hashCode() ?: 0)
      result = result * 37 + (backend_stats?.hashCode() ?: 0)
      result = result * 37 + (shadow_device_count?.hashCode() ?: 0)
      result = result * 37 + (scan_depth?.hashCode() ?: 0)
      result = result * 37 + (scan_id?.hashCode() ?: 0)
      result = result * 37 + network_id.hashCode()
      result = result * 37 + (algo_revision?.hashCode() ?: 0)
      result = result * 37 + (scan_result?.hashCode() ?: 0)
      result = result * 37 + (anen?.hashCode() ?: 0)
      result = result * 37 + (start_conditions?.hashCode() ?: 0)
      result = result * 37 + (driver_version?.hashCode() ?: 0)
      result = result * 37 + (universe_info?.hashCode() ?: 0)
      result = result * 37 + (rec_stats?.hashCode() ?: 0)
      result = result * 37 + (total_duration?.hashCode() ?: 0)
      result = result * 37 + (net_rep_key?.hashCode() ?: 0)
      // Caching is only sound because every field is a val and the lists are immutable copies.
      hashCode = result
    }
    return result
  }

  // Lists only fields that are set: nulls and empty lists are skipped. A message with only started
  // = 5 and canceled = true prints HnsScanEvent{started=5, canceled=true}. String values go
  // through sanitize, which escapes characters that would clash with the brace-and-comma layout.
  // Nested messages print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (started != null) result += """started=$started"""
    if (duration != null) result += """duration=$duration"""
    if (canceled != null) result += """canceled=$canceled"""
    if (issue_count != null) result += """issue_count=$issue_count"""
    if (device.isNotEmpty()) result += """device=$device"""
    if (router_mac.isNotEmpty()) result += """router_mac=${sanitize(router_mac)}"""
    if (connectivity != null) result += """connectivity=$connectivity"""
    if (info != null) result += """info=$info"""
    // Uses this.result because the local list named result hides the property; a bare result would
    // print the list being built.
    if (this.result != null) result += """result=${this.result}"""
    if (versions != null) result += """versions=$versions"""
    if (wifi != null) result += """wifi=$wifi"""
    if (backend_stats != null) result += """backend_stats=$backend_stats"""
    if (shadow_device_count != null) result += """shadow_device_count=$shadow_device_count"""
    if (scan_depth != null) result += """scan_depth=$scan_depth"""
    if (scan_id != null) result += """scan_id=${sanitize(scan_id)}"""
    if (network_id.isNotEmpty()) result += """network_id=${sanitize(network_id)}"""
    if (algo_revision != null) result += """algo_revision=${sanitize(algo_revision)}"""
    if (scan_result != null) result += """scan_result=$scan_result"""
    if (anen != null) result += """anen=$anen"""
    if (start_conditions != null) result += """start_conditions=$start_conditions"""
    if (driver_version != null) result += """driver_version=${sanitize(driver_version)}"""
    if (universe_info != null) result += """universe_info=$universe_info"""
    if (rec_stats != null) result += """rec_stats=$rec_stats"""
    if (total_duration != null) result += """total_duration=$total_duration"""
    if (net_rep_key != null) result += """net_rep_key=${sanitize(net_rep_key)}"""
    return result.joinToString(prefix = "HnsScanEvent{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers name only what they change. The new
  // instance passes through the constructor, which copies the lists again. redact relies on this
  // to replace a few fields while keeping the rest.
  fun copy(
    type: HnsScanType? = this.type,
    started: Long? = this.started,
    duration: Long? = this.duration,
    canceled: Boolean? = this.canceled,
    issue_count: Int? = this.issue_count,
    device: List<com.avast.analytics.proto.blob.hns.HnsScanDevice> = this.device,
    router_mac: List<String> = this.router_mac,
    connectivity: HnsConnectivity? = this.connectivity,
    info: HnsIdentityInfo? = this.info,
    result: HnsResult? = this.result,
    versions: HnsVersion? = this.versions,
    wifi: HnsWifi? = this.wifi,
    backend_stats: HnsBackendStats? = this.backend_stats,
    shadow_device_count: Int? = this.shadow_device_count,
    scan_depth: ScanDepth? = this.scan_depth,
    scan_id: String? = this.scan_id,
    network_id: List<String> = this.network_id,
    algo_revision: String? = this.algo_revision,
    scan_result: ScanResult? = this.scan_result,
    anen: AnenInfo? = this.anen,
    start_conditions: HnsScanStartConditions? = this.start_conditions,
    driver_version: String? = this.driver_version,
    universe_info: HnsUniverseInfo? = this.universe_info,
    rec_stats: HnsRecordStorageStats? = this.rec_stats,
    total_duration: Long? = this.total_duration,
    net_rep_key: String? = this.net_rep_key,
    unknownFields: ByteString = this.unknownFields
  ): HnsScanEvent = HnsScanEvent(
    type, started, duration, canceled, issue_count, device, router_mac, connectivity, info, result,
        versions, wifi, backend_stats, shadow_device_count, scan_depth, scan_id, network_id,
        algo_revision, scan_result, anen, start_conditions, driver_version, universe_info, rec_stats,
        total_duration, net_rep_key, unknownFields
  )

  // A mutable counterpart to the message: every field starts null or empty and can be set in any
  // order before build(). Unknown bytes gathered through addUnknownFields are returned by
  // buildUnknownFields when building. No field is required, so build() never rejects a partly
  // filled builder.
  class Builder : Message.Builder<HnsScanEvent, Builder>() {
    @JvmField
    var type: HnsScanType? = null

    @JvmField
    var started: Long? = null

    @JvmField
    var duration: Long? = null

    @JvmField
    var canceled: Boolean? = null

    @JvmField
    var issue_count: Int? = null

    // May be set to a mutable list, because build() passes it to the constructor, which stores an
    // immutable copy.
    @JvmField
    var device: List<com.avast.analytics.proto.blob.hns.HnsScanDevice> = emptyList()

    @JvmField
    var router_mac: List<String> = emptyList()

    @JvmField
    var connectivity: HnsConnectivity? = null

    @JvmField
    var info: HnsIdentityInfo? = null

    @JvmField
    var result: HnsResult? = null

    @JvmField
    var versions: HnsVersion? = null

    @JvmField
    var wifi: HnsWifi? = null

    @JvmField
    var backend_stats: HnsBackendStats? = null

    @JvmField
    var shadow_device_count: Int? = null

    @JvmField
    var scan_depth: ScanDepth? = null

    @JvmField
    var scan_id: String? = null

    @JvmField
    var network_id: List<String> = emptyList()

    @JvmField
    var algo_revision: String? = null

    @JvmField
    var scan_result: ScanResult? = null

    @JvmField
    var anen: AnenInfo? = null

    @JvmField
    var start_conditions: HnsScanStartConditions? = null

    @JvmField
    var driver_version: String? = null

    @JvmField
    var universe_info: HnsUniverseInfo? = null

    @JvmField
    var rec_stats: HnsRecordStorageStats? = null

    @JvmField
    var total_duration: Long? = null

    @JvmField
    var net_rep_key: String? = null

    // Each call creates a new message from the builder's current state, so one builder can produce
    // several messages, and changing the builder afterwards does not affect messages already
    // built.
    override fun build(): HnsScanEvent = HnsScanEvent(
        type = type,
        started = started,
        duration = duration,
        canceled = canceled,
        issue_count = issue_count,
        device = device,
        router_mac = router_mac,
        connectivity = connectivity,
        info = info,
        result = this.result,
        versions = versions,
        wifi = wifi,
        backend_stats = backend_stats,
        shadow_device_count = shadow_device_count,
        scan_depth = scan_depth,
        scan_id = scan_id,
        network_id = network_id,
        algo_revision = algo_revision,
        scan_result = scan_result,
        anen = anen,
        start_conditions = start_conditions,
        driver_version = driver_version,
        universe_info = universe_info,
        rec_stats = rec_stats,
        total_duration = total_duration,
        net_rep_key = net_rep_key,
        unknownFields = buildUnknownFields()
    )
  }

  // Holds the serialisation entry point shared by all instances, and by nested or containing
  // messages that refer to this type.
  companion object {
    /**
     * Declared LENGTH_DELIMITED because a message embedded in another is written as a
     * length-prefixed byte block. The type URL and the PROTO_2 syntax identify the schema this
     * adapter follows.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<HnsScanEvent> = object : ProtoAdapter<HnsScanEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsScanEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsScanEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the bytes each field takes with its tag key. A null field, or an empty repeated list,
      // adds 0, and repeated adapters add the size of every element. For example, started = 5
      // under tag 4 adds 2 bytes: one key byte and one varint byte. The result must match exactly
      // what encode writes, because a parent message uses it as this message's length prefix.
      override fun encodedSize(value: HnsScanEvent): Int {
        var size = value.unknownFields.size
        size += HnsScanType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.started)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.duration)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.canceled)
        // UINT32 values live in a Kotlin Int, so counts above Int.MAX_VALUE appear as negative
        // numbers in Kotlin while keeping their unsigned value on the wire.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.issue_count)
        size += HnsScanDevice.ADAPTER.asRepeated().encodedSizeWithTag(9, value.device)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.router_mac)
        size += HnsConnectivity.ADAPTER.encodedSizeWithTag(11, value.connectivity)
        size += HnsIdentityInfo.ADAPTER.encodedSizeWithTag(13, value.info)
        size += HnsResult.ADAPTER.encodedSizeWithTag(14, value.result)
        size += HnsVersion.ADAPTER.encodedSizeWithTag(15, value.versions)
        size += HnsWifi.ADAPTER.encodedSizeWithTag(17, value.wifi)
        size += HnsBackendStats.ADAPTER.encodedSizeWithTag(18, value.backend_stats)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(19, value.shadow_device_count)
        size += ScanDepth.ADAPTER.encodedSizeWithTag(20, value.scan_depth)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.scan_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(22, value.network_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.algo_revision)
        size += ScanResult.ADAPTER.encodedSizeWithTag(24, value.scan_result)
        size += AnenInfo.ADAPTER.encodedSizeWithTag(25, value.anen)
        size += HnsScanStartConditions.ADAPTER.encodedSizeWithTag(26, value.start_conditions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.driver_version)
        size += HnsUniverseInfo.ADAPTER.encodedSizeWithTag(29, value.universe_info)
        size += HnsRecordStorageStats.ADAPTER.encodedSizeWithTag(30, value.rec_stats)
        size += ProtoAdapter.INT64.encodedSizeWithTag(31, value.total_duration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.net_rep_key)
        return size
      }

      // Writes the fields in ascending tag order and appends the unknown bytes last. A decoded
      // message that is encoded again therefore keeps its unrecognised fields, but they are moved
      // after the known ones.
      override fun encode(writer: ProtoWriter, value: HnsScanEvent) {
        HnsScanType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.started)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.canceled)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.issue_count)
        // asRepeated writes the list unpacked: each element gets its own tag 9 key and length
        // prefix, matching how decode reads one element per occurrence.
        HnsScanDevice.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.device)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.router_mac)
        HnsConnectivity.ADAPTER.encodeWithTag(writer, 11, value.connectivity)
        HnsIdentityInfo.ADAPTER.encodeWithTag(writer, 13, value.info)
        HnsResult.ADAPTER.encodeWithTag(writer, 14, value.result)
        HnsVersion.ADAPTER.encodeWithTag(writer, 15, value.versions)
        HnsWifi.ADAPTER.encodeWithTag(writer, 17, value.wifi)
        HnsBackendStats.ADAPTER.encodeWithTag(writer, 18, value.backend_stats)
        ProtoAdapter.UINT32.encodeWithTag(writer, 19, value.shadow_device_count)
        ScanDepth.ADAPTER.encodeWithTag(writer, 20, value.scan_depth)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.scan_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 22, value.network_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.algo_revision)
        ScanResult.ADAPTER.encodeWithTag(writer, 24, value.scan_result)
        AnenInfo.ADAPTER.encodeWithTag(writer, 25, value.anen)
        HnsScanStartConditions.ADAPTER.encodeWithTag(writer, 26, value.start_conditions)
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.driver_version)
        HnsUniverseInfo.ADAPTER.encodeWithTag(writer, 29, value.universe_info)
        HnsRecordStorageStats.ADAPTER.encodeWithTag(writer, 30, value.rec_stats)
        ProtoAdapter.INT64.encodeWithTag(writer, 31, value.total_duration)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.net_rep_key)
        // The unknown bytes already contain their own tag keys, because they were collected with
        // their tags during decode, so they are copied as they are.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field null or empty, then forEachTag visits each field on the wire and
      // returns the bytes of tags that were stored as unknown. When a single-valued tag appears
      // twice, the later value overwrites the earlier one. A repeated tag appends, so element
      // order follows wire order. Any tag not listed below is read with readUnknownField and kept,
      // which lets messages written with more fields still decode.
      override fun decode(reader: ProtoReader): HnsScanEvent {
        var type: HnsScanType? = null
        var started: Long? = null
        var duration: Long? = null
        var canceled: Boolean? = null
        var issue_count: Int? = null
        val device = mutableListOf<com.avast.analytics.proto.blob.hns.HnsScanDevice>()
        val router_mac = mutableListOf<String>()
        var connectivity: HnsConnectivity? = null
        var info: HnsIdentityInfo? = null
        var result: HnsResult? = null
        var versions: HnsVersion? = null
        var wifi: HnsWifi? = null
        var backend_stats: HnsBackendStats? = null
        var shadow_device_count: Int? = null
        var scan_depth: ScanDepth? = null
        var scan_id: String? = null
        val network_id = mutableListOf<String>()
        var algo_revision: String? = null
        var scan_result: ScanResult? = null
        var anen: AnenInfo? = null
        var start_conditions: HnsScanStartConditions? = null
        var driver_version: String? = null
        var universe_info: HnsUniverseInfo? = null
        var rec_stats: HnsRecordStorageStats? = null
        var total_duration: Long? = null
        var net_rep_key: String? = null
        // The lambda assigns to the locals declared above, and forEachTag's return value becomes
        // the unknownFields passed to the constructor.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // type is an enum. A number that HnsScanType does not define throws
            // EnumConstantNotFoundException. In that case type stays null and the raw number is
            // saved as a varint unknown field under tag 2, so encoding again writes it back.
            2 -> try {
              type = HnsScanType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Stored as VARINT because enums travel as varints; e.value holds the number that
              // could not be matched.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> started = ProtoAdapter.INT64.decode(reader)
            5 -> duration = ProtoAdapter.INT64.decode(reader)
            6 -> canceled = ProtoAdapter.BOOL.decode(reader)
            8 -> issue_count = ProtoAdapter.UINT32.decode(reader)
            // Each occurrence of tag 9 is a whole nested message, decoded by HnsScanDevice's
            // adapter and appended.
            9 -> device.add(HnsScanDevice.ADAPTER.decode(reader))
            10 -> router_mac.add(ProtoAdapter.STRING.decode(reader))
            11 -> connectivity = HnsConnectivity.ADAPTER.decode(reader)
            13 -> info = HnsIdentityInfo.ADAPTER.decode(reader)
            14 -> result = HnsResult.ADAPTER.decode(reader)
            15 -> versions = HnsVersion.ADAPTER.decode(reader)
            17 -> wifi = HnsWifi.ADAPTER.decode(reader)
            18 -> backend_stats = HnsBackendStats.ADAPTER.decode(reader)
            19 -> shadow_device_count = ProtoAdapter.UINT32.decode(reader)
            // scan_depth is decoded as a nested message with no enum fallback; only the enum tags
            // 2 and 24 are wrapped in try.
            20 -> scan_depth = ScanDepth.ADAPTER.decode(reader)
            21 -> scan_id = ProtoAdapter.STRING.decode(reader)
            22 -> network_id.add(ProtoAdapter.STRING.decode(reader))
            23 -> algo_revision = ProtoAdapter.STRING.decode(reader)
            // Same fallback as tag 2: an unrecognised ScanResult number leaves scan_result null
            // and is kept under tag 24 in the unknown bytes.
            24 -> try {
              scan_result = ScanResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            25 -> anen = AnenInfo.ADAPTER.decode(reader)
            26 -> start_conditions = HnsScanStartConditions.ADAPTER.decode(reader)
            27 -> driver_version = ProtoAdapter.STRING.decode(reader)
            29 -> universe_info = HnsUniverseInfo.ADAPTER.decode(reader)
            30 -> rec_stats = HnsRecordStorageStats.ADAPTER.decode(reader)
            31 -> total_duration = ProtoAdapter.INT64.decode(reader)
            32 -> net_rep_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built during decoding pass through the constructor, which turns them
        // into immutable copies.
        return HnsScanEvent(
          type = type,
          started = started,
          duration = duration,
          canceled = canceled,
          issue_count = issue_count,
          device = device,
          router_mac = router_mac,
          connectivity = connectivity,
          info = info,
          result = result,
          versions = versions,
          wifi = wifi,
          backend_stats = backend_stats,
          shadow_device_count = shadow_device_count,
          scan_depth = scan_depth,
          scan_id = scan_id,
          network_id = network_id,
          algo_revision = algo_revision,
          scan_result = scan_result,
          anen = anen,
          start_conditions = start_conditions,
          driver_version = driver_version,
          universe_info = universe_info,
          rec_stats = rec_stats,
          total_duration = total_duration,
          net_rep_key = net_rep_key,
          unknownFields = unknownFields
        )
      }

      // Goes one level down: each nested message, and each device element, is replaced by its own
      // adapter's redacted form, while absent ones stay null. Scalars, strings, router_mac,
      // network_id and the two enums type and scan_result are copied through unchanged. Unknown
      // bytes are replaced with an empty ByteString.
      override fun redact(value: HnsScanEvent): HnsScanEvent = value.copy(
        device = value.device.redactElements(HnsScanDevice.ADAPTER),
        connectivity = value.connectivity?.let(HnsConnectivity.ADAPTER::redact),
        info = value.info?.let(HnsIdentityInfo.ADAPTER::redact),
        result = value.result?.let(HnsResult.ADAPTER::redact),
        versions = value.versions?.let(HnsVersion.ADAPTER::redact),
        wifi = value.wifi?.let(HnsWifi.ADAPTER::redact),
        backend_stats = value.backend_stats?.let(HnsBackendStats.ADAPTER::redact),
        scan_depth = value.scan_depth?.let(ScanDepth.ADAPTER::redact),
        anen = value.anen?.let(AnenInfo.ADAPTER::redact),
        start_conditions = value.start_conditions?.let(HnsScanStartConditions.ADAPTER::redact),
        universe_info = value.universe_info?.let(HnsUniverseInfo.ADAPTER::redact),
        rec_stats = value.rec_stats?.let(HnsRecordStorageStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialisation version identifier, so serialised instances stay readable as
     * long as the class shape is kept.
     */
    private const val serialVersionUID: Long = 0L
  }
}
