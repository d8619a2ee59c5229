/*
 * Holds a protobuf message with five repeated fields, read and written through the Wire runtime.
 * Two lists hold Subscriptions_dir (tags 1 and 3), two hold Subscriptions_key (tags 2 and 4), and
 * one holds Products (tag 5). Instances come from the constructor, copy or Builder, and ADAPTER's
 * encodedSize, encode, decode and redact each walk all five fields by tag. Decoding fills one
 * mutable list per tag and keeps unrecognized tags as unknownFields, which encode writes back
 * after the known fields. The dir lists share one element adapter, as do the key lists, so only
 * the tag number tells the two lists of each type apart.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString

class InstupBlocked(
  avast_subscriptions_dir: List<Subscriptions_dir> = emptyList(),
  avast_subscriptions_key: List<Subscriptions_key> = emptyList(),
  avg_subscriptions_dir: List<Subscriptions_dir> = emptyList(),
  avg_subscriptions_key: List<Subscriptions_key> = emptyList(),
  products: List<Products> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstupBlocked, InstupBlocked.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Subscriptions_dir#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val avast_subscriptions_dir: List<Subscriptions_dir> =
      immutableCopyOf("avast_subscriptions_dir", avast_subscriptions_dir)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Subscriptions_key#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val avast_subscriptions_key: List<Subscriptions_key> =
      immutableCopyOf("avast_subscriptions_key", avast_subscriptions_key)

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Subscriptions_dir#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val avg_subscriptions_dir: List<Subscriptions_dir> =
      immutableCopyOf("avg_subscriptions_dir", avg_subscriptions_dir)

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Subscriptions_key#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val avg_subscriptions_key: List<Subscriptions_key> =
      immutableCopyOf("avg_subscriptions_key", avg_subscriptions_key)

  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Products#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val products: List<Products> = immutableCopyOf("products", products)

  /**
   * The builder receives the current lists and unknown fields; to change a list, assign a new list
   * to the builder field.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.avast_subscriptions_dir = avast_subscriptions_dir
    builder.avast_subscriptions_key = avast_subscriptions_key
    builder.avg_subscriptions_dir = avg_subscriptions_dir
    builder.avg_subscriptions_key = avg_subscriptions_key
    builder.products = products
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstupBlocked) return false
    // Unknown fields are compared first, then each list in order, so messages with equal lists but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (avast_subscriptions_dir != other.avast_subscriptions_dir) return false
    if (avast_subscriptions_key != other.avast_subscriptions_key) return false
    if (avg_subscriptions_dir != other.avg_subscriptions_dir) return false
    if (avg_subscriptions_key != other.avg_subscriptions_key) return false
    if (products != other.products) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means the hash has not been computed yet. Each step multiplies by 37 and adds the next
    // list's hash; starting from an unknownFields hash of 1 with every list hash 1, the steps give
    // 38, 1407, 52060, 1926221 and 71270178, which is then cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + avast_subscriptions_dir.hashCode()
      result = result * 37 + avast_subscriptions_key.hashCode()
      result = result * 37 + avg_subscriptions_dir.hashCode()
      result = result * 37 + avg_subscriptions_key.hashCode()
      result = result * 37 + products.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-empty lists are printed, so a message with all lists empty prints as
    // InstupBlocked{}.
    if (avast_subscriptions_dir.isNotEmpty()) result +=
        """avast_subscriptions_dir=$avast_subscriptions_dir"""
    if (avast_subscriptions_key.isNotEmpty()) result +=
        """avast_subscriptions_key=$avast_subscriptions_key"""
    if (avg_subscriptions_dir.isNotEmpty()) result +=
        """avg_subscriptions_dir=$avg_subscriptions_dir"""
    if (avg_subscriptions_key.isNotEmpty()) result +=
        """avg_subscriptions_key=$avg_subscriptions_key"""
    if (products.isNotEmpty()) result += """products=$products"""
    return result.joinToString(prefix = "InstupBlocked{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, and the new instance copies each list again
   * in its constructor.
   */
  fun copy(
    avast_subscriptions_dir: List<Subscriptions_dir> = this.avast_subscriptions_dir,
    avast_subscriptions_key: List<Subscriptions_key> = this.avast_subscriptions_key,
    avg_subscriptions_dir: List<Subscriptions_dir> = this.avg_subscriptions_dir,
    avg_subscriptions_key: List<Subscriptions_key> = this.avg_subscriptions_key,
    products: List<Products> = this.products,
    unknownFields: ByteString = this.unknownFields
  ): InstupBlocked = InstupBlocked(avast_subscriptions_dir, avast_subscriptions_key,
      avg_subscriptions_dir, avg_subscriptions_key, products, unknownFields)

  class Builder : Message.Builder<InstupBlocked, Builder>() {
    @JvmField
    var avast_subscriptions_dir: List<Subscriptions_dir> = emptyList()

    @JvmField
    var avast_subscriptions_key: List<Subscriptions_key> = emptyList()

    @JvmField
    var avg_subscriptions_dir: List<Subscriptions_dir> = emptyList()

    @JvmField
    var avg_subscriptions_key: List<Subscriptions_key> = emptyList()

    @JvmField
    var products: List<Products> = emptyList()

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those carried
    // over by newBuilder.
    public override fun build(): InstupBlocked = InstupBlocked(
      avast_subscriptions_dir = avast_subscriptions_dir,
      avast_subscriptions_key = avast_subscriptions_key,
      avg_subscriptions_dir = avg_subscriptions_dir,
      avg_subscriptions_key = avg_subscriptions_key,
      products = products,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstupBlocked> = object : ProtoAdapter<InstupBlocked>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstupBlocked::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstupBlocked", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: InstupBlocked): Int {
        // Starts from the count of unknown bytes and adds each list, sized as one tagged record
        // per element; this must stay in step with encode, or length prefixes will be wrong.
        var size = value.unknownFields.size
        size += Subscriptions_dir.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.avast_subscriptions_dir)
        size += Subscriptions_key.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.avast_subscriptions_key)
        size += Subscriptions_dir.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.avg_subscriptions_dir)
        size += Subscriptions_key.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.avg_subscriptions_key)
        size += Products.ADAPTER.asRepeated().encodedSizeWithTag(5, value.products)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: InstupBlocked) {
        // Fields are written in tag order 1 to 5, each element as its own tagged record, and
        // unknown bytes come last.
        Subscriptions_dir.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.avast_subscriptions_dir)
        Subscriptions_key.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.avast_subscriptions_key)
        Subscriptions_dir.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.avg_subscriptions_dir)
        Subscriptions_key.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.avg_subscriptions_key)
        Products.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.products)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): InstupBlocked {
        val avast_subscriptions_dir = mutableListOf<Subscriptions_dir>()
        val avast_subscriptions_key = mutableListOf<Subscriptions_key>()
        val avg_subscriptions_dir = mutableListOf<Subscriptions_dir>()
        val avg_subscriptions_key = mutableListOf<Subscriptions_key>()
        val products = mutableListOf<Products>()
        // forEachTag hands each tag to this block and returns the bytes that readUnknownField kept
        // for tags not listed here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each record holds one element; records of one tag may be interleaved with other
            // tags, and each is appended in arrival order.
            1 -> avast_subscriptions_dir.add(Subscriptions_dir.ADAPTER.decode(reader))
            2 -> avast_subscriptions_key.add(Subscriptions_key.ADAPTER.decode(reader))
            3 -> avg_subscriptions_dir.add(Subscriptions_dir.ADAPTER.decode(reader))
            4 -> avg_subscriptions_key.add(Subscriptions_key.ADAPTER.decode(reader))
            5 -> products.add(Products.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InstupBlocked(
          avast_subscriptions_dir = avast_subscriptions_dir,
          avast_subscriptions_key = avast_subscriptions_key,
          avg_subscriptions_dir = avg_subscriptions_dir,
          avg_subscriptions_key = avg_subscriptions_key,
          products = products,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: InstupBlocked): InstupBlocked = value.copy(
        avast_subscriptions_dir =
            value.avast_subscriptions_dir.redactElements(Subscriptions_dir.ADAPTER),
        avast_subscriptions_key =
            value.avast_subscriptions_key.redactElements(Subscriptions_key.ADAPTER),
        avg_subscriptions_dir =
            value.avg_subscriptions_dir.redactElements(Subscriptions_dir.ADAPTER),
        avg_subscriptions_key =
            value.avg_subscriptions_key.redactElements(Subscriptions_key.ADAPTER),
        products = value.products.redactElements(Products.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
