/*
 * Models a call-blocker feedback record, made of the other party's number parameters and the
 * user's vote, both optional, and converts it to and from protobuf bytes. Reading goes through
 * ADAPTER.decode, which gathers fields tag by tag and keeps any tag it does not know as raw bytes.
 * Writing goes through encode, which emits fields 1 and 2 and then those kept bytes, so
 * unrecognized data survives a round trip. newBuilder, copy and the Builder carry the same two
 * fields plus the unknown bytes between immutable instances.
 */
package com.avast.analytics.proto.blob.phonerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CallblockerFeedback(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.phonerep.PhoneNumberParams#ADAPTER"
  )
  @JvmField
  public val other_side: PhoneNumberParams? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.phonerep.UserVote#ADAPTER"
  )
  @JvmField
  public val vote: UserVote? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CallblockerFeedback, CallblockerFeedback.Builder>(ADAPTER, unknownFields) {
  /**
   * Hands over the unknown bytes too, so a message rebuilt from this builder encodes the same as
   * this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.otherSide = other_side
    builder.vote = vote
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    other_side: PhoneNumberParams? = this.other_side,
    vote: UserVote? = this.vote,
    unknownFields: ByteString = this.unknownFields
  ): CallblockerFeedback = CallblockerFeedback(other_side, vote, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallblockerFeedback) return false
    // Unknown bytes count toward equality, so two messages with the same other_side and vote but
    // different unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (other_side != other.other_side) return false
    if (vote != other.vote) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field and zero means not yet computed, so a
    // message whose hash really comes out as zero is rehashed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (other_side?.hashCode() ?: 0)
      result = result * 37 + (vote?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out; with no field set the result is CallblockerFeedback{}.
    if (other_side != null) result += """other_side=$other_side"""
    if (vote != null) result += """vote=$vote"""
    return result.joinToString(prefix = "CallblockerFeedback{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<CallblockerFeedback, Builder>() {
    @JvmField
    public var otherSide: PhoneNumberParams? = null

    @JvmField
    public var vote: UserVote? = null

    public override fun build(): CallblockerFeedback = CallblockerFeedback(
      other_side = otherSide,
      vote = vote,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallblockerFeedback> = object :
        ProtoAdapter<CallblockerFeedback>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallblockerFeedback::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.phonerep.CallblockerFeedback", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: CallblockerFeedback): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag yields zero for a null field, so absent fields add nothing; this sum
        // must match exactly what encode writes.
        size += PhoneNumberParams.ADAPTER.encodedSizeWithTag(1, value.other_side)
        size += UserVote.ADAPTER.encodedSizeWithTag(2, value.vote)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CallblockerFeedback) {
        PhoneNumberParams.ADAPTER.encodeWithTag(writer, 1, value.other_side)
        UserVote.ADAPTER.encodeWithTag(writer, 2, value.vote)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CallblockerFeedback {
        var other_side: PhoneNumberParams? = null
        var vote: UserVote? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value rather than merging with it.
            1 -> other_side = PhoneNumberParams.ADAPTER.decode(reader)
            // A vote number with no matching UserVote constant leaves vote null, and its raw value
            // is stored under tag 2 as an unknown varint, so re-encoding writes it back.
            2 -> try {
              vote = UserVote.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CallblockerFeedback(
          other_side = other_side,
          vote = vote,
          unknownFields = unknownFields
        )
      }

      // Runs other_side through its own redact and drops unknown bytes; vote is kept unchanged.
      public override fun redact(`value`: CallblockerFeedback): CallblockerFeedback = value.copy(
        other_side = value.other_side?.let(PhoneNumberParams.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
