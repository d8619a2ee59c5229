/*
 * Defines a proto2 message that identifies a campaign by an optional string id, with an optional
 * 64-bit time and an optional has_changed flag. The companion ADAPTER encodes the three fields by
 * tag number and decodes them in any order. Unrecognised tags are kept as unknownFields and
 * written back after the known ones. The Builder names the flag hasChanged, while the message and
 * its constructor use has_changed, so newBuilder, build and decode each map one name to the other.
 */
package com.avast.analytics.proto.blob.campaigntracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * A field left null was absent when decoded and is not written when encoded.
 */
class Campaign(
  @field:JvmField
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val id: String? = null,
  @field:JvmField
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val time: Long? = null,
  @field:JvmField
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val has_changed: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Campaign, Campaign.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Copies has_changed into the builder's hasChanged, so build() gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.time = time
    builder.hasChanged = has_changed
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Campaign) return false
    // Messages that differ only in unrecognised bytes are still treated as not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (time != other.time) return false
    if (has_changed != other.has_changed) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and cached, and 0 stands for "not cached". Null fields add 0, so
    // for example id="a" with everything else null gives ((h(empty)*37 + h("a"))*37)*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (has_changed?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is passed through sanitize before it goes into the text, while the time and the flag
    // are printed as they are.
    if (id != null) result += """id=${sanitize(id)}"""
    if (time != null) result += """time=$time"""
    if (has_changed != null) result += """has_changed=$has_changed"""
    return result.joinToString(prefix = "Campaign{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String? = this.id,
    time: Long? = this.time,
    has_changed: Boolean? = this.has_changed,
    unknownFields: ByteString = this.unknownFields
  ): Campaign = Campaign(id, time, has_changed, unknownFields)

  /**
   * Field names follow Kotlin style here, unlike the message property has_changed.
   */
  class Builder : Message.Builder<Campaign, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var time: Long? = null

    @JvmField
    var hasChanged: Boolean? = null

    override fun build(): Campaign = Campaign(
      id = id,
      time = time,
      has_changed = hasChanged,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Campaign> = object : ProtoAdapter<Campaign>(
      FieldEncoding.LENGTH_DELIMITED, 
      Campaign::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.campaigntracking.Campaign", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to match the bytes encode writes exactly; the length-delimited id, the varint time and
      // the flag each count only when they are non-null.
      override fun encodedSize(value: Campaign): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
          value.id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.time) +
          ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_changed) + value.unknownFields.size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Campaign) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_changed)
        // Unknown bytes are written after tags 1 to 3, whatever their position in the input.
        writer.writeBytes(value.unknownFields)
      }

      // No field is marked for redaction, so only the unknown bytes are removed and id, time and
      // the flag stay.
      override fun redact(value: Campaign): Campaign = value.copy(unknownFields = ByteString.EMPTY)

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Campaign {
        var id: String? = null
        var time: Long? = null
        var hasChanged: Boolean? = null
        // Tags other than 1 to 3 are read through readUnknownField, and their raw bytes come back
        // as the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag is repeated in the input, the last value read wins.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> time = ProtoAdapter.INT64.decode(reader)
            3 -> hasChanged = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Campaign(
          id = id,
          time = time,
          has_changed = hasChanged,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
