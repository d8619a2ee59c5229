/*
 * Holds up to four optional strings under proto2 tags 1 to 4 as an immutable message, and converts
 * it to and from protobuf bytes through ADAPTER. Decoding puts each known tag into a local
 * variable and keeps the raw bytes of any other tag in unknownFields. Encoding writes those bytes
 * back after the known fields, so unrecognized data survives a round trip. Changed instances come
 * from copy, or from newBuilder followed by build, and both paths carry unknownFields along.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

@Suppress("DEPRECATION")
class DisplayParams(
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
  val vendor: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val model: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val os: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DisplayParams, DisplayParams.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with every field, including unknownFields, so calling build() on an
   * unchanged builder yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.vendor = vendor
    builder.model = model
    builder.os = os
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    name: String? = this.name,
    vendor: String? = this.vendor,
    model: String? = this.model,
    os: String? = this.os,
    unknownFields: ByteString = this.unknownFields,
  ): DisplayParams = DisplayParams(name, vendor, model, os, unknownFields)

  /**
   * Unknown bytes are compared first, so two instances with identical strings but different
   * unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayParams) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (vendor != other.vendor) return false
    if (model != other.model) return false
    if (os != other.os) return false
    return true
  }

  /**
   * The hash is cached in the base class, where 0 means not yet computed, and the cache stays
   * valid because every field is a val. A null string adds 0 before the next multiply by 37. A
   * result that happens to be 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (vendor?.hashCode() ?: 0)
      result = result * 37 + (model?.hashCode() ?: 0)
      result = result * 37 + (os?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear and unknownFields is left out, so an instance with every field
   * null prints as DisplayParams{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (vendor != null) result += """vendor=${sanitize(vendor)}"""
    if (model != null) result += """model=${sanitize(model)}"""
    if (os != null) result += """os=${sanitize(os)}"""
    return result.joinToString(prefix = "DisplayParams{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DisplayParams, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var vendor: String? = null

    @JvmField
    var model: String? = null

    @JvmField
    var os: String? = null

    /**
     * Unknown fields added to the builder are attached here, and any string left unset stays null.
     */
    override fun build(): DisplayParams = DisplayParams(name, vendor, model, os,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayParams> = object : ProtoAdapter<DisplayParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayParams::class, 
      "type.googleapis.com/com.avast.analytics.deviceid.DisplayParams", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree with what encode writes. A null field contributes nothing, so an instance with
      // only name set is sized as name's bytes plus its tag and length prefix.
      override fun encodedSize(value: DisplayParams): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayParams) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os)
        // Unknown bytes always go after the known tags, so re-encoding a decoded message can put
        // them in a different position than the input had.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DisplayParams {
        var name: String? = null
        var vendor: String? = null
        var model: String? = null
        var os: String? = null
        // If a tag appears more than once, the last value read wins, and the bytes of any other
        // tag are gathered into the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> vendor = ProtoAdapter.STRING.decode(reader)
            3 -> model = ProtoAdapter.STRING.decode(reader)
            4 -> os = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayParams(
          name = name,
          vendor = vendor,
          model = model,
          os = os,
          unknownFields = unknownFields
        )
      }

      // Only unrecognized data is dropped, and all four strings are kept as they are.
      override fun redact(value: DisplayParams): DisplayParams = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
