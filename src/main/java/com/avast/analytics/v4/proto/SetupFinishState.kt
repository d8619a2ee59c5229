/*
 * Holds five optional text fields under protobuf tags 1 to 5, together with any unrecognised
 * fields kept as raw bytes in unknownFields. Instances are immutable; the Builder and copy produce
 * changed versions. ADAPTER converts between the message and the proto2 wire format. When
 * decoding, known tags fill the fields and every other tag is stored in unknownFields, and
 * encoding writes those bytes back out, so data from newer senders survives a round trip. hashCode
 * is computed once and then cached in the inherited hashCode field.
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

class SetupFinishState(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val reboot: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ret_code: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val crash_msg: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val debug_msg: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ret_code2: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetupFinishState, SetupFinishState.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field is copied, including unknownFields, so calling build() on the result gives a
   * message equal to this one; the builder uses camelCase names such as retCode for ret_code.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reboot = reboot
    builder.retCode = ret_code
    builder.crashMsg = crash_msg
    builder.debugMsg = debug_msg
    builder.retCode2 = ret_code2
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    reboot: String? = this.reboot,
    ret_code: String? = this.ret_code,
    crash_msg: String? = this.crash_msg,
    debug_msg: String? = this.debug_msg,
    ret_code2: String? = this.ret_code2,
    unknownFields: ByteString = this.unknownFields
  ): SetupFinishState = SetupFinishState(reboot, ret_code, crash_msg, debug_msg, ret_code2,
      unknownFields)

  /**
   * unknownFields is part of equality, so two messages with the same five strings but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupFinishState) return false
    if (unknownFields != other.unknownFields) return false
    if (reboot != other.reboot) return false
    if (ret_code != other.ret_code) return false
    if (crash_msg != other.crash_msg) return false
    if (debug_msg != other.debug_msg) return false
    if (ret_code2 != other.ret_code2) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means the hash has not been computed yet; a hash that really is zero is recomputed on
    // each call, which is slower but still correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; if
      // only reboot is set to s and the unknown hash is h, the result is
      // ((((h*37+s.hashCode())*37)*37)*37)*37.
      result = result * 37 + (reboot?.hashCode() ?: 0)
      result = result * 37 + (ret_code?.hashCode() ?: 0)
      result = result * 37 + (crash_msg?.hashCode() ?: 0)
      result = result * 37 + (debug_msg?.hashCode() ?: 0)
      result = result * 37 + (ret_code2?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and each value passes through sanitize first; a message with
   * every field null prints SetupFinishState{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reboot != null) result += """reboot=${sanitize(reboot)}"""
    if (ret_code != null) result += """ret_code=${sanitize(ret_code)}"""
    if (crash_msg != null) result += """crash_msg=${sanitize(crash_msg)}"""
    if (debug_msg != null) result += """debug_msg=${sanitize(debug_msg)}"""
    if (ret_code2 != null) result += """ret_code2=${sanitize(ret_code2)}"""
    return result.joinToString(prefix = "SetupFinishState{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SetupFinishState, Builder>() {
    @JvmField
    var reboot: String? = null

    @JvmField
    var retCode: String? = null

    @JvmField
    var crashMsg: String? = null

    @JvmField
    var debugMsg: String? = null

    @JvmField
    var retCode2: String? = null

    /**
     * buildUnknownFields returns whatever was added through addUnknownFields, for example by
     * newBuilder.
     */
    override fun build(): SetupFinishState = SetupFinishState(reboot, retCode, crashMsg,
        debugMsg, retCode2, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SetupFinishState> = object : ProtoAdapter<SetupFinishState>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupFinishState::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupFinishState", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SetupFinishState): Int {
        // Null fields add nothing here, which matches encode skipping them, so the computed size
        // equals the number of bytes written.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reboot)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ret_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.crash_msg)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.debug_msg)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ret_code2)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetupFinishState) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reboot)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ret_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.crash_msg)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.debug_msg)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ret_code2)
        // Unknown fields are always written after tags 1 to 5, so re-encoding can change the field
        // order of the original input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetupFinishState {
        var reboot: String? = null
        var ret_code: String? = null
        var crash_msg: String? = null
        var debug_msg: String? = null
        var ret_code2: String? = null
        // forEachTag reads tags until the message ends and returns the bytes collected by
        // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reboot = ProtoAdapter.STRING.decode(reader)
            2 -> ret_code = ProtoAdapter.STRING.decode(reader)
            3 -> crash_msg = ProtoAdapter.STRING.decode(reader)
            4 -> debug_msg = ProtoAdapter.STRING.decode(reader)
            5 -> ret_code2 = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupFinishState(
          reboot = reboot,
          ret_code = ret_code,
          crash_msg = crash_msg,
          debug_msg = debug_msg,
          ret_code2 = ret_code2,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; all five strings are kept, because none of them is marked
      // for redaction.
      override fun redact(value: SetupFinishState): SetupFinishState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
