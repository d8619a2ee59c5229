/*
 * Represents one detected attack as an immutable proto2 message holding a 64-bit time, an
 * AttackType value and a text description, and converts it through the companion ADAPTER.
 * Instances come from the constructor, copy, Builder.build or ADAPTER.decode, and newBuilder and
 * copy start from an existing instance. Decoding keeps unrecognized tags in unknownFields, along
 * with attack type numbers that AttackType cannot map. Encode writes those bytes back after the
 * known fields.
 */
package com.avast.analytics.proto.blob.hns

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
 * An attack detection entry.
 */
class AttackDetection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val time: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.hns.AttackType#ADAPTER"
  )
  @JvmField
  public val type: AttackType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val desc: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AttackDetection, AttackDetection.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.time = this.time
    builder.type = this.type
    builder.desc = this.desc
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Defaults each argument to the current value; redact uses this to replace only unknownFields.
   */
  public fun copy(
    time: Long? = this.time,
    type: AttackType? = this.type,
    desc: String? = this.desc,
    unknownFields: ByteString = this.unknownFields,
  ): AttackDetection = AttackDetection(time, type, desc, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AttackDetection) return false
    // Unknown bytes take part in equality, so a message holding an unmapped attack type number
    // differs from one whose type is simply unset.
    if (unknownFields != other.unknownFields) return false
    if (time != other.time) return false
    if (type != other.type) return false
    if (desc != other.desc) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed. With unknown hash u and only desc set to hash d, the
    // result is u*37*37*37 + d, since a null time and a null type each add 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (desc?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (time != null) result += """time=$time"""
    if (type != null) result += """type=$type"""
    if (desc != null) result += """desc=${sanitize(desc)}"""
    return result.joinToString(prefix = "AttackDetection{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AttackDetection, Builder>() {
    @JvmField
    public var time: Long? = null

    @JvmField
    public var type: AttackType? = null

    @JvmField
    public var desc: String? = null

    override fun build(): AttackDetection = AttackDetection(
      time = time,
      type = type,
      desc = desc,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AttackDetection> = object : ProtoAdapter<AttackDetection>(
      FieldEncoding.LENGTH_DELIMITED, 
      AttackDetection::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.AttackDetection", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: AttackDetection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.time)
        // AttackType.ADAPTER sizes the enum by its number, and a null type adds nothing, keeping
        // this total equal to what encode writes.
        size += AttackType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.desc)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AttackDetection) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time)
        AttackType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.desc)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AttackDetection {
        var time: Long? = null
        var type: AttackType? = null
        var desc: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> time = ProtoAdapter.INT64.decode(reader)
            // A number that AttackType has no constant for does not fail the decode. It is stored
            // as a varint unknown field under tag 2, and type keeps its earlier value, normally
            // null, so re-encoding emits the same number again.
            2 -> try {
              type = AttackType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> desc = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AttackDetection(
          time = time,
          type = type,
          desc = desc,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields, which also discards any unmapped attack type numbers kept there.
      override fun redact(value: AttackDetection): AttackDetection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
