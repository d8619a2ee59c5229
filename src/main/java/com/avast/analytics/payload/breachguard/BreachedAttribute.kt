/*
 * Models a proto2 message that pairs an optional breach id with an optional attribute name, plus
 * the Wire adapter that reads and writes it; BreachMetadata carries these messages as its repeated
 * tag 3 entries. The constructor, copy and Builder.build all produce instances through the same
 * constructor. Unknown tags read by decode are kept in unknownFields, so encode writes them back.
 */
package com.avast.analytics.payload.breachguard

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

class BreachedAttribute(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val breachId: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val attributeName: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BreachedAttribute, BreachedAttribute.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.breachId = breachId
    builder.attributeName = attributeName
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    breachId: String? = this.breachId,
    attributeName: String? = this.attributeName,
    unknownFields: ByteString = this.unknownFields,
  ): BreachedAttribute = BreachedAttribute(breachId, attributeName, unknownFields)

  /**
   * Unknown bytes count toward equality, so a decoded message with extra tags differs from one
   * built with the same two strings.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachedAttribute) return false
    if (unknownFields != other.unknownFields) return false
    if (breachId != other.breachId) return false
    if (attributeName != other.attributeName) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A hash of 0 is treated as not yet cached, so in that case it is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (breachId?.hashCode() ?: 0)
      result = result * 37 + (attributeName?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Omits null fields, so an attribute with neither value set prints as BreachedAttribute{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (breachId != null) result += """breachId=${sanitize(breachId)}"""
    if (attributeName != null) result += """attributeName=${sanitize(attributeName)}"""
    return result.joinToString(prefix = "BreachedAttribute{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area for a new message; any field left null stays absent in the built message.
   */
  class Builder : Message.Builder<BreachedAttribute, Builder>() {
    @JvmField
    var breachId: String? = null

    @JvmField
    var attributeName: String? = null

    override fun build(): BreachedAttribute = BreachedAttribute(
      breachId = breachId,
      attributeName = attributeName,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BreachedAttribute> = object : ProtoAdapter<BreachedAttribute>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachedAttribute::class, 
      "type.googleapis.com/com.avast.analytics.payload.breachguard.BreachedAttribute", 
      Syntax.PROTO_2, 
      null
    ) {
      // For example, breachId "b1" with a null attributeName gives 4 bytes: one tag byte, one
      // length byte and two bytes of text. A null field adds nothing, and this total must match
      // what encode writes.
      override fun encodedSize(`value`: BreachedAttribute): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.breachId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.attributeName)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BreachedAttribute) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.breachId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.attributeName)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BreachedAttribute {
        var breachId: String? = null
        var attributeName: String? = null
        // If tag 1 or 2 appears more than once in the input, the last value is kept; any other tag
        // is kept raw in the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> breachId = ProtoAdapter.STRING.decode(reader)
            2 -> attributeName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachedAttribute(
          breachId = breachId,
          attributeName = attributeName,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; breachId and attributeName survive redaction because
      // neither field is marked as redacted.
      override fun redact(`value`: BreachedAttribute): BreachedAttribute = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
