/*
 * Defines a proto2 message with an optional `p_clst` number, encoded as uint32 under tag 1, and
 * repeated `Attribute` entries under tag 2. The Wire runtime supplies the base classes. Callers
 * build instances directly or through `Builder`, and the companion `ADAPTER` encodes, decodes and
 * redacts them. Unrecognised tags are stored as raw bytes, so a message passed through this code
 * keeps them. Those bytes also affect `equals` and `hashCode`.
 */
package com.avast.analytics.proto.blob.tuneup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class TuneupHeartbeat(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public val p_clst: Int? = null,
  attributes: List<Attribute> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TuneupHeartbeat, TuneupHeartbeat.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.tuneup.Attribute#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The immutable copy lets `newBuilder` and `copy` share the list without one instance's changes
   * leaking into another.
   */
  public val attributes: List<Attribute> = immutableCopyOf("attributes", attributes)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.p_clst = p_clst
    builder.attributes = attributes
    // Copying the unknown bytes into the builder means a rebuilt message still carries fields this
    // class does not model.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    p_clst: Int? = this.p_clst,
    attributes: List<Attribute> = this.attributes,
    unknownFields: ByteString = this.unknownFields
  ): TuneupHeartbeat = TuneupHeartbeat(p_clst, attributes, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TuneupHeartbeat) return false
    if (unknownFields != other.unknownFields) return false
    if (p_clst != other.p_clst) return false
    if (attributes != other.attributes) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, and a null `p_clst` adds 0.
      result = result * 37 + (p_clst?.hashCode() ?: 0)
      result = result * 37 + attributes.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields appear, so a message with no fields prints as `TuneupHeartbeat{}`.
    if (p_clst != null) result += """p_clst=$p_clst"""
    if (attributes.isNotEmpty()) result += """attributes=$attributes"""
    return result.joinToString(prefix = "TuneupHeartbeat{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TuneupHeartbeat, Builder>() {
    @JvmField
    public var p_clst: Int? = null

    @JvmField
    public var attributes: List<Attribute> = emptyList()

    /**
     * Each call creates a new message, so one builder can produce several independent instances.
     */
    public override fun build(): TuneupHeartbeat = TuneupHeartbeat(
      p_clst = p_clst,
      attributes = attributes,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TuneupHeartbeat> = object : ProtoAdapter<TuneupHeartbeat>(
      FieldEncoding.LENGTH_DELIMITED, 
      TuneupHeartbeat::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.tuneup.TuneupHeartbeat", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: TuneupHeartbeat): Int {
        var size = value.unknownFields.size
        // Size is the key plus the varint. A value of 300 takes 3 bytes: one key byte and two
        // varint bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.p_clst)
        size += Attribute.ADAPTER.asRepeated().encodedSizeWithTag(2, value.attributes)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TuneupHeartbeat) {
        // Fields are written in the same order `encodedSize` counts them, and a null `p_clst`
        // writes nothing.
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.p_clst)
        Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.attributes)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TuneupHeartbeat {
        var p_clst: Int? = null
        val attributes = mutableListOf<Attribute>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The uint32 value is held in a signed `Int`, so wire values of 2^31 or more read back
            // as negative numbers.
            1 -> p_clst = ProtoAdapter.UINT32.decode(reader)
            // Each occurrence of tag 2 appends one element, so repeated entries keep their wire
            // order.
            2 -> attributes.add(Attribute.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TuneupHeartbeat(
          p_clst = p_clst,
          attributes = attributes,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves `p_clst` unchanged, redacts every attribute and clears the unknown bytes.
      public override fun redact(value: TuneupHeartbeat): TuneupHeartbeat = value.copy(
        attributes = value.attributes.redactElements(Attribute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
