/*
 * Carries three optional 64-bit integers, previous, starts and ends, as a proto2 message under
 * tags 1 to 3, with ADAPTER in the companion turning it into and out of protobuf bytes. Decoding
 * fills nullable locals tag by tag and builds one immutable instance. Encoding writes each
 * non-null value with its tag, then appends the retained unknown bytes. Builder, copy, equals,
 * hashCode and toString all list the same three fields and must change together with the adapter.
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

/**
 * A null field is left out of the encoding; unknownFields carries bytes for unrecognised tags so
 * that re-encoding keeps them.
 */
public class UpdateTime(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val previous: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val starts: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ends: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateTime, UpdateTime.Builder>(UpdateTime.ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.previous = previous
    builder.starts = starts
    builder.ends = ends
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part, so two instances with equal values but different unrecognised tags
   * compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTime) return false
    if (unknownFields != other.unknownFields) return false
    if (previous != other.previous) return false
    if (starts != other.starts) return false
    if (ends != other.ends) return false
    return true
  }

  public override fun hashCode(): Int {
    // 0 marks the hash as not yet cached; the computed value is stored back into Message so later
    // calls skip the work.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (previous?.hashCode() ?: 0)
      result = result * 37 + (starts?.hashCode() ?: 0)
      result = result * 37 + (ends?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent values are left out, so an instance with only starts = 5 prints UpdateTime{starts=5}.
    if (previous != null) result += """previous=$previous"""
    if (starts != null) result += """starts=$starts"""
    if (ends != null) result += """ends=$ends"""
    return result.joinToString(prefix = "UpdateTime{", separator = ", ", postfix = "}")
  }

  public fun copy(
    previous: Long? = this.previous,
    starts: Long? = this.starts,
    ends: Long? = this.ends,
    unknownFields: ByteString = this.unknownFields
  ): UpdateTime = UpdateTime(previous, starts, ends, unknownFields)

  public class Builder : Message.Builder<UpdateTime, Builder>() {
    @JvmField
    public var previous: Long? = null

    @JvmField
    public var starts: Long? = null

    @JvmField
    public var ends: Long? = null

    // unknownFields comes from whatever was added to the builder, which newBuilder fills from the
    // source message.
    override fun build(): UpdateTime = UpdateTime(
      previous = previous,
      starts = starts,
      ends = ends,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateTime> = object : ProtoAdapter<UpdateTime>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateTime::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UpdateTime", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must match the bytes encode writes; null fields contribute 0.
      override fun encodedSize(value: UpdateTime): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.previous)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.starts)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.ends)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateTime) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.previous)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.starts)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ends)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateTime {
        var previous: Long? = null
        var starts: Long? = null
        var ends: Long? = null
        // Tags other than 1 to 3 are read by readUnknownField and returned as the unknown bytes; a
        // tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> previous = ProtoAdapter.INT64.decode(reader)
            2 -> starts = ProtoAdapter.INT64.decode(reader)
            3 -> ends = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateTime(
          previous = previous,
          starts = starts,
          ends = ends,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognised bytes are removed; the three values are kept as they are.
      override fun redact(value: UpdateTime): UpdateTime = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
