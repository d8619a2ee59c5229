/*
 * Defines an immutable proto2 message whose single optional field, windows, holds a HeartbeatWinAV
 * under tag 1, together with any unrecognised bytes. Its companion ADAPTER sizes, writes and reads
 * the message: the nested field is handled first and the preserved unknown bytes follow it. redact
 * delegates to the nested adapter. Builder allows the field to be set step by step before build
 * fixes the values.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import java.io.IOException

import kotlin.jvm.JvmField

import okio.ByteString

class HeartbeatAV(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.HeartbeatWinAV#ADAPTER"
  )
  @JvmField
  val windows: com.avast.analytics.v4.proto.HeartbeatWinAV? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatAV, HeartbeatAV.Builder>(ADAPTER, unknownFields) {
  /**
   * The windows field and the unknown bytes are both copied, so building without changes gives an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.windows = windows
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartbeatAV) return false
    // A difference in unrecognised tags alone makes two instances unequal.
    if (unknownFields != other.unknownFields) return false
    if (windows != other.windows) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means the hash has not been computed yet. The result is unknownFields'
    // hash times 37 plus the hash of windows, or plus 0 when windows is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (windows?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When windows is null the output is just HeartbeatAV{}.
    if (windows != null) result += """windows=$windows"""
    return result.joinToString(prefix = "HeartbeatAV{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy() with no arguments gives an equal
   * instance.
   */
  fun copy(windows: com.avast.analytics.v4.proto.HeartbeatWinAV? = this.windows,
      unknownFields: ByteString = this.unknownFields): HeartbeatAV =
      HeartbeatAV(windows, unknownFields)

  class Builder : Message.Builder<HeartbeatAV, Builder>() {
    @JvmField
    var windows: com.avast.analytics.v4.proto.HeartbeatWinAV? = null

    // build() collects any unknown bytes added on the builder so they are not lost.
    override fun build(): HeartbeatAV = HeartbeatAV(
      windows = windows,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HeartbeatAV> = object : ProtoAdapter<HeartbeatAV>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartbeatAV::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatAV",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HeartbeatAV): Int {
        // The size is the unknown byte count plus the tagged size of windows, which is zero when
        // windows is null.
        var size = value.unknownFields.size
        size += com.avast.analytics.v4.proto.HeartbeatWinAV.ADAPTER.encodedSizeWithTag(1, value.windows)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: HeartbeatAV) {
        // windows is written before the unknown bytes, matching the order that encodedSize counts.
        com.avast.analytics.v4.proto.HeartbeatWinAV.ADAPTER.encodeWithTag(writer, 1, value.windows)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): HeartbeatAV {
        var windows: com.avast.analytics.v4.proto.HeartbeatWinAV? = null
        // Any tag other than 1 is kept as unknown bytes, and a repeated tag 1 keeps the last value
        // decoded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> windows = HeartbeatWinAV.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HeartbeatAV(
          windows = windows,
          unknownFields = unknownFields
        )
      }

      // The nested message is redacted recursively and the unknown bytes are cleared, since their
      // content cannot be checked.
      override fun redact(`value`: HeartbeatAV): HeartbeatAV = value.copy(
        windows = value.windows?.let(com.avast.analytics.v4.proto.HeartbeatWinAV.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
