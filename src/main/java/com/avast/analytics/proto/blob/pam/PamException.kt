/*
 * Holds one exception report as a proto2 message with six optional fields: common data, type,
 * subtype, message, numeric error code and stack trace, plus any wire bytes it does not recognise.
 * The companion ADAPTER does all wire work. encodedSize and encode walk tags 1 to 6 in order and
 * then append the kept unknown bytes, while decode reads tags in any order and builds an instance.
 * Instances are immutable, so changes go through newBuilder or copy, and Builder.build calls the
 * same constructor. redact clears the unknown bytes and hands the nested field to CommonData's
 * adapter.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means the tag is absent on the wire; unknownFields keeps bytes
 * from tags this class does not read, so a decode-then-encode round trip does not lose them.
 */
class PamException(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
  )
  @JvmField
  val common: CommonData? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val type: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val subtype: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val message: String? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val error_code: Int? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val stacktrace: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PamException, PamException.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the kept unknown bytes into a fresh Builder, so build() with no edits
   * gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.common = common
    builder.type = type
    builder.subtype = subtype
    builder.message = message
    builder.error_code = error_code
    builder.stacktrace = stacktrace
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(message = "x") changes only that field;
   * redact relies on this to replace just two fields.
   */
  fun copy(
    common: CommonData? = this.common,
    type: String? = this.type,
    subtype: String? = this.subtype,
    message: String? = this.message,
    error_code: Int? = this.error_code,
    stacktrace: String? = this.stacktrace,
    unknownFields: ByteString = this.unknownFields
  ): PamException = PamException(common, type, subtype, message, error_code, stacktrace, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PamException) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (type != other.type) return false
    if (subtype != other.subtype) return false
    if (message != other.message) return false
    if (error_code != other.error_code) return false
    if (stacktrace != other.stacktrace) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a set
   * of fields whose hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null, in constructor
      // order; Int overflow wraps silently.
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (subtype?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (stacktrace?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields: strings pass through sanitize, common uses its own toString and
   * error_code prints as a plain number; with nothing set the result is PamException{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (subtype != null) result += """subtype=${sanitize(subtype)}"""
    if (message != null) result += """message=${sanitize(message)}"""
    if (error_code != null) result += """error_code=$error_code"""
    if (stacktrace != null) result += """stacktrace=${sanitize(stacktrace)}"""
    return result.joinToString(prefix = "PamException{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder; fields start null and unknown bytes are collected by
   * the base builder.
   */
  class Builder : Message.Builder<PamException, Builder>() {
    @JvmField
    var common: CommonData? = null

    @JvmField
    var type: String? = null

    @JvmField
    var subtype: String? = null

    @JvmField
    var message: String? = null

    @JvmField
    var error_code: Int? = null

    @JvmField
    var stacktrace: String? = null

    /**
     * Arguments are positional in constructor order, so any reordering of the constructor's
     * parameters must be repeated here.
     */
    override fun build(): PamException = PamException(
      common,
      type,
      subtype,
      message,
      error_code,
      stacktrace,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Registered as a length-delimited proto2 type under the shown type URL; the nested common
     * field is delegated to CommonData's own adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PamException> = object : ProtoAdapter<PamException>(
      FieldEncoding.LENGTH_DELIMITED, 
      PamException::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.PamException", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums each field's tagged size, where null fields add 0, plus the raw unknown bytes; the
      // total must match exactly what encode writes.
      override fun encodedSize(value: PamException): Int {
        var size = value.unknownFields.size
        size += CommonData.ADAPTER.encodedSizeWithTag(1, value.common)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtype)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.message)
        // error_code is held in a Kotlin Int but travels as an unsigned 32-bit varint.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.error_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.stacktrace)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PamException) {
        CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtype)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.message)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.error_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.stacktrace)
        // Unknown bytes are written after all known tags, so a re-encoded message always places
        // them after tag 6, whatever their original position.
        writer.writeBytes(value.unknownFields)
      }

      // A tag missing from the input leaves its field null.
      override fun decode(reader: ProtoReader): PamException {
        var common: CommonData? = null
        var type: String? = null
        var subtype: String? = null
        var message: String? = null
        var error_code: Int? = null
        var stacktrace: String? = null
        // forEachTag loops until the message ends and returns the bytes of every tag passed to
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // If a tag repeats, the later value overwrites the earlier one; a second nested message
          // replaces the first rather than merging with it.
          1 -> common = CommonData.ADAPTER.decode(reader)
          2 -> type = ProtoAdapter.STRING.decode(reader)
          3 -> subtype = ProtoAdapter.STRING.decode(reader)
          4 -> message = ProtoAdapter.STRING.decode(reader)
          5 -> error_code = ProtoAdapter.UINT32.decode(reader)
          6 -> stacktrace = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
        return PamException(
          common = common,
          type = type,
          subtype = subtype,
          message = message,
          error_code = error_code,
          stacktrace = stacktrace,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped and the nested CommonData redacted; type, subtype,
      // message and stacktrace stay in the copy unchanged.
      override fun redact(value: PamException): PamException = value.copy(
        common = value.common?.let(CommonData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
