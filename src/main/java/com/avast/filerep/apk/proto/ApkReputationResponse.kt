/*
 * Carries the reputation result for one APK as a proto2 message: a return code, three 64-bit
 * values, a list of certificate reputations and an optional partner response, plus any fields not
 * recognized when it was decoded. The companion ADAPTER encodes, sizes, decodes and redacts it,
 * writing fields in tag order 1 to 6 and then the preserved unknown bytes. copy, Builder.build and
 * decode all create instances through the primary constructor, so the certificates list always
 * goes through immutableCopyOf.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

public class ApkReputationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val return_code: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val emergence: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val flags: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val prevalence: Long? = null,
  certificates: List<CertificateReputation> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.avast.filerep.apk.proto.PartnerResponse#ADAPTER",
  )
  @JvmField
  public val partner: PartnerResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApkReputationResponse, ApkReputationResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "com.avast.filerep.apk.proto.CertificateReputation#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val certificates: List<CertificateReputation> = immutableCopyOf("certificates",
      certificates)

  /**
   * Copies every field, including unknown fields, into a fresh Builder. The certificates list
   * object is shared with the builder by reference, not copied here.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.return_code = return_code
    builder.emergence = emergence
    builder.flags = flags
    builder.prevalence = prevalence
    builder.certificates = certificates
    builder.partner = partner
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkReputationResponse) return false
    // After unknownFields, each field is compared with plain equality, so null equals only null
    // and lists compare element by element.
    if (unknownFields != other.unknownFields) return false
    if (return_code != other.return_code) return false
    if (emergence != other.emergence) return false
    if (flags != other.flags) return false
    if (prevalence != other.prevalence) return false
    if (certificates != other.certificates) return false
    if (partner != other.partner) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed lazily and stored in the inherited hashCode field, where 0 means not yet computed.
    // Each step is result * 37 + h, with 0 for a null field. With unknownFields hash u and only
    // return_code = 2 set, the second step gives u*37+2. Every later null field just multiplies by
    // 37, except certificates, which adds the list hash (1 for an empty list). Int overflow simply
    // wraps.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (return_code?.hashCode() ?: 0)
      result = result * 37 + (emergence?.hashCode() ?: 0)
      result = result * 37 + (flags?.hashCode() ?: 0)
      result = result * 37 + (prevalence?.hashCode() ?: 0)
      result = result * 37 + certificates.hashCode()
      result = result * 37 + (partner?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields and an empty certificates list are left out. For example, return_code 0 and
    // flags 4 give ApkReputationResponse{return_code=0, flags=4}.
    if (return_code != null) result += """return_code=$return_code"""
    if (emergence != null) result += """emergence=$emergence"""
    if (flags != null) result += """flags=$flags"""
    if (prevalence != null) result += """prevalence=$prevalence"""
    if (certificates.isNotEmpty()) result += """certificates=$certificates"""
    if (partner != null) result += """partner=$partner"""
    return result.joinToString(prefix = "ApkReputationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    return_code: Int? = this.return_code,
    emergence: Long? = this.emergence,
    flags: Long? = this.flags,
    prevalence: Long? = this.prevalence,
    certificates: List<CertificateReputation> = this.certificates,
    partner: PartnerResponse? = this.partner,
    unknownFields: ByteString = this.unknownFields,
  ): ApkReputationResponse = ApkReputationResponse(return_code, emergence, flags, prevalence,
      certificates, partner, unknownFields)

  public class Builder : Message.Builder<ApkReputationResponse, Builder>() {
    @JvmField
    public var return_code: Int? = null

    @JvmField
    public var emergence: Long? = null

    @JvmField
    public var flags: Long? = null

    @JvmField
    public var prevalence: Long? = null

    @JvmField
    public var certificates: List<CertificateReputation> = emptyList()

    @JvmField
    public var partner: PartnerResponse? = null

    // The unknown fields come from whatever was added to the builder, such as by newBuilder, and
    // are collected through buildUnknownFields.
    override fun build(): ApkReputationResponse = ApkReputationResponse(
      return_code = return_code,
      emergence = emergence,
      flags = flags,
      prevalence = prevalence,
      certificates = certificates,
      partner = partner,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApkReputationResponse> = object :
        ProtoAdapter<ApkReputationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApkReputationResponse::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.ApkReputationResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: ApkReputationResponse): Int {
        // Must match what encode writes, byte for byte. Null fields and an empty certificates list
        // add 0, and unknown fields add their raw byte length.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.return_code)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.emergence)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.flags)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.prevalence)
        size += CertificateReputation.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.certificates)
        size += PartnerResponse.ADAPTER.encodedSizeWithTag(6, value.partner)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ApkReputationResponse) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.return_code)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.emergence)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.flags)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.prevalence)
        CertificateReputation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.certificates)
        PartnerResponse.ADAPTER.encodeWithTag(writer, 6, value.partner)
        // Unknown fields are appended after tag 6, so tags that were read but not understood
        // reappear at the end rather than where they first appeared.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApkReputationResponse {
        var return_code: Int? = null
        var emergence: Long? = null
        var flags: Long? = null
        var prevalence: Long? = null
        val certificates = mutableListOf<CertificateReputation>()
        var partner: PartnerResponse? = null
        // If a scalar or partner tag repeats on the wire, the last occurrence wins, while each tag
        // 5 appends one certificate. Any other tag is stored as an unknown field. Tag 1 needs no
        // enum fallback because return_code is a plain INT32.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> return_code = ProtoAdapter.INT32.decode(reader)
            2 -> emergence = ProtoAdapter.INT64.decode(reader)
            3 -> flags = ProtoAdapter.INT64.decode(reader)
            4 -> prevalence = ProtoAdapter.INT64.decode(reader)
            5 -> certificates.add(CertificateReputation.ADAPTER.decode(reader))
            6 -> partner = PartnerResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkReputationResponse(
          return_code = return_code,
          emergence = emergence,
          flags = flags,
          prevalence = prevalence,
          certificates = certificates,
          partner = partner,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ApkReputationResponse): ApkReputationResponse = value.copy(
        certificates = value.certificates.redactElements(CertificateReputation.ADAPTER),
        partner = value.partner?.let(PartnerResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
