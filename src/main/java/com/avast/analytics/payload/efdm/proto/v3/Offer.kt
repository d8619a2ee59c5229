/*
 * Defines a message of eight optional string fields under tags 1 to 8, plus retained bytes for
 * unrecognised tags, and the adapter that converts it to and from protobuf wire form. The
 * constructor, copy, Builder.build and ADAPTER.decode all end in the same constructor, and nothing
 * is validated, so any field may be null. ADAPTER writes the set fields in tag order, then the
 * unknown bytes, and decoding keeps those bytes, so a read-then-write round trip does not drop
 * them. Unlike in Lead, productSubType here is a single string.
 */
package com.avast.analytics.payload.efdm.proto.v3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Message for EFDM Offers
 */
class Offer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val provider: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val externalLeadId: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val financialInstitutionUuid: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val financialInstitutionName: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val productSubType: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val externalOfferId: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offerBlob: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Offer, Offer.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all eight fields and the unknown bytes into a fresh Builder, so building the untouched
   * result gives an offer equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.provider = provider
    builder.externalLeadId = externalLeadId
    builder.financialInstitutionUuid = financialInstitutionUuid
    builder.financialInstitutionName = financialInstitutionName
    builder.productSubType = productSubType
    builder.externalOfferId = externalOfferId
    builder.offerBlob = offerBlob
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Only the named arguments change; for example, copy(offerBlob = null) keeps the other seven
   * values and the unknown bytes.
   */
  fun copy(
    id: String? = this.id,
    provider: String? = this.provider,
    externalLeadId: String? = this.externalLeadId,
    financialInstitutionUuid: String? = this.financialInstitutionUuid,
    financialInstitutionName: String? = this.financialInstitutionName,
    productSubType: String? = this.productSubType,
    externalOfferId: String? = this.externalOfferId,
    offerBlob: String? = this.offerBlob,
    unknownFields: ByteString = this.unknownFields
  ): Offer = Offer(id, provider, externalLeadId, financialInstitutionUuid, financialInstitutionName,
      productSubType, externalOfferId, offerBlob, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Offer) return false
    // Unknown bytes are compared first, so offers with the same eight fields but different
    // unrecognised tags are unequal; hashCode includes them too.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (provider != other.provider) return false
    if (externalLeadId != other.externalLeadId) return false
    if (financialInstitutionUuid != other.financialInstitutionUuid) return false
    if (financialInstitutionName != other.financialInstitutionName) return false
    if (productSubType != other.productSubType) return false
    if (externalOfferId != other.externalOfferId) return false
    if (offerBlob != other.offerBlob) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and cached in Message.hashCode
    var result = super.hashCode
    // Zero in the cache means no hash yet, so an offer whose hash works out to zero is recomputed
    // on every call, with the same result each time.
    if (result == 0) {
      // Starts from the unknown-fields hash and, for each field in tag order, multiplies by 37 and
      // adds the field's hash, or 0 when it is null, wrapping on Int overflow; with all fields
      // null the result is the unknown-fields hash times 37 to the eighth power, kept to 32 bits.
      result = unknownFields.hashCode().times(37).plus(id?.hashCode() ?:
          0).times(37).plus(provider?.hashCode() ?: 0).times(37).plus(externalLeadId?.hashCode() ?:
          0).times(37).plus(financialInstitutionUuid?.hashCode() ?: 0).times(37).plus(financialInstitutionName?.hashCode() ?: 0).times(37).plus(productSubType?.hashCode() ?: 0).times(37).plus(externalOfferId?.hashCode() ?: 0).times(37).plus(offerBlob?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in tag order, each passed through sanitize; an offer with only
   * provider set prints as Offer{provider=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (provider != null) result += """provider=${sanitize(provider)}"""
    if (externalLeadId != null) result += """externalLeadId=${sanitize(externalLeadId)}"""
    if (financialInstitutionUuid != null) result +=
        """financialInstitutionUuid=${sanitize(financialInstitutionUuid)}"""
    if (financialInstitutionName != null) result +=
        """financialInstitutionName=${sanitize(financialInstitutionName)}"""
    if (productSubType != null) result += """productSubType=${sanitize(productSubType)}"""
    if (externalOfferId != null) result += """externalOfferId=${sanitize(externalOfferId)}"""
    if (offerBlob != null) result += """offerBlob=${sanitize(offerBlob)}"""
    return result.joinToString(prefix = "Offer{", separator = ", ", postfix = "}")
  }

  /**
   * Each property starts null and can be set directly; build passes them, with the bytes gathered
   * by addUnknownFields, to the constructor without checks.
   */
  class Builder : Message.Builder<Offer, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var provider: String? = null

    @JvmField
    var externalLeadId: String? = null

    @JvmField
    var financialInstitutionUuid: String? = null

    @JvmField
    var financialInstitutionName: String? = null

    @JvmField
    var productSubType: String? = null

    @JvmField
    var externalOfferId: String? = null

    @JvmField
    var offerBlob: String? = null

    override fun build(): Offer = Offer(id, provider, externalLeadId, financialInstitutionUuid,
        financialInstitutionName, productSubType, externalOfferId, offerBlob, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Offer> = object : ProtoAdapter<Offer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Offer::class, 
      "type.googleapis.com/com.avast.analytics.payload.efdm.v3.Offer", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to count exactly the bytes encode writes: for each non-null field, its tag, length
      // prefix and UTF-8 text, 0 for a null, then the stored unknown bytes. For example, an offer
      // with only id = "ab" takes 4 bytes: one tag byte, one length byte and two text bytes.
      override fun encodedSize(value: Offer): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.provider)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.externalLeadId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.financialInstitutionUuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.financialInstitutionName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.productSubType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.externalOfferId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.offerBlob)
        return size
      }

      // The order of these calls fixes the byte layout; unknown bytes always go last, so after a
      // decode and re-encode, unrecognised tags follow the known ones even if they came first in
      // the input.
      override fun encode(writer: ProtoWriter, value: Offer) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.provider)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.externalLeadId)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.financialInstitutionUuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.financialInstitutionName)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.productSubType)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.externalOfferId)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.offerBlob)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Offer {
        var id: String? = null
        var provider: String? = null
        var externalLeadId: String? = null
        var financialInstitutionUuid: String? = null
        var financialInstitutionName: String? = null
        var productSubType: String? = null
        var externalOfferId: String? = null
        var offerBlob: String? = null
        // The token marks the start of this message and has to be passed to
        // endMessageAndGetUnknownFields after nextTag reports -1.
        val token = reader.beginMessage()
        while (true) {
          // Tags outside 1 to 8 go to readUnknownField, which keeps them for the bytes returned at
          // the end rather than failing.
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a tag repeats in the input, each read overwrites the variable, so the last
            // occurrence is kept.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> provider = ProtoAdapter.STRING.decode(reader)
            3 -> externalLeadId = ProtoAdapter.STRING.decode(reader)
            4 -> financialInstitutionUuid = ProtoAdapter.STRING.decode(reader)
            5 -> financialInstitutionName = ProtoAdapter.STRING.decode(reader)
            6 -> productSubType = ProtoAdapter.STRING.decode(reader)
            7 -> externalOfferId = ProtoAdapter.STRING.decode(reader)
            8 -> offerBlob = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields that never appeared stay null, so empty input gives an offer with every field
        // null and no unknown bytes.
        return Offer(
          id = id,
          provider = provider,
          externalLeadId = externalLeadId,
          financialInstitutionUuid = financialInstitutionUuid,
          financialInstitutionName = financialInstitutionName,
          productSubType = productSubType,
          externalOfferId = externalOfferId,
          offerBlob = offerBlob,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown bytes are cleared; none of the eight fields is treated as sensitive, so
      // all of them, offerBlob included, pass through unchanged.
      override fun redact(value: Offer): Offer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
