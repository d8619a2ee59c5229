/*
 * Models one detected token as a proto2 message handled by the Wire runtime, with five optional
 * fields and a buffer of unrecognised fields. The companion ADAPTER does all binary reading and
 * writing: decode gathers fields tag by tag into locals and then builds an immutable instance,
 * while encodedSize and encode walk the same tags in the same order. Builder, newBuilder and copy
 * give a mutable round trip or targeted changes, and all of them carry unknownFields along so that
 * unrecognised data survives re-encoding.
 */
package com.avast.analytics.payload.clickstream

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
 * Every field is nullable, and null means the field is absent on the wire; the tags 1 to 5 here
 * must stay in step with the adapter below.
 */
class PiiToken(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val fromReferer: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val originalValue: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val detectedValue: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val attributeType: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val hash: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PiiToken, PiiToken.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the raw unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.fromReferer = fromReferer
    builder.originalValue = originalValue
    builder.detectedValue = detectedValue
    builder.attributeType = attributeType
    builder.hash = hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    fromReferer: Boolean? = this.fromReferer,
    originalValue: String? = this.originalValue,
    detectedValue: String? = this.detectedValue,
    attributeType: String? = this.attributeType,
    hash: String? = this.hash,
    unknownFields: ByteString = this.unknownFields,
  ): PiiToken = PiiToken(fromReferer, originalValue, detectedValue, attributeType, hash, unknownFields)

  /**
   * Two instances are equal only when all five fields and the unknown-field bytes match, so a
   * message with extra unrecognised tags differs from one without them.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PiiToken) return false
    if (unknownFields != other.unknownFields) return false
    if (fromReferer != other.fromReferer) return false
    if (originalValue != other.originalValue) return false
    if (detectedValue != other.detectedValue) return false
    if (attributeType != other.attributeType) return false
    if (hash != other.hash) return false
    return true
  }

  /**
   * The result is cached in the base class field, where zero marks it as not yet computed; a value
   * that really hashes to zero is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, or 0 when the field is null.
      // For example, with unknown hash u, fromReferer true (hash 1231) and the rest null, the
      // result is ((((u*37+1231)*37)*37)*37)*37.
      result = result * 37 + (fromReferer?.hashCode() ?: 0)
      result = result * 37 + (originalValue?.hashCode() ?: 0)
      result = result * 37 + (detectedValue?.hashCode() ?: 0)
      result = result * 37 + (attributeType?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so an instance with every field null prints as PiiToken{}; string
   * values pass through sanitize before they are inserted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (fromReferer != null) result += """fromReferer=$fromReferer"""
    if (originalValue != null) result += """originalValue=${sanitize(originalValue)}"""
    if (detectedValue != null) result += """detectedValue=${sanitize(detectedValue)}"""
    if (attributeType != null) result += """attributeType=${sanitize(attributeType)}"""
    if (hash != null) result += """hash=${sanitize(hash)}"""
    return result.joinToString(prefix = "PiiToken{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<PiiToken, Builder>() {
    @JvmField
    var fromReferer: Boolean? = null

    @JvmField
    var originalValue: String? = null

    @JvmField
    var detectedValue: String? = null

    @JvmField
    var attributeType: String? = null

    @JvmField
    var hash: String? = null

    /**
     * Unknown fields collected through addUnknownFields are frozen into the new instance here.
     */
    override fun build(): PiiToken = PiiToken(fromReferer, originalValue, detectedValue, attributeType, hash, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PiiToken> = object : ProtoAdapter<PiiToken>(
          FieldEncoding.LENGTH_DELIMITED,
          PiiToken::class,
          "type.googleapis.com/com.avast.analytics.payload.clickstream.PiiToken",
          Syntax.PROTO_2,
          null
        ) {
      // Null fields add nothing, because encodedSizeWithTag returns 0 for null, so the total
      // counts only present fields plus the raw unknown bytes; it must agree with what encode
      // writes.
      override fun encodedSize(value: PiiToken): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.fromReferer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.originalValue)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.detectedValue)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.attributeType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.hash)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PiiToken) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.fromReferer)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.originalValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detectedValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.attributeType)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.hash)
        // Unknown fields are written after the known tags, so re-encoding can change their
        // position relative to the original bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PiiToken {
        var fromReferer: Boolean? = null
        var originalValue: String? = null
        var detectedValue: String? = null
        var attributeType: String? = null
        var hash: String? = null
        // forEachTag reads until the message ends and returns the bytes kept by readUnknownField;
        // when a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fromReferer = ProtoAdapter.BOOL.decode(reader)
            2 -> originalValue = ProtoAdapter.STRING.decode(reader)
            3 -> detectedValue = ProtoAdapter.STRING.decode(reader)
            4 -> attributeType = ProtoAdapter.STRING.decode(reader)
            5 -> hash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PiiToken(
          fromReferer = fromReferer,
          originalValue = originalValue,
          detectedValue = detectedValue,
          attributeType = attributeType,
          hash = hash,
          unknownFields = unknownFields
        )
      }

      // Returns a copy that keeps all five fields and drops only the unknown-field bytes.
      override fun redact(value: PiiToken): PiiToken = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
