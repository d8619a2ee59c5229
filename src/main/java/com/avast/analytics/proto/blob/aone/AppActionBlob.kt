/*
 * Holds one app action record as an immutable proto2 message whose seven fields are all optional
 * and null when absent, with tag 7 nesting an ActivityCustom message. Instances come from the
 * constructor, from Builder.build or from ADAPTER.decode reading the wire format, and newBuilder
 * and copy derive changed instances from an existing one. ADAPTER turns an instance back into
 * bytes, sizing it first with encodedSize, which must count exactly the tags that encode writes.
 * Fields whose tags the decoder does not know are kept as raw bytes in unknownFields and written
 * back after the known fields, so they survive a decode and re-encode.
 */
package com.avast.analytics.proto.blob.aone

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AppActionBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val instance_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val aa_origin_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val result: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val duration: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val feature_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.aone.ActivityCustom#ADAPTER",
  )
  @JvmField
  val custom: ActivityCustom? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppActionBlob, AppActionBlob.Builder>(ADAPTER, unknownFields) {

  /**
   * Seeds a Builder with every field and the retained unknown bytes, so building it unchanged
   * gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.instanceId = instance_id
    builder.aaOriginId = aa_origin_id
    builder.result = result
    builder.duration = duration
    builder.featureId = feature_id
    builder.custom = custom
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Copy of the current AppActionBlob, replacing the values for the provided properties
   */
  fun copy(
    name: String? = this.name,
    instance_id: String? = this.instance_id,
    aa_origin_id: String? = this.aa_origin_id,
    result: String? = this.result,
    duration: Long? = this.duration,
    feature_id: String? = this.feature_id,
    custom: ActivityCustom? = this.custom,
    unknownFields: ByteString = this.unknownFields,
  ): AppActionBlob = AppActionBlob(
    name = name,
    instance_id = instance_id,
    aa_origin_id = aa_origin_id,
    result = result,
    duration = duration,
    feature_id = feature_id,
    custom = custom,
    unknownFields = unknownFields
  )

  /**
   * Unknown bytes take part in the comparison, so two blobs with identical known fields still
   * differ when one carries extra undecoded tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppActionBlob) return false
    return unknownFields == other.unknownFields
        && name == other.name
        && instance_id == other.instance_id
        && aa_origin_id == other.aa_origin_id
        && result == other.result
        && duration == other.duration
        && feature_id == other.feature_id
        && custom == other.custom
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really comes out as 0 is recomputed on each call. Null fields contribute 0 through
   * Kotlin's nullable hashCode. this.result is needed because the local result shadows the
   * property.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + instance_id.hashCode()
      result = result * 37 + aa_origin_id.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + duration.hashCode()
      result = result * 37 + feature_id.hashCode()
      result = result * 37 + custom.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in declaration order, passing strings through sanitize and the
   * nested custom through its own toString; an empty blob prints as AppActionBlob{}. this.result
   * again avoids the local list of the same name.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (instance_id != null) result += """instance_id=${sanitize(instance_id)}"""
    if (aa_origin_id != null) result += """aa_origin_id=${sanitize(aa_origin_id)}"""
    if (this.result != null) result += """result=${sanitize(this.result)}"""
    if (duration != null) result += """duration=$duration"""
    if (feature_id != null) result += """feature_id=${sanitize(feature_id)}"""
    if (custom != null) result += """custom=$custom"""
    return result.joinToString(prefix = "AppActionBlob{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder; its properties are camelCase while the chained setters
   * keep the proto snake_case names, and each setter returns the same Builder.
   */
  class Builder : Message.Builder<AppActionBlob, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var instanceId: String? = null

    @JvmField
    var aaOriginId: String? = null

    @JvmField
    var result: String? = null

    @JvmField
    var duration: Long? = null

    @JvmField
    var featureId: String? = null

    @JvmField
    var custom: ActivityCustom? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun instance_id(instance_id: String?): Builder {
      this.instanceId = instance_id
      return this
    }

    fun aa_origin_id(aa_origin_id: String?): Builder {
      this.aaOriginId = aa_origin_id
      return this
    }

    fun result(result: String?): Builder {
      this.result = result
      return this
    }

    fun duration(duration: Long?): Builder {
      this.duration = duration
      return this
    }

    fun feature_id(feature_id: String?): Builder {
      this.featureId = feature_id
      return this
    }

    fun custom(custom: ActivityCustom?): Builder {
      this.custom = custom
      return this
    }

    /**
     * Unknown bytes collected in the builder become the new instance's unknownFields.
     */
    override fun build(): AppActionBlob = AppActionBlob(
      name = name,
      instance_id = instanceId,
      aa_origin_id = aaOriginId,
      result = result,
      duration = duration,
      feature_id = featureId,
      custom = custom,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppActionBlob> = object : ProtoAdapter<AppActionBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppActionBlob::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.AppActionBlob", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. Example:
      // duration 300 costs one tag byte plus a two-byte varint, 3 bytes, and name "abc" costs tag,
      // length and three bytes, 5. A negative duration takes a ten-byte varint.
      override fun encodedSize(`value`: AppActionBlob): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.instance_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.aa_origin_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.result)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.duration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.feature_id)
        size += ActivityCustom.ADAPTER.encodedSizeWithTag(7, value.custom)
        return size
      }

      // Writes known fields in tag order, skipping nulls, then appends the unknown bytes verbatim;
      // this matches what encodedSize counted, so the precomputed length stays exact.
      override fun encode(writer: ProtoWriter, `value`: AppActionBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.instance_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.aa_origin_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.result)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.feature_id)
        ActivityCustom.ADAPTER.encodeWithTag(writer, 7, value.custom)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag walks every field on the wire and returns the bytes of any skipped through
      // readUnknownField. A tag seen twice keeps the later value, including tag 7, which is
      // replaced rather than merged. Fields never seen stay null.
      override fun decode(reader: ProtoReader): AppActionBlob {
        var name: String? = null
        var instance_id: String? = null
        var aa_origin_id: String? = null
        var result: String? = null
        var duration: Long? = null
        var feature_id: String? = null
        var custom: ActivityCustom? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> instance_id = ProtoAdapter.STRING.decode(reader)
            3 -> aa_origin_id = ProtoAdapter.STRING.decode(reader)
            4 -> result = ProtoAdapter.STRING.decode(reader)
            5 -> duration = ProtoAdapter.INT64.decode(reader)
            6 -> feature_id = ProtoAdapter.STRING.decode(reader)
            7 -> custom = ActivityCustom.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppActionBlob(
          name = name,
          instance_id = instance_id,
          aa_origin_id = aa_origin_id,
          result = result,
          duration = duration,
          feature_id = feature_id,
          custom = custom,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the nested custom redacted by its own adapter and all unknown bytes
      // dropped; the six scalar fields pass through unchanged.
      override fun redact(`value`: AppActionBlob): AppActionBlob = value.copy(
        custom = value.custom?.let{ActivityCustom.ADAPTER.redact(it)},
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Serializable Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}
