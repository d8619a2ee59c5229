/*
 * Holds a record of a failed operation: an operation name, an error message and an unsigned 64-bit
 * error code, all optional. The value can be encoded and decoded in proto2 wire format.
 * ADAPTER.decode reads tags into local variables and then calls the constructor. encode writes
 * tags 1 to 3 and then the raw unknown-field bytes. newBuilder and Builder.build copy values in
 * both directions, but the builder uses camelCase names (errorMessage, errorCode) for
 * error_message and error_code. Adding a field means updating the constructor, builder, copy,
 * equals, hashCode, toString and all four adapter methods together.
 */
package com.avast.analytics.v4.proto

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
 * A field is null when its tag was absent. unknownFields keeps the bytes of any tag other than 1
 * to 3, so those bytes survive a decode and re-encode.
 */
class LicensingClientFailure(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val operation: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_message: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val error_code: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensingClientFailure, LicensingClientFailure.Builder>(ADAPTER, unknownFields) {
  /**
   * Each builder field is set from its matching property, and the unknown bytes are carried over,
   * so that build() on an untouched builder gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.errorMessage = error_message
    builder.errorCode = error_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    operation: String? = this.operation,
    error_message: String? = this.error_message,
    error_code: Long? = this.error_code,
    unknownFields: ByteString = this.unknownFields
  ): LicensingClientFailure = LicensingClientFailure(operation = operation, error_message =
      error_message, error_code = error_code, unknownFields = unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LicensingClientFailure) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (operation != other.operation) {
      return false
    }
    if (error_message != other.error_message) {
      return false
    }
    if (error_code != other.error_code) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. If a
    // message's real hash is 0, it is recomputed on every call. A null property adds 0 through
    // Kotlin's nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + operation.hashCode()
      result = result * 37 + error_message.hashCode()
      result = result * 37 + error_code.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and string values pass through sanitize. For example, with only
   * error_code = 5 set, the result is "LicensingClientFailure{error_code=5}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation != null) {
      result += """operation=${sanitize(operation)}"""
    }
    if (error_message != null) {
      result += """error_message=${sanitize(error_message)}"""
    }
    if (error_code != null) {
      result += """error_code=$error_code"""
    }
    return result.joinToString(", ", prefix = "LicensingClientFailure{", postfix = "}")
  }

  public class Builder :
      Message.Builder<LicensingClientFailure, Builder>() {
    @JvmField
    public var operation: String? = null

    @JvmField
    public var errorMessage: String? = null

    @JvmField
    public var errorCode: Long? = null

    /**
     * Arguments are passed by position, so their order must stay operation, error message, error
     * code, unknown fields.
     */
    public override fun build(): LicensingClientFailure = LicensingClientFailure(
      operation
  ,
      errorMessage
  ,
      errorCode
  ,
      buildUnknownFields()
  )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LicensingClientFailure> = object :
        ProtoAdapter<LicensingClientFailure>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicensingClientFailure::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.LicensingClientFailure", 
      Syntax.PROTO_2, 
      null
    ) {
      // For a null value, encodedSizeWithTag adds nothing. This sum must match exactly the bytes
      // that encode writes.
      public override fun encodedSize(`value`: LicensingClientFailure): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.operation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message)
        // UINT64 writes the Long as a varint, so a negative Long takes the full ten bytes.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.error_code)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LicensingClientFailure): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.operation)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.error_code)
        // Unknown bytes always come after the known fields, so re-encoding can move them from
        // their original position.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LicensingClientFailure {
        var operation: String? = null
        var error_message: String? = null
        var error_code: Long? = null
        // forEachTag loops until the message ends and returns the collected unknown bytes. A
        // repeated tag overwrites the earlier value: tag 1 read as "a" and then "b" leaves
        // operation as "b".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> operation = ProtoAdapter.STRING.decode(reader)
            2 -> error_message = ProtoAdapter.STRING.decode(reader)
            3 -> error_code = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicensingClientFailure(
          operation = operation,
          error_message = error_message,
          error_code = error_code,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; operation, error_message and error_code are kept unchanged.
      public override fun redact(`value`: LicensingClientFailure): LicensingClientFailure =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
