/*
 * Models a protobuf session-change message with an optional Reason code and an optional unsigned
 * 32-bit session id, and keeps any fields it does not recognise as raw bytes. The companion
 * ADAPTER does all wire work. decode reads each tag into a local and then builds one immutable
 * instance. encodedSize and encode walk the same fields in the same tag order. Unrecognised bytes
 * are appended last, so they survive a decode-then-encode round trip. Builder and copy both derive
 * changed instances, and equality and hashing cover the unknown bytes as well as the declared
 * fields.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * session_id travels as an unsigned varint but is held in a signed Int, so a wire value of
 * 4000000000 reads back as -294967296 and encodes to the same bytes again.
 */
public class SessionChange(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.edr.SessionChange${'$'}Reason#ADAPTER"
  )
  public val reason: Reason? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public val session_id: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SessionChange, SessionChange.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * HIDDEN keeps this Builder path out of Kotlin callers, who use copy instead, while Java callers
   * can still reach it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reason = reason
    builder.session_id = session_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    reason: Reason? = this.reason,
    session_id: Int? = this.session_id,
    unknownFields: ByteString = this.unknownFields
  ): SessionChange = SessionChange(reason, session_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SessionChange) return false
    // Two messages that differ only in unrecognised bytes are unequal, which matches hashCode
    // folding those bytes in first.
    if (unknownFields != other.unknownFields) return false
    if (reason != other.reason) return false
    if (session_id != other.session_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cached hash as not yet computed, so a hash that really comes out as 0 is
    // recomputed on every call; with both fields null the result is unknownFields.hashCode() *
    // 1369, wrapping silently on Int overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reason != null) result += """reason=$reason"""
    if (session_id != null) result += """session_id=$session_id"""
    return result.joinToString(prefix = "SessionChange{", separator = ", ", postfix = "}")
  }

  public enum class Reason(
    override val `value`: Int
  ) : WireEnum {
    CONSOLE_CONNECT(0),
    CONSOLE_DISCONNECT(1),
    REMOTE_CONNECT(2),
    REMOTE_DISCONNECT(3),
    SESSION_LOGON(4),
    SESSION_LOGOFF(5),
    SESSION_LOCK(6),
    SESSION_UNLOCK(7),
    SESSION_REMOTE_CONTROL(8),
    SESSION_CREATE(9),
    SESSION_TERMINATE(10);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Reason> = object : EnumAdapter<Reason>(
        Reason::class,
        Syntax.PROTO_2,
        CONSOLE_CONNECT
      ) {
        // Returning null here makes EnumAdapter throw EnumConstantNotFoundException, which decode
        // catches.
        protected override fun fromValue(`value`: Int): Reason? = Reason.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Reason? = when (value) {
        0 -> CONSOLE_CONNECT
        1 -> CONSOLE_DISCONNECT
        2 -> REMOTE_CONNECT
        3 -> REMOTE_DISCONNECT
        4 -> SESSION_LOGON
        5 -> SESSION_LOGOFF
        6 -> SESSION_LOCK
        7 -> SESSION_UNLOCK
        8 -> SESSION_REMOTE_CONTROL
        9 -> SESSION_CREATE
        10 -> SESSION_TERMINATE
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<SessionChange, Builder>() {
    @JvmField
    public var reason: Reason? = null

    @JvmField
    public var session_id: Int? = null

    public override fun build(): SessionChange = SessionChange(
      reason = reason,
      session_id = session_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SessionChange> = object : ProtoAdapter<SessionChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      SessionChange::class, 
      "type.googleapis.com/com.avast.analytics.payload.edr.SessionChange", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: SessionChange): Int {
        var size = value.unknownFields.size
        // A null field adds nothing; session_id 5 adds 2 bytes (tag and one varint byte) and
        // SESSION_LOCK adds 2 more.
        size += Reason.ADAPTER.encodedSizeWithTag(1, value.reason)
        size += UINT32.encodedSizeWithTag(2, value.session_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SessionChange) {
        Reason.ADAPTER.encodeWithTag(writer, 1, value.reason)
        UINT32.encodeWithTag(writer, 2, value.session_id)
        // Unknown bytes always go after the known fields, so a re-encode can reorder them relative
        // to the input, but it never drops them.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SessionChange {
        var reason: Reason? = null
        var session_id: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised reason code is kept as a varint unknown field under tag 1 instead of
            // failing the whole decode, and reason stays null.
            1 -> try { 
              reason = Reason.ADAPTER.decode(reader) 
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag overwrites the earlier value, so the last occurrence wins; an absent
            // tag leaves the field null.
            2 -> session_id = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SessionChange(reason, session_id, unknownFields)
      }

      // Only the unrecognised bytes are stripped; reason and session_id are kept.
      public override fun redact(`value`: SessionChange): SessionChange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
