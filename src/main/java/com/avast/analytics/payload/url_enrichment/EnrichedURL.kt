/*
 * Defines an immutable protocol buffer message, built on the Wire library, that records a URL
 * enrichment run: an analysis id, the client request, analysis type and result enums, a repeated
 * list of box results, and float start and end times. Values are created through the constructor,
 * `copy`, or the nested `Builder`, and `newBuilder` carries every field back into a builder. The
 * companion `ADAPTER` converts between the message and the binary wire format. `encodedSize` and
 * `encode` walk the fields in tag order, and `decode` gathers fields and unrecognized data into a
 * new instance. `redact` strips nested and unknown data.
 */
package com.avast.analytics.payload.url_enrichment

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

/**
 * The `box_results` constructor parameter is not itself a property; it is copied into the field
 * declared in the class body, while every other field is stored as passed.
 */
class EnrichedURL(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val analysis_id: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.url_enrichment.ClientRequest#ADAPTER"
  )
  @JvmField
  val client_request: ClientRequest? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.url_enrichment.AnalysisType#ADAPTER"
  )
  @JvmField
  val analysis_type: AnalysisType? = null,
  box_results: List<BoxResultData> = emptyList(),
  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.payload.url_enrichment.AnalysisResult#ADAPTER"
  )
  @JvmField
  val analysis_result: AnalysisResult? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val analyses_started_at: Float? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val analyses_ended_at: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EnrichedURL, EnrichedURL.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is repeated, so each list element goes onto the wire as its own tagged entry.
   */
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.payload.url_enrichment.BoxResultData#ADAPTER",
      label = WireField.Label.REPEATED
  )
  /**
   * `immutableCopyOf` stores an unmodifiable copy, so later changes to the caller's list cannot
   * alter the message.
   */
  @JvmField
  val box_results: List<BoxResultData> = immutableCopyOf("box_results", box_results)

  /**
   * Unknown fields are copied too, so building from this builder without edits gives a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.analysis_id = analysis_id
    builder.client_request = client_request
    builder.analysis_type = analysis_type
    builder.box_results = box_results
    builder.analysis_result = analysis_result
    builder.analyses_started_at = analyses_started_at
    builder.analyses_ended_at = analyses_ended_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so `copy(analysis_id = "x")` changes only that
   * field and keeps the unknown fields.
   */
  public fun copy(
    analysis_id: String? = this.analysis_id,
    client_request: ClientRequest? = this.client_request,
    analysis_type: AnalysisType? = this.analysis_type,
    box_results: List<BoxResultData> = this.box_results,
    analysis_result: AnalysisResult? = this.analysis_result,
    analyses_started_at: Float? = this.analyses_started_at,
    analyses_ended_at: Float? = this.analyses_ended_at,
    unknownFields: ByteString = this.unknownFields
  ): EnrichedURL = EnrichedURL(analysis_id, client_request, analysis_type, box_results,
      analysis_result, analyses_started_at, analyses_ended_at, unknownFields)

  /**
   * Two messages are equal only when all seven fields and the preserved unknown bytes all match;
   * the order of the checks does not change the outcome.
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
    if (analyses_started_at != other.analyses_started_at) return false
    if (analyses_ended_at != other.analyses_ended_at) return false
    return true
  }

  /**
   * The result is cached in the inherited `hashCode` field, where 0 means not yet computed; a
   * message whose hash really comes out as 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0.
      result = result * 37 + (analysis_id?.hashCode() ?: 0)
      result = result * 37 + (client_request?.hashCode() ?: 0)
      result = result * 37 + (analysis_type?.hashCode() ?: 0)
      result = result * 37 + box_results.hashCode()
      result = result * 37 + (analysis_result?.hashCode() ?: 0)
      result = result * 37 + (analyses_started_at?.hashCode() ?: 0)
      result = result * 37 + (analyses_ended_at?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty `box_results` are left out, so a message with nothing set prints as
   * `EnrichedURL{}`.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string id passes through `sanitize` before it is embedded, while the other values use
    // their own `toString`.
    if (analysis_id != null) result += """analysis_id=${sanitize(analysis_id)}"""
    if (client_request != null) result += """client_request=$client_request"""
    if (analysis_type != null) result += """analysis_type=$analysis_type"""
    if (box_results.isNotEmpty()) result += """box_results=$box_results"""
    if (analysis_result != null) result += """analysis_result=$analysis_result"""
    if (analyses_started_at != null) result += """analyses_started_at=$analyses_started_at"""
    if (analyses_ended_at != null) result += """analyses_ended_at=$analyses_ended_at"""
    return result.joinToString(prefix = "EnrichedURL{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart for assembling a message field by field; its fields start null, or empty
   * for the list.
   */
  public class Builder : Message.Builder<EnrichedURL, Builder>() {
    @JvmField
    public var analysis_id: String? = null

    @JvmField
    public var client_request: ClientRequest? = null

    @JvmField
    public var analysis_type: AnalysisType? = null

    @JvmField
    public var analysis_result: AnalysisResult? = null

    @JvmField
    public var analyses_started_at: Float? = null

    @JvmField
    public var analyses_ended_at: Float? = null

    /**
     * This list is not copied here; `build` passes it to the constructor, which makes the
     * immutable copy.
     */
    @JvmField
    public var box_results: List<BoxResultData> = emptyList()

    /**
     * Unknown fields added to the builder are collected by `buildUnknownFields` and attached to
     * the new message.
     */
    override fun build(): EnrichedURL = EnrichedURL(analysis_id, client_request, analysis_type,
        box_results, analysis_result, analyses_started_at, analyses_ended_at,
        buildUnknownFields())
  }

  public companion object {
    /**
     * The adapter uses length-delimited encoding under proto2 syntax, and its type URL identifies
     * the message type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EnrichedURL> = object : ProtoAdapter<EnrichedURL>(
      FieldEncoding.LENGTH_DELIMITED, 
      EnrichedURL::class, 
      "type.googleapis.com/com.avast.analytics.payload.url_enrichment.EnrichedURL", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must account for exactly the bytes `encode` writes; a field with a null value adds no
      // bytes.
      override fun encodedSize(value: EnrichedURL): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.analysis_id)
        size += ClientRequest.ADAPTER.encodedSizeWithTag(2, value.client_request)
        size += AnalysisType.ADAPTER.encodedSizeWithTag(3, value.analysis_type)
        size += BoxResultData.ADAPTER.asRepeated().encodedSizeWithTag(4, value.box_results)
        size += AnalysisResult.ADAPTER.encodedSizeWithTag(5, value.analysis_result)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.analyses_started_at)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.analyses_ended_at)
        return size
      }

      // Fields are written in tag order, a null field writes nothing, and unknown bytes read
      // during decoding are appended last.
      override fun encode(writer: ProtoWriter, value: EnrichedURL) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.analysis_id)
        ClientRequest.ADAPTER.encodeWithTag(writer, 2, value.client_request)
        AnalysisType.ADAPTER.encodeWithTag(writer, 3, value.analysis_type)
        BoxResultData.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.box_results)
        AnalysisResult.ADAPTER.encodeWithTag(writer, 5, value.analysis_result)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.analyses_started_at)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.analyses_ended_at)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EnrichedURL {
        var analysis_id: String? = null
        var client_request: ClientRequest? = null
        var analysis_type: AnalysisType? = null
        var analysis_result: AnalysisResult? = null
        var analyses_started_at: Float? = null
        var analyses_ended_at: Float? = null
        // The list collects every tag-4 entry in the order it arrives; the single-value fields
        // stay null unless their tag appears.
        val box_results = mutableListOf<BoxResultData>()
        // `forEachTag` runs the block for each field and returns the unrecognized data it saved,
        // which becomes the new message's `unknownFields`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> analysis_id = ProtoAdapter.STRING.decode(reader)
            2 -> client_request = ClientRequest.ADAPTER.decode(reader)
            // An enum number this code does not know is kept as a varint unknown field instead of
            // failing the decode, so re-encoding keeps it.
            3 -> try {
              analysis_type = AnalysisType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Three tag-4 entries give a list of three elements.
            4 -> box_results.add(BoxResultData.ADAPTER.decode(reader))
            5 -> try {
              analysis_result = AnalysisResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // When a single-value tag occurs more than once, the later value overwrites the
            // earlier one.
            6 -> analyses_started_at = ProtoAdapter.FLOAT.decode(reader)
            7 -> analyses_ended_at = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnrichedURL(
          analysis_id = analysis_id,
          client_request = client_request,
          analysis_type = analysis_type,
          box_results = box_results,
          analysis_result = analysis_result,
          analyses_started_at = analyses_started_at,
          analyses_ended_at = analyses_ended_at,
          unknownFields = unknownFields
        )
      }

      // Only the nested request and the box results are passed through their own adapters'
      // redaction, and unknown bytes are dropped; the id, enums and timestamps are kept unchanged.
      override fun redact(value: EnrichedURL): EnrichedURL = value.copy(
        client_request = value.client_request?.let(ClientRequest.ADAPTER::redact),
        box_results = value.box_results.redactElements(BoxResultData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
