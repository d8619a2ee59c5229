/*
 * Defines an immutable protobuf (proto2) message holding the results of one application and patch
 * scan: unsigned counters, booleans, a status enum, a failure code, a few identifying strings and
 * a repeated list of OpswatDetection entries. Instances are built either through the constructor,
 * `copy`, or the nested Builder, and `newBuilder` goes the other way by loading a Builder from an
 * existing message. The companion ADAPTER turns messages into protobuf bytes and back, with
 * `encodedSize` and `encode` walking the fields in the same tag order. Bytes that carry tags this
 * class does not recognise are kept in `unknownFields`, so they survive decode, re-encode,
 * equality and hashing.
 */
package com.avast.analytics.v4.proto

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every scalar field is nullable, and null means the field was absent on the wire, which is
 * different from an explicit zero or false. The uint64 fields are held in a signed Long, so a wire
 * value of 2^63 or more shows up here as a negative number.
 */
class OpswatScanTelemetry(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val total_detections: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val auto_updatable_apps_count: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val windows_patches_count: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val ignored_per_user_count: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val ignored_per_machine_count: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val manual_updatable_count: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val scan_error_count: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val up_to_date_apps_count: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val eol_apps_count: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val windows_update_enabled: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val scan_time_seconds: Long? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.v4.proto.OpswatScanStatus#ADAPTER"
  )
  @JvmField
  val scan_status: OpswatScanStatus? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val scan_failure_code: Int? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val auto_update_enabled: Boolean? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val scan_session_id: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val launcher: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sdk_version: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val add_manual_update_required_apps: Boolean? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_patches: Boolean? = null,
  detections_list: List<OpswatDetection> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OpswatScanTelemetry, OpswatScanTelemetry.Builder>(ADAPTER, unknownFields) {
  // The tag is 20, and each element is written as its own length-delimited entry. The constructor
  // argument is passed through `immutableCopyOf`, so later changes to the caller's list, such as a
  // Builder's list, do not reach this message.
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.v4.proto.OpswatDetection#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val detections_list: List<OpswatDetection> = immutableCopyOf("detections_list", detections_list)

  // Loads a fresh Builder with every field and the preserved unknown bytes. Editing the builder
  // and calling `build` therefore yields a modified copy and leaves this instance untouched.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.total_detections = total_detections
    builder.auto_updatable_apps_count = auto_updatable_apps_count
    builder.windows_patches_count = windows_patches_count
    builder.ignored_per_user_count = ignored_per_user_count
    builder.ignored_per_machine_count = ignored_per_machine_count
    builder.manual_updatable_count = manual_updatable_count
    builder.scan_error_count = scan_error_count
    builder.up_to_date_apps_count = up_to_date_apps_count
    builder.eol_apps_count = eol_apps_count
    builder.windows_update_enabled = windows_update_enabled
    builder.scan_time_seconds = scan_time_seconds
    builder.scan_status = scan_status
    builder.scan_failure_code = scan_failure_code
    builder.auto_update_enabled = auto_update_enabled
    builder.scan_session_id = scan_session_id
    builder.launcher = launcher
    builder.sdk_version = sdk_version
    builder.add_manual_update_required_apps = add_manual_update_required_apps
    builder.include_patches = include_patches
    builder.detections_list = detections_list
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so callers name only what changes. The result
  // goes back through the primary constructor, which means the list is wrapped again and unknown
  // bytes are carried over unless replaced. `redact` relies on this to swap out just two fields.
  fun copy(
    total_detections: Long? = this.total_detections,
    auto_updatable_apps_count: Long? = this.auto_updatable_apps_count,
    windows_patches_count: Long? = this.windows_patches_count,
    ignored_per_user_count: Long? = this.ignored_per_user_count,
    ignored_per_machine_count: Long? = this.ignored_per_machine_count,
    manual_updatable_count: Long? = this.manual_updatable_count,
    scan_error_count: Long? = this.scan_error_count,
    up_to_date_apps_count: Long? = this.up_to_date_apps_count,
    eol_apps_count: Long? = this.eol_apps_count,
    windows_update_enabled: Boolean? = this.windows_update_enabled,
    scan_time_seconds: Long? = this.scan_time_seconds,
    scan_status: OpswatScanStatus? = this.scan_status,
    scan_failure_code: Int? = this.scan_failure_code,
    auto_update_enabled: Boolean? = this.auto_update_enabled,
    scan_session_id: String? = this.scan_session_id,
    launcher: String? = this.launcher,
    sdk_version: String? = this.sdk_version,
    add_manual_update_required_apps: Boolean? = this.add_manual_update_required_apps,
    include_patches: Boolean? = this.include_patches,
    detections_list: List<OpswatDetection> = this.detections_list,
    unknownFields: ByteString = this.unknownFields
  ): OpswatScanTelemetry = OpswatScanTelemetry(total_detections, auto_updatable_apps_count,
      windows_patches_count, ignored_per_user_count, ignored_per_machine_count,
      manual_updatable_count, scan_error_count, up_to_date_apps_count, eol_apps_count,
      windows_update_enabled, scan_time_seconds, scan_status, scan_failure_code,
      auto_update_enabled, scan_session_id, launcher, sdk_version,
      add_manual_update_required_apps, include_patches, detections_list, unknownFields)

  // Compares the raw unknown bytes first, then each field in tag order. Two messages that differ
  // only in fields this class cannot name are therefore unequal. For example, one decoded with an
  // unrecognised enum value on tag 12 and one with a null status do not match.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpswatScanTelemetry) return false
    // Unknown field bytes take part in equality, matching their use in `hashCode`, so equal
    // messages always hash alike.
    if (unknownFields != other.unknownFields) return false
    if (total_detections != other.total_detections) return false
    if (auto_updatable_apps_count != other.auto_updatable_apps_count) return false
    if (windows_patches_count != other.windows_patches_count) return false
    if (ignored_per_user_count != other.ignored_per_user_count) return false
    if (ignored_per_machine_count != other.ignored_per_machine_count) return false
    if (manual_updatable_count != other.manual_updatable_count) return false
    if (scan_error_count != other.scan_error_count) return false
    if (up_to_date_apps_count != other.up_to_date_apps_count) return false
    if (eol_apps_count != other.eol_apps_count) return false
    if (windows_update_enabled != other.windows_update_enabled) return false
    if (scan_time_seconds != other.scan_time_seconds) return false
    if (scan_status != other.scan_status) return false
    if (scan_failure_code != other.scan_failure_code) return false
    if (auto_update_enabled != other.auto_update_enabled) return false
    if (scan_session_id != other.scan_session_id) return false
    if (launcher != other.launcher) return false
    if (sdk_version != other.sdk_version) return false
    if (add_manual_update_required_apps != other.add_manual_update_required_apps) return false
    if (include_patches != other.include_patches) return false
    if (detections_list != other.detections_list) return false
    return true
  }

  // Folds the fields into an int in tag order and caches the result in the inherited `hashCode`
  // slot. This is sound because every property is a `val` and the list is immutable.
  override fun hashCode(): Int {
    var result = super.hashCode
    // A stored 0 is read as "not yet computed". A message whose real hash happens to be 0 is
    // recomputed on every call, but it still gives the same answer each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null. For example,
      // with empty unknown bytes (hash h) and only `total_detections = 1`, the value after this
      // line is h*37 + 1. Every later null field then just multiplies by 37 again.
      result = result * 37 + (total_detections?.hashCode() ?: 0)
      result = result * 37 + (auto_updatable_apps_count?.hashCode() ?: 0)
      result = result * 37 + (windows_patches_count?.hashCode() ?: 0)
      result = result * 37 + (ignored_per_user_count?.hashCode() ?: 0)
      result = result * 37 + (ignored_per_machine_count?.hashCode() ?: 0)
      result = result * 37 + (manual_updatable_count?.hashCode() ?: 0)
      result = result * 37 + (scan_error_count?.hashCode() ?: 0)
      result = result * 37 + (up_to_date_apps_count?.hashCode() ?: 0)
      result = result * 37 + (eol_apps_count?.hashCode() ?: 0)
      result = result * 37 + (windows_update_enabled?.hashCode() ?: 0)
      result = result * 37 + (scan_time_seconds?.hashCode() ?: 0)
      result = result * 37 + (scan_status?.hashCode() ?: 0)
      result = result * 37 + (scan_failure_code?.hashCode() ?: 0)
      result = result * 37 + (auto_update_enabled?.hashCode() ?: 0)
      result = result * 37 + (scan_session_id?.hashCode() ?: 0)
      result = result * 37 + (launcher?.hashCode() ?: 0)
      result = result * 37 + (sdk_version?.hashCode() ?: 0)
      result = result * 37 + (add_manual_update_required_apps?.hashCode() ?: 0)
      result = result * 37 + (include_patches?.hashCode() ?: 0)
      result = result * 37 + detections_list.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists only the fields that are set: nulls and an empty detection list are skipped. A message
  // with only `scan_error_count = 2` prints as `OpswatScanTelemetry{scan_error_count=2}`. Unknown
  // field bytes are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (total_detections != null) result +=
        """total_detections=$total_detections"""
    if (auto_updatable_apps_count != null) result +=
        """auto_updatable_apps_count=$auto_updatable_apps_count"""
    if (windows_patches_count != null) result +=
        """windows_patches_count=$windows_patches_count"""
    if (ignored_per_user_count != null) result +=
        """ignored_per_user_count=$ignored_per_user_count"""
    if (ignored_per_machine_count != null) result +=
        """ignored_per_machine_count=$ignored_per_machine_count"""
    if (manual_updatable_count != null) result +=
        """manual_updatable_count=$manual_updatable_count"""
    if (scan_error_count != null) result += """scan_error_count=$scan_error_count"""
    if (up_to_date_apps_count != null) result +=
        """up_to_date_apps_count=$up_to_date_apps_count"""
    if (eol_apps_count != null) result += """eol_apps_count=$eol_apps_count"""
    if (windows_update_enabled != null) result +=
        """windows_update_enabled=$windows_update_enabled"""
    if (scan_time_seconds != null) result += """scan_time_seconds=$scan_time_seconds"""
    if (scan_status != null) result += """scan_status=$scan_status"""
    if (scan_failure_code != null) result += """scan_failure_code=$scan_failure_code"""
    if (auto_update_enabled != null) result += """auto_update_enabled=$auto_update_enabled"""
    // The three string fields go through Wire's `sanitize` to escape characters that would confuse
    // the comma-separated output. Numeric, boolean and enum fields are printed as they are.
    if (scan_session_id != null) result += """scan_session_id=${sanitize(scan_session_id)}"""
    if (launcher != null) result += """launcher=${sanitize(launcher)}"""
    if (sdk_version != null) result += """sdk_version=${sanitize(sdk_version)}"""
    if (add_manual_update_required_apps != null) result +=
        """add_manual_update_required_apps=$add_manual_update_required_apps"""
    if (include_patches != null) result += """include_patches=$include_patches"""
    // The list prints through each element's own `toString`, so nested detections show up in the
    // same brace format.
    if (detections_list.isNotEmpty()) result += """detections_list=$detections_list"""
    return result.joinToString(prefix = "OpswatScanTelemetry{", separator = ", ", postfix = "}")
  }

  // A mutable holder for callers who set fields one at a time. It has no validation: any field
  // left untouched becomes null, or an empty list, in the built message.
  class Builder : Message.Builder<OpswatScanTelemetry, Builder>() {
    @JvmField
    var total_detections: Long? = null

    @JvmField
    var auto_updatable_apps_count: Long? = null

    @JvmField
    var windows_patches_count: Long? = null

    @JvmField
    var ignored_per_user_count: Long? = null

    @JvmField
    var ignored_per_machine_count: Long? = null

    @JvmField
    var manual_updatable_count: Long? = null

    @JvmField
    var scan_error_count: Long? = null

    @JvmField
    var up_to_date_apps_count: Long? = null

    @JvmField
    var eol_apps_count: Long? = null

    @JvmField
    var windows_update_enabled: Boolean? = null

    @JvmField
    var scan_time_seconds: Long? = null

    @JvmField
    var scan_status: OpswatScanStatus? = null

    @JvmField
    var scan_failure_code: Int? = null

    @JvmField
    var auto_update_enabled: Boolean? = null

    @JvmField
    var scan_session_id: String? = null

    @JvmField
    var launcher: String? = null

    @JvmField
    var sdk_version: String? = null

    @JvmField
    var add_manual_update_required_apps: Boolean? = null

    @JvmField
    var include_patches: Boolean? = null

    /**
     * A plain reference that is not copied here. `build` hands it to the constructor, which takes
     * the immutable copy, so the builder's list can still be changed afterwards without affecting
     * messages already built.
     */
    @JvmField
    var detections_list: List<OpswatDetection> = emptyList()

    /**
     * Passes fields positionally in constructor order, so any reordering of constructor parameters
     * must be mirrored here. Unknown bytes gathered through `addUnknownFields` are attached
     * through `buildUnknownFields`.
     */
    override fun build(): OpswatScanTelemetry = OpswatScanTelemetry(total_detections,
        auto_updatable_apps_count, windows_patches_count, ignored_per_user_count,
        ignored_per_machine_count, manual_updatable_count, scan_error_count, up_to_date_apps_count,
        eol_apps_count, windows_update_enabled, scan_time_seconds, scan_status, scan_failure_code,
        auto_update_enabled, scan_session_id, launcher, sdk_version,
        add_manual_update_required_apps, include_patches, detections_list, buildUnknownFields())
  }

  companion object {
    /**
     * The single codec for this message, and the one `Message` is given in the constructor. It is
     * declared as length-delimited because it appears nested inside other messages, and it uses
     * proto2 rules, so absent optional fields stay null instead of taking defaults.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OpswatScanTelemetry> = object : ProtoAdapter<OpswatScanTelemetry>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpswatScanTelemetry::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OpswatScanTelemetry", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes `encode` writes, since writers of enclosing
      // messages use it as the length prefix. Any field added to one method needs the same tag and
      // adapter in the other.
      override fun encodedSize(value: OpswatScanTelemetry): Int {
        var size = value.unknownFields.size
        // `encodedSizeWithTag` yields 0 for a null value, so absent fields cost nothing. A set
        // field costs its tag varint plus its value varint: `total_detections = 300` adds 1 byte
        // of tag and 2 bytes of value, 3 in all.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.total_detections)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.auto_updatable_apps_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.windows_patches_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.ignored_per_user_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.ignored_per_machine_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.manual_updatable_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.scan_error_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.up_to_date_apps_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.eol_apps_count)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.windows_update_enabled)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.scan_time_seconds)
        size += OpswatScanStatus.ADAPTER.encodedSizeWithTag(12, value.scan_status)
        size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.scan_failure_code)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.auto_update_enabled)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.scan_session_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.launcher)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.sdk_version)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.add_manual_update_required_apps)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.include_patches)
        // Sums the tag plus the length-prefixed size of every detection. An empty list contributes
        // 0.
        size += OpswatDetection.ADAPTER.asRepeated().encodedSizeWithTag(20, value.detections_list)
        return size
      }

      // Writes the fields in ascending tag order and skips nulls. Because the output depends only
      // on field values, equal messages always encode to identical bytes.
      override fun encode(writer: ProtoWriter, value: OpswatScanTelemetry) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.total_detections)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.auto_updatable_apps_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.windows_patches_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.ignored_per_user_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.ignored_per_machine_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.manual_updatable_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.scan_error_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.up_to_date_apps_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.eol_apps_count)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.windows_update_enabled)
        ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.scan_time_seconds)
        OpswatScanStatus.ADAPTER.encodeWithTag(writer, 12, value.scan_status)
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.scan_failure_code)
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.auto_update_enabled)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.scan_session_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.launcher)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.sdk_version)
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.add_manual_update_required_apps)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.include_patches)
        OpswatDetection.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.detections_list)
        // Unknown bytes are appended after all known fields, re-emitting whatever `decode` could
        // not interpret.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null and the list empty, then fills them as tags arrive in any
      // order. Fields missing from the input stay null.
      override fun decode(reader: ProtoReader): OpswatScanTelemetry {
        var total_detections: Long? = null
        var auto_updatable_apps_count: Long? = null
        var windows_patches_count: Long? = null
        var ignored_per_user_count: Long? = null
        var ignored_per_machine_count: Long? = null
        var manual_updatable_count: Long? = null
        var scan_error_count: Long? = null
        var up_to_date_apps_count: Long? = null
        var eol_apps_count: Long? = null
        var windows_update_enabled: Boolean? = null
        var scan_time_seconds: Long? = null
        var scan_status: OpswatScanStatus? = null
        var scan_failure_code: Int? = null
        var auto_update_enabled: Boolean? = null
        var scan_session_id: String? = null
        var launcher: String? = null
        var sdk_version: String? = null
        var add_manual_update_required_apps: Boolean? = null
        var include_patches: Boolean? = null
        // The list is mutable here and gets wrapped into an immutable copy by the constructor at
        // the end.
        val detections_list = mutableListOf<OpswatDetection>()
        // `forEachTag` walks every field in the current message and returns the bytes that were
        // set aside as unknown, which become this message's `unknownFields`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the same scalar tag appears twice, the later value overwrites the earlier one, so
            // the last occurrence wins.
            1 -> total_detections = ProtoAdapter.UINT64.decode(reader)
            2 -> auto_updatable_apps_count = ProtoAdapter.UINT64.decode(reader)
            3 -> windows_patches_count = ProtoAdapter.UINT64.decode(reader)
            4 -> ignored_per_user_count = ProtoAdapter.UINT64.decode(reader)
            5 -> ignored_per_machine_count = ProtoAdapter.UINT64.decode(reader)
            6 -> manual_updatable_count = ProtoAdapter.UINT64.decode(reader)
            7 -> scan_error_count = ProtoAdapter.UINT64.decode(reader)
            8 -> up_to_date_apps_count = ProtoAdapter.UINT64.decode(reader)
            9 -> eol_apps_count = ProtoAdapter.UINT64.decode(reader)
            10 -> windows_update_enabled = ProtoAdapter.BOOL.decode(reader)
            11 -> scan_time_seconds = ProtoAdapter.UINT64.decode(reader)
            // An enum number with no matching `OpswatScanStatus` constant does not fail the
            // decode. Its raw number is stored as an unknown varint under tag 12 and `scan_status`
            // stays null, so re-encoding still writes the original number.
            12 -> try {
              scan_status = OpswatScanStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> scan_failure_code = ProtoAdapter.INT32.decode(reader)
            14 -> auto_update_enabled = ProtoAdapter.BOOL.decode(reader)
            15 -> scan_session_id = ProtoAdapter.STRING.decode(reader)
            16 -> launcher = ProtoAdapter.STRING.decode(reader)
            17 -> sdk_version = ProtoAdapter.STRING.decode(reader)
            18 -> add_manual_update_required_apps = ProtoAdapter.BOOL.decode(reader)
            19 -> include_patches = ProtoAdapter.BOOL.decode(reader)
            // Each tag-20 occurrence appends one element, so detections keep their wire order and
            // duplicates are kept.
            20 -> detections_list.add(OpswatDetection.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return OpswatScanTelemetry(total_detections, auto_updatable_apps_count,
            windows_patches_count, ignored_per_user_count, ignored_per_machine_count,
            manual_updatable_count, scan_error_count, up_to_date_apps_count, eol_apps_count,
            windows_update_enabled, scan_time_seconds, scan_status, scan_failure_code,
            auto_update_enabled, scan_session_id, launcher, sdk_version,
            add_manual_update_required_apps, include_patches, detections_list, unknownFields)
      }

      // Produces a copy for safe logging. Each detection is passed through its own adapter's
      // `redact`, unknown bytes are dropped because their content cannot be inspected, and all
      // scalar and string fields are kept as they are.
      override fun redact(value: OpswatScanTelemetry): OpswatScanTelemetry = value.copy(
        detections_list = value.detections_list.redactElements(OpswatDetection.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version to 0, so serialized forms do not depend on a computed
     * class fingerprint.
     */
    private const val serialVersionUID: Long = 0L
  }
}
