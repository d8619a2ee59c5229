/*
 * A proto2 message holding an optional boolean and two optional strings, serialized by the Wire
 * library through the companion ADAPTER. Instances are immutable. Builder holds the same values in
 * mutable camelCase fields, newBuilder copies an instance into one, and build creates a new
 * message from it. ADAPTER writes tags 1 to 3 followed by any retained unknown bytes, and decode
 * reads them back by tag. Unknown fields count in equals and hashCode, and redact removes them.
 */
package com.avast.hera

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

/**
 * A null property means the field was absent on the wire or never set. Only non-null values are
 * encoded.
 */
public class StringChange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val changed: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val previous_state: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val current_state: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StringChange, StringChange.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.changed = changed
    builder.previousState = previous_state
    builder.currentState = current_state
    // Copying unknown fields lets a builder round trip keep tags this class does not define.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Parameters left out keep this instance's values, so copy(changed = true) changes only tag 1
   * and keeps the unknown bytes.
   */
  public fun copy(
    changed: Boolean? = this.changed,
    previousState: String? = this.previous_state,
    currentState: String? = this.current_state,
    unknownFields: ByteString = this.unknownFields,
  ): StringChange = StringChange(changed, previousState, currentState, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StringChange) return false
    // Two messages with equal known fields but different unknown bytes are not equal, which
    // matches hashCode.
    if (unknownFields != other.unknownFields) return false
    if (changed != other.changed) return false
    if (previous_state != other.previous_state) return false
    if (current_state != other.current_state) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed. A message whose real
    // hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, with null adding 0. For example, with
      // empty unknown fields and only changed set, the result is 0*37 plus the Boolean's hash,
      // then times 37 twice.
      result = result * 37 + (changed?.hashCode() ?: 0)
      result = result * 37 + (previous_state?.hashCode() ?: 0)
      result = result * 37 + (current_state?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    if (changed != null) result += "changed=$changed"
    // String values go through Internal.sanitize before joining. A message with nothing set prints
    // as StringChange{}.
    if (previous_state != null) result += "previous_state=${sanitize(previous_state)}"
    if (current_state != null) result += "current_state=${sanitize(current_state)}"
    return result.joinToString(prefix = "StringChange{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<StringChange, Builder>() {
    @JvmField
    public var changed: Boolean? = null

    @JvmField
    public var previousState: String? = null

    @JvmField
    public var currentState: String? = null

    override fun build(): StringChange = StringChange(changed, previousState, currentState,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StringChange> = object : ProtoAdapter<StringChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      StringChange::class, 
      "type.googleapis.com/com.avast.hera.StringChange", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing to the size, so the total equals the byte count that encode
      // writes.
      override fun encodedSize(`value`: StringChange): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.changed)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.previous_state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.current_state)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StringChange) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.changed)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.previous_state)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.current_state)
        // Unknown bytes go last, after the known tags, so re-encoding a decoded message keeps what
        // the decoder did not recognize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StringChange {
        var changed: Boolean? = null
        var previous_state: String? = null
        var current_state: String? = null
        // forEachTag calls the lambda once per tag and returns the bytes collected by
        // readUnknownField as the unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each occurrence overwrites the variable, so the
            // last value wins.
            1 -> changed = ProtoAdapter.BOOL.decode(reader)
            2 -> previous_state = ProtoAdapter.STRING.decode(reader)
            3 -> current_state = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StringChange(
          changed = changed,
          previous_state = previous_state,
          current_state = current_state,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all three known fields and drops only the unknown bytes.
      override fun redact(`value`: StringChange): StringChange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
