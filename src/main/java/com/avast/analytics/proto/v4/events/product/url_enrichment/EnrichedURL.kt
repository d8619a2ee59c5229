/*
 * Holds one URL enrichment record as an immutable proto2 message on the Wire runtime: an analysis
 * id, a client request, an analysis type, a repeated list of box results, an analysis result, and
 * any bytes the decoder did not recognise. The companion ADAPTER does all wire-format work: decode
 * walks the tags into locals and then calls the constructor once, while encode and encodedSize
 * handle tags 1 to 5 in order and then the saved unknown bytes. Builder.build, copy and decode all
 * go through the primary constructor, so the list copy in the class body runs on every path.
 */
package com.avast.analytics.proto.v4.events.product.url_enrichment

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

class EnrichedURL(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val analysis_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.v4.events.product.url_enrichment.ClientRequest#ADAPTER"
  )
  @JvmField
  val client_request: ClientRequest? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.v4.events.product.url_enrichment.AnalysisType#ADAPTER"
  )
  @JvmField
  val analysis_type: AnalysisType? = null,
  box_results: List<BoxResultData> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.v4.events.product.url_enrichment.AnalysisResult#ADAPTER"
  )
  @JvmField
  val analysis_result: AnalysisResult? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EnrichedURL, EnrichedURL.Builder>(ADAPTER, unknownFields) {
  /**
   * The repeated field is declared in the body rather than the constructor so the incoming list
   * can go through immutableCopyOf, which stores an immutable copy that later changes to the
   * caller's list cannot reach.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.v4.events.product.url_enrichment.BoxResultData#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val box_results: List<BoxResultData> = immutableCopyOf("box_results", box_results)

  /**
   * The builder receives the same list instance, and build copies it again through the
   * constructor.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.analysis_id = analysis_id
    builder.client_request = client_request
    builder.analysis_type = analysis_type
    builder.box_results = box_results
    builder.analysis_result = analysis_result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    analysis_id: String? = this.analysis_id,
    client_request: ClientRequest? = this.client_request,
    analysis_type: AnalysisType? = this.analysis_type,
    box_results: List<BoxResultData> = this.box_results,
    analysis_result: AnalysisResult? = this.analysis_result,
    unknownFields: ByteString = this.unknownFields
  ): EnrichedURL = EnrichedURL(analysis_id, client_request, analysis_type, box_results,
      analysis_result, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with identical known fields but different
   * unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnrichedURL) return false
    if (unknownFields != other.unknownFields) return false
    if (analysis_id != other.analysis_id) return false
    if (client_request != other.client_request) return false
    if (analysis_type != other.analysis_type) return false
    if (box_results != other.box_results) return false
    if (analysis_result != other.analysis_result) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a message
   * whose hash really is 0 is recomputed on every call; each field is folded in with factor 37 and
   * null fields add 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (analysis_id?.hashCode() ?: 0)
      result = result * 37 + (client_request?.hashCode() ?: 0)
      result = result * 37 + (analysis_type?.hashCode() ?: 0)
      result = result * 37 + box_results.hashCode()
      result = result * 37 + (analysis_result?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, and an empty box_results is left out; with nothing set the output is
   * just EnrichedURL{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (analysis_id != null) result += """analysis_id=${sanitize(analysis_id)}"""
    if (client_request != null) result += """client_request=$client_request"""
    if (analysis_type != null) result += """analysis_type=$analysis_type"""
    if (box_results.isNotEmpty()) result += """box_results=$box_results"""
    if (analysis_result != null) result += """analysis_result=$analysis_result"""
    return result.joinToString(prefix = "EnrichedURL{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<EnrichedURL, Builder>() {
    @JvmField
    public var analysis_id: String? = null

    @JvmField
    public var client_request: ClientRequest? = null

    @JvmField
    public var analysis_type: AnalysisType? = null

    @JvmField
    public var box_results: List<BoxResultData> = emptyList()

    @JvmField
    public var analysis_result: AnalysisResult? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, which is how
     * newBuilder carries them into the rebuilt message.
     */
    public override fun build(): EnrichedURL = EnrichedURL(
      analysis_id = analysis_id,
      client_request = client_request,
      analysis_type = analysis_type,
      box_results = box_results,
      analysis_result = analysis_result,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EnrichedURL> = object : ProtoAdapter<EnrichedURL>(
      FieldEncoding.LENGTH_DELIMITED,
      EnrichedURL::class,
      "type.googleapis.com/EnrichedURL",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly the bytes encode writes; a null field or an empty list adds 0, and the
      // unknown bytes are counted because encode appends them.
      public override fun encodedSize(value: EnrichedURL): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.analysis_id)
        size += ClientRequest.ADAPTER.encodedSizeWithTag(2, value.client_request)
        size += AnalysisType.ADAPTER.encodedSizeWithTag(3, value.analysis_type)
        size += BoxResultData.ADAPTER.asRepeated().encodedSizeWithTag(4, value.box_results)
        size += AnalysisResult.ADAPTER.encodedSizeWithTag(5, value.analysis_result)
        return size
      }

      // Unknown bytes are written last, after every known field.
      public override fun encode(writer: ProtoWriter, value: EnrichedURL) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.analysis_id)
        ClientRequest.ADAPTER.encodeWithTag(writer, 2, value.client_request)
        AnalysisType.ADAPTER.encodeWithTag(writer, 3, value.analysis_type)
        BoxResultData.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.box_results)
        AnalysisResult.ADAPTER.encodeWithTag(writer, 5, value.analysis_result)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 4 appends one element per occurrence, while a repeated singular tag
      // overwrites the earlier value, so the last one read wins.
      public override fun decode(reader: ProtoReader): EnrichedURL {
        var analysis_id: String? = null
        var client_request: ClientRequest? = null
        var analysis_type: AnalysisType? = null
        val box_results = mutableListOf<BoxResultData>()
        var analysis_result: AnalysisResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> analysis_id = ProtoAdapter.STRING.decode(reader)
            2 -> client_request = ClientRequest.ADAPTER.decode(reader)
            // An enum number this code does not know is stored as a varint unknown field under tag
            // 3 instead of failing the decode, so encode writes it out again.
            3 -> try {
              analysis_type = AnalysisType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> box_results.add(BoxResultData.ADAPTER.decode(reader))
            // Same fallback for tag 5: an unrecognised AnalysisResult number is kept as an unknown
            // varint, and analysis_result stays null.
            5 -> try {
              analysis_result = AnalysisResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EnrichedURL(
          analysis_id = analysis_id,
          client_request = client_request,
          analysis_type = analysis_type,
          box_results = box_results,
          analysis_result = analysis_result,
          unknownFields = unknownFields
        )
      }

      // Only the message-typed fields are redacted through their own adapters; analysis_id and
      // both enums are kept, and unknown bytes are dropped.
      public override fun redact(value: EnrichedURL): EnrichedURL = value.copy(
        client_request = value.client_request?.let(ClientRequest.ADAPTER::redact),
        box_results = value.box_results.redactElements(BoxResultData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
