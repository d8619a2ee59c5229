/*
 * Defines a proto2 message that carries a repeated list of ResourceUsage entries under tag 1,
 * together with the bytes of any fields it does not recognise. The companion ADAPTER converts
 * between wire bytes and instances. decode collects each tag-1 entry in arrival order and keeps
 * other tags as unknownFields. encode writes the list first and then replays those unknown bytes.
 * Builder and copy both go back through the constructor, so every instance holds its list in the
 * same frozen form.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class ResourceUsageReport(
  resource_usage: List<ResourceUsage> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ResourceUsageReport, ResourceUsageReport.Builder>(ADAPTER, unknownFields) {
  /**
   * Each element is written as its own tag-1 record, so an empty list adds nothing to the encoded
   * output.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wininternal.ResourceUsage#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val resource_usage: List<ResourceUsage> = immutableCopyOf("resource_usage", resource_usage)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.resource_usage = resource_usage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(resource_usage: List<ResourceUsage> = this.resource_usage,
      unknownFields: ByteString = this.unknownFields): ResourceUsageReport =
      ResourceUsageReport(resource_usage, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResourceUsageReport) return false
    if (unknownFields != other.unknownFields) return false
    if (resource_usage != other.resource_usage) return false
    return true
  }

  /**
   * The hash is cached in the base class, and zero there means it has not been computed yet, so a
   * message whose real hash is zero is recomputed on every call. For example, with an
   * unknownFields hash of 5 and a list hash of 2, the result is 5 * 37 + 2 = 187.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + resource_usage.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty report prints as ResourceUsageReport{}.
    if (resource_usage.isNotEmpty()) result += """resource_usage=$resource_usage"""
    return result.joinToString(prefix = "ResourceUsageReport{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ResourceUsageReport, Builder>() {
    @JvmField
    public var resource_usage: List<ResourceUsage> = listOf()

    public override fun build(): ResourceUsageReport =
        ResourceUsageReport(resource_usage, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResourceUsageReport> = object : ProtoAdapter<ResourceUsageReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResourceUsageReport::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.ResourceUsageReport", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: ResourceUsageReport): Int {
        var size = value.unknownFields.size
        size += ResourceUsage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.resource_usage)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ResourceUsageReport) {
        ResourceUsage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resource_usage)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ResourceUsageReport {
        val resource_usage = mutableListOf<ResourceUsage>()
        // forEachTag reads until the message ends and returns the bytes of every field passed to
        // readUnknownField, so tags other than 1 survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> resource_usage.add(ResourceUsage.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ResourceUsageReport(
          resource_usage = resource_usage,
          unknownFields = unknownFields
        )
      }

      // Each nested entry is redacted by its own adapter, and all unknown bytes are dropped
      // because their content cannot be inspected field by field.
      public override fun redact(value: ResourceUsageReport): ResourceUsageReport =
          value.copy(
        resource_usage = value.resource_usage.redactElements(ResourceUsage.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
