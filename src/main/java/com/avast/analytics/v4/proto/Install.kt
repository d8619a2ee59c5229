/*
 * Wraps the result of one setup step as an immutable proto2 message: the step performed and an
 * optional error. The companion ADAPTER encodes and decodes it and hands each field to the ADAPTER
 * of SetupAction or InstallError. Builder and newBuilder convert between this message and a
 * mutable form. Fields this class does not know, and enum numbers SetupAction does not define, are
 * kept in unknownFields so that re-encoding reproduces them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class Install(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SetupAction#ADAPTER"
  )
  @JvmField
  val operation: SetupAction? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.InstallError#ADAPTER"
  )
  @JvmField
  val error: InstallError? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Install, Install.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    operation: SetupAction? = this.operation,
    error: InstallError? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): Install = Install(operation, error, unknownFields)

  /**
   * Unknown bytes count toward equality, so a SetupAction number saved there during decode makes
   * the message differ from one where no such number was read.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Install) return false
    if (unknownFields != other.unknownFields) return false
    if (operation != other.operation) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Neither field goes through sanitize; each is printed with its own toString, and a null field
   * is left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation != null) result += """operation=$operation"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "Install{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Install, Builder>() {
    @JvmField
    var operation: SetupAction? = null

    @JvmField
    var error: InstallError? = null

    override fun build(): Install = Install(
      operation = operation,
      error = error,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Install> = object : ProtoAdapter<Install>(
      FieldEncoding.LENGTH_DELIMITED,
      Install::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Install",
      Syntax.PROTO_2,
      null
    ) {
      // A null field adds 0; the total is the two tagged fields plus the raw unknown bytes, and it
      // must match what encode writes.
      override fun encodedSize(value: Install): Int {
        var size = value.unknownFields.size
        size += SetupAction.ADAPTER.encodedSizeWithTag(1, value.operation)
        size += InstallError.ADAPTER.encodedSizeWithTag(2, value.error)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Install) {
        SetupAction.ADAPTER.encodeWithTag(writer, 1, value.operation)
        InstallError.ADAPTER.encodeWithTag(writer, 2, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // Fields start as null and stay null if their tag is missing; any other tag is read into the
      // unknown bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): Install {
        var operation: SetupAction? = null
        var error: InstallError? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the varint names no SetupAction constant, operation stays null and the number is
            // saved as an unknown field. For example, 99 on tag 1 is written back as tag 1 varint
            // 99 on encode.
            1 -> try {
              operation = SetupAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // InstallError is decoded without this catch, so nothing here turns a failure in its
            // ADAPTER into an unknown field.
            2 -> error = InstallError.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Install(
          operation = operation,
          error = error,
          unknownFields = unknownFields
        )
      }

      // The nested error is redacted through its own ADAPTER and the unknown bytes are cleared,
      // while the operation enum is kept as it is.
      override fun redact(value: Install): Install = value.copy(
        error = value.error?.let(InstallError.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
