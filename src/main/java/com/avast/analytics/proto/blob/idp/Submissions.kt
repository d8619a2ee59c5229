/*
 * Wraps a repeated list of Submission messages under tag 1 as a proto2 Wire message, and keeps any
 * bytes it does not recognise as unknown fields. ADAPTER does all wire I/O. decode collects every
 * tag-1 entry into a list and stashes other tags. encode writes the list and then replays the
 * stashed bytes, and encodedSize must stay in step with it. Instances never change: copy, or
 * newBuilder followed by build, creates a new one through the constructor.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Submissions(
  submission_info: List<Submission> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Submissions, Submissions.Builder>(ADAPTER, unknownFields) {
  /**
   * Each element is written as its own tag-1 record, so order and duplicates survive a round trip.
   * The stored list is whatever immutableCopyOf returns for the argument, not the argument itself.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.idp.Submission#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val submission_info: List<Submission> = immutableCopyOf("submission_info", submission_info)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.submissionInfo = submission_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(submission_info: List<Submission> = this.submission_info, unknownFields: ByteString =
      this.unknownFields): Submissions = Submissions(submission_info, unknownFields)

  /**
   * Unknown fields count toward equality, so two messages with equal lists but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Submissions) return false
    if (unknownFields != other.unknownFields) return false
    if (submission_info != other.submission_info) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field. A computed value of 0 can't be told
   * apart from "not yet computed", so such an instance recomputes on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + submission_info.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (submission_info.isNotEmpty()) result += """submission_info=$submission_info"""
    return result.joinToString(prefix = "Submissions{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Submissions, Builder>() {
    @JvmField
    var submissionInfo: List<Submission> = emptyList()

    override fun build(): Submissions = Submissions(submissionInfo, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Submissions> = object : ProtoAdapter<Submissions>(
      FieldEncoding.LENGTH_DELIMITED, 
      Submissions::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.Submissions", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Submissions): Int {
        var size = value.unknownFields.size
        size += Submission.ADAPTER.asRepeated().encodedSizeWithTag(1, value.submission_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Submissions) {
        Submission.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.submission_info)
        writer.writeBytes(value.unknownFields)
      }

      // Every tag-1 record appends one element, and nextTag returning -1 ends the message.
      // endMessageAndGetUnknownFields needs the token from beginMessage to return the bytes
      // gathered by readUnknownField.
      override fun decode(reader: ProtoReader): Submissions {
        val submissionInfo = mutableListOf<Submission>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> submissionInfo.add(Submission.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Submissions(
          submission_info = submissionInfo,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each element is redacted by Submission.ADAPTER, and unknown fields are emptied rather than
      // carried over.
      override fun redact(value: Submissions): Submissions = value.copy(
        submission_info = value.submission_info.redactElements(Submission.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
