/*
 * Message of the Uri.decision_state, Uri.detection_state fields. No caller reads or sets its
 * fields, so it declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class State(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<State, State.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is State) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "State{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): State = State(unknownFields)

  class Builder : Message.Builder<State, Builder>() {
    override fun build(): State = State(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<State> = object : ProtoAdapter<State>(
      FieldEncoding.LENGTH_DELIMITED,
      State::class,
      "type.googleapis.com/com.avast.analytics.payload.redirkill.State",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: State): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: State) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): State {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return State(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: State): State = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
