/*
 * Records a user's vote on a phone number's reputation, along with flags for a skipped vote, a "do
 * not show again" choice and a latch, as a Wire protobuf message. ADAPTER turns bytes into an
 * immutable instance and back, and Builder and copy produce changed instances. One difference from
 * a plain message is that a vote number the UserVote adapter cannot map is moved into
 * unknownFields, so it survives a later re-encode. The equals, hashCode and toString methods cover
 * every field together with the preserved unknown bytes.
 */
package com.avast.analytics.proto.blob.phonerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.collections.joinToString
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The three Boolean flags are nullable, so false and not sent are different states, and only an
 * explicit false is written on encode.
 */
class PhoneRepVoting(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.phonerep.PhoneNumberParams#ADAPTER"
  )
  @JvmField
  val other_side: PhoneNumberParams? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.phonerep.UserVote#ADAPTER"
  )
  @JvmField
  val vote: UserVote? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val skipped_vote: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val do_not_show_again: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val latch_activated: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PhoneRepVoting, PhoneRepVoting.Builder>(ADAPTER, unknownFields) {

  /**
   * The builder takes camelCase names, for example skippedVote for skipped_vote, and this method
   * is the only place that maps one name set onto the other.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.otherSide = other_side
    builder.vote = vote
    builder.skippedVote = skipped_vote
    builder.doNotShowAgain = do_not_show_again
    builder.latchActivated = latch_activated
    // Keeping unknownFields means an unrecognised vote saved during decode is still there after
    // newBuilder().build().
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument that is left out keeps its current value, and passing null clears that field.
   */
  fun copy(
    other_side: PhoneNumberParams? = this.other_side,
    vote: UserVote? = this.vote,
    skipped_vote: Boolean? = this.skipped_vote,
    do_not_show_again: Boolean? = this.do_not_show_again,
    latch_activated: Boolean? = this.latch_activated,
    unknownFields: ByteString = this.unknownFields
  ): PhoneRepVoting = PhoneRepVoting(other_side, vote, skipped_vote, do_not_show_again,
      latch_activated, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PhoneRepVoting) return false
    // Both messages must have identical unknown bytes as well as matching known fields, so an
    // unrecognised vote makes two otherwise equal votes unequal.
    return unknownFields == other.unknownFields
        && other_side == other.other_side
        && vote == other.vote
        && skipped_vote == other.skipped_vote
        && do_not_show_again == other.do_not_show_again
        && latch_activated == other.latch_activated
  }

  public override fun hashCode(): Int {
    // The hash is computed once and stored in the inherited field, but a stored value of 0 reads
    // as not yet computed and causes a recompute.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fields are combined in a fixed order, as result * 37 plus the field's hash, with null
      // adding 0.
      result = result * 37 + (other_side?.hashCode() ?: 0)
      result = result * 37 + (vote?.hashCode() ?: 0)
      result = result * 37 + (skipped_vote?.hashCode() ?: 0)
      result = result * 37 + (do_not_show_again?.hashCode() ?: 0)
      result = result * 37 + (latch_activated?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (other_side != null) result += """other_side=$other_side"""
    if (vote != null) result += """vote=$vote"""
    // A flag that is false prints, as skipped_vote=false, while a null flag is left out.
    if (skipped_vote != null) result += """skipped_vote=$skipped_vote"""
    if (do_not_show_again != null) result += """do_not_show_again=$do_not_show_again"""
    if (latch_activated != null) result += """latch_activated=$latch_activated"""
    return result.joinToString(prefix = "PhoneRepVoting{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<PhoneRepVoting, Builder>() {
    @JvmField
    var otherSide: PhoneNumberParams? = null

    @JvmField
    var vote: UserVote? = null

    @JvmField
    var skippedVote: Boolean? = null

    @JvmField
    var doNotShowAgain: Boolean? = null

    @JvmField
    var latchActivated: Boolean? = null

    /**
     * build() does not check the flags against each other, so for example skippedVote and vote may
     * both be set.
     */
    override fun build(): PhoneRepVoting = PhoneRepVoting(
      other_side = otherSide,
      vote = vote,
      skipped_vote = skippedVote,
      do_not_show_again = doNotShowAgain,
      latch_activated = latchActivated,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Tag numbers here (1 other_side, 2 vote, 3 to 5 the flags) must agree across encodedSize,
     * encode and decode.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PhoneRepVoting> = object : ProtoAdapter<PhoneRepVoting>(
      FieldEncoding.LENGTH_DELIMITED,
      PhoneRepVoting::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.phonerep.PhoneRepVoting",
      Syntax.PROTO_2,
      null
    ) {
      // Each null field adds 0, so a message with all fields null and no unknown bytes has size 0.
      override fun encodedSize(value: PhoneRepVoting): Int = value.unknownFields.size +
          PhoneNumberParams.ADAPTER.encodedSizeWithTag(1, value.other_side) +
          UserVote.ADAPTER.encodedSizeWithTag(2, value.vote) +
          ProtoAdapter.BOOL.encodedSizeWithTag(3, value.skipped_vote) +
          ProtoAdapter.BOOL.encodedSizeWithTag(4, value.do_not_show_again) +
          ProtoAdapter.BOOL.encodedSizeWithTag(5, value.latch_activated)

      override fun encode(writer: ProtoWriter, value: PhoneRepVoting) {
        PhoneNumberParams.ADAPTER.encodeWithTag(writer, 1, value.other_side)
        UserVote.ADAPTER.encodeWithTag(writer, 2, value.vote)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.skipped_vote)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.do_not_show_again)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.latch_activated)
        // Unknown bytes, including any unmapped vote, are written after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PhoneRepVoting {
        var otherSide: PhoneNumberParams? = null
        var vote: UserVote? = null
        var skippedVote: Boolean? = null
        var doNotShowAgain: Boolean? = null
        var latchActivated: Boolean? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // Reaching -1 ends the loop for this message only; any bytes that follow belong to the
          // enclosing data.
          if (tag == -1) break
          when (tag) {
            1 -> otherSide = PhoneNumberParams.ADAPTER.decode(reader)
            // An unmapped vote number leaves vote null, or at an earlier value if tag 2 appeared
            // before, and does not fail the whole decode.
            2 -> try {
              vote = UserVote.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is kept as a varint under tag 2, so re-encoding writes the same
              // value back even though vote is null.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each flag keeps the last value read if its tag is repeated.
            3 -> skippedVote = ProtoAdapter.BOOL.decode(reader)
            4 -> doNotShowAgain = ProtoAdapter.BOOL.decode(reader)
            5 -> latchActivated = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Closing the message with the token from beginMessage returns every skipped tag,
        // including any vote saved above.
        return PhoneRepVoting(
          other_side = otherSide,
          vote = vote,
          skipped_vote = skippedVote,
          do_not_show_again = doNotShowAgain,
          latch_activated = latchActivated,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only other_side is redacted and unknown fields are cleared, which also drops any unmapped
      // vote; vote and the three flags are kept.
      override fun redact(value: PhoneRepVoting): PhoneRepVoting = value.copy(
        other_side = value.other_side?.let(PhoneNumberParams.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
