/*
 * Represents an optional Int bucket_size together with an ordered list of Bucket messages, as an
 * immutable proto2 message read and written by Wire. The list passes through immutableCopyOf on
 * construction, and the Builder from newBuilder holds a plain List that build hands back through
 * the constructor. The companion ADAPTER writes bucket_size under tag 1 and each Bucket under tag
 * 2 by delegating to Bucket.ADAPTER, and it keeps unknown fields as raw bytes for round trips.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class Histogram(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val bucket_size: Int? = null,
  buckets: List<Bucket> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Histogram, Histogram.Builder>(ADAPTER, unknownFields) {
  /**
   * This field is declared in the class body because its value is computed from the constructor
   * argument rather than stored as passed; the string "buckets" names the list for
   * immutableCopyOf.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.skyline.orchestrovic.Bucket#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val buckets: List<Bucket> = immutableCopyOf("buckets", buckets)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.bucket_size = bucket_size
    builder.buckets = buckets
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    bucket_size: Int? = this.bucket_size,
    buckets: List<Bucket> = this.buckets,
    unknownFields: ByteString = this.unknownFields,
  ): Histogram = Histogram(bucket_size, buckets, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Histogram) return false
    if (unknownFields != other.unknownFields) return false
    if (bucket_size != other.bucket_size) return false
    if (buckets != other.buckets) return false
    return true
  }

  /**
   * A List hash depends on element order, so the same buckets in another order give a different
   * hash. This matches equals, which compares the lists in order.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (bucket_size?.hashCode() ?: 0)
      result = result * 37 + buckets.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (bucket_size != null) result += """bucket_size=$bucket_size"""
    // An empty list is left out, like a null bucket_size, so Histogram() prints as Histogram{};
    // otherwise the list prints through each Bucket's own toString.
    if (buckets.isNotEmpty()) result += """buckets=$buckets"""
    return result.joinToString(prefix = "Histogram{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Histogram, Builder>() {
    @JvmField
    public var bucket_size: Int? = null

    @JvmField
    public var buckets: List<Bucket> = emptyList()

    public override fun build(): Histogram = Histogram(
      bucket_size = bucket_size,
      buckets = buckets,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Histogram> = object :
        ProtoAdapter<Histogram>(
      FieldEncoding.LENGTH_DELIMITED, 
      Histogram::class, 
      "type.googleapis.com/Histogram", 
      PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Histogram): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.bucket_size)
        // asRepeated sizes each Bucket as its own tag-2 length-delimited record, because message
        // fields are never packed. For example, two buckets of 3 encoded bytes each add 2 * (1 + 1
        // + 3) = 10.
        size += Bucket.ADAPTER.asRepeated().encodedSizeWithTag(2, value.buckets)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Histogram): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.bucket_size)
        Bucket.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buckets)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Histogram {
        var bucket_size: Int? = null
        val buckets = mutableListOf<Bucket>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bucket_size = ProtoAdapter.INT32.decode(reader)
            // Each tag-2 record appends one Bucket, so the order on the wire becomes the order in
            // the list, and buckets is never null, only empty.
            2 -> buckets.add(Bucket.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Histogram(
          bucket_size = bucket_size,
          buckets = buckets,
          unknownFields = unknownFields
        )
      }

      // Besides clearing unknownFields, redaction runs each Bucket through the redact of
      // Bucket.ADAPTER.
      public override fun redact(`value`: Histogram): Histogram = value.copy(
        buckets = value.buckets.redactElements(Bucket.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
