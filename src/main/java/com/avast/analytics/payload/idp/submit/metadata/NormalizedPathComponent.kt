/*
 * Wire proto2 message holding three optional strings (directory, delimiter and file name) plus any
 * unknown fields kept from decoding. Instances are immutable: changes go through newBuilder or
 * copy, and Builder.build makes a new instance. The companion ADAPTER does all the wire work,
 * writing tags 1 to 3 in order and then the raw unknown bytes, and reading fields back by tag
 * while keeping unrecognized tags as unknown bytes. Because equals and hashCode include
 * unknownFields, two messages with equal strings but different unknown bytes are not equal.
 */
package com.avast.analytics.payload.idp.submit.metadata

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
 * Components of a normalized path string.
 */
public class NormalizedPathComponent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val directory: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val delimiter: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NormalizedPathComponent, NormalizedPathComponent.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied into the builder so that a decode, modify and re-encode round trip
   * keeps fields this class does not recognize.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.directory = directory
    builder.delimiter = delimiter
    builder.fileName = file_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NormalizedPathComponent) return false
    if (unknownFields != other.unknownFields) return false
    if (directory != other.directory) return false
    if (delimiter != other.delimiter) return false
    if (file_name != other.file_name) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose hash
   * is really 0 is recomputed on every call; null strings hash to 0 through Kotlin's nullable
   * hashCode.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + directory.hashCode()
      result = result * 37 + delimiter.hashCode()
      result = result * 37 + file_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an all-null message prints as NormalizedPathComponent{}; unknown
   * fields are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (directory != null) result += """directory=${sanitize(directory)}"""
    if (delimiter != null) result += """delimiter=${sanitize(delimiter)}"""
    if (file_name != null) result += """file_name=${sanitize(file_name)}"""
    return result.joinToString(prefix = "NormalizedPathComponent{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(delimiter = "/") changes only the
   * delimiter and keeps the unknown fields.
   */
  public fun copy(
    directory: String? = this.directory,
    delimiter: String? = this.delimiter,
    file_name: String? = this.file_name,
    unknownFields: ByteString = this.unknownFields
  ): NormalizedPathComponent = NormalizedPathComponent(directory, delimiter, file_name, unknownFields)

  public class Builder : Message.Builder<NormalizedPathComponent, Builder>() {
    @JvmField
    public var directory: String? = null

    @JvmField
    public var delimiter: String? = null

    // The builder calls this field fileName, while build passes it on as the constructor's
    // file_name.
    @JvmField
    public var fileName: String? = null

    public override fun build(): NormalizedPathComponent = NormalizedPathComponent(
      directory = directory,
      delimiter = delimiter,
      file_name = fileName,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NormalizedPathComponent> = object :
        ProtoAdapter<NormalizedPathComponent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NormalizedPathComponent::class, 
      "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.NormalizedPathComponent", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag gives 0 for a null field; for example, directory "ab" alone costs 1 tag
      // byte, 1 length byte and 2 data bytes, which is 4.
      public override fun encodedSize(`value`: NormalizedPathComponent): Int {
        val size = value.unknownFields.size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.directory) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.delimiter) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_name)
        return size
      }

      // The fields are written in the same set that encodedSize counts, so the length prefix an
      // outer message writes matches these bytes.
      public override fun encode(writer: ProtoWriter, `value`: NormalizedPathComponent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.directory)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.delimiter)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): NormalizedPathComponent {
        var directory: String? = null
        var delimiter: String? = null
        var fileName: String? = null
        // If a tag appears more than once, each later value overwrites the earlier one, so the
        // last one read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> directory = ProtoAdapter.STRING.decode(reader)
            2 -> delimiter = ProtoAdapter.STRING.decode(reader)
            3 -> fileName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NormalizedPathComponent(
          directory = directory,
          delimiter = delimiter,
          file_name = fileName,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields, because none of the three strings is marked as
      // redacted.
      public override fun redact(`value`: NormalizedPathComponent): NormalizedPathComponent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
