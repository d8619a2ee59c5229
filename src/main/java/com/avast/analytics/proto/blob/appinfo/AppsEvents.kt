/*
 * Wraps a single repeated list of PackageNameInfo messages as a proto2 message. The constructor
 * stores an immutable copy of the list it is given, so the Builder, decode() and callers can pass
 * in mutable lists without affecting the message afterwards. The companion ADAPTER writes each
 * element as its own tag-1 record and reads them back in order, keeping any other tags as
 * unknownFields.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class AppsEvents(
  pckg_infos: List<PackageNameInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppsEvents, AppsEvents.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.appinfo.PackageNameInfo#ADAPTER",
    label = REPEATED,
  )
  /**
   * Order and duplicates are kept exactly as passed. An empty list means the field was absent on
   * the wire, since proto2 repeated fields have no separate null state.
   */
  @JvmField
  public val pckg_infos: List<PackageNameInfo> = immutableCopyOf("pckg_infos", pckg_infos)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.pckg_infos = pckg_infos
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(pckg_infos: List<PackageNameInfo> = this.pckg_infos, unknownFields: ByteString =
      this.unknownFields): AppsEvents = AppsEvents(pckg_infos, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppsEvents) return false
    if (unknownFields != other.unknownFields) return false
    if (pckg_infos != other.pckg_infos) return false
    return true
  }

  /**
   * The empty list contributes its List.hashCode() of 1, so an empty message with no unknown
   * fields hashes to ByteString.EMPTY.hashCode() times 37 plus 1. A result of 0 is never treated
   * as cached and is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pckg_infos.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list is left out entirely, so an empty message prints as AppsEvents{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (pckg_infos.isNotEmpty()) result += """pckg_infos=$pckg_infos"""
    return result.joinToString(prefix = "AppsEvents{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AppsEvents, Builder>() {
    /**
     * Assigning a list here shares it with the caller until build(), which copies it through the
     * constructor.
     */
    public var pckg_infos: List<PackageNameInfo> = emptyList()

    public override fun build(): AppsEvents = AppsEvents(pckg_infos, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppsEvents> = object : ProtoAdapter<AppsEvents>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppsEvents::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.AppsEvents", 
      PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AppsEvents): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as a separate tag-1 record with its own length prefix,
        // because message elements cannot be packed.
        size += PackageNameInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pckg_infos)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AppsEvents) {
        PackageNameInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pckg_infos)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AppsEvents {
        val pckg_infos = mutableListOf<PackageNameInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one element, so elements come back in wire order even
            // when interleaved with unknown tags.
            1 -> pckg_infos.add(PackageNameInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AppsEvents(
          pckg_infos = pckg_infos,
          unknownFields = unknownFields
        )
      }

      // Redacts every element with PackageNameInfo's adapter, keeping the list's length and order,
      // and drops the unknown fields.
      public override fun redact(`value`: AppsEvents): AppsEvents = value.copy(
        pckg_infos = value.pckg_infos.redactElements(PackageNameInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
