/*
 * Holds one protobuf record of three optional text values (action, result and session id) and
 * converts it to and from the proto2 wire format through the companion ADAPTER. Decoding builds an
 * instance from tags 1 to 3 and keeps every other tag as raw unknown bytes, which encode writes
 * back after the known fields so they survive a round trip. Builder and copy are two ways to
 * derive a changed instance, and newBuilder seeds a Builder with every current value, including
 * the unknown bytes.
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
import kotlin.jvm.JvmField

/**
 * Each property's WireField tag number is repeated in encodedSize, encode and decode, so a tag
 * change must be made in all four places at once.
 */
class OverseerActions(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val action: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val result: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OverseerActions, OverseerActions.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder names the third value sessionId while the message names it session_id, and
   * newBuilder and build translate between the two.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.action = action
    builder.result = result
    builder.sessionId = session_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    action: String? = this.action,
    result: String? = this.result,
    session_id: String? = this.session_id,
    unknownFields: ByteString = this.unknownFields
  ): OverseerActions = OverseerActions(action, result, session_id, unknownFields)

  /**
   * Equality includes unknownFields, so two decoded messages with the same three values but
   * different unrecognised tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OverseerActions) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (result != other.result) return false
    if (session_id != other.session_id) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, and a
   * null property adds 0 because Kotlin's nullable hashCode returns 0 for null. A combined hash
   * that happens to be 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + session_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null properties are listed, so a message with just result set prints as
   * OverseerActions{result=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (action != null) result += """action=${sanitize(action)}"""
    if (this.result != null) result += """result=${sanitize(this.result)}"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    return result.joinToString(prefix = "OverseerActions{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<OverseerActions, Builder>() {
    @JvmField
    public var action: String? = null

    @JvmField
    public var result: String? = null

    @JvmField
    public var sessionId: String? = null

    public override fun build(): OverseerActions = OverseerActions(
      action = action,
      result = result,
      session_id = sessionId,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OverseerActions> = object : ProtoAdapter<OverseerActions>(
      FieldEncoding.LENGTH_DELIMITED, 
      OverseerActions::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OverseerActions", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: OverseerActions): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the key, the length prefix and the UTF-8 bytes, and a null
        // value adds nothing; for action "ok" that is 1 + 1 + 2 = 4 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.action)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.session_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OverseerActions): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_id)
        // Unknown bytes are appended after the known fields, which is why encodedSize starts from
        // their size.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OverseerActions {
        var action: String? = null
        var result: String? = null
        var session_id: String? = null
        // forEachTag runs the lambda once per field in the input and returns the bytes gathered by
        // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> action = ProtoAdapter.STRING.decode(reader)
            2 -> result = ProtoAdapter.STRING.decode(reader)
            3 -> session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OverseerActions(
          action = action,
          result = result,
          session_id = session_id,
          unknownFields = unknownFields
        )
      }

      // No property is marked for redaction, so redacting only drops the unknown bytes.
      public override fun redact(`value`: OverseerActions): OverseerActions = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
