/*
 * Stores an optional string aiid, an optional 64-bit time and an optional SetupAction enum as an
 * immutable proto2 message handled by Wire. The companion ADAPTER writes tags 1 to 3 and then the
 * retained unknown bytes. Its decode reads tags in any order into locals and builds the message
 * once at the end. Builder, newBuilder and copy move values between the immutable and mutable
 * forms, keeping unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class Installation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val aiid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val time: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.SetupAction#ADAPTER",
  )
  @JvmField
  val action: SetupAction? = null,
  /**
   * Unknown fields will be captured and retained in encoded form.
   */
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Installation, Installation.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.aiid = aiid
    builder.time = time
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Installation) return false
    if (unknownFields != other.unknownFields) return false
    if (aiid != other.aiid) return false
    if (time != other.time) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + aiid.hashCode()
      // time is a boxed Long?, so a null time adds 0 while a set value uses Long.hashCode. The
      // combined result is cached in super.hashCode unless it is 0.
      result = result * 37 + time.hashCode()
      result = result * 37 + action.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (aiid != null) result += """aiid=${sanitize(aiid)}"""
    // Only the string field goes through sanitize. time and action print directly through their
    // own toString.
    if (time != null) result += """time=$time"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "Installation{", separator = ", ", postfix = "}")
  }

  fun copy(
    aiid: String? = this.aiid,
    time: Long? = this.time,
    action: SetupAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): Installation = Installation(aiid, time, action, unknownFields)

  class Builder : Message.Builder<Installation, Builder>() {
    @JvmField
    var aiid: String? = null

    @JvmField
    var time: Long? = null

    @JvmField
    var action: SetupAction? = null

    override fun build(): Installation = Installation(
      aiid = aiid,
      time = time,
      action = action,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
     val ADAPTER: ProtoAdapter<Installation> = object :
       ProtoAdapter<Installation>(
        FieldEncoding.LENGTH_DELIMITED, 
        Installation::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.Installation", 
        Syntax.PROTO_2, 
        null
      ) {
      override fun encodedSize(`value`: Installation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.aiid)
        // INT64 is a plain varint, so a time of 300 adds 3 bytes: key byte 16 for tag 2, then two
        // varint bytes. Any negative time takes the 10-byte varint maximum plus its key.
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
        size += SetupAction.ADAPTER.encodedSizeWithTag(3, value.action)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Installation) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.aiid)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
        SetupAction.ADAPTER.encodeWithTag(writer, 3, value.action)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Installation {
        var aiid: String? = null
        var time: Long? = null
        var action: SetupAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> aiid = ProtoAdapter.STRING.decode(reader)
            2 -> time = ProtoAdapter.INT64.decode(reader)
            // If the varint on tag 3 does not match a SetupAction constant, the catch stores the
            // raw number as an unknown VARINT field instead of failing, and action stays null. An
            // unrecognised 9, for example, is kept in unknownFields and written back on encode.
            3 -> try {
              action = SetupAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Installation(
          aiid = aiid,
          time = time,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed, and aiid, time and action are copied unchanged. Any
      // unrecognised action numbers that decode moved into unknownFields are therefore dropped
      // too.
      override fun redact(`value`: Installation): Installation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
