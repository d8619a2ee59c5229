/*
 * Models one analytics record as a proto2 Wire message with an optional event (tag 1), product
 * (tag 3) and score (tag 1000), and converts it to and from protobuf bytes. The companion ADAPTER
 * does the byte work. Its decode reads tags into locals and builds an immutable instance, while
 * encodedSize and encode walk the same three fields in tag order and then append any unknown
 * fields. To change a field, callers use newBuilder and Builder.build, or copy, and each returns a
 * fresh instance.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.avast.analytics.v4.proto.Event
import com.avast.analytics.v4.proto.Product
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GenScoreServiceRecord(
  @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.Event#ADAPTER")
  val event: Event? = null,
  @field:WireField(tag = 3, adapter = "com.avast.analytics.v4.proto.Product#ADAPTER")
  val product: Product? = null,
  @field:WireField(tag = 1000, adapter = "com.avast.analytics.v4.proto.genscoreservice.GenScore#ADAPTER")
  val score: GenScore? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GenScoreServiceRecord, GenScoreServiceRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are carried into the builder, so a rebuilt record still re-encodes tags that
   * this class does not recognise.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.product = product
    builder.score = score
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenScoreServiceRecord) return false
    // Unknown fields take part in equality, so two records with identical known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (product != other.product) return false
    if (score != other.score) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A record
    // whose computed hash is exactly 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash, using 0 for a null
      // field, so the order of the fields affects the result.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (score?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a record holding only a score prints as
    // GenScoreServiceRecord{score=...}, and an empty record prints as GenScoreServiceRecord{}.
    if (event != null) result += """event=$event"""
    if (product != null) result += """product=$product"""
    if (score != null) result += """score=$score"""
    return result.joinToString(prefix = "GenScoreServiceRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    event: Event? = this.event,
    product: Product? = this.product,
    score: GenScore? = this.score,
    unknownFields: ByteString = this.unknownFields
  ): GenScoreServiceRecord = GenScoreServiceRecord(event, product, score, unknownFields)

  class Builder : Message.Builder<GenScoreServiceRecord, Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var score: GenScore? = null

    override fun build() = GenScoreServiceRecord(
      event = event,
      product = product,
      score = score,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GenScoreServiceRecord> = object : ProtoAdapter<GenScoreServiceRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenScoreServiceRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.genscoreservice.GenScoreServiceRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 bytes because encodedSizeWithTag skips absent values. The total must
      // match exactly what encode writes.
      override fun encodedSize(`value`: GenScoreServiceRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += GenScore.ADAPTER.encodedSizeWithTag(1000, value.score)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GenScoreServiceRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        GenScore.ADAPTER.encodeWithTag(writer, 1000, value.score)
        // Unknown fields are written after the known ones, so re-encoding can put bytes in a
        // different order from the original input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GenScoreServiceRecord {
        var event: Event? = null
        var product: Product? = null
        var score: GenScore? = null
        // forEachTag loops to the end of the message and returns the collected unknown fields. If
        // a known tag appears twice, the later decoded value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            1000 -> score = GenScore.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenScoreServiceRecord(
          event = event,
          product = product,
          score = score,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each nested message that is present, and it always discards the
      // unknown fields, whose contents are never inspected.
      override fun redact(`value`: GenScoreServiceRecord): GenScoreServiceRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        score = value.score?.let(GenScore.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
