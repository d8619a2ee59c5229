/*
 * Holds an immutable proto2 message with three optional error details: a parse context, a server
 * context and a client context. The fields are read from and written to the wire by the companion
 * ADAPTER. Builder is the mutable path, filled by newBuilder and turned back into a message by
 * build. Field tags it does not know, and enum numbers it cannot map, are kept in unknownFields so
 * they can be written out again unchanged.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each field is nullable and defaults to null, meaning absent on the wire, so an instance built
 * with no arguments encodes to just its unknown bytes.
 */
class ErrorContext(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.browser.ParseErrorContext#ADAPTER",
  )
  @JvmField
  val parse_error_context: ParseErrorContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.browser.ServerErrorContext#ADAPTER",
  )
  @JvmField
  val server_error_context: ServerErrorContext? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.browser.ClientErrorContext#ADAPTER",
  )
  @JvmField
  val client_error_context: ClientErrorContext? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ErrorContext, ErrorContext.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the three fields and the preserved unknown bytes into a fresh Builder, so build() on it
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.parseErrorContext = parse_error_context
    builder.serverErrorContext = server_error_context
    builder.clientErrorContext = client_error_context
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new instance in which any field not passed keeps this message's value, unknownFields
   * included.
   */
  fun copy(
    parse_error_context: ParseErrorContext? = this.parse_error_context,
    server_error_context: ServerErrorContext? = this.server_error_context,
    client_error_context: ClientErrorContext? = this.client_error_context,
    unknownFields: ByteString = this.unknownFields,
  ): ErrorContext = ErrorContext(parse_error_context, server_error_context, client_error_context,
      unknownFields)

  /**
   * Two messages are equal only if their unknown bytes also match, so messages with the same known
   * fields but different extra tags differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ErrorContext) return false
    if (unknownFields != other.unknownFields) return false
    if (parse_error_context != other.parse_error_context) return false
    if (server_error_context != other.server_error_context) return false
    if (client_error_context != other.client_error_context) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class's hashCode field, where 0 means not yet
   * computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    // A hash that really works out to 0 is recomputed on each call, but the result does not
    // change.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, or 0 if the field is null, so
      // field order affects the result.
      result = result * 37 + (parse_error_context?.hashCode() ?: 0)
      result = result * 37 + (server_error_context?.hashCode() ?: 0)
      result = result * 37 + (client_error_context?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields and never the unknown bytes, so a message with all fields unset
   * prints as ErrorContext{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (parse_error_context != null) result += """parse_error_context=$parse_error_context"""
    if (server_error_context != null) result += """server_error_context=$server_error_context"""
    if (client_error_context != null) result += """client_error_context=$client_error_context"""
    return result.joinToString(prefix = "ErrorContext{", separator = ", ", postfix = "}")
  }

  /**
   * Has camelCase fields that mirror the message's fields, and any unknown fields added are
   * carried into the built message.
   */
  class Builder : Message.Builder<ErrorContext, Builder>() {
    @JvmField
    var parseErrorContext: ParseErrorContext? = null

    @JvmField
    var serverErrorContext: ServerErrorContext? = null

    @JvmField
    var clientErrorContext: ClientErrorContext? = null

    /**
     * buildUnknownFields hands back the unknown bytes gathered through addUnknownFields, such as
     * those copied in by newBuilder.
     */
    override fun build(): ErrorContext {
      return ErrorContext(
        parse_error_context = parseErrorContext,
        server_error_context = serverErrorContext,
        client_error_context = clientErrorContext,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * Encodes the message as length-delimited bytes under its type URL, using proto2 rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ErrorContext> = object : ProtoAdapter<ErrorContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      ErrorContext::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.ErrorContext", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode; encodedSizeWithTag counts nothing for a null field,
      // so absent fields add 0.
      override fun encodedSize(value: ErrorContext): Int {
        var size = value.unknownFields.size
        size += ParseErrorContext.ADAPTER.encodedSizeWithTag(1, value.parse_error_context)
        size += ServerErrorContext.ADAPTER.encodedSizeWithTag(2, value.server_error_context)
        size += ClientErrorContext.ADAPTER.encodedSizeWithTag(3, value.client_error_context)
        return size
      }

      // Writes fields in tag order 1, 2, 3, each skipped when null, then appends the preserved
      // unknown bytes verbatim.
      override fun encode(writer: ProtoWriter, value: ErrorContext) {
        ParseErrorContext.ADAPTER.encodeWithTag(writer, 1, value.parse_error_context)
        ServerErrorContext.ADAPTER.encodeWithTag(writer, 2, value.server_error_context)
        ClientErrorContext.ADAPTER.encodeWithTag(writer, 3, value.client_error_context)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends; if a tag appears more than once, the last value read
      // overwrites the earlier ones.
      override fun decode(reader: ProtoReader): ErrorContext {
        var parseErrorContext: ParseErrorContext? = null
        var serverErrorContext: ServerErrorContext? = null
        var clientErrorContext: ClientErrorContext? = null
        // forEachTag returns the bytes of every field passed to readUnknownField or
        // addUnknownField during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number read has no constant, the adapter throws instead of returning a value,
            // and the catch keeps that number.
            1 -> try {
              parseErrorContext = ParseErrorContext.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The number is stored as a varint under the same tag, so it is kept rather than
              // lost, and encode writes it back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              serverErrorContext = ServerErrorContext.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              clientErrorContext = ClientErrorContext.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ErrorContext(
          parse_error_context = parseErrorContext,
          server_error_context = serverErrorContext,
          client_error_context = clientErrorContext,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and the three fields are kept as they are.
      override fun redact(value: ErrorContext): ErrorContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets the Java serialization version for this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
