/*
 * Holds one error entry made of four optional proto2 fields and converts it to and from protobuf
 * bytes through the shared ADAPTER. Instances are immutable: changes go through newBuilder or
 * copy, and Builder.build creates a new instance. The decoder keeps any field number it does not
 * recognise in unknownFields, and encode writes those bytes back after the known fields, so a
 * decode-then-encode round trip preserves them. A null field is left off the wire and takes no
 * bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@Suppress("DEPRECATION")
class AppClassifierErrors(
  phase: String? = null,
  value: String? = null,
  code: Int? = null,
  desc: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppClassifierErrors, AppClassifierErrors.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val phase: String? = phase

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val value: String? = value

  /**
   * Tag 3 is an unsigned 32-bit wire value held in a signed Int, so a wire value above 2147483647
   * reads back negative. For example, 4294967295 becomes -1.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val code: Int? = code

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val desc: String? = desc

  /**
   * Every field is copied, including unknownFields, so calling build() on the result without edits
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.phase = phase
    builder.value = value
    builder.code = code
    builder.desc = desc
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    phase: String? = this.phase,
    value: String? = this.value,
    code: Int? = this.code,
    desc: String? = this.desc,
    unknownFields: ByteString = this.unknownFields
  ): AppClassifierErrors = AppClassifierErrors(phase, value, code, desc, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with the same four fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppClassifierErrors) return false
    if (unknownFields != other.unknownFields) return false
    if (phase != other.phase) return false
    if (value != other.value) return false
    if (code != other.code) return false
    if (desc != other.desc) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, and 0 means not yet computed, so a
   * message whose hash works out to exactly 0 is recomputed on every call. Null fields contribute
   * 0 at their step of the multiply-by-37 chain.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (phase?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (desc?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize while code is printed as is. Null fields are omitted, so
   * an all-null message prints as AppClassifierErrors{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (phase != null) result += """phase=${sanitize(phase)}"""
    if (value != null) result += """value=${sanitize(value)}"""
    if (code != null) result += """code=$code"""
    if (desc != null) result += """desc=${sanitize(desc)}"""
    return result.joinToString(prefix = "AppClassifierErrors{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AppClassifierErrors, Builder>() {
    @JvmField
    public var phase: String? = null

    @JvmField
    public var value: String? = null

    @JvmField
    public var code: Int? = null

    @JvmField
    public var desc: String? = null

    public override fun build(): AppClassifierErrors = AppClassifierErrors(
      phase = phase,
      value = value,
      code = code,
      desc = desc,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppClassifierErrors> = object :
        ProtoAdapter<AppClassifierErrors>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppClassifierErrors::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AppClassifierErrors", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size is the unknown bytes plus tag, length and payload for each present field, with
      // null fields adding 0. It has to match exactly what encode writes, or length prefixes in an
      // enclosing message go wrong.
      public override fun encodedSize(`value`: AppClassifierErrors): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.phase)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc)
        return size
      }

      // Fields are written in tag order 1 to 4, then the raw unknown bytes are appended unchanged.
      public override fun encode(writer: ProtoWriter, `value`: AppClassifierErrors) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phase)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AppClassifierErrors {
        var phase: String? = null
        var value: String? = null
        var code: Int? = null
        var desc: String? = null
        // If a scalar tag appears more than once, each decode overwrites the variable, so the last
        // value wins. Unmatched tags are read by readUnknownField and collected into the returned
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> phase = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            3 -> code = ProtoAdapter.UINT32.decode(reader)
            4 -> desc = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppClassifierErrors(
          phase = phase,
          value = value,
          code = code,
          desc = desc,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops unknownFields and keeps all four
      // values.
      public override fun redact(`value`: AppClassifierErrors): AppClassifierErrors = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
