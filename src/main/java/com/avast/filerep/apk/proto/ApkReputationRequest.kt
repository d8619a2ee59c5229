/*
 * Holds an immutable proto2 request that carries a SHA-256 digest, a repeated list of Certificate
 * messages, a second digest, and optional nested PartnerRequest and Metadata messages, and
 * converts it to and from the wire format. The list and the nested messages have their own
 * ADAPTERs, and this adapter calls them for sizing, encoding, decoding and redaction. Tag 3 is not
 * handled, so on decode it falls into unknownFields like any other unrecognized tag. Modified
 * instances come from newBuilder or copy, and unknown bytes survive a decode and re-encode round
 * trip.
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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Request for APK reputation.
 */
class ApkReputationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256: ByteString? = null,
  certificates: List<Certificate> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val quickhash_sha256: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.filerep.apk.proto.PartnerRequest#ADAPTER"
  )
  @JvmField
  val partner: PartnerRequest? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.filerep.apk.proto.Metadata#ADAPTER"
  )
  @JvmField
  val metadata: Metadata? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkReputationRequest, ApkReputationRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The repeated field defaults to an empty list rather than null, and an empty list writes
   * nothing on the wire.
   */
  @WireField(
    tag = 2,
    adapter = "com.avast.filerep.apk.proto.Certificate#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is stored through immutableCopyOf, with the field name passed along, rather than
   * being assigned from the parameter directly.
   */
  @JvmField
  val certificates: List<Certificate> = immutableCopyOf("certificates", certificates)

  /**
   * The builder receives the message's own certificates list object, and the other fields and the
   * unknown bytes are transferred as they are.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.certificates = certificates
    builder.quickhash_sha256 = quickhash_sha256
    builder.partner = partner
    builder.metadata = metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments left out keep the current values, including unknownFields. redact uses this to
   * replace the list, the nested messages and the unknown bytes in one call.
   */
  fun copy(
    sha256: ByteString? = this.sha256,
    certificates: List<Certificate> = this.certificates,
    quickhash_sha256: ByteString? = this.quickhash_sha256,
    partner: PartnerRequest? = this.partner,
    metadata: Metadata? = this.metadata,
    unknownFields: ByteString = this.unknownFields
  ): ApkReputationRequest = ApkReputationRequest(sha256, certificates, quickhash_sha256, partner,
      metadata, unknownFields)

  /**
   * The certificates lists are compared element by element in order, so the same certificates in a
   * different order make the requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkReputationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (certificates != other.certificates) return false
    if (quickhash_sha256 != other.quickhash_sha256) return false
    if (partner != other.partner) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * The hash is computed once and stored in the inherited hashCode field. The list contributes its
   * element-wise hash, and absent optional fields add 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + certificates.hashCode()
      result = result * 37 + (quickhash_sha256?.hashCode() ?: 0)
      result = result * 37 + (partner?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The certificates entry is left out when the list is empty, just as null fields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=$sha256"""
    if (certificates.isNotEmpty()) result += """certificates=$certificates"""
    if (quickhash_sha256 != null) result += """quickhash_sha256=$quickhash_sha256"""
    if (partner != null) result += """partner=$partner"""
    if (metadata != null) result += """metadata=$metadata"""
    return result.joinToString(prefix = "ApkReputationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * All fields start null except certificates, which starts empty, so build() with nothing set
   * yields a message with no fields present.
   */
  class Builder : Message.Builder<ApkReputationRequest, Builder>() {
    @JvmField
    var sha256: ByteString? = null

    @JvmField
    var certificates: List<Certificate> = emptyList()

    @JvmField
    var quickhash_sha256: ByteString? = null

    @JvmField
    var partner: PartnerRequest? = null

    @JvmField
    var metadata: Metadata? = null

    override fun build(): ApkReputationRequest = ApkReputationRequest(
      sha256 = sha256,
      certificates = certificates,
      quickhash_sha256 = quickhash_sha256,
      partner = partner,
      metadata = metadata,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApkReputationRequest> = object :
        ProtoAdapter<ApkReputationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApkReputationRequest::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.ApkReputationRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each certificate is written as its own length-delimited tag-2 record, so asRepeated()
      // sizes the whole list, with a key and a length prefix for every element. Two certificates
      // of 10 encoded bytes each cost 2 × (1 + 1 + 10) = 24 bytes.
      override fun encodedSize(`value`: ApkReputationRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
        size += Certificate.ADAPTER.asRepeated().encodedSizeWithTag(2, value.certificates)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.quickhash_sha256)
        size += PartnerRequest.ADAPTER.encodedSizeWithTag(5, value.partner)
        size += Metadata.ADAPTER.encodedSizeWithTag(6, value.metadata)
        return size
      }

      // The list is written between tags 1 and 4 to keep tag order, and nested messages are
      // encoded through their own ADAPTERs, which then follow their own rules for absent fields.
      override fun encode(writer: ProtoWriter, `value`: ApkReputationRequest) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
        Certificate.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.certificates)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.quickhash_sha256)
        PartnerRequest.ADAPTER.encodeWithTag(writer, 5, value.partner)
        Metadata.ADAPTER.encodeWithTag(writer, 6, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApkReputationRequest {
        var sha256: ByteString? = null
        // A mutable list collects certificates in the order they appear in the stream, one element
        // per tag-2 record.
        val certificates = mutableListOf<Certificate>()
        var quickhash_sha256: ByteString? = null
        var partner: PartnerRequest? = null
        var metadata: Metadata? = null
        // Each tag-2 record adds one certificate, while a repeated scalar or message tag
        // overwrites the earlier value. Unrecognized tags, including 3, are returned here as
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = ProtoAdapter.BYTES.decode(reader)
            2 -> certificates.add(Certificate.ADAPTER.decode(reader))
            4 -> quickhash_sha256 = ProtoAdapter.BYTES.decode(reader)
            5 -> partner = PartnerRequest.ADAPTER.decode(reader)
            6 -> metadata = Metadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkReputationRequest(
          sha256 = sha256,
          certificates = certificates,
          quickhash_sha256 = quickhash_sha256,
          partner = partner,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: every certificate and each present nested message goes through its own
      // adapter's redact, and this message's unknown bytes are dropped. The two digests are kept
      // as they are.
      override fun redact(`value`: ApkReputationRequest): ApkReputationRequest = value.copy(
        certificates = value.certificates.redactElements(Certificate.ADAPTER),
        partner = value.partner?.let(PartnerRequest.ADAPTER::redact),
        metadata = value.metadata?.let(Metadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
