/*
 * Holds one application feature action as a proto2 message and converts it to and from the
 * protobuf wire format through the Wire library. Its fields are optional strings and 64-bit
 * integers plus one repeated string list. The companion ADAPTER does all of the encoding and
 * decoding: encodedSize and encode walk the fields in tag order 1 to 9, and decode fills local
 * variables tag by tag before calling the constructor. Builder and newBuilder convert between the
 * immutable message and a mutable form, and copy makes altered instances. Tags the adapter does
 * not recognise are kept as unknownFields bytes and written back out, so they survive a decode and
 * re-encode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every singular field is nullable and defaults to null, so a field absent on the wire and an
 * explicit null give the same object. result_arr is a plain constructor parameter here and is
 * declared in the body so the list passed in can be wrapped before it is stored.
 */
public class AppFeatureAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val instance_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val aa_origin_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val result: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val duration: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val feature_id: String? = null,
  result_arr: List<String> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val result_int: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val session_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppFeatureAction, AppFeatureAction.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 7 is REPEATED, so each list element travels as its own tag-7 field. The property is never
   * null and defaults to an empty list.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  /**
   * The list is stored through Wire's immutableCopyOf, so the message holds its own read-only list
   * rather than the decoder's or a Builder's mutable one.
   */
  @JvmField
  public val result_arr: List<String> = immutableCopyOf("result_arr", result_arr)

  /**
   * Copies every field and the retained unknown bytes into a fresh Builder. result_arr is handed
   * over as the same list reference, and the constructor wraps it again when build runs.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.instance_id = instance_id
    builder.aa_origin_id = aa_origin_id
    builder.result = result
    builder.duration = duration
    builder.feature_id = feature_id
    builder.result_arr = result_arr
    builder.result_int = result_int
    builder.session_id = session_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared first, so two messages with identical known fields but different
   * retained unknown bytes are unequal. result_arr is compared element by element, in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppFeatureAction) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (instance_id != other.instance_id) return false
    if (aa_origin_id != other.aa_origin_id) return false
    if (result != other.result) return false
    if (duration != other.duration) return false
    if (feature_id != other.feature_id) return false
    if (result_arr != other.result_arr) return false
    if (result_int != other.result_int) return false
    if (session_id != other.session_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, which is
   * sound because every field is read-only. Each step multiplies by 37 and adds the next field's
   * hash, with null counting as 0, so reordering these lines changes the value.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (instance_id?.hashCode() ?: 0)
      result = result * 37 + (aa_origin_id?.hashCode() ?: 0)
      // this.result is required because the local var result shadows the result property.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (feature_id?.hashCode() ?: 0)
      result = result * 37 + result_arr.hashCode()
      result = result * 37 + (result_int?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set, meaning non-null, or non-empty for result_arr, in tag order.
   * For example, a message with only duration set to 5 prints AppFeatureAction{duration=5}. String
   * values go through Wire's sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (instance_id != null) result += """instance_id=${sanitize(instance_id)}"""
    if (aa_origin_id != null) result += """aa_origin_id=${sanitize(aa_origin_id)}"""
    if (this.result != null) result += """result=${sanitize(this.result)}"""
    if (duration != null) result += """duration=$duration"""
    if (feature_id != null) result += """feature_id=${sanitize(feature_id)}"""
    if (result_arr.isNotEmpty()) result += """result_arr=${sanitize(result_arr)}"""
    if (result_int != null) result += """result_int=$result_int"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    return result.joinToString(prefix = "AppFeatureAction{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(duration = 10) changes only duration
   * and keeps unknownFields. The new instance goes through the constructor like any other, so
   * result_arr is wrapped again.
   */
  public fun copy(
    name: String? = this.name,
    instance_id: String? = this.instance_id,
    aa_origin_id: String? = this.aa_origin_id,
    result: String? = this.result,
    duration: Long? = this.duration,
    feature_id: String? = this.feature_id,
    result_arr: List<String> = this.result_arr,
    result_int: Long? = this.result_int,
    session_id: String? = this.session_id,
    unknownFields: ByteString = this.unknownFields,
  ): AppFeatureAction = AppFeatureAction(name, instance_id, aa_origin_id, result, duration, feature_id,
      result_arr, result_int, session_id, unknownFields)

  /**
   * The mutable counterpart, whose public fields mirror the message. build reads them as they are
   * at call time, so one builder can produce several messages.
   */
  public class Builder : Message.Builder<AppFeatureAction, Builder>() {
    @JvmField
    public var name: String? = null

    @JvmField
    public var instance_id: String? = null

    @JvmField
    public var aa_origin_id: String? = null

    @JvmField
    public var result: String? = null

    @JvmField
    public var duration: Long? = null

    @JvmField
    public var feature_id: String? = null

    @JvmField
    public var result_arr: List<String> = emptyList()

    @JvmField
    public var result_int: Long? = null

    @JvmField
    public var session_id: String? = null

    // buildUnknownFields supplies the bytes gathered by addUnknownFields, such as those that
    // newBuilder carried over from an existing message.
    public override fun build(): AppFeatureAction = AppFeatureAction(
      name = name,
      instance_id = instance_id,
      aa_origin_id = aa_origin_id,
      result = result,
      duration = duration,
      feature_id = feature_id,
      result_arr = result_arr,
      result_int = result_int,
      session_id = session_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The Message constructor receives this same object, so sizing, encoding, decoding and
     * redaction for every instance run through it. LENGTH_DELIMITED is how the message is framed
     * when nested in another, and the type URL is its name for Any packing.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AppFeatureAction> = object : ProtoAdapter<AppFeatureAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppFeatureAction::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AppFeatureAction", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must total exactly what encode writes. encodedSizeWithTag counts tag plus value and yields
      // 0 for a null field, and the repeated adapter yields 0 for an empty list, so only set
      // fields add bytes on top of the unknown bytes.
      public override fun encodedSize(value: AppFeatureAction): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.instance_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.aa_origin_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.result)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.duration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.feature_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.result_arr)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.result_int)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.session_id)
        return size
      }

      // Writes fields in tag order and then the raw unknown bytes. Null fields and an empty
      // result_arr write nothing, which is how absence is preserved on the wire.
      public override fun encode(writer: ProtoWriter, value: AppFeatureAction) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.instance_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.aa_origin_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.result)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.feature_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.result_arr)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.result_int)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.session_id)
        writer.writeBytes(value.unknownFields)
      }

      // Tags may arrive in any order. A later occurrence of a singular field overwrites the
      // earlier one, while tag 7 appends, so two tag-7 entries "a" and "b" give the list [a, b].
      public override fun decode(reader: ProtoReader): AppFeatureAction {
        var name: String? = null
        var instance_id: String? = null
        var aa_origin_id: String? = null
        var result: String? = null
        var duration: Long? = null
        var feature_id: String? = null
        val result_arr = mutableListOf<String>()
        var result_int: Long? = null
        var session_id: String? = null
        // forEachTag loops until the message ends and returns the bytes of every field that was
        // handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> instance_id = ProtoAdapter.STRING.decode(reader)
            3 -> aa_origin_id = ProtoAdapter.STRING.decode(reader)
            4 -> result = ProtoAdapter.STRING.decode(reader)
            5 -> duration = ProtoAdapter.INT64.decode(reader)
            6 -> feature_id = ProtoAdapter.STRING.decode(reader)
            7 -> result_arr.add(ProtoAdapter.STRING.decode(reader))
            8 -> result_int = ProtoAdapter.INT64.decode(reader)
            9 -> session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppFeatureAction(
          name = name,
          instance_id = instance_id,
          aa_origin_id = aa_origin_id,
          result = result,
          duration = duration,
          feature_id = feature_id,
          result_arr = result_arr,
          result_int = result_int,
          session_id = session_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No field here is marked as redacted, so every known value,
      // strings included, is kept.
      public override fun redact(value: AppFeatureAction): AppFeatureAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
