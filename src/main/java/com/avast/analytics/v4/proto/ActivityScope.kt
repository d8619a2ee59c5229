/*
 * Holds three optional 64-bit counters in an immutable proto2 message and converts them to and
 * from protobuf bytes. Instances come from the constructor, copy, Builder.build or ADAPTER.decode.
 * ADAPTER.encode and encodedSize turn an instance back into bytes, so the two must always agree on
 * what gets written. Tags the adapter does not recognise are kept as raw bytes in unknownFields,
 * so decoding and then re-encoding loses nothing. equals, hashCode and newBuilder all carry those
 * bytes along.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means the tag is absent on the wire rather than zero.
 */
class ActivityScope(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val hit: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val session: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val user_level: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityScope, ActivityScope.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hit = hit
    builder.session = session
    builder.user_level = user_level
    // Without this step, a message rebuilt from its builder would silently drop the tags it did
    // not recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityScope) return false
    // Two messages with identical counters still compare unequal if they kept different
    // unrecognised bytes.
    if (unknownFields != other.unknownFields) return false
    if (hit != other.hit) return false
    if (session != other.session) return false
    if (user_level != other.user_level) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, with 0 meaning not yet computed; a message whose
    // hash really works out to 0 repeats this block on every call. Null fields add 0 through
    // Kotlin's nullable hashCode.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hit.hashCode()
      result = result * 37 + session.hashCode()
      result = result * 37 + user_level.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so ActivityScope(hit = 5) prints ActivityScope{hit=5} and an empty
    // message prints ActivityScope{}.
    if (hit != null) result += """hit=$hit"""
    if (session != null) result += """session=$session"""
    if (user_level != null) result += """user_level=$user_level"""
    return result.joinToString(prefix = "ActivityScope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    hit: Long? = this.hit,
    session: Long? = this.session,
    user_level: Long? = this.user_level,
    unknownFields: ByteString = this.unknownFields
  ): ActivityScope = ActivityScope(hit, session, user_level, unknownFields)

  public class Builder : Message.Builder<ActivityScope, Builder>() {
    @JvmField
    public var hit: Long? = null

    @JvmField
    public var session: Long? = null

    @JvmField
    public var user_level: Long? = null

    public override fun build(): ActivityScope = ActivityScope(
      hit = hit,
      session = session,
      user_level = user_level,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityScope> = object :
        ProtoAdapter<ActivityScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityScope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ActivityScope", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 bytes. For hit = 300 alone, one key byte plus a two-byte varint gives
      // 3. Any negative value takes a ten-byte varint.
      public override fun encodedSize(value: ActivityScope): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.hit)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.session)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.user_level)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ActivityScope) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.hit)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.session)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.user_level)
        // Unknown bytes are written after the known tags, so unknown tags that were interleaved in
        // the input come back at the end.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ActivityScope {
        var hit: Long? = null
        var session: Long? = null
        var user_level: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> hit = ProtoAdapter.INT64.decode(reader)
            2 -> session = ProtoAdapter.INT64.decode(reader)
            3 -> user_level = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityScope(
          hit = hit,
          session = session,
          user_level = user_level,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unrecognised bytes are dropped and all three
      // counters survive.
      public override fun redact(value: ActivityScope): ActivityScope = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
