/*
 * Models one uninstall event as Protocol Buffers data read and written through Wire: an optional
 * operation enum under tag 1 and an optional nested error message under tag 2. Unrecognised wire
 * bytes are kept in unknownFields, so a decode followed by an encode keeps them. Instances are
 * immutable, and changed versions come from newBuilder or copy. The companion ADAPTER does all
 * wire work: encodedSize and encode handle tag 1, then tag 2, then the unknown bytes; decode
 * rebuilds an instance; and redact returns a reduced copy.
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

class Uninstall(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.UninstallOperation#ADAPTER"
  )
  @JvmField
  val operation: UninstallOperation? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.UninstallError#ADAPTER"
  )
  @JvmField
  val error: UninstallError? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Uninstall, Uninstall.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown bytes are carried into the builder as well, so calling build() on an unchanged builder
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    operation: UninstallOperation? = this.operation,
    error: UninstallError? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): Uninstall = Uninstall(operation, error, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Uninstall) return false
    // Unknown bytes count toward equality, so two messages with the same operation and error but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (operation != other.operation) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    // The Message base class caches the hash here, and 0 means it has not been computed yet. A
    // result that happens to be 0 is recomputed on every call. With both fields null, the hash is
    // unknownFields.hashCode() multiplied by 37 twice, which is 1369 times that value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation != null) result += """operation=$operation"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "Uninstall{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Uninstall, Builder>() {
    @JvmField
    var operation: UninstallOperation? = null

    @JvmField
    var error: UninstallError? = null

    override fun build(): Uninstall = Uninstall(
      operation = operation,
      error = error,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Uninstall> = object : ProtoAdapter<Uninstall>(
      FieldEncoding.LENGTH_DELIMITED, 
      Uninstall::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Uninstall", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Uninstall): Int {
        var size = value.unknownFields.size
        size += UninstallOperation.ADAPTER.encodedSizeWithTag(1, value.operation)
        size += UninstallError.ADAPTER.encodedSizeWithTag(2, value.error)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Uninstall) {
        // encodeWithTag writes nothing for a null field. The unknown bytes go last, after the
        // known tags.
        UninstallOperation.ADAPTER.encodeWithTag(writer, 1, value.operation)
        UninstallError.ADAPTER.encodeWithTag(writer, 2, value.error)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Uninstall {
        var operation: UninstallOperation? = null
        var error: UninstallError? = null
        // forEachTag reads until the end of this message and returns the unknown fields it
        // collected. If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An operation number with no matching constant, such as 3, makes the enum adapter
            // throw. The raw number is then stored as an unknown varint under tag 1 instead of
            // failing the whole decode, and it is written back out with the unknown bytes on
            // encode.
            1 -> try {
              operation = UninstallOperation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> error = UninstallError.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Uninstall(
          operation = operation,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Operation is kept unchanged, error is redacted through its own adapter (a null error stays
      // null), and all unknown fields are dropped.
      override fun redact(value: Uninstall): Uninstall = value.copy(
        error = value.error?.let(UninstallError.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
