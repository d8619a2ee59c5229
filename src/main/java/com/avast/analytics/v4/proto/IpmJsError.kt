/*
 * Defines a proto2 message that pairs shared Common and Content metadata with a nested JsError
 * holding one error string, built on the Wire runtime. Instances are immutable: changes go through
 * newBuilder or copy, and Builder.build makes a fresh instance. The companion ADAPTER converts
 * between an instance and wire bytes. It writes and reads fields 1 to 3 in tag order and passes
 * nested values to their own adapters. Tags it does not recognize are kept as raw unknownFields
 * and written back unchanged. redact walks the same tree and returns a copy with unknown fields
 * cleared at every level.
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
 * All three fields are optional and default to null; a null field is skipped when encoding, two
 * nulls compare equal, and toString leaves it out.
 */
class IpmJsError(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Common#ADAPTER"
    )
    @JvmField
    val common: Common? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Content#ADAPTER"
    )
    @JvmField
    val content: Content? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.IpmJsError${'$'}JsError#ADAPTER"
    )
    @JvmField
    val error: JsError? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IpmJsError, IpmJsError.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from the current field values and unknown bytes, so calling build() on an
   * unchanged builder gives a message equal to this one.
   */
  public override fun newBuilder(): IpmJsError.Builder {
    val builder = IpmJsError.Builder()
    builder.common = common
    builder.content = content
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognized tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IpmJsError) return false
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (content != other.content) return false
    if (error != other.error) return false
    return true
  }

  /**
   * The result is cached in the hashCode field inherited from Message, where 0 means not yet
   * computed, so a message whose hash really is 0 is recomputed on each call. With all three
   * fields null the value is unknownFields.hashCode() * 37 * 37 * 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (content?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed; with everything null the output is IpmJsError{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (content != null) result += """content=$content"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "IpmJsError{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so naming one argument changes only that field
   * and keeps the rest, unknownFields included.
   */
  public fun copy(
    common: Common? = this.common,
    content: Content? = this.content,
    error: JsError? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): IpmJsError = IpmJsError(common, content, error, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder or by the caller; fields are public and set directly.
   */
  public class Builder : Message.Builder<IpmJsError, Builder>() {
    @JvmField
    public var common: Common? = null

    @JvmField
    public var content: Content? = null

    @JvmField
    public var error: JsError? = null

    // buildUnknownFields returns the bytes added through addUnknownFields, so unknown data copied
    // in newBuilder survives a builder round trip.
    public override fun build(): IpmJsError {
      return IpmJsError(
        common = common,
        content = content,
        error = error,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Nested message for field 3, holding one optional error string at its own tag 1.
   */
  public class JsError(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<JsError, JsError.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): JsError.Builder {
      val builder = JsError.Builder()
      builder.error = error
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is JsError) return false
      if (unknownFields != other.unknownFields) return false
      if (error != other.error) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (error?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The string is passed through sanitize before printing; a null error gives JsError{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (error != null) result += """error=${sanitize(error)}"""
      return result.joinToString(prefix = "JsError{", separator = ", ", postfix = "}")
    }

    public fun copy(error: String? = this.error, unknownFields: ByteString = this.unknownFields):
        JsError = JsError(error, unknownFields)

    public class Builder : Message.Builder<JsError, Builder>() {
      @JvmField
      public var error: String? = null

      public override fun build(): JsError {
        return JsError(
          error = error,
          unknownFields = buildUnknownFields()
        )
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<JsError> = object : ProtoAdapter<JsError>(
        FieldEncoding.LENGTH_DELIMITED, 
        JsError::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.IpmJsError.JsError", 
        Syntax.PROTO_2, 
        null
      ) {
        // The size is the unknown bytes plus the tag, length prefix and UTF-8 bytes of error; a
        // null error adds 0.
        public override fun encodedSize(value: JsError): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.error)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: JsError) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads to the end of the message and returns the bytes of unhandled tags; if
        // tag 1 appears twice, the later value wins.
        public override fun decode(reader: ProtoReader): JsError {
          var error: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> error = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JsError(
            error = error,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are dropped; the error text is kept.
        public override fun redact(value: JsError): JsError = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IpmJsError> = object : ProtoAdapter<IpmJsError>(
      FieldEncoding.LENGTH_DELIMITED, 
      IpmJsError::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IpmJsError", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSize must match what encode writes, because a parent uses this number as the length
      // prefix; a field added to encode needs a matching line here.
      public override fun encodedSize(value: IpmJsError): Int {
        var size = value.unknownFields.size
        size += Common.ADAPTER.encodedSizeWithTag(1, value.common)
        size += Content.ADAPTER.encodedSizeWithTag(2, value.content)
        size += JsError.ADAPTER.encodedSizeWithTag(3, value.error)
        return size
      }

      // Fields go out in tag order 1, 2, 3 with null ones skipped, and the preserved unknown bytes
      // come last.
      public override fun encode(writer: ProtoWriter, value: IpmJsError) {
        Common.ADAPTER.encodeWithTag(writer, 1, value.common)
        Content.ADAPTER.encodeWithTag(writer, 2, value.content)
        JsError.ADAPTER.encodeWithTag(writer, 3, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // Each nested message is decoded by its own adapter; a repeated tag replaces the earlier
      // value instead of merging it. Unknown tags are kept so that re-encoding preserves them.
      public override fun decode(reader: ProtoReader): IpmJsError {
        var common: Common? = null
        var content: Content? = null
        var error: JsError? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> common = Common.ADAPTER.decode(reader)
            2 -> content = Content.ADAPTER.decode(reader)
            3 -> error = JsError.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IpmJsError(
          common = common,
          content = content,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters, null ones stay null, and unknown
      // fields are cleared at this level as well.
      public override fun redact(value: IpmJsError): IpmJsError = value.copy(
        common = value.common?.let(Common.ADAPTER::redact),
        content = value.content?.let(Content.ADAPTER::redact),
        error = value.error?.let(JsError.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number used when the message is serialized through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
