/*
 * Holds an id and a name, both optional strings, as an immutable proto2 message that the companion
 * ADAPTER writes to and reads from protobuf bytes. Copies, the Builder and decoding all carry the
 * unknown-field bytes along, so encode can write them back after tags 1 and 2.
 */
package com.avast.analytics.honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SingleTTP(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SingleTTP, SingleTTP.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.name = name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Named arguments replace only those fields; copy(name = null) clears the name and keeps id and
   * the unknown bytes.
   */
  fun copy(id: String? = this.id, name: String? = this.name, unknownFields: ByteString =
      this.unknownFields): SingleTTP = SingleTTP(id, name, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SingleTTP) return false
    // Retained unknown bytes take part in equality, so two messages with the same id and name can
    // still differ.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and cached in the inherited slot, with zero meaning not computed;
    // a null id or name contributes zero to its 37-multiplier step.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields are listed only when non-null; with nothing set the result is SingleTTP{}.
    if (id != null) result += """id=${sanitize(id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "SingleTTP{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SingleTTP, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var name: String? = null

    override fun build(): SingleTTP = SingleTTP(id, name, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SingleTTP> = object : ProtoAdapter<SingleTTP>(
      FieldEncoding.LENGTH_DELIMITED, 
      SingleTTP::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.SingleTTP", 
      Syntax.PROTO_2, 
      null
    ) {
      // id = "T1" costs one key byte, one length byte and two UTF-8 bytes, 4 in all, plus the size
      // of the unknown bytes.
      override fun encodedSize(value: SingleTTP): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)

      override fun encode(writer: ProtoWriter, value: SingleTTP) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SingleTTP {
        var id: String? = null
        var name: String? = null
        // A tag read twice overwrites the earlier value; any other tag is kept in the returned
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when(tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SingleTTP(
          id = id,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; id and name pass through unchanged.
      override fun redact(value: SingleTTP): SingleTTP = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
