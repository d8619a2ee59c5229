/*
 * Holds an external lead as a proto2 message: an id, a product type, a repeated list of product
 * subtypes and a blob on tags 1 to 4, plus the bytes of unrecognised tags. Instances are immutable
 * and change through copy, or through newBuilder and build. The companion ADAPTER converts them to
 * and from protobuf bytes. The subtype list is the only repeated field, so it is never null and
 * defaults to empty.
 */
package com.avast.analytics.payload.efdm.proto.v3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class ExternalLead(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val externalLeadId: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val providerProductType: String? = null,
  providerProductSubType: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val externalLeadBlob: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExternalLead, ExternalLead.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the class body rather than the constructor so that the constructor argument passes
   * through immutableCopyOf before it is kept. The name string identifies the field to that call.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val providerProductSubType: List<String> = immutableCopyOf("providerProductSubType",
      providerProductSubType)

  /**
   * Gives the builder the message's own list, and build passes it back through the constructor.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.externalLeadId = externalLeadId
    builder.providerProductType = providerProductType
    builder.providerProductSubType = providerProductSubType
    builder.externalLeadBlob = externalLeadBlob
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Subtype lists compare element by element in order, so [a, b] and [b, a] make different leads;
   * unknown bytes also count toward equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalLead) return false
    if (unknownFields != other.unknownFields) return false
    if (externalLeadId != other.externalLeadId) return false
    if (providerProductType != other.providerProductType) return false
    if (providerProductSubType != other.providerProductSubType) return false
    if (externalLeadBlob != other.externalLeadBlob) return false
    return true
  }

  /**
   * Cached in the base class field, with 0 meaning not computed. The list needs no null check
   * because it is never null, and an empty list still adds its own hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (externalLeadId?.hashCode() ?: 0)
      result = result * 37 + (providerProductType?.hashCode() ?: 0)
      result = result * 37 + providerProductSubType.hashCode()
      result = result * 37 + (externalLeadBlob?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty subtype list is left out, just as null strings are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (externalLeadId != null) result += """externalLeadId=${sanitize(externalLeadId)}"""
    if (providerProductType != null) result += """providerProductType=${sanitize(providerProductType)}"""
    if (providerProductSubType.isNotEmpty()) result += """providerProductSubType=${sanitize(providerProductSubType)}"""
    if (externalLeadBlob != null) result += """externalLeadBlob=${sanitize(externalLeadBlob)}"""
    return result.joinToString(prefix = "ExternalLead{", separator = ", ", postfix = "}")
  }

  fun copy(
    externalLeadId: String? = this.externalLeadId,
    providerProductType: String? = this.providerProductType,
    providerProductSubType: List<String> = this.providerProductSubType,
    externalLeadBlob: String? = this.externalLeadBlob,
    unknownFields: ByteString = this.unknownFields
  ): ExternalLead = ExternalLead(externalLeadId, providerProductType, providerProductSubType,
      externalLeadBlob, unknownFields)

  /**
   * Fields are declared in a different order from the constructor, but build passes them by
   * position in constructor order, with the subtype list third.
   */
  class Builder : Message.Builder<ExternalLead, Builder>() {
    @JvmField
    var externalLeadId: String? = null

    @JvmField
    var providerProductType: String? = null

    @JvmField
    var externalLeadBlob: String? = null

    // Defaults to empty, so a builder with no subtypes set builds a lead with an empty list.
    @JvmField
    var providerProductSubType: List<String> = emptyList()

    override fun build(): ExternalLead = ExternalLead(
      externalLeadId,
      providerProductType,
      providerProductSubType,
      externalLeadBlob,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalLead> = object : ProtoAdapter<ExternalLead>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalLead::class, 
      "type.googleapis.com/com.avast.analytics.payload.efdm.v3.ExternalLead", 
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ExternalLead): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.externalLeadId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.providerProductType)
        // asRepeated sizes each list element as its own tag-3 record, matching what encode writes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.providerProductSubType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.externalLeadBlob)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExternalLead) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.externalLeadId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.providerProductType)
        // Writes each subtype as a separate tag-3 string, so ["a", "b"] becomes two tag-3 records
        // in that order, placed between tags 2 and 4.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.providerProductSubType)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.externalLeadBlob)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExternalLead {
        var externalLeadId: String? = null
        var providerProductType: String? = null
        // Collects subtypes in the order their tag-3 records appear; unlike the single-value
        // fields, repeated tags add to the list instead of overwriting.
        val providerProductSubType = mutableListOf<String>()
        var externalLeadBlob: String? = null
        // Keeps unrecognised tags through readUnknownField and returns them as the unknown bytes,
        // so re-encoding writes them after tag 4.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> externalLeadId = ProtoAdapter.STRING.decode(reader)
            2 -> providerProductType = ProtoAdapter.STRING.decode(reader)
            3 -> providerProductSubType.add(ProtoAdapter.STRING.decode(reader))
            4 -> externalLeadBlob = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalLead(
          externalLeadId = externalLeadId,
          providerProductType = providerProductType,
          providerProductSubType = providerProductSubType,
          externalLeadBlob = externalLeadBlob,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes and keeps the id, the type, the subtypes and the blob.
      override fun redact(`value`: ExternalLead): ExternalLead = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
