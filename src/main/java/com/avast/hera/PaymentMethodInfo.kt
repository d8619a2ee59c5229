/*
 * Describes a payment method with three optional strings (type, group and subgroup) as an
 * immutable proto2 message. It is built through the constructor, copy or Builder, and is read and
 * written through the companion ADAPTER. Decoding fills locals tag by tag and stores unrecognized
 * tags as raw bytes. Encoding writes tags 1 to 3 and then appends those bytes, so fields unknown
 * to this class still survive a round trip.
 */
package com.avast.hera

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class PaymentMethodInfo(
  @field:JvmField
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  val type: String? = null,
  @field:JvmField
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  val group_type: String? = null,
  @field:JvmField
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  val sub_group_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentMethodInfo, PaymentMethodInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown bytes along, so editing one field through the builder and calling build()
   * keeps everything else, including unrecognized data.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.group_type = group_type
    builder.sub_group_type = sub_group_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    type: String? = this.type,
    group_type: String? = this.group_type,
    sub_group_type: String? = this.sub_group_type,
    unknownFields: ByteString = this.unknownFields
  ): PaymentMethodInfo = PaymentMethodInfo(type, group_type, sub_group_type, unknownFields)

  /**
   * Fields are compared one by one after the raw unknown bytes. Any difference in those bytes
   * alone is enough to make two instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethodInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (group_type != other.group_type) return false
    if (sub_group_type != other.sub_group_type) return false
    return true
  }

  /**
   * Computed once and stored in the base-class field, using 0 as the "not cached" mark. Each field
   * folds in as result*37 plus its hash, with 0 for null, so the result depends on field order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (group_type?.hashCode() ?: 0)
      result = result * 37 + (sub_group_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, joined with ", ", so a message with type "card" and no groups
   * prints PaymentMethodInfo{type=card}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=${sanitize(type)}"""
    if (group_type != null) result += """group_type=${sanitize(group_type)}"""
    if (sub_group_type != null) result += """sub_group_type=${sanitize(sub_group_type)}"""
    return result.joinToString(prefix = "PaymentMethodInfo{", separator = ", ", postfix = "}")
  }

  /**
   * All fields start null. A field left unset is simply absent when encoded and decodes back as
   * null.
   */
  class Builder : Message.Builder<PaymentMethodInfo, Builder>() {
    @JvmField
    var type: String? = null

    @JvmField
    var group_type: String? = null

    @JvmField
    var sub_group_type: String? = null

    override fun build(): PaymentMethodInfo = PaymentMethodInfo(type, group_type, sub_group_type,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentMethodInfo> = object : ProtoAdapter<PaymentMethodInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentMethodInfo::class, 
      "type.googleapis.com/com.avast.hera.PaymentMethodInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size counts the unknown bytes plus each present field's key, length and UTF-8 bytes.
      // Null fields contribute 0, matching what encode skips.
      override fun encodedSize(`value`: PaymentMethodInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_group_type)
        return size
      }

      // Known fields are written in tag order and the unknown bytes go last, so any unknown field
      // moves after the known ones on re-encoding.
      override fun encode(writer: ProtoWriter, `value`: PaymentMethodInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_group_type)
        writer.writeBytes(value.unknownFields)
      }

      // Each field keeps the value read last for its tag, and tags other than 1 to 3 are preserved
      // via readUnknownField.
      override fun decode(reader: ProtoReader): PaymentMethodInfo {
        var type: String? = null
        var group_type: String? = null
        var sub_group_type: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> group_type = ProtoAdapter.STRING.decode(reader)
            3 -> sub_group_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentMethodInfo(
          type = type,
          group_type = group_type,
          sub_group_type = sub_group_type,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; type, group_type and sub_group_type pass through untouched.
      override fun redact(`value`: PaymentMethodInfo): PaymentMethodInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
