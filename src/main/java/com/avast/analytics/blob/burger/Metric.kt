/*
 * Holds a proto2 message that pairs an optional string name (tag 1) with an optional 32-bit count
 * (tag 2); DashboardMetrics repeats it as its entry type. The companion ADAPTER reads and writes
 * both fields and keeps any other tags as unknownFields. encode writes those bytes back, and
 * equals and hashCode compare them. Builder and copy produce modified instances. No field is
 * required, so an empty message is valid.
 */
package com.avast.analytics.blob.burger

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Metric(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Metric, Metric.Builder>(ADAPTER, unknownFields) {
  /**
   * Both fields and the unknown bytes are carried over, so build() gives back an equal Metric.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.count = count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Metric) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (count != other.count) return false
    return true
  }

  /**
   * The cached base-class hash is used unless it is 0. Otherwise the hash folds unknownFields,
   * then name, then count, multiplying by 37 before each step.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name is passed through sanitize before printing, and null fields are skipped, so a
    // Metric with only count 3 prints as Metric{count=3}.
    if (name != null) result += """name=${sanitize(name)}"""
    if (count != null) result += """count=$count"""
    return result.joinToString(prefix = "Metric{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    count: Int? = this.count,
    unknownFields: ByteString = this.unknownFields
  ): Metric = Metric(name, count, unknownFields)

  class Builder : Message.Builder<Metric, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var count: Int? = null

    override fun build(): Metric = Metric(
      name = name,
      count = count,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Metric> = object : ProtoAdapter<Metric>(
      FieldEncoding.LENGTH_DELIMITED, 
      Metric::class, 
      "type.googleapis.com/com.avast.analytics.blob.burger.Metric", 
      Syntax.PROTO_2, 
      null
    ) {
      // Worked size: name "ab" takes a key byte, a length byte and two bytes, 4 in all. Count 5
      // takes a key byte plus one varint byte, 2. That gives 6 before unknown fields.
      override fun encodedSize(value: Metric): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Metric) {
        // A null name or count is written as nothing, so absent fields stay absent after a round
        // trip.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Metric {
        var name: String? = null
        var count: Int? = null
        // If a tag repeats, the later value replaces the earlier one; unrecognized tags are
        // gathered into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Metric(
          name = name,
          count = count,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; name and count pass through unchanged.
      override fun redact(value: Metric): Metric = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
