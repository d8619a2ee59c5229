/*
 * IntChange is a proto2 message value holding an optional AmountChange plus optional 64-bit
 * previous and current states, along with any unrecognized wire bytes. The companion ADAPTER
 * encodes and decodes it. Builder and copy produce altered instances from an immutable original.
 * Unknown fields travel every path: decode captures them, encode writes them back after the known
 * fields, and equals and hashCode include them.
 */
package com.avast.hera

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Every field defaults to null, meaning absent on the wire, so an instance built with no arguments
 * encodes to zero bytes.
 */
class IntChange(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.hera.AmountChange#ADAPTER"
  )
  @JvmField
  val changed: AmountChange? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val previous_state: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val current_state: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntChange, IntChange.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are carried into the builder too, so newBuilder().build() reproduces an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.changed = changed
    builder.previousState = previous_state
    builder.currentState = current_state
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    changed: AmountChange? = this.changed,
    previous_state: Long? = this.previous_state,
    current_state: Long? = this.current_state,
    unknownFields: ByteString = this.unknownFields
  ) = IntChange(changed, previous_state, current_state, unknownFields)

  /**
   * Unknown fields are compared first, so two instances with the same three known values but
   * different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntChange) return false
    if (unknownFields != other.unknownFields) return false
    if (changed != other.changed) return false
    if (previous_state != other.previous_state) return false
    if (current_state != other.current_state) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a hash that
    // happens to be 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (changed?.hashCode() ?: 0)
      result = result * 37 + (previous_state?.hashCode() ?: 0)
      result = result * 37 + (current_state?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints as IntChange{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (changed != null) result += """changed=$changed"""
    if (previous_state != null) result += """previous_state=$previous_state"""
    if (current_state != null) result += """current_state=$current_state"""
    return result.joinToString(prefix = "IntChange{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<IntChange, Builder>() {
    @JvmField
    var changed: AmountChange? = null

    @JvmField
    var previousState: Long? = null

    @JvmField
    var currentState: Long? = null

    override fun build() = IntChange(
      changed = changed,
      previous_state = previousState,
      current_state = currentState,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntChange> = object : ProtoAdapter<IntChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntChange::class, 
      "type.googleapis.com/com.avast.hera.IntChange",
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode. A null field adds nothing. previous_state = 5
      // adds one tag byte and one varint byte, while -1 adds one tag byte plus ten, because INT64
      // writes negatives as full-width varints.
      override fun encodedSize(value: IntChange): Int {
        var size = value.unknownFields.size
        size += AmountChange.ADAPTER.encodedSizeWithTag(1, value.changed)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.previous_state)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.current_state)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IntChange) {
        AmountChange.ADAPTER.encodeWithTag(writer, 1, value.changed)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.previous_state)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.current_state)
        // Unknown bytes are appended after the known tags, so re-encoding keeps fields this code
        // does not recognize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IntChange {
        var changed: AmountChange? = null
        var previous_state: Long? = null
        var current_state: Long? = null
        // forEachTag visits every field in the body and returns the bytes collected by
        // readUnknownField or addUnknownField. A repeated known tag overwrites its variable, so
        // the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              changed = AmountChange.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // If decoding tag 1 throws EnumConstantNotFoundException, the raw value is kept as
              // an unknown varint under tag 1 instead of failing the whole message.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> previous_state = ProtoAdapter.INT64.decode(reader)
            3 -> current_state = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntChange(
          changed = changed,
          previous_state = previous_state,
          current_state = current_state,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; none of the three known fields is marked redacted, so
      // their values survive.
      override fun redact(value: IntChange): IntChange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
