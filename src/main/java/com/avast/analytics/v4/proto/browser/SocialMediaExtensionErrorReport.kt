/*
 * Holds one error report (code, message, nested context, user id, URL and content script version)
 * and converts it to and from protobuf bytes through the ADAPTER in the companion object.
 * Instances are immutable, and changes go through newBuilder or copy, which carry every field and
 * the unknown-field bytes into a new object. Decoding reads tags one at a time into locals and
 * builds the message at the end. Encoding writes tags 1 to 6 in order, then any unknown-field
 * bytes kept from an earlier decode. encodedSize and encode must visit the same fields with the
 * same tags, or the declared length will not match the bytes written.
 */
package com.avast.analytics.v4.proto.browser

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
 * All six fields are optional proto2 fields that stay null when absent, and the tag numbers in the
 * WireField annotations must match the ones used in encode, encodedSize and decode.
 */
class SocialMediaExtensionErrorReport(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.browser.ErrorCode#ADAPTER"
  )
  public val error_code: ErrorCode? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val error_message: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.browser.ErrorContext#ADAPTER"
  )
  public val error_context: ErrorContext? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val user_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val url: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val content_script_version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SocialMediaExtensionErrorReport, SocialMediaExtensionErrorReport.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field, including the unknown-field bytes, so calling build() on an untouched
   * builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.error_code = error_code
    builder.error_message = error_message
    builder.error_context = error_context
    builder.user_id = user_id
    builder.url = url
    builder.content_script_version = content_script_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SocialMediaExtensionErrorReport) return false
    // Unknown-field bytes take part in equality, so two reports with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (error_code != other.error_code) return false
    if (error_message != other.error_message) return false
    if (error_context != other.error_context) return false
    if (user_id != other.user_id) return false
    if (url != other.url) return false
    if (content_script_version != other.content_script_version) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // report whose hash really comes out as 0 is recomputed on every call. Each step multiplies by
    // 37 and adds one field's hash, counting null as 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (error_message?.hashCode() ?: 0)
      result = result * 37 + (error_context?.hashCode() ?: 0)
      result = result * 37 + (user_id?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (content_script_version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (error_code != null) result += """error_code=$error_code"""
    // Only non-null fields are listed, and string fields pass through Wire's sanitize helper
    // first, so an empty report prints as SocialMediaExtensionErrorReport{}.
    if (error_message != null) result += """error_message=${sanitize(error_message)}"""
    if (error_context != null) result += """error_context=$error_context"""
    if (user_id != null) result += """user_id=${sanitize(user_id)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (content_script_version != null) result +=
        """content_script_version=${sanitize(content_script_version)}"""
    return result.joinToString(prefix = "SocialMediaExtensionErrorReport{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this report's value, unknownFields included, and redact relies on
   * this to change only the context and the unknown bytes.
   */
  public fun copy(
    error_code: ErrorCode? = this.error_code,
    error_message: String? = this.error_message,
    error_context: ErrorContext? = this.error_context,
    user_id: String? = this.user_id,
    url: String? = this.url,
    content_script_version: String? = this.content_script_version,
    unknownFields: ByteString = this.unknownFields
  ): SocialMediaExtensionErrorReport = SocialMediaExtensionErrorReport(error_code, error_message,
      error_context, user_id, url, content_script_version, unknownFields)

  public class Builder : Message.Builder<SocialMediaExtensionErrorReport, Builder>() {
    public var error_code: ErrorCode? = null

    public var error_message: String? = null

    public var error_context: ErrorContext? = null

    public var user_id: String? = null

    public var url: String? = null

    public var content_script_version: String? = null

    // Unknown fields gathered on the builder through addUnknownFields are folded into the new
    // message here.
    public override fun build(): SocialMediaExtensionErrorReport = SocialMediaExtensionErrorReport(
        error_code, error_message, error_context, user_id, url, content_script_version,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SocialMediaExtensionErrorReport> = object :
        ProtoAdapter<SocialMediaExtensionErrorReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      SocialMediaExtensionErrorReport::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.SocialMediaExtensionErrorReport", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds nothing, so the total is the unknown-field byte count plus the tag,
      // length and payload size of each field that is set.
      public override fun encodedSize(value: SocialMediaExtensionErrorReport): Int {
        var size = value.unknownFields.size
        size += ErrorCode.ADAPTER.encodedSizeWithTag(1, value.error_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message)
        size += ErrorContext.ADAPTER.encodedSizeWithTag(3, value.error_context)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.content_script_version)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SocialMediaExtensionErrorReport): Unit {
        ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.error_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message)
        ErrorContext.ADAPTER.encodeWithTag(writer, 3, value.error_context)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content_script_version)
        // Unknown fields are appended after the known tags, so values the decoder could not map
        // are written back out rather than dropped.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SocialMediaExtensionErrorReport {
        var error_code: ErrorCode? = null
        var error_message: String? = null
        var error_context: ErrorContext? = null
        var user_id: String? = null
        var url: String? = null
        var content_script_version: String? = null
        // forEachTag returns the bytes of every field passed to readUnknownField or
        // addUnknownField. When a known tag appears more than once, the later value replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An error code number that ErrorCode does not define makes its adapter throw. The raw
            // number is then stored as an unknown varint under tag 1, which leaves error_code null
            // but keeps the value for re-encoding.
            1 -> try {
              error_code = ErrorCode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> error_message = ProtoAdapter.STRING.decode(reader)
            3 -> error_context = ErrorContext.ADAPTER.decode(reader)
            4 -> user_id = ProtoAdapter.STRING.decode(reader)
            5 -> url = ProtoAdapter.STRING.decode(reader)
            6 -> content_script_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SocialMediaExtensionErrorReport(
          error_code = error_code,
          error_message = error_message,
          error_context = error_context,
          user_id = user_id,
          url = url,
          content_script_version = content_script_version,
          unknownFields = unknownFields
        )
      }

      // Recursively redacts the nested context when present and drops the unknown bytes, while the
      // error code and string fields are kept as they are.
      public override fun redact(value: SocialMediaExtensionErrorReport): SocialMediaExtensionErrorReport = value.copy(
        error_context = value.error_context?.let(ErrorContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
