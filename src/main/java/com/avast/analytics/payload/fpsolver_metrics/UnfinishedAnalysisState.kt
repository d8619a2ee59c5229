/*
 * UnfinishedAnalysisState is an immutable proto2 message with one optional string,
 * last_state_name, stored under tag 1 and null when absent. Its Builder and companion ADAPTER
 * follow the usual pattern: newBuilder copies the value out and build creates a new instance. The
 * adapter writes the string and then appends any preserved unknown bytes, so fields from other
 * schema versions pass through unchanged.
 */
package com.avast.analytics.payload.fpsolver_metrics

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

class UnfinishedAnalysisState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val last_state_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnfinishedAnalysisState, UnfinishedAnalysisState.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown bytes over to the builder as well, so a rebuilt message still encodes to
   * the same wire bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.last_state_name = last_state_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(last_state_name: String? = this.last_state_name, unknownFields: ByteString =
      this.unknownFields): UnfinishedAnalysisState = UnfinishedAnalysisState(last_state_name,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnfinishedAnalysisState) return false
    // Equality also requires the same unrecognized bytes, not just the same string.
    if (unknownFields != other.unknownFields) return false
    if (last_state_name != other.last_state_name) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the cached field means "not yet computed"; for an unknown-field hash h and name hash
    // n, the result is h*37+n, with n taken as 0 when the name is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (last_state_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name goes through Wire's sanitize before printing, and an absent name gives
    // UnfinishedAnalysisState{}.
    if (last_state_name != null) result += """last_state_name=${sanitize(last_state_name)}"""
    return result.joinToString(prefix = "UnfinishedAnalysisState{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UnfinishedAnalysisState, Builder>() {
    @JvmField
    var last_state_name: String? = null

    override fun build(): UnfinishedAnalysisState = UnfinishedAnalysisState(
      last_state_name = last_state_name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnfinishedAnalysisState> = object : ProtoAdapter<UnfinishedAnalysisState>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnfinishedAnalysisState::class, 
      "type.googleapis.com/com.avast.analytics.payload.fpsolver_metrics.UnfinishedAnalysisState", 
      Syntax.PROTO_2, 
      null
    ) {
      // This has to equal the bytes encode produces: the tag, a length prefix and the UTF-8 string
      // when present, plus the unknown bytes.
      override fun encodedSize(`value`: UnfinishedAnalysisState): Int =
          STRING.encodedSizeWithTag(1, value.last_state_name) + value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: UnfinishedAnalysisState) {
        STRING.encodeWithTag(writer, 1, value.last_state_name)
        // Appending the preserved bytes after field 1 is what lets unrecognized tags survive a
        // round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnfinishedAnalysisState {
        var last_state_name: String? = null
        // A repeated tag 1 leaves only the last string; any other tag is skipped into the
        // unknown-field bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> last_state_name = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnfinishedAnalysisState(
          last_state_name = last_state_name,
          unknownFields = unknownFields
        )
      }

      // The string stays as it is, and redaction only removes the unknown bytes.
      override fun redact(`value`: UnfinishedAnalysisState): UnfinishedAnalysisState =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
