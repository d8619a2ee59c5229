/*
 * Holds an immutable proto2 message with five optional fields and serializes it with Wire, keeping
 * any unrecognized wire data as unknown fields so it survives a decode and re-encode round trip.
 * Builder copies values in and out, and the companion ADAPTER writes tags 1 to 5 in order and then
 * the raw unknown bytes. Decoding reads the same tags back and keeps unrecognized severity numbers
 * as unknown fields. equals and hashCode both include the unknown fields, and the hash is cached
 * after the first call.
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
 * Every field is nullable and defaults to null; a null field is absent on the wire and is skipped
 * by encode, encodedSize and toString.
 */
public class IssueObject(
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
  public val subcode: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.IssueSeverity#ADAPTER",
  )
  @JvmField
  public val severity: IssueSeverity? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val message: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val log: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IssueObject, IssueObject.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown fields are copied along with the known ones, so calling build() on an unchanged
   * builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.subcode = subcode
    builder.severity = severity
    builder.message = message
    builder.log = log
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(log = null) changes only log and reuses
   * the other references as they are.
   */
  public fun copy(
    code: String? = this.code,
    subcode: String? = this.subcode,
    severity: IssueSeverity? = this.severity,
    message: String? = this.message,
    log: String? = this.log,
    unknownFields: ByteString = this.unknownFields,
  ): IssueObject = IssueObject(code, subcode, severity, message, log, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IssueObject) return false
    // Unknown fields count toward equality, so two messages with the same five known fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (subcode != other.subcode) return false
    if (severity != other.severity) return false
    if (message != other.message) return false
    if (log != other.log) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero marks the cached hash as not yet computed, so a hash that really comes out as 0 is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (subcode?.hashCode() ?: 0)
      result = result * 37 + (severity?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (log?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, so a message with no fields set prints as IssueObject{}.
    val result = mutableListOf<String>()
    if (code != null) result += """code=${sanitize(code)}"""
    if (subcode != null) result += """subcode=${sanitize(subcode)}"""
    if (severity != null) result += """severity=$severity"""
    if (message != null) result += """message=${sanitize(message)}"""
    if (log != null) result += """log=${sanitize(log)}"""
    return result.joinToString(prefix = "IssueObject{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<IssueObject, Builder>() {
    @JvmField
    public var code: String? = null

    @JvmField
    public var subcode: String? = null

    @JvmField
    public var severity: IssueSeverity? = null

    @JvmField
    public var message: String? = null

    @JvmField
    public var log: String? = null

    /**
     * The unknown fields gathered by addUnknownFields are attached here, which keeps them through
     * newBuilder and build.
     */
    public override fun build(): IssueObject = IssueObject(
      code = code,
      subcode = subcode,
      severity = severity,
      message = message,
      log = log,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter is registered as length-delimited proto2, with the type URL used when the
     * message is embedded elsewhere.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<IssueObject> = object : ProtoAdapter<IssueObject>(
      FieldEncoding.LENGTH_DELIMITED, 
      IssueObject::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IssueObject", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: IssueObject): Int {
        // This sum must match the bytes that encode writes; encodedSizeWithTag adds nothing for a
        // null value, so absent fields cost zero.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subcode)
        size += IssueSeverity.ADAPTER.encodedSizeWithTag(3, value.severity)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.message)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.log)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: IssueObject) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subcode)
        IssueSeverity.ADAPTER.encodeWithTag(writer, 3, value.severity)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.message)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.log)
        // Unknown bytes are appended after the known fields exactly as they were stored.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): IssueObject {
        var code: String? = null
        var subcode: String? = null
        var severity: IssueSeverity? = null
        var message: String? = null
        var log: String? = null
        // forEachTag runs until the message ends and returns the unknown fields collected along
        // the way; if a string tag repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> subcode = ProtoAdapter.STRING.decode(reader)
            // If a severity number has no matching enum constant, for example 99, severity is left
            // unchanged and 99 is kept as a varint unknown field, so encode writes it back out.
            3 -> try {
              severity = IssueSeverity.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> message = ProtoAdapter.STRING.decode(reader)
            5 -> log = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IssueObject(
          code = code,
          subcode = subcode,
          severity = severity,
          message = message,
          log = log,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips the unknown fields, because none of the known fields is marked as
      // redacted.
      public override fun redact(`value`: IssueObject): IssueObject = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
