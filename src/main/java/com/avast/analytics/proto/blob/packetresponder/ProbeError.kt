/*
 * Holds one probe error as an immutable proto2 message with three optional fields: an ErrorCode
 * (tag 1), a reason string (tag 2) and a packet number (tag 3). The companion ADAPTER turns
 * instances into bytes and back, and also sizes and redacts them. Builder and copy are the two
 * ways to derive a changed instance. Tags this class does not know are kept as raw bytes in
 * unknownFields. Encoding writes those bytes back after the known fields, so a decode followed by
 * an encode keeps them.
 */
package com.avast.analytics.proto.blob.packetresponder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ProbeError(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.packetresponder.ErrorCode#ADAPTER"
  )
  @JvmField
  public val code: ErrorCode? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val reason: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val packet_number: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProbeError, ProbeError.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
   * it unchanged gives an equal message. It is hidden from Kotlin, where copy does the same job.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.reason = reason
    builder.packet_number = packet_number
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(reason = "x") changes only reason and
   * keeps code, packet_number and unknownFields.
   */
  public fun copy(
    code: ErrorCode? = this.code,
    reason: String? = this.reason,
    packet_number: Int? = this.packet_number,
    unknownFields: ByteString = this.unknownFields,
  ): ProbeError = ProbeError(code, reason, packet_number, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProbeError) return false
    // Unknown bytes take part in equality, so two messages with identical known fields but
    // different retained unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (reason != other.reason) return false
    if (packet_number != other.packet_number) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means "not yet computed". A hash that
    // really works out to 0 is therefore recomputed on every call. Each null field adds 0 before
    // the next multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (packet_number?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with nothing set prints as ProbeError{}.
    if (code != null) result += """code=$code"""
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (packet_number != null) result += """packet_number=$packet_number"""
    return result.joinToString(prefix = "ProbeError{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ProbeError, Builder>() {
    @JvmField
    public var code: ErrorCode? = null

    @JvmField
    public var reason: String? = null

    @JvmField
    public var packet_number: Int? = null

    /**
     * buildUnknownFields carries over any bytes added through addUnknownFields, such as those
     * copied in by newBuilder.
     */
    public override fun build(): ProbeError = ProbeError(
      code = code,
      reason = reason,
      packet_number = packet_number,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProbeError> = object : ProtoAdapter<ProbeError>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProbeError::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.packetresponder.ProbeError", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ProbeError): Int {
        // Adds up the tag-plus-value size of each field, on top of the raw unknown bytes; a null
        // field adds nothing. This must stay in step with encode, which writes the same fields.
        var size = value.unknownFields.size
        size += ErrorCode.ADAPTER.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.packet_number)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ProbeError): Unit {
        ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.packet_number)
        // Unknown bytes always follow tags 1 to 3, whatever their position was in the decoded
        // input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ProbeError {
        var code: ErrorCode? = null
        var reason: String? = null
        var packet_number: Int? = null
        // forEachTag visits each tag in the input in wire order and returns the bytes of every
        // field passed to readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              code = ErrorCode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number that is not a known ErrorCode is kept as an unknown varint under tag 1,
              // so re-encoding still emits it. The code field is left as it was, null unless an
              // earlier tag 1 set it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats, the later value overwrites the earlier one.
            2 -> reason = ProtoAdapter.STRING.decode(reader)
            3 -> packet_number = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProbeError(
          code = code,
          reason = reason,
          packet_number = packet_number,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; code, reason and packet_number pass through unchanged.
      public override fun redact(`value`: ProbeError): ProbeError = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
