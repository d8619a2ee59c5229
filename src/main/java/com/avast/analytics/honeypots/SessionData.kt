/*
 * Holds a session identifier string and a session-ended flag as an immutable proto2 message,
 * encoded and decoded by the companion ADAPTER. The nested Builder uses camelCase names while the
 * message keeps the underscore names, and newBuilder and build translate between them. Unknown
 * tags are kept as raw bytes through decode, copy, the builder and encode, and are dropped only by
 * redact.
 */
package com.avast.analytics.honeypots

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
 * Both fields default to null; a null session_ended means the flag was never sent, which is
 * distinct from false.
 */
class SessionData(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val session_id: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val session_ended: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SessionData, SessionData.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder's sessionId and sessionEnded map to session_id and session_ended, so a renamed
    // field must be changed in both places.
    builder.sessionId = session_id
    builder.sessionEnded = session_ended
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(session_id: String? = this.session_id, session_ended: Boolean? = this.session_ended,
      unknownFields: ByteString = this.unknownFields): SessionData = SessionData(session_id,
      session_ended, unknownFields)

  /**
   * Unknown bytes and both fields must match; null and false for session_ended compare as
   * different.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SessionData) return false
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (session_ended != other.session_ended) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (session_ended?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    // Unlike the string, the Boolean is printed directly without sanitizing; with only
    // session_ended = false the result is SessionData{session_ended=false}.
    if (session_ended != null) result += """session_ended=$session_ended"""
    return result.joinToString(prefix = "SessionData{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SessionData, Builder>() {
    @JvmField
    var sessionId: String? = null

    @JvmField
    var sessionEnded: Boolean? = null

    override fun build(): SessionData = SessionData(sessionId, sessionEnded, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SessionData> = object : ProtoAdapter<SessionData>(
      FieldEncoding.LENGTH_DELIMITED, 
      SessionData::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.SessionData", 
      Syntax.PROTO_2, 
      null
    ) {
      // A set flag costs one key byte plus one value byte, 2 in all, whether true or false; null
      // adds nothing.
      override fun encodedSize(value: SessionData): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id) +
          ProtoAdapter.BOOL.encodedSizeWithTag(2, value.session_ended)

      override fun encode(writer: ProtoWriter, value: SessionData) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.session_ended)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SessionData {
        var session_id: String? = null
        var session_ended: Boolean? = null
        // Tags other than 1 and 2 go to readUnknownField and come back as the unknownFields bytes;
        // a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when(tag) {
            1 -> session_id = ProtoAdapter.STRING.decode(reader)
            2 -> session_ended = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SessionData(
          session_id = session_id,
          session_ended = session_ended,
          unknownFields = unknownFields
        )
      }

      // Keeps session_id and session_ended and drops only the unknown bytes.
      override fun redact(value: SessionData): SessionData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
