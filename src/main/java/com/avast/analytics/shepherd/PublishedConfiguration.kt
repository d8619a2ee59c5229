/*
 * Holds one published configuration record as an immutable Wire proto2 message with six optional
 * fields, each null when absent. The companion ADAPTER turns bytes into the message by tag and
 * writes each non-null field back out. It also keeps unrecognised tags in unknownFields and
 * re-emits them, so a round trip preserves data this class does not model. newBuilder copies every
 * field plus unknownFields into a mutable Builder, and build() or copy produce a changed instance.
 */
package com.avast.analytics.shepherd

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The tags 1 to 6 in the WireField annotations must match the numbers used in ADAPTER's encode and
 * decode. Renaming a property leaves the bytes unchanged, but changing a tag breaks reading
 * existing data.
 */
class PublishedConfiguration(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val id: Int? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val version: Int? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val conditions: String? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val published_by: String? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val published_at: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PublishedConfiguration, PublishedConfiguration.Builder>(ADAPTER, unknownFields) {
  /**
   * Names switch from snake_case to the Builder's camelCase here, for example published_by becomes
   * publishedBy. A field added to the message must also be copied here, or it is lost when callers
   * edit through a builder.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.name = name
    builder.version = version
    builder.conditions = conditions
    builder.publishedBy = published_by
    builder.publishedAt = published_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields are compared first, so two messages with identical known fields still differ if
   * one carries extra unrecognised tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PublishedConfiguration) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (version != other.version) return false
    if (conditions != other.conditions) return false
    if (published_by != other.published_by) return false
    if (published_at != other.published_at) return false
    return true
  }

  /**
   * The result is cached in the hashCode field inherited from Message, with 0 meaning not yet
   * computed. A message whose combined hash really is 0 is therefore recomputed on every call.
   * Null fields contribute 0 before each multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (conditions?.hashCode() ?: 0)
      result = result * 37 + (published_by?.hashCode() ?: 0)
      result = result * 37 + (published_at?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, so an empty message prints as PublishedConfiguration{}. String
   * fields go through Internal.sanitize before joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (version != null) result += """version=$version"""
    if (conditions != null) result += """conditions=${sanitize(conditions)}"""
    if (published_by != null) result += """published_by=${sanitize(published_by)}"""
    if (published_at != null) result += """published_at=$published_at"""
    return result.joinToString(prefix = "PublishedConfiguration{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: Int? = this.id,
    name: String? = this.name,
    version: Int? = this.version,
    conditions: String? = this.conditions,
    published_by: String? = this.published_by,
    published_at: Long? = this.published_at,
    unknownFields: ByteString = this.unknownFields
  ): PublishedConfiguration = PublishedConfiguration(id, name, version, conditions, published_by, published_at,
      unknownFields)

  /**
   * Mutable counterpart reached through newBuilder. build() validates nothing because every field
   * is optional.
   */
  class Builder : Message.Builder<PublishedConfiguration, Builder>() {
    @JvmField
    var id: Int? = null

    @JvmField
    var name: String? = null

    @JvmField
    var version: Int? = null

    @JvmField
    var conditions: String? = null

    @JvmField
    var publishedBy: String? = null

    @JvmField
    var publishedAt: Long? = null

    override fun build(): PublishedConfiguration = PublishedConfiguration(
      id = id,
      name = name,
      version = version,
      conditions = conditions,
      published_by = publishedBy,
      published_at = publishedAt,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PublishedConfiguration> = object : ProtoAdapter<PublishedConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      PublishedConfiguration::class, 
      "type.googleapis.com/com.avast.analytics.shepherd.PublishedConfiguration", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree with encode. encodedSizeWithTag yields 0 for a null value, just as
      // encodeWithTag writes nothing for it, and unknownFields add their raw length.
      override fun encodedSize(`value`: PublishedConfiguration): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.conditions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.published_by)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.published_at)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PublishedConfiguration) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.conditions)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.published_by)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.published_at)
        // Unknown fields are written last, unchanged, after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PublishedConfiguration {
        var id: Int? = null
        var name: String? = null
        var version: Int? = null
        var conditions: String? = null
        var publishedBy: String? = null
        var publishedAt: Long? = null
        // A repeated tag simply reassigns the local, so the last occurrence wins. Tags outside 1
        // to 6 go through readUnknownField and come back from forEachTag as the unknownFields
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT32.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> version = ProtoAdapter.INT32.decode(reader)
            4 -> conditions = ProtoAdapter.STRING.decode(reader)
            5 -> publishedBy = ProtoAdapter.STRING.decode(reader)
            // uint64 is held in a signed Long, so values of 2^63 and above come back negative;
            // 2^63 decodes to Long.MIN_VALUE.
            6 -> publishedAt = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PublishedConfiguration(
          id = id,
          name = name,
          version = version,
          conditions = conditions,
          published_by = publishedBy,
          published_at = publishedAt,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognised bytes are dropped; all six known fields, including published_by, are
      // kept.
      override fun redact(`value`: PublishedConfiguration): PublishedConfiguration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
