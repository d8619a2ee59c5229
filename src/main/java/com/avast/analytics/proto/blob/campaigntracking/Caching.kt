/*
 * Defines a proto2 message that records a cache run: an optional completion flag, a repeated list
 * of CacheElement entries, and optional start and end times held as 64-bit integers. The companion
 * ADAPTER turns instances into bytes and back. Its decode collects fields in any order and keeps
 * unrecognised tags as unknownFields, which encode writes back out after the known fields. Builder
 * and copy both end in the same constructor, so a list given to either is copied into an immutable
 * list there.
 */
package com.avast.analytics.proto.blob.campaigntracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Each nullable field stays null when its tag was absent on the wire, which keeps "not sent" apart
 * from false or 0.
 */
class Caching(
  @field:JvmField
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val complete: Boolean? = null,
  elements: List<CacheElement> = emptyList(),
  @field:JvmField
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val startTime: Long? = null,
  @field:JvmField
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val endTime: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Caching, Caching.Builder>(ADAPTER, unknownFields) {
  @field:JvmField
  @WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.campaigntracking.CacheElement#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Copied into an immutable list, so changing the caller's list or the decoder's list later
   * cannot change this message.
   */
  val elements: List<CacheElement> = immutableCopyOf("elements", elements)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Copies every field and the unknown bytes, so calling build() right away gives a message equal
   * to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.complete = complete
    builder.elements = elements
    builder.startTime = startTime
    builder.endTime = endTime
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Caching) return false
    // Unknown bytes count toward equality, so two messages whose only difference is an
    // unrecognised field are not equal.
    if (unknownFields != other.unknownFields) return false
    if (complete != other.complete) return false
    if (elements != other.elements) return false
    if (startTime != other.startTime) return false
    if (endTime != other.endTime) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means "not computed yet"; a message whose real hash is 0 is hashed again
    // on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0. With every field null and no unknown bytes, the result is the hash of
      // the empty list and elements, multiplied by 37 three times.
      result = result * 37 + (complete?.hashCode() ?: 0)
      result = result * 37 + elements.hashCode()
      result = result * 37 + (startTime?.hashCode() ?: 0)
      result = result * 37 + (endTime?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (complete != null) result += """complete=$complete"""
    // Null fields and an empty list are left out, so a message with nothing set prints as
    // "Caching{}".
    if (elements.isNotEmpty()) result += """elements=$elements"""
    if (startTime != null) result += """startTime=$startTime"""
    if (endTime != null) result += """endTime=$endTime"""
    return result.joinToString(prefix = "Caching{", separator = ", ", postfix = "}")
  }

  fun copy(
    complete: Boolean? = this.complete,
    elements: List<CacheElement> = this.elements,
    startTime: Long? = this.startTime,
    endTime: Long? = this.endTime,
    unknownFields: ByteString = this.unknownFields
  ): Caching = Caching(complete, elements, startTime, endTime, unknownFields)

  class Builder : Message.Builder<Caching, Builder>() {
    @JvmField
    var complete: Boolean? = null

    @JvmField
    var elements: List<CacheElement> = emptyList()

    @JvmField
    var startTime: Long? = null

    @JvmField
    var endTime: Long? = null

    // Unknown fields gathered on this builder become the new message's unknownFields.
    override fun build(): Caching = Caching(
      complete = complete,
      elements = elements,
      startTime = startTime,
      endTime = endTime,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Caching> = object : ProtoAdapter<Caching>(
      FieldEncoding.LENGTH_DELIMITED, 
      Caching::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.campaigntracking.Caching", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to count exactly the bytes that encode writes; null fields and an empty list add 0.
      override fun encodedSize(value: Caching): Int = ProtoAdapter.BOOL.encodedSizeWithTag(1,
          value.complete) + CacheElement.ADAPTER.asRepeated().encodedSizeWithTag(2, value.elements) +
          ProtoAdapter.INT64.encodedSizeWithTag(3, value.startTime) +
          ProtoAdapter.INT64.encodedSizeWithTag(4, value.endTime) + value.unknownFields.size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Caching) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.complete)
        // Each element is written as its own length-delimited record under tag 2, in list order.
        CacheElement.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.elements)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.startTime)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.endTime)
        // Unknown bytes go last, after the known tags, so the tag order can differ from the input
        // bytes.
        writer.writeBytes(value.unknownFields)
      }

      // Each element is redacted through its own adapter, and unknown bytes are dropped because
      // their meaning is not known here.
      override fun redact(value: Caching): Caching = value.copy(
          elements = value.elements.redactElements(CacheElement.ADAPTER),
          unknownFields = ByteString.EMPTY)

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Caching {
        var complete: Boolean? = null
        val elements = mutableListOf<CacheElement>()
        var startTime: Long? = null
        var endTime: Long? = null
        // Returns the bytes of every tag the when below sends to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, the last value read is kept.
            1 -> complete = ProtoAdapter.BOOL.decode(reader)
            // Each tag-2 record adds one element, so elements split across the input keep their
            // order.
            2 -> elements.add(CacheElement.ADAPTER.decode(reader))
            3 -> startTime = ProtoAdapter.INT64.decode(reader)
            4 -> endTime = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Caching(
          complete = complete,
          elements = elements,
          startTime = startTime,
          endTime = endTime,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
