/*
 * An immutable protobuf (proto2) message built on the Wire runtime, holding ten optional scalar or
 * nested-message fields and three repeated fields, each keyed by a numeric tag. Callers either
 * construct it directly, call copy, or fill a Builder and call build; all three paths end in the
 * primary constructor. The companion ADAPTER turns bytes into an instance by collecting tags into
 * locals, and writes an instance back in ascending tag order. Tags the adapter does not recognise
 * are kept in unknownFields, so they survive a decode-encode round trip and take part in equals
 * and hashCode.
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each annotated constructor property maps to one proto tag and adapter, and a null value means
 * the field is absent. The three repeated fields (tags 8, 9, 11) are plain parameters here and
 * become properties in the class body. Every parameter has a default, so SelectedODPData() is a
 * valid empty message.
 */
public class SelectedODPData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val uid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val expected_haruspex_response_version: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.basic_internal_metrics.VersionInfo#ADAPTER"
  )
  @JvmField
  public val version_info: VersionInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.basic_internal_metrics.RawPaths#ADAPTER"
  )
  @JvmField
  public val raw_paths: RawPaths? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val scan_shield: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val scan_trigger: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val vps_version: Int? = null,
  filetype_big: List<Int> = emptyList(),
  filetype_fine: List<Int> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val process_command_line: String? = null,
  detection_names: List<String> = emptyList(),
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val final_class: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.payload.basic_internal_metrics.Geo#ADAPTER"
  )
  @JvmField
  public val geo: Geo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelectedODPData, SelectedODPData.Builder>(ADAPTER, unknownFields) {
  // The repeated properties are declared in the body so the incoming argument can be passed
  // through immutableCopyOf under its field name, and the stored list is whatever that helper
  // returns rather than the caller's list. Label REPEATED rather than PACKED means each element is
  // written with its own tag.
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val filetype_big: List<Int> = immutableCopyOf("filetype_big", filetype_big)

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val filetype_fine: List<Int> = immutableCopyOf("filetype_fine", filetype_fine)

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val detection_names: List<String> = immutableCopyOf("detection_names", detection_names)

  // Every field, including the repeated lists and the unknown fields, is carried into the Builder,
  // so build() with no changes yields a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uid = uid
    builder.expectedHaruspexResponseVersion = expected_haruspex_response_version
    builder.versionInfo = version_info
    builder.rawPaths = raw_paths
    builder.scanShield = scan_shield
    builder.scanTrigger = scan_trigger
    builder.vpsVersion = vps_version
    builder.filetypeBig = filetype_big
    builder.filetypeFine = filetype_fine
    builder.processCommandLine = process_command_line
    builder.detectionNames = detection_names
    builder.finalClass = final_class
    builder.geo = geo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each argument defaults to the current value, so only named overrides change. The result goes
  // back through the constructor, which means any replacement list is wrapped by immutableCopyOf
  // again.
  public fun copy(
    uid: String? = this.uid,
    expected_haruspex_response_version: Int? = this.expected_haruspex_response_version,
    version_info: VersionInfo? = this.version_info,
    raw_paths: RawPaths? = this.raw_paths,
    scan_shield: String? = this.scan_shield,
    scan_trigger: String? = this.scan_trigger,
    vps_version: Int? = this.vps_version,
    filetype_big: List<Int> = this.filetype_big,
    filetype_fine: List<Int> = this.filetype_fine,
    process_command_line: String? = this.process_command_line,
    detection_names: List<String> = this.detection_names,
    final_class: String? = this.final_class,
    geo: Geo? = this.geo,
    unknownFields: ByteString = this.unknownFields,
  ): SelectedODPData = SelectedODPData(uid, expected_haruspex_response_version, version_info,
      raw_paths, scan_shield, scan_trigger, vps_version, filetype_big, filetype_fine,
      process_command_line, detection_names, final_class, geo, unknownFields)

  // Unknown fields are compared first, so two messages with identical known fields but different
  // unrecognised bytes are not equal. Lists are compared element by element in order, so the same
  // values in a different order make the messages unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SelectedODPData) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (expected_haruspex_response_version != other.expected_haruspex_response_version) return false
    if (version_info != other.version_info) return false
    if (raw_paths != other.raw_paths) return false
    if (scan_shield != other.scan_shield) return false
    if (scan_trigger != other.scan_trigger) return false
    if (vps_version != other.vps_version) return false
    if (filetype_big != other.filetype_big) return false
    if (filetype_fine != other.filetype_fine) return false
    if (process_command_line != other.process_command_line) return false
    if (detection_names != other.detection_names) return false
    if (final_class != other.final_class) return false
    if (geo != other.geo) return false
    return true
  }

  // The result is cached in the base class's hashCode slot, and 0 means "not yet computed". A
  // computed value that happens to be 0 is simply recomputed on every call, which is still
  // correct. Each field is folded in with a multiplier of 37, and a null field contributes 0.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (uid?.hashCode() ?: 0)
      result = result * 37 + (expected_haruspex_response_version?.hashCode() ?: 0)
      result = result * 37 + (version_info?.hashCode() ?: 0)
      result = result * 37 + (raw_paths?.hashCode() ?: 0)
      result = result * 37 + (scan_shield?.hashCode() ?: 0)
      result = result * 37 + (scan_trigger?.hashCode() ?: 0)
      result = result * 37 + (vps_version?.hashCode() ?: 0)
      result = result * 37 + filetype_big.hashCode()
      result = result * 37 + filetype_fine.hashCode()
      result = result * 37 + (process_command_line?.hashCode() ?: 0)
      result = result * 37 + detection_names.hashCode()
      result = result * 37 + (final_class?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Null scalars and empty lists are left out, strings go through sanitize, and nested messages
  // use their own toString. For example, a message with only vps_version = 3 prints
  // SelectedODPData{vps_version=3}, and an empty message prints SelectedODPData{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (uid != null) result += """uid=${sanitize(uid)}"""
    if (expected_haruspex_response_version != null)
      result += """expected_haruspex_response_version=$expected_haruspex_response_version"""
    if (version_info != null) result += """version_info=$version_info"""
    if (raw_paths != null) result += """raw_paths=$raw_paths"""
    if (scan_shield != null) result += """scan_shield=${sanitize(scan_shield)}"""
    if (scan_trigger != null) result += """scan_trigger=${sanitize(scan_trigger)}"""
    if (vps_version != null) result += """vps_version=$vps_version"""
    if (filetype_big.isNotEmpty()) result += """filetype_big=$filetype_big"""
    if (filetype_fine.isNotEmpty()) result += """filetype_fine=$filetype_fine"""
    if (process_command_line != null)
      result += """process_command_line=${sanitize(process_command_line)}"""
    if (detection_names.isNotEmpty()) result += """detection_names=${sanitize(detection_names)}"""
    if (final_class != null) result += """final_class=${sanitize(final_class)}"""
    if (geo != null) result += """geo=$geo"""
    return result.joinToString(prefix = "SelectedODPData{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart with camelCase property names that build() maps onto the snake_case
  // constructor parameters. No field is required and nothing is validated, so any combination of
  // set and unset fields builds.
  public class Builder : Message.Builder<SelectedODPData, Builder>() {
    @JvmField
    public var uid: String? = null

    @JvmField
    public var expectedHaruspexResponseVersion: Int? = null

    @JvmField
    public var versionInfo: VersionInfo? = null

    @JvmField
    public var rawPaths: RawPaths? = null

    @JvmField
    public var scanShield: String? = null

    @JvmField
    public var scanTrigger: String? = null

    @JvmField
    public var vpsVersion: Int? = null

    /**
     * Repeated fields default to empty lists, never null. A list assigned here is handed to the
     * constructor unchanged at build time.
     */
    @JvmField
    public var filetypeBig: List<Int> = emptyList()

    @JvmField
    public var filetypeFine: List<Int> = emptyList()

    @JvmField
    public var processCommandLine: String? = null

    @JvmField
    public var detectionNames: List<String> = emptyList()

    @JvmField
    public var finalClass: String? = null

    @JvmField
    public var geo: Geo? = null

    /**
     * Unknown fields come from buildUnknownFields, which returns what was collected through
     * addUnknownFields, for example by newBuilder.
     */
    public override fun build(): SelectedODPData = SelectedODPData(
      uid = uid,
      expected_haruspex_response_version = expectedHaruspexResponseVersion,
      version_info = versionInfo,
      raw_paths = rawPaths,
      scan_shield = scanShield,
      scan_trigger = scanTrigger,
      vps_version = vpsVersion,
      filetype_big = filetypeBig,
      filetype_fine = filetypeFine,
      process_command_line = processCommandLine,
      detection_names = detectionNames,
      final_class = finalClass,
      geo = geo,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter declares length-delimited encoding, the type URL and proto2 syntax, and the
     * class's WireField annotations name it as the adapter for this type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SelectedODPData> = object : ProtoAdapter<SelectedODPData>(
      FieldEncoding.LENGTH_DELIMITED, 
      SelectedODPData::class, 
      "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.SelectedODPData", 
      Syntax.PROTO_2, 
      null
    ) {
      // This sum must match the number of bytes encode writes, because an enclosing message writes
      // this length before the body. A null field or an empty repeated list adds nothing, and each
      // repeated element adds its own tag plus value.
      public override fun encodedSize(`value`: SelectedODPData): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.expected_haruspex_response_version)
        size += VersionInfo.ADAPTER.encodedSizeWithTag(3, value.version_info)
        size += RawPaths.ADAPTER.encodedSizeWithTag(4, value.raw_paths)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.scan_shield)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.scan_trigger)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.vps_version)
        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(8, value.filetype_big)
        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(9, value.filetype_fine)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.process_command_line)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.detection_names)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.final_class)
        size += Geo.ADAPTER.encodedSizeWithTag(13, value.geo)
        return size
      }

      // Known fields are written in ascending tag order, and the unknown bytes are appended raw at
      // the end. As a result, unknown fields that were interleaved with known ones in the input
      // come out after them after a round trip.
      public override fun encode(writer: ProtoWriter, `value`: SelectedODPData): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.expected_haruspex_response_version)
        VersionInfo.ADAPTER.encodeWithTag(writer, 3, value.version_info)
        RawPaths.ADAPTER.encodeWithTag(writer, 4, value.raw_paths)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.scan_shield)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.scan_trigger)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.vps_version)
        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 8, value.filetype_big)
        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 9, value.filetype_fine)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.process_command_line)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.detection_names)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.final_class)
        Geo.ADAPTER.encodeWithTag(writer, 13, value.geo)
        writer.writeBytes(value.unknownFields)
      }

      // Scalar and nested-message locals are overwritten on each occurrence of their tag, so the
      // last occurrence wins. A repeated second tag 3 replaces the earlier VersionInfo rather than
      // merging with it. Repeated fields are appended in wire order.
      public override fun decode(reader: ProtoReader): SelectedODPData {
        var uid: String? = null
        var expected_haruspex_response_version: Int? = null
        var version_info: VersionInfo? = null
        var raw_paths: RawPaths? = null
        var scan_shield: String? = null
        var scan_trigger: String? = null
        var vps_version: Int? = null
        val filetype_big = mutableListOf<Int>()
        val filetype_fine = mutableListOf<Int>()
        var process_command_line: String? = null
        val detection_names = mutableListOf<String>()
        var final_class: String? = null
        var geo: Geo? = null
        // forEachTag loops until the message ends and returns the bytes recorded by
        // readUnknownField for every tag outside 1 to 13.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> expected_haruspex_response_version = ProtoAdapter.UINT32.decode(reader)
            3 -> version_info = VersionInfo.ADAPTER.decode(reader)
            4 -> raw_paths = RawPaths.ADAPTER.decode(reader)
            5 -> scan_shield = ProtoAdapter.STRING.decode(reader)
            6 -> scan_trigger = ProtoAdapter.STRING.decode(reader)
            7 -> vps_version = ProtoAdapter.UINT32.decode(reader)
            // UINT32 values arrive as a Kotlin Int, so a wire value above Int.MAX_VALUE shows up
            // negative. For example, 4294967295 decodes as -1.
            8 -> filetype_big.add(ProtoAdapter.UINT32.decode(reader))
            9 -> filetype_fine.add(ProtoAdapter.UINT32.decode(reader))
            10 -> process_command_line = ProtoAdapter.STRING.decode(reader)
            11 -> detection_names.add(ProtoAdapter.STRING.decode(reader))
            12 -> final_class = ProtoAdapter.STRING.decode(reader)
            13 -> geo = Geo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists filled above go through the constructor, where immutableCopyOf is
        // applied to them before they are stored.
        return SelectedODPData(
          uid = uid,
          expected_haruspex_response_version = expected_haruspex_response_version,
          version_info = version_info,
          raw_paths = raw_paths,
          scan_shield = scan_shield,
          scan_trigger = scan_trigger,
          vps_version = vps_version,
          filetype_big = filetype_big,
          filetype_fine = filetype_fine,
          process_command_line = process_command_line,
          detection_names = detection_names,
          final_class = final_class,
          geo = geo,
          unknownFields = unknownFields
        )
      }

      // Only the nested messages are redacted, each by its own adapter. The strings, numbers and
      // repeated lists are kept unchanged, and the unknown fields are dropped entirely.
      public override fun redact(`value`: SelectedODPData): SelectedODPData = value.copy(
        version_info = value.version_info?.let(VersionInfo.ADAPTER::redact),
        raw_paths = value.raw_paths?.let(RawPaths.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
