/*
 * Defines a message with three optional strings and one repeated string under tags 1 to 4, plus
 * retained bytes for tags it does not recognise, and the adapter that sizes, writes and reads it
 * in protobuf wire form. The constructor, copy, Builder.build and ADAPTER.decode all end in the
 * same constructor. Because decoding keeps unknown bytes and encoding writes them back, a
 * read-then-write round trip does not drop them.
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
import okio.ByteString

/**
 * Message for EFDM Offers
 */
class Lead(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val leadId: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val productType: String? = null,
  productSubType: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val leadBlob: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Lead, Lead.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body instead of the constructor so every incoming list, including those from
   * build and decode, goes through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val productSubType: List<String> = immutableCopyOf("productSubType", productSubType)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.leadId = leadId
    builder.productType = productType
    builder.productSubType = productSubType
    builder.leadBlob = leadBlob
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    leadId: String? = this.leadId,
    productType: String? = this.productType,
    productSubType: List<String> = this.productSubType,
    leadBlob: String? = this.leadBlob,
    unknownFields: ByteString = this.unknownFields
  ): Lead = Lead(leadId, productType, productSubType, leadBlob, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Lead) return false
    // Unknown bytes take part in equality, so two leads with the same four fields but different
    // unrecognised tags are unequal, matching hashCode.
    if (unknownFields != other.unknownFields) return false
    if (leadId != other.leadId) return false
    if (productType != other.productType) return false
    if (productSubType != other.productSubType) return false
    if (leadBlob != other.leadBlob) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and cached in Message.hashCode
    var result = super.hashCode
    // Zero doubles as "not yet computed", so a lead whose hash works out to zero is recomputed on
    // every call, giving the same value each time.
    if (result == 0) {
      // Folds fields in order as result*37+fieldHash, wrapping on Int overflow; a null string adds
      // 0 and an empty list adds its List hash of 1, so with nothing set the result is
      // 1874161*u+37, where u is the unknown-fields hash.
      result = unknownFields.hashCode().times(37).plus(leadId?.hashCode() ?:
          0).times(37).plus(productType?.hashCode() ?: 0).times(37).plus(productSubType.hashCode()).times(37).plus(leadBlob?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null strings and an empty list are left out, so a lead with nothing set prints as Lead{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leadId != null) result += """leadId=${sanitize(leadId)}"""
    if (productType != null) result += """productType=${sanitize(productType)}"""
    if (productSubType.isNotEmpty()) result += """productSubType=${sanitize(productSubType)}"""
    if (leadBlob != null) result += """leadBlob=${sanitize(leadBlob)}"""
    return result.joinToString(prefix = "Lead{", separator = ", ", postfix = "}")
  }

  /**
   * Fields start unset and are not checked; build passes them with the bytes collected by
   * addUnknownFields to the constructor.
   */
  class Builder : Message.Builder<Lead, Builder>() {
    @JvmField
    var leadId: String? = null

    @JvmField
    var productType: String? = null

    @JvmField
    var productSubType: List<String> = emptyList()

    @JvmField
    var leadBlob: String? = null

    override fun build(): Lead = Lead(leadId, productType, productSubType, leadBlob,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Lead> = object : ProtoAdapter<Lead>(
      FieldEncoding.LENGTH_DELIMITED, 
      Lead::class, 
      "type.googleapis.com/com.avast.analytics.payload.efdm.v3.Lead", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to count exactly what encode writes: a null field adds 0, and the list adds one
      // tagged, length-prefixed entry per element.
      override fun encodedSize(value: Lead): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.leadId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.productType)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.productSubType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.leadBlob)
        return size
      }

      // Writes tags 1 to 4 in order, skipping nulls, with each list element as its own tag 3
      // record, then appends the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: Lead) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.leadId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.productType)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.productSubType)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.leadBlob)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Lead {
        var leadId: String? = null
        var productType: String? = null
        val productSubType = mutableListOf<String>()
        var leadBlob: String? = null
        // The token has to be handed back to endMessageAndGetUnknownFields once nextTag returns
        // -1.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag 1, 2 or 4 overwrites the earlier value, so the last occurrence wins.
            1 -> leadId = ProtoAdapter.STRING.decode(reader)
            2 -> productType = ProtoAdapter.STRING.decode(reader)
            // Each tag 3 record appends one element in wire order; input without tag 3 leaves the
            // list empty.
            3 -> productSubType.add(ProtoAdapter.STRING.decode(reader))
            4 -> leadBlob = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Lead(
          leadId = leadId,
          productType = productType,
          productSubType = productSubType,
          leadBlob = leadBlob,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only unknown bytes are removed; no field is treated as sensitive, so all four values stay
      // as they are.
      override fun redact(value: Lead): Lead = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
