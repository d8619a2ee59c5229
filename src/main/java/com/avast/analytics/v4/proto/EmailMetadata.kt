/*
 * Holds the metadata of one email as an immutable proto2 message and converts it to and from the
 * protobuf wire format through the Wire library. Instances come from the constructor, from copy or
 * from Builder, and newBuilder and copy carry every field plus unknownFields across, so tags read
 * from the wire survive a rebuild. ADAPTER does the serializing. encodedSize and encode walk tags
 * 1 to 5 in the same order. decode fills locals tag by tag and calls the constructor once at the
 * end. redact returns a copy meant for logging. equals, hashCode and toString all cover the same
 * five fields plus unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Metadata about email
 */
class EmailMetadata(
  sender: String? = null,
  subject: String? = null,
  basic_email_hash: String? = null,
  connector: EmailConnector? = null,
  attachments: List<Attachment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmailMetadata, EmailMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Sender's email address
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val sender: String? = sender

  /**
   * Subject of the email
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val subject: String? = subject

  /**
   * Basic hash of the email
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val basic_email_hash: String? = basic_email_hash

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.EmailConnector#ADAPTER"
  )
  /**
   * Tag 4 on the wire. If the wire carries a number this enum has no constant for, decode leaves
   * this null and keeps the raw number in unknownFields instead.
   */
  val connector: EmailConnector? = connector

  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Attachment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is copied into an immutable list at construction, so later changes to the caller's
   * list do not reach this message. That includes the mutable list that decode builds.
   */
  val attachments: List<Attachment> = immutableCopyOf("attachments", attachments)

  /**
   * The builder can share the same list reference because the list cannot change. addUnknownFields
   * keeps unrecognised tags so that build() writes them out again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sender = sender
    builder.subject = subject
    builder.basic_email_hash = basic_email_hash
    builder.connector = connector
    builder.attachments = attachments
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each omitted argument defaults to this instance's value, so copy(subject = x) changes only the
   * subject. The constructor copies attachments again.
   */
  fun copy(
    sender: String? = this.sender,
    subject: String? = this.subject,
    basic_email_hash: String? = this.basic_email_hash,
    connector: EmailConnector? = this.connector,
    attachments: List<Attachment> = this.attachments,
    unknownFields: ByteString = this.unknownFields,
  ): EmailMetadata = EmailMetadata(sender, subject, basic_email_hash, connector, attachments,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailMetadata) return false
    // Unknown bytes count toward equality, so two messages with identical known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (sender != other.sender) return false
    if (subject != other.subject) return false
    if (basic_email_hash != other.basic_email_hash) return false
    if (connector != other.connector) return false
    if (attachments != other.attachments) return false
    return true
  }

  /**
   * The hash is computed once and cached in super.hashCode, where 0 means it has not been computed
   * yet. Each field folds in as result * 37 + its hash, and a null field counts as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sender?.hashCode() ?: 0)
      result = result * 37 + (subject?.hashCode() ?: 0)
      result = result * 37 + (basic_email_hash?.hashCode() ?: 0)
      result = result * 37 + (connector?.hashCode() ?: 0)
      result = result * 37 + attachments.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the string before it is embedded. Only non-null fields and a non-empty list
    // are listed, so an all-default message prints EmailMetadata{}.
    if (sender != null) result += """sender=${sanitize(sender)}"""
    if (subject != null) result += """subject=${sanitize(subject)}"""
    if (basic_email_hash != null) result += """basic_email_hash=${sanitize(basic_email_hash)}"""
    if (connector != null) result += """connector=$connector"""
    if (attachments.isNotEmpty()) result += """attachments=$attachments"""
    return result.joinToString(prefix = "EmailMetadata{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<EmailMetadata, Builder>() {
    @JvmField
    var sender: String? = null

    @JvmField
    var subject: String? = null

    @JvmField
    var basic_email_hash: String? = null

    @JvmField
    var connector: EmailConnector? = null

    @JvmField
    var attachments: List<Attachment> = emptyList()

    override fun build(): EmailMetadata = EmailMetadata(
      sender = sender,
      subject = subject,
      basic_email_hash = basic_email_hash,
      connector = connector,
      attachments = attachments,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmailMetadata> = object : ProtoAdapter<EmailMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmailMetadata::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.EmailMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields and an empty list add 0. For example, sender "a@b" adds 1 tag byte, 1 length
      // byte and 3 content bytes, which is 5.
      override fun encodedSize(value: EmailMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sender)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subject)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.basic_email_hash)
        size += EmailConnector.ADAPTER.encodedSizeWithTag(4, value.connector)
        size += Attachment.ADAPTER.asRepeated().encodedSizeWithTag(5, value.attachments)
        return size
      }

      // Fields are written in the same order encodedSize counts them, and unrecognised tags are
      // appended after all known ones.
      override fun encode(writer: ProtoWriter, value: EmailMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sender)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subject)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.basic_email_hash)
        EmailConnector.ADAPTER.encodeWithTag(writer, 4, value.connector)
        Attachment.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.attachments)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmailMetadata {
        var sender: String? = null
        var subject: String? = null
        var basic_email_hash: String? = null
        var connector: EmailConnector? = null
        val attachments = mutableListOf<Attachment>()
        // forEachTag reads tag after tag until the message ends and returns the unknown-field
        // bytes it gathered. If a string tag repeats, the last value wins. Tag 5 accumulates one
        // attachment per occurrence.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sender = ProtoAdapter.STRING.decode(reader)
            2 -> subject = ProtoAdapter.STRING.decode(reader)
            3 -> basic_email_hash = ProtoAdapter.STRING.decode(reader)
            // An unrecognised enum number is stored as a varint unknown field rather than failing
            // the whole decode, so re-encoding still emits it.
            4 -> try {
              connector = EmailConnector.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> attachments.add(Attachment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return EmailMetadata(
          sender = sender,
          subject = subject,
          basic_email_hash = basic_email_hash,
          connector = connector,
          attachments = attachments,
          unknownFields = unknownFields
        )
      }

      // Each attachment is replaced by its ADAPTER.redact result and unknown bytes are dropped.
      // sender, subject, basic_email_hash and connector are carried over as they are.
      override fun redact(value: EmailMetadata): EmailMetadata = value.copy(
        attachments = value.attachments.redactElements(Attachment.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
