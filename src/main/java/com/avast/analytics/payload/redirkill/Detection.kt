/*
 * Defines an immutable message holding an optional name string and an optional unsigned 32-bit
 * count, with its builder and protobuf adapter. ADAPTER.decode reads tags 1 and 2 into locals and
 * keeps every other tag as raw unknown bytes. encode writes the known fields first and then those
 * bytes, so unrecognised data survives a decode and re-encode round trip.
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Detection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Detection, Detection.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.count = count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Detection) return false
    // Unknown bytes are compared before the fields, so extra unrecognised data makes otherwise
    // identical detections unequal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (count != other.count) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, with zero as the not-computed marker. For unknown-field hash
    // u, name hash n and count c, the value is (u*37 + n)*37 + c, with nulls counting as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name is passed through sanitize before printing, while count is printed as is, so a
    // detection with only count 3 prints as Detection{count=3}.
    if (name != null) result += """name=${sanitize(name)}"""
    if (count != null) result += """count=$count"""
    return """Detection{${result.joinToString(", ")}}"""
  }

  fun copy(
    name: String? = this.name,
    count: Int? = this.count,
    unknownFields: ByteString = this.unknownFields
  ): Detection = Detection(name, count, unknownFields)

  class Builder : Message.Builder<Detection, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var count: Int? = null

    override fun build(): Detection = Detection(
      name = name,
      count = count,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Detection> = object : ProtoAdapter<Detection>(
      FieldEncoding.LENGTH_DELIMITED, 
      Detection::class, 
      "type.googleapis.com/com.avast.analytics.payload.redirkill.Detection", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Detection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // UINT32 is held in a signed Int, so a count above Int.MAX_VALUE is stored as a negative
        // Int.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Detection) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.count)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Detection {
        var name: String? = null
        var count: Int? = null
        // A repeated tag overwrites the earlier value, so the last name or count read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> count = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Detection(
          name = name,
          count = count,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so only the unknown bytes are removed.
      override fun redact(value: Detection): Detection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
