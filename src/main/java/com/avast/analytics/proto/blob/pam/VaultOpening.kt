/*
 * Holds one proto2 message with an optional CommonData at tag 1, an optional VaultOpeningType at
 * tag 2, and any bytes the decoder did not recognise. The companion ADAPTER sizes, encodes,
 * decodes and redacts it. newBuilder, Builder.build and copy move the same three values between
 * immutable instances and a mutable builder. Unknown bytes are written back after the known
 * fields, so a decode and re-encode keeps them.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class VaultOpening(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
  )
  @JvmField
  val common: CommonData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.pam.VaultOpeningType#ADAPTER"
  )
  @JvmField
  val type: VaultOpeningType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VaultOpening, VaultOpening.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): VaultOpening.Builder {
    val builder = Builder()
    builder.common = common
    builder.type = type
    // Unread bytes are carried over so that a rebuilt message encodes them again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    common: CommonData? = this.common,
    type: VaultOpeningType? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): VaultOpening = VaultOpening(common, type, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VaultOpening) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different extra data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode property caches the result, and 0 means it has not been computed yet.
    // A hash that really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null. With
      // unknown-bytes hash u, common hash c and type hash t, the result is (u*37+c)*37+t.
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "VaultOpening{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<VaultOpening, Builder>() {
    @JvmField
    public var common: CommonData? = null

    @JvmField
    public var type: VaultOpeningType? = null

    public override fun build(): VaultOpening = VaultOpening(
      common = common,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VaultOpening> = object : ProtoAdapter<VaultOpening>(
      FieldEncoding.LENGTH_DELIMITED, 
      VaultOpening::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.VaultOpening", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: VaultOpening): Int {
        // This must add up to exactly the bytes that encode writes. A null field adds 0, because
        // encodedSizeWithTag skips null values.
        var size = value.unknownFields.size
        size += CommonData.ADAPTER.encodedSizeWithTag(1, value.common)
        size += VaultOpeningType.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: VaultOpening) {
        CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
        VaultOpeningType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): VaultOpening {
        var common: CommonData? = null
        var type: VaultOpeningType? = null
        // forEachTag reads up to the end of the message and returns the bytes gathered by
        // readUnknownField and addUnknownField. If a tag appears twice, the later value overwrites
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> common = CommonData.ADAPTER.decode(reader)
            2 -> try {
              type = VaultOpeningType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // A number that VaultOpeningType does not know is kept as a varint unknown field
              // instead of failing the decode, so it is written out again on encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return VaultOpening(
          common = common,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and redacts common through its own adapter, while type is kept
      // unchanged.
      public override fun redact(`value`: VaultOpening): VaultOpening = value.copy(
        common = value.common?.let(CommonData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
