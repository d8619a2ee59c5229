/*
 * Carries an optimal-location record as an immutable proto2 message: an optional location type at
 * tag 1, plus two optional int32 values, remaining TTL and request duration, at tags 2 and 3.
 * Values move between the message and its Builder through newBuilder and build, which map the
 * snake_case fields to camelCase and keep unknown bytes. ADAPTER computes the size, writes the
 * fields in tag order followed by the unknown bytes, and decodes tags in any order into a new
 * instance. Type numbers it does not recognise are kept as unknown varint fields.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class OptimalLocation(
  @field:WireField(tag = 1, adapter = "com.avast.vpn.analytics.client.proto.OptimalLocationType#ADAPTER")
  @JvmField
  val type: OptimalLocationType? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val remaining_ttl: Int? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val request_duration: Int? = null,
  unknownFieldBytes: ByteString = ByteString.EMPTY
) : Message<OptimalLocation, OptimalLocation.Builder>(ADAPTER, unknownFieldBytes) {
  /**
   * The builder starts from the current values, so calling build() on an unchanged builder gives
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.remainingTtl = remaining_ttl
    builder.requestDuration = request_duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OptimalLocation) return false
    // Unknown bytes take part in equality alongside the three fields.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (remaining_ttl != other.remaining_ttl) return false
    if (request_duration != other.request_duration) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Null fields contribute 0. With type and request_duration null and remaining_ttl = 5, the
    // result is ((h * 37) * 37 + 5) * 37, where h is the hash of the unknown bytes.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (remaining_ttl?.hashCode() ?: 0)
      result = result * 37 + (request_duration?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    // Only null is skipped, so a remaining_ttl of 0 is still printed; 0 and unset are distinct
    // states here.
    if (remaining_ttl != null) result += """remaining_ttl=$remaining_ttl"""
    if (request_duration != null) result += """request_duration=$request_duration"""
    return result.joinToString(prefix = "OptimalLocation{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: OptimalLocationType? = this.type,
    remaining_ttl: Int? = this.remaining_ttl,
    request_duration: Int? = this.request_duration,
    unknownFieldBytes: ByteString = unknownFields
  ): OptimalLocation = OptimalLocation(type, remaining_ttl, request_duration, unknownFieldBytes)

  class Builder : Message.Builder<OptimalLocation, Builder>() {
    @JvmField
    var type: OptimalLocationType? = null

    @JvmField
    var remainingTtl: Int? = null

    @JvmField
    var requestDuration: Int? = null

    override fun build(): OptimalLocation = OptimalLocation(
      type = type,
      remaining_ttl = remainingTtl,
      request_duration = requestDuration,
      unknownFieldBytes = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OptimalLocation> = object : ProtoAdapter<OptimalLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      OptimalLocation::class, 
      "type.googleapis.com/com.avast.vpn.analytics.client.OptimalLocation",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: OptimalLocation): Int {
        var size = value.unknownFields.size
        size += OptimalLocationType.ADAPTER.encodedSizeWithTag(1, value.type)
        // A negative int32 takes the full 10-byte varint, so remaining_ttl = -1 costs 11 bytes,
        // while 300 costs 3: one key byte and two value bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.remaining_ttl)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.request_duration)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OptimalLocation) {
        OptimalLocationType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.remaining_ttl)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.request_duration)
        // Unknown bytes always follow the three known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OptimalLocation {
        var type: OptimalLocationType? = null
        var remaining_ttl: Int? = null
        var request_duration: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised type number makes the enum adapter throw. The catch keeps the number
            // as a varint unknown field under tag 1, so the type stays null unless an earlier
            // valid value was read.
            1 -> try {
              type = OptimalLocationType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats, the later value overwrites the earlier one; the same holds for tag
            // 3.
            2 -> remaining_ttl = ProtoAdapter.INT32.decode(reader)
            3 -> request_duration = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OptimalLocation(
          type = type,
          remaining_ttl = remaining_ttl,
          request_duration = request_duration,
          unknownFieldBytes = unknownFields
        )
      }

      // Only unknown bytes are removed; type, remaining_ttl and request_duration all remain.
      override fun redact(value: OptimalLocation): OptimalLocation = value.copy(
        unknownFieldBytes = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
