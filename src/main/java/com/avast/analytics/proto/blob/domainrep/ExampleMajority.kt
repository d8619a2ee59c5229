/*
 * Pairs a required unsigned 32-bit element with a required unsigned 64-bit hit count as an
 * immutable proto2 message. ADAPTER reads and writes it. Both fields are required, so decode and
 * Builder.build refuse to produce a message unless each field was seen or set. The constructor
 * itself takes plain non-null values. Unknown tags survive a decode and are written back after the
 * two known fields.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * element holds a uint32 in a signed Int, so wire values above 2147483647 read back as negative:
 * 4294967295 becomes -1. hits holds a uint64 in a signed Long in the same way.
 */
class ExampleMajority(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  public val element: Int,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  public val hits: Long,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExampleMajority, ExampleMajority.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.element = element
    builder.hits = hits
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Retained unknown fields take part in equality alongside element and hits.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExampleMajority) return false
    if (unknownFields != other.unknownFields) return false
    if (element != other.element) return false
    if (hits != other.hits) return false
    return true
  }

  /**
   * The result is cached in the base class field, with 0 meaning not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + element.hashCode()
      result = result * 37 + hits.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields are non-null, so both are always printed, as in ExampleMajority{element=1,
   * hits=300}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """element=$element"""
    result += """hits=$hits"""
    return result.joinToString(prefix = "ExampleMajority{", separator = ", ", postfix = "}")
  }

  public fun copy(
    element: Int = this.element,
    hits: Long = this.hits,
    unknownFields: ByteString = this.unknownFields
  ): ExampleMajority = ExampleMajority(element, hits, unknownFields)





  /**
   * Fields are nullable here only to record whether they were set. build checks element first, so
   * if both are unset the exception made by missingRequiredFields names element.
   */
  public class Builder : Message.Builder<ExampleMajority, Builder>() {
    @JvmField
    public var element: Int? = null

    @JvmField
    public var hits: Long? = null

    public override fun build(): ExampleMajority =
        ExampleMajority(
          element = element ?: throw missingRequiredFields(element, "element"),
          hits = hits ?: throw missingRequiredFields(hits, "hits"),
          unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField

    public val ADAPTER: ProtoAdapter<ExampleMajority> = object : ProtoAdapter<ExampleMajority>(
      FieldEncoding.LENGTH_DELIMITED,
      ExampleMajority::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.ExampleMajority",
      Syntax.PROTO_2,
      null
    ) {
      // Example: element 1 takes one tag byte and one varint byte, and hits 300 takes one tag byte
      // and two varint bytes. That gives 5 bytes plus any unknown bytes.
      public override fun encodedSize(`value`: ExampleMajority): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.element)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.hits)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ExampleMajority) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.element)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.hits)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ExampleMajority {
        var element: Int? = null
        var hits: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value. Any other tag is kept as unknown bytes.
            1 -> element = ProtoAdapter.UINT32.decode(reader)
            2 -> hits = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A message lacking tag 1 or tag 2 fails here instead of defaulting to 0.
        return ExampleMajority(
          element = element ?: throw missingRequiredFields(element, "element"),
          hits = hits ?: throw missingRequiredFields(hits, "hits"),
          unknownFields = unknownFields
        )
      }

      // Both known fields are kept as they are. Only the unknown fields are cleared.
      public override fun redact(`value`: ExampleMajority): ExampleMajority =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
