/*
 * Summary of one resource-caching run: its elements, whether all succeeded, start and end times.
 */
package com.avast.analytics.proto.blob.campaignstracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class Caching(
  elements: List<CacheElement> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val complete: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val start_time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val end_time: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val resource_caching_enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Caching, Caching.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.CacheElement#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val elements: List<CacheElement> = immutableCopyOf("elements", elements)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.elements = elements
    builder.complete = complete
    builder.start_time = start_time
    builder.end_time = end_time
    builder.resource_caching_enabled = resource_caching_enabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Caching) return false
    if (unknownFields != other.unknownFields) return false
    if (elements != other.elements) return false
    if (complete != other.complete) return false
    if (start_time != other.start_time) return false
    if (end_time != other.end_time) return false
    if (resource_caching_enabled != other.resource_caching_enabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + elements.hashCode()
      result = result * 37 + (complete?.hashCode() ?: 0)
      result = result * 37 + (start_time?.hashCode() ?: 0)
      result = result * 37 + (end_time?.hashCode() ?: 0)
      result = result * 37 + (resource_caching_enabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (elements.isNotEmpty()) result += """elements=$elements"""
    if (complete != null) result += """complete=$complete"""
    if (start_time != null) result += """start_time=$start_time"""
    if (end_time != null) result += """end_time=$end_time"""
    if (resource_caching_enabled != null) result += """resource_caching_enabled=$resource_caching_enabled"""
    return result.joinToString(prefix = "Caching{", separator = ", ", postfix = "}")
  }

  fun copy(
    elements: List<CacheElement> = this.elements,
    complete: Boolean? = this.complete,
    start_time: Long? = this.start_time,
    end_time: Long? = this.end_time,
    resource_caching_enabled: Boolean? = this.resource_caching_enabled,
    unknownFields: ByteString = this.unknownFields
  ): Caching = Caching(elements, complete, start_time, end_time, resource_caching_enabled, unknownFields)

  class Builder : Message.Builder<Caching, Builder>() {
    @JvmField
    var elements: List<CacheElement> = emptyList()

    @JvmField
    var complete: Boolean? = null

    @JvmField
    var start_time: Long? = null

    @JvmField
    var end_time: Long? = null

    @JvmField
    var resource_caching_enabled: Boolean? = null

    fun elements(elements: List<CacheElement>): Builder {
      checkElementsNotNull(elements)
      this.elements = elements
      return this
    }

    fun complete(complete: Boolean?): Builder {
      this.complete = complete
      return this
    }

    fun start_time(start_time: Long?): Builder {
      this.start_time = start_time
      return this
    }

    fun end_time(end_time: Long?): Builder {
      this.end_time = end_time
      return this
    }

    fun resource_caching_enabled(resource_caching_enabled: Boolean?): Builder {
      this.resource_caching_enabled = resource_caching_enabled
      return this
    }

    override fun build(): Caching = Caching(
      elements = elements,
      complete = complete,
      start_time = start_time,
      end_time = end_time,
      resource_caching_enabled = resource_caching_enabled,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Caching> = object : ProtoAdapter<Caching>(
      FieldEncoding.LENGTH_DELIMITED,
      Caching::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.campaignstracking.Caching",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Caching): Int {
        var size = value.unknownFields.size
        size += CacheElement.ADAPTER.asRepeated().encodedSizeWithTag(1, value.elements)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.complete)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.start_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.end_time)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.resource_caching_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Caching) {
        CacheElement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.elements)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.complete)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.start_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.end_time)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.resource_caching_enabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Caching {
        val elements = mutableListOf<CacheElement>()
        var complete: Boolean? = null
        var start_time: Long? = null
        var end_time: Long? = null
        var resource_caching_enabled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> elements.add(CacheElement.ADAPTER.decode(reader))
            2 -> complete = ProtoAdapter.BOOL.decode(reader)
            3 -> start_time = ProtoAdapter.INT64.decode(reader)
            4 -> end_time = ProtoAdapter.INT64.decode(reader)
            5 -> resource_caching_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Caching(
          elements = elements,
          complete = complete,
          start_time = start_time,
          end_time = end_time,
          resource_caching_enabled = resource_caching_enabled,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Caching): Caching = value.copy(
        elements = value.elements.redactElements(CacheElement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
