/*
 * Bundles what was pulled out of one email: a list of ExtractedURL entries, an optional
 * EmailSender and an optional message id string. The constructor stores an immutable copy of the
 * urls list. The Builder and copy both pass through that constructor. The ADAPTER hands nested
 * work to ExtractedURL.ADAPTER and EmailSender.ADAPTER, so size, encode, decode and redact all
 * recurse into those types.
 */
package com.avast.analytics.payload.email_security_dataset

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
import okio.ByteString

public class ExtractedFromEmail(
  urls: List<ExtractedURL> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.email_security_dataset.EmailSender#ADAPTER",
  )
  public val sender: EmailSender? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val message_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExtractedFromEmail, ExtractedFromEmail.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.email_security_dataset.ExtractedURL#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Copying means later changes to the list passed in, such as decode's mutable list or a
   * Builder's list, cannot alter this message.
   */
  public val urls: List<ExtractedURL> = immutableCopyOf("urls", urls)

  public override fun newBuilder(): Builder = Builder().also {
    // The Builder gets the same immutable list, so changing URLs means assigning a new list to
    // Builder.urls.
    it.urls = urls
    it.sender = sender
    it.message_id = message_id
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtractedFromEmail) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is order-sensitive and compares element by element with ExtractedURL.equals.
    if (urls != other.urls) return false
    if (sender != other.sender) return false
    if (message_id != other.message_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An empty list still hashes to a fixed value, while a null sender or message_id adds 0.
      result = result * 37 + urls.hashCode()
      result = result * 37 + sender.hashCode()
      result = result * 37 + message_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted, and the sender prints through its own toString. For example, a
    // message with only a sender named Support prints as
    // ExtractedFromEmail{sender=EmailSender{name=Support}}.
    if (urls.isNotEmpty()) result += """urls=$urls"""
    if (sender != null) result += """sender=$sender"""
    if (message_id != null) result += """message_id=${sanitize(message_id)}"""
    return result.joinToString(prefix = "ExtractedFromEmail{", separator = ", ", postfix = "}")
  }

  public fun copy(
    urls: List<ExtractedURL> = this.urls,
    sender: EmailSender? = this.sender,
    message_id: String? = this.message_id,
    unknownFields: ByteString = this.unknownFields,
  ): ExtractedFromEmail = ExtractedFromEmail(urls, sender, message_id, unknownFields)

  public class Builder : Message.Builder<ExtractedFromEmail, Builder>() {
    @JvmField
    public var urls: List<ExtractedURL> = emptyList()

    @JvmField
    public var sender: EmailSender? = null

    @JvmField
    public var message_id: String? = null

    public override fun build(): ExtractedFromEmail = ExtractedFromEmail(
      urls = urls,
      sender = sender,
      message_id = message_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtractedFromEmail> = object : ProtoAdapter<ExtractedFromEmail>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtractedFromEmail::class, 
      "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.ExtractedFromEmail", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ExtractedFromEmail): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag-1 record and sums them. An empty list adds
        // 0 and a list of three URLs adds three tagged lengths.
        size += ExtractedURL.ADAPTER.asRepeated().encodedSizeWithTag(1, value.urls)
        size += EmailSender.ADAPTER.encodedSizeWithTag(2, value.sender)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ExtractedFromEmail): Unit {
        // The fields are written in the same tag order that encodedSize counts, with the unknown
        // bytes last.
        ExtractedURL.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.urls)
        EmailSender.ADAPTER.encodeWithTag(writer, 2, value.sender)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ExtractedFromEmail {
        val urls = mutableListOf<ExtractedURL>()
        var sender: EmailSender? = null
        var message_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record appends, so the list keeps the order of the bytes. Tags 2 and 3
            // keep only their last occurrence.
            1 -> urls.add(ExtractedURL.ADAPTER.decode(reader))
            2 -> sender = EmailSender.ADAPTER.decode(reader)
            3 -> message_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is passed straight in, and the constructor's immutable copy freezes it.
        return ExtractedFromEmail(
          urls = urls,
          sender = sender,
          message_id = message_id,
          unknownFields = unknownFields
        )
      }

      // Each URL is redacted through its own adapter. A null sender stays null through ?.let, and
      // message_id is kept unchanged.
      public override fun redact(`value`: ExtractedFromEmail): ExtractedFromEmail = value.copy(
        urls = value.urls.redactElements(ExtractedURL.ADAPTER),
        sender = value.sender?.let(EmailSender.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
