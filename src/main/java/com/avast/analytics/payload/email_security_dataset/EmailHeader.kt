/*
 * Models one email header as an optional name and value string pair carried as a proto2 message.
 * Instances are immutable, so changes go through copy or through newBuilder and then
 * Builder.build. Both paths carry the unknown-field bytes along, so tags this class does not
 * declare survive a decode and encode round trip. The companion ADAPTER does all wire work: decode
 * fills tags 1 and 2, encode and encodedSize cover the same tags in the same order, and redact
 * clears only the unknown bytes.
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

public class EmailHeader(
  name: String? = null,
  value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmailHeader, EmailHeader.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val name: String? = name

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val value: String? = value

  public override fun newBuilder(): Builder = Builder().also {
    it.name = name
    it.value = value
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailHeader) return false
    // Unknown bytes count toward equality, so two headers with the same name and value still
    // differ if one was decoded with extra tags.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (value != other.value) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A null
    // field adds 0 through Kotlin's nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + value.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out and strings pass through sanitize, so EmailHeader(name = "From")
    // prints as EmailHeader{name=From}.
    if (name != null) result += """name=${sanitize(name)}"""
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "EmailHeader{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String? = this.name,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields,
  ): EmailHeader = EmailHeader(name, value, unknownFields)

  public class Builder : Message.Builder<EmailHeader, Builder>() {
    @JvmField
    public var name: String? = null

    @JvmField
    public var value: String? = null

    public override fun build(): EmailHeader = EmailHeader(
      name = name,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmailHeader> = object : ProtoAdapter<EmailHeader>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmailHeader::class, 
      "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.EmailHeader", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: EmailHeader): Int {
        // This must match what encode writes, because a null field writes nothing and adds 0 here.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmailHeader): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        // The unknown bytes kept by decode are appended verbatim after the declared tags.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmailHeader {
        var name: String? = null
        var value: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value replaces the earlier one. Any other tag is kept in
            // the bytes that forEachTag returns.
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmailHeader(
          name = name,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Both strings stay as they are, and only the unknown bytes are cleared.
      public override fun redact(`value`: EmailHeader): EmailHeader = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
