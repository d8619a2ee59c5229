/*
 * Holds one proto2 message of twelve optional fields and the Wire adapter that converts it to and
 * from protobuf bytes. Instances are immutable. Changes go through newBuilder or copy, and
 * Builder.build returns a fresh instance. The companion ADAPTER is the only serialization path.
 * encodedSize and encode walk tags 1 to 12 in order and then append unknownFields. decode fills
 * one local per tag and then calls the constructor. Tags this class does not know survive a decode
 * and re-encode because they travel in unknownFields.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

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
 * Every field is nullable and defaults to null, and null means the field was absent on the wire.
 * Each WireField tag must match the tag used in the adapter's encodedSize, encode and decode, or
 * values land in the wrong field. unknownFields holds the bytes of any tags this class does not
 * declare.
 */
class ValueProposition(
     @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    ) @JvmField
    val current_slide_id: String? = null,
     @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    ) @JvmField
    val total_number_slides: Int? = null,
     @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    ) @JvmField
    val current_slide_index: Int? = null,
     @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    ) @JvmField
    val template: String? = null,
     @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) @JvmField
    val native_: Boolean? = null,
     @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) @JvmField
    val skipped: Boolean? = null,
     @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    ) @JvmField
    val action_name: String? = null,
     @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    ) @JvmField
    val action_info: String? = null,
     @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    ) @JvmField
    val slide_measurement: Long? = null,
     @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    ) @JvmField
    val slide_duration: Long? = null,
     @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    ) @JvmField
    val total_measurement: Long? = null,
     @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    ) @JvmField
    val screen_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ValueProposition, ValueProposition.Builder>(ADAPTER, unknownFields) {
      // Copies every declared field and the stored unknownFields into a new Builder, so calling
      // build on an unchanged builder yields a message equal to this one.
      override fun newBuilder(): Builder = Builder().also {
   it.current_slide_id = current_slide_id
   it.total_number_slides = total_number_slides
   it.current_slide_index = current_slide_index
   it.template = template
   it.native_ = native_
   it.skipped = skipped
   it.action_name = action_name
   it.action_info = action_info
   it.slide_measurement = slide_measurement
   it.slide_duration = slide_duration
   it.total_measurement = total_measurement
   it.screen_type = screen_type
   // Without this call the rebuilt message would drop unrecognized tags and would no longer equal
   // its source.
   it.addUnknownFields(unknownFields)
}
  

  // Each parameter defaults to the current value, so copy(skipped = true) changes only that field
  // and keeps the rest, including unknownFields.
  fun copy(current_slide_id: String? = this.current_slide_id, total_number_slides: Int? = this.total_number_slides, current_slide_index: Int? = this.current_slide_index, template: String? = this.template, native_: Boolean? = this.native_, skipped: Boolean? = this.skipped, action_name: String? = this.action_name, action_info: String? = this.action_info, slide_measurement: Long? = this.slide_measurement, slide_duration: Long? = this.slide_duration, total_measurement: Long? = this.total_measurement, screen_type: String? = this.screen_type, unknownFields: ByteString = this.unknownFields): ValueProposition =      ValueProposition(current_slide_id, total_number_slides, current_slide_index, template, native_, skipped, action_name, action_info, slide_measurement, slide_duration, total_measurement, screen_type, unknownFields)

  // Identity is checked first as a shortcut. Otherwise all twelve fields and unknownFields must
  // match, so two messages that differ only in unrecognized bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValueProposition) return false
    return unknownFields == other.unknownFields && current_slide_id == other.current_slide_id && total_number_slides == other.total_number_slides && current_slide_index == other.current_slide_index && template == other.template && native_ == other.native_ && skipped == other.skipped && action_name == other.action_name && action_info == other.action_info && slide_measurement == other.slide_measurement && slide_duration == other.slide_duration && total_measurement == other.total_measurement && screen_type == other.screen_type
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
  // message whose hash really is 0 is recomputed on every call, which costs time but returns the
  // same value.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Starts from the unknownFields hash and folds in each field as result*37 + fieldHash, with
      // null counting as 0. For example, with u as the unknownFields hash and only
      // total_number_slides = 2 set, the first step gives 37u and the second gives 1369u + 2,
      // before ten more multiplications by 37.
      result = unknownFields.hashCode()
      result = result * 37 + (current_slide_id?.hashCode() ?: 0)
      result = result * 37 + (total_number_slides?.hashCode() ?: 0)
      result = result * 37 + (current_slide_index?.hashCode() ?: 0)
      result = result * 37 + (template?.hashCode() ?: 0)
      result = result * 37 + (native_?.hashCode() ?: 0)
      result = result * 37 + (skipped?.hashCode() ?: 0)
      result = result * 37 + (action_name?.hashCode() ?: 0)
      result = result * 37 + (action_info?.hashCode() ?: 0)
      result = result * 37 + (slide_measurement?.hashCode() ?: 0)
      result = result * 37 + (slide_duration?.hashCode() ?: 0)
      result = result * 37 + (total_measurement?.hashCode() ?: 0)
      result = result * 37 + (screen_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, so an empty message prints as ValueProposition{}. String
  // fields pass through sanitize before being embedded, while numbers and flags are printed as
  // they are.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (current_slide_id != null) result += """current_slide_id=${sanitize(current_slide_id)}"""
    if (total_number_slides != null) result += """total_number_slides=$total_number_slides"""
    if (current_slide_index != null) result += """current_slide_index=$current_slide_index"""
    if (template != null) result += """template=${sanitize(template)}"""
    // The label is native without the trailing underscore, so it differs from the property name.
    if (native_ != null) result += """native=$native_"""
    if (skipped != null) result += """skipped=$skipped"""
    if (action_name != null) result += """action_name=${sanitize(action_name)}"""
    if (action_info != null) result += """action_info=${sanitize(action_info)}"""
    if (slide_measurement != null) result += """slide_measurement=$slide_measurement"""
    if (slide_duration != null) result += """slide_duration=$slide_duration"""
    if (total_measurement != null) result += """total_measurement=$total_measurement"""
    if (screen_type != null) result += """screen_type=${sanitize(screen_type)}"""
    return result.joinToString(prefix = "ValueProposition{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of the message. Fields can be set directly or through the chained setters,
  // and passing null to a setter clears that field.
  class Builder : Message.Builder<ValueProposition, Builder>() {
    @JvmField
    var current_slide_id: String? = null
    @JvmField
    var total_number_slides: Int? = null
    @JvmField
    var current_slide_index: Int? = null
    @JvmField
    var template: String? = null
    @JvmField
    var native_: Boolean? = null
    @JvmField
    var skipped: Boolean? = null
    @JvmField
    var action_name: String? = null
    @JvmField
    var action_info: String? = null
    @JvmField
    var slide_measurement: Long? = null
    @JvmField
    var slide_duration: Long? = null
    @JvmField
    var total_measurement: Long? = null
    @JvmField
    var screen_type: String? = null
    fun current_slide_id(current_slide_id: String?) = apply { this.current_slide_id = current_slide_id }
    fun total_number_slides(total_number_slides: Int?) = apply { this.total_number_slides = total_number_slides }
    fun current_slide_index(current_slide_index: Int?) = apply { this.current_slide_index = current_slide_index }
    fun template(template: String?) = apply { this.template = template }
    fun native_(native_: Boolean?) = apply { this.native_ = native_ }
    fun skipped(skipped: Boolean?) = apply { this.skipped = skipped }
    fun action_name(action_name: String?) = apply { this.action_name = action_name }
    fun action_info(action_info: String?) = apply { this.action_info = action_info }
    fun slide_measurement(slide_measurement: Long?) = apply { this.slide_measurement = slide_measurement }
    fun slide_duration(slide_duration: Long?) = apply { this.slide_duration = slide_duration }
    fun total_measurement(total_measurement: Long?) = apply { this.total_measurement = total_measurement }
    fun screen_type(screen_type: String?) = apply { this.screen_type = screen_type }
    /**
     * Passes the builder's fields by position, so their order must follow the constructor's
     * parameter order. buildUnknownFields supplies whatever unknown bytes were added to this
     * builder.
     */
    override fun build(): ValueProposition =       ValueProposition(current_slide_id, total_number_slides, current_slide_index, template, native_, skipped, action_name, action_info, slide_measurement, slide_duration, total_measurement, screen_type, buildUnknownFields())
  }

  companion object {
    /**
     * As a JvmField in the companion, ADAPTER is reachable from Java as a static field. The type
     * URL follows the type.googleapis.com convention, and Syntax.PROTO_2 matches the nullable
     * optional fields. LENGTH_DELIMITED means that when this message is nested in another, it is
     * written as a length-prefixed blob.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ValueProposition> = object : ProtoAdapter<ValueProposition>(
        FieldEncoding.LENGTH_DELIMITED,
        ValueProposition::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.ValueProposition",
        Syntax.PROTO_2,
        null
    ) {
      // Adds the raw unknownFields length to each field's size with its tag. The total must equal
      // what encode writes, so a field added in one place needs the same tag and adapter in the
      // other. For example, total_number_slides = 5 costs one key byte for tag 2 plus one varint
      // byte, 2 bytes in all.
      override fun encodedSize(value: ValueProposition): Int = 
        value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.current_slide_id) +
         ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_number_slides) +
         ProtoAdapter.INT32.encodedSizeWithTag(3, value.current_slide_index) +
         ProtoAdapter.STRING.encodedSizeWithTag(4, value.template) +
         ProtoAdapter.BOOL.encodedSizeWithTag(5, value.native_) +
         ProtoAdapter.BOOL.encodedSizeWithTag(6, value.skipped) +
         ProtoAdapter.STRING.encodedSizeWithTag(7, value.action_name) +
         ProtoAdapter.STRING.encodedSizeWithTag(8, value.action_info) +
         ProtoAdapter.INT64.encodedSizeWithTag(9, value.slide_measurement) +
         ProtoAdapter.INT64.encodedSizeWithTag(10, value.slide_duration) +
         ProtoAdapter.INT64.encodedSizeWithTag(11, value.total_measurement) +
         ProtoAdapter.STRING.encodedSizeWithTag(12, value.screen_type)

      // Writes tags in ascending order from 1 to 12 and appends unknownFields last, so re-encoded
      // unrecognized tags always follow the known ones.
      override fun encode(writer: ProtoWriter, value: ValueProposition) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.current_slide_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_number_slides)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.current_slide_index)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.template)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.native_)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.skipped)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.action_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.action_info)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.slide_measurement)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.slide_duration)
        ProtoAdapter.INT64.encodeWithTag(writer, 11, value.total_measurement)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.screen_type)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null and stays null if its tag never appears, which keeps an absent
      // field distinct from zero, false or an empty string.
      override fun decode(reader: ProtoReader): ValueProposition {
        var current_slide_id: String? = null
        var total_number_slides: Int? = null
        var current_slide_index: Int? = null
        var template: String? = null
        var native_: Boolean? = null
        var skipped: Boolean? = null
        var action_name: String? = null
        var action_info: String? = null
        var slide_measurement: Long? = null
        var slide_duration: Long? = null
        var total_measurement: Long? = null
        var screen_type: String? = null
        // forEachTag reads tag after tag until the message ends and returns the bytes gathered by
        // readUnknownField for undeclared tags. If a tag repeats, the later assignment overwrites
        // the earlier one, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> current_slide_id = ProtoAdapter.STRING.decode(reader)
            2 -> total_number_slides = ProtoAdapter.INT32.decode(reader)
            3 -> current_slide_index = ProtoAdapter.INT32.decode(reader)
            4 -> template = ProtoAdapter.STRING.decode(reader)
            5 -> native_ = ProtoAdapter.BOOL.decode(reader)
            6 -> skipped = ProtoAdapter.BOOL.decode(reader)
            7 -> action_name = ProtoAdapter.STRING.decode(reader)
            8 -> action_info = ProtoAdapter.STRING.decode(reader)
            9 -> slide_measurement = ProtoAdapter.INT64.decode(reader)
            10 -> slide_duration = ProtoAdapter.INT64.decode(reader)
            11 -> total_measurement = ProtoAdapter.INT64.decode(reader)
            12 -> screen_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep the mapping from locals to parameters explicit, so reordering the
        // constructor's parameters would not shift values here.
        return ValueProposition(
          current_slide_id = current_slide_id,
          total_number_slides = total_number_slides,
          current_slide_index = current_slide_index,
          template = template,
          native_ = native_,
          skipped = skipped,
          action_name = action_name,
          action_info = action_info,
          slide_measurement = slide_measurement,
          slide_duration = slide_duration,
          total_measurement = total_measurement,
          screen_type = screen_type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. Every declared field is kept unchanged, since none of them
      // carries a redaction marker.
      override fun redact(value: ValueProposition): ValueProposition = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version id of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
