/*
 * Defines an immutable report record, built on the Wire protobuf runtime, that holds process,
 * register, stack, module, file, URL and timing data, and converts it to and from the proto2 wire
 * format. A report is made directly through the constructor, through a Builder, through copy, or
 * by the ADAPTER in the companion object reading bytes. The ADAPTER measures, writes and reads the
 * same tags 1 to 49, so encodedSize, encode and decode must always change together. Nested records
 * are handled by their own adapters, and any tag this type does not know is kept as raw bytes in
 * unknownFields and written back on encode.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional: scalars and nested records default to null, which means the tag is
 * absent on the wire, and repeated fields default to an empty list. The repeated fields are taken
 * here as plain parameters with no val, so the class body can store copies of them instead of the
 * caller's lists. The UINT64 fields are held in a signed Long, so a wire value above
 * Long.MAX_VALUE reads back as negative; for example, 2^64 - 1 arrives as -1. Passing ADAPTER and
 * unknownFields to Message ties this class to the companion adapter for encoding.
 */
class DetectionReport(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val version: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val morphisec_dll_version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val os_version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val attack_time: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val application: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val application_full_path: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val application_file_version: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val parent_file_name: String? = null,
  command_line_args: List<String> = listOf(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val process_id: Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val thread_id: Long? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val attack_module: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val base_addr: Long? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val morphed_base_addr: Long? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val illegal_address: Long? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val eax: RegisterRecord? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val ebp: RegisterRecord? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val ebx: RegisterRecord? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val ecx: RegisterRecord? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val edi: RegisterRecord? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val edx: RegisterRecord? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val eflags: RegisterRecord? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val eip: RegisterRecord? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val esi: RegisterRecord? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecord#ADAPTER"
  )
  @JvmField
  val esp: RegisterRecord? = null,
  stack_trace: List<StackRecord> = listOf(),
  @field:WireField(
    tag = 27,
    adapter = "com.avast.analytics.proto.blob.morphisec.MemoryRecord#ADAPTER"
  )
  @JvmField
  val stack_frame: MemoryRecord? = null,
  loaded_modules: List<ModuleRecord> = listOf(),
  opened_modules: List<PathHashRecord> = listOf(),
  opened_file_resources: List<PathHashRecord> = listOf(),
  suspicious_files: List<PathHashRecord> = listOf(),
  suspicious_urls: List<String> = listOf(),
  print_code: List<String> = listOf(),
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val flags: Long? = null,
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val detection_id: String? = null,
  note: List<String> = listOf(),
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val free_virtual_memory: Long? = null,
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val used_virtual_memory: Long? = null,
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ntdll_version: String? = null,
  @field:WireField(
    tag = 40,
    adapter = "com.avast.analytics.proto.blob.morphisec.ProcessDepPolicyRecord#ADAPTER"
  )
  @JvmField
  val original_dep_policy: ProcessDepPolicyRecord? = null,
  @field:WireField(
    tag = 41,
    adapter = "com.avast.analytics.proto.blob.morphisec.ProcessDepPolicyRecord#ADAPTER"
  )
  @JvmField
  val current_dep_policy: ProcessDepPolicyRecord? = null,
  process_tracker: List<ProcessInfoRecord> = listOf(),
  @field:WireField(
    tag = 43,
    adapter = "com.avast.analytics.proto.blob.morphisec.InjectingInfoRecord#ADAPTER"
  )
  @JvmField
  val injecting_info: InjectingInfoRecord? = null,
  executable_signatures: List<String> = listOf(),
  @field:WireField(
    tag = 45,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val total_clock_cycles: Long? = null,
  @field:WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val work_time_kernel: Long? = null,
  @field:WireField(
    tag = 47,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val work_time_user: Long? = null,
  parent_opened_modules: List<PathHashRecord> = listOf(),
  parent_opened_file_resources: List<PathHashRecord> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectionReport, DetectionReport.Builder>(ADAPTER, unknownFields) {
  // The list is copied with immutableCopyOf, so later changes to the list the caller passed in
  // cannot alter this message. The first argument is the field name, for use in that helper's
  // messages. Repeated STRING values are written as one tag 9 entry per element, in list order.
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val command_line_args: List<String> = immutableCopyOf("command_line_args", command_line_args)

  // Tag 26 keeps the stack records in the order they were added or decoded. Each record is
  // measured, written and redacted through StackRecord.ADAPTER.
  @field:WireField(
    tag = 26,
    adapter = "com.avast.analytics.proto.blob.morphisec.StackRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val stack_trace: List<StackRecord> = immutableCopyOf("stack_trace", stack_trace)

  // Loaded modules under tag 28 are copied the same way as the other repeated fields. Because
  // hashCode folds in this list, changing element order gives a different hash and makes equals
  // return false.
  @field:WireField(
    tag = 28,
    adapter = "com.avast.analytics.proto.blob.morphisec.ModuleRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val loaded_modules: List<ModuleRecord> = immutableCopyOf("loaded_modules", loaded_modules)

  // Tags 29, 30, 31, 48 and 49 all use PathHashRecord.ADAPTER. Only the tag number tells their
  // lists apart, so swapping a tag here without changing encode and decode would put entries into
  // the wrong list on a round trip.
  @field:WireField(
    tag = 29,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathHashRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val opened_modules: List<PathHashRecord> = immutableCopyOf("opened_modules", opened_modules)

  // The long field name is wrapped onto the next line, but the value is copied with
  // immutableCopyOf the same way as the shorter repeated fields.
  @field:WireField(
    tag = 30,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathHashRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val opened_file_resources: List<PathHashRecord> = immutableCopyOf("opened_file_resources",
      opened_file_resources)

  // Suspicious files are PathHashRecord entries under tag 31. They are redacted element by element
  // in ADAPTER.redact, together with the other PathHashRecord lists.
  @field:WireField(
    tag = 31,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathHashRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val suspicious_files: List<PathHashRecord> = immutableCopyOf("suspicious_files", suspicious_files)

  // URLs are plain strings under tag 32. toString passes them through sanitize before printing.
  // redact leaves them unchanged, because only nested messages are redacted there.
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val suspicious_urls: List<String> = immutableCopyOf("suspicious_urls", suspicious_urls)

  // Tag 33 holds repeated strings that keep their order. An empty list writes nothing at all, so
  // an empty list and a missing field cannot be told apart after decoding.
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val print_code: List<String> = immutableCopyOf("print_code", print_code)

  // Notes under tag 36 can repeat. decode appends each occurrence in the order it appears in the
  // stream.
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val note: List<String> = immutableCopyOf("note", note)

  // Tag 42 holds nested ProcessInfoRecord entries. They are compared through the records' own
  // equals and hashCode when two reports are compared.
  @field:WireField(
    tag = 42,
    adapter = "com.avast.analytics.proto.blob.morphisec.ProcessInfoRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val process_tracker: List<ProcessInfoRecord> = immutableCopyOf("process_tracker", process_tracker)

  // Signatures are plain strings under tag 44. They are sanitized in toString and kept unchanged
  // by redact.
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val executable_signatures: List<String> = immutableCopyOf("executable_signatures",
      executable_signatures)

  // Parent-side module paths use tag 48 and the same PathHashRecord shape as opened_modules under
  // tag 29.
  @field:WireField(
    tag = 48,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathHashRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val parent_opened_modules: List<PathHashRecord> = immutableCopyOf("parent_opened_modules",
      parent_opened_modules)

  // This is the last known tag, 49. Any higher tag found while decoding goes to unknownFields
  // instead of into a field.
  @field:WireField(
    tag = 49,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathHashRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val parent_opened_file_resources: List<PathHashRecord> =
      immutableCopyOf("parent_opened_file_resources", parent_opened_file_resources)

  // Moves every field into a fresh Builder so a caller can change some of them and call build
  // again. The lists assigned are this message's own copied lists. Callers should assign a new
  // list to a builder field rather than change the assigned one in place.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.morphisec_dll_version = morphisec_dll_version
    builder.os_version = os_version
    builder.attack_time = attack_time
    builder.application = application
    builder.application_full_path = application_full_path
    builder.application_file_version = application_file_version
    builder.parent_file_name = parent_file_name
    // A repeated field is handed over as the same list reference. build copies it again through
    // the constructor, so the new message does not share a mutable list with the builder.
    builder.command_line_args = command_line_args
    builder.process_id = process_id
    builder.thread_id = thread_id
    builder.attack_module = attack_module
    builder.base_addr = base_addr
    builder.morphed_base_addr = morphed_base_addr
    builder.illegal_address = illegal_address
    builder.eax = eax
    builder.ebp = ebp
    builder.ebx = ebx
    builder.ecx = ecx
    builder.edi = edi
    builder.edx = edx
    builder.eflags = eflags
    builder.eip = eip
    builder.esi = esi
    builder.esp = esp
    // The order of these assignments does not matter, because each one sets a separate builder
    // field. It only follows the field declarations to make missing entries easy to spot.
    builder.stack_trace = stack_trace
    builder.stack_frame = stack_frame
    builder.loaded_modules = loaded_modules
    builder.opened_modules = opened_modules
    builder.opened_file_resources = opened_file_resources
    builder.suspicious_files = suspicious_files
    builder.suspicious_urls = suspicious_urls
    builder.print_code = print_code
    builder.flags = flags
    builder.detection_id = detection_id
    builder.note = note
    builder.free_virtual_memory = free_virtual_memory
    builder.used_virtual_memory = used_virtual_memory
    builder.ntdll_version = ntdll_version
    builder.original_dep_policy = original_dep_policy
    builder.current_dep_policy = current_dep_policy
    builder.process_tracker = process_tracker
    builder.injecting_info = injecting_info
    builder.executable_signatures = executable_signatures
    builder.total_clock_cycles = total_clock_cycles
    builder.work_time_kernel = work_time_kernel
    builder.work_time_user = work_time_user
    builder.parent_opened_modules = parent_opened_modules
    builder.parent_opened_file_resources = parent_opened_file_resources
    // Carries over the raw bytes of tags this type did not recognise, so a message rebuilt from
    // the builder still encodes them again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Returns a new report in which only the named arguments differ; every other argument defaults
  // to this report's current value. The positional call below must list the arguments in exactly
  // the constructor's order, because several neighbouring parameters share a type and a swap would
  // still compile. Lists passed here go through immutableCopyOf again in the constructor.
  // ADAPTER.redact relies on this method to replace only the nested fields.
  fun copy(
    version: Long? = this.version,
    morphisec_dll_version: String? = this.morphisec_dll_version,
    os_version: String? = this.os_version,
    attack_time: Long? = this.attack_time,
    application: String? = this.application,
    application_full_path: String? = this.application_full_path,
    application_file_version: String? = this.application_file_version,
    parent_file_name: String? = this.parent_file_name,
    command_line_args: List<String> = this.command_line_args,
    process_id: Long? = this.process_id,
    thread_id: Long? = this.thread_id,
    attack_module: String? = this.attack_module,
    base_addr: Long? = this.base_addr,
    morphed_base_addr: Long? = this.morphed_base_addr,
    illegal_address: Long? = this.illegal_address,
    eax: RegisterRecord? = this.eax,
    ebp: RegisterRecord? = this.ebp,
    ebx: RegisterRecord? = this.ebx,
    ecx: RegisterRecord? = this.ecx,
    edi: RegisterRecord? = this.edi,
    edx: RegisterRecord? = this.edx,
    eflags: RegisterRecord? = this.eflags,
    eip: RegisterRecord? = this.eip,
    esi: RegisterRecord? = this.esi,
    esp: RegisterRecord? = this.esp,
    stack_trace: List<StackRecord> = this.stack_trace,
    stack_frame: MemoryRecord? = this.stack_frame,
    loaded_modules: List<ModuleRecord> = this.loaded_modules,
    opened_modules: List<PathHashRecord> = this.opened_modules,
    opened_file_resources: List<PathHashRecord> = this.opened_file_resources,
    suspicious_files: List<PathHashRecord> = this.suspicious_files,
    suspicious_urls: List<String> = this.suspicious_urls,
    print_code: List<String> = this.print_code,
    flags: Long? = this.flags,
    detection_id: String? = this.detection_id,
    note: List<String> = this.note,
    free_virtual_memory: Long? = this.free_virtual_memory,
    used_virtual_memory: Long? = this.used_virtual_memory,
    ntdll_version: String? = this.ntdll_version,
    original_dep_policy: ProcessDepPolicyRecord? = this.original_dep_policy,
    current_dep_policy: ProcessDepPolicyRecord? = this.current_dep_policy,
    process_tracker: List<ProcessInfoRecord> = this.process_tracker,
    injecting_info: InjectingInfoRecord? = this.injecting_info,
    executable_signatures: List<String> = this.executable_signatures,
    total_clock_cycles: Long? = this.total_clock_cycles,
    work_time_kernel: Long? = this.work_time_kernel,
    work_time_user: Long? = this.work_time_user,
    parent_opened_modules: List<PathHashRecord> = this.parent_opened_modules,
    parent_opened_file_resources: List<PathHashRecord> = this.parent_opened_file_resources,
    unknownFields: ByteString = this.unknownFields,
  ): DetectionReport = DetectionReport(version, morphisec_dll_version, os_version, attack_time,
      application, application_full_path, application_file_version, parent_file_name,
      command_line_args, process_id, thread_id, attack_module, base_addr, morphed_base_addr,
      illegal_address, eax, ebp, ebx, ecx, edi, edx, eflags, eip, esi, esp, stack_trace,
      stack_frame, loaded_modules, opened_modules, opened_file_resources, suspicious_files,
      suspicious_urls, print_code, flags, detection_id, note, free_virtual_memory,
      used_virtual_memory, ntdll_version, original_dep_policy, current_dep_policy,
      process_tracker, injecting_info, executable_signatures, total_clock_cycles, work_time_kernel,
      work_time_user, parent_opened_modules, parent_opened_file_resources, unknownFields)

  // Two reports are equal only when their unknown bytes and all 49 fields match. Lists are
  // compared element by element in order, and nested records are compared by their own equals.
  override fun equals(other: Any?): Boolean {
    // The identity check returns early for the same instance, so no field has to be compared in
    // that case.
    if (other === this) return true
    if (other !is DetectionReport) return false
    // unknownFields is compared first. Two reports whose known fields match are still unequal if
    // one of them kept extra unrecognised tags from decoding.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (morphisec_dll_version != other.morphisec_dll_version) return false
    if (os_version != other.os_version) return false
    if (attack_time != other.attack_time) return false
    if (application != other.application) return false
    if (application_full_path != other.application_full_path) return false
    if (application_file_version != other.application_file_version) return false
    if (parent_file_name != other.parent_file_name) return false
    // This is a List equality check, so [a, b] and [b, a] are unequal, and an empty list equals
    // another empty list.
    if (command_line_args != other.command_line_args) return false
    if (process_id != other.process_id) return false
    if (thread_id != other.thread_id) return false
    if (attack_module != other.attack_module) return false
    if (base_addr != other.base_addr) return false
    if (morphed_base_addr != other.morphed_base_addr) return false
    if (illegal_address != other.illegal_address) return false
    if (eax != other.eax) return false
    if (ebp != other.ebp) return false
    if (ebx != other.ebx) return false
    if (ecx != other.ecx) return false
    if (edi != other.edi) return false
    if (edx != other.edx) return false
    if (eflags != other.eflags) return false
    if (eip != other.eip) return false
    if (esi != other.esi) return false
    if (esp != other.esp) return false
    if (stack_trace != other.stack_trace) return false
    if (stack_frame != other.stack_frame) return false
    if (loaded_modules != other.loaded_modules) return false
    if (opened_modules != other.opened_modules) return false
    if (opened_file_resources != other.opened_file_resources) return false
    if (suspicious_files != other.suspicious_files) return false
    if (suspicious_urls != other.suspicious_urls) return false
    if (print_code != other.print_code) return false
    if (flags != other.flags) return false
    if (detection_id != other.detection_id) return false
    if (note != other.note) return false
    if (free_virtual_memory != other.free_virtual_memory) return false
    if (used_virtual_memory != other.used_virtual_memory) return false
    if (ntdll_version != other.ntdll_version) return false
    if (original_dep_policy != other.original_dep_policy) return false
    if (current_dep_policy != other.current_dep_policy) return false
    if (process_tracker != other.process_tracker) return false
    if (injecting_info != other.injecting_info) return false
    if (executable_signatures != other.executable_signatures) return false
    if (total_clock_cycles != other.total_clock_cycles) return false
    if (work_time_kernel != other.work_time_kernel) return false
    if (work_time_user != other.work_time_user) return false
    if (parent_opened_modules != other.parent_opened_modules) return false
    if (parent_opened_file_resources != other.parent_opened_file_resources) return false
    return true
  }

  // Computes the hash once and stores it in the Message base class's hashCode field, which later
  // calls then read back. Because 0 means "not yet computed", a report whose hash really works out
  // to 0 is hashed again on every call, which still returns the same value. The fields folded in
  // must stay the same set that equals compares, or equal reports could get different hashes.
  override fun hashCode(): Int {
    // Reads the cached value from the base class. It is 0 on the first call for this instance.
    var result = super.hashCode
    // Only the first call, or a report whose hash is exactly 0, goes into the full computation.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
      // null. For example, a running value of 1 followed by a field hash of 5 gives 1 * 37 + 5 =
      // 42. Int overflow wraps around silently, which is harmless for a hash.
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (morphisec_dll_version?.hashCode() ?: 0)
      result = result * 37 + (os_version?.hashCode() ?: 0)
      result = result * 37 + (attack_time?.hashCode() ?: 0)
      result = result * 37 + (application?.hashCode() ?: 0)
      result = result * 37 + (application_full_path?.hashCode() ?: 0)
      result = result * 37 + (application_file_version?.hashCode() ?: 0)
      result = result * 37 + (parent_file_name?.hashCode() ?: 0)
      // A list's hash depends on its elements and their order. An empty list adds a fixed value
      // instead of 0, so an empty list and a null nested field contribute differently.
      result = result * 37 + command_line_args.hashCode()
      result = result * 37 + (process_id?.hashCode() ?: 0)
      result = result * 37 + (thread_id?.hashCode() ?: 0)
      result = result * 37 + (attack_module?.hashCode() ?: 0)
      result = result * 37 + (base_addr?.hashCode() ?: 0)
      result = result * 37 + (morphed_base_addr?.hashCode() ?: 0)
      result = result * 37 + (illegal_address?.hashCode() ?: 0)
      result = result * 37 + (eax?.hashCode() ?: 0)
      result = result * 37 + (ebp?.hashCode() ?: 0)
      result = result * 37 + (ebx?.hashCode() ?: 0)
      result = result * 37 + (ecx?.hashCode() ?: 0)
      result = result * 37 + (edi?.hashCode() ?: 0)
      result = result * 37 + (edx?.hashCode() ?: 0)
      result = result * 37 + (eflags?.hashCode() ?: 0)
      result = result * 37 + (eip?.hashCode() ?: 0)
      result = result * 37 + (esi?.hashCode() ?: 0)
      result = result * 37 + (esp?.hashCode() ?: 0)
      result = result * 37 + stack_trace.hashCode()
      result = result * 37 + (stack_frame?.hashCode() ?: 0)
      result = result * 37 + loaded_modules.hashCode()
      result = result * 37 + opened_modules.hashCode()
      result = result * 37 + opened_file_resources.hashCode()
      result = result * 37 + suspicious_files.hashCode()
      result = result * 37 + suspicious_urls.hashCode()
      result = result * 37 + print_code.hashCode()
      result = result * 37 + (flags?.hashCode() ?: 0)
      result = result * 37 + (detection_id?.hashCode() ?: 0)
      result = result * 37 + note.hashCode()
      result = result * 37 + (free_virtual_memory?.hashCode() ?: 0)
      result = result * 37 + (used_virtual_memory?.hashCode() ?: 0)
      result = result * 37 + (ntdll_version?.hashCode() ?: 0)
      result = result * 37 + (original_dep_policy?.hashCode() ?: 0)
      result = result * 37 + (current_dep_policy?.hashCode() ?: 0)
      result = result * 37 + process_tracker.hashCode()
      result = result * 37 + (injecting_info?.hashCode() ?: 0)
      result = result * 37 + executable_signatures.hashCode()
      result = result * 37 + (total_clock_cycles?.hashCode() ?: 0)
      result = result * 37 + (work_time_kernel?.hashCode() ?: 0)
      result = result * 37 + (work_time_user?.hashCode() ?: 0)
      result = result * 37 + parent_opened_modules.hashCode()
      result = result * 37 + parent_opened_file_resources.hashCode()
      // Saves the result so later calls skip the computation. The report is immutable, so the
      // cached value never goes stale.
      super.hashCode = result
    }
    // When the cached value was non-zero, this returns it unchanged without reading any field.
    return result
  }

  // Builds a readable form that lists only fields that are set: non-null scalars and nested
  // records, and non-empty lists. For example, a report with only version 3 and process_id 7
  // prints as DetectionReport{version=3, process_id=7}. Numbers print through their normal
  // toString, while strings and string lists go through sanitize first.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // The triple-quoted template is a plain string template; the field name and value are joined
    // with "=".
    if (version != null) result += """version=$version"""
    // sanitize is applied only to text values. Numeric and nested values are printed directly.
    if (morphisec_dll_version != null) result += """morphisec_dll_version=${sanitize(morphisec_dll_version)}"""
    if (os_version != null) result += """os_version=${sanitize(os_version)}"""
    if (attack_time != null) result += """attack_time=$attack_time"""
    if (application != null) result += """application=${sanitize(application)}"""
    if (application_full_path != null) result += """application_full_path=${sanitize(application_full_path)}"""
    if (application_file_version != null) result += """application_file_version=${sanitize(application_file_version)}"""
    if (parent_file_name != null) result += """parent_file_name=${sanitize(parent_file_name)}"""
    // The isNotEmpty check drops empty lists from the output, just as the null checks drop missing
    // scalars.
    if (command_line_args.isNotEmpty()) result += """command_line_args=${sanitize(command_line_args)}"""
    if (process_id != null) result += """process_id=$process_id"""
    if (thread_id != null) result += """thread_id=$thread_id"""
    if (attack_module != null) result += """attack_module=${sanitize(attack_module)}"""
    if (base_addr != null) result += """base_addr=$base_addr"""
    if (morphed_base_addr != null) result += """morphed_base_addr=$morphed_base_addr"""
    if (illegal_address != null) result += """illegal_address=$illegal_address"""
    // A nested record prints through its own toString, so the output nests one report form inside
    // another.
    if (eax != null) result += """eax=$eax"""
    if (ebp != null) result += """ebp=$ebp"""
    if (ebx != null) result += """ebx=$ebx"""
    if (ecx != null) result += """ecx=$ecx"""
    if (edi != null) result += """edi=$edi"""
    if (edx != null) result += """edx=$edx"""
    if (eflags != null) result += """eflags=$eflags"""
    if (eip != null) result += """eip=$eip"""
    if (esi != null) result += """esi=$esi"""
    if (esp != null) result += """esp=$esp"""
    // Lists of nested records print with the standard list form, each element shown through its
    // own toString.
    if (stack_trace.isNotEmpty()) result += """stack_trace=$stack_trace"""
    if (stack_frame != null) result += """stack_frame=$stack_frame"""
    if (loaded_modules.isNotEmpty()) result += """loaded_modules=$loaded_modules"""
    if (opened_modules.isNotEmpty()) result += """opened_modules=$opened_modules"""
    if (opened_file_resources.isNotEmpty()) result += """opened_file_resources=$opened_file_resources"""
    if (suspicious_files.isNotEmpty()) result += """suspicious_files=$suspicious_files"""
    if (suspicious_urls.isNotEmpty()) result += """suspicious_urls=${sanitize(suspicious_urls)}"""
    if (print_code.isNotEmpty()) result += """print_code=${sanitize(print_code)}"""
    if (flags != null) result += """flags=$flags"""
    if (detection_id != null) result += """detection_id=${sanitize(detection_id)}"""
    if (note.isNotEmpty()) result += """note=${sanitize(note)}"""
    if (free_virtual_memory != null) result += """free_virtual_memory=$free_virtual_memory"""
    if (used_virtual_memory != null) result += """used_virtual_memory=$used_virtual_memory"""
    if (ntdll_version != null) result += """ntdll_version=${sanitize(ntdll_version)}"""
    if (original_dep_policy != null) result += """original_dep_policy=$original_dep_policy"""
    if (current_dep_policy != null) result += """current_dep_policy=$current_dep_policy"""
    if (process_tracker.isNotEmpty()) result += """process_tracker=$process_tracker"""
    if (injecting_info != null) result += """injecting_info=$injecting_info"""
    if (executable_signatures.isNotEmpty()) result += """executable_signatures=${sanitize(executable_signatures)}"""
    if (total_clock_cycles != null) result += """total_clock_cycles=$total_clock_cycles"""
    if (work_time_kernel != null) result += """work_time_kernel=$work_time_kernel"""
    if (work_time_user != null) result += """work_time_user=$work_time_user"""
    if (parent_opened_modules.isNotEmpty()) result += """parent_opened_modules=$parent_opened_modules"""
    if (parent_opened_file_resources.isNotEmpty()) result += """parent_opened_file_resources=$parent_opened_file_resources"""
    // When no field is set, the result is DetectionReport{} because the list of parts is empty.
    return result.joinToString(prefix = "DetectionReport{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart with one public var for each field. Fields can be set in any order
  // before build. The nullable fields start as null and the lists start empty, which matches the
  // constructor's defaults.
  class Builder : Message.Builder<DetectionReport, Builder>() {
    @JvmField
    var version: Long? = null

    @JvmField
    var morphisec_dll_version: String? = null

    @JvmField
    var os_version: String? = null

    @JvmField
    var attack_time: Long? = null

    @JvmField
    var application: String? = null

    @JvmField
    var application_full_path: String? = null

    @JvmField
    var application_file_version: String? = null

    @JvmField
    var parent_file_name: String? = null

    /**
     * Repeated fields in the builder are whole lists. Replace the list to change them, since build
     * passes the current list reference to the constructor.
     */
    @JvmField
    var command_line_args: List<String> = listOf()

    @JvmField
    var process_id: Long? = null

    @JvmField
    var thread_id: Long? = null

    @JvmField
    var attack_module: String? = null

    @JvmField
    var base_addr: Long? = null

    @JvmField
    var morphed_base_addr: Long? = null

    @JvmField
    var illegal_address: Long? = null

    /**
     * Nested records are held as finished RegisterRecord instances. The builder does not build
     * them itself.
     */
    @JvmField
    var eax: RegisterRecord? = null

    @JvmField
    var ebp: RegisterRecord? = null

    @JvmField
    var ebx: RegisterRecord? = null

    @JvmField
    var ecx: RegisterRecord? = null

    @JvmField
    var edi: RegisterRecord? = null

    @JvmField
    var edx: RegisterRecord? = null

    @JvmField
    var eflags: RegisterRecord? = null

    @JvmField
    var eip: RegisterRecord? = null

    @JvmField
    var esi: RegisterRecord? = null

    @JvmField
    var esp: RegisterRecord? = null

    /**
     * Starts empty. build copies whatever list is here at the moment it is called.
     */
    @JvmField
    var stack_trace: List<StackRecord> = listOf()

    @JvmField
    var stack_frame: MemoryRecord? = null

    @JvmField
    var loaded_modules: List<ModuleRecord> = listOf()

    @JvmField
    var opened_modules: List<PathHashRecord> = listOf()

    @JvmField
    var opened_file_resources: List<PathHashRecord> = listOf()

    @JvmField
    var suspicious_files: List<PathHashRecord> = listOf()

    @JvmField
    var suspicious_urls: List<String> = listOf()

    @JvmField
    var print_code: List<String> = listOf()

    @JvmField
    var flags: Long? = null

    @JvmField
    var detection_id: String? = null

    @JvmField
    var note: List<String> = listOf()

    @JvmField
    var free_virtual_memory: Long? = null

    @JvmField
    var used_virtual_memory: Long? = null

    @JvmField
    var ntdll_version: String? = null

    @JvmField
    var original_dep_policy: ProcessDepPolicyRecord? = null

    @JvmField
    var current_dep_policy: ProcessDepPolicyRecord? = null

    @JvmField
    var process_tracker: List<ProcessInfoRecord> = listOf()

    @JvmField
    var injecting_info: InjectingInfoRecord? = null

    @JvmField
    var executable_signatures: List<String> = listOf()

    @JvmField
    var total_clock_cycles: Long? = null

    @JvmField
    var work_time_kernel: Long? = null

    @JvmField
    var work_time_user: Long? = null

    @JvmField
    var parent_opened_modules: List<PathHashRecord> = listOf()

    @JvmField
    var parent_opened_file_resources: List<PathHashRecord> = listOf()

    /**
     * Creates a report from the current builder values. Named arguments are used here, so the
     * order of the lines does not affect correctness. buildUnknownFields collects any bytes added
     * through addUnknownFields, for example those carried over by newBuilder. The builder can be
     * used again after this call, because the constructor copies the lists.
     */
    override fun build(): DetectionReport = DetectionReport(
      version = version,
      morphisec_dll_version = morphisec_dll_version,
      os_version = os_version,
      attack_time = attack_time,
      application = application,
      application_full_path = application_full_path,
      application_file_version = application_file_version,
      parent_file_name = parent_file_name,
      command_line_args = command_line_args,
      process_id = process_id,
      thread_id = thread_id,
      attack_module = attack_module,
      base_addr = base_addr,
      morphed_base_addr = morphed_base_addr,
      illegal_address = illegal_address,
      eax = eax,
      ebp = ebp,
      ebx = ebx,
      ecx = ecx,
      edi = edi,
      edx = edx,
      eflags = eflags,
      eip = eip,
      esi = esi,
      esp = esp,
      stack_trace = stack_trace,
      stack_frame = stack_frame,
      loaded_modules = loaded_modules,
      opened_modules = opened_modules,
      opened_file_resources = opened_file_resources,
      suspicious_files = suspicious_files,
      suspicious_urls = suspicious_urls,
      print_code = print_code,
      flags = flags,
      detection_id = detection_id,
      note = note,
      free_virtual_memory = free_virtual_memory,
      used_virtual_memory = used_virtual_memory,
      ntdll_version = ntdll_version,
      original_dep_policy = original_dep_policy,
      current_dep_policy = current_dep_policy,
      process_tracker = process_tracker,
      injecting_info = injecting_info,
      executable_signatures = executable_signatures,
      total_clock_cycles = total_clock_cycles,
      work_time_kernel = work_time_kernel,
      work_time_user = work_time_user,
      parent_opened_modules = parent_opened_modules,
      parent_opened_file_resources = parent_opened_file_resources,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the shared adapter that Message and the WireField annotations refer to through
  // DetectionReport#ADAPTER.
  companion object {
    /**
     * The adapter is LENGTH_DELIMITED, so when this report is nested in another message it is
     * written as a length-prefixed block. Its type URL and PROTO_2 syntax are fixed here. It is a
     * single stateless object that can be reused for every report.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DetectionReport> = object : ProtoAdapter<DetectionReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectionReport::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.DetectionReport", 
      PROTO_2, 
      null
    ) {
      // Returns the exact number of bytes encode will write. Wire uses this total for length
      // prefixes, so every tag and adapter here must match the call in encode one for one. A null
      // optional field adds 0 and an empty list adds 0, so a report with every field unset
      // measures only its unknown bytes.
      override fun encodedSize(value: DetectionReport): Int {
        // Starts from the size of the retained unknown bytes, because encode writes them after the
        // known tags.
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag key plus the varint body. A value held as a negative
        // Long is a large unsigned number and takes the full 10-byte varint.
        size += UINT64.encodedSizeWithTag(1, value.version)
        size += STRING.encodedSizeWithTag(2, value.morphisec_dll_version)
        size += STRING.encodedSizeWithTag(3, value.os_version)
        size += UINT64.encodedSizeWithTag(4, value.attack_time)
        size += STRING.encodedSizeWithTag(5, value.application)
        size += STRING.encodedSizeWithTag(6, value.application_full_path)
        size += STRING.encodedSizeWithTag(7, value.application_file_version)
        size += STRING.encodedSizeWithTag(8, value.parent_file_name)
        // Each string in the list is sized as its own tag 9 entry, so three arguments add three
        // keys, three length prefixes and their bytes.
        size += STRING.asRepeated().encodedSizeWithTag(9, value.command_line_args)
        size += UINT64.encodedSizeWithTag(10, value.process_id)
        size += UINT64.encodedSizeWithTag(11, value.thread_id)
        size += STRING.encodedSizeWithTag(12, value.attack_module)
        size += UINT64.encodedSizeWithTag(13, value.base_addr)
        size += UINT64.encodedSizeWithTag(14, value.morphed_base_addr)
        size += UINT64.encodedSizeWithTag(15, value.illegal_address)
        // A nested record adds its key, its length prefix and its own encoded size, all computed
        // by RegisterRecord.ADAPTER.
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(16, value.eax)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(17, value.ebp)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(18, value.ebx)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(19, value.ecx)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(20, value.edi)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(21, value.edx)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(22, value.eflags)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(23, value.eip)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(24, value.esi)
        size += RegisterRecord.ADAPTER.encodedSizeWithTag(25, value.esp)
        // asRepeated sizes every StackRecord as a separate tag 26 entry, in the same way the
        // string lists are sized.
        size += StackRecord.ADAPTER.asRepeated().encodedSizeWithTag(26, value.stack_trace)
        size += MemoryRecord.ADAPTER.encodedSizeWithTag(27, value.stack_frame)
        size += ModuleRecord.ADAPTER.asRepeated().encodedSizeWithTag(28, value.loaded_modules)
        size += PathHashRecord.ADAPTER.asRepeated().encodedSizeWithTag(29, value.opened_modules)
        size += PathHashRecord.ADAPTER.asRepeated().encodedSizeWithTag(30, value.opened_file_resources)
        size += PathHashRecord.ADAPTER.asRepeated().encodedSizeWithTag(31, value.suspicious_files)
        size += STRING.asRepeated().encodedSizeWithTag(32, value.suspicious_urls)
        size += STRING.asRepeated().encodedSizeWithTag(33, value.print_code)
        size += UINT64.encodedSizeWithTag(34, value.flags)
        size += STRING.encodedSizeWithTag(35, value.detection_id)
        size += STRING.asRepeated().encodedSizeWithTag(36, value.note)
        size += UINT64.encodedSizeWithTag(37, value.free_virtual_memory)
        size += UINT64.encodedSizeWithTag(38, value.used_virtual_memory)
        size += STRING.encodedSizeWithTag(39, value.ntdll_version)
        size += ProcessDepPolicyRecord.ADAPTER.encodedSizeWithTag(40, value.original_dep_policy)
        size += ProcessDepPolicyRecord.ADAPTER.encodedSizeWithTag(41, value.current_dep_policy)
        size += ProcessInfoRecord.ADAPTER.asRepeated().encodedSizeWithTag(42, value.process_tracker)
        size += InjectingInfoRecord.ADAPTER.encodedSizeWithTag(43, value.injecting_info)
        size += STRING.asRepeated().encodedSizeWithTag(44, value.executable_signatures)
        size += UINT64.encodedSizeWithTag(45, value.total_clock_cycles)
        size += UINT64.encodedSizeWithTag(46, value.work_time_kernel)
        size += UINT64.encodedSizeWithTag(47, value.work_time_user)
        size += PathHashRecord.ADAPTER.asRepeated().encodedSizeWithTag(48, value.parent_opened_modules)
        size += PathHashRecord.ADAPTER.asRepeated().encodedSizeWithTag(49,
            value.parent_opened_file_resources)
        // The sum includes every field, so a caller can allocate a buffer of exactly this size
        // before encoding.
        return size
      }

      // Writes the fields in ascending tag order, skipping nulls and empty lists. It then appends
      // the unknown bytes. A report decoded from a stream that had unknown tags in the middle will
      // therefore move those tags to the end when it is written again.
      override fun encode(writer: ProtoWriter, value: DetectionReport) {
        // encodeWithTag writes nothing when the value is null, which is how an unset optional
        // field stays off the wire.
        UINT64.encodeWithTag(writer, 1, value.version)
        STRING.encodeWithTag(writer, 2, value.morphisec_dll_version)
        STRING.encodeWithTag(writer, 3, value.os_version)
        UINT64.encodeWithTag(writer, 4, value.attack_time)
        STRING.encodeWithTag(writer, 5, value.application)
        STRING.encodeWithTag(writer, 6, value.application_full_path)
        STRING.encodeWithTag(writer, 7, value.application_file_version)
        STRING.encodeWithTag(writer, 8, value.parent_file_name)
        // Writes one tag 9 entry per string, keeping the list order, which is the order decode
        // adds them back.
        STRING.asRepeated().encodeWithTag(writer, 9, value.command_line_args)
        UINT64.encodeWithTag(writer, 10, value.process_id)
        UINT64.encodeWithTag(writer, 11, value.thread_id)
        STRING.encodeWithTag(writer, 12, value.attack_module)
        UINT64.encodeWithTag(writer, 13, value.base_addr)
        UINT64.encodeWithTag(writer, 14, value.morphed_base_addr)
        UINT64.encodeWithTag(writer, 15, value.illegal_address)
        // Nested records are written with their key, their length and then their body, using the
        // length that RegisterRecord.ADAPTER measures.
        RegisterRecord.ADAPTER.encodeWithTag(writer, 16, value.eax)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 17, value.ebp)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 18, value.ebx)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 19, value.ecx)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 20, value.edi)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 21, value.edx)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 22, value.eflags)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 23, value.eip)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 24, value.esi)
        RegisterRecord.ADAPTER.encodeWithTag(writer, 25, value.esp)
        StackRecord.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.stack_trace)
        MemoryRecord.ADAPTER.encodeWithTag(writer, 27, value.stack_frame)
        ModuleRecord.ADAPTER.asRepeated().encodeWithTag(writer, 28, value.loaded_modules)
        PathHashRecord.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.opened_modules)
        PathHashRecord.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.opened_file_resources)
        PathHashRecord.ADAPTER.asRepeated().encodeWithTag(writer, 31, value.suspicious_files)
        STRING.asRepeated().encodeWithTag(writer, 32, value.suspicious_urls)
        STRING.asRepeated().encodeWithTag(writer, 33, value.print_code)
        UINT64.encodeWithTag(writer, 34, value.flags)
        STRING.encodeWithTag(writer, 35, value.detection_id)
        STRING.asRepeated().encodeWithTag(writer, 36, value.note)
        UINT64.encodeWithTag(writer, 37, value.free_virtual_memory)
        UINT64.encodeWithTag(writer, 38, value.used_virtual_memory)
        STRING.encodeWithTag(writer, 39, value.ntdll_version)
        ProcessDepPolicyRecord.ADAPTER.encodeWithTag(writer, 40, value.original_dep_policy)
        ProcessDepPolicyRecord.ADAPTER.encodeWithTag(writer, 41, value.current_dep_policy)
        ProcessInfoRecord.ADAPTER.asRepeated().encodeWithTag(writer, 42, value.process_tracker)
        InjectingInfoRecord.ADAPTER.encodeWithTag(writer, 43, value.injecting_info)
        STRING.asRepeated().encodeWithTag(writer, 44, value.executable_signatures)
        UINT64.encodeWithTag(writer, 45, value.total_clock_cycles)
        UINT64.encodeWithTag(writer, 46, value.work_time_kernel)
        UINT64.encodeWithTag(writer, 47, value.work_time_user)
        PathHashRecord.ADAPTER.asRepeated().encodeWithTag(writer, 48, value.parent_opened_modules)
        PathHashRecord.ADAPTER.asRepeated().encodeWithTag(writer, 49,
            value.parent_opened_file_resources)
        // Unknown bytes are written unchanged and without a tag of their own, because they already
        // contain their original keys.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the end of the message, filling local variables, and then builds a report
      // from them. A scalar or nested field that appears more than once keeps only its last value,
      // while a repeated field gathers every occurrence in stream order. A missing tag leaves its
      // null or empty default.
      override fun decode(reader: ProtoReader): DetectionReport {
        // Every local starts as null or as an empty list. A tag that never appears leaves that
        // default in the finished report.
        var version: Long? = null
        var morphisec_dll_version: String? = null
        var os_version: String? = null
        var attack_time: Long? = null
        var application: String? = null
        var application_full_path: String? = null
        var application_file_version: String? = null
        var parent_file_name: String? = null
        // Repeated fields are gathered in mutable lists here. The constructor then copies them
        // into the lists the report keeps.
        val command_line_args = mutableListOf<String>()
        var process_id: Long? = null
        var thread_id: Long? = null
        var attack_module: String? = null
        var base_addr: Long? = null
        var morphed_base_addr: Long? = null
        var illegal_address: Long? = null
        var eax: RegisterRecord? = null
        var ebp: RegisterRecord? = null
        var ebx: RegisterRecord? = null
        var ecx: RegisterRecord? = null
        var edi: RegisterRecord? = null
        var edx: RegisterRecord? = null
        var eflags: RegisterRecord? = null
        var eip: RegisterRecord? = null
        var esi: RegisterRecord? = null
        var esp: RegisterRecord? = null
        val stack_trace = mutableListOf<StackRecord>()
        var stack_frame: MemoryRecord? = null
        val loaded_modules = mutableListOf<ModuleRecord>()
        val opened_modules = mutableListOf<PathHashRecord>()
        val opened_file_resources = mutableListOf<PathHashRecord>()
        val suspicious_files = mutableListOf<PathHashRecord>()
        val suspicious_urls = mutableListOf<String>()
        val print_code = mutableListOf<String>()
        var flags: Long? = null
        var detection_id: String? = null
        val note = mutableListOf<String>()
        var free_virtual_memory: Long? = null
        var used_virtual_memory: Long? = null
        var ntdll_version: String? = null
        var original_dep_policy: ProcessDepPolicyRecord? = null
        var current_dep_policy: ProcessDepPolicyRecord? = null
        val process_tracker = mutableListOf<ProcessInfoRecord>()
        var injecting_info: InjectingInfoRecord? = null
        val executable_signatures = mutableListOf<String>()
        var total_clock_cycles: Long? = null
        var work_time_kernel: Long? = null
        var work_time_user: Long? = null
        val parent_opened_modules = mutableListOf<PathHashRecord>()
        val parent_opened_file_resources = mutableListOf<PathHashRecord>()
        // forEachTag calls the block for each tag in turn and returns the bytes of every tag
        // passed to readUnknownField. Those bytes become the report's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Reassignment means that if tag 1 appears twice, for example with 4 and then 9,
            // version ends up as 9.
            1 -> version = UINT64.decode(reader)
            2 -> morphisec_dll_version = STRING.decode(reader)
            3 -> os_version = STRING.decode(reader)
            4 -> attack_time = UINT64.decode(reader)
            5 -> application = STRING.decode(reader)
            6 -> application_full_path = STRING.decode(reader)
            7 -> application_file_version = STRING.decode(reader)
            8 -> parent_file_name = STRING.decode(reader)
            // Appends rather than assigns, so the arguments keep their order, such as a, b, c in
            // the stream giving [a, b, c].
            9 -> command_line_args.add(STRING.decode(reader))
            10 -> process_id = UINT64.decode(reader)
            11 -> thread_id = UINT64.decode(reader)
            12 -> attack_module = STRING.decode(reader)
            13 -> base_addr = UINT64.decode(reader)
            14 -> morphed_base_addr = UINT64.decode(reader)
            15 -> illegal_address = UINT64.decode(reader)
            // A later tag 16 replaces the earlier record entirely; the two are not combined field
            // by field.
            16 -> eax = RegisterRecord.ADAPTER.decode(reader)
            17 -> ebp = RegisterRecord.ADAPTER.decode(reader)
            18 -> ebx = RegisterRecord.ADAPTER.decode(reader)
            19 -> ecx = RegisterRecord.ADAPTER.decode(reader)
            20 -> edi = RegisterRecord.ADAPTER.decode(reader)
            21 -> edx = RegisterRecord.ADAPTER.decode(reader)
            22 -> eflags = RegisterRecord.ADAPTER.decode(reader)
            23 -> eip = RegisterRecord.ADAPTER.decode(reader)
            24 -> esi = RegisterRecord.ADAPTER.decode(reader)
            25 -> esp = RegisterRecord.ADAPTER.decode(reader)
            // Each tag 26 entry is decoded as one complete StackRecord and added to the end of
            // stack_trace.
            26 -> stack_trace.add(StackRecord.ADAPTER.decode(reader))
            27 -> stack_frame = MemoryRecord.ADAPTER.decode(reader)
            28 -> loaded_modules.add(ModuleRecord.ADAPTER.decode(reader))
            29 -> opened_modules.add(PathHashRecord.ADAPTER.decode(reader))
            30 -> opened_file_resources.add(PathHashRecord.ADAPTER.decode(reader))
            31 -> suspicious_files.add(PathHashRecord.ADAPTER.decode(reader))
            32 -> suspicious_urls.add(STRING.decode(reader))
            33 -> print_code.add(STRING.decode(reader))
            34 -> flags = UINT64.decode(reader)
            35 -> detection_id = STRING.decode(reader)
            36 -> note.add(STRING.decode(reader))
            37 -> free_virtual_memory = UINT64.decode(reader)
            38 -> used_virtual_memory = UINT64.decode(reader)
            39 -> ntdll_version = STRING.decode(reader)
            40 -> original_dep_policy = ProcessDepPolicyRecord.ADAPTER.decode(reader)
            41 -> current_dep_policy = ProcessDepPolicyRecord.ADAPTER.decode(reader)
            42 -> process_tracker.add(ProcessInfoRecord.ADAPTER.decode(reader))
            43 -> injecting_info = InjectingInfoRecord.ADAPTER.decode(reader)
            44 -> executable_signatures.add(STRING.decode(reader))
            45 -> total_clock_cycles = UINT64.decode(reader)
            46 -> work_time_kernel = UINT64.decode(reader)
            47 -> work_time_user = UINT64.decode(reader)
            48 -> parent_opened_modules.add(PathHashRecord.ADAPTER.decode(reader))
            49 -> parent_opened_file_resources.add(PathHashRecord.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Uses named arguments, so this list does not have to follow the constructor's order. The
        // mutable lists are passed in and copied there, which keeps the returned report from
        // sharing state with this method.
        return DetectionReport(
          version = version,
          morphisec_dll_version = morphisec_dll_version,
          os_version = os_version,
          attack_time = attack_time,
          application = application,
          application_full_path = application_full_path,
          application_file_version = application_file_version,
          parent_file_name = parent_file_name,
          command_line_args = command_line_args,
          process_id = process_id,
          thread_id = thread_id,
          attack_module = attack_module,
          base_addr = base_addr,
          morphed_base_addr = morphed_base_addr,
          illegal_address = illegal_address,
          eax = eax,
          ebp = ebp,
          ebx = ebx,
          ecx = ecx,
          edi = edi,
          edx = edx,
          eflags = eflags,
          eip = eip,
          esi = esi,
          esp = esp,
          stack_trace = stack_trace,
          stack_frame = stack_frame,
          loaded_modules = loaded_modules,
          opened_modules = opened_modules,
          opened_file_resources = opened_file_resources,
          suspicious_files = suspicious_files,
          suspicious_urls = suspicious_urls,
          print_code = print_code,
          flags = flags,
          detection_id = detection_id,
          note = note,
          free_virtual_memory = free_virtual_memory,
          used_virtual_memory = used_virtual_memory,
          ntdll_version = ntdll_version,
          original_dep_policy = original_dep_policy,
          current_dep_policy = current_dep_policy,
          process_tracker = process_tracker,
          injecting_info = injecting_info,
          executable_signatures = executable_signatures,
          total_clock_cycles = total_clock_cycles,
          work_time_kernel = work_time_kernel,
          work_time_user = work_time_user,
          parent_opened_modules = parent_opened_modules,
          parent_opened_file_resources = parent_opened_file_resources,
          unknownFields = unknownFields
        )
      }

      // Builds a copy with only the nested records and lists of nested records redacted by their
      // own adapters, and with unknownFields cleared. A null nested field stays null through the
      // safe call. The scalar fields and the string lists keep their values, because none of them
      // is listed here. For example, a report with version 5 and eax set keeps version 5, while
      // eax is replaced by the result of RegisterRecord.ADAPTER.redact.
      override fun redact(value: DetectionReport): DetectionReport = value.copy(
        eax = value.eax?.let(RegisterRecord.ADAPTER::redact),
        ebp = value.ebp?.let(RegisterRecord.ADAPTER::redact),
        ebx = value.ebx?.let(RegisterRecord.ADAPTER::redact),
        ecx = value.ecx?.let(RegisterRecord.ADAPTER::redact),
        edi = value.edi?.let(RegisterRecord.ADAPTER::redact),
        edx = value.edx?.let(RegisterRecord.ADAPTER::redact),
        eflags = value.eflags?.let(RegisterRecord.ADAPTER::redact),
        eip = value.eip?.let(RegisterRecord.ADAPTER::redact),
        esi = value.esi?.let(RegisterRecord.ADAPTER::redact),
        esp = value.esp?.let(RegisterRecord.ADAPTER::redact),
        stack_trace = value.stack_trace.redactElements(StackRecord.ADAPTER),
        stack_frame = value.stack_frame?.let(MemoryRecord.ADAPTER::redact),
        loaded_modules = value.loaded_modules.redactElements(ModuleRecord.ADAPTER),
        opened_modules = value.opened_modules.redactElements(PathHashRecord.ADAPTER),
        opened_file_resources = value.opened_file_resources.redactElements(PathHashRecord.ADAPTER),
        suspicious_files = value.suspicious_files.redactElements(PathHashRecord.ADAPTER),
        original_dep_policy = value.original_dep_policy?.let(ProcessDepPolicyRecord.ADAPTER::redact),
        current_dep_policy = value.current_dep_policy?.let(ProcessDepPolicyRecord.ADAPTER::redact),
        process_tracker = value.process_tracker.redactElements(ProcessInfoRecord.ADAPTER),
        injecting_info = value.injecting_info?.let(InjectingInfoRecord.ADAPTER::redact),
        parent_opened_modules = value.parent_opened_modules.redactElements(PathHashRecord.ADAPTER),
        parent_opened_file_resources =
            value.parent_opened_file_resources.redactElements(PathHashRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The serialization version is fixed at 0, so serialized reports stay compatible while this
     * value is left unchanged.
     */
    private const val serialVersionUID: Long = 0L
  }
}
