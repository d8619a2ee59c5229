/*
 * Defines an immutable proto2 message with twelve optional fields, where null means absent, plus
 * the bytes of any tags it does not recognise. Bytes become a message through ADAPTER.decode, and
 * a message becomes bytes through encodedSize and encode. Both walk the fields in tag order and
 * append the retained unknown bytes last. newBuilder with Builder.build, and copy with named
 * overrides, are the two ways to get a changed instance. equals, hashCode and toString all work
 * over the same twelve fields plus unknownFields, and redact drops unknown bytes and redacts the
 * nested FamilyCommon.
 */
package com.avast.analytics.v4.proto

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
 * Each WireField annotation ties a property to its tag number and to the adapter that reads and
 * writes it. family_common is a nested message handled by FamilyCommon.ADAPTER. unknownFields
 * keeps tags this class does not declare, so they survive a decode followed by an encode.
 */
class Utility(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val utility: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val failure_reason: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val feature: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val action: Int? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val details: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val application_name: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val api_type: Int? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val error_code: String? = null,
    @field:WireField(tag = 9, adapter = "com.avast.analytics.v4.proto.FamilyCommon#ADAPTER")
    @JvmField
    val family_common: FamilyCommon? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val http_status: Int? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val error_method: Int? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val details_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Utility, Utility.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the retained unknown bytes, so calling build() on an untouched builder
  // gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.utility = utility
    builder.failure_reason = failure_reason
    builder.feature = feature
    builder.action = action
    builder.details = details
    builder.application_name = application_name
    builder.api_type = api_type
    builder.error_code = error_code
    builder.family_common = family_common
    builder.http_status = http_status
    builder.error_method = error_method
    builder.details_type = details_type
    // Without this step, unrecognised tags read during decode would be lost whenever a message is
    // rebuilt through the builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields is checked before the declared fields. Two messages that differ only in
  // unrecognised bytes are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Utility) return false
    if (unknownFields != other.unknownFields) return false
    if (utility != other.utility) return false
    if (failure_reason != other.failure_reason) return false
    if (feature != other.feature) return false
    if (action != other.action) return false
    if (details != other.details) return false
    if (application_name != other.application_name) return false
    if (api_type != other.api_type) return false
    if (error_code != other.error_code) return false
    if (family_common != other.family_common) return false
    if (http_status != other.http_status) return false
    if (error_method != other.error_method) return false
    if (details_type != other.details_type) return false
    return true
  }

  // The hash is cached in super.hashCode, and 0 means it is not computed yet. A message whose real
  // hash is 0 is recomputed on every call, with the same result. Null fields add 0, so each step
  // then only multiplies by 37, and Int overflow wraps silently. Example: if unknownFields hashes
  // to h and only utility=5 is set, the value after the utility step is h*37+5. It is then
  // multiplied by 37 eleven more times.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (utility?.hashCode() ?: 0)
      result = result * 37 + (failure_reason?.hashCode() ?: 0)
      result = result * 37 + (feature?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (details?.hashCode() ?: 0)
      result = result * 37 + (application_name?.hashCode() ?: 0)
      result = result * 37 + (api_type?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (family_common?.hashCode() ?: 0)
      result = result * 37 + (http_status?.hashCode() ?: 0)
      result = result * 37 + (error_method?.hashCode() ?: 0)
      result = result * 37 + (details_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order, and unknownFields is never shown. String fields
  // go through sanitize, and family_common prints with its own toString. Example: with only
  // utility=3 and action=1 set, the result is Utility{utility=3, action=1}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (utility != null) result += """utility=$utility"""
    if (failure_reason != null) result += """failure_reason=${sanitize(failure_reason)}"""
    if (feature != null) result += """feature=$feature"""
    if (action != null) result += """action=$action"""
    if (details != null) result += """details=${sanitize(details)}"""
    if (application_name != null) result += """application_name=${sanitize(application_name)}"""
    if (api_type != null) result += """api_type=$api_type"""
    if (error_code != null) result += """error_code=${sanitize(error_code)}"""
    if (family_common != null) result += """family_common=$family_common"""
    if (http_status != null) result += """http_status=$http_status"""
    if (error_method != null) result += """error_method=$error_method"""
    if (details_type != null) result += """details_type=${sanitize(details_type)}"""
    return result.joinToString(prefix = "Utility{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so naming only the fields to change keeps the
  // rest, including unknownFields. Passing null explicitly clears a field.
  fun copy(
    utility: Int? = this.utility,
    failure_reason: String? = this.failure_reason,
    feature: Int? = this.feature,
    action: Int? = this.action,
    details: String? = this.details,
    application_name: String? = this.application_name,
    api_type: Int? = this.api_type,
    error_code: String? = this.error_code,
    family_common: FamilyCommon? = this.family_common,
    http_status: Int? = this.http_status,
    error_method: Int? = this.error_method,
    details_type: String? = this.details_type,
    unknownFields: ByteString = this.unknownFields
  ): Utility = Utility(utility, failure_reason, feature, action, details, application_name, api_type,
      error_code, family_common, http_status, error_method, details_type, unknownFields)

  // A mutable accumulator whose fields all start null. build() passes them, plus the unknown bytes
  // collected by the base builder, to the constructor in declaration order.
  class Builder : Message.Builder<Utility, Builder>() {
    @JvmField
    var utility: Int? = null

    @JvmField
    var failure_reason: String? = null

    @JvmField
    var feature: Int? = null

    @JvmField
    var action: Int? = null

    @JvmField
    var details: String? = null

    @JvmField
    var application_name: String? = null

    @JvmField
    var api_type: Int? = null

    @JvmField
    var error_code: String? = null

    @JvmField
    var family_common: FamilyCommon? = null

    @JvmField
    var http_status: Int? = null

    @JvmField
    var error_method: Int? = null

    @JvmField
    var details_type: String? = null

    override fun build(): Utility = Utility(
        utility,
        failure_reason,
        feature,
        action,
        details,
        application_name,
        api_type,
        error_code,
        family_common,
        http_status,
        error_method,
        details_type,
        buildUnknownFields())
  }

  companion object {
    /**
     * This single codec is handed to the Message superclass and is named by the WireField
     * annotations of messages that embed this one. LENGTH_DELIMITED matches how a nested message
     * is written: a length prefix followed by its bytes. The type URL identifies the message when
     * it is packed into google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Utility> = object : ProtoAdapter<Utility>(
      FieldEncoding.LENGTH_DELIMITED, 
      Utility::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Utility", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields cost no bytes. The sum
      // must match exactly what encode writes, because an embedding message uses it as the length
      // prefix.
      override fun encodedSize(value: Utility): Int = ProtoAdapter.INT32.encodedSizeWithTag(1, value.utility) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.failure_reason) +
          ProtoAdapter.INT32.encodedSizeWithTag(3, value.feature) +
          ProtoAdapter.INT32.encodedSizeWithTag(4, value.action) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.details) +
          ProtoAdapter.STRING.encodedSizeWithTag(6, value.application_name) +
          ProtoAdapter.INT32.encodedSizeWithTag(7, value.api_type) +
          ProtoAdapter.STRING.encodedSizeWithTag(8, value.error_code) +
          FamilyCommon.ADAPTER.encodedSizeWithTag(9, value.family_common) +
          ProtoAdapter.INT32.encodedSizeWithTag(10, value.http_status) +
          ProtoAdapter.INT32.encodedSizeWithTag(11, value.error_method) +
          ProtoAdapter.STRING.encodedSizeWithTag(12, value.details_type) +
          value.unknownFields.size

      // Fields are written in ascending tag order, and null fields are skipped. The unknown bytes
      // are appended raw at the end because they already carry their own tags and wire types.
      override fun encode(writer: ProtoWriter, value: Utility) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.utility)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.failure_reason)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.feature)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.action)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.details)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.application_name)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.api_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.error_code)
        FamilyCommon.ADAPTER.encodeWithTag(writer, 9, value.family_common)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.http_status)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.error_method)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.details_type)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as a null local and is set only when its tag appears. If a tag repeats,
      // the later value overwrites the earlier one, and this also holds for family_common, which
      // is replaced rather than merged.
      override fun decode(reader: ProtoReader): Utility {
        var utility: Int? = null
        var failure_reason: String? = null
        var feature: Int? = null
        var action: Int? = null
        var details: String? = null
        var application_name: String? = null
        var api_type: Int? = null
        var error_code: String? = null
        var family_common: FamilyCommon? = null
        var http_status: Int? = null
        var error_method: Int? = null
        var details_type: String? = null
        // forEachTag reads tags until the message ends. Tags outside 1 to 12 go to
        // readUnknownField, and the bytes collected that way are returned and become
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> utility = ProtoAdapter.INT32.decode(reader)
            2 -> failure_reason = ProtoAdapter.STRING.decode(reader)
            3 -> feature = ProtoAdapter.INT32.decode(reader)
            4 -> action = ProtoAdapter.INT32.decode(reader)
            5 -> details = ProtoAdapter.STRING.decode(reader)
            6 -> application_name = ProtoAdapter.STRING.decode(reader)
            7 -> api_type = ProtoAdapter.INT32.decode(reader)
            8 -> error_code = ProtoAdapter.STRING.decode(reader)
            9 -> family_common = FamilyCommon.ADAPTER.decode(reader)
            10 -> http_status = ProtoAdapter.INT32.decode(reader)
            11 -> error_method = ProtoAdapter.INT32.decode(reader)
            12 -> details_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each local matched to its field whatever the constructor order.
        return Utility(
          utility = utility,
          failure_reason = failure_reason,
          feature = feature,
          action = action,
          details = details,
          application_name = application_name,
          api_type = api_type,
          error_code = error_code,
          family_common = family_common,
          http_status = http_status,
          error_method = error_method,
          details_type = details_type,
          unknownFields = unknownFields
        )
      }

      // Keeps all scalar and string fields unchanged and replaces family_common with its redacted
      // form when it is present. It always empties unknownFields, since their contents cannot be
      // inspected.
      override fun redact(value: Utility): Utility = value.copy(
        family_common = value.family_common?.let(FamilyCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
