/*
 * Carries a client's operating system, its version string and a data version as an immutable
 * proto2 message, with Wire serialization in the companion ADAPTER. Decoding reads each tag into a
 * local variable and then builds one instance. Encoding writes the known fields in tag order and
 * then writes back the preserved unknown bytes, so fields this code does not recognize survive a
 * decode and re-encode. The Builder and copy are the only ways to derive a changed value, and both
 * carry the unknown bytes along.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MessageClientInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.clickstream.OS#ADAPTER"
  )
  @JvmField
  val os: OS? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val osVersion: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val dataVersion: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MessageClientInfo, MessageClientInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the preserved unknown bytes, so calling build() on an unchanged
   * builder returns a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.os = os
    builder.osVersion = osVersion
    builder.dataVersion = dataVersion
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    os: OS? = this.os,
    osVersion: String? = this.osVersion,
    dataVersion: Int? = this.dataVersion,
    unknownFields: ByteString = this.unknownFields
  ): MessageClientInfo = MessageClientInfo(os, osVersion, dataVersion, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageClientInfo) return false
    // Unknown bytes count toward equality, so two messages with the same known values but
    // different preserved unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (os != other.os) return false
    if (osVersion != other.osVersion) return false
    if (dataVersion != other.dataVersion) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed, so a
    // message whose combined hash happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (os?.hashCode() ?: 0)
      result = result * 37 + (osVersion?.hashCode() ?: 0)
      result = result * 37 + (dataVersion?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (os != null) result += """os=$os"""
    if (osVersion != null) result += """osVersion=${sanitize(osVersion)}"""
    if (dataVersion != null) result += """dataVersion=$dataVersion"""
    return result.joinToString(prefix = "MessageClientInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MessageClientInfo, Builder>() {
    @JvmField
    var os: OS? = null

    @JvmField
    var osVersion: String? = null

    @JvmField
    var dataVersion: Int? = null

    override fun build(): MessageClientInfo = MessageClientInfo(
      os = os,
      osVersion = osVersion,
      dataVersion = dataVersion,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<MessageClientInfo> = object : ProtoAdapter<MessageClientInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageClientInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.clickstream.MessageClientInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0, so a message with no fields set and no unknown bytes has size 0. For
      // example, dataVersion = -1 is zigzag-encoded as 1 and costs one key byte plus one value
      // byte, 2 in total.
      override fun encodedSize(`value`: MessageClientInfo): Int {
        var size = value.unknownFields.size
        size += OS.ADAPTER.encodedSizeWithTag(1, value.os)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.osVersion)
        size += ProtoAdapter.SINT32.encodedSizeWithTag(3, value.dataVersion)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MessageClientInfo) {
        OS.ADAPTER.encodeWithTag(writer, 1, value.os)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.osVersion)
        ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.dataVersion)
        // Unknown bytes are written last, after the known fields, in the order they were captured.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MessageClientInfo {
        var os: OS? = null
        var osVersion: String? = null
        var dataVersion: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An OS number outside 1..5, such as 9, makes the adapter throw. The raw number is
            // kept as an unknown varint under tag 1 instead, so os stays null and the number is
            // written back unchanged on re-encode.
            1 -> try {
              os = OS.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, the later value overwrites the earlier one.
            2 -> osVersion =ProtoAdapter.STRING.decode(reader)
            3 -> dataVersion =ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MessageClientInfo(
          os = os,
          osVersion = osVersion,
          dataVersion = dataVersion,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes, and os, osVersion and dataVersion are kept as
      // they are.
      override fun redact(`value`: MessageClientInfo): MessageClientInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
