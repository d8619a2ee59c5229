/*
 * Defines an immutable proto2 message holding one error record (an optional error kind, integer
 * code, text message, occurrence count and protocol) and the Wire adapter that turns it into
 * protobuf wire bytes and back. Instances come from the constructor, from copy, or from the
 * mutable Builder, and newBuilder copies every field and the retained unknown bytes back into a
 * Builder so a round trip loses nothing. The companion ADAPTER is handed to the Message base class
 * and drives all serialization. encodedSize and encode walk tags 1 to 5 in order and then append
 * the unknown bytes, while decode gathers fields into locals before building a new instance.
 * equals, the cached hashCode and toString all cover the same five fields.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means the field is absent on the wire; unknownFields keeps the
 * bytes of tags this class does not recognise so that re-encoding writes them out again.
 */
class ErrorData(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wininternal.ErrorType#ADAPTER"
  )
  @JvmField
  val type: ErrorType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val code: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val message: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val count: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.wininternal.Protocol#ADAPTER"
  )
  @JvmField
  val protocol: Protocol? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ErrorData, ErrorData.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder receives a snapshot, so later changes made through it never alter this instance;
   * only build produces a new one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.code = code
    builder.message = message
    builder.count = count
    builder.protocol = protocol
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    type: ErrorType? = this.type,
    code: Int? = this.code,
    message: String? = this.message,
    count: Int? = this.count,
    protocol: Protocol? = this.protocol,
    unknownFields: ByteString = this.unknownFields
  ): ErrorData = ErrorData(type, code, message, count, protocol, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with identical known fields but
   * different unrecognised bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ErrorData) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (code != other.code) return false
    if (message != other.message) return false
    if (count != other.count) return false
    if (protocol != other.protocol) return false
    return true
  }

  /**
   * The hashCode property inherited from Message caches the result, with 0 meaning "not computed
   * yet"; a message whose hash really comes out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      result = result * 37 + (protocol?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Absent fields are left out and message is passed through sanitize; a record with only code=5
   * and count=2 prints as "ErrorData{code=5, count=2}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (code != null) result += """code=$code"""
    if (message != null) result += """message=${sanitize(message)}"""
    if (count != null) result += """count=$count"""
    if (protocol != null) result += """protocol=$protocol"""
    return result.joinToString(prefix = "ErrorData{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ErrorData, Builder>() {
    @JvmField
    public var type: ErrorType? = null

    @JvmField
    public var code: Int? = null

    @JvmField
    public var message: String? = null

    @JvmField
    public var count: Int? = null

    @JvmField
    public var protocol: Protocol? = null

    /**
     * Fields never set stay null, so the built message omits them on the wire.
     */
    public override fun build(): ErrorData = ErrorData(type, code, message, count, protocol, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ErrorData> = object : ProtoAdapter<ErrorData>(
      FieldEncoding.LENGTH_DELIMITED, 
      ErrorData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.ErrorData", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing; this sum must
      // stay in step with exactly what encode writes.
      public override fun encodedSize(`value`: ErrorData): Int = ErrorType.ADAPTER.encodedSizeWithTag(1, value.type) +
          ProtoAdapter.INT32.encodedSizeWithTag(2, value.code) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.message) +
          ProtoAdapter.INT32.encodedSizeWithTag(4, value.count) +
          Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol) + value.unknownFields.size

      // Null fields are skipped by encodeWithTag, and the unknown bytes go last, copied verbatim.
      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: ErrorData): Unit {
        ErrorType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.count)
        Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag appears more than once on the wire, each later occurrence overwrites the local,
      // so the last value wins.
      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): ErrorData {
        var type: ErrorType? = null
        var code: Int? = null
        var message: String? = null
        var count: Int? = null
        var protocol: Protocol? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant does not fail the decode: a type of 9 makes
            // fromValue return null, the adapter throws, and 9 is stored as an unknown varint
            // under tag 1 so that encode emits it again.
            1 -> try {
              type = ErrorType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> code = ProtoAdapter.INT32.decode(reader)
            3 -> message = ProtoAdapter.STRING.decode(reader)
            4 -> count = ProtoAdapter.INT32.decode(reader)
            // Same handling as tag 1: a protocol number that Protocol does not know is kept as an
            // unknown varint field under tag 5.
            5 -> try {
              protocol = Protocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ErrorData(
          type = type,
          code = code,
          message = message,
          count = count,
          protocol = protocol,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five known fields are kept unchanged.
      public override fun redact(`value`: ErrorData): ErrorData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
