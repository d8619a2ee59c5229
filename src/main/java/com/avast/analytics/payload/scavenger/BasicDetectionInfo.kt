/*
 * Holds a proto2 message with two optional strings, name (tag 1) and type (tag 2), as an immutable
 * value, and converts it to and from protobuf bytes through the companion ADAPTER, which the
 * constructor hands to Message. Builder, newBuilder and copy produce changed copies without
 * mutating an instance. Tags the decoder does not recognise are kept as raw unknownFields bytes
 * and written back after the known fields, so a decode-encode round trip keeps them.
 */
package com.avast.analytics.payload.scavenger

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BasicDetectionInfo(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BasicDetectionInfo, BasicDetectionInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown bytes are copied into the builder too, so build() after newBuilder() gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BasicDetectionInfo) return false
    // Unknown bytes count toward equality: two messages with the same name and type but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a real
    // hash of 0 is simply recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, with null adding 0; with both fields
      // null the result is the unknownFields hash times 1369.
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with nothing set prints as BasicDetectionInfo{}.
    if (name != null) result += """name=${sanitize(name)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "BasicDetectionInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    type: String? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): BasicDetectionInfo = BasicDetectionInfo(name, type, unknownFields)

  class Builder : Message.Builder<BasicDetectionInfo, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var type: String? = null

    override fun build(): BasicDetectionInfo = BasicDetectionInfo(
        name = name,
        type = type,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BasicDetectionInfo> = object : ProtoAdapter<BasicDetectionInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BasicDetectionInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.scavenger.BasicDetectionInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode below; a null field adds no bytes here and writes
      // nothing there.
      override fun encodedSize(value: BasicDetectionInfo): Int = value.unknownFields.size +
        STRING.encodedSizeWithTag(1, value.name) +
        STRING.encodedSizeWithTag(2, value.type)

      override fun encode(writer: ProtoWriter, value: BasicDetectionInfo) {
        STRING.encodeWithTag(writer, 1, value.name)
        STRING.encodeWithTag(writer, 2, value.type)
        // Preserved unknown bytes go after the known tags, so re-encoding keeps them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BasicDetectionInfo {
        var name: String? = null
        var type: String? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 appears more than once, the last value wins.
            1 -> name = STRING.decode(reader)
            2 -> type = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BasicDetectionInfo(
          name = name,
          type = type,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only unknown fields are removed; name and type stay as they are.
      override fun redact(value: BasicDetectionInfo): BasicDetectionInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
