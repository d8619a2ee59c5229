/*
 * Defines the DateChange protobuf message, which pairs an AmountChange value with two optional
 * 64-bit numbers, previous_state and current_state, and its Wire adapter. ADAPTER.decode reads
 * tags into locals and builds one immutable instance. encodedSize and encode walk the same three
 * tags in the same order and then append the preserved unknown bytes, so a round trip keeps
 * unrecognised tags. The AmountChange field is decoded and encoded through AmountChange.ADAPTER.
 * Builder and copy produce modified instances.
 */
package com.avast.hera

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
 * Every field is nullable, and null means absent. The two longs are plain int64 values, and the
 * constructor does not check them against each other.
 */
class DateChange(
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
) : Message<DateChange, DateChange.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying the unknown bytes into the builder makes build() return a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.changed = changed
    builder.previous_state = previous_state
    builder.current_state = current_state
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    changed: AmountChange? = this.changed,
    previous_state: Long? = this.previous_state,
    current_state: Long? = this.current_state,
    unknownFields: ByteString = this.unknownFields
  ): DateChange = DateChange(changed, previous_state, current_state, unknownFields)

  /**
   * Equality needs equal unknown bytes as well as equal changed, previous_state and current_state
   * values. Two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DateChange) return false
    if (unknownFields != other.unknownFields) return false
    if (changed != other.changed) return false
    if (previous_state != other.previous_state) return false
    if (current_state != other.current_state) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and stored in the base class field, where 0 means "not cached".
    // Null fields add 0 before each multiplication by 37.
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
   * None of these values goes through sanitize, and only non-null ones are shown. For example,
   * previous_state 5 with current_state 7 gives DateChange{previous_state=5, current_state=7}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (changed != null) result += """changed=$changed"""
    if (previous_state != null) result += """previous_state=$previous_state"""
    if (current_state != null) result += """current_state=$current_state"""
    return result.joinToString(prefix = "DateChange{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DateChange, Builder>() {
    @JvmField
    var changed: AmountChange? = null

    @JvmField
    var previous_state: Long? = null

    @JvmField
    var current_state: Long? = null

    override fun build(): DateChange = DateChange(
      changed = changed,
      previous_state = previous_state,
      current_state = current_state,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DateChange> = object : ProtoAdapter<DateChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      DateChange::class, 
      "type.googleapis.com/com.avast.hera.DateChange", 
      Syntax.PROTO_2, 
      null
    ) {
      // INT64 uses a plain varint, so the size depends on the value. 300 on tag 2 is 1 key byte
      // plus 2 bytes, 3 in all, and any negative number takes 10 value bytes. A null field adds 0.
      override fun encodedSize(value: DateChange): Int {
        var size = value.unknownFields.size
        size += AmountChange.ADAPTER.encodedSizeWithTag(1, value.changed)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.previous_state)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.current_state)
        return size
      }

      // The write order follows the tag numbers, and unknown bytes are written last. This must
      // stay consistent with encodedSize.
      override fun encode(writer: ProtoWriter, value: DateChange) {
        AmountChange.ADAPTER.encodeWithTag(writer, 1, value.changed)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.previous_state)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.current_state)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DateChange {
        var changed: AmountChange? = null
        var previous_state: Long? = null
        var current_state: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If AmountChange.ADAPTER throws EnumConstantNotFoundException, the rejected number is
            // kept as an unknown varint on tag 1, and changed stays null or keeps an earlier
            // value.
            1 -> try {
              changed = AmountChange.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 or tag 3 appears more than once, the last value read is the one kept.
            2 -> previous_state = ProtoAdapter.INT64.decode(reader)
            3 -> current_state = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DateChange(
          changed = changed,
          previous_state = previous_state,
          current_state = current_state,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes. changed and both numbers are kept as they are.
      override fun redact(value: DateChange): DateChange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
