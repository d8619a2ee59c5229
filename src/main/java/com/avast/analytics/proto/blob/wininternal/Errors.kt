/*
 * Wraps a list of ErrorData records in a proto2 message that has one repeated field under tag 1.
 * The companion ADAPTER encodes each element as its own tag-1 record followed by any unknown
 * bytes, and decoding appends records in the order they appear on the wire. The constructor copies
 * the list it is given, so an instance stays unchanged whatever happens later to the caller's or
 * the decoder's mutable list.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

class Errors(
  error: List<ErrorData> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Errors, Errors.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wininternal.ErrorData#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf copies the incoming list, so later changes to the list passed in, such as the
   * mutable one built in decode, never show through this property.
   */
  @JvmField
  public val error: List<ErrorData> = immutableCopyOf("error", error)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder shares this read-only list, so to change the contents, assign builder.error a
    // new list instead of editing it in place.
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(error: List<ErrorData> = this.error, unknownFields: ByteString =
      this.unknownFields): Errors = Errors(error, unknownFields)

  /**
   * List equality compares elements pairwise with ErrorData.equals, so the same records in a
   * different order are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Errors) return false
    if (unknownFields != other.unknownFields) return false
    if (error != other.error) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + error.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no records prints as "Errors{}".
    if (error.isNotEmpty()) result += """error=$error"""
    return result.joinToString(prefix = "Errors{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Errors, Builder>() {
    @JvmField
    public var error: List<ErrorData> = listOf()

    public override fun build(): Errors = Errors(error, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Errors> = object : ProtoAdapter<Errors>(
      FieldEncoding.LENGTH_DELIMITED, 
      Errors::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.Errors", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sizes each element as a separate length-delimited tag-1 entry, and an empty
      // list contributes 0.
      public override fun encodedSize(`value`: Errors): Int =
          ErrorData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.error) + value.unknownFields.size

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: Errors): Unit {
        ErrorData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.error)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): Errors {
        // Each tag-1 occurrence is decoded as a nested ErrorData and appended, which keeps the
        // wire order; other tags are kept as unknown fields.
        val error = mutableListOf<ErrorData>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> error.add(ErrorData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Errors(
          error = error,
          unknownFields = unknownFields
        )
      }

      // Redaction is applied to every element as well, so the unknown bytes of nested records are
      // stripped along with this message's own.
      public override fun redact(`value`: Errors): Errors = value.copy(
        error = value.error.redactElements(ErrorData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
