/*
 * Holds an email sender's address and display name as two optional strings in a proto2 message.
 * ExtractedFromEmail nests it as its sender field. newBuilder seeds a Builder with the current
 * fields and unknown bytes, so calling build without edits yields a message equal to the original.
 * The companion ADAPTER maps address_from to tag 1 and name to tag 2 for size, encode and decode.
 * Its redact keeps both strings and drops the unknown bytes.
 */
package com.avast.analytics.payload.email_security_dataset

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class EmailSender(
  address_from: String? = null,
  name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmailSender, EmailSender.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val address_from: String? = address_from

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val name: String? = name

  public override fun newBuilder(): Builder = Builder().also {
    it.address_from = address_from
    it.name = name
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailSender) return false
    // Unknown bytes are compared first, so senders differing only in undeclared tags are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (address_from != other.address_from) return false
    if (name != other.name) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value is recomputed only while it is 0. Each null field contributes 0 before the
    // multiply-by-37 chaining.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + address_from.hashCode()
      result = result * 37 + name.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are skipped, so EmailSender(name = "Support") prints as
    // EmailSender{name=Support}.
    if (address_from != null) result += """address_from=${sanitize(address_from)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "EmailSender{", separator = ", ", postfix = "}")
  }

  public fun copy(
    address_from: String? = this.address_from,
    name: String? = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): EmailSender = EmailSender(address_from, name, unknownFields)

  public class Builder : Message.Builder<EmailSender, Builder>() {
    @JvmField
    public var address_from: String? = null

    @JvmField
    public var name: String? = null

    // buildUnknownFields returns the bytes collected through addUnknownFields, for example those
    // copied in by newBuilder.
    public override fun build(): EmailSender = EmailSender(
      address_from = address_from,
      name = name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmailSender> = object : ProtoAdapter<EmailSender>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmailSender::class, 
      "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.EmailSender", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: EmailSender): Int {
        // The size starts from the raw unknown byte count because encode writes those bytes
        // unchanged after the two tagged strings.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.address_from)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmailSender): Unit {
        // Null strings write no tag, so a sender with both fields null encodes to just its unknown
        // bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address_from)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmailSender {
        var address_from: String? = null
        var name: String? = null
        // Tags missing from the input leave their field null. A second occurrence of tag 1 or 2
        // overwrites the first.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> address_from = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmailSender(
          address_from = address_from,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Nothing here is marked for removal, so only unknown bytes are cleared.
      public override fun redact(`value`: EmailSender): EmailSender = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
