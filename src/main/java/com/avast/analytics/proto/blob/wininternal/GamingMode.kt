/*
 * Records a process name together with a signed duration in seconds as an immutable proto2 message
 * encoded by the companion ADAPTER. Decoding fills two locals from tags 1 and 2, collects any
 * other tags as unknown bytes and builds the instance. Encoding writes the known fields and then
 * those bytes, so a round trip keeps them. newBuilder, copy and Builder.build all pass
 * unknownFields through, and redact replaces only those with empty bytes, leaving the two fields
 * intact.
 */
package com.avast.analytics.proto.blob.wininternal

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

class GamingMode(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val processName: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  public val durationSeconds: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GamingMode, GamingMode.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.processName = processName
    builder.durationSeconds = durationSeconds
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    processName: String? = this.processName,
    durationSeconds: Int? = this.durationSeconds,
    unknownFields: ByteString = this.unknownFields,
  ): GamingMode = GamingMode(processName, durationSeconds, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GamingMode) return false
    if (unknownFields != other.unknownFields) return false
    if (processName != other.processName) return false
    if (durationSeconds != other.durationSeconds) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (processName?.hashCode() ?: 0)
      result = result * 37 + (durationSeconds?.hashCode() ?: 0)
      // The computed hash is stored in the base class so later calls skip the field walk. The
      // fields are folded in after unknownFields with a multiplier of 37.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // processName goes through Wire's sanitize before it is embedded, whereas the numeric duration
    // is printed as is.
    if (processName != null) result += """processName=${sanitize(processName)}"""
    if (durationSeconds != null) result += """durationSeconds=$durationSeconds"""
    return result.joinToString(prefix = "GamingMode{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GamingMode, Builder>() {
    @JvmField
    public var processName: String? = null

    @JvmField
    public var durationSeconds: Int? = null

    override fun build(): GamingMode = GamingMode(processName, durationSeconds, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GamingMode> = object : ProtoAdapter<GamingMode>(
      FieldEncoding.LENGTH_DELIMITED, 
      GamingMode::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.GamingMode", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: GamingMode): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.processName)
        // INT32 is a plain varint, so a negative duration such as -1 costs ten bytes plus the key.
        // A name like game.exe costs 1 key byte, 1 length byte and 8 bytes of text, 10 in all.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.durationSeconds)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GamingMode) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.processName)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.durationSeconds)
        // Unknown bytes are written last, after the known fields, and their size is counted in
        // encodedSize, which must agree with what encode writes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GamingMode {
        var processName: String? = null
        var durationSeconds: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> processName = ProtoAdapter.STRING.decode(reader)
            // If a tag appears more than once, the last value wins, and an absent tag leaves its
            // field null.
            2 -> durationSeconds = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GamingMode(
          processName = processName,
          durationSeconds = durationSeconds,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GamingMode): GamingMode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
