/*
 * Models a protobuf message describing a licensing event: an operation, a type, an initiated
 * value, an optional new License and an optional LicensingError, each nullable to mean absent. The
 * companion ADAPTER serialises it with Wire. encodedSize and encode visit the same fields in tag
 * order, while decode accepts tags in any order. Unrecognised tags and rejected enum numbers are
 * kept in unknownFields, so a round trip preserves them. Instances are immutable and change
 * through copy, or through newBuilder followed by Builder.build, and redact strips the unknown
 * bytes while redacting the two nested messages.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Tags run from 1 to 4 and then 6; a tag 5 arriving on the wire is handled like any other
 * unrecognised tag and stored in unknownFields.
 */
class Licensing(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.LicensingOperation#ADAPTER"
  )
  @JvmField
  val operation: LicensingOperation? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.LicensingType#ADAPTER"
  )
  @JvmField
  val type: LicensingType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.LicensingInitiated#ADAPTER"
  )
  @JvmField
  val initiated: LicensingInitiated? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val new_license: License? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.LicensingError#ADAPTER"
  )
  @JvmField
  val error: LicensingError? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Licensing, Licensing.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.type = type
    builder.initiated = initiated
    builder.new_license = new_license
    builder.error = error
    // Copying unknownFields into the builder means build re-emits them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Licensing) return false
    // Unknown bytes are compared first, so messages that differ only in unrecognised data are
    // unequal even when their known fields match.
    if (unknownFields != other.unknownFields) return false
    if (operation != other.operation) return false
    if (type != other.type) return false
    if (initiated != other.initiated) return false
    if (new_license != other.new_license) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in super.hashCode, with 0 meaning not yet computed; each field folds in
    // as result*37 plus its hash, with null counting as 0. Example: an unknownFields hash of 2
    // with only error set, hashing to 5, goes 74, 2738, 101306, 3748322, then 3748322*37+5 =
    // 138687919.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (initiated?.hashCode() ?: 0)
      result = result * 37 + (new_license?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation != null) result += """operation=$operation"""
    if (type != null) result += """type=$type"""
    if (initiated != null) result += """initiated=$initiated"""
    if (new_license != null) result += """new_license=$new_license"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "Licensing{", separator = ", ", postfix = "}")
  }

  fun copy(
    operation: LicensingOperation? = this.operation,
    type: LicensingType? = this.type,
    initiated: LicensingInitiated? = this.initiated,
    new_license: License? = this.new_license,
    error: LicensingError? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): Licensing = Licensing(operation, type, initiated, new_license, error, unknownFields)

  class Builder : Message.Builder<Licensing, Builder>() {
    @JvmField
    var operation: LicensingOperation? = null

    @JvmField
    var type: LicensingType? = null

    @JvmField
    var initiated: LicensingInitiated? = null

    @JvmField
    var new_license: License? = null

    @JvmField
    var error: LicensingError? = null

    override fun build(): Licensing = Licensing(
      operation,
      type,
      initiated,
      new_license,
      error,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Licensing> = object : ProtoAdapter<Licensing>(
      FieldEncoding.LENGTH_DELIMITED, 
      Licensing::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Licensing", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode; null fields add 0 here, just as encodeWithTag
      // writes nothing for them.
      override fun encodedSize(value: Licensing): Int {
        var size = value.unknownFields.size
        size += LicensingOperation.ADAPTER.encodedSizeWithTag(1, value.operation)
        size += LicensingType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += LicensingInitiated.ADAPTER.encodedSizeWithTag(3, value.initiated)
        size += License.ADAPTER.encodedSizeWithTag(4, value.new_license)
        size += LicensingError.ADAPTER.encodedSizeWithTag(6, value.error)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Licensing) {
        LicensingOperation.ADAPTER.encodeWithTag(writer, 1, value.operation)
        LicensingType.ADAPTER.encodeWithTag(writer, 2, value.type)
        LicensingInitiated.ADAPTER.encodeWithTag(writer, 3, value.initiated)
        License.ADAPTER.encodeWithTag(writer, 4, value.new_license)
        LicensingError.ADAPTER.encodeWithTag(writer, 6, value.error)
        // Unknown fields are written after all known tags, whatever position they held in the
        // input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Licensing {
        var operation: LicensingOperation? = null
        var type: LicensingType? = null
        var initiated: LicensingInitiated? = null
        var new_license: License? = null
        var error: LicensingError? = null
        // forEachTag returns the unknown bytes gathered during the loop; if a tag repeats, the
        // last decoded value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              operation = LicensingOperation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // When the enum adapter rejects a number, it is kept as a varint unknown field under
              // tag 1 and operation stays null; tags 2 and 3 follow the same rule.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              type = LicensingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              initiated = LicensingInitiated.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Nested messages are decoded without a catch, so any exception from their adapters
            // leaves decode.
            4 -> new_license = License.ADAPTER.decode(reader)
            6 -> error = LicensingError.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Licensing(
          operation = operation,
          type = type,
          initiated = initiated,
          new_license = new_license,
          error = error,
          unknownFields = unknownFields
        )
      }

      // operation, type and initiated are kept unchanged, new_license and error go through their
      // own adapters' redact, and the unknown bytes are cleared.
      override fun redact(value: Licensing): Licensing = value.copy(
        operation = value.operation,
        type = value.type,
        initiated = value.initiated,
        new_license = value.new_license?.let(License.ADAPTER::redact),
        error = value.error?.let(LicensingError.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
