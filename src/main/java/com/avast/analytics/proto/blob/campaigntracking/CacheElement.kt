/*
 * Represents one record as a proto2 Wire message with seven optional scalar fields: id, a boolean
 * state, error, startTime and endTime as 64-bit integers, url and connectivity. Every field is
 * nullable, and null means the tag is absent on the wire. ADAPTER converts instances to and from
 * bytes field by field in tag order, keeping unrecognized tags as raw bytes. Builder, newBuilder
 * and copy create modified instances, while equals, hashCode and toString all take every field
 * into account.
 */
package com.avast.analytics.proto.blob.campaigntracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field defaults to null, so CacheElement() encodes to zero bytes.
 */
class CacheElement(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val state: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val startTime: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val endTime: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val connectivity: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CacheElement, CacheElement.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.state = state
    builder.error = error
    builder.startTime = startTime
    builder.endTime = endTime
    builder.url = url
    builder.connectivity = connectivity
    // Unknown bytes are carried into the builder so that build() keeps them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CacheElement) return false
    // Unknown bytes take part in equality, so two records with equal fields but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (state != other.state) return false
    if (error != other.error) return false
    if (startTime != other.startTime) return false
    if (endTime != other.endTime) return false
    if (url != other.url) return false
    if (connectivity != other.connectivity) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields fold in one at a time with multiplier 37, and a null counts as 0. As a result, a
      // record with only id set hashes differently from one with only error set to the same text,
      // because the value is multiplied by 37 a different number of times.
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (startTime?.hashCode() ?: 0)
      result = result * 37 + (endTime?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (connectivity?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize before being joined, and null fields are left out; a record
    // with only state = false prints as CacheElement{state=false}.
    if (id != null) result += """id=${sanitize(id)}"""
    if (state != null) result += """state=$state"""
    if (error != null) result += """error=${sanitize(error)}"""
    if (startTime != null) result += """startTime=$startTime"""
    if (endTime != null) result += """endTime=$endTime"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (connectivity != null) result += """connectivity=${sanitize(connectivity)}"""
    return result.joinToString(prefix = "CacheElement{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String? = this.id,
    state: Boolean? = this.state,
    error: String? = this.error,
    startTime: Long? = this.startTime,
    endTime: Long? = this.endTime,
    url: String? = this.url,
    connectivity: String? = this.connectivity,
    unknownFields: ByteString = this.unknownFields
  ): CacheElement = CacheElement(id, state, error, startTime, endTime, url, connectivity, unknownFields)

  class Builder : Message.Builder<CacheElement, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var state: Boolean? = null

    @JvmField
    var error: String? = null

    @JvmField
    var startTime: Long? = null

    @JvmField
    var endTime: Long? = null

    @JvmField
    var url: String? = null

    @JvmField
    var connectivity: String? = null

    // Builder fields go to the constructor unchecked, so any mix of nulls is accepted.
    override fun build(): CacheElement = CacheElement(
      id = id,
      state = state,
      error = error,
      startTime = startTime,
      endTime = endTime,
      url = url,
      connectivity = connectivity,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CacheElement> = object : ProtoAdapter<CacheElement>(
      FieldEncoding.LENGTH_DELIMITED,
      CacheElement::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.campaigntracking.CacheElement",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CacheElement): Int {
        // The size starts from the raw unknown bytes, and each encodedSizeWithTag adds 0 for a
        // null field, so the total matches what encode writes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.startTime)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.endTime)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.connectivity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CacheElement) {
        // Null fields are skipped, and the call order fixes the output order: tags 1 through 7,
        // then the unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.startTime)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.endTime)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.connectivity)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CacheElement {
        var id: String? = null
        var state: Boolean? = null
        var error: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var url: String? = null
        var connectivity: String? = null
        // forEachTag reads until the message ends and returns the bytes of every tag handed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> state = ProtoAdapter.BOOL.decode(reader)
            3 -> error = ProtoAdapter.STRING.decode(reader)
            // If a tag appears more than once, the later value overwrites the earlier one;
            // startTime encoded as 10 and then 20 decodes as 20.
            4 -> startTime = ProtoAdapter.INT64.decode(reader)
            5 -> endTime = ProtoAdapter.INT64.decode(reader)
            6 -> url = ProtoAdapter.STRING.decode(reader)
            7 -> connectivity = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CacheElement(
          id = id,
          state = state,
          error = error,
          startTime = startTime,
          endTime = endTime,
          url = url,
          connectivity = connectivity,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction keeps all seven values and only clears the
      // unknown bytes.
      override fun redact(value: CacheElement): CacheElement = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
