/*
 * Carries one optional description string as a proto2 message and relies on the companion ADAPTER
 * for size, encode and decode. Bytes from unrecognised tags are stored in unknownFields, kept by
 * newBuilder, copy and encode, and removed only by redact.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class LicenseValidationError(
    description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicenseValidationError, LicenseValidationError.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter${'#'}STRING"
  )
  @JvmField
  public val description: String? = description

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.description = description
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicenseValidationError) return false
    // Extra tag bytes take part in equality, so identical descriptions with different unknown
    // bytes make two errors unequal.
    if (unknownFields != other.unknownFields) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited field, where 0 means not computed. The hash is
    // unknownFields' hash times 37 plus the description's hash, with null adding 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null description is omitted, giving LicenseValidationError{}, and a present one is escaped
    // by sanitize.
    if (description != null) result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "LicenseValidationError{", separator = ", ", postfix = "}")
  }

  public fun copy(description: String? = this.description, unknownFields: ByteString =
      this.unknownFields): LicenseValidationError = LicenseValidationError(description,
      unknownFields)

  public class Builder : Message.Builder<LicenseValidationError, Builder>() {
    @JvmField
    public var description: String? = null

    override fun build(): LicenseValidationError = LicenseValidationError(
      description = description,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LicenseValidationError> = object : ProtoAdapter<LicenseValidationError>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicenseValidationError::class, 
      "type.googleapis.com/com.avast.vpn.analytics.LicenseValidationError", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: LicenseValidationError): Int {
        var size = value.unknownFields.size
        // A missing description adds no bytes, and this sum must equal what encode writes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LicenseValidationError) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
        // Unknown bytes always follow the description tag in the output.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LicenseValidationError {
        var description: String? = null
        // Reading stops at the end of the message. A second tag 1 overwrites the first, and other
        // tags are kept as raw bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicenseValidationError(
          description = description,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the description and removes only the unknown bytes.
      override fun redact(value: LicenseValidationError): LicenseValidationError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
