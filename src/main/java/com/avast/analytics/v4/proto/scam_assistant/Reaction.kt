/*
 * Defines an immutable protobuf message that holds a trace id, a liked flag, a message id and a
 * nested Error message under tag 100, together with a Builder and a ProtoAdapter. The adapter
 * delegates the nested field to Error.ADAPTER for sizing, writing, reading and redaction, so this
 * message's byte layout depends on that adapter. Unrecognised tags are kept as raw bytes and
 * written back unchanged. The Builder and newBuilder() convert in both directions between the
 * immutable form and the mutable form.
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
 * liked_by_user is a nullable Boolean, so an unset flag stays distinguishable from an explicit
 * false and is not encoded at all.
 */
class Reaction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val trace_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val liked_by_user: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val message_id: String? = null,
  @field:WireField(
    tag = 100,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.Error#ADAPTER"
  )
  @JvmField
  val error: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Reaction, Reaction.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.traceId = trace_id
    builder.likedByUser = liked_by_user
    builder.messageId = message_id
    // The builder receives the same error instance this message holds.
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Reaction) return false
    // Unknown bytes take part in equality, and the nested error is compared through its own
    // equals.
    if (unknownFields != other.unknownFields) return false
    if (trace_id != other.trace_id) return false
    if (liked_by_user != other.liked_by_user) return false
    if (message_id != other.message_id) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means it has not been computed yet. Null fields
    // contribute 0, and each step multiplies the running result by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trace_id?.hashCode() ?: 0)
      result = result * 37 + (liked_by_user?.hashCode() ?: 0)
      result = result * 37 + (message_id?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the string fields go through Internal.sanitize. The Boolean is printed as is, and error
   * is printed through its own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (trace_id != null) result += """trace_id=${sanitize(trace_id)}"""
    if (liked_by_user != null) result += """liked_by_user=$liked_by_user"""
    if (message_id != null) result += """message_id=${sanitize(message_id)}"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "Reaction{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is left out keeps the current value, including the unknown bytes.
   */
  fun copy(
    trace_id: String? = this.trace_id,
    liked_by_user: Boolean? = this.liked_by_user,
    message_id: String? = this.message_id,
    error: Error? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): Reaction = Reaction(trace_id, liked_by_user, message_id, error, unknownFields)

  /**
   * The Builder's mutable fields mirror the message fields. Fields that are left unset stay null,
   * which makes them absent in the built message.
   */
  class Builder : Message.Builder<Reaction, Builder>() {
    @JvmField
    var traceId: String? = null

    @JvmField
    var likedByUser: Boolean? = null

    @JvmField
    var messageId: String? = null

    @JvmField
    var error: Error? = null

    override fun build(): Reaction {
      return Reaction(
        trace_id = traceId,
        liked_by_user = likedByUser,
        message_id = messageId,
        error = error,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Reaction> = object : ProtoAdapter<Reaction>(
      FieldEncoding.LENGTH_DELIMITED, 
      Reaction::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.Reaction", 
      Syntax.PROTO_2, 
      null
    ) {
      // Tag 100 needs a two-byte key, because (100 << 3) | 2 = 802 does not fit in one varint
      // byte. A set flag costs 2 bytes: one key byte and one value byte.
      override fun encodedSize(value: Reaction): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trace_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.liked_by_user)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message_id)
        size += Error.ADAPTER.encodedSizeWithTag(100, value.error)
        return size
      }

      // Writes tags 1, 2, 3 and 100 in order, skipping null fields, and then appends the preserved
      // unknown bytes. The total must match encodedSize.
      override fun encode(writer: ProtoWriter, value: Reaction) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trace_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.liked_by_user)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message_id)
        Error.ADAPTER.encodeWithTag(writer, 100, value.error)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Reaction {
        var traceId: String? = null
        var likedByUser: Boolean? = null
        var messageId: String? = null
        var error: Error? = null
        // A repeated tag overwrites the earlier value. Tag 100 is read by Error.ADAPTER, and all
        // other unlisted tags go into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> traceId = ProtoAdapter.STRING.decode(reader)
            2 -> likedByUser = ProtoAdapter.BOOL.decode(reader)
            3 -> messageId = ProtoAdapter.STRING.decode(reader)
            100 -> error = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Reaction(
          trace_id = traceId,
          liked_by_user = likedByUser,
          message_id = messageId,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Redaction is applied recursively. A present error is replaced by Error.ADAPTER's redacted
      // form, a null error stays null, and the unknown bytes are discarded.
      override fun redact(value: Reaction): Reaction = value.copy(
        error = value.error?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
