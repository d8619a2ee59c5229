/*
 * Carries two optional strings, mode and launch_source, and a repeated list of DriveInfo entries
 * as an immutable proto2 message, with a Builder and a Wire ProtoAdapter. The list is copied into
 * an immutable list at construction, so the mutable lists that decode and the Builder work on
 * cannot change a built message. The adapter writes each drive as its own tag-3 field, decode
 * appends the drives in input order, and unknown fields are kept for re-encoding.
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

public class DriveDefragmenterStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val mode: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val launch_source: String? = null,
  drives: List<DriveInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DriveDefragmenterStats, DriveDefragmenterStats.Builder>(ADAPTER,
    unknownFields) {
  /**
   * An empty list stands for the field being absent, so nothing is written for it and toString
   * leaves it out. The stored value is an immutable copy of the constructor argument.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.DriveInfo#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val drives: List<DriveInfo> = immutableCopyOf("drives", drives)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mode = mode
    builder.launchSource = launch_source
    builder.drives = drives
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DriveDefragmenterStats) return false
    if (unknownFields != other.unknownFields) return false
    if (mode != other.mode) return false
    if (launch_source != other.launch_source) return false
    if (drives != other.drives) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mode.hashCode()
      result = result * 37 + launch_source.hashCode()
      // The list's own hash is added here. An empty list hashes to 1 rather than 0, so it still
      // changes the result, unlike a null string.
      result = result * 37 + drives.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both strings pass through sanitize before they are joined, while drives is printed through
   * each DriveInfo's own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (mode != null) result += """mode=${sanitize(mode)}"""
    if (launch_source != null) result += """launch_source=${sanitize(launch_source)}"""
    if (drives.isNotEmpty()) result += """drives=$drives"""
    return result.joinToString(prefix = "DriveDefragmenterStats{", separator = ", ", postfix = "}")
  }

  public fun copy(
    mode: String? = this.mode,
    launch_source: String? = this.launch_source,
    drives: List<DriveInfo> = this.drives,
    unknownFields: ByteString = this.unknownFields,
  ): DriveDefragmenterStats = DriveDefragmenterStats(mode, launch_source, drives, unknownFields)

  public class Builder : Message.Builder<DriveDefragmenterStats, Builder>() {
    @JvmField
    public var mode: String? = null

    @JvmField
    public var launchSource: String? = null

    @JvmField
    public var drives: List<DriveInfo> = emptyList()

    public override fun build(): DriveDefragmenterStats = DriveDefragmenterStats(
      mode = mode,
      launch_source = launchSource,
      drives = drives,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<DriveDefragmenterStats> = object :
        ProtoAdapter<DriveDefragmenterStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      DriveDefragmenterStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DriveDefragmenterStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // The order of the sum does not matter here, unlike in encode. The repeated adapter counts a
      // tag and a length prefix for each element, and an empty list adds 0.
      public override fun encodedSize(`value`: DriveDefragmenterStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.launch_source)
        size += DriveInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.drives)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DriveDefragmenterStats) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.launch_source)
        DriveInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.drives)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of tag 3 decodes one DriveInfo and appends it to the mutable list, so
      // duplicates are kept and the order follows the input.
      public override fun decode(reader: ProtoReader): DriveDefragmenterStats {
        var mode: String? = null
        var launchSource: String? = null
        val drives = mutableListOf<DriveInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mode = ProtoAdapter.STRING.decode(reader)
            2 -> launchSource = ProtoAdapter.STRING.decode(reader)
            3 -> drives.add(DriveInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DriveDefragmenterStats(
          mode = mode,
          launch_source = launchSource,
          drives = drives,
          unknownFields = unknownFields
        )
      }

      // Only drives and the unknown fields change: mode and launch_source are kept as they are,
      // each DriveInfo is redacted by its adapter, and the unknown bytes are dropped.
      public override fun redact(`value`: DriveDefragmenterStats): DriveDefragmenterStats =
          value.copy(
        drives = value.drives.redactElements(DriveInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
