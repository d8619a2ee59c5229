/*
 * Defines ClientContext, an immutable proto2 message on the Wire runtime, along with two nested
 * enums used by its scan_shield and scan_trigger fields. The message holds scan-context values
 * such as version numbers, file and process paths, nested reputation and process messages, and
 * several repeated lists. A value can be created in three ways: through the constructor, through
 * Builder.build(), or through ADAPTER.decode reading wire bytes. All three end in the same
 * constructor, which stores the repeated fields through immutableCopyOf. ADAPTER.encodedSize and
 * ADAPTER.encode walk the fields in the same order and must change together. Tags and enum numbers
 * this code does not list survive a decode and re-encode inside unknownFields, and redact returns
 * a copy with nested messages redacted and unknown bytes dropped.
 */
package com.avast.analytics.proto.blob.haruspex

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
import okio.ByteString
import java.io.IOException

/**
 * Every singular field is nullable and defaults to null, which means absent on the wire: encode
 * writes nothing for it, and decode leaves it null when its tag never appears. The repeated fields
 * arrive here as plain parameters and become properties in the class body. unknownFields carries
 * the raw bytes of fields this class does not name and is passed to Message together with ADAPTER.
 * The singular file_type_big and file_type_fine (tags 31 and 32) are separate fields from the
 * repeated filetype_big and filetype_fine (tags 36 and 37), despite the near-identical names.
 */
class ClientContext(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val cpu_virtualized: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val deepscreen_version: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val expected_haruspex_response_version: Int? = null,
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val vps_version: Int? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.avast.analytics.proto.blob.haruspex.ClientContext${'$'}AvastShield#ADAPTER"
  )
  @JvmField
  public val scan_shield: AvastShield? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.avast.analytics.proto.blob.haruspex.ClientContext${'$'}AvastTrigger#ADAPTER"
  )
  @JvmField
  public val scan_trigger: AvastTrigger? = null,
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val on_demand_scan_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val file_size: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val file_path: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val process_path: String? = null,
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val process_sha256: String? = null,
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val process_command_line: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val parent_process_path: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.haruspex.VersionInfo#ADAPTER"
  )
  @JvmField
  public val version_info: VersionInfo? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.haruspex.Authenticode#ADAPTER"
  )
  @JvmField
  public val authenticode: Authenticode? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val file_type_big: Int? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val file_type_fine: Int? = null,
  filetype_big: List<Int> = emptyList(),
  filetype_fine: List<Int> = emptyList(),
  source_chain: List<String> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.haruspex.RemoteAddress#ADAPTER"
  )
  @JvmField
  public val remote_source: RemoteAddress? = null,
  remote_referrers: List<RemoteAddress> = emptyList(),
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.proto.blob.haruspex.DomainRep#ADAPTER"
  )
  @JvmField
  public val domainrep: DomainRep? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.analytics.proto.blob.haruspex.FileRep#ADAPTER"
  )
  @JvmField
  public val filerep: FileRep? = null,
  autosandbox_reason: List<String> = emptyList(),
  sandbox_filter_names: List<String> = emptyList(),
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val snxscan_callback_counter: Long? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val snxscan_dump_counters: ByteString? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val api_histogram: ByteString? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val loader_version: Int? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val zone_info: Int? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.avast.analytics.proto.blob.haruspex.RawPaths#ADAPTER"
  )
  @JvmField
  public val raw_paths: RawPaths? = null,
  @field:WireField(
    tag = 40,
    adapter = "com.avast.analytics.proto.blob.haruspex.ArpotData#ADAPTER"
  )
  @JvmField
  public val arpot_data: ArpotData? = null,
  @field:WireField(
    tag = 41,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val router_mac: String? = null,
  @field:WireField(
    tag = 42,
    adapter = "com.avast.analytics.proto.blob.haruspex.FirstScanInfo#ADAPTER"
  )
  @JvmField
  public val first_scan_info: FirstScanInfo? = null,
  @field:WireField(
    tag = 43,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val vps_stream_version_full: Long? = null,
  @field:WireField(
    tag = 45,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val is_out_of_process: Boolean? = null,
  @field:WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val lazy_queue_flags: Long? = null,
  @field:WireField(
    tag = 47,
    adapter = "com.avast.analytics.proto.blob.haruspex.EmailInfo#ADAPTER"
  )
  @JvmField
  public val email_info: EmailInfo? = null,
  @field:WireField(
    tag = 48,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val community_iq: Boolean? = null,
  @field:WireField(
    tag = 49,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val idp_metadata_version: String? = null,
  @field:WireField(
    tag = 50,
    adapter = "com.avast.analytics.proto.blob.haruspex.FileTimes#ADAPTER"
  )
  @JvmField
  public val file_times: FileTimes? = null,
  @field:WireField(
    tag = 51,
    adapter = "com.avast.analytics.proto.blob.haruspex.Process#ADAPTER"
  )
  @JvmField
  public val process: Process? = null,
  @field:WireField(
    tag = 52,
    adapter = "com.avast.analytics.proto.blob.haruspex.Process#ADAPTER"
  )
  @JvmField
  public val parent_process: Process? = null,
  process_chains: List<ProcessChain> = emptyList(),
  @field:WireField(
    tag = 53,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val install_time: Long? = null,
  @field:WireField(
    tag = 54,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val fs_startup_time: Long? = null,
  @field:WireField(
    tag = 56,
    adapter = "com.avast.analytics.proto.blob.haruspex.AlgoHeurHints#ADAPTER"
  )
  @JvmField
  public val algo_heur_hints: AlgoHeurHints? = null,
  @field:WireField(
    tag = 57,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val virtual_storage_type: Int? = null,
  media_info: List<MediaInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientContext, ClientContext.Builder>(ADAPTER, unknownFields) {
  // Each repeated property is declared in the body so it can be initialised from the constructor
  // parameter of the same name through immutableCopyOf. The first argument passed to
  // immutableCopyOf is the field's name as a string, so a renamed field needs that string renamed
  // too.
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REPEATED
  )
  // The label is REPEATED rather than PACKED, so each element is written as its own tag 36 record.
  // For example, the list [5, 7] costs 2 key bytes plus 1 value byte per element, 6 bytes in all.
  @JvmField
  public val filetype_big: List<Int> = immutableCopyOf("filetype_big", filetype_big)

  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REPEATED
  )
  // Same shape as filetype_big but under tag 37. An empty list writes nothing on the wire and is
  // left out of toString.
  @JvmField
  public val filetype_fine: List<Int> = immutableCopyOf("filetype_fine", filetype_fine)

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Decode appends one entry for each tag 10 record it meets, so the list keeps the order in which
  // records arrive on the wire, including duplicates.
  @JvmField
  public val source_chain: List<String> = immutableCopyOf("source_chain", source_chain)

  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.haruspex.RemoteAddress#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // Each element is a whole RemoteAddress message under tag 12, separate from the single
  // remote_source under tag 11. redact maps RemoteAddress redaction over every element of this
  // list.
  @JvmField
  public val remote_referrers: List<RemoteAddress> = immutableCopyOf("remote_referrers", remote_referrers)

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Tag 15 string list. Like the other string lists, toString prints it through sanitize, and
  // equals compares it element by element in order.
  @JvmField
  public val autosandbox_reason: List<String> = immutableCopyOf("autosandbox_reason", autosandbox_reason)

  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Tag 16 string list. Repeated names are kept as they arrive, because decode only ever appends.
  @JvmField
  public val sandbox_filter_names: List<String> = immutableCopyOf("sandbox_filter_names",
      sandbox_filter_names)

  @field:WireField(
    tag = 55,
    adapter = "com.avast.analytics.proto.blob.haruspex.ProcessChain#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // Tag 55 list of ProcessChain messages. encode and encodedSize handle it between parent_process
  // (52) and install_time (53), following declaration order rather than tag order.
  @JvmField
  public val process_chains: List<ProcessChain> = immutableCopyOf("process_chains", process_chains)

  @field:WireField(
    tag = 58,
    adapter = "com.avast.analytics.proto.blob.haruspex.MediaInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // Tag 58 is the highest tag in the message. A new field needs its own line in the constructor,
  // newBuilder, copy, equals, hashCode, toString, Builder, build, encodedSize, encode, decode and,
  // if it is a message, redact.
  @JvmField
  public val media_info: List<MediaInfo> = immutableCopyOf("media_info", media_info)

  // Copies every field, including the stored lists, into a fresh Builder. An untouched builder
  // therefore builds a message equal to this one. The Builder's list properties are typed as
  // read-only List, so changing one means assigning a whole new list.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cpuVirtualized = cpu_virtualized
    builder.deepscreenVersion = deepscreen_version
    builder.expectedHaruspexResponseVersion = expected_haruspex_response_version
    builder.vpsVersion = vps_version
    builder.scanShield = scan_shield
    builder.scanTrigger = scan_trigger
    builder.onDemandScanId = on_demand_scan_id
    builder.fileSize = file_size
    builder.filePath = file_path
    builder.processPath = process_path
    builder.processSha256 = process_sha256
    builder.processCommandLine = process_command_line
    builder.parentProcessPath = parent_process_path
    builder.versionInfo = version_info
    builder.authenticode = authenticode
    builder.fileTypeBig = file_type_big
    builder.fileTypeFine = file_type_fine
    builder.filetypeBig = filetype_big
    builder.filetypeFine = filetype_fine
    builder.sourceChain = source_chain
    builder.remoteSource = remote_source
    builder.remoteReferrers = remote_referrers
    builder.domainrep = domainrep
    builder.filerep = filerep
    builder.autosandboxReason = autosandbox_reason
    builder.sandboxFilterNames = sandbox_filter_names
    builder.snxscanCallbackCounter = snxscan_callback_counter
    builder.snxscanDumpCounters = snxscan_dump_counters
    builder.apiHistogram = api_histogram
    builder.loaderVersion = loader_version
    builder.zoneInfo = zone_info
    builder.rawPaths = raw_paths
    builder.arpotData = arpot_data
    builder.routerMac = router_mac
    builder.firstScanInfo = first_scan_info
    builder.vpsStreamVersionFull = vps_stream_version_full
    builder.isOutOfProcess = is_out_of_process
    builder.lazyQueueFlags = lazy_queue_flags
    builder.emailInfo = email_info
    builder.communityIq = community_iq
    builder.idpMetadataVersion = idp_metadata_version
    builder.fileTimes = file_times
    builder.process = process
    builder.parentProcess = parent_process
    builder.processChains = process_chains
    builder.installTime = install_time
    builder.fsStartupTime = fs_startup_time
    builder.algoHeurHints = algo_heur_hints
    builder.virtualStorageType = virtual_storage_type
    builder.mediaInfo = media_info
    // Without this step, bytes from unknown tags would be lost whenever a decoded message is
    // edited through a builder and rebuilt, and equals would then report the rebuilt message as
    // different.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(file_size = 10L) changes one field and
  // keeps every other, including unknownFields. The constructor call below passes arguments by
  // position, so their order must match the constructor's parameter order exactly. Many
  // neighbouring parameters share a type (Int?, String?, Long?), so a swapped pair would still
  // compile and silently move values between fields.
  public fun copy(
    cpu_virtualized: Int? = this.cpu_virtualized,
    deepscreen_version: Int? = this.deepscreen_version,
    expected_haruspex_response_version: Int? = this.expected_haruspex_response_version,
    vps_version: Int? = this.vps_version,
    scan_shield: AvastShield? = this.scan_shield,
    scan_trigger: AvastTrigger? = this.scan_trigger,
    on_demand_scan_id: String? = this.on_demand_scan_id,
    file_size: Long? = this.file_size,
    file_path: String? = this.file_path,
    process_path: String? = this.process_path,
    process_sha256: String? = this.process_sha256,
    process_command_line: String? = this.process_command_line,
    parent_process_path: String? = this.parent_process_path,
    version_info: VersionInfo? = this.version_info,
    authenticode: Authenticode? = this.authenticode,
    file_type_big: Int? = this.file_type_big,
    file_type_fine: Int? = this.file_type_fine,
    filetype_big: List<Int> = this.filetype_big,
    filetype_fine: List<Int> = this.filetype_fine,
    source_chain: List<String> = this.source_chain,
    remote_source: RemoteAddress? = this.remote_source,
    remote_referrers: List<RemoteAddress> = this.remote_referrers,
    domainrep: DomainRep? = this.domainrep,
    filerep: FileRep? = this.filerep,
    autosandbox_reason: List<String> = this.autosandbox_reason,
    sandbox_filter_names: List<String> = this.sandbox_filter_names,
    snxscan_callback_counter: Long? = this.snxscan_callback_counter,
    snxscan_dump_counters: ByteString? = this.snxscan_dump_counters,
    api_histogram: ByteString? = this.api_histogram,
    loader_version: Int? = this.loader_version,
    zone_info: Int? = this.zone_info,
    raw_paths: RawPaths? = this.raw_paths,
    arpot_data: ArpotData? = this.arpot_data,
    router_mac: String? = this.router_mac,
    first_scan_info: FirstScanInfo? = this.first_scan_info,
    vps_stream_version_full: Long? = this.vps_stream_version_full,
    is_out_of_process: Boolean? = this.is_out_of_process,
    lazy_queue_flags: Long? = this.lazy_queue_flags,
    email_info: EmailInfo? = this.email_info,
    community_iq: Boolean? = this.community_iq,
    idp_metadata_version: String? = this.idp_metadata_version,
    file_times: FileTimes? = this.file_times,
    process: Process? = this.process,
    parent_process: Process? = this.parent_process,
    process_chains: List<ProcessChain> = this.process_chains,
    install_time: Long? = this.install_time,
    fs_startup_time: Long? = this.fs_startup_time,
    algo_heur_hints: AlgoHeurHints? = this.algo_heur_hints,
    virtual_storage_type: Int? = this.virtual_storage_type,
    media_info: List<MediaInfo> = this.media_info,
    unknownFields: ByteString = this.unknownFields
  ): ClientContext = ClientContext(cpu_virtualized, deepscreen_version,
      expected_haruspex_response_version, vps_version, scan_shield, scan_trigger, on_demand_scan_id,
      file_size, file_path, process_path, process_sha256, process_command_line,
      parent_process_path, version_info, authenticode, file_type_big, file_type_fine,
      filetype_big, filetype_fine, source_chain, remote_source, remote_referrers, domainrep,
      filerep, autosandbox_reason, sandbox_filter_names, snxscan_callback_counter,
      snxscan_dump_counters, api_histogram, loader_version, zone_info, raw_paths, arpot_data,
      router_mac, first_scan_info, vps_stream_version_full, is_out_of_process, lazy_queue_flags,
      email_info, community_iq, idp_metadata_version, file_times, process, parent_process,
      process_chains, install_time, fs_startup_time, algo_heur_hints, virtual_storage_type,
      media_info, unknownFields)

  // Checks identity and type first, then unknownFields, then each field in declaration order,
  // returning at the first difference. Two messages that differ only in bytes kept from unknown
  // tags are therefore unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientContext) return false
    if (unknownFields != other.unknownFields) return false
    if (cpu_virtualized != other.cpu_virtualized) return false
    if (deepscreen_version != other.deepscreen_version) return false
    if (expected_haruspex_response_version != other.expected_haruspex_response_version) return false
    if (vps_version != other.vps_version) return false
    if (scan_shield != other.scan_shield) return false
    if (scan_trigger != other.scan_trigger) return false
    if (on_demand_scan_id != other.on_demand_scan_id) return false
    if (file_size != other.file_size) return false
    if (file_path != other.file_path) return false
    if (process_path != other.process_path) return false
    if (process_sha256 != other.process_sha256) return false
    if (process_command_line != other.process_command_line) return false
    if (parent_process_path != other.parent_process_path) return false
    if (version_info != other.version_info) return false
    if (authenticode != other.authenticode) return false
    if (file_type_big != other.file_type_big) return false
    if (file_type_fine != other.file_type_fine) return false
    // List equality is order-sensitive, so filetype_big [5, 7] and [7, 5] make two messages
    // unequal even though they hold the same values.
    if (filetype_big != other.filetype_big) return false
    if (filetype_fine != other.filetype_fine) return false
    if (source_chain != other.source_chain) return false
    if (remote_source != other.remote_source) return false
    if (remote_referrers != other.remote_referrers) return false
    if (domainrep != other.domainrep) return false
    if (filerep != other.filerep) return false
    if (autosandbox_reason != other.autosandbox_reason) return false
    if (sandbox_filter_names != other.sandbox_filter_names) return false
    if (snxscan_callback_counter != other.snxscan_callback_counter) return false
    if (snxscan_dump_counters != other.snxscan_dump_counters) return false
    if (api_histogram != other.api_histogram) return false
    if (loader_version != other.loader_version) return false
    if (zone_info != other.zone_info) return false
    if (raw_paths != other.raw_paths) return false
    if (arpot_data != other.arpot_data) return false
    if (router_mac != other.router_mac) return false
    if (first_scan_info != other.first_scan_info) return false
    if (vps_stream_version_full != other.vps_stream_version_full) return false
    if (is_out_of_process != other.is_out_of_process) return false
    if (lazy_queue_flags != other.lazy_queue_flags) return false
    if (email_info != other.email_info) return false
    if (community_iq != other.community_iq) return false
    if (idp_metadata_version != other.idp_metadata_version) return false
    if (file_times != other.file_times) return false
    if (process != other.process) return false
    if (parent_process != other.parent_process) return false
    if (process_chains != other.process_chains) return false
    if (install_time != other.install_time) return false
    if (fs_startup_time != other.fs_startup_time) return false
    if (algo_heur_hints != other.algo_heur_hints) return false
    if (virtual_storage_type != other.virtual_storage_type) return false
    // Nested messages and enums compare through their own equals. ByteString fields compare by
    // content, as okio's ByteString does.
    if (media_info != other.media_info) return false
    return true
  }

  // The result is cached in the hashCode slot inherited from Message, where 0 means not yet
  // computed. A message whose hash really comes out as 0 is recomputed on every call. The cache
  // stays valid because every property is a val and no code here reassigns it. Each step
  // multiplies the running value by 37 and adds the next field's hash, using 0 for null. For
  // example, if unknownFields hashes to 1 and cpu_virtualized is 2, the value after two steps is
  // 1*37+2 = 39.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Int.hashCode is the number itself, so a set cpu_virtualized of 0 adds the same 0 as an
      // unset one. This is harmless for hashing, because equals still tells them apart.
      result = result * 37 + (cpu_virtualized?.hashCode() ?: 0)
      result = result * 37 + (deepscreen_version?.hashCode() ?: 0)
      result = result * 37 + (expected_haruspex_response_version?.hashCode() ?: 0)
      result = result * 37 + (vps_version?.hashCode() ?: 0)
      result = result * 37 + (scan_shield?.hashCode() ?: 0)
      result = result * 37 + (scan_trigger?.hashCode() ?: 0)
      result = result * 37 + (on_demand_scan_id?.hashCode() ?: 0)
      result = result * 37 + (file_size?.hashCode() ?: 0)
      result = result * 37 + (file_path?.hashCode() ?: 0)
      result = result * 37 + (process_path?.hashCode() ?: 0)
      result = result * 37 + (process_sha256?.hashCode() ?: 0)
      result = result * 37 + (process_command_line?.hashCode() ?: 0)
      result = result * 37 + (parent_process_path?.hashCode() ?: 0)
      result = result * 37 + (version_info?.hashCode() ?: 0)
      result = result * 37 + (authenticode?.hashCode() ?: 0)
      result = result * 37 + (file_type_big?.hashCode() ?: 0)
      result = result * 37 + (file_type_fine?.hashCode() ?: 0)
      // Lists are never null, so their hash is added directly. An empty list contributes the
      // empty-list hash of 1, not 0.
      result = result * 37 + filetype_big.hashCode()
      result = result * 37 + filetype_fine.hashCode()
      result = result * 37 + source_chain.hashCode()
      result = result * 37 + (remote_source?.hashCode() ?: 0)
      result = result * 37 + remote_referrers.hashCode()
      result = result * 37 + (domainrep?.hashCode() ?: 0)
      result = result * 37 + (filerep?.hashCode() ?: 0)
      result = result * 37 + autosandbox_reason.hashCode()
      result = result * 37 + sandbox_filter_names.hashCode()
      result = result * 37 + (snxscan_callback_counter?.hashCode() ?: 0)
      result = result * 37 + (snxscan_dump_counters?.hashCode() ?: 0)
      result = result * 37 + (api_histogram?.hashCode() ?: 0)
      result = result * 37 + (loader_version?.hashCode() ?: 0)
      result = result * 37 + (zone_info?.hashCode() ?: 0)
      result = result * 37 + (raw_paths?.hashCode() ?: 0)
      result = result * 37 + (arpot_data?.hashCode() ?: 0)
      result = result * 37 + (router_mac?.hashCode() ?: 0)
      result = result * 37 + (first_scan_info?.hashCode() ?: 0)
      result = result * 37 + (vps_stream_version_full?.hashCode() ?: 0)
      result = result * 37 + (is_out_of_process?.hashCode() ?: 0)
      result = result * 37 + (lazy_queue_flags?.hashCode() ?: 0)
      result = result * 37 + (email_info?.hashCode() ?: 0)
      result = result * 37 + (community_iq?.hashCode() ?: 0)
      result = result * 37 + (idp_metadata_version?.hashCode() ?: 0)
      result = result * 37 + (file_times?.hashCode() ?: 0)
      result = result * 37 + (process?.hashCode() ?: 0)
      result = result * 37 + (parent_process?.hashCode() ?: 0)
      result = result * 37 + process_chains.hashCode()
      result = result * 37 + (install_time?.hashCode() ?: 0)
      result = result * 37 + (fs_startup_time?.hashCode() ?: 0)
      result = result * 37 + (algo_heur_hints?.hashCode() ?: 0)
      result = result * 37 + (virtual_storage_type?.hashCode() ?: 0)
      // Arithmetic overflow simply wraps around in Int, which is acceptable for a hash.
      result = result * 37 + media_info.hashCode()
      // Stores the computed value so later calls skip the whole computation, unless the value
      // happens to be 0.
      super.hashCode = result
    }
    return result
  }

  // Collects name=value strings for fields that are set (non-null, or non-empty for lists) and
  // joins them. A message with only cpu_virtualized = 1 and file_size = 42 prints as
  // ClientContext{cpu_virtualized=1, file_size=42}. Strings and string lists go through sanitize,
  // which escapes characters that would clash with the braces and commas of the output.
  // unknownFields never appears.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (cpu_virtualized != null) result += """cpu_virtualized=$cpu_virtualized"""
    if (deepscreen_version != null) result += """deepscreen_version=$deepscreen_version"""
    if (expected_haruspex_response_version != null) result +=
        """expected_haruspex_response_version=$expected_haruspex_response_version"""
    if (vps_version != null) result += """vps_version=$vps_version"""
    if (scan_shield != null) result += """scan_shield=$scan_shield"""
    if (scan_trigger != null) result += """scan_trigger=$scan_trigger"""
    // Only String and List<String> values are sanitized. Numbers, enum constants and nested
    // messages are printed with their own toString.
    if (on_demand_scan_id != null) result += """on_demand_scan_id=${sanitize(on_demand_scan_id)}"""
    if (file_size != null) result += """file_size=$file_size"""
    if (file_path != null) result += """file_path=${sanitize(file_path)}"""
    if (process_path != null) result += """process_path=${sanitize(process_path)}"""
    if (process_sha256 != null) result += """process_sha256=${sanitize(process_sha256)}"""
    if (process_command_line != null) result += """process_command_line=${sanitize(process_command_line)}"""
    if (parent_process_path != null) result += """parent_process_path=${sanitize(parent_process_path)}"""
    if (version_info != null) result += """version_info=$version_info"""
    if (authenticode != null) result += """authenticode=$authenticode"""
    if (file_type_big != null) result += """file_type_big=$file_type_big"""
    if (file_type_fine != null) result += """file_type_fine=$file_type_fine"""
    // An Int list prints through List.toString, so [5, 7] appears as filetype_big=[5, 7]. The
    // commas inside the brackets are part of the value, not field separators.
    if (filetype_big.isNotEmpty()) result += """filetype_big=$filetype_big"""
    if (filetype_fine.isNotEmpty()) result += """filetype_fine=$filetype_fine"""
    if (source_chain.isNotEmpty()) result += """source_chain=${sanitize(source_chain)}"""
    if (remote_source != null) result += """remote_source=$remote_source"""
    if (remote_referrers.isNotEmpty()) result += """remote_referrers=$remote_referrers"""
    if (domainrep != null) result += """domainrep=$domainrep"""
    if (filerep != null) result += """filerep=$filerep"""
    if (autosandbox_reason.isNotEmpty()) result += """autosandbox_reason=${sanitize(autosandbox_reason)}"""
    if (sandbox_filter_names.isNotEmpty()) result += """sandbox_filter_names=${sanitize(sandbox_filter_names)}"""
    if (snxscan_callback_counter != null) result += """snxscan_callback_counter=$snxscan_callback_counter"""
    // ByteString fields are printed through ByteString.toString rather than sanitize, so their
    // form comes from okio.
    if (snxscan_dump_counters != null) result += """snxscan_dump_counters=$snxscan_dump_counters"""
    if (api_histogram != null) result += """api_histogram=$api_histogram"""
    if (loader_version != null) result += """loader_version=$loader_version"""
    if (zone_info != null) result += """zone_info=$zone_info"""
    if (raw_paths != null) result += """raw_paths=$raw_paths"""
    if (arpot_data != null) result += """arpot_data=$arpot_data"""
    if (router_mac != null) result += """router_mac=${sanitize(router_mac)}"""
    if (first_scan_info != null) result += """first_scan_info=$first_scan_info"""
    if (vps_stream_version_full != null) result += """vps_stream_version_full=$vps_stream_version_full"""
    if (is_out_of_process != null) result += """is_out_of_process=$is_out_of_process"""
    if (lazy_queue_flags != null) result += """lazy_queue_flags=$lazy_queue_flags"""
    if (email_info != null) result += """email_info=$email_info"""
    if (community_iq != null) result += """community_iq=$community_iq"""
    if (idp_metadata_version != null) result += """idp_metadata_version=${sanitize(idp_metadata_version)}"""
    if (file_times != null) result += """file_times=$file_times"""
    if (process != null) result += """process=$process"""
    if (parent_process != null) result += """parent_process=$parent_process"""
    if (process_chains.isNotEmpty()) result += """process_chains=$process_chains"""
    if (install_time != null) result += """install_time=$install_time"""
    if (fs_startup_time != null) result += """fs_startup_time=$fs_startup_time"""
    if (algo_heur_hints != null) result += """algo_heur_hints=$algo_heur_hints"""
    if (virtual_storage_type != null) result += """virtual_storage_type=$virtual_storage_type"""
    if (media_info.isNotEmpty()) result += """media_info=$media_info"""
    // A message with no field set prints as ClientContext{}.
    return result.joinToString(prefix = "ClientContext{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of ClientContext, filled either by newBuilder or by callers field by
  // field. build() hands every property to the constructor. Unknown bytes added through the
  // inherited addUnknownFields reach the message through buildUnknownFields().
  public class Builder : Message.Builder<ClientContext, Builder>() {
    @JvmField
    public var cpuVirtualized: Int? = null

    @JvmField
    public var deepscreenVersion: Int? = null

    @JvmField
    public var expectedHaruspexResponseVersion: Int? = null

    @JvmField
    public var vpsVersion: Int? = null

    /**
     * Holds an AvastShield constant rather than a number. A number with no constant can't be set
     * here; only decode can keep such a number, and it keeps it in unknownFields.
     */
    @JvmField
    public var scanShield: AvastShield? = null

    @JvmField
    public var scanTrigger: AvastTrigger? = null

    @JvmField
    public var onDemandScanId: String? = null

    @JvmField
    public var fileSize: Long? = null

    @JvmField
    public var filePath: String? = null

    @JvmField
    public var processPath: String? = null

    @JvmField
    public var processSha256: String? = null

    @JvmField
    public var processCommandLine: String? = null

    @JvmField
    public var parentProcessPath: String? = null

    @JvmField
    public var versionInfo: VersionInfo? = null

    @JvmField
    public var authenticode: Authenticode? = null

    @JvmField
    public var fileTypeBig: Int? = null

    @JvmField
    public var fileTypeFine: Int? = null

    /**
     * List properties default to an empty read-only list. build() passes each through the
     * constructor, which stores it via immutableCopyOf under the field's name.
     */
    @JvmField
    public var filetypeBig: List<Int> = listOf()

    @JvmField
    public var filetypeFine: List<Int> = listOf()

    @JvmField
    public var sourceChain: List<String> = listOf()

    @JvmField
    public var remoteSource: RemoteAddress? = null

    @JvmField
    public var remoteReferrers: List<RemoteAddress> = listOf()

    @JvmField
    public var domainrep: DomainRep? = null

    @JvmField
    public var filerep: FileRep? = null

    @JvmField
    public var autosandboxReason: List<String> = listOf()

    @JvmField
    public var sandboxFilterNames: List<String> = listOf()

    @JvmField
    public var snxscanCallbackCounter: Long? = null

    /**
     * Raw bytes with no structure known to this class. Assigning ByteString.EMPTY makes the field
     * present with length 0, which differs from null both on the wire and in equals.
     */
    @JvmField
    public var snxscanDumpCounters: ByteString? = null

    @JvmField
    public var apiHistogram: ByteString? = null

    @JvmField
    public var loaderVersion: Int? = null

    @JvmField
    public var zoneInfo: Int? = null

    @JvmField
    public var rawPaths: RawPaths? = null

    @JvmField
    public var arpotData: ArpotData? = null

    @JvmField
    public var routerMac: String? = null

    @JvmField
    public var firstScanInfo: FirstScanInfo? = null

    @JvmField
    public var vpsStreamVersionFull: Long? = null

    /**
     * Boolean? has three states. null writes nothing, while false is still written, so an explicit
     * false survives a round trip as false.
     */
    @JvmField
    public var isOutOfProcess: Boolean? = null

    @JvmField
    public var lazyQueueFlags: Long? = null

    @JvmField
    public var emailInfo: EmailInfo? = null

    @JvmField
    public var communityIq: Boolean? = null

    @JvmField
    public var idpMetadataVersion: String? = null

    @JvmField
    public var fileTimes: FileTimes? = null

    @JvmField
    public var process: Process? = null

    @JvmField
    public var parentProcess: Process? = null

    @JvmField
    public var processChains: List<ProcessChain> = listOf()

    @JvmField
    public var installTime: Long? = null

    @JvmField
    public var fsStartupTime: Long? = null

    @JvmField
    public var algoHeurHints: AlgoHeurHints? = null

    @JvmField
    public var virtualStorageType: Int? = null

    /**
     * The last builder property. build() maps it to media_info, and the unknown bytes follow it as
     * the final argument.
     */
    @JvmField
    public var mediaInfo: List<MediaInfo> = listOf()

    /**
     * Assigns each camelCase builder property to the snake_case constructor parameter by name, so
     * argument order here doesn't matter, unlike in copy. buildUnknownFields() supplies whatever
     * was added through addUnknownFields on this builder.
     */
    public override fun build(): ClientContext = ClientContext(
      cpu_virtualized = cpuVirtualized,
      deepscreen_version = deepscreenVersion,
      expected_haruspex_response_version = expectedHaruspexResponseVersion,
      vps_version = vpsVersion,
      scan_shield = scanShield,
      scan_trigger = scanTrigger,
      on_demand_scan_id = onDemandScanId,
      file_size = fileSize,
      file_path = filePath,
      process_path = processPath,
      process_sha256 = processSha256,
      process_command_line = processCommandLine,
      parent_process_path = parentProcessPath,
      version_info = versionInfo,
      authenticode = authenticode,
      file_type_big = fileTypeBig,
      file_type_fine = fileTypeFine,
      filetype_big = filetypeBig,
      filetype_fine = filetypeFine,
      source_chain = sourceChain,
      remote_source = remoteSource,
      remote_referrers = remoteReferrers,
      domainrep = domainrep,
      filerep = filerep,
      autosandbox_reason = autosandboxReason,
      sandbox_filter_names = sandboxFilterNames,
      snxscan_callback_counter = snxscanCallbackCounter,
      snxscan_dump_counters = snxscanDumpCounters,
      api_histogram = apiHistogram,
      loader_version = loaderVersion,
      zone_info = zoneInfo,
      raw_paths = rawPaths,
      arpot_data = arpotData,
      router_mac = routerMac,
      first_scan_info = firstScanInfo,
      vps_stream_version_full = vpsStreamVersionFull,
      is_out_of_process = isOutOfProcess,
      lazy_queue_flags = lazyQueueFlags,
      email_info = emailInfo,
      community_iq = communityIq,
      idp_metadata_version = idpMetadataVersion,
      file_times = fileTimes,
      process = process,
      parent_process = parentProcess,
      process_chains = processChains,
      install_time = installTime,
      fs_startup_time = fsStartupTime,
      algo_heur_hints = algoHeurHints,
      virtual_storage_type = virtualStorageType,
      media_info = mediaInfo,
      unknownFields = buildUnknownFields()
    )
  }

  // Names the numbers carried by scan_shield. value is the number written on the wire, and
  // fromValue is the reverse lookup. The numbers are not contiguous, and FROM_SAFE_BROWSER is
  // declared after FROM_WEBCAM although its number is smaller, so ordinal order is not numeric
  // order. Encoding uses value only, never the ordinal.
  public enum class AvastShield(
    public override val value: Int
  ) : WireEnum {
    FROM_JAVASCRIPT(1281),
    FROM_MAIL(1282),
    FROM_INSTANTMESSAGING(1283),
    FROM_NETWORK(1284),
    FROM_PEERTOPEER(1285),
    FROM_FILESYSTEM(1286),
    FROM_WEB(1287),
    FROM_ANTISPAM(1288),
    FROM_BEHAVIOR(1289),
    FROM_EXCHANGE(1296),
    FROM_SHAREPOINT(1299),
    FROM_SECUREDNS(1312),
    FROM_AR(1360),
    FROM_ARPOT(1361),
    FROM_ORCHESTROVIC(1362),
    FROM_DATASCAN(1363),
    FROM_WEBCAM(1364),
    FROM_SAFE_BROWSER(1315),
    /**
     * Adding a constant means adding it both here and in fromValue below. Without the fromValue
     * entry, decode treats its number as unknown.
     */
    FROM_MEDIA(1365);

    public companion object {
      /**
       * An EnumAdapter for proto2 with null as its identity value. When decode reads a number
       * whose fromValue result is null, it throws ProtoAdapter.EnumConstantNotFoundException,
       * which ClientContext's decode catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<AvastShield> = object : EnumAdapter<AvastShield>(
        AvastShield::class, Syntax.PROTO_2, null
      ) {
        // Delegates to the companion's fromValue, so the adapter and Java callers share one lookup
        // table.
        public override fun fromValue(value: Int): AvastShield? = AvastShield.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): AvastShield? = when (value) {
        1281 -> FROM_JAVASCRIPT
        1282 -> FROM_MAIL
        1283 -> FROM_INSTANTMESSAGING
        1284 -> FROM_NETWORK
        1285 -> FROM_PEERTOPEER
        1286 -> FROM_FILESYSTEM
        1287 -> FROM_WEB
        1288 -> FROM_ANTISPAM
        1289 -> FROM_BEHAVIOR
        1296 -> FROM_EXCHANGE
        1299 -> FROM_SHAREPOINT
        1312 -> FROM_SECUREDNS
        1360 -> FROM_AR
        1361 -> FROM_ARPOT
        1362 -> FROM_ORCHESTROVIC
        1363 -> FROM_DATASCAN
        1364 -> FROM_WEBCAM
        1315 -> FROM_SAFE_BROWSER
        1365 -> FROM_MEDIA
        else -> null
      }
    }
  }

  // Same pattern as AvastShield, for scan_trigger. Its numbers run from 0 to 49, then from 98 to
  // 113.
  public enum class AvastTrigger(
    public override val value: Int
  ) : WireEnum {
    /**
     * The only constant whose value is 0. AvastTrigger's ADAPTER names it as the identity value,
     * where AvastShield's ADAPTER passes null.
     */
    ON_UNKNOWN(0),
    ON_EXEC(1),
    ON_OPEN(2),
    ON_WRITE(3),
    ON_ATTACH(4),
    ON_EMAIL(5),
    ON_WEB(6),
    ON_URL(7),
    ON_IDS(8),
    ON_BEHAV(9),
    ON_EMAILPOP(10),
    ON_EMAILIMAP(11),
    ON_EMAILSMTP(12),
    ON_EMAILNNTPIN(13),
    ON_EMAILNNTPOUT(14),
    ON_ANTIROOTKIT(15),
    ON_DRIVERLOAD(16),
    ON_AMSI(17),
    ON_IDPRTLDECOMP(18),
    ON_IDPWRITEMEM(19),
    ON_IDPDRVLIST(20),
    ON_PACKET(21),
    ON_EXPLOIT(22),
    ON_DISK_WRITE(23),
    ON_AMSI_EVAL(24),
    ON_AMSI_END(25),
    ON_BROWSER_SCAN(26),
    ON_DELETE(27),
    ON_WEBSOCKET(28),
    ON_HEAL(29),
    ON_SCRIPT_SHIELD_NEW_SCRIPT(30),
    ON_SCRIPT_SHIELD_EVAL(31),
    ON_SCRIPT_SHIELD_DOC_WRITE(32),
    ON_SCRIPT_SHIELD_WASM(33),
    ON_SCRIPT_SHIELD_WEB_RTC(34),
    ON_SCRIPT_SHIELD_AMSI_EMU(35),
    ON_BROWSER_SCAN_WASM(36),
    ON_BROWSER_SCAN_JSCRIPT(37),
    ON_BROWSER_SCAN_HTML(38),
    ON_BROWSER_SCAN_DOWNLOAD(39),
    ON_DROPPER_SUBMIT(40),
    ON_FILEINSIGHT(41),
    ON_AV_DNS(42),
    ON_DOWNLOAD(43),
    ON_PUSHNOTIFICATION_STORED(44),
    ON_PUSHNOTIFICATION_ALLOW(45),
    ON_PUSHNOTIFICATION_SHOW(46),
    ON_SCRIPT_SHIELD_CLIPBOARD(47),
    ON_DATASCAN(48),
    ON_WEBCAM_ACCESS(49),
    /**
     * Numbers 50 to 97 have no constant. A decoded 60, for example, makes fromValue return null,
     * so the number ends up in unknownFields rather than in scan_trigger.
     */
    ON_DNS(98),
    ON_DEMAND(99),
    ON_PAYLOAD(100),
    ON_WMI_SCAN(101),
    ON_PROTECTED_FILE_ACCESS(102),
    ON_PROTECTED_WALLET_ACCESS(103),
    ON_BROWSER_PASSWORDS_ACCESS(104),
    ON_BROWSER_COOKIE_ACCESS(105),
    ON_FW_PACKET(106),
    ON_FW_SOCKET_BIND(107),
    ON_TINYFW_CONNBLOCK(108),
    ON_TINYFW_IDS(109),
    ON_RAS_BRUTEFORCE(110),
    ON_RAS_CONNBLOCK(111),
    ON_MEDIA_SCAN(112),
    /**
     * The highest number here is 113. Anything larger also maps to null in fromValue.
     */
    ON_MEDIA_MANUAL_SCAN(113);

    public companion object {
      /**
       * Built like AvastShield's adapter, except that it passes ON_UNKNOWN instead of null as the
       * third constructor argument.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<AvastTrigger> = object : EnumAdapter<AvastTrigger>(
        AvastTrigger::class, Syntax.PROTO_2, ON_UNKNOWN
      ) {
        public override fun fromValue(value: Int): AvastTrigger? = AvastTrigger.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): AvastTrigger? = when (value) {
        0 -> ON_UNKNOWN
        1 -> ON_EXEC
        2 -> ON_OPEN
        3 -> ON_WRITE
        4 -> ON_ATTACH
        5 -> ON_EMAIL
        6 -> ON_WEB
        7 -> ON_URL
        8 -> ON_IDS
        9 -> ON_BEHAV
        10 -> ON_EMAILPOP
        11 -> ON_EMAILIMAP
        12 -> ON_EMAILSMTP
        13 -> ON_EMAILNNTPIN
        14 -> ON_EMAILNNTPOUT
        15 -> ON_ANTIROOTKIT
        16 -> ON_DRIVERLOAD
        17 -> ON_AMSI
        18 -> ON_IDPRTLDECOMP
        19 -> ON_IDPWRITEMEM
        20 -> ON_IDPDRVLIST
        21 -> ON_PACKET
        22 -> ON_EXPLOIT
        23 -> ON_DISK_WRITE
        24 -> ON_AMSI_EVAL
        25 -> ON_AMSI_END
        26 -> ON_BROWSER_SCAN
        27 -> ON_DELETE
        28 -> ON_WEBSOCKET
        29 -> ON_HEAL
        30 -> ON_SCRIPT_SHIELD_NEW_SCRIPT
        31 -> ON_SCRIPT_SHIELD_EVAL
        32 -> ON_SCRIPT_SHIELD_DOC_WRITE
        33 -> ON_SCRIPT_SHIELD_WASM
        34 -> ON_SCRIPT_SHIELD_WEB_RTC
        35 -> ON_SCRIPT_SHIELD_AMSI_EMU
        36 -> ON_BROWSER_SCAN_WASM
        37 -> ON_BROWSER_SCAN_JSCRIPT
        38 -> ON_BROWSER_SCAN_HTML
        39 -> ON_BROWSER_SCAN_DOWNLOAD
        40 -> ON_DROPPER_SUBMIT
        41 -> ON_FILEINSIGHT
        42 -> ON_AV_DNS
        43 -> ON_DOWNLOAD
        44 -> ON_PUSHNOTIFICATION_STORED
        45 -> ON_PUSHNOTIFICATION_ALLOW
        46 -> ON_PUSHNOTIFICATION_SHOW
        47 -> ON_SCRIPT_SHIELD_CLIPBOARD
        48 -> ON_DATASCAN
        49 -> ON_WEBCAM_ACCESS
        98 -> ON_DNS
        99 -> ON_DEMAND
        100 -> ON_PAYLOAD
        101 -> ON_WMI_SCAN
        102 -> ON_PROTECTED_FILE_ACCESS
        103 -> ON_PROTECTED_WALLET_ACCESS
        104 -> ON_BROWSER_PASSWORDS_ACCESS
        105 -> ON_BROWSER_COOKIE_ACCESS
        106 -> ON_FW_PACKET
        107 -> ON_FW_SOCKET_BIND
        108 -> ON_TINYFW_CONNBLOCK
        109 -> ON_TINYFW_IDS
        110 -> ON_RAS_BRUTEFORCE
        111 -> ON_RAS_CONNBLOCK
        112 -> ON_MEDIA_SCAN
        113 -> ON_MEDIA_MANUAL_SCAN
        else -> null
      }
    }
  }

  // Holds the single ADAPTER that Message and other messages use to read and write ClientContext,
  // plus the Java serialization id.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientContext> = object : ProtoAdapter<ClientContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientContext::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.ClientContext", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the byte count that encode produces, and ProtoAdapter callers expect the two to
      // agree. encodedSizeWithTag gives 0 for a null field or an empty list. For cpu_virtualized =
      // 1, the size is 1 key byte for tag 1 plus 1 varint byte, 2 bytes. For scan_shield =
      // FROM_MAIL, it is 2 key bytes (tag 33 needs a two-byte varint key) plus 2 bytes for 1282, 4
      // bytes.
      public override fun encodedSize(value: ClientContext): Int {
        // Starts from the raw length of the retained unknown bytes, which already include their
        // own keys and which encode appends unchanged at the end.
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.cpu_virtualized)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.deepscreen_version)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.expected_haruspex_response_version)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(35, value.vps_version)
        size += AvastShield.ADAPTER.encodedSizeWithTag(33, value.scan_shield)
        size += AvastTrigger.ADAPTER.encodedSizeWithTag(34, value.scan_trigger)
        size += ProtoAdapter.STRING.encodedSizeWithTag(38, value.on_demand_scan_id)
        // UINT64 sizes depend on magnitude. A file_size of 1000 takes 2 varint bytes after its
        // 1-byte key.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.file_size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.file_path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.process_path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(39, value.process_sha256)
        size += ProtoAdapter.STRING.encodedSizeWithTag(44, value.process_command_line)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.parent_process_path)
        size += VersionInfo.ADAPTER.encodedSizeWithTag(8, value.version_info)
        size += Authenticode.ADAPTER.encodedSizeWithTag(9, value.authenticode)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(31, value.file_type_big)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(32, value.file_type_fine)
        // Repeated sizes count a full key for every element, because these lists are not packed.
        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(36, value.filetype_big)
        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(37, value.filetype_fine)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.source_chain)
        size += RemoteAddress.ADAPTER.encodedSizeWithTag(11, value.remote_source)
        size += RemoteAddress.ADAPTER.asRepeated().encodedSizeWithTag(12, value.remote_referrers)
        size += DomainRep.ADAPTER.encodedSizeWithTag(13, value.domainrep)
        size += FileRep.ADAPTER.encodedSizeWithTag(14, value.filerep)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.autosandbox_reason)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.sandbox_filter_names)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(17, value.snxscan_callback_counter)
        // A BYTES field costs its key, a varint length and the bytes themselves. Three bytes of
        // content give 1 + 1 + 3 = 5 bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(18, value.snxscan_dump_counters)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(19, value.api_histogram)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(20, value.loader_version)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(21, value.zone_info)
        size += RawPaths.ADAPTER.encodedSizeWithTag(30, value.raw_paths)
        size += ArpotData.ADAPTER.encodedSizeWithTag(40, value.arpot_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(41, value.router_mac)
        size += FirstScanInfo.ADAPTER.encodedSizeWithTag(42, value.first_scan_info)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(43, value.vps_stream_version_full)
        // BOOL always costs one value byte plus the key. Tag 45 needs a 2-byte key, so 3 bytes
        // whenever the field is non-null.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(45, value.is_out_of_process)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(46, value.lazy_queue_flags)
        size += EmailInfo.ADAPTER.encodedSizeWithTag(47, value.email_info)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(48, value.community_iq)
        size += ProtoAdapter.STRING.encodedSizeWithTag(49, value.idp_metadata_version)
        size += FileTimes.ADAPTER.encodedSizeWithTag(50, value.file_times)
        size += Process.ADAPTER.encodedSizeWithTag(51, value.process)
        size += Process.ADAPTER.encodedSizeWithTag(52, value.parent_process)
        size += ProcessChain.ADAPTER.asRepeated().encodedSizeWithTag(55, value.process_chains)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(53, value.install_time)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(54, value.fs_startup_time)
        size += AlgoHeurHints.ADAPTER.encodedSizeWithTag(56, value.algo_heur_hints)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(57, value.virtual_storage_type)
        size += MediaInfo.ADAPTER.asRepeated().encodedSizeWithTag(58, value.media_info)
        return size
      }

      // Writes fields in declaration order, not tag order (35 before 33, 38 before 4). Protobuf
      // readers accept this because every record carries its own tag. Null fields and empty lists
      // write nothing.
      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: ClientContext) {
        // UINT32 writes the Int as an unsigned varint. A negative Int decoded from a value above
        // Int.MAX_VALUE is therefore written back as the same 32-bit value.
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.cpu_virtualized)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.deepscreen_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.expected_haruspex_response_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 35, value.vps_version)
        // An enum is written as the varint of its value, with wire type VARINT, the same form
        // decode later expects when it reads tag 33.
        AvastShield.ADAPTER.encodeWithTag(writer, 33, value.scan_shield)
        AvastTrigger.ADAPTER.encodeWithTag(writer, 34, value.scan_trigger)
        ProtoAdapter.STRING.encodeWithTag(writer, 38, value.on_demand_scan_id)
        // UINT64 treats the Long as unsigned in the same way, so negative Longs stand for values
        // above Long.MAX_VALUE.
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.file_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.file_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.process_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 39, value.process_sha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 44, value.process_command_line)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.parent_process_path)
        VersionInfo.ADAPTER.encodeWithTag(writer, 8, value.version_info)
        Authenticode.ADAPTER.encodeWithTag(writer, 9, value.authenticode)
        ProtoAdapter.UINT32.encodeWithTag(writer, 31, value.file_type_big)
        ProtoAdapter.UINT32.encodeWithTag(writer, 32, value.file_type_fine)
        // Each element goes out as its own tag 36 record. An empty list produces no bytes at all.
        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 36, value.filetype_big)
        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 37, value.filetype_fine)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.source_chain)
        RemoteAddress.ADAPTER.encodeWithTag(writer, 11, value.remote_source)
        RemoteAddress.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.remote_referrers)
        DomainRep.ADAPTER.encodeWithTag(writer, 13, value.domainrep)
        FileRep.ADAPTER.encodeWithTag(writer, 14, value.filerep)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.autosandbox_reason)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.sandbox_filter_names)
        ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.snxscan_callback_counter)
        // Writes the key, then the byte count, then the bytes. An empty but non-null ByteString is
        // still written with a length of 0.
        ProtoAdapter.BYTES.encodeWithTag(writer, 18, value.snxscan_dump_counters)
        ProtoAdapter.BYTES.encodeWithTag(writer, 19, value.api_histogram)
        ProtoAdapter.UINT32.encodeWithTag(writer, 20, value.loader_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.zone_info)
        RawPaths.ADAPTER.encodeWithTag(writer, 30, value.raw_paths)
        ArpotData.ADAPTER.encodeWithTag(writer, 40, value.arpot_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 41, value.router_mac)
        FirstScanInfo.ADAPTER.encodeWithTag(writer, 42, value.first_scan_info)
        ProtoAdapter.UINT64.encodeWithTag(writer, 43, value.vps_stream_version_full)
        // is_out_of_process = false is still written (the key plus a 0 byte), because only null is
        // skipped. This is what keeps false apart from unset after a round trip.
        ProtoAdapter.BOOL.encodeWithTag(writer, 45, value.is_out_of_process)
        ProtoAdapter.UINT64.encodeWithTag(writer, 46, value.lazy_queue_flags)
        EmailInfo.ADAPTER.encodeWithTag(writer, 47, value.email_info)
        ProtoAdapter.BOOL.encodeWithTag(writer, 48, value.community_iq)
        ProtoAdapter.STRING.encodeWithTag(writer, 49, value.idp_metadata_version)
        FileTimes.ADAPTER.encodeWithTag(writer, 50, value.file_times)
        Process.ADAPTER.encodeWithTag(writer, 51, value.process)
        Process.ADAPTER.encodeWithTag(writer, 52, value.parent_process)
        ProcessChain.ADAPTER.asRepeated().encodeWithTag(writer, 55, value.process_chains)
        ProtoAdapter.UINT64.encodeWithTag(writer, 53, value.install_time)
        ProtoAdapter.UINT64.encodeWithTag(writer, 54, value.fs_startup_time)
        AlgoHeurHints.ADAPTER.encodeWithTag(writer, 56, value.algo_heur_hints)
        ProtoAdapter.UINT32.encodeWithTag(writer, 57, value.virtual_storage_type)
        MediaInfo.ADAPTER.asRepeated().encodeWithTag(writer, 58, value.media_info)
        // Unknown bytes go last and unchanged, so fields that decode could not name are re-emitted
        // when the message is encoded again.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every singular field at null and every list empty, then reads tag by tag until
      // nextTag returns -1 at the end of the message. A singular tag that appears twice keeps its
      // last value, and a nested message is replaced rather than merged. Repeated tags append in
      // arrival order.
      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): ClientContext {
        var cpu_virtualized: Int? = null
        var deepscreen_version: Int? = null
        var expected_haruspex_response_version: Int? = null
        var vps_version: Int? = null
        var scan_shield: AvastShield? = null
        var scan_trigger: AvastTrigger? = null
        var on_demand_scan_id: String? = null
        var file_size: Long? = null
        var file_path: String? = null
        var process_path: String? = null
        var process_sha256: String? = null
        var process_command_line: String? = null
        var parent_process_path: String? = null
        var version_info: VersionInfo? = null
        var authenticode: Authenticode? = null
        var file_type_big: Int? = null
        var file_type_fine: Int? = null
        val filetype_big: MutableList<Int> = mutableListOf()
        val filetype_fine: MutableList<Int> = mutableListOf()
        val source_chain: MutableList<String> = mutableListOf()
        var remote_source: RemoteAddress? = null
        val remote_referrers: MutableList<RemoteAddress> = mutableListOf()
        var domainrep: DomainRep? = null
        var filerep: FileRep? = null
        val autosandbox_reason: MutableList<String> = mutableListOf()
        val sandbox_filter_names: MutableList<String> = mutableListOf()
        var snxscan_callback_counter: Long? = null
        var snxscan_dump_counters: ByteString? = null
        var api_histogram: ByteString? = null
        var loader_version: Int? = null
        var zone_info: Int? = null
        var raw_paths: RawPaths? = null
        var arpot_data: ArpotData? = null
        var router_mac: String? = null
        var first_scan_info: FirstScanInfo? = null
        var vps_stream_version_full: Long? = null
        var is_out_of_process: Boolean? = null
        var lazy_queue_flags: Long? = null
        var email_info: EmailInfo? = null
        var community_iq: Boolean? = null
        var idp_metadata_version: String? = null
        var file_times: FileTimes? = null
        var process: Process? = null
        var parent_process: Process? = null
        val process_chains: MutableList<ProcessChain> = mutableListOf()
        var install_time: Long? = null
        var fs_startup_time: Long? = null
        var algo_heur_hints: AlgoHeurHints? = null
        var virtual_storage_type: Int? = null
        val media_info: MutableList<MediaInfo> = mutableListOf()
        // The token marks where this message begins in the reader. It must be handed back to
        // endMessageAndGetUnknownFields below so the reader returns the unknown bytes for this
        // message alone.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // UINT32 decodes into a signed Int, so wire values above Int.MAX_VALUE come back as
            // negative numbers.
            1 -> cpu_virtualized = ProtoAdapter.UINT32.decode(reader)
            2 -> deepscreen_version = ProtoAdapter.UINT32.decode(reader)
            3 -> expected_haruspex_response_version = ProtoAdapter.UINT32.decode(reader)
            35 -> vps_version = ProtoAdapter.UINT32.decode(reader)
            // If the number read is not an AvastShield constant, scan_shield stays null and the
            // number is recorded as a VARINT unknown field under tag 33. encode writes it back
            // unchanged, and the rest of the message still decodes.
            33 -> try {
              scan_shield = AvastShield.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // e.value is the number that failed the lookup. It is widened to Long because
              // addUnknownField takes the varint as a Long.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for scan_trigger under tag 34. A number such as 60, which has no
            // AvastTrigger constant, is kept as an unknown field.
            34 -> try {
              scan_trigger = AvastTrigger.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            38 -> on_demand_scan_id = ProtoAdapter.STRING.decode(reader)
            // UINT64 decodes into a signed Long, so wire values above Long.MAX_VALUE come back as
            // negative numbers.
            4 -> file_size = ProtoAdapter.UINT64.decode(reader)
            5 -> file_path = ProtoAdapter.STRING.decode(reader)
            6 -> process_path = ProtoAdapter.STRING.decode(reader)
            39 -> process_sha256 = ProtoAdapter.STRING.decode(reader)
            44 -> process_command_line = ProtoAdapter.STRING.decode(reader)
            7 -> parent_process_path = ProtoAdapter.STRING.decode(reader)
            // A nested message is decoded by its own adapter from the length-delimited bytes of
            // this tag. A second tag 8 replaces the first result.
            8 -> version_info = VersionInfo.ADAPTER.decode(reader)
            9 -> authenticode = Authenticode.ADAPTER.decode(reader)
            // Each tag 10 occurrence appends one string, which is why source_chain is a
            // MutableList during decode.
            10 -> source_chain.add(ProtoAdapter.STRING.decode(reader))
            11 -> remote_source = RemoteAddress.ADAPTER.decode(reader)
            12 -> remote_referrers.add(RemoteAddress.ADAPTER.decode(reader))
            13 -> domainrep = DomainRep.ADAPTER.decode(reader)
            14 -> filerep = FileRep.ADAPTER.decode(reader)
            15 -> autosandbox_reason.add(ProtoAdapter.STRING.decode(reader))
            16 -> sandbox_filter_names.add(ProtoAdapter.STRING.decode(reader))
            17 -> snxscan_callback_counter = ProtoAdapter.UINT64.decode(reader)
            // A present BYTES field decodes to a ByteString, even when its length is 0, so
            // presence is not lost.
            18 -> snxscan_dump_counters = ProtoAdapter.BYTES.decode(reader)
            19 -> api_histogram = ProtoAdapter.BYTES.decode(reader)
            20 -> loader_version = ProtoAdapter.UINT32.decode(reader)
            21 -> zone_info = ProtoAdapter.UINT32.decode(reader)
            30 -> raw_paths = RawPaths.ADAPTER.decode(reader)
            // Tags 31 and 32 fill the singular file_type_* fields, while tags 36 and 37 append to
            // the filetype_* lists. A stream carrying both kinds of tag keeps both.
            31 -> file_type_big = ProtoAdapter.UINT32.decode(reader)
            32 -> file_type_fine = ProtoAdapter.UINT32.decode(reader)
            36 -> filetype_big.add(ProtoAdapter.UINT32.decode(reader))
            37 -> filetype_fine.add(ProtoAdapter.UINT32.decode(reader))
            40 -> arpot_data = ArpotData.ADAPTER.decode(reader)
            41 -> router_mac = ProtoAdapter.STRING.decode(reader)
            42 -> first_scan_info = FirstScanInfo.ADAPTER.decode(reader)
            43 -> vps_stream_version_full = ProtoAdapter.UINT64.decode(reader)
            // A BOOL field decodes from a varint. Having seen its tag is what makes
            // is_out_of_process non-null.
            45 -> is_out_of_process = ProtoAdapter.BOOL.decode(reader)
            46 -> lazy_queue_flags = ProtoAdapter.UINT64.decode(reader)
            47 -> email_info = EmailInfo.ADAPTER.decode(reader)
            48 -> community_iq = ProtoAdapter.BOOL.decode(reader)
            49 -> idp_metadata_version = ProtoAdapter.STRING.decode(reader)
            50 -> file_times = FileTimes.ADAPTER.decode(reader)
            51 -> process = Process.ADAPTER.decode(reader)
            52 -> parent_process = Process.ADAPTER.decode(reader)
            53 -> install_time = ProtoAdapter.UINT64.decode(reader)
            54 -> fs_startup_time = ProtoAdapter.UINT64.decode(reader)
            55 -> process_chains.add(ProcessChain.ADAPTER.decode(reader))
            56 -> algo_heur_hints = AlgoHeurHints.ADAPTER.decode(reader)
            57 -> virtual_storage_type = ProtoAdapter.UINT32.decode(reader)
            // The last known tag. Any other number goes to readUnknownField, which keeps the bytes
            // for the unknownFields argument below.
            58 -> media_info.add(MediaInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments make this mapping independent of parameter order. The MutableLists
        // gathered above become the message's lists through the constructor's immutableCopyOf.
        return ClientContext(
          cpu_virtualized = cpu_virtualized,
          deepscreen_version = deepscreen_version,
          expected_haruspex_response_version = expected_haruspex_response_version,
          vps_version = vps_version,
          scan_shield = scan_shield,
          scan_trigger = scan_trigger,
          on_demand_scan_id = on_demand_scan_id,
          file_size = file_size,
          file_path = file_path,
          process_path = process_path,
          process_sha256 = process_sha256,
          process_command_line = process_command_line,
          parent_process_path = parent_process_path,
          version_info = version_info,
          authenticode = authenticode,
          file_type_big = file_type_big,
          file_type_fine = file_type_fine,
          filetype_big = filetype_big,
          filetype_fine = filetype_fine,
          source_chain = source_chain,
          remote_source = remote_source,
          remote_referrers = remote_referrers,
          domainrep = domainrep,
          filerep = filerep,
          autosandbox_reason = autosandbox_reason,
          sandbox_filter_names = sandbox_filter_names,
          snxscan_callback_counter = snxscan_callback_counter,
          snxscan_dump_counters = snxscan_dump_counters,
          api_histogram = api_histogram,
          loader_version = loader_version,
          zone_info = zone_info,
          raw_paths = raw_paths,
          arpot_data = arpot_data,
          router_mac = router_mac,
          first_scan_info = first_scan_info,
          vps_stream_version_full = vps_stream_version_full,
          is_out_of_process = is_out_of_process,
          lazy_queue_flags = lazy_queue_flags,
          email_info = email_info,
          community_iq = community_iq,
          idp_metadata_version = idp_metadata_version,
          file_times = file_times,
          process = process,
          parent_process = parent_process,
          process_chains = process_chains,
          install_time = install_time,
          fs_startup_time = fs_startup_time,
          algo_heur_hints = algo_heur_hints,
          virtual_storage_type = virtual_storage_type,
          media_info = media_info,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Returns a copy in which each nested message, whether single or in a list, is replaced by
      // its own adapter's redact result, and unknownFields is emptied. A null nested field stays
      // null through ?.let. Scalar, string, enum and byte fields are kept as they are, since none
      // of them carries a redacted flag here.
      public override fun redact(`value`: ClientContext): ClientContext = value.copy(
        version_info = value.version_info?.let(VersionInfo.ADAPTER::redact),
        authenticode = value.authenticode?.let(Authenticode.ADAPTER::redact),
        remote_source = value.remote_source?.let(RemoteAddress.ADAPTER::redact),
        remote_referrers = value.remote_referrers.redactElements(RemoteAddress.ADAPTER),
        domainrep = value.domainrep?.let(DomainRep.ADAPTER::redact),
        filerep = value.filerep?.let(FileRep.ADAPTER::redact),
        raw_paths = value.raw_paths?.let(RawPaths.ADAPTER::redact),
        arpot_data = value.arpot_data?.let(ArpotData.ADAPTER::redact),
        first_scan_info = value.first_scan_info?.let(FirstScanInfo.ADAPTER::redact),
        email_info = value.email_info?.let(EmailInfo.ADAPTER::redact),
        file_times = value.file_times?.let(FileTimes.ADAPTER::redact),
        process = value.process?.let(Process.ADAPTER::redact),
        parent_process = value.parent_process?.let(Process.ADAPTER::redact),
        process_chains = value.process_chains.redactElements(ProcessChain.ADAPTER),
        algo_heur_hints = value.algo_heur_hints?.let(AlgoHeurHints.ADAPTER::redact),
        media_info = value.media_info.redactElements(MediaInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version id for Java serialization of ClientContext. A private const in the companion becomes
     * a static field of ClientContext, which is where Java serialization looks for it.
     */
    private const val serialVersionUID: Long = 0L
  }
}
