/*
 * Holds an id and a revision as a proto2 message that the Wire runtime reads and writes, keeping
 * any unrecognised fields as raw bytes. The companion ADAPTER decodes tag 1 as int32 and tag 2 as
 * int64 into locals before building an immutable instance. It encodes them back in the same order,
 * followed by the unknown bytes. Builder, newBuilder and copy all pass unknownFields along, so
 * those bytes survive a round trip.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class StripId(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val revision: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StripId, StripId.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.revision = revision
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    id: Int? = this.id,
    revision: Long? = this.revision,
    unknownFields: ByteString = this.unknownFields,
  ): StripId = StripId(id, revision, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StripId) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (revision != other.revision) return false
    return true
  }

  /**
   * Cached the same way as in other messages, with zero meaning not yet computed. An Int hashes to
   * itself and a Long to its high and low halves XORed together, so id 3, revision 5 and unknown
   * hash u give (u*37+3)*37+5.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (revision?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Numbers are printed as they are, and a message with both fields null prints as StripId{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (revision != null) result += """revision=$revision"""
    return result.joinToString(prefix = "StripId{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<StripId, Builder>() {
    @JvmField
    var id: Int? = null

    @JvmField
    var revision: Long? = null

    override fun build(): StripId = StripId(id, revision, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<StripId> = object : ProtoAdapter<StripId>(
          FieldEncoding.LENGTH_DELIMITED,
          StripId::class,
          "type.googleapis.com/com.avast.analytics.payload.clickstream.StripId",
          Syntax.PROTO_2,
          null
        ) {
      // A negative id costs ten bytes plus its tag, because int32 varints are sign-extended to 64
      // bits; null fields add nothing.
      override fun encodedSize(value: StripId): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.revision)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StripId) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.revision)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StripId {
        var id: Int? = null
        var revision: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value; unmatched tags are kept by
            // readUnknownField and returned from forEachTag.
            1 -> id = ProtoAdapter.INT32.decode(reader)
            2 -> revision = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StripId(
          id = id,
          revision = revision,
          unknownFields = unknownFields
        )
      }

      // Keeps id and revision and drops only the unknown-field bytes.
      override fun redact(value: StripId): StripId = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
