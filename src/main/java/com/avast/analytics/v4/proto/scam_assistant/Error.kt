/*
 * Defines an immutable proto2 message holding an optional string code, string message and 64-bit
 * timestamp, with Wire's builder, copy, equality and binary adapter. The companion ADAPTER writes
 * fields 1 to 3 in tag order, skipping any that are null, then appends bytes kept from
 * unrecognised tags. Decode rebuilds an instance from those same tags. Builder and newBuilder
 * carry those unknown bytes across, so a decode, edit and encode loses nothing.
 */
package com.avast.analytics.v4.proto.scam_assistant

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
 * All fields are nullable with no defaults, so an absent field stays null rather than becoming an
 * empty string or zero; unknownFields holds raw bytes of tags not listed here.
 */
public class Error(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val code: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val message: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val timestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Error, Error.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknownFields as well, so calling build() on the result yields a message equal to this
   * one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.message = message
    builder.timestamp = timestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    code: String? = this.code,
    message: String? = this.message,
    timestamp: Long? = this.timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): Error = Error(code, message, timestamp, unknownFields)

  /**
   * unknownFields takes part in equality, so two messages with the same code, message and
   * timestamp differ if only one carries unrecognised bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Error) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache in the Message base class where 0 means not yet computed, so a hash that
    // comes out as 0 is recomputed on every call; a null field adds 0 through Kotlin's nullable
    // hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + timestamp.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a message with every field null prints as Error{}.
    if (code != null) result += """code=${sanitize(code)}"""
    if (message != null) result += """message=${sanitize(message)}"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Error, Builder>() {
    @JvmField
    public var code: String? = null

    @JvmField
    public var message: String? = null

    @JvmField
    public var timestamp: Long? = null

    public override fun build(): Error = Error(
      code = code,
      message = message,
      timestamp = timestamp,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Error> = object : ProtoAdapter<Error>(
      FieldEncoding.LENGTH_DELIMITED, 
      Error::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.Error", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, and null fields add 0; for example, code "ab" costs
      // a 1-byte key, a 1-byte length and 2 data bytes, 4 in all.
      public override fun encodedSize(`value`: Error): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Error) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Error {
        var code: String? = null
        var message: String? = null
        var timestamp: Long? = null
        // forEachTag visits every field and returns the bytes of those passed to readUnknownField;
        // if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Error(
          code = code,
          message = message,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field and clears only the unknown bytes.
      public override fun redact(`value`: Error): Error = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
