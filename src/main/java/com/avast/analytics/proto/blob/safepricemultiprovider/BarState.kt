/*
 * Holds a two-field proto2 record: a bar's State and an explicit_request flag. Its Wire adapter
 * sizes, writes, reads and redacts it. Instances are immutable, so changes go through copy() or
 * newBuilder() and Builder.build(), and both carry unknownFields along so that bytes under
 * unrecognised tags survive a decode and encode round trip. For tag 1 the message adapter hands
 * off to the nested State enum's own adapter.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class BarState(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.BarState${'$'}State#ADAPTER"
  )
  val state: State? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val explicit_request: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BarState, BarState.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.state = state
    builder.explicitRequest = explicit_request
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    state: State? = this.state,
    explicit_request: Boolean? = this.explicit_request,
    unknownFields: ByteString = this.unknownFields
  ): BarState = BarState(state, explicit_request, unknownFields)

  /**
   * Unknown fields count toward equality, so two instances with the same state and
   * explicit_request but different retained bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BarState) return false
    if (unknownFields != other.unknownFields) return false
    if (state != other.state) return false
    if (explicit_request != other.explicit_request) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed", so a result that really is 0 is recomputed on
    // every call. Each field is folded in as result * 37 + its hash, and null adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (explicit_request?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a default instance prints as BarState{}.
    if (state != null) result += """state=$state"""
    if (explicit_request != null) result += """explicit_request=$explicit_request"""
    return result.joinToString(prefix = "BarState{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BarState, Builder>() {
    @JvmField
    var state: State? = null

    @JvmField
    var explicitRequest: Boolean? = null

    /**
     * buildUnknownFields() returns what addUnknownFields() gathered, including the bytes that
     * newBuilder() copied over.
     */
    override fun build(): BarState = BarState(
      state = state,
      explicit_request = explicitRequest,
      unknownFields = buildUnknownFields()
    )
  }

  enum class State(
    override val `value`: Int
  ) : WireEnum {
    HIDDEN(0),
    SHOWED(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class,
        Syntax.PROTO_2,
        State.HIDDEN
      ) {
        override fun fromValue(`value`: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): State? = when (value) {
        0 -> HIDDEN
        1 -> SHOWED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BarState> = object : ProtoAdapter<BarState>(
      FieldEncoding.LENGTH_DELIMITED,
      BarState::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.BarState",
      Syntax.PROTO_2
    ) {
      // Adds up exactly the pieces that encode() writes, so the two must change together.
      override fun encodedSize(`value`: BarState): Int {
        var size = value.unknownFields.size
        size += State.ADAPTER.encodedSizeWithTag(1, value.state)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.explicit_request)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BarState) {
        State.ADAPTER.encodeWithTag(writer, 1, value.state)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.explicit_request)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BarState {
        var state: State? = null
        var explicit_request: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An enum number with no constant, such as 2, leaves state null. The number is kept
              // as a varint under tag 1 in unknownFields, so re-encoding writes it back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, each assignment overwrites the last, so the final
            // occurrence wins.
            2 -> explicit_request = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BarState(
          state = state,
          explicit_request = explicit_request,
          unknownFields = unknownFields
        )
      }

      // Both known fields are kept as they are, so redaction only drops the retained unknown
      // bytes.
      override fun redact(`value`: BarState): BarState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

  }
}
