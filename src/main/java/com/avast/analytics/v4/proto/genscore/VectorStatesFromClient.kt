/*
 * Defines a proto2 message that carries an endpoint id string, a repeated list of VectorDetails,
 * an optional SupportedVectorList and an optional ScoreDataProvider enum. Instances are immutable:
 * you change them through copy, or through newBuilder and then build. The companion ADAPTER does
 * all wire-format work. encodedSize and encode write tags 1 to 4 followed by the retained unknown
 * bytes, decode rebuilds an instance, and redact produces a copy suitable for logging.
 */
package com.avast.analytics.v4.proto.genscore

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class VectorStatesFromClient(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val rs_endpoint_id: String? = null,
  vectors_data: List<VectorDetails> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.genscore.SupportedVectorList#ADAPTER"
  )
  @JvmField
  val supported_vectors: SupportedVectorList? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.genscore.ScoreDataProvider#ADAPTER"
  )
  @JvmField
  val source: ScoreDataProvider? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VectorStatesFromClient, VectorStatesFromClient.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than as a constructor property so that the incoming list can be
   * wrapped by immutableCopyOf. Later changes to the caller's list, such as a Builder's
   * vectorsData, never reach this message.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.genscore.VectorDetails#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val vectors_data: List<VectorDetails> = immutableCopyOf("vectors_data", vectors_data)

  /**
   * The builder receives the list and unknown bytes by reference, but build copies the list again,
   * so editing the builder leaves this instance untouched.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rsEndpointId = rs_endpoint_id
    builder.vectorsData = vectors_data
    builder.supportedVectors = supported_vectors
    builder.source = source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    rs_endpoint_id: String? = this.rs_endpoint_id,
    vectors_data: List<VectorDetails> = this.vectors_data,
    supported_vectors: SupportedVectorList? = this.supported_vectors,
    source: ScoreDataProvider? = this.source,
    unknownFields: ByteString = this.unknownFields
  ): VectorStatesFromClient =
      VectorStatesFromClient(rs_endpoint_id, vectors_data, supported_vectors, source,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with identical known fields but
   * different retained bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VectorStatesFromClient) return false
    if (unknownFields != other.unknownFields) return false
    if (rs_endpoint_id != other.rs_endpoint_id) return false
    if (vectors_data != other.vectors_data) return false
    if (supported_vectors != other.supported_vectors) return false
    if (source != other.source) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
   * hash that really is zero is recomputed on each call. Each field folds in as result * 37 + its
   * hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (rs_endpoint_id?.hashCode() ?: 0)
      result = result * 37 + vectors_data.hashCode()
      result = result * 37 + (supported_vectors?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty vectors_data are left out. A message with only rs_endpoint_id set
   * prints as VectorStatesFromClient{rs_endpoint_id=...}, and an empty message prints
   * VectorStatesFromClient{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (rs_endpoint_id != null) result += """rs_endpoint_id=${sanitize(rs_endpoint_id)}"""
    if (vectors_data.isNotEmpty()) result += """vectors_data=$vectors_data"""
    if (supported_vectors != null) result += """supported_vectors=$supported_vectors"""
   if (source != null) result += """source=$source"""
    return result.joinToString(prefix = "VectorStatesFromClient{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<VectorStatesFromClient, Builder>() {
    @JvmField
    var rsEndpointId: String? = null

    @JvmField
    var vectorsData: List<VectorDetails> = emptyList()

    @JvmField
    var supportedVectors: SupportedVectorList? = null

    @JvmField
    var source: ScoreDataProvider? = null

    override fun build(): VectorStatesFromClient = VectorStatesFromClient(
      rs_endpoint_id = rsEndpointId,
      vectors_data = vectorsData,
      supported_vectors = supportedVectors,
      source = source,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VectorStatesFromClient> = object :
        ProtoAdapter<VectorStatesFromClient>(
      FieldEncoding.LENGTH_DELIMITED, 
      VectorStatesFromClient::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.genscore.VectorStatesFromClient", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree exactly with encode. A null field or an empty list adds nothing beyond the
      // unknown bytes.
      override fun encodedSize(value: VectorStatesFromClient): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.rs_endpoint_id) +
          VectorDetails.ADAPTER.asRepeated().encodedSizeWithTag(2, value.vectors_data) +
          SupportedVectorList.ADAPTER.encodedSizeWithTag(3, value.supported_vectors) +
          ScoreDataProvider.ADAPTER.encodedSizeWithTag(4, value.source)
      // The unknown bytes are written last, so fields this class does not recognise survive a
      // decode-encode round trip.
      override fun encode(writer: ProtoWriter, value: VectorStatesFromClient) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rs_endpoint_id)
        VectorDetails.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.vectors_data)
        SupportedVectorList.ADAPTER.encodeWithTag(writer, 3, value.supported_vectors)
        ScoreDataProvider.ADAPTER.encodeWithTag(writer, 4, value.source) 
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until nextTag returns -1. Each tag 2 is appended in arrival order, while a
      // repeated tag 1, 3 or 4 keeps the last value.
      override fun decode(reader: ProtoReader): VectorStatesFromClient {
        var result: String? = null
        val vectors_data = mutableListOf<VectorDetails>()
        var supportedVectors: SupportedVectorList? = null
        var source: ScoreDataProvider? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            1 -> result = ProtoAdapter.STRING.decode(reader)
            2 -> vectors_data.add(VectorDetails.ADAPTER.decode(reader))
            3 -> supportedVectors = SupportedVectorList.ADAPTER.decode(reader)
            // A number with no ScoreDataProvider constant leaves source unchanged and is kept as
            // an unknown varint under tag 4, so encode writes it back.
            4 -> try { source = ScoreDataProvider.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag,
                FieldEncoding.VARINT, e.value.toLong()) }
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return VectorStatesFromClient(result, vectors_data,
            supportedVectors, source, reader.endMessageAndGetUnknownFields(token))
      }
      // Keeps rs_endpoint_id and source, redacts each VectorDetails and the SupportedVectorList
      // through their own adapters, and drops all unknown fields.
      override fun redact(value: VectorStatesFromClient): VectorStatesFromClient {
        return value.copy(
            vectors_data = value.vectors_data.redactElements(VectorDetails.ADAPTER), supported_vectors =
            value.supported_vectors?.let(SupportedVectorList.ADAPTER::redact), unknownFields =
            ByteString.EMPTY)
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
